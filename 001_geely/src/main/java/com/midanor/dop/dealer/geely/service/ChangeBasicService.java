/*
 * Handles requests to change a dealer shop's registered information. A request saves two JSON
 * strings in a Shopinfomodify record: the shop's current data and the proposed data. A chain of
 * review steps then moves the record's status along, and when no further reviewer is chosen the
 * proposed data is written back into the shop, basic, business-area, staff, shareholder and people
 * records. The read methods parse the two strings again and compare them key by key, labelling
 * differences through ShopMap and wrapping changed values in HTML highlight markup. Records are
 * found by workflow process instance id. submitCheckDirector saves the routing choices that the
 * Build, Chief, Vice and Manager steps later read, so it must run before any of them.
 */
package com.midanor.dop.dealer.geely.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.midanor.dop.dealer.geely.dao.IShopTypeDao;
import com.midanor.dop.dealer.geely.dao.IShopinfochangeDao;
import com.midanor.dop.dealer.geely.dao.IShopinfomodifyDao;
import com.midanor.dop.dealer.geely.dao.cason.IBssDao;
import com.midanor.dop.dealer.geely.dao.shop.IBasicDao;
import com.midanor.dop.dealer.geely.enums.ChangeBasicStatus;
import com.midanor.dop.dealer.geely.enums.CommonConstants;
import com.midanor.dop.dealer.geely.exception.BusinessException;
import com.midanor.dop.dealer.geely.filter.AuthorityFilter;
import com.midanor.dop.dealer.geely.model.InCondition;
import com.midanor.dop.dealer.geely.model.InfoList;
import com.midanor.dop.dealer.geely.model.Infomodify.Infomodify;
import com.midanor.dop.dealer.geely.model.Infomodify.Shopinfochange;
import com.midanor.dop.dealer.geely.model.Infomodify.Shopinfomodify;
import com.midanor.dop.dealer.geely.model.RegionDto;
import com.midanor.dop.dealer.geely.model.Shop;
import com.midanor.dop.dealer.geely.model.ShopMap;
import com.midanor.dop.dealer.geely.model.ShopType;
import com.midanor.dop.dealer.geely.model.Shopinfoview;
import com.midanor.dop.dealer.geely.model.cason.Bss;
import com.midanor.dop.dealer.geely.model.helper.StaffMember;
import com.midanor.dop.dealer.geely.model.users.Basic;
import com.midanor.dop.dealer.geely.model.users.User;
import com.midanor.dop.dealer.geely.service.bridge.IBridgeInfoService;
import com.midanor.dop.dealer.geely.service.cason.IBsBusinessAreaService;
import com.midanor.dop.dealer.geely.service.cason.IEnsureMoneyService;
import com.midanor.dop.dealer.geely.service.designcheck.IDesignCheckService;
import com.midanor.dop.dealer.geely.service.designcheck.IDesignSurveyService;
import com.midanor.dop.dealer.geely.service.helper.IShopInfoService;
import com.midanor.dop.dealer.geely.service.helper.IStaffMemberService;

import java.beans.Transient;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Resource;
import javax.persistence.Column;
import javax.transaction.Transactional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * A Spring singleton whose fields are all injected collaborators, so calls share no mutable state
 * beyond what those services and DAOs keep.
 */
@Service
public class ChangeBasicService implements IChangeBasicService {
    private static final Logger logger = LoggerFactory.getLogger(ChangeBasicService.class);

    @Autowired
    IBasicDao basicDao;
    @Autowired
    IBsBusinessAreaService bsBusinessAreaService;
    @Autowired
    ISketchService sketchService;
    @Autowired
    IShopinfomodifyDao shopinfomodifyDao;
    @Autowired
    IShopinfochangeDao shopinfochangeDao;
    @Autowired
    IDesignSurveyService designSurveyService;
    @Autowired
    IShopService shopService;
    @Autowired
    IBssDao bssDao;

    @Autowired
    IBridgeInfoService bridgeInfoService;
    @Resource
    IDesignCheckService designCheckService;

    @Resource
    IShopInfoService shopInfoService;
    @Resource
    IEnsureMoneyService ensureMoneyService;
    /**
     * Maps property names and JSON keys to display labels. getChange and changeInfoList report
     * only keys that have a label here, so a field missing from this map never shows up as a
     * change.
     */
    @Autowired
    ShopMap shopMap;
    @Autowired
    IShopTypeDao shopTypeDao;
    @Resource
    IStaffMemberService staffMemberService;
    /**
     * Read from the auth.switch property. When false, submintChangeInfo skips the check that the
     * logged-in user's openid matches the shop's applicant id.
     */
    @Value("${auth.switch}")
    Boolean authSwitch;

    /**
     * Drops the first three characters and lowercases the next one: getShopName gives shopName and
     * getX gives x. The name must be longer than three characters, or substring throws.
     */
    public static String propertyNameOf(String getterName) {
        String fieldName = getterName.substring(3);
        fieldName = fieldName.substring(0, 1).toLowerCase() + fieldName.substring(1);
        return fieldName;
    }

