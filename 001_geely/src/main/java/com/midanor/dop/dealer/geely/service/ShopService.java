/*
 * Stores and reads dealer shops and their basic records through repositories, answers list and
 * filter queries against a shop info view, and works out which role must act next on a shop.
 * calcOnDutyRole dispatches on the shop's build status to one handler per phase, and each handler
 * picks a role label from the latest join step, design state or construction state. When a
 * logged-in user and their privilege codes are passed in, a handler sets showCheck to false on the
 * view and adds it to a list supplied by the caller if that user may act. allUncompleteCheckShop
 * drives this for the current login user. Account lookups go to remote privilege services, whose
 * responses must carry the code "OK".
 */
package com.midanor.dop.dealer.geely.service;

import com.alibaba.fastjson.JSON;
import com.midanor.commons.common.request.Response;
import com.midanor.dop.dealer.geely.dao.IShopInfoViewDao;
import com.midanor.dop.dealer.geely.dao.IShopTypeDao;
import com.midanor.dop.dealer.geely.dao.cason.IBsbusinessareaDao;
import com.midanor.dop.dealer.geely.dao.designCheck.IExamineDao;
import com.midanor.dop.dealer.geely.dao.helper.ICheckHistoryDao;
import com.midanor.dop.dealer.geely.dao.shop.IBasicDao;
import com.midanor.dop.dealer.geely.dao.shop.IShopDao;
import com.midanor.dop.dealer.geely.dao.sketch.ICarshareholderDao;
import com.midanor.dop.dealer.geely.dao.sketch.ICsmessageDao;
import com.midanor.dop.dealer.geely.dao.sketch.IFinancestatustableDao;
import com.midanor.dop.dealer.geely.dao.sketch.IMaintenanceDao;
import com.midanor.dop.dealer.geely.dao.sketch.INotcarShareholderDao;
import com.midanor.dop.dealer.geely.dao.sketch.INowBankDepositDao;
import com.midanor.dop.dealer.geely.dao.sketch.ISharesconstituteDao;
import com.midanor.dop.dealer.geely.dao.storeprepare.IPrepareBuildPlanDao;
import com.midanor.dop.dealer.geely.enums.AuditStatus;
import com.midanor.dop.dealer.geely.enums.BuildShopStatus;
import com.midanor.dop.dealer.geely.enums.CheckStatus;
import com.midanor.dop.dealer.geely.enums.DesignStatus;
import com.midanor.dop.dealer.geely.enums.ErrorConstans;
import com.midanor.dop.dealer.geely.enums.OldJoinFlowStep;
import com.midanor.dop.dealer.geely.enums.SgInShopStatus;
import com.midanor.dop.dealer.geely.filter.AuthorityFilter;
import com.midanor.dop.dealer.geely.model.Files;
import com.midanor.dop.dealer.geely.model.InCondition;
import com.midanor.dop.dealer.geely.model.ResponseInfo;
import com.midanor.dop.dealer.geely.model.Shop;
import com.midanor.dop.dealer.geely.model.Shopinfoview;
import com.midanor.dop.dealer.geely.model.Verify;
import com.midanor.dop.dealer.geely.model.designCheck.Examine;
import com.midanor.dop.dealer.geely.model.helper.Account;
import com.midanor.dop.dealer.geely.model.helper.CheckHistory;
import com.midanor.dop.dealer.geely.model.users.Basic;
import com.midanor.dop.dealer.geely.model.users.User;
import com.midanor.dop.dealer.geely.service.bridge.IBridgeInfoService;
import com.midanor.dop.dealer.geely.service.mail.WfMailService;
import com.midanor.dop.dealer.geely.service.storeprepare.IPrepareCompanyService;
import com.midanor.dop.dealer.geely.service.users.IUserService;
import com.midanor.gamma.account.service.AccountPrivilegeReadService;
import com.midanor.gamma.organization.service.EmployeePrivilegeReadService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Example;
import org.springframework.stereotype.Service;

@Service("shopService")
public class ShopService implements IShopService {

    private static final Logger logger = LoggerFactory.getLogger(ShopService.class);

    @Autowired
    IShopDao shopDao;
    @Autowired
    IBasicDao basicDao;
    @Resource
    IJoinFlowService joinFlowService;
    @Resource
    IUserService userService;
    @Resource
    IFilesService fileService;
    @Resource
    ISketchService sketchService;
    @Resource
    IPrepareCompanyService pcService;
    @Resource
    IFinancestatustableDao iFinancestatustableDao;
    @Resource
    INowBankDepositDao iNowBankDepositDao;
    @Resource
    ISharesconstituteDao iSharesconstituteDao;
    @Resource
    ICarshareholderDao iCarshareholderDao;
    @Resource
    INotcarShareholderDao iNotcarShareholderDao;
    @Resource
    IMaintenanceDao iMaintenanceDao;
    @Resource
    IBsbusinessareaDao iBsbusinessareaDao;
    @Resource
    IPrepareBuildPlanDao iPrepareBuildPlanDao;
    @Resource
    ICsmessageDao iCsmessageDao;
    @Autowired
    IShopInfoViewDao shopInfoDao;
    @Autowired
    IShopInfoViewDao iShopInfoViewDao;
    @Resource
    IShopTypeDao iShopTypeDao;
    @Autowired
    IVerifyService verifyService;
    /**
     * Refers to this same service interface. allUncompleteCheckShop calls getOnDutyRoles through
     * this field, so the call reaches the bean registered in the container rather than going
     * through this directly.
     */
    @Autowired
    IShopService shopService;
    @Autowired
    IExamineDao examineDao;
    @Autowired
    ICheckHistoryDao iCheckHistoryDao;
    @Autowired
    WfMailService wfMailService;
    @Autowired
    IBridgeInfoService bridgeInfoService;

    /**
     * Not required, so this field stays null when no such bean is registered.
     * getAccountByRegionAndPrivilege calls it directly.
     */
    @Autowired(required = false)
    EmployeePrivilegeReadService employeePrivilegeReadService;
    /**
     * Also not required, so it stays null without a bean. getAccountsByPrivilegeCode calls it
     * directly.
     */
    @Autowired(required = false)
    AccountPrivilegeReadService accountPrivilegeReadService;


    /**
     * 保存经销商
     */
    @Override
    public Shop save(Shop shop) throws Exception {
        // Returns the same instance it was given, not the object that the repository's save
        // returns.
        shopDao.save(shop);
        return shop;
    }

