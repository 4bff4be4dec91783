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
     * 通过用户id从gamma获取用户
     *
     * @param accountId 传来的用户id
     * @return 用户信息
     * @throws Exception 抛出异常
     */
    Object getInfoByCode(String accountId, String code) throws Exception;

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
     * @param taxRegistrationNumber 税务登记号
     * @param licenseNumber         营业执照号
     * @param name                  名称
     * @param adress                详细地址
     * @throws Exception 抛出异常
     */
    Object createNetDevelopTempDealer(String taxRegistrationNumber, String licenseNumber, String name, String adress) throws Exception;

    /**
     * 临时转正式经销商
     *
     * @param orgId          机构id
     * @param tempOrgId      临时机构id
     * @param shopinfoView   二网零售店信息
     * @param legalRepPhones 法人手机
     * @throws Exception 抛出异常
     */
    Object changeTempDealerToOfficial(Long orgId, Long tempOrgId, Shopinfoview shopinfoView, String legalRepPhones) throws Exception;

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
     * The parameter is a region id of type Long, the same id type the other region lookups in this
     * interface take.
     */
    List<BusinessRegionDto> getBusinessRegionDtoByCityId(Long regionId) throws Exception;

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
     * Roles are looked up by account and systemCode together, so one account can yield different
     * role lists for different system codes.
     */
    List<Roles> getAccountRoles(Long accountId, String systemCode) throws Exception;
}