    /**
     * Builds a shop's current snapshot: the agent view with money and staff fields overlaid from
     * staffMemberService.systemInfo, plus the people and shareholder lists of the shop's
     * organization. submintChangeInfo stores this as the row JSON that a change is compared
     * against.
     */
    @Override
    public InfoList getInfoList(Integer shopid) throws Exception {
        InfoList infoList = new InfoList();
        Shopinfoview shopinfoview = shopService.getAgentInfo(shopid).orElse(null);
        if (shopinfoview == null) {
            throw new Exception("shopid 不存在");
        }
        Map<String, Object> mapStaff = staffMemberService.systemInfo(shopid);
        // The map values are cast directly, so a missing key leaves the field null, while a value
        // of another type throws ClassCastException.
        shopinfoview.setPaybuildmoney((Double) mapStaff.get("buildmoney"));
        shopinfoview.setOpreatemoney((Double) mapStaff.get("opreatemoney"));
        shopinfoview.setBuildshop((String) mapStaff.get("buildshop"));
        shopinfoview.setDeveloper((String) mapStaff.get("developer"));
        shopinfoview.setMaintenanceofficer((String) mapStaff.get("maintenanceofficer"));
        infoList.setShopinfoview(shopinfoview);
        // People and shareholder lists are keyed by the organization id, not by the shop id.
        Long orgId = shopService.getOrgId(shopid);
        infoList.setPeopleinfos(sketchService.getPeopleinfoOrgId(orgId));
        infoList.setSharesconstitutes(sketchService.getShareOrgId(orgId));
        return infoList;
    }

    /**
     * Diffs a shop's change request, using the last record in the list the DAO returns for that
     * shop, and throws when the shop has none.
     */
    public InfoList getChangeInfo(Integer shopid) throws Exception {

        List<Shopinfomodify> modifies = shopinfomodifyDao.findByShopid(shopid);
        if (modifies.isEmpty()) {
            throw new Exception("变更申请不存在");
        }
        Shopinfomodify shopinfomodifies = modifies.get(modifies.size() - 1);
        // hmjson1 holds the proposed data and hmjson2 the original. getChange expects them in that
        // order and marks the changes on the first map.
        Map hmjson1 = JSON.parseObject(shopinfomodifies.getModifyjson(), HashMap.class);
        Map hmjson2 = JSON.parseObject(shopinfomodifies.getRowjson(), HashMap.class);
        InfoList infoList = new InfoList();
        infoList.setMshopinfoview(getChange(hmjson1.get("shopinfoview"), hmjson2.get("shopinfoview")));

        JSONArray ja1 = (JSONArray) hmjson1.get("peopleinfos");
        JSONArray ja2 = (JSONArray) hmjson2.get("peopleinfos");
        List<Map<Object, Object>> lmpeopleinfos = new LinkedList<>();
        // If the proposed and original lists differ in length, entries cannot be paired by index,
        // so the proposed entries are returned unmarked. With equal lengths, entry i is diffed
        // against entry i: two people on each side give two marked maps.
        if (ja1.size() != ja2.size()) {
            for (int i = 0; i < ja1.size(); i++) {
                Object hmjson = ja1.get(i);
                Map hm = (JSONObject) hmjson;
                lmpeopleinfos.add(hm);
            }
        } else {
            for (int i = 0; i < ja2.size(); i++) {
                lmpeopleinfos.add(getChange(ja1.get(i), ja2.get(i)));
            }
        }
        infoList.setLmpeopleinfos(lmpeopleinfos);
        JSONArray ja3 = (JSONArray) hmjson1.get("sharesconstitutes");
        JSONArray ja4 = (JSONArray) hmjson2.get("sharesconstitutes");
        List<Map<Object, Object>> lmsharesconstitute = new LinkedList<>();
        // The shareholder lists follow the same rule: unmarked on a length mismatch, paired by
        // index otherwise.
        if (ja3.size() != ja4.size()) {
            for (int i = 0; i < ja3.size(); i++) {
                Object hmjson = ja3.get(i);
                Map hm2 = (JSONObject) hmjson;
                lmsharesconstitute.add(hm2);
            }
        } else {
            for (int i = 0; i < ja4.size(); i++) {
                lmsharesconstitute.add(getChange(ja3.get(i), ja4.get(i)));
            }
        }

        infoList.setLmsharesconstitute(lmsharesconstitute);
        return infoList;
    }



    /**
     * Diffs the request of a workflow process instance, marking only the shop view. People and
     * shareholder entries are returned as proposed, without comparison, and the original lists are
     * filled in from the row JSON so both can be shown side by side.
     */
    @Override
    public InfoList getChangeInfomation(String processInstanceId) throws Exception {
        Shopinfomodify shopinfomodifies = getModify(processInstanceId);
        Map hmjson1 = JSON.parseObject(shopinfomodifies.getModifyjson(), HashMap.class);
        Map hmjson2 = JSON.parseObject(shopinfomodifies.getRowjson(), HashMap.class);
        InfoList infoList = new InfoList();

        // shopInfoView的变更
        infoList.setMshopinfoview(getChange(hmjson1.get("shopinfoview"), hmjson2.get("shopinfoview")));
        JSONArray ja1 = (JSONArray) hmjson1.get("peopleinfos");
        List<Map<Object, Object>> lmpeopleinfos = new LinkedList<>();
        for (int i = 0; i < ja1.size(); i++) {
            Object hmjson = ja1.get(i);
            Map hm = (JSONObject) hmjson;
            lmpeopleinfos.add(hm);
        }
        infoList.setLmpeopleinfos(lmpeopleinfos);

        JSONArray ja3 = (JSONArray) hmjson1.get("sharesconstitutes");
        List<Map<Object, Object>> lmsharesconstitute = new LinkedList<>();
        for (int i = 0; i < ja3.size(); i++) {
            Object hmjson = ja3.get(i);
            Map hm2 = (JSONObject) hmjson;
            lmsharesconstitute.add(hm2);
        }
        infoList.setLmsharesconstitute(lmsharesconstitute);
        // The row JSON is parsed a second time into typed objects, because the maps above are
        // untyped and getChange has rewritten their time fields as text.
        InfoList il = JSON.parseObject(shopinfomodifies.getRowjson(), InfoList.class);
        infoList.setShopinfoview(il.getShopinfoview());
        infoList.setPeopleinfos(il.getPeopleinfos());
        infoList.setSharesconstitutes(il.getSharesconstitutes());
        return infoList;
    }