    /**
     * 保存经销商信息
     */
    @Override
    public Basic save(Basic basic) throws Exception {
        // The org id is read before the save so it can be used to find the shop that should carry
        // this basic record.
        Long orgId = basic.getOrgId();
        basicDao.save(basic);
        // Only the first shop of the org is linked to the basic record. If the org has no shop,
        // only the basic record is saved.
        List<Shop> shops = shopDao.findByOrgId(orgId);
        if (shops != null && shops.size() > 0) {
            Shop shop = shops.get(0);
            shop.setBasic(basic);
            // Goes through the save(Shop) overload, which persists the shop together with its new
            // basic reference.
            save(shop);
        }
        return basic;
    }


    /**
     * 获取店铺图片，按类型末位字符排序
     */
    @Override
    public List<Files> getPicByShopid(Integer shopid, String key) {
        List<Files> shwFiles = fileService.getFileByShopIdAndTypeLike(shopid, key);
        // Sorts by the last character of each file type, compared as a string. For example, types
        // "pic3", "pic1" and "pic2" come back as pic1, pic2, pic3. Types that end in the same
        // character keep their query order, because sorting an ordered stream is stable.
        return shwFiles.stream().sorted(Comparator.comparing(f -> f.getType().substring(f.getType().length() - 1))).collect(Collectors.toList());
    }

    /**
     * ShopID直接获取经销商数据
     */
    @Override
    public Shop getShop(Integer id) {
        return shopDao.findOne(id);
    }

    /**
     * orgID直接获取经销商数据
     */
    @Override
    public List<Shop> getOrgId(Long orgId) {
        return shopDao.findByOrgId(orgId);
    }

    /**
     * ShopID直接获取经销商信息
     */
    public Basic getBasic(Integer id) {
        return basicDao.findOne(id);
    }

    /**
     * 根据userid 获取经销商
     */
    public Shop getShopByUserID(Long userId) {
        Shop s = new Shop();
        s.setShopapplyuserid(userId);
        // The probe has only shopapplyuserid set, and query by example ignores null properties by
        // default, so the match is on the applying user id alone.
        return shopDao.findOne(Example.of(s));
    }

    @Override
    public Optional<Shop> getShopByUserIDOp(Long userId) {
        Shop s = new Shop();
        s.setShopapplyuserid(userId);
        // Same probe query as getShopByUserID, but a missing shop becomes an empty Optional
        // instead of null.
        return Optional.ofNullable(shopDao.findOne(Example.of(s)));
    }

    /**
     * 获取经销商信息
     */
    @Override
    public Basic getBasicByShopID(Long orgid) {
        // Despite the method name, the probe matches on org id. The value passed in must be an org
        // id, not a shop id.
        Basic basic = new Basic();
        basic.setOrgId(orgid);
        return basicDao.findOne(Example.of(basic));
    }


    /**
     * 所有筛选条件
     *
     * @param shop
     * @return
     */
    @Override
    public List<Shopinfoview> queryShop(Shopinfoview shop) {
        // The view's deadline is passed to the query as a separate argument next to the probe
        // view.
        return shopInfoDao.queryByShop(shop, shop.getDeadline());
    }

    @Override
    public List<Shopinfoview> queryShop(Shopinfoview shop, List<InCondition> conditions) {
        // A null condition list is passed on as a null array. Otherwise the list is copied into an
        // InCondition array for the repository's varargs-style parameter.
        return shopInfoDao.queryByShopOrderByIdDesc(shop, shop.getDeadline(),
                null == conditions ? null : conditions.toArray(new InCondition[0]));
    }

    @Override
    public Optional<Shop> getShopByShopIDOp(Integer id) {
        return shopDao.findById(id);
    }

    @Override
    public Optional<Shopinfoview> getAgentInfo(Integer shopid) {
        // The view is looked up by shop id and then changed in place. The caller receives the same
        // view object with its email set from the account.
        Optional<Shopinfoview> shopinfoview = iShopInfoViewDao.findById(shopid);
        // the view keeps no address: the agent's is his account's
        shopinfoview.filter(view -> view.getShopapplyuserid() != null).ifPresent(view ->
                view.setEmail(userService.findAccountByAccountId(view.getShopapplyuserid()).getEmail()));
        return shopinfoview;
    }

    public Optional<Shopinfoview> getShopinfoviewByUserid(Integer id) {
        // Looks up the view by the id of the applying user, not by shop id.
        return iShopInfoViewDao.findByShopapplyuserid(id);
    }

    /**
     * 在办事项根据筛选条件查询
     *
     * @param city  市
     * @param start 开始时间
     * @param end   结束时间
     * @return List<Shopinfoview>
     */
    public List<Shopinfoview> queryByCondition(String city, Integer status, String others, Date start, Date end) {
        return shopInfoDao.queryByCondition(city, status, others, start, end);
    }


    /**
     * 获取所有未完成验收的店铺
     *
     * @return
     */
    @Override
    public List<Shopinfoview> getAllUncompleteCheckShop() {
        // Selects the six waiting check statuses. CHECK_FINISH is left out, and
        // getAllCompleteCheckShop returns that status instead.
        return iShopInfoViewDao.findByCheckstatusInOrderByIdDesc(
                Arrays.asList(CheckStatus.WAIT_RESUBMIT_CHECK, CheckStatus.WAIT_SUBMIT_CHECK, CheckStatus.WAIT_CONFIRM_CHECK,
                        CheckStatus.WAIT_ARRANGE_CHECK, CheckStatus.WAIT_SUBMIT_CHECK_REPORT, CheckStatus.WAIT_LEADER_CHECK));
    }

    @Override
    public List<Shopinfoview> getAllCompleteCheckShop() {
        return iShopInfoViewDao.findByCheckstatusOrderByIdDesc(CheckStatus.CHECK_FINISH);
    }

    @Override
    public List<Shop> findByDesignid(Long id) {

        return shopDao.findByDesignid(id);
    }

    /**
     * Logs the shops in these design states, one line each (the timer's designs awaiting audit).
     */
    @Override
    public void logShopsInDesignStates(List<Integer> designList) {
        // Runs one query per design state, so the log lines are grouped by state in the order the
        // list gives, and within a state by id descending.
        for (Integer designstate : designList) {
            iShopInfoViewDao.findByDesignstateOrderByIdDesc(designstate).forEach(shop ->
                    logger.info("Timer: shop {} designstate {} ({})", shop.getId(), designstate, shop.getCompanyname()));
        }
    }

