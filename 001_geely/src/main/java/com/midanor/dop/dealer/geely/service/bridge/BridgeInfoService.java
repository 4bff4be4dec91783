/*
 * Signs users in and bridges this application to remote account, organization and address
 * services. getInfoByCode pulls an authorization code out of the given text and passes it to
 * getInfoByCodeByHsf. That method trades the code for an access token and then for the login user.
 * Dealer users get their shop attached, or a new empty shop saved. The session is then stored and
 * the token and user are returned. The other methods either wrap remote data in ResponseInfo and
 * throw unless its code is "OK", or convert remote results into local DTO lists by a JSON round
 * trip. regionDtoMap is a shared district cache: getChildreanDistricts fills it and
 * getRegionDtoById reads it.
 */
package com.midanor.dop.dealer.geely.service.bridge;

import com.alibaba.fastjson.JSON;
import com.midanor.commons.common.request.Response;
import com.midanor.commons.utils.json.JsonInThere;
import com.midanor.dop.dealer.geely.enums.CityLevel;
import com.midanor.dop.dealer.geely.enums.CommonConstants;
import com.midanor.dop.dealer.geely.enums.ErrorConstans;
import com.midanor.dop.dealer.geely.model.BusinessRegionDto;
import com.midanor.dop.dealer.geely.model.RegionDto;
import com.midanor.dop.dealer.geely.model.ResponseInfo;
import com.midanor.dop.dealer.geely.model.Roles;
import com.midanor.dop.dealer.geely.model.Shop;
import com.midanor.dop.dealer.geely.model.Shopinfoview;
import com.midanor.dop.dealer.geely.model.users.NetDevInstitutionDtoOld;
import com.midanor.dop.dealer.geely.model.users.User;
import com.midanor.dop.dealer.geely.service.IShopService;
import com.midanor.dop.dealer.geely.service.users.IUserService;
import com.midanor.dop.dealer.geely.util.CommonUtil;
import com.midanor.gamma.account.service.AccountPrivilegeReadService;
import com.midanor.gamma.address.service.AddressReadService;
import com.midanor.gamma.organization.dto.EcpLoginUser;
import com.midanor.gamma.organization.dto.NetDevInstitutionDto;
import com.midanor.gamma.organization.geely.GeelyOrgWriteService;
import com.midanor.gamma.organization.model.OrgDistrict;
import com.midanor.gamma.organization.service.EmployeeReadService;
import com.midanor.gamma.organization.service.OrgDistrictReadService;
import com.midanor.gamma.uaa.dto.AccessToken;
import com.midanor.gamma.uaa.service.OauthAccessTokenWriteService;
import com.google.common.base.Splitter;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class BridgeInfoService implements IBridgeInfoService {


    private static final Logger logger = LoggerFactory.getLogger(BridgeInfoService.class);


    // 为本应用分配的客户端ID
    @Value("${oauthAccess.clientId}")
    String clientId;

    // 本应用的密码
    @Value("${oauthAccess.clientSecret}")
    String clientSecret;


    /**
     * Optional injection leaves this null when no bean exists, yet getInfoByCode always ends in
     * saveSession, so sign-in needs the bean present.
     */
    @Autowired(required = false)
    IUserService userService;

    @Autowired
    IShopService shopService;

//=======================================   HSF信息配置   =======================================

    Map<Long, RegionDto> regionDtoMap = new ConcurrentHashMap<>();

    /**
     * Each remote stub below is injected optionally, so every method that uses one needs that bean
     * configured to run.
     */
    @Autowired(required = false)
    OauthAccessTokenWriteService oauthAccessTokenWriteService;

    @Autowired(required = false)
    EmployeeReadService employeeReadService;

    @Autowired(required = false)
    GeelyOrgWriteService geelyOrgWriteService;

    // 用于查询特定用户的具体权限信息
    @Autowired(required = false)
    AccountPrivilegeReadService accountPrivilegeReadService;

    // 用于查询全部区域信息，及不同区域不同行政区划信息
    @Autowired(required = false)
    OrgDistrictReadService orgDistrictReadService;

    // 用于查询下级行政区划信息
    @Autowired(required = false)
    AddressReadService addressReadService;


//=======================================   HSF 信息配置   =======================================


    @Override
    public Object getInfoByCode(String code,String rurl) throws Exception {

        /**
         *  001 获取CODE
         */
        String[] codes = code.split("code=");
        // For input "cb?code=abc#/home" the split gives the prefix and "abc#/home". With no
        // "code=" marker, or with nothing after it, Java drops the trailing empty part and only
        // one element is left, so this throws.
        if (codes.length < 2) {
            throw new Exception(ErrorConstans.ERROE_18);
        }
        // Keeps only the text before the first '#', so "abc#/home" becomes "abc". A code without
        // '#' stays whole.
        String[] codede = codes[1].split("#");
        code = codede[0];
        // 根据CODE获取用户信息

        ResponseInfo rs = getInfoByCodeByHsf(code,rurl);
        // As elsewhere in this class, only the result code "OK" counts as success, and the remote
        // message becomes the exception text.
        if (!"OK".equals(rs.getCode())) {
            throw new Exception(rs.getMessage());
        }
        // The cast expects the ResponseInfo built by getInfoByCodeByHsf to carry the employee
        // login user as its data.
        EcpLoginUser ecpLoginUser = (EcpLoginUser) rs.getData();

        logger.info("根据CODE获取的用户信息" + JSON.toJSONString(ecpLoginUser));

        // The user is logged before this check, so a missing user still shows up in the log as
        // null.
        if (ecpLoginUser == null) {
            throw new Exception(ErrorConstans.ERROE_07);
        }

        /**
         *  003通过CODE获取的用户TOKEN信息放入USER
         */
        User user = CommonUtil.generateUser(ecpLoginUser);

        /**
         * 确认用户属于 经销商 还是其他
         */
        if (ecpLoginUser.getCurrentCategory().equals(CommonConstants.DEALER_ROLE)) {
            // Only users whose current category equals DEALER_ROLE get a shop. When none is found
            // by openid, a shop holding just the applicant id and org id is saved and attached, so
            // the user never leaves without one.
            Optional<Shop> optional = shopService.getShopByUserIDOp(user.getOpenid());
            if (!optional.isPresent()) {
                //未抓取到后台数据创建默认空店铺
                Shop shop = new Shop();
                shop.setShopapplyuserid(user.getOpenid());
                shop.setOrgId(user.getOrgid());
                shopService.save(shop);
                user.setShop(shop);
            } else {
                user.setShop(optional.get());
            }
        }

        /**
         * 应用自身登录状态，保存用户信息，客户端请求携带token
         */
        String token = userService.saveSession(user);
        // The caller gets a map with exactly two keys: "token" from saveSession and "user", the
        // populated User.
        Map<String, Object> ret = new HashMap<>();
        ret.put("token", token);
        ret.put("user", user );
        return ret;
    }

    @Override
    public Object createNetDevelopTempDealer(String name,String email,String mobile,String pw) throws Exception {

        // The remote response data is wrapped in ResponseInfo, and the wrapper itself is returned
        // on success, not only its data.
        Response response = geelyOrgWriteService.createNetDevelopTempDealer(name,email,mobile,pw);
        ResponseInfo rs = new ResponseInfo(response.getData());
        if (!"OK".equals(rs.getCode())) {
            throw new Exception(rs.getMessage());
        }
        return rs;
    }

    @Override
    public List<String> getPrivilegesByAccount(Long openid) throws Exception {
        //如是openid为null，报错
        if (openid == null) {
            // The null check runs before the remote call, so no request is sent without an account
            // id.
            throw new Exception("openid 的值为null");
        }
        //返回的结果转换为list
        Response response = accountPrivilegeReadService.getAccountPrivileges(openid);
        ResponseInfo rs = new ResponseInfo(response.getData());
        if (!"OK".equals(rs.getCode())) {
            throw new Exception(rs.getMessage());
        }
        // Unchecked cast: the data is expected to be a list of privilege-code strings.
        List<String> ls=(List<String>)rs.getData();
        //打印
        logger.info("已获取openid= "+openid+" 该用户拥有的权限编码为："+ JSON.toJSONString(ls));
        return ls;
    }

    @Override
    public Object changeTempDealerToOfficial(Long templateId,Long tempDealerId,Shopinfoview shopinfoview,String uid) throws Exception {
        //将shopinfo实体转换为中间实体
        NetDevInstitutionDto netDevInsDto = transformation2(shopinfoview,uid);
        //orgId不能为空
        if (tempDealerId == null) {
            // The conversion above runs before this null check, so the Shopinfoview is mapped even
            // when tempDealerId is null.
            throw new Exception("orgid不能为空");
        }
        //调用hsf接口，并把NetDevInstitutionDto传输过去
        Response response= geelyOrgWriteService.changeTempDealerToOfficial(templateId,tempDealerId,netDevInsDto);
        // As with the other calls, only the result code "OK" counts as success.
        ResponseInfo rs = new ResponseInfo(response.getData());

        // The whole ResponseInfo is logged before the code check, so failed results are recorded
        // too.
        logger.info("经销商转正："+JSON.toJSONString(rs));
        if (!"OK".equals(rs.getCode())) {
            throw new Exception(rs.getMessage());
        }

        // Unlike createNetDevelopTempDealer, only the data part is returned here.
        return rs.getData();
    }




    @Override
    public List<BusinessRegionDto> getAllBusinessRegions() throws Exception {
        // Serializing the remote result and parsing it back maps remote objects onto the local
        // BusinessRegionDto by matching JSON property names. This call reads getResult.
        String jsonStr = JSON.toJSONString(orgDistrictReadService.getAllBusinessRegions().getResult());
        List<BusinessRegionDto> responseDto = JSON.parseArray(jsonStr, BusinessRegionDto.class);
        logger.info("获取全部区域："+ JSON.toJSONString(responseDto));
        return responseDto;
    }



    @Override
    public List<BusinessRegionDto> getBusinessRegionDtoByCityId(Long saleId) throws Exception {
        // The id is passed to the district lookup as-is. Unlike getAllBusinessRegions, this reads
        // the response through getData.
        String jsonStr = JSON.toJSONString(orgDistrictReadService.getBusinessRegionsByDistrict(saleId).getData());
        List<BusinessRegionDto> responseDto = JSON.parseArray(jsonStr, BusinessRegionDto.class);
        logger.info("根据cityid:"+saleId+" 获取全部区域："+ JSON.toJSONString(responseDto));
        return responseDto;
    }

    @Override
    public  List<RegionDto> getDistrictsByRegionIdAndLevel(Long regionId,Integer level) throws Exception {
        // Per the log text, level marks which tier of division (province, city or district) to
        // return under the sales region.
        String jsonStr = JSON.toJSONString(orgDistrictReadService.getDistrictsByRegionIdAndLevel(regionId,level).getData());
        List<RegionDto> responseDto = JSON.parseArray(jsonStr, RegionDto.class);
        logger.info("根据销售区域id"+regionId+"和区划level（标记省、市、区）"+level+"获取所有相关联的行政区划："+ JSON.toJSONString(responseDto));
        return responseDto;
    }


    @Override
    public  Object getRootOrgDistrict() throws Exception {
         // Returns the remote data as-is, with no conversion to a local DTO.
         return orgDistrictReadService.getRootOrgDistrict().getData();
    }

    @Override
    public List<RegionDto> getChildreanDistricts(Long regionId) throws Exception {
        String jsonStr = JSON.toJSONString(orgDistrictReadService.getChildreanDistricts(regionId).getResult());
        List<RegionDto> responseDto = JSON.parseArray(jsonStr, RegionDto.class);
        // Caches each returned district by id. The filter skips ids already present, and
        // putIfAbsent keeps the first entry if parallel threads race on the same id, so a cached
        // entry is never replaced.
        responseDto.parallelStream().filter(e->!regionDtoMap.containsKey(e.getId())).forEach(e->{
            regionDtoMap.putIfAbsent(e.getId(),e);
        });
        return responseDto;
    }


    @Override
    public JsonInThere getDistrictTreeInJson(Long regionId) throws Exception {
        // Passes the current epoch time in milliseconds together with the constant 1L to the
        // remote tree call.
        Long time = new Date().getTime();
        return addressReadService.getDistrictTreeInJson(regionId,time,1L);
    }

    @Override
    public String getCityLevel(Long regionId) throws Exception {
        Response<OrgDistrict> orgDistrictResponse = orgDistrictReadService.findDistrictById(regionId);
        // cityLevel is looked up in CityLevel.city_level. A null level, or a level with no entry
        // in that map, yields CityLevel.error_level.
        Integer cityLevel = orgDistrictResponse.getData().getCityLevel();
        String level = CityLevel.city_level.get(cityLevel);
        if (cityLevel == null||level == null){level = CityLevel.error_level;}
        logger.info("orgDistrictResponse[]:"+orgDistrictResponse+",cityLevel[]:"+cityLevel);
        return level;
    }

    @Override
    public RegionDto getRegionDtoById(Long id) throws Exception {
        // On a cache miss, loads the children of region 200 and then the children of id itself. An
        // id that is a direct child of 200 becomes cached this way.
        if (!regionDtoMap.containsKey(id)){
            getChildreanDistricts(200L);
            getChildreanDistricts(id);
        }

        // Counts cached entries whose parent is id. Zero means id's children are not cached yet,
        // so they are fetched. This also happens on every call for a district that has no
        // children.
        Long cpid = regionDtoMap.entrySet().stream().map(Map.Entry::getValue).filter((e)->id.equals(e.getPid())).count();
        if (cpid == 0){
            getChildreanDistricts(id);
        }
        // If neither load brought the id into the cache, it is treated as unknown.
        if (!regionDtoMap.containsKey(id)){
            throw new Exception("省市区ID不存在");
        }
        return regionDtoMap.get(id);
    }

    @Override
    public List<Roles> getAccountRoles(Long accountId,String roleCategory) throws Exception {
        if (accountId == null){
            throw new Exception("accountId不能为空");
        }
        String strac = accountId.toString();
        // Prints to standard output in addition to the logger call below.
        System.out.println("accountId:"+strac+"  roleCategory:"+roleCategory);
        Response response = accountPrivilegeReadService.getAccountRoles(accountId,roleCategory);
        // Roles are read through getResult and converted to local Roles objects by the same JSON
        // round trip.
        String jsonStr = JSON.toJSONString(response.getResult());
        List<Roles> roleDto = JSON.parseArray(jsonStr, Roles.class);
        logger.info("根据用户ID : " + accountId + " role类别： " + roleCategory + " 获取所有角色：" + jsonStr);
        return roleDto;
    }


    // 新四大体系最新定下的格式转换形式

    private NetDevInstitutionDto transformation2(Shopinfoview shopinfoview,String uid) {

        // The trade area is a comma-separated list of place names.
        String ta = shopinfoview.getTradearea();

        // Empty items are dropped. A null trade area becomes "111", which yields a single item, so
        // all three names below stay null.
        List<String> areas = Splitter.on(",").omitEmptyStrings().splitToList(ta==null?"111":ta);



        NetDevInstitutionDto ndid = new NetDevInstitutionDto();

        // 商户号优先取uid，为空时使用AgentNo

        ndid.setDealerCode(uid == null?shopinfoview.getAgentno():uid);
        ndid.setBankAccount(shopinfoview.getDepositid());
        ndid.setBankName(shopinfoview.getDepositbank());
        ndid.setBusinessLicense(shopinfoview.getBusinessname());
        ndid.setCheckDate(shopinfoview.getCheckfinishtime());
        // Numeric ids are sent as strings, and a null id stays null rather than becoming "null".
        ndid.setCityId(shopinfoview.getCityid()==null?null:shopinfoview.getCityid().toString());
        // Names are filled only when there are exactly four parts: index 1 is province, 2 is city,
        // 3 is district, and index 0 is unused. For "A,P,C,D" the names are P, C and D; for
        // "P,C,D" all three are null.
        ndid.setCityName(areas.size() == 4 ? areas.get(2) : null);

        ndid.setDealerType(shopinfoview.getShopgenre());
        ndid.setDistrictId(shopinfoview.getDistrictid()==null?null:shopinfoview.getDistrictid().toString());
        ndid.setDistrictName(areas.size() == 4 ? areas.get(3) : null);
        ndid.setEmail(shopinfoview.getEmail());
        ndid.setFax(shopinfoview.getFacsimile());
        ndid.setFoundDate(shopinfoview.getEstablishdate());
        ndid.setFullName(shopinfoview.getCompanyname());
        // Longitude maps to GeelyX and latitude to GeelyY.
        ndid.setGeelyX(shopinfoview.getLng());
        ndid.setGeelyY(shopinfoview.getLat());
        ndid.setJoinDate( shopinfoview.getLeaguetime());
        ndid.setLegalPerson(shopinfoview.getLegalrepresentative());
        ndid.setLegalPersonPhone(shopinfoview.getMobiletelephone());
        ndid.setOrganizationLicense(shopinfoview.getFrameworkcode());
        ndid.setPostCode(shopinfoview.getPostcode());
        ndid.setProvinceId(shopinfoview.getProvinceid()==null?null:shopinfoview.getProvinceid().toString());
        ndid.setProvinceName(areas.size() == 4 ? areas.get(1) : null);
        ndid.setRegisteredAddress(shopinfoview.getRirmregisteredaddress());
        ndid.setRegisteredCapital(shopinfoview.getRegistercapital());
        ndid.setServicePhone(shopinfoview.getServicehotline());
        ndid.setShippingAddress(shopinfoview.getShippingaddress());
        ndid.setShopAddress(shopinfoview.getAddress());
        ndid.setShortName(shopinfoview.getAbbreviation());
        ndid.setStatus(shopinfoview.getStatus());
        ndid.setTaxLicense(shopinfoview.getTaxationaccessor());


        return ndid;

    }


    // 原四大体系格式转换
    @Deprecated
    public NetDevInstitutionDtoOld transformation(Shopinfoview shopinfoview) {

        // Converts to the older DTO with different field names and no area name splitting.
        NetDevInstitutionDtoOld netDevInstitutionDto = new NetDevInstitutionDtoOld();
        netDevInstitutionDto.setGeelyDealerCode(shopinfoview.getAgentno());
        netDevInstitutionDto.setGeelyName(shopinfoview.getCompanyname());
        netDevInstitutionDto.setGeelyContactManPhone(shopinfoview.getLinkphone());
        netDevInstitutionDto.setGeelyAbbreviation(shopinfoview.getAbbreviation());
        netDevInstitutionDto.setGeelyAddress(shopinfoview.getRirmregisteredaddress());
        // Integer.valueOf throws NumberFormatException when the store count, or the sales or
        // service years below, is null or not a plain integer.
        netDevInstitutionDto.setGeely4sStores(Integer.valueOf(shopinfoview.getShopnumber()));
        netDevInstitutionDto.setGeelyBankAccount(shopinfoview.getDepositid());
        netDevInstitutionDto.setGeelyBankName(shopinfoview.getDepositbank());
        netDevInstitutionDto.setGeelyFax(shopinfoview.getFacsimile());
        netDevInstitutionDto.setGeelyBusinessLicense(shopinfoview.getBusinessname());
        netDevInstitutionDto.setGeelyLegalRepresentative(shopinfoview.getLegalrepresentative());
        netDevInstitutionDto.setGeelyContact(shopinfoview.getLinkman());
        netDevInstitutionDto.setGeelyPayer(shopinfoview.getBillto());
        netDevInstitutionDto.setGeelyPostcode(shopinfoview.getPostcode());
        netDevInstitutionDto.setGeelyRegisteredCapital(shopinfoview.getRegistercapital());
        netDevInstitutionDto.setGeelySalesYears(Integer.valueOf(shopinfoview.getSellsuffer()));
        netDevInstitutionDto.setGeelyServiceYears(Integer.valueOf(shopinfoview.getAftersale()));
        netDevInstitutionDto.setGeelyTransportAreas(shopinfoview.getTransportarea());
        netDevInstitutionDto.setGeelyX(shopinfoview.getLng());
        netDevInstitutionDto.setGeelyY(shopinfoview.getLat());

        //企业性质 1,国有，2,合资，3，外资，4.私企、集体、其他
        switch (shopinfoview.getNature()) {
            // The enterprise nature maps to a code: 国有 1, 合资 2, 外资 3, and 私企, 集体 and 其他 all 4. Any
            // other text leaves the type unset, and a null nature throws NullPointerException when
            // switched on.
            case "国有":
                netDevInstitutionDto.setGeelyEnterpriseType("1");
                break;
            case "合资":
                netDevInstitutionDto.setGeelyEnterpriseType("2");
                break;
            case "外资":
                netDevInstitutionDto.setGeelyEnterpriseType("3");
                break;
            case "私企":
                netDevInstitutionDto.setGeelyEnterpriseType("4");
                break;
            case "集体":
                netDevInstitutionDto.setGeelyEnterpriseType("4");
                break;
            case "其他":
                netDevInstitutionDto.setGeelyEnterpriseType("4");
                break;
            default:
                break;
        }

        return netDevInstitutionDto;
    }


    //根据code获取用户信息，由HSF实现
    public ResponseInfo getInfoByCodeByHsf(String code, String url) throws Exception {
        // The grant type is a fixed constant sent with every code exchange.
        String grantType = CommonConstants.grantType;

        System.out.println("redirectUri = "+ url);

        // Trades the code for an access token using this application's client id and secret and
        // the redirect address passed in by the caller.
        Response response = oauthAccessTokenWriteService.createToken(
                clientId, clientSecret, grantType, code, url);
        // A failed exchange surfaces the remote error text as the exception message.
        if (!response.isSuccess()) {
            throw new Exception(response.getError());
        }
        AccessToken atk = (AccessToken) response.getData();

        // The openid is required because it is the key for the employee login-user lookup below.
        if (atk.getOpenid() == null) {
            throw new Exception(ErrorConstans.ERROE_19);
        }

        System.out.println("openid="+  atk.getOpenid()  );

        // The employee service returns the full login user for the openid, including the current
        // category that getInfoByCode checks.
        Response responseEcpLoginUser = employeeReadService.getLoginUser( atk.getOpenid() );
        if (!responseEcpLoginUser.isSuccess()) {
            System.out.println(responseEcpLoginUser);
            throw new Exception(responseEcpLoginUser.getError());
        }
        // The login user is wrapped in ResponseInfo, whose code getInfoByCode checks for "OK"
        // before casting the data to EcpLoginUser.
        return new ResponseInfo(responseEcpLoginUser.getResult());
    }



}