    /**
     * Lists requests whose status is in the given set and parses both JSON strings into InfoList
     * objects for the caller. No diff is computed.
     */
    @Override
    public List<Shopinfomodify> getChangeInfo(List<Integer> status) {
        List<Shopinfomodify> shopinfomodify = shopinfomodifyDao.findByStatusIn(status);
        for (int i = 0; i < shopinfomodify.size(); i++) {
            shopinfomodify.get(i).setRowInfo(JSON.parseObject(shopinfomodify.get(i).getRowjson(), InfoList.class));
            shopinfomodify.get(i).setModifyInfo(JSON.parseObject(shopinfomodify.get(i).getModifyjson(), InfoList.class));
        }
        return shopinfomodify;
    }

    @Override
    public List<Shopinfomodify> getChangeInfoList(Integer shopid, List<Integer> status) {
        List<Shopinfomodify> shopinfomodifys = shopinfomodifyDao.findByShopidAndStatusIn(shopid, status);
        for (int i = 0; i < shopinfomodifys.size(); i++) {
            InfoList rowinfoList = JSON.parseObject(shopinfomodifys.get(i).getRowjson(), InfoList.class);
            InfoList modiflyinfoList = JSON.parseObject(shopinfomodifys.get(i).getModifyjson(), InfoList.class);
            rowinfoList.getShopinfoview().getCreatetime();
            modiflyinfoList.getShopinfoview().getCreatetime();
            // The original is passed first, so each summary line reads from the row value to the
            // modified value.
            String changList = changeInfoList(rowinfoList.getShopinfoview(), modiflyinfoList.getShopinfoview());
            shopinfomodifys.get(i).setModifyData(changList);
            shopinfomodifys.get(i).setRowInfo(JSON.parseObject(shopinfomodifys.get(i).getRowjson(), InfoList.class));
            shopinfomodifys.get(i).setModifyInfo(JSON.parseObject(shopinfomodifys.get(i).getModifyjson(), InfoList.class));
        }
        return shopinfomodifys;
    }


    /**
     * The probe's time field carries the deadline. It is copied out and cleared before the query
     * so it reaches the DAO only as the separate deadline argument. This changes the caller's
     * object.
     */
    @Override
    public List<Shopinfomodify> searchModify(Shopinfomodify shopinfomodify) {
        Date deadline = shopinfomodify.getTime();
        shopinfomodify.setTime(null);
        // Only records with status 0 through 6 are returned.
        List<Shopinfomodify> shopinfomodifys = shopinfomodifyDao.queryModifyByShop(shopinfomodify, deadline, new InCondition("status", 0, 1, 2, 3, 4, 5, 6));
        for (int i = 0; i < shopinfomodifys.size(); i++) {
            shopinfomodifys.get(i).setRowInfo(JSON.parseObject(shopinfomodifys.get(i).getRowjson(), InfoList.class));
            shopinfomodifys.get(i).setModifyInfo(JSON.parseObject(shopinfomodifys.get(i).getModifyjson(), InfoList.class));
        }
        return shopinfomodifys;
    }

    /**
     * Loads one request by primary id and attaches the same view that getChangeInfomation builds,
     * taken from this record's own JSON, as its modifyInfo. Throws if the id is unknown.
     */
    @Override
    public Shopinfomodify getHistoryChange(Integer id) throws Exception {
        Shopinfomodify sm = shopinfomodifyDao.findOne(id);
        if (sm == null) {
            throw new Exception("所查询的历史记录不存在");
        }
        Map hmjson1 = JSON.parseObject(sm.getModifyjson(), HashMap.class);
        Map hmjson2 = JSON.parseObject(sm.getRowjson(), HashMap.class);
        InfoList infoList = new InfoList();
        infoList.setMshopinfoview(getChange(hmjson1.get("shopinfoview"), hmjson2.get("shopinfoview")));

        JSONArray ja1 = (JSONArray) hmjson1.get("peopleinfos");
        List<Map<Object, Object>> lmpeopleinfos = new LinkedList<>();
        for (int i = 0; i < ja1.size(); i++) {
            Object hmjson = ja1.get(i);
            Map hm = (JSONObject) hmjson;
            lmpeopleinfos.add(hm);
        }
        infoList.setLmpeopleinfos(lmpeopleinfos);
        JSONArray ja3 = (JSONArray) hmjson1.get("sharesconstitutes");
        List<Map<Object, Object>> lmsharesconstitute = new LinkedList<>();
        for (int i = 0; i < ja3.size(); i++) {
            Object hmjson = ja3.get(i);
            Map hm2 = (JSONObject) hmjson;
            lmsharesconstitute.add(hm2);
        }
        infoList.setLmsharesconstitute(lmsharesconstitute);
        InfoList il = JSON.parseObject(sm.getRowjson(), InfoList.class);
        infoList.setShopinfoview(il.getShopinfoview());
        infoList.setPeopleinfos(il.getPeopleinfos());
        infoList.setSharesconstitutes(il.getSharesconstitutes());
        sm.setModifyInfo(infoList);
        return sm;
    }

