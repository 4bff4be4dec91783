package com.midanor.dop.dealer.geely.service.cason;

import com.midanor.dop.dealer.geely.model.ShopType;
import com.midanor.dop.dealer.geely.model.ShopTypeView;
import com.midanor.dop.dealer.geely.model.Shopinfoview;
import com.midanor.dop.dealer.geely.model.cason.organization.OrgTemplate;
import com.midanor.dop.dealer.geely.model.cason.organization.PositionPersonInfo;
import com.midanor.dop.dealer.geely.model.rectuit.Recruitinfo;

import java.util.List;

/**
 * 组织机构
 *
 */
public interface IOrganizationService {

    /**
     * 组织机构 - 1/2 - 二网机构管理表查询
     *
     * @return
     * @throws Exception
     */
    List<ShopTypeView> findShopTypeInfo() throws Exception;

    /**
     * 组织机构 - 1/2 - 保存二网类型所对应的机构模板
     *
     * @param shoptypeid
     * @param templateid
     * @return
     */
    ShopType assignTemplate(Integer shoptypeid, Integer templateid);

    /**
     * 首页 - 已开业 - 查询所有已经开业的机构
     *
     * @return
     */
    List<Shopinfoview> findHomePageInfo();

    /**
     * 组织机构 - 2/2 - 根据二网id查询组织机构图信息 + 销售与施工负责人
     *
     * @param shopId
     * @return
     * @throws Exception
     */
    List<Recruitinfo> findOrganizationInfoByShopid(Integer shopId) throws Exception;

    /**
     * 组织机构 - 2/2 - 根据二网id与职位id查询岗位 + 岗位下所有员工
     *
     * @param shopid
     * @param jobCode
     * @return
     * @throws Exception
     */
    PositionPersonInfo findPositionInfo(Integer shopid, Integer jobCode) throws Exception;

    /**
     * 人力资源 - 1/1 - 根据二网id查询人员信息
     *
     * @param shopId
     * @return
     * @throws Exception
     */
    List<Recruitinfo> findPeopleInfoByShopid(Integer shopId) throws Exception;

    /**
     * 人力资源 - 1/1 - 根据人员id查询人员信息（除人员id，放口类型，开课年份，证书编号为必填）
     *
     * @param idCard
     * @return
     * @throws Exception
     */
    Recruitinfo findPeopleinfo(String idCard) throws Exception;

    /**
     * 组织机构 - 1/2 - 权限管理 -保存组织机构模板
     *
     * @return
     * @throws Exception
     */
    List<OrgTemplate> saveOrgTemplate() throws Exception;

    /**
     * 人力资源 - 1/1 - 新增并且更新人员信息的状态（选中在职/离职后，将status变为0/1）
     *
     * @param id
     * @param status
     * @return
     * @throws Exception
     */
    Recruitinfo peopleStatusUpdate(Integer id, Integer status) throws Exception;

    /**
     * The passed Shopinfoview acts as the filter, and the matching rows come back as Shopinfoview
     * objects. It declares Exception, so callers must catch or rethrow it.
     */
    List<Shopinfoview> queryShop(Shopinfoview shopInfo) throws Exception;
}