    /**
     * Logs the shops in these check states, one line each (the timer's reports awaiting audit).
     */
    @Override
    public void logShopsInCheckStates(List<Integer> checkList) {
        // Runs a single IN query for all check states, so the lines come out by id descending
        // across states rather than grouped by state.
        iShopInfoViewDao.findByCheckstatusInOrderByIdDesc(checkList).forEach(shop ->
                logger.info("Timer: shop {} checkstatus {} ({})", shop.getId(), shop.getCheckstatus(), shop.getCompanyname()));
    }

    /**
     * Builds an in-memory PASSED examine record stamped with the current time for the given shop.
     * It is not persisted here.
     */
    @NotNull
    private Examine getExamine(Shop shop, String stateName, Integer numState) {
        Examine examine = new Examine();
        examine.setShopid(shop.getId());
        examine.setStatename(stateName);
        examine.setChecktime(new Date());
        examine.setNumstate(numState);
        examine.setState(AuditStatus.PASSED);
        return examine;
    }

    /**
     * Builds an in-memory check-history entry marked as verified and stamped with the current
     * time. It is not persisted here.
     */
    @NotNull
    private CheckHistory getCheckHistory(Shop shop, String checkName, Integer step) {
        CheckHistory checkHistory = new CheckHistory();
        checkHistory.setIsverify(true);
        checkHistory.setShopid(shop.getId());
        checkHistory.setCheckname(checkName);
        checkHistory.setStep(step);
        checkHistory.setCreateat(new Date());
        return checkHistory;
    }

    @Override
    public List<Shopinfoview> getAllShopinfoviews(List<Integer> ids) {
        return iShopInfoViewDao.findByIdIn(ids);
    }

    // 根据经销商编号查询经销商
    @Override
    public List<Shop> findByAgentno(String agentno) {
        // This is a derived Like query, so any wildcards must already be inside agentno. A plain
        // value matches only equal agent numbers.
        return shopDao.findByAgentnoLike(agentno);
    }

    @Override
    public List<Shopinfoview> queryByShopCondition(Shopinfoview shopinfoview, List<Integer> status) {
        return iShopInfoViewDao.queryByShopyCondition(shopinfoview, status);
    }