    /**
     * Opens a change. It rejects a second request for the same process instance and requires the
     * shop to be formal. When authSwitch is on, the shop must also belong to the logged-in user.
     * It then saves the current snapshot and the proposed data in a new record at status
     * CHANGE_BASIC_XXZY.
     */
    @Override
    public void submintChangeInfo(InfoList infoList,String processInstanceId) throws Exception {
        Optional<Shopinfomodify> optional = shopinfomodifyDao.findByXxbgProcessInstanceId(processInstanceId);
        // Resolves the shop type id from the genre and level. When no type matches, the shoptype
        // already in the proposed view is kept.
        Optional<ShopType> shopTypeOptional =shopTypeDao.findByDisplaynameAndShopLevel(infoList.getShopinfoview().getShopgenre(),infoList.getShopinfoview().getShopLevel());
        shopTypeOptional.ifPresent(shopType -> {
            infoList.getShopinfoview().setShoptype(shopType.getId());
        });
        if (optional.isPresent()) {
            throw new Exception("信息变更中,请等待本次流程结束");
        }
        // The original is reloaded from the database, not taken from the request, so later diffs
        // compare against the data stored at submission.
        InfoList rowinfo = getInfoList(infoList.getShopinfoview().getId());
        // getIsformal is unboxed, so a null value throws NullPointerException.
        if (!rowinfo.getShopinfoview().getIsformal()) {
            throw new Exception("入网未完成禁止变更信息,请等待本次流程结束");
        }
        //判断当前流程申请人
        User user = AuthorityFilter.currentLoginUser.get();
        // A missing login raises BusinessException before any region lookup or save.
        if(user == null){
            throw new BusinessException("当前用户未登录，请检查");
        }else {
            logger.info(JSON.toJSONString(rowinfo.getShopinfoview().getShopapplyuserid()));
            logger.info(JSON.toJSONString(user.getId()));
            // The user's openid is compared with the applicant id stored on the shop, and the
            // mismatch blocks the request only when authSwitch is true.
            if (!user.getOpenid().equals(rowinfo.getShopinfoview().getShopapplyuserid())&&authSwitch) {
                throw new BusinessException("当前权限不足，经销商只能变更本店铺信息");
            }
        }

        // The province is required, while the city and district are looked up only when their ids
        // are set.
        RegionDto province = bridgeInfoService.getRegionDtoById(infoList.getShopinfoview().getProvinceid());
        Long cityId= infoList.getShopinfoview().getCityid();
        RegionDto city =null;
        if(cityId!=null){
            city= bridgeInfoService.getRegionDtoById(infoList.getShopinfoview().getCityid());
        }
        Long districtId= infoList.getShopinfoview().getDistrictid();
        RegionDto district =null;
        if(districtId!=null){
            district= bridgeInfoService.getRegionDtoById(infoList.getShopinfoview().getDistrictid());
        }
        List<String> ta = new ArrayList<>();
        ta.add(province.getName());
        if(city!=null){
            ta.add(city.getName());
        }
        if(district!=null){
            ta.add(district.getName());
        }

        // The trade area is the region names joined by commas, skipping missing levels: province P
        // and city C with no district give P,C.
        String tradeArea = ta.stream().collect(Collectors.joining(","));
        infoList.getShopinfoview().setTradearea(tradeArea);


        Shopinfomodify shopinfomodify = new Shopinfomodify();
        // Process type 3 and the process instance id tie this record to the workflow, and
        // getModify later finds it by that id.
        shopinfomodify.setProcessType(3);
        shopinfomodify.setXxbgProcessInstanceId(processInstanceId);
        shopinfomodify.setShopid(infoList.getShopinfoview().getId());
        // rowjson is the snapshot just loaded and modifyjson is the request as adjusted above
        // (shop type and trade area). Every later diff compares these two strings.
        shopinfomodify.setRowjson(JSON.toJSONString(rowinfo));
        shopinfomodify.setModifyjson(JSON.toJSONString(infoList));
        shopinfomodify.setProposer(rowinfo.getShopinfoview().getCompanyname());
        shopinfomodify.setDisplayname(rowinfo.getShopinfoview().getDisplayname());
        shopinfomodify.setLinkman(rowinfo.getShopinfoview().getLinkman());
        shopinfomodify.setTime(new Date());
        shopinfomodify.setStatus(ChangeBasicStatus.CHANGE_BASIC_XXZY);
        shopinfomodifyDao.save(shopinfomodify);
    }

