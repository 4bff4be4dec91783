package com.midanor.dop.dealer.geely.service.helper;

import com.midanor.dop.dealer.geely.exception.BusinessException;
import com.midanor.dop.dealer.geely.model.MSUser;
import com.midanor.dop.dealer.geely.model.Mail;
import com.midanor.dop.dealer.geely.model.SMUser;
import com.midanor.dop.dealer.geely.model.ShopInfo;
import com.midanor.dop.dealer.geely.model.Shopinfoview;
import com.midanor.dop.dealer.geely.model.sketch.Institution;

import java.util.List;
import java.util.Map;

/**
 * 公共服务
 */
public interface IShopInfoService {

    /**
     * 转换shopInfo
     * @param shopinfoview
     * @return
     */
    public ShopInfo translateShopInfoView(Shopinfoview shopinfoview);

    /**
     * 转换Institution
     * @param shopinfoview
     * @return
     */
    public Institution translateInstitution(Shopinfoview shopinfoview);


    /**
     * 组装微服务用户属性
     *
     * @param sMUser
     * @return
     */
    public MSUser toUser(SMUser sMUser);

    /**
     * 发送邮件
     *
     * @param mail
     */
    public void sendMail(Mail mail);


    /**
     * 发送短信
     *
     * @param templateId
     * @param mobile
     * @param parameter
     */
    public void sendSms(String templateId, String mobile, Map<String, String> parameter);

    /**
     * 根据权限码获取拥有权限的账号邮箱
     *
     * @param codes
     * @return
     * @throws Exception
     */
    public List<String> getCountPrivilege(List<String> codes) throws Exception;

    /**
     * /根据token获取用户section
     *
     * @param token
     * @return
     * @throws BusinessException
     */
    public Shopinfoview getUserByToken(String token) throws BusinessException;

}