    //店铺管理的在办事项
    @Override
    public List<Shopinfoview> allUncompleteCheckShop() {

        // Candidate shops are those in one of the six report-stage check statuses, newest id
        // first.
        List<Shopinfoview> shopinfoviews = iShopInfoViewDao.findByCheckstatusInOrderByIdDesc(
                Arrays.asList(CheckStatus.RESUBMIT_REPORT, CheckStatus.SUBMIT_REPORT,
                        CheckStatus.PROJECT_MANAGER_REPORT, CheckStatus.NETWORK_MANAGER_REPORT, CheckStatus.DEPUTY_MANAGER_REPORT,
                        CheckStatus.EXECUTIVE_MANAGER_REPORT));


        // Takes the user that AuthorityFilter stored for the current thread.
        User user = AuthorityFilter.currentLoginUser.get();
        // Defaults to an empty list. If the privilege lookup below fails, the handlers see no
        // privileges, so no privilege-based check clears showCheck.
        List<String> privilege = Collections.emptyList();
        List<Shopinfoview> shopsReturn = new ArrayList<>();
        try {
            privilege = bridgeInfoService.getPrivilegesByAccount(user.getOpenid());
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Each call may append the view to shopsReturn. Only views where the user may act are
        // returned, in the query's id-descending order.
        for (Shopinfoview shopinfoview : shopinfoviews) {
            shopService.getOnDutyRoles(shopinfoview, user, privilege, shopsReturn);
        }
        return shopsReturn;
    }

    @Override
    public List<Shopinfoview> allCompleteCheckShop() {
        // Uses CHECK_FINISHN, a different constant from the CHECK_FINISH that
        // getAllCompleteCheckShop uses.
        return iShopInfoViewDao.findByCheckstatusOrderByIdDesc(CheckStatus.CHECK_FINISHN);
    }

    @Override
    public List<Shopinfoview> commmonCheckShopIn(List<Integer> status) {
        return iShopInfoViewDao.findByCheckstatusInOrderByIdDesc(status);
    }

    /**
     * 跟新经销商
     *
     * @param shop
     * @return
     */
    @Override
    public Shop updateShop(Shop shop) throws Exception {
        // Loads the stored shop first. An unknown id is rejected before anything is written.
        Optional<Shop> shopTemp = shopDao.findById(shop.getId());
        if (!(shopTemp.isPresent())) {
            throw new Exception("数据错误，shopid不存在，请检查参数");
        }
        Shop currentShop = shopTemp.get();
        // Only the three reward-related fields are copied from the argument. Every other field of
        // the argument is ignored and keeps its stored value.
        currentShop.setNetworkreward(shop.getNetworkreward());
        currentShop.setRewardofsurplus(shop.getRewardofsurplus());
        currentShop.setAwardsupport(shop.getAwardsupport());

        // A failed save is printed and passed on to the caller.
        try {
            shopDao.save(currentShop);
        } catch (Exception e1) {
            e1.printStackTrace();
            throw e1;
        }
        return currentShop;
    }


    public String getOnDutyRoles(Integer shopid) throws Exception {
        Shopinfoview shopinfoview = getAgentInfo(shopid)
                .orElseThrow(() -> new Exception("shopid不存在"));

        // Passes isSetValue as false with no user, privileges or result list. Only the role label
        // is computed: needRoles is not written and nothing is collected. Every handler still
        // writes showCheck onto the view.
        return calcOnDutyRole(shopinfoview, false, null, null, null);
    }

    /**
     * @param privileges 权限码
     * @return 区域内拥有对应权限码的账号列表
     * @throws Exception
     */
    @Override
    public List<Account> getAccountByRegionAndPrivilege(Long businessRegionId, List<String> privileges) throws Exception {
        // Asks the remote service for the accounts in the business region that hold any of the
        // given privilege codes.
        Response response = employeePrivilegeReadService.getAccountByRegionAndPrivilege(businessRegionId, privileges);
        // The payload is wrapped in a ResponseInfo so its code, message and data can be read. Any
        // code other than "OK" becomes an exception that carries the service's message.
        ResponseInfo respJson = new ResponseInfo(response.getData());

        if (!"OK".equals(respJson.getCode())) {
            throw new Exception(respJson.getMessage());
        }

        // The data is written back to JSON and parsed again, which turns the untyped payload into
        // a list of Account objects.
        List<Account> accountList = JSON.parseArray(JSON.toJSONString(respJson.getData()), Account.class);
        logger.info("根据区域ID" + businessRegionId + " 和权限码" + JSON.toJSONString(privileges) + "获取所有用户："
                + JSON.toJSONString(respJson));
        return accountList;
    }

    @Override
    public List<Account> getAccountsByPrivilegeCode(List<String> privilegeCode) throws Exception {
        // Same protocol as the region lookup, but searches by privilege codes only, with null as
        // the second argument.
        Response response = accountPrivilegeReadService.getAccounts(privilegeCode, null);
        ResponseInfo responseInfo = new ResponseInfo(response.getData());
        if (!"OK".equals(responseInfo.getCode())) {
            throw new Exception(responseInfo.getMessage());
        }

        List<Account> accountList = JSON.parseArray(JSON.toJSONString(responseInfo.getData()), Account.class);
        logger.info("根据权限码" + JSON.toJSONString(privilegeCode) + "获取所有用户：" + JSON.toJSONString(responseInfo));
        return accountList;
    }


    @Override
    public String getOnDutyRoles(Shopinfoview shopinfoview) {
        // Writes the computed label into the view's needRoles. With no user passed in, no
        // privilege check can clear showCheck.
        return calcOnDutyRole(shopinfoview, true, null, null, null);
    }

    @Override
    public String getOnDutyRoles(Shopinfoview shopinfoview, User user, List<String> privilege, List<Shopinfoview> shopsReturn) {
        // Used by allUncompleteCheckShop. The handlers compare the user and privileges against the
        // view and append it to shopsReturn when the user may act.
        return calcOnDutyRole(shopinfoview, true, user, privilege, shopsReturn);
    }


    /**
     * Dispatches on the build status to the handler for that phase. Statuses that no branch
     * matches keep the label "未知". The final and rejected inspection statuses have an empty
     * branch, so they keep that label as well.
     */
    private String calcOnDutyRole(Shopinfoview shopinfoview, boolean isSetValue, User user, List<String> privilege, List<Shopinfoview> shopsReturn) {
        String result = "未知";

        Integer status = shopinfoview.getStatus();
        if (status == BuildShopStatus.WAIT_JOIN_COMPLETE) {
            result = handleJoinShopFlow(shopinfoview, user, privilege, shopsReturn);

        } else if (status == BuildShopStatus.DESIGN_CHECK) {
            result = handleDesignCheckFlow(shopinfoview, user, privilege, shopsReturn);

        } else if (status == BuildShopStatus.DESIGN_DRAFT_APPROVAL) {
            result = handleFirstDraftFlow(shopinfoview, user, privilege, shopsReturn);

        } else if (status == BuildShopStatus.DESIGN_FINAL_APPROVAL) {
            result = handleFinalDraftFlow(shopinfoview, user, privilege, shopsReturn);

        } else if (status == BuildShopStatus.CONSTRUCTION) {
            result = handleConstructFlow(shopinfoview, user, privilege, shopsReturn);

        } else if (status == BuildShopStatus.FINAL_INSPECTION || status == BuildShopStatus.REJECT_FINAL_INSPECTION) {

        } else if (status == BuildShopStatus.BUILD_SHOP_FINISH) {
            result = handleBuildShopFinishFlow();
        }
        // With isSetValue true, the label is stored on the view as needRoles as well as being
        // returned.
        if (isSetValue) {
            shopinfoview.setNeedRoles(result);
        }
        return result;
    }


    private String handleJoinShopFlow(Shopinfoview shopinfoview, User user, List<String> privileges, List<Shopinfoview> shopsReturn) {
        Boolean checkOrAudit = true;
        // The join flow's position comes from its verify records. The record with the highest step
        // is treated as the current one.
        List<Verify> verifyList = verifyService.getVerifyByShopid(shopinfoview.getId());
        Verify lastVerify = verifyList.stream()
                .max(Comparator.comparingInt(e -> e.getStep())).orElse(null);

        String result;
        // If the shop has no verify record, the label is the dealer and showCheck is left
        // untouched, so the view is never added to shopsReturn.
        if (lastVerify == null) {
            result = "经销商";
        } else {
            int currentStep = lastVerify.getStep();
            int currentFlag = lastVerify.getFlag();
            // Flag 1 marks a step that is waiting for the role named below. Each of these branches
            // checks that role's specific privilege, or the region lookup for the first two steps.
            if (currentFlag == 1) {
                if (currentStep == OldJoinFlowStep.RW_STEP_00) {
                    result = "开发区域经理";
                    String neededAuth = "develop.wf.wf.developmentManager.checkJoin";
                    // For the first two steps the user must also be one of the accounts in the
                    // shop's region that holds the privilege, not only have the code.
                    checkOrAudit = RegionAndPrivilege(shopinfoview, user, neededAuth);
                } else if (currentStep == OldJoinFlowStep.RW_STEP_01) {
                    result = "开发大区经理";
                    String neededAuth = "develop.wf.wf.areamanager.checkJoin";
                    checkOrAudit = RegionAndPrivilege(shopinfoview, user, neededAuth);
                } else if (currentStep == OldJoinFlowStep.RW_STEP_02) {
                    result = "网络规划经理";
                    if (user != null && privileges != null && privileges.contains("develop.wf.wf.developmentManager.checkInnerMeeting")) {
                        checkOrAudit = false;
                    }
                } else if (currentStep == OldJoinFlowStep.RW_STEP_03) {
                    result = "网发总监";
                    if (user != null && privileges != null && privileges.contains("develop.wf.wf.chief.checkJoin")) {
                        checkOrAudit = false;
                    }
                } else if (currentStep == OldJoinFlowStep.RW_STEP_04) {
                    result = "分管副总";
                    if (user != null && privileges != null && privileges.contains("develop.wf.ViceGeneralManager.checkJob")) {
                        checkOrAudit = false;
                    }
                } else if (currentStep == OldJoinFlowStep.RW_STEP_05) {
                    result = "领克总经理";
                    if (user != null && privileges != null && privileges.contains("develop.wf.LeadGeneralManager.checkJob")) {
                        checkOrAudit = false;
                    }
                } else if (currentStep == OldJoinFlowStep.RW_STEP_06) {
                    result = "网络规划经理";
                    if (user != null && privileges != null && privileges.contains("develop.wf.wf.developmentManager.checkStateMeeting")) {
                        checkOrAudit = false;
                    }
                } else if (currentStep >= OldJoinFlowStep.RW_STEP_07 && currentStep <= OldJoinFlowStep.RW_STEP_09) {
                    List<String> list = new ArrayList<>();

                    if (shopinfoview.getJoinflowwfchiefstatus() == AuditStatus.UN_AUDIT) {
                        list.add("网发总监");
                    }
                    if (shopinfoview.getJoinflowsaleschiefstatus() == AuditStatus.UN_AUDIT) {
                        list.add("销售总监");
                    }
                    if (shopinfoview.getJoinflowcschiefstatus() == AuditStatus.UN_AUDIT) {
                        list.add("售后总监");
                    }
                    result = list.stream().collect(Collectors.joining(","));
                    if (user != null && privileges != null) {
                        // The else-if chain stops at the first privilege that matches a pending
                        // chief. A user holding several chief privileges is cleared by the first
                        // applicable one.
                        if (privileges.contains("develop.wf.wf.chief.checkJoin") && AuditStatus.UN_AUDIT.equals(shopinfoview.getJoinflowwfchiefstatus())) {
                            checkOrAudit = false;
                        } else if (privileges.contains("develop.wf.sales.chief.checkJoin") && AuditStatus.UN_AUDIT.equals(shopinfoview.getJoinflowsaleschiefstatus())) {
                            checkOrAudit = false;
                        } else if (privileges.contains("develop.wf.customerservice.chief.checkJoin") && AuditStatus.UN_AUDIT.equals(shopinfoview.getJoinflowcschiefstatus())) {
                            checkOrAudit = false;
                        }

                    }
                } else if (currentStep == OldJoinFlowStep.RW_STEP_10) {
                    result = "分管副总";
                    if (user != null && privileges != null && privileges.contains("develop.wf.ViceGeneralManager.checkJob")) {
                        checkOrAudit = false;
                    }
                } else if (currentStep == OldJoinFlowStep.RW_STEP_11) {
                    result = "领克总经理";
                    if (user != null && privileges != null && privileges.contains("develop.wf.LeadGeneralManager.checkJob")) {
                        checkOrAudit = false;
                    }
                } else if (currentStep == OldJoinFlowStep.RW_STEP_12) {
                    result = "副总裁";
                    if (user != null && privileges != null && privileges.contains("develop.wf.VicePresident.checkJob")) {
                        checkOrAudit = false;
                    }
                } else if (currentStep == OldJoinFlowStep.RW_STEP_13) {
                    result = "网发总监";
                    if (user != null && privileges != null && privileges.contains("develop.wf.wf.developmentManager.checkNotifyJob")) {
                        checkOrAudit = false;
                    }
                } else if (currentStep == OldJoinFlowStep.RW_STEP_14) {
                    result = "开发大区经理";
                    if (user != null && privileges != null && privileges.contains("develop.wf.wf.developmentManager.notify")) {
                        checkOrAudit = false;
                    }
                } else {
                    result = "经销商";
                }
            } else {

                // For any flag other than 1, each named step gets the label that the flag-1 branch
                // gives the preceding named step. For example, step 02 here shows the same role as
                // step 01 with flag 1. Only flag 2 clears showCheck, and it does so without any
                // privilege or user check.
                if (currentStep == OldJoinFlowStep.RW_STEP_00) {
                    result = "经销商";
                } else if (currentStep == OldJoinFlowStep.RW_STEP_01) {
                    result = "开发区域经理";
                    if (currentFlag == 2) {
                        checkOrAudit = false;
                    }
                } else if (currentStep == OldJoinFlowStep.RW_STEP_02) {
                    result = "开发大区经理";
                    if (currentFlag == 2) {
                        checkOrAudit = false;
                    }
                } else if (currentStep == OldJoinFlowStep.RW_STEP_03) {
                    result = "网络规划经理";
                    if (currentFlag == 2) {
                        checkOrAudit = false;
                    }
                } else if (currentStep == OldJoinFlowStep.RW_STEP_04) {
                    result = "网发总监";
                    if (currentFlag == 2) {
                        checkOrAudit = false;
                    }
                } else if (currentStep == OldJoinFlowStep.RW_STEP_05) {
                    result = "分管副总";
                    if (currentFlag == 2) {
                        checkOrAudit = false;
                    }
                } else if (currentStep == OldJoinFlowStep.RW_STEP_06) {
                    result = "领克总经理";
                    if (currentFlag == 2) {
                        checkOrAudit = false;
                    }
                } else if (currentStep == OldJoinFlowStep.RW_STEP_07) {
                    result = "网络规划经理";
                    if (currentFlag == 2) {
                        checkOrAudit = false;
                    }
                } else if (currentStep >= OldJoinFlowStep.RW_STEP_08 && currentStep <= OldJoinFlowStep.RW_STEP_10) {
                    List<String> list = new ArrayList<>();
                    if (shopinfoview.getJoinflowwfchiefstatus() == AuditStatus.UN_AUDIT) {
                        list.add("网发总监");
                    }
                    if (shopinfoview.getJoinflowsaleschiefstatus() == AuditStatus.UN_AUDIT) {
                        list.add("销售总监");
                    }
                    if (shopinfoview.getJoinflowcschiefstatus() == AuditStatus.UN_AUDIT) {
                        list.add("售后总监");
                    }
                    result = list.stream().collect(Collectors.joining(","));
                    if (currentFlag == 2) {
                        checkOrAudit = false;
                    }
                } else if (currentStep == OldJoinFlowStep.RW_STEP_11) {
                    result = "分管副总";
                    if (currentFlag == 2) {
                        checkOrAudit = false;
                    }
                } else if (currentStep == OldJoinFlowStep.RW_STEP_12) {
                    result = "领克总经理";
                    if (currentFlag == 2) {
                        checkOrAudit = false;
                    }
                } else if (currentStep == OldJoinFlowStep.RW_STEP_13) {
                    result = "副总裁";
                    if (currentFlag == 2) {
                        checkOrAudit = false;
                    }
                } else if (currentStep == OldJoinFlowStep.RW_STEP_14) {
                    result = "网发总监";
                    if (currentFlag == 2) {
                        checkOrAudit = false;
                    }
                } else {
                    result = "开发大区经理";
                }
            }
            // showCheck is written only when at least one verify record exists. false means the
            // current user may act now.
            shopinfoview.setShowCheck(checkOrAudit);
            // The null check lets getOnDutyRoles(Integer) run without a result list. getShowCheck
            // is compared with equals on a Boolean.
            if (shopsReturn != null && shopinfoview.getShowCheck().equals(false)) {
                shopsReturn.add(shopinfoview);
            }
        }
        return result;
    }

    /**
     * Returns false, meaning the user may act, only when the user's openid matches the id of an
     * account that the region lookup returns for neededAuth. It returns true when there is no user
     * or no match.
     */
    private Boolean RegionAndPrivilege(Shopinfoview shopinfoview, User user, String neededAuth) {
        Boolean checkOrAudit = true;
        if (user != null) {

            List<Account> mans = Collections.emptyList();
            // A failed remote lookup is printed and leaves the list empty, so the user is treated
            // as unable to act.
            try {
                mans = getAccountByRegionAndPrivilege(shopinfoview.getRegionid(), Collections.singletonList(neededAuth));

            } catch (Exception e) {
                e.printStackTrace();
            }
            // 根据返回判断该用户是否包含在经销商区域拥有对应权限码的人当中
            long count = mans.stream()
                    .map(e1 -> e1.getId())
                    .filter(e1 -> e1.equals(user.getOpenid()))
                    .count();
            if (count > 0) {
                checkOrAudit = false;
            }
        }
        return checkOrAudit;
    }


    private String handleConstructFlow(Shopinfoview shopinfoview, User user, List<String> privileges, List<Shopinfoview> shopsReturn) {
        Boolean cheakOrAudit = true;
        String result;
        // Both construction sub-states require the shop principal's privilege and also that the
        // user's openid equals the shop's principal id. Holding the code alone is not enough.
        if (shopinfoview.getSgstatus() == SgInShopStatus.WAIT_STAGEMAKE) {
            result = "建设项目负责人";
            if (user != null && privileges.contains("develop.wf.wf.developmentManager.developProjectPrincipal") && user.getOpenid().equals(shopinfoview.getPrincipalid())) {
                cheakOrAudit = false;
            }
        } else if (shopinfoview.getSgstatus() == SgInShopStatus.SG_ING) {
            result = "建设项目负责人,三方设计管理公司";
            if (user != null && privileges.contains("develop.wf.wf.developmentManager.developProjectPrincipal") && user.getOpenid().equals(shopinfoview.getPrincipalid())) {
                cheakOrAudit = false;
            }
        } else {
            result = "经销商";
        }
        shopinfoview.setShowCheck(cheakOrAudit);
        if (shopinfoview.getShowCheck().equals(false)) {
            shopsReturn.add(shopinfoview);
        }
        return result;
    }


    /**
     * Only the two survey states can clear showCheck. Every other design state is attributed to
     * the third-party design company with showCheck left true.
     */
    private String handleDesignCheckFlow(Shopinfoview shopinfoview, User user, List<String> privileges, List<Shopinfoview> shopsReturn) {

        Boolean cheakOrAudit = true;
        String result;
        // Design states are compared with ==, as are the other status comparisons in these
        // handlers.
        if (shopinfoview.getDesignstate() == DesignStatus.WAIT_SUBMIT_SURVEY) {
            result = "网络建设经理";
            if (user != null && privileges.contains("develop.wf.NetworkDevelopmentManager.checkJob")) {
                cheakOrAudit = false;
            }
        } else if (shopinfoview.getDesignstate() == DesignStatus.WAIT_CONFIRM_SURVEY) {
            result = "建设项目负责人";

            if (user != null && privileges.contains("develop.wf.wf.developmentManager.developProjectPrincipal") && user.getOpenid().equals(shopinfoview.getPrincipalid())) {
                cheakOrAudit = false;
            }

        } else {
            result = "三方设计管理公司";
        }

        shopinfoview.setShowCheck(cheakOrAudit);
        if (shopinfoview.getShowCheck().equals(false)) {
            shopsReturn.add(shopinfoview);
        }
        return result;
    }


    private String handleFirstDraftFlow(Shopinfoview shopinfoview, User user, List<String> privileges, List<Shopinfoview> shopsReturn) {

        Boolean cheakOrAudit = true;
        String result;

        // The draft-submission state has no privilege check, so the view stays hidden from every
        // internal user.
        if (shopinfoview.getDesignstate() == DesignStatus.WAIT_SUBMIT_DRAFT) {
            result = "三方设计管理公司";

        } else if (shopinfoview.getDesignstate() == DesignStatus.WAIT_FIRST_AUDIT) {
            // The label lists whichever of the project principal, the drawing holder and the
            // dealer still have UN_AUDIT.
            result = specialFirstHandleOne(shopinfoview);
            if (user != null && privileges != null) {
                // The drawing-holder privilege is tested first. The principal path needs the
                // principal privilege, a pending principal status and the user's openid equal to
                // the shop's principal id.
                if (privileges.contains("develop.wf.wf.drawingHolder.checkDesignDraft") && AuditStatus.UN_AUDIT.equals(shopinfoview.getTzfzr())) {
                    cheakOrAudit = false;
                } else if (privileges.contains("develop.wf.wf.developmentManager.developProjectPrincipal") && AuditStatus.UN_AUDIT.equals(shopinfoview.getWfxmjl()) && user.getOpenid().equals(shopinfoview.getPrincipalid())) {
                    cheakOrAudit = false;
                }
            }
        } else if (shopinfoview.getDesignstate() == DesignStatus.WAIT_SECOND_AUDIT) {
            result = specialHandleTwo(shopinfoview);
            if (privileges != null) {
                String neededAuth = "develop.wf.wf.manager.checkDesignDraft,develop.wf.customerservice.manager.checkDesignDraft";
                // Trims each privilege and keeps it if it occurs as a substring of the
                // comma-joined string of needed codes. The loop below then tests the specific
                // codes. parallelStream still collects in encounter order.
                List<String> owns = privileges.parallelStream()
                        .map(e -> e.trim())
                        .filter(neededAuth.trim()::contains)
                        .collect(Collectors.toList());
                for (String power : owns) {
                    // For example, a user holding the network manager code while wfjl is UN_AUDIT
                    // is cleared. The loop stops at the first code that matches a pending role.
                    if (power.contains("develop.wf.wf.manager.checkDesignDraft") && AuditStatus.UN_AUDIT.equals(shopinfoview.getWfjl())) {
                        cheakOrAudit = false;
                        break;
                    } else if (power.contains("develop.wf.customerservice.manager.checkDesignDraft") && AuditStatus.UN_AUDIT.equals(shopinfoview.getShjl())) {
                        cheakOrAudit = false;
                        break;
                    }
                }
            }
        } else if (shopinfoview.getDesignstate() == DesignStatus.WAIT_THIRD_ADDIT) {
            result = specialHandleThree(shopinfoview);
            if (privileges != null) {
                String neededAuth = "develop.wf.wf.chief.checkDesignDraft,develop.wf.customerservice.chief.checkDesignDraft";
                List<String> owns = privileges.parallelStream()
                        .map(e -> e.trim())
                        .filter(neededAuth.trim()::contains)
                        .collect(Collectors.toList());
                for (String power : owns) {
                    if (power.contains("develop.wf.wf.chief.checkDesignDraft") && AuditStatus.UN_AUDIT.equals(shopinfoview.getWfzj())) {
                        cheakOrAudit = false;
                        break;
                    } else if (power.contains("develop.wf.customerservice.chief.checkDesignDraft") && AuditStatus.UN_AUDIT.equals(shopinfoview.getShzj())) {
                        cheakOrAudit = false;
                        break;
                    }
                }
            }
        } else if (shopinfoview.getDesignstate() == DesignStatus.WAIT_VICE_PRESIDENT_AUDIT) {
            result = "分管副总";
            // The vice-president and president states test a single privilege code and do not look
            // at the user.
            if (privileges != null && privileges.contains("develop.wf.vicepresident.checkDesignDraft")) {
                cheakOrAudit = false;
            }
        } else if (shopinfoview.getDesignstate() == DesignStatus.WAIT_PRESIDENT_AUDIT) {
            result = "领克总经理";
            if (privileges != null && privileges.contains("develop.wf.president.checkDesignDraft")) {
                cheakOrAudit = false;
            }
        } else {
            // Design states not listed above are attributed to the third-party design company.
            result = "三方设计管理公司";
        }
        shopinfoview.setShowCheck(cheakOrAudit);
        if (shopinfoview.getShowCheck().equals(false)) {
            shopsReturn.add(shopinfoview);
        }
        return result;
    }

    private String handleFinalDraftFlow(Shopinfoview shopinfoview, User user, List<String> privileges, List<Shopinfoview> shopsReturn) {


        Boolean cheakOrAudit = true;
        String result;
        if (shopinfoview.getDesignstate() == DesignStatus.WAIT_FINAL_SUBMIT_DRAFT) {
            result = "三方设计管理公司";

        } else if (shopinfoview.getDesignstate() == DesignStatus.WAIT_FINAL_HUGE_FIRST_AUDIT) {
            // Four possible roles are pending at the first final-draft audit, which includes the
            // after-sales drawing holder.
            result = specialHandleOne(shopinfoview);
            if (user != null && privileges != null) {
                String neededAuth = "develop.wf.wf.drawingHolder.checkFinalDesignDraft,develop.wf.customerservice.drawingHolder.checkFinalDesignDraft";
                List<String> owns = privileges.parallelStream()
                        .map(e -> e.trim())
                        .filter(neededAuth.trim()::contains)
                        .collect(Collectors.toList());
                // If the user owns any drawing-holder code, only those codes are checked. The
                // principal path is tried only when the user holds none of them.
                if (owns.size() > 0) {

                    for (String power : owns) {
                        if (power.contains("develop.wf.wf.drawingHolder.checkFinalDesignDraft") && AuditStatus.UN_AUDIT.equals(shopinfoview.getTzfzr())) {
                            cheakOrAudit = false;
                            break;
                        } else if (power.contains("develop.wf.customerservice.drawingHolder.checkFinalDesignDraft") && AuditStatus.UN_AUDIT.equals(shopinfoview.getShtzfzr())) {
                            cheakOrAudit = false;
                            break;
                        }
                    }
                } else if (privileges.contains("develop.wf.wf.developmentManager.developProjectPrincipal") && AuditStatus.UN_AUDIT.equals(shopinfoview.getWfxmjl()) && user.getOpenid().equals(shopinfoview.getPrincipalid())) {
                    cheakOrAudit = false;
                }
            }
        } else if (shopinfoview.getDesignstate() == DesignStatus.WAIT_FINAL_HUGE_SECOND_AUDIT) {
            result = specialHandleTwo(shopinfoview);
            if (privileges != null) {
                String neededAuth = "develop.wf.wf.manager.checkFinalDesignDraft,develop.wf.customerservice.manager.checkFinalDesignDraft";
                List<String> owns = privileges.parallelStream()
                        .map(e -> e.trim())
                        .filter(neededAuth.trim()::contains)
                        .collect(Collectors.toList());
                for (String power : owns) {
                    if (power.contains("develop.wf.wf.manager.checkFinalDesignDraft") && AuditStatus.UN_AUDIT.equals(shopinfoview.getWfjl())) {
                        cheakOrAudit = false;
                        break;
                    } else if (power.contains("develop.wf.customerservice.manager.checkFinalDesignDraft") && AuditStatus.UN_AUDIT.equals(shopinfoview.getShjl())) {
                        cheakOrAudit = false;
                        break;
                    }
                }
            }
        } else if (shopinfoview.getDesignstate() == DesignStatus.WAIT_FINAL_HUGE_THIRD_ADDIT) {
            result = specialHandleThree(shopinfoview);
            if (privileges != null) {
                String neededAuth = "develop.wf.wf.chief.checkFinalDesignDraft,develop.wf.customerservice.chief.checkFinalDesignDraft";
                List<String> owns = privileges.parallelStream()
                        .map(e -> e.trim())
                        .filter(neededAuth.trim()::contains)
                        .collect(Collectors.toList());
                for (String power : owns) {
                    if (power.contains("develop.wf.wf.chief.checkFinalDesignDraft") && AuditStatus.UN_AUDIT.equals(shopinfoview.getWfzj())) {
                        cheakOrAudit = false;
                        break;
                    } else if (power.contains("develop.wf.customerservice.chief.checkFinalDesignDraft") && AuditStatus.UN_AUDIT.equals(shopinfoview.getShzj())) {
                        cheakOrAudit = false;
                        break;
                    }
                }
            }
        } else if (shopinfoview.getDesignstate() == DesignStatus.WAIT_FINAL_HUGE_VICE_PRESIDENT_AUDIT) {
            result = "分管副总";
            if (privileges != null && privileges.contains("develop.wf.vicepresident.checkFinalDesignDraft")) {
                cheakOrAudit = false;
            }
        } else if (shopinfoview.getDesignstate() == DesignStatus.WAIT_FINAL_HUGE_PRESIDENT_AUDIT) {
            result = "领克总经理";
            if (privileges != null && privileges.contains("develop.wf.president.checkFinalDesignDraft")) {
                cheakOrAudit = false;
            }
        } else if (shopinfoview.getDesignstate() == DesignStatus.WATT_FINAL_FIRST_AUDIT) {

            List<String> list = new ArrayList<>();

            if (shopinfoview.getWfxmjl() == AuditStatus.UN_AUDIT) {
                list.add("建设项目负责人");
            }
            if (shopinfoview.getTzfzr() == AuditStatus.UN_AUDIT) {
                list.add("网发图纸负责人");
            }
            result = list.stream().collect(Collectors.joining(","));
            if (user != null && privileges != null) {
                if (privileges.contains("develop.wf.wf.drawingHolder.checkFinalDesignDraft") && AuditStatus.UN_AUDIT.equals(shopinfoview.getTzfzr())) {
                    cheakOrAudit = false;
                } else if (privileges.contains("develop.wf.wf.developmentManager.developProjectPrincipal") && AuditStatus.UN_AUDIT.equals(shopinfoview.getWfxmjl()) && user.getOpenid().equals(shopinfoview.getPrincipalid())) {
                    cheakOrAudit = false;
                }
            }
        } else if (shopinfoview.getDesignstate() == DesignStatus.WAIT_FINAL_PROJECT_CONSTRUCTION_MANAGER_AUDIT) {
            result = "网络建设经理";
            if (privileges != null && privileges.contains("develop.wf.wf.manager.checkFinalDesignDraft")) {
                cheakOrAudit = false;
            }
        } else if (shopinfoview.getDesignstate() == DesignStatus.WAIT_FINAL_WF_CHIEF_AUDIT) {
            result = "网发总监";
            if (privileges != null && privileges.contains("develop.wf.wf.chief.checkFinalDesignDraft")) {
                cheakOrAudit = false;
            }
        } else if (shopinfoview.getDesignstate() == DesignStatus.WAIT_FINAL_VICE_PRESIDENT_AUDIT) {
            result = "分管副总";
            if (privileges != null && privileges.contains("develop.wf.vicepresident.checkFinalDesignDraft")) {
                cheakOrAudit = false;
            }
        } else {
            // Final-design states that no branch matches are attributed to the project principal.
            result = "建设项目负责人";
        }
        shopinfoview.setShowCheck(cheakOrAudit);
        if (shopinfoview.getShowCheck().equals(false)) {
            shopsReturn.add(shopinfoview);
        }

        return result;
    }

    /**
     * A finished build always shows the network operations manager. This path never touches
     * showCheck or shopsReturn.
     */
    private String handleBuildShopFinishFlow() {
        return "网发运营经理";
    }

    /**
     * Builds the label for the first-draft audit in a fixed order. For example, with wfxmjl and
     * jxs still UN_AUDIT and tzfzr audited, the result is "建设项目负责人,经销商".
     */
    private String specialFirstHandleOne(Shopinfoview shopinfoview) {
        List<String> list = new ArrayList<>();
        if (shopinfoview.getWfxmjl() == AuditStatus.UN_AUDIT) {
            list.add("建设项目负责人");
        }
        if (shopinfoview.getTzfzr() == AuditStatus.UN_AUDIT) {
            list.add("网发图纸负责人");
        }
        if (shopinfoview.getJxs() == AuditStatus.UN_AUDIT) {
            list.add("经销商");
        }
        return list.stream().collect(Collectors.joining(","));
    }

    /**
     * Same as specialFirstHandleOne with the after-sales drawing holder added third. It is used
     * for the first audit of the final draft.
     */
    private String specialHandleOne(Shopinfoview shopinfoview) {
        List<String> list = new ArrayList<>();
        if (shopinfoview.getWfxmjl() == AuditStatus.UN_AUDIT) {
            list.add("建设项目负责人");
        }
        if (shopinfoview.getTzfzr() == AuditStatus.UN_AUDIT) {
            list.add("网发图纸负责人");
        }
        if (shopinfoview.getShtzfzr() == AuditStatus.UN_AUDIT) {
            list.add("售后图纸负责人");
        }
        if (shopinfoview.getJxs() == AuditStatus.UN_AUDIT) {
            list.add("经销商");
        }
        return list.stream().collect(Collectors.joining(","));
    }

    /**
     * Label for the second audit stage: the network and after-sales construction managers still
     * UN_AUDIT, in that order. It is an empty string when both are done.
     */
    private String specialHandleTwo(Shopinfoview shopinfoview) {
        List<String> list = new ArrayList<>();
        if (shopinfoview.getWfjl() == AuditStatus.UN_AUDIT) {
            list.add("网络建设经理");
        }
        if (shopinfoview.getShjl() == AuditStatus.UN_AUDIT) {
            list.add("售后建设经理");
        }
        return list.stream().collect(Collectors.joining(","));
    }

    /**
     * Label for the third audit stage: the network and after-sales chiefs still UN_AUDIT, in that
     * order.
     */
    private String specialHandleThree(Shopinfoview shopinfoview) {
        List<String> list = new ArrayList<>();
        if (shopinfoview.getWfzj() == AuditStatus.UN_AUDIT) {
            list.add("网发总监");
        }
        if (shopinfoview.getShzj() == AuditStatus.UN_AUDIT) {
            list.add("售后总监");
        }
        return list.stream().collect(Collectors.joining(","));
    }


    @Override
    public Long getOrgId(Integer shopId) {
        // Reads the shop through findOne and returns its org id.
        Shop shop = shopDao.findOne(shopId);

        return shop.getOrgId();
    }

    @Override
    public Boolean isFormal(Integer shopId) throws Exception {
        // A null shop id is rejected with an ErrorConstans message before any lookup.
        if (shopId == null) {
            throw new Exception(ErrorConstans.ERROE_02);
        }
        Shop shop = shopDao.findOne(shopId);
        // Returns the shop's stored formal flag as it is, which is a Boolean object.
        return shop.getIsformal();
    }

}