    /**
     * The first review step. It sets the record's status from the flag relative to
     * CHANGE_BASIC_XXZY and returns the flag unchanged. No routing choices are recorded at this
     * step.
     */
    @Override
    public String submitCheckInformation(String processInstanceId, String flag, String processType, String childprocessType) throws Exception {
        Shopinfomodify shopinfomodify = getModify(processInstanceId);
        // The record is looked up first, so an unknown process id fails before a null flag is
        // reported.
        if (flag == null) {
            throw new Exception("参数错误,审核结果不能为空");
        }
        Shopinfochange shopinfochange = new Shopinfochange();
        shopinfochange.setShopid(shopinfomodify.getShopid());
        shopinfochange.setTime(new Date());
        shopinfochange.setMainid(shopinfomodify.getId());
        shopinfomodify.setOpinion(shopinfochange.getOpinion());
        shopinfomodify.setTime(new Date());
        // For the flag in CommonConstants.flags[3], nextStatus gives CHANGE_BASIC_NOT at this
        // step, whereas at later steps that flag means the change was written to the shop.
        shopinfomodify.setStatus(nextStatus(flag, ChangeBasicStatus.CHANGE_BASIC_XXZY));
        shopinfomodifyDao.save(shopinfomodify);
        return flag;
    }

    /**
     * The director step. It records which later reviewers must see the change and derives the next
     * flag from those choices. The saved Shopinfochange is what the following steps read by the
     * record id.
     */
    @Override
    @Transactional(rollbackOn = Exception.class)
    public String submitCheckDirector(Shopinfochange shopinfochange, String processInstanceId, String flag, String processType, String childprocessType) throws Exception {
        Shopinfomodify shopinfomodify = getModify(processInstanceId);
        if (flag == null) {
            throw new Exception("参数错误,审核结果不能为空");
        }
        // All four routing Booleans must be set, because the branches below unbox them.
        if (shopinfochange.getManger() == null || shopinfochange.getDeputy() == null || shopinfochange.getDirector() == null || shopinfochange.getBuild() == null) {
            throw new Exception("参数错误,下一步审核人,必须选择是或否");
        }

        // Unless the flag is the return flag in flags[2], the first true choice in the order
        // build, director, deputy, manger picks the next step. If none is true, the change is
        // applied at once and flags[3] is returned. For example, build false and director true
        // give flags[5], whatever deputy and manger hold.
        if (!CommonConstants.flags[2].equals(flag)) {
            if (shopinfochange.getBuild()) {
                flag = CommonConstants.flags[4];
            } else if (shopinfochange.getDirector()) {
                flag = CommonConstants.flags[5];
            } else if (shopinfochange.getDeputy()) {
                flag = CommonConstants.flags[6];
            } else if (shopinfochange.getManger()) {
                flag = CommonConstants.flags[7];
            } else {
                flag = CommonConstants.flags[3];
                // saveInfo runs before the status is saved, so if it throws, the status update
                // below is never reached and the exception propagates.
                saveInfo(shopinfomodify.getModifyjson());
            }
        }
        shopinfochange.setShopid(shopinfomodify.getShopid());
        shopinfochange.setTime(new Date());
        shopinfochange.setMainid(shopinfomodify.getId());
        shopinfomodify.setReview(shopinfochange.getReview());
        shopinfomodify.setOpinion(shopinfochange.getOpinion());
        shopinfomodify.setTime(new Date());
        shopinfomodify.setStatus(nextStatus(flag, ChangeBasicStatus.CHANGE_BASIC_WFXMJL));
        shopinfomodifyDao.save(shopinfomodify);
        // Saves the routing choices, which the later steps look up by mainid.
        shopinfochangeDao.save(shopinfochange);
        return flag;
    }

    /**
     * The build step. It reads the routing saved by the director step, skips the build choice that
     * led here, and routes to the first true choice among director, deputy and manger. If none of
     * them is true, it applies the change.
     */
    @Override
    @Transactional(rollbackOn = Exception.class)
    public String submitCheckBuild(String processInstanceId, String flag, String processType, String childprocessType) throws Exception {
        Shopinfomodify shopinfomodify = getModify(processInstanceId);
        if (flag == null) {
            throw new Exception("参数错误,审核结果不能为空");
        }
        // Relies on the Shopinfochange that submitCheckDirector saved for this record.
        Shopinfochange shopinfochange = shopinfochangeDao.findByMainid(shopinfomodify.getId());
        if (!CommonConstants.flags[2].equals(flag)) {
            if (shopinfochange.getDirector()) {
                flag = CommonConstants.flags[5];
            } else if (shopinfochange.getDeputy()) {
                flag = CommonConstants.flags[6];
            } else if (shopinfochange.getManger()) {
                flag = CommonConstants.flags[7];
            } else {
                flag = CommonConstants.flags[3];
                saveInfo(shopinfomodify.getModifyjson());
            }

        }
        shopinfochange.setTime(new Date());
        shopinfochange.setMainid(shopinfomodify.getId());
        shopinfomodify.setReview(shopinfochange.getReview());
        shopinfomodify.setOpinion(shopinfochange.getOpinion());
        shopinfomodify.setTime(new Date());
        shopinfomodify.setStatus(nextStatus(flag, ChangeBasicStatus.CHANGE_BASIC_WFJSJL));
        shopinfomodifyDao.save(shopinfomodify);
        return flag;
    }

