package com.midanor.dop.dealer.geely.service.bridge;

import com.midanor.commons.utils.json.JsonInThere;
import com.midanor.dop.dealer.geely.model.BusinessRegionDto;
import com.midanor.dop.dealer.geely.model.RegionDto;
import com.midanor.dop.dealer.geely.model.Roles;
import com.midanor.dop.dealer.geely.model.Shopinfoview;
import com.midanor.dop.dealer.geely.model.users.NetDevInstitutionDtoOld;

import java.util.List;

/**
 * 桥接服务接口
 * 主要是桥接用户信息、放开调用okr接口
 *
 */
public interface IBridgeInfoService {

    /**
     * 通过code从gamma获取用户
     *
     * @param code 含有code=参数的地址
     * @param rurl 回调地址
     * @return 用户信息
     * @throws Exception 抛出异常
     */
    Object getInfoByCode(String code, String rurl) throws Exception;

    /**
     * 通过用户id从gamma获取用户
     *
     * @param accountId 传来的用户id
     * @return 用户拥有的权限
     * @throws Exception 抛出异常
     */
    List<String> getPrivilegesByAccount(Long accountId) throws Exception;

    /**
     * 创建网络发展临时经销商
     *
     * @param name   名称
     * @param email  邮箱
     * @param mobile 手机
     * @param pw     密码
     * @throws Exception 抛出异常
     */
    Object createNetDevelopTempDealer(String name, String email, String mobile, String pw) throws Exception;

    /**
     * 临时转正式经销商
     *
     * @param templateId   模板id
     * @param tempDealerId 临时机构id
     * @param shopinfoview 二网零售店信息
     * @param uid          商户号
     * @throws Exception 抛出异常
     */
    Object changeTempDealerToOfficial(Long templateId, Long tempDealerId, Shopinfoview shopinfoview, String uid) throws Exception;

    /**
     * 机构转换,商店信息转换成gamma的机构
     *
     * @param shopinfoView
     * @return
     */
    public NetDevInstitutionDtoOld transformation(Shopinfoview shopinfoView);

    /**
     * Returns every business region; unlike the other region lookups here, it takes no region id
     * to narrow the result.
     */
    List<BusinessRegionDto> getAllBusinessRegions() throws Exception;

    /**
     * The parameter is the id of a city, or of a province, whose sales regions are wanted; it is a
     * Long, the same id type the other region lookups in this interface take.
     */
    List<BusinessRegionDto> getBusinessRegionDtoByCityId(Long saleId) throws Exception;

    /**
     * Takes a level as an Integer, while getCityLevel returns a level as a String, so a caller
     * feeding one into the other must convert it.
     */
    List<RegionDto> getDistrictsByRegionIdAndLevel(Long regionId, Integer level) throws Exception;

    /**
     * The return type is Object, so callers must cast the result to whatever type they expect.
     */
    public Object getRootOrgDistrict() throws Exception;

    /**
     * The method name is spelled as declared, and callers and implementations must use that exact
     * spelling.
     */
    List<RegionDto> getChildreanDistricts(Long regionId) throws Exception;

    /**
     * Takes the same region id as getChildreanDistricts, but returns a JsonInThere tree instead of
     * a flat RegionDto list.
     */
    JsonInThere getDistrictTreeInJson(Long regionId) throws Exception;

    /**
     * Returns the level as a String, unlike the Integer level taken by
     * getDistrictsByRegionIdAndLevel.
     */
    String getCityLevel(Long regionId) throws Exception;

    RegionDto getRegionDtoById(Long regionId) throws Exception;

    /**
     * Roles are looked up by account and roleCategory together, so one account can yield different
     * role lists for different role categories.
     */
    List<Roles> getAccountRoles(Long accountId, String roleCategory) throws Exception;
}