    /**
     * The chief step. Only the deputy and manger choices remain to route to; otherwise the change
     * is applied.
     */
    @Override
    @Transactional(rollbackOn = Exception.class)
    public String submitCheckChief(String processInstanceId, String flag, String processType, String childprocessType) throws Exception {
        Shopinfomodify shopinfomodify = getModify(processInstanceId);
        if (flag == null) {
            throw new Exception("参数错误,审核结果不能为空");
        }
        Shopinfochange shopinfochange = shopinfochangeDao.findByMainid(shopinfomodify.getId());
        if (!CommonConstants.flags[2].equals(flag)) {
            if (shopinfochange.getDeputy()) {
                flag = CommonConstants.flags[6];
            } else if (shopinfochange.getManger()) {
                flag = CommonConstants.flags[7];
            } else {
                flag = CommonConstants.flags[3];
                saveInfo(shopinfomodify.getModifyjson());
            }
        }
        shopinfochange.setTime(new Date());
        shopinfochange.setMainid(shopinfomodify.getId());
        shopinfomodify.setReview(shopinfochange.getReview());
        shopinfomodify.setOpinion(shopinfochange.getOpinion());
        shopinfomodify.setTime(new Date());
        shopinfomodify.setStatus(nextStatus(flag, ChangeBasicStatus.CHANGE_BASIC_WFZJ));
        shopinfomodifyDao.save(shopinfomodify);
        return flag;
    }

    /**
     * The vice step. It routes on to the manager when that choice is set; otherwise it applies the
     * change.
     */
    @Override
    @Transactional(rollbackOn = Exception.class)
    public String submitCheckVice(String processInstanceId, String flag, String processType, String childprocessType) throws Exception {
        Shopinfomodify shopinfomodify = getModify(processInstanceId);
        if (flag == null) {
            throw new Exception("参数错误,审核结果不能为空");
        }
        Shopinfochange shopinfochange = shopinfochangeDao.findByMainid(shopinfomodify.getId());
        if (!CommonConstants.flags[2].equals(flag)) {
            if (shopinfochange.getManger()) {
                flag = CommonConstants.flags[7];
            } else {
                flag = CommonConstants.flags[3];
                saveInfo(shopinfomodify.getModifyjson());
            }
        }
        shopinfochange.setTime(new Date());
        shopinfochange.setMainid(shopinfomodify.getId());
        shopinfomodify.setReview(shopinfochange.getReview());
        shopinfomodify.setOpinion(shopinfochange.getOpinion());
        shopinfomodify.setTime(new Date());
        shopinfomodify.setStatus(nextStatus(flag, ChangeBasicStatus.CHANGE_BASIC_FZJL));
        shopinfomodifyDao.save(shopinfomodify);
        return flag;
    }

    /**
     * The manager step, the last reviewer, which never routes further. The status is derived
     * relative to CHANGE_BASIC_ZJL from the flag as given.
     */
    @Override
    @Transactional(rollbackOn = Exception.class)
    public String submitCheckManager(String processInstanceId, String flag, String processType, String childprocessType) throws Exception {
        Shopinfomodify shopinfomodify = getModify(processInstanceId);
        if (flag == null) {
            throw new Exception("参数错误,审核结果不能为空");
        }
        // Any flag other than the return flag writes the proposed data into the shop.
        if (!CommonConstants.flags[2].equals(flag)) {
            saveInfo(shopinfomodify.getModifyjson());
        }
        Shopinfochange shopinfochange = shopinfochangeDao.findByMainid(shopinfomodify.getId());
        shopinfochange.setTime(new Date());
        shopinfochange.setMainid(shopinfomodify.getId());
        shopinfomodify.setReview(shopinfochange.getReview());
        shopinfomodify.setOpinion(shopinfochange.getOpinion());
        shopinfomodify.setTime(new Date());
        shopinfomodify.setStatus(nextStatus(flag, ChangeBasicStatus.CHANGE_BASIC_ZJL));
        shopinfomodifyDao.save(shopinfomodify);
        return flag;
    }

    private List<String> changeList(Object object, Object object2) {
        List<Method> getMethods = Stream.of(object.getClass().getMethods())
                .filter(e -> e.getName().startsWith("get"))
                .collect(Collectors.toList());
        getMethods = getMethods.stream()
                .filter(e -> e.isAnnotationPresent(Column.class))
                .filter(e -> !e.isAnnotationPresent(Transient.class))
                .collect(Collectors.toList());
        List<String> methodList = new LinkedList<>();
        try {
            for (Method method : getMethods) {
                Object value = method.invoke(object);
                Object value2 = method.invoke(object2);
                if (value != null) {
                    if (!value.equals(value2)) {
                        methodList.add(method.getName());
                        method.invoke(object, 123);
                    }
                } else {
                    if (value2 != null) {
                        methodList.add(method.getName());
                    }
                }
            }
        } catch (Exception e) {

        }
        logger.info(JSON.toJSONString(methodList));
        return methodList;
    }

    private String changeInfoList(Object object, Object object2) {
        List<Method> getMethods = Stream.of(object.getClass().getMethods())
                .filter(e -> e.getName().startsWith("get"))
                .collect(Collectors.toList());
        getMethods = getMethods.stream()
                .filter(e -> e.isAnnotationPresent(Column.class))
                .filter(e -> !e.isAnnotationPresent(Transient.class))
                .collect(Collectors.toList());
        String changeList = "";

        // An exception from any getter stops the scan, and the summary built so far is returned.
        try {
            for (Method method : getMethods) {
                Object value = method.invoke(object);
                Object value2 = method.invoke(object2);
                if (value != null) {
                    if (!value.equals(value2)) {
                        String name = "";
                        name = shopMap.getMap().get(propertyNameOf(method.getName()));
                        if (name != null) {
                            changeList = changeList + name + "由<<" + escapeHtml(value) + ">>变为<<" + escapeHtml(value2) + ">><br>";
                        }
                    }
                } else {
                    // A field that was null shows 空 as its old value. A field that becomes null
                    // goes through the first branch and shows the text null, because escapeHtml
                    // uses String.valueOf.
                    if (value2 != null) {
                        String name = shopMap.getMap().get(propertyNameOf(method.getName()));
                        if (name != null) {
                            changeList = changeList + name + "由<< 空 >>变为<<" + escapeHtml(value2) + ">><br>";
                        }

                    }
                }
            }
        } catch (Exception e) {

        }
        return changeList;

    }

    /**
     * Replaces the five HTML-special characters with entities so that stored values appear as text
     * inside the markup. For example, a<b&'c' becomes a&lt;b&amp;&#39;c&#39;, and a null value
     * becomes the text null.
     */
    private static String escapeHtml(Object value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            switch (c) {
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '&': sb.append("&amp;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }


    /**
     * Diffs two JSON objects parsed from the stored strings, with json1 as the proposed data and
     * json2 as the original. It rewrites both maps' time fields, then wraps each labelled key of
     * json1 whose value differs from json2 in a highlight span. It returns json1 itself, with a
     * modifylist of Infomodify entries added, and both inputs are changed in place.
     */
    private Map<Object, Object> getChange(Object json1, Object json2) throws Exception {
        Map hmjson1 = (JSONObject) json1;
        Map hmjson2 = (JSONObject) json2;
        // Times are compared only to the minute. The epoch millis in starttime and endtime become
        // HH:mm text in the JVM's default time zone, or 无 when absent, in both maps before the
        // comparison, so 09:30:15 and 09:30:40 count as unchanged.
        DateFormat df = new SimpleDateFormat("HH:mm");
        List<Object> lm = new LinkedList<>();

        String originE = hmjson2.get("endtime") != null ? df.format(new Date((Long) hmjson2.get("endtime"))) : "无";
        String nowE = hmjson1.get("endtime") != null ? df.format(new Date((Long) hmjson1.get("endtime"))) : "无";
        String originS = hmjson2.get("starttime") != null ? df.format(new Date((Long) hmjson2.get("starttime"))) : "无";
        String nowS = hmjson1.get("starttime") != null ? df.format(new Date((Long) hmjson1.get("starttime"))) : "无";
        hmjson1.put("endtime", nowE);
        hmjson2.put("endtime", originE);
        hmjson1.put("starttime", nowS);
        hmjson2.put("starttime", originS);
        // Only keys present in json1 are visited, so a key that exists only in the original is
        // never reported.
        Iterator iter = hmjson1.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            Object key = entry.getKey();
            Object val = entry.getValue();
            if (val != null) {
                // The comparison uses equals on the parsed values, so numbers that fastjson parsed
                // into different types, such as an Integer and a Long, count as different.
                if (!val.equals(hmjson2.get(key))) {
                    Infomodify infomodify = new Infomodify();
                    String name = shopMap.getMap().get(key.toString());
                    if (name != null) {
                        //有效无特殊处理
                        infomodify.setDataname(key.toString());
                        infomodify.setDatanamecn(name);
                        infomodify.setModifydata(hmjson1.get(key) != null ? hmjson1.get(key).toString() : "无");
                        infomodify.setRowdata(hmjson2.get(key) != null ? hmjson2.get(key).toString() : "无");
                        // Replacing the value of a key that already exists does not change the
                        // map's structure, so the entry-set iteration can go on. The new value is
                        // escaped before it is put inside the span.
                        hmjson1.put(key, "<span class='alter-color'>" + escapeHtml(hmjson1.get(key)) + "</span>");
                        lm.add(infomodify);
                    }
                }
            } else {
                // A key that became null is reported with 无 as the new value, and its span holds
                // the text null.
                if (hmjson2.get(key) != null) {
                    Infomodify infomodify = new Infomodify();
                    String name = shopMap.getMap().get(key.toString());
                    if (name != null) {
                        infomodify.setDataname(key.toString());
                        infomodify.setDatanamecn(name);
                        infomodify.setModifydata(hmjson1.get(key) != null ? hmjson1.get(key).toString() : "无");
                        infomodify.setRowdata(hmjson2.get(key) != null ? hmjson2.get(key).toString() : "无");
                        hmjson1.put(key, "<span class='alter-color'>" + escapeHtml(hmjson1.get(key)) + "</span>");
                        lm.add(infomodify);
                    }
                }
            }
        }
        // modifylist is added only after the loop, because adding a new key during the iteration
        // would change the map's structure.
        hmjson1.put("modifylist", lm);
        return hmjson1;
    }

    /**
     * Writes the proposed data from a request's modify JSON into the live records. The shop, basic
     * and business-area records are overwritten from the shop view, and staff members,
     * shareholders and people are deleted and inserted again. The review steps call it when no
     * further reviewer is chosen.
     */
    @Transactional(value = Transactional.TxType.REQUIRES_NEW, rollbackOn = Exception.class)
    private void saveInfo(String json) throws Exception {
        InfoList infoList = JSON.parseObject(json, InfoList.class);
        Integer shopid = infoList.getShopinfoview().getId();
        Shop shop = shopService.getShop(shopid);
        // The org id is read before copyProperties writes view fields into the shop, so the old
        // shareholder and people rows are deleted by the org id the shop had stored.
        Long orgId = shop.getOrgId();
        Basic basic = new Basic();
        // copyProperties copies only properties whose names and types match. copyBasic then fills
        // the Basic fields whose names differ in case from the view's.
        BeanUtils.copyProperties(infoList.getShopinfoview(), basic);
        Bss bss = new Bss();
        BeanUtils.copyProperties(infoList.getShopinfoview(), bss);
        BeanUtils.copyProperties(infoList.getShopinfoview(), shop);
        basic = copyBasic(infoList.getShopinfoview(), basic);
        // The id copied from the view is cleared and the shop id is set explicitly, so the
        // business-area record is tied to the shop and not to the view's id.
        bss.setId(null);
        bss.setShopid(shopid);
        // All staff of the shop are removed first. Each role is then added again from its comma
        // list: type 1 from buildshop, 2 from developer and 3 from maintenanceofficer.
        staffMemberService.delete(shopid);
        saveStaffMember(infoList.getShopinfoview().getBuildshop(),1,shopid);
        saveStaffMember(infoList.getShopinfoview().getDeveloper(),2,shopid);
        saveStaffMember(infoList.getShopinfoview().getMaintenanceofficer(),3,shopid);
        shopService.save(shop);
        shopService.save(basic);
        bsBusinessAreaService.saveBss(bss);
        // Deleting and then saving replaces the whole lists, so an entry left out of the proposal
        // disappears.
        sketchService.deleteShareByOrgId(orgId);
        sketchService.deletePeopleinfoByOrgId(orgId);
        sketchService.save(infoList.getSharesconstitutes());
        sketchService.savePeopleinfo(infoList.getPeopleinfos());
    }
    /**
     * Splits a comma list into one StaffMember per non-empty name, all of the given type, so a,,b
     * gives a and b. names must not be null, and an empty list is still passed to
     * addStaffMemberList.
     */
    private  void saveStaffMember(String names,Integer type,Integer shopid) throws Exception {
        String[] sp = names.split(",");
        List<StaffMember> lsf=new LinkedList<>();
        for (String aSp : sp) {
            if(!Objects.equals(aSp, "")){
                StaffMember sf=new StaffMember();
                sf.setName(aSp);sf.setShopid(shopid);sf.setStaffmembertypeid(type);
                lsf.add(sf);
            }
        }
        staffMemberService.addStaffMemberList(lsf);
    }


    /**
     * Returns the shop for an id, throwing when the id is null or no shop is found.
     */
    Shop isShops(Integer shopid) throws Exception {
        if (shopid == null) {
            throw new Exception("shopid 不能为空");
        }
        Shop shopp = shopService.getShop(shopid);
        if (shopp == null) {
            throw new Exception("shopid 不存在");
        }
        return shopp;
    }

    /**
     * The change's status (ChangeBasicStatus) after the check {@code current}: returned (flag 3), the
     * negative of that check; stopped by the inspector (flag 4), CHANGE_BASIC_NOT; written into the
     * shop, CHANGE_BASIC_JS; otherwise the check it now awaits (flags 5-8 route to checks 3-6).
     */
    private Integer nextStatus(String flag, Integer current) {
        // The return flag negates the current status, so the result both marks the request as
        // returned and keeps, as its absolute value, the step it was returned from.
        if (CommonConstants.flags[2].equals(flag)) {
            return -current;
        }
        if (CommonConstants.flags[3].equals(flag)) {
            return ChangeBasicStatus.CHANGE_BASIC_XXZY.equals(current) ? ChangeBasicStatus.CHANGE_BASIC_NOT : ChangeBasicStatus.CHANGE_BASIC_JS;
        }
        // Any other flag must parse as an integer, or parseInt throws NumberFormatException. A
        // value below 5 advances the status by one (current plus 1), except after
        // CHANGE_BASIC_ZJL, where it ends at CHANGE_BASIC_JS.
        int next = Integer.parseInt(flag);
        return next >= 5 ? next - 2 : ChangeBasicStatus.CHANGE_BASIC_ZJL.equals(current) ? ChangeBasicStatus.CHANGE_BASIC_JS : current + 1;
    }

    /**
     * Finds the change record of a workflow process instance. Every read by process id and every
     * review step starts here, and it throws when no record exists.
     */
    private Shopinfomodify getModify(String processInstanceId) throws Exception {
        Optional<Shopinfomodify> optional = shopinfomodifyDao.findByXxbgProcessInstanceId(processInstanceId);
        if (!optional.isPresent()) {
            throw new Exception("变更申请不存在");
        }
        return optional.get();
    }

    /**
     * Copies the view fields whose Basic counterparts differ only in case, and uses the view's
     * basicid as the Basic id, so the saved Basic carries that id.
     */
    private Basic copyBasic(Shopinfoview shopinfoview, Basic basic) {
        basic.setId(shopinfoview.getBasicid());
        basic.setCompanyName(shopinfoview.getCompanyname());
        basic.setCarBrand(shopinfoview.getCarbrand());
        basic.setEstablishDate(shopinfoview.getEstablishdate());
        basic.setRegisterCapital(shopinfoview.getRegistercapital());
        basic.setShopNumber(shopinfoview.getShopnumber());
        basic.setSellSuffer(shopinfoview.getSellsuffer());
        basic.setAfterSale(shopinfoview.getAftersale());
        basic.setLegalRepresentative(shopinfoview.getLegalrepresentative());
        basic.setOrgId(shopinfoview.getOrgid());
        basic.setAgentNo(shopinfoview.getAgentno());
        return basic;
    }
}
