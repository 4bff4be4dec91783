package com.midanor.dop.dealer.geely.service.helper;

import com.midanor.dop.dealer.geely.dao.IShopInfoViewDao;
import com.midanor.dop.dealer.geely.dao.helper.ICheckHistoryDao;
import com.midanor.dop.dealer.geely.enums.AuditStatus;
import com.midanor.dop.dealer.geely.enums.BuildShopStatus;
import com.midanor.dop.dealer.geely.enums.CheckStatus;
import com.midanor.dop.dealer.geely.enums.ErrorConstans;
import com.midanor.dop.dealer.geely.enums.MailConstants;
import com.midanor.dop.dealer.geely.exception.BusinessException;
import com.midanor.dop.dealer.geely.exception.GlobalAuthenticationException;
import com.midanor.dop.dealer.geely.filter.AuthorityFilter;
import com.midanor.dop.dealer.geely.model.Mail;
import com.midanor.dop.dealer.geely.model.Shop;
import com.midanor.dop.dealer.geely.model.Shopinfoview;
import com.midanor.dop.dealer.geely.model.helper.CheckHistory;
import com.midanor.dop.dealer.geely.model.users.User;
import com.midanor.dop.dealer.geely.service.IShopService;
import com.midanor.dop.dealer.geely.service.bridge.BridgeInfoService;
import com.midanor.dop.dealer.geely.service.mail.WfMailService;
import com.midanor.dop.dealer.geely.util.CommonUtil;
import com.midanor.dop.dealer.geely.util.EmailUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * Spring service registered under the bean name CheckHistoryService; its fields hold only injected
 * collaborators and a config flag, so all workflow state lives in CheckHistory rows and Shop
 * records, never in this object.
 */
@Service("CheckHistoryService")
public class CheckHistoryService implements ICheckHistoryService {
    /**
     * Stores the CheckHistory rows; every step method ends by passing its stamped object to save
     * and returning what save gives back, and the finders delegate here unchanged.
     */
    @Autowired
    ICheckHistoryDao iCheckHistoryDao;

    /**
     * Supplies the Shop by shop id, the agent view (contact name, company name, email,
     * checkstatus) and, in the two parallel audit steps, persists the modified Shop.
     */
    @Autowired
    IShopService iShopService;

    /**
     * Resolves recipient addresses from privilege keys and sends both the HTML mails and the SMS
     * messages used by every step.
     */
    @Resource
    IShopInfoService shopInfoService;

    @Value("${auth.switch}")
    Boolean authSwitch;

    /**
     * Returns the privilege strings held by an account; only projectManagerReport and
     * parallelPending use it, to decide which audit role the caller is acting in.
     */
    @Autowired
    BridgeInfoService bridgeInfoService;

    /**
     * Used only by projectManagerApplication and submitReport to read the shop view's principal id
     * and compare it with the logged-in user's openid.
     */
    @Autowired
    IShopInfoViewDao shopInfoViewDao;

    /**
     * Sends the extra stage notification in the later steps; each call sits in a try block that
     * turns any failure into BusinessException with the mail-error constant, before the history
     * row is saved.
     */
    @Autowired
    WfMailService wfMailService;

    /**
     * First step of the earlier chain: notifies holders of the submit privilege and stores the row
     * at step WAIT_SUBMIT_CHECK. No earlier state is checked, so calling it twice creates two
     * rows.
     */
    @Override
    public CheckHistory submitCheck(CheckHistory checkHistory) throws Exception {
        // The shop must exist. The plain Exception thrown here stops the call before any lookup of
        // recipients or any mail.
        Optional<Shop> shop = iShopService.getShopByShopIDOp(checkHistory.getShopid());
        if(! shop.isPresent()){
            throw new Exception("数据错误，shopid不存在，请检查参数");
        }
        Shop currentShop = shop.get();
        // The agent view is unwrapped with get(), so an empty Optional throws
        // NoSuchElementException. That happens after the shop check but before anything is sent.
        Shopinfoview agentInfo = iShopService.getAgentInfo(checkHistory.getShopid()).get();
        String name = agentInfo.getLinkman();

        CommonUtil.printLog(name+" ("+checkHistory.getShopid()+")", "验收申请", "提交验收申请", "saveFileCheck()", "fileurl,shopid","SHOPID");

        List<String> emails = new ArrayList<>();
        // Recipients are everyone holding this single privilege key; the returned list is added to
        // on the next line, so it has to be mutable.
        emails = shopInfoService.getCountPrivilege(Arrays.asList(
                "wangfa.agent.submitCheckApplication"
        ));

        // A fixed notification address is appended, so the mail has at least one recipient even
        // when no account holds the privilege.
        emails.add("notify@mail.example");

        shopInfoService.sendMail(
                new Mail(
                        EmailUtil.template("${type}:${name}-${moduleName}-${actionName},请查收！", "经销商", name, "验收申请", "提交验收申请"),
                        "验收申请",
                        EmailUtil.template("<i>${type}</i>：${name} 已经进入${moduleName}模块<b>${actionName}</b>流程", "经销商", name, "验收申请", "提交验收申请"),
                        emails
                )
        );

        // createat and step are set only after the mail call. If sendMail throws, no history row
        // is written.
        checkHistory.setCreateat(new Date());
        checkHistory.setStep(CheckStatus.WAIT_SUBMIT_CHECK);
        return iCheckHistoryDao.save(checkHistory);
    }

    /**
     * Records the confirm decision at step WAIT_CONFIRM_CHECK. The subject is the same for both
     * outcomes; the body differs only in the result word, and a rejection also copies the agent.
     */
    @Override
    public CheckHistory confirmCheck(CheckHistory checkHistory) throws Exception {
        Optional<Shop> shop = iShopService.getShopByShopIDOp(checkHistory.getShopid());
        if(! shop.isPresent()){
            throw new Exception("数据错误，shopid不存在，请检查参数");
        }
        Shop currentShop = shop.get();
        Shopinfoview agentInfo = iShopService.getAgentInfo(checkHistory.getShopid()).get();
        String name = agentInfo.getLinkman();
        // The agent's address is read up front but used only in the rejection branch.
        String agentEmail = agentInfo.getEmail();

        List<String> emails = new ArrayList<>();
        emails = shopInfoService.getCountPrivilege(Arrays.asList(
                "wangfa.designer.confirmCheckApplication"
        ));


        emails.add("notify@mail.example");
        // Boolean.TRUE.equals treats a null isverify as a rejection. For example, a request with
        // isverify omitted takes the else branch and mails the agent.
        if(Boolean.TRUE.equals(checkHistory.getIsverify())){
            CommonUtil.printLog(name+" ("+checkHistory.getShopid()+")", "验收申请", "确认验收", "confirmCheck()", "isverify,shopid,comment","审核通过");
            shopInfoService.sendMail(
                    new Mail(
                            EmailUtil.template("${type}:${name}-${moduleName}-${actionName},请查收！", "经销商", name, "验收申请", "确认验收"),
                            "验收申请",
                            EmailUtil.template("<i>${type}</i>：${name} 已经进入${moduleName}模块<b>${actionName}</b>流程;<br>审核结果为:<b>${result}</b>;<br>审核意见为:<b>${comment}</b>", "经销商", name, "验收申请", "确认验收", "通过", escapeHtml(""+checkHistory.getComment())),
                            emails
                    )
            );
        }else{
            // Only a rejection copies the agent's own address, so the dealer hears about failures
            // but not about approvals at this step.
            emails.add(agentEmail);
            CommonUtil.printLog(name+" ("+checkHistory.getShopid()+")", "验收申请", "确认验收", "confirmCheck()", "isverify,shopid,comment","审核不通过");
            shopInfoService.sendMail(
                    new Mail(
                            EmailUtil.template("${type}:${name}-${moduleName}-${actionName},请查收！", "经销商", name, "验收申请", "确认验收"),
                            "验收申请",
                            EmailUtil.template("<i>${type}</i>：${name} 已经进入${moduleName}模块<b>${actionName}</b>流程;<br>审核结果为:<b>${result}</b>;<br>审核意见为:<b>${comment}</b>", "经销商", name, "验收申请", "确认验收", "不通过", escapeHtml(""+checkHistory.getComment())),
                            emails
                    )
            );
        }

        checkHistory.setCreateat(new Date());
        checkHistory.setStep(CheckStatus.WAIT_CONFIRM_CHECK);
        return iCheckHistoryDao.save(checkHistory);
    }

    /**
     * Records the scheduled inspection at step WAIT_ARRANGE_CHECK and mails the time and inspector
     * to holders of the assignment privilege.
     */
    @Override
    public CheckHistory arrangeCheck(CheckHistory checkHistory) throws Exception {
        Optional<Shop> shop = iShopService.getShopByShopIDOp(checkHistory.getShopid());
        if(! shop.isPresent()){
            throw new Exception("数据错误，shopid不存在，请检查参数");
        }
        Shop currentShop = shop.get();
        Shopinfoview agentInfo = iShopService.getAgentInfo(checkHistory.getShopid()).get();
        String name = agentInfo.getLinkman();

        List<String> emails = new ArrayList<>();
        emails = shopInfoService.getCountPrivilege(Arrays.asList(
                "wangfa.wf.developmentManager.assignCheck"
        ));

        emails.add("notify@mail.example");

        CommonUtil.printLog(name+" ("+checkHistory.getShopid()+")", "验收申请", "安排验收", "arrangeCheck()", "checktime,shopid,human","SHOPID");
        shopInfoService.sendMail(
                new Mail(
                        EmailUtil.template("${type}:${name}-${moduleName}-${actionName},请查收！", "经销商", name, "验收申请", "安排验收"),
                        "验收申请",
                        "经销商:"+name+",已经在验收申请模块做了确认验收操作;<br>安排验收时间是:<b>"+escapeHtml(""+checkHistory.getChecktime())+"</b>;<br>验收人:<b>"+escapeHtml(""+checkHistory.getHuman())+"</b>。<br>",
                        emails
                )
        );


        checkHistory.setCreateat(new Date());
        checkHistory.setStep(CheckStatus.WAIT_ARRANGE_CHECK);
        return iCheckHistoryDao.save(checkHistory);
    }

    /**
     * Records the uploaded inspection report outcome at step WAIT_SUBMIT_CHECK_REPORT. Recipients
     * and the agent-on-rejection rule match confirmCheck.
     */
    @Override
    public CheckHistory uploadReport(CheckHistory checkHistory) throws Exception {
        Optional<Shop> shop = iShopService.getShopByShopIDOp(checkHistory.getShopid());
        if(! shop.isPresent()){
            throw new Exception("数据错误，shopid不存在，请检查参数");
        }
        Shop currentShop = shop.get();
        Shopinfoview agentInfo = iShopService.getAgentInfo(checkHistory.getShopid()).get();
        String name = agentInfo.getLinkman();
        String agentEmail = agentInfo.getEmail();

        List<String> emails = new ArrayList<>();
        emails = shopInfoService.getCountPrivilege(Arrays.asList(
                "wangfa.wf.developmentManager.submitCheckReport"
        ));

        emails.add("notify@mail.example");
        // isverify is unboxed directly here, so it must be non-null; unlike confirmCheck, a
        // missing value throws instead of counting as a rejection.
        if(checkHistory.getIsverify()){
            CommonUtil.printLog(name+" ("+checkHistory.getShopid()+" )", "验收申请", "上传验收报告", "uploadReport()", "fileurl,shopid,isverify","审核通过");
            shopInfoService.sendMail(
                    new Mail(
                            EmailUtil.template("${type}:${name}-${moduleName}-${actionName},请查收！", "经销商", name, "验收申请", "上传验收报告"),
                            "验收申请",
                            EmailUtil.template("<i>${type}</i>：${name} 已经进入${moduleName}模块<b>${actionName}</b>流程;<br>审核结果为:<b>${result}</b>;<br>审核意见为:<b>${comment}</b>", "经销商", name, "验收申请", "上传验收报告", "通过", escapeHtml(""+checkHistory.getComment())),
                            emails
                    )
            );
        }else{
            CommonUtil.printLog(name+" ("+checkHistory.getShopid()+" )", "验收申请", "上传验收报告", "uploadReport()", "fileurl,shopid,isverify","审核不通过");
            // The agent is copied only on rejection, after the log line and before the mail is
            // built.
            emails.add(agentEmail);
            shopInfoService.sendMail(
                    new Mail(
                            EmailUtil.template("${type}:${name}-${moduleName}-${actionName},请查收！", "经销商", name, "验收申请", "上传验收报告"),
                            "验收申请",
                            EmailUtil.template("<i>${type}</i>：${name} 已经进入${moduleName}模块<b>${actionName}</b>流程;<br>审核结果为:<b>${result}</b>;<br>审核意见为:<b>${comment}</b>", "经销商", name, "验收申请", "上传验收报告", "不通过", escapeHtml(""+checkHistory.getComment())),
                            emails
                    )
            );
        }


        checkHistory.setCreateat(new Date());
        checkHistory.setStep(CheckStatus.WAIT_SUBMIT_CHECK_REPORT);
        return iCheckHistoryDao.save(checkHistory);
    }

    /**
     * Records the chief's decision at step WAIT_LEADER_CHECK. In this mail the comment placeholder
     * carries a link to fileurl instead of the free-text comment.
     */
    @Override
    public CheckHistory leadershipApproval(CheckHistory checkHistory) throws Exception {
        Optional<Shop> shop = iShopService.getShopByShopIDOp(checkHistory.getShopid());
        if(! shop.isPresent()){
            throw new Exception("数据错误，shopid不存在，请检查参数");
        }
        Shop currentShop = shop.get();
        Shopinfoview agentInfo = iShopService.getAgentInfo(checkHistory.getShopid()).get();
        String name = agentInfo.getLinkman();
        String agentEmail = agentInfo.getEmail();

        List<String> emails = new ArrayList<>();
        emails = shopInfoService.getCountPrivilege(Arrays.asList(
                "wangfa.wf.chief.examineCheck"
        ));


        emails.add("notify@mail.example");

        // Precondition: isverify must be non-null because it is unboxed.
        if(checkHistory.getIsverify()){
            CommonUtil.printLog(name+" ("+checkHistory.getShopid()+" )", "验收申请", "领导审批", "leadershipApproval()", "fileurl,shopid,isverify","审核通过");
            shopInfoService.sendMail(
                    new Mail(
                            EmailUtil.template("${type}:${name}-${moduleName}-${actionName},请查收！", "经销商", name, "验收申请", "领导审批"),
                            "验收申请",
                            EmailUtil.template("<i>${type}</i>：${name} 已经进入${moduleName}模块<b>${actionName}</b>流程;<br>审核结果为:<b>${result}</b>;<br>审核意见为:<b>${comment}</b>", "经销商", name, "验收申请", "领导审批", "通过",
                                    "<a href=\""+escapeHtml(""+checkHistory.getFileurl())+"\" >"+escapeHtml(""+checkHistory.getFileurl())+"</a>"),
                            emails
                    )
            );
        } else{
            CommonUtil.printLog(name+" ("+checkHistory.getShopid()+" )", "验收申请", "领导审批", "leadershipApproval()", "fileurl,shopid,isverify","审核不通过");
            emails.add(agentEmail);
            shopInfoService.sendMail(
                    new Mail(
                            EmailUtil.template("${type}:${name}-${moduleName}-${actionName},请查收！", "经销商", name, "验收申请", "领导审批"),
                            "验收申请",
                            EmailUtil.template("<i>${type}</i>：${name} 已经进入${moduleName}模块<b>${actionName}</b>流程;<br>审核结果为:<b>${result}</b>;<br>审核意见为:<b>${comment}</b>", "经销商", name, "验收申请", "领导审批", "不通过",
                                    "<a href=\""+escapeHtml(""+checkHistory.getFileurl())+"\" >"+escapeHtml(""+checkHistory.getFileurl())+"</a>"),
                            emails
                    )
            );
        }

        checkHistory.setCreateat(new Date());
        checkHistory.setStep(CheckStatus.WAIT_LEADER_CHECK);
        return iCheckHistoryDao.save(checkHistory);
    }

    /**
     * Looks up one row by primary key; what is returned for an unknown id is up to the DAO.
     */
    @Override
    public CheckHistory findById(Integer id) {
        return iCheckHistoryDao.findOne(id);
    }

    /**
     * Returns every history row for the shop, across all steps.
     */
    @Override
    public List<CheckHistory> findAllCheckHistoryByShopId(Integer shopId) {
        return iCheckHistoryDao.findByShopid(shopId);
    }

    /**
     * Returns the shop's rows whose step is not in the given list. Despite the parameter name, any
     * list of step codes can be passed.
     */
    @Override
    public List<CheckHistory> findByShopidAndStepIsNotIn(Integer shopId, List<Integer> waitSubmitCheck) {
        return iCheckHistoryDao.findByShopidAndStepIsNotIn(shopId, waitSubmitCheck);
    }

    /**
     * The opposite filter: only the shop's rows whose step is in the given list.
     */
    @Override
    public List<CheckHistory> findByShopidAndStepIsIn(Integer shopId, List<Integer> waitSubmitCheck) {
        return iCheckHistoryDao.findByShopidAndStepIsIn(shopId, waitSubmitCheck);
    }

    /**
     * Opens the later chain at step SUBMIT_APPLICATION. It mails holders of the dealer submit
     * privilege, sends one SMS and records the logged-in user as checkname.
     */
    @Override
    public CheckHistory submitApplication(CheckHistory checkHistory) throws Exception {
        Optional<Shop> shop = iShopService.getShopByShopIDOp(checkHistory.getShopid());
        if(! shop.isPresent()){
            throw new Exception("数据错误，shopid不存在，请检查参数");
        }
        Shop currentShop = shop.get();
        Shopinfoview agentInfo = iShopService.getAgentInfo(checkHistory.getShopid()).get();
        // From here on the dealer is named by company name, not by the linkman used in the earlier
        // steps.
        String name = agentInfo.getCompanyname();

        CommonUtil.printLog(name+" ("+checkHistory.getShopid()+")", "验收申请", "提交完工检查申请", "saveFileCheck()", "fileurl,shopid","SHOPID");

        // The list is used as returned and nothing is added to it. There is no fixed notification
        // address in this step.
        List<String> emails = shopInfoService.getCountPrivilege(Arrays.asList(
                "develop.wf.dealer.submitDoneJob"
        ));

        shopInfoService.sendMail(
                new Mail(
                        EmailUtil.template("${type}:${name}-${moduleName}-${actionName},请查收！", "经销商", name, "验收申请", "提交完工检查申请"),
                        "验收申请",
                        EmailUtil.template("<i>${type}</i>:${name} 已经进入${moduleName}模块<b>${actionName}</b>流程.","经销商", name, "验收申请", "提交完工检查申请"),
                        emails
                )
        );

        // These entries are passed to sendSms together with a template code and a fixed number.
        // The same keys (userName, moduleName, actionName, deadline) recur in every later SMS, and
        // rejection SMSs add result and comment.
        Map<String, String> map = new HashMap<>();
        map.put("userName","三方设计管理公司");
        map.put("moduleName","验收申请");
        map.put("actionName","提交完工检查申请");
        map.put("deadline","3天内");
        shopInfoService.sendSms("SMS_43935025", "13000000000",map);

        checkHistory.setCreateat(new Date());
        // checkname comes from getCheckHuman, so it is empty when no user is logged in rather than
        // failing.
        checkHistory.setCheckname(getCheckHuman());
        checkHistory.setStep(CheckStatus.SUBMIT_APPLICATION);
        return iCheckHistoryDao.save(checkHistory);
    }

    /**
     * Records the design-management confirmation at step DESIGN_CHECK_APPLICATION. It sends one
     * mail whose result word depends on isverify, then one of two SMS templates, then the stage
     * mail, and finally saves the row.
     */
    @Override
    public CheckHistory designCheckApplication(CheckHistory checkHistory) throws Exception {
        Optional<Shop> shop = iShopService.getShopByShopIDOp(checkHistory.getShopid());
        if(! shop.isPresent()){
            throw new Exception("数据错误，shopid不存在，请检查参数");
        }
        Shop currentShop = shop.get();
        Shopinfoview agentInfo = iShopService.getAgentInfo(checkHistory.getShopid()).get();
        String name = agentInfo.getCompanyname();
        String agentEmail = agentInfo.getEmail();


        List<String> emails = new ArrayList<>();
        emails = shopInfoService.getCountPrivilege(Arrays.asList(
                "develop.wf.designer.confirmDoneJob"
        ));


        // Here the agent is always copied, whatever the outcome, unlike the other review steps,
        // which copy it only on rejection.
        emails.add(agentEmail);

        CommonUtil.printLog(name+" ("+checkHistory.getShopid()+")", "验收申请", "三方设计管理公司确认", "confirmCheck()", "isverify,shopid,comment","");
        shopInfoService.sendMail(
                new Mail(
                        EmailUtil.template("${type}:${name}-${moduleName}-${actionName},请查收！", "经销商", name, "验收申请", "三方设计管理公司确认"),
                        "验收申请",
                        EmailUtil.template("<i>${type}</i>:${name} 已经进入${moduleName}模块<b>${actionName}</b>流程;<br>审核结果为:<b>${result}</b>;<br>审核意见为:<b>${comment}</b>.","经销商", name, "验收申请", "三方设计管理公司确认",  (checkHistory.getIsverify()) ? "通过" : "不通过", escapeHtml(""+ checkHistory.getComment())),
                        emails
                )
        );

        // The outcome picks the SMS template; the rejection variant also passes result and the
        // comment.
        if(checkHistory.getIsverify()){
            Map<String, String> map = new HashMap<>();
            map.put("userName","网发");
            map.put("moduleName","验收申请");
            map.put("actionName","三方设计管理公司确认");
            map.put("deadline","3天内");
            shopInfoService.sendSms("SMS_43935025", "13000000000",map);
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("userName","网发");
            map.put("moduleName","验收申请");
            map.put("actionName","三方设计管理公司确认");
            map.put("result","不通过");
            // The comment goes into the SMS map as is, without escapeHtml. It is escaped only in
            // the HTML mail above.
            map.put("comment", checkHistory.getComment());
            map.put("deadline","3天内");
            shopInfoService.sendSms("SMS_43990002", "13000000000",map);
        }

        checkHistory.setCheckname(getCheckHuman());
        checkHistory.setCreateat(new Date());
        checkHistory.setStep(CheckStatus.DESIGN_CHECK_APPLICATION);

        // The stage mail runs after the row is stamped but before it is saved. A failure here
        // throws BusinessException and the row is never stored, although the mail and SMS above
        // have already been sent.
        try {
            wfMailService.sendJdMail(BuildShopStatus.FINAL_INSPECTION, CheckStatus.DESIGN_CHECK_APPLICATION, shop.get().getId(),
                    AuditStatus.PASSED, null, false, false,
                    checkHistory.getPostUrl(), checkHistory.getJxsUrl(), checkHistory.getDomain());
        } catch (Exception e) {
            throw new BusinessException(MailConstants.SEND_MAIL_ERROR);
        }
        return iCheckHistoryDao.save(checkHistory);
    }

    /**
     * Project-manager review of the completion application at step PROJECT_MANAGER_APPLICATION.
     * Only the user recorded as the shop's principal may call it.
     */
    @Override
    public CheckHistory projectManagerApplication(CheckHistory checkHistory) throws Exception {
        Optional<Shop> shop = iShopService.getShopByShopIDOp(checkHistory.getShopid());
        if(! shop.isPresent()){
            throw new Exception("数据错误，shopid不存在，请检查参数！");
        }
        // The logged-in user comes from AuthorityFilter.currentLoginUser; a null value stops the
        // call with a plain Exception.
        User u = AuthorityFilter.currentLoginUser.get();
        if(u == null){
            throw new Exception("用户不存在，请检查参数！");
        }
        // Authorisation is an exact match between the user's openid and the shop view's principal
        // id. The view lookup is unwrapped with get(), so a missing view throws
        // NoSuchElementException.
        if(!u.getOpenid().equals(shopInfoViewDao.findById(checkHistory.getShopid()).get().getPrincipalid())){
            throw new Exception("用户权限不足，该流程必须由某类用户审批！");
        }

        Shop currentShop = shop.get();
        Shopinfoview agentInfo = iShopService.getAgentInfo(checkHistory.getShopid()).get();
        String name = agentInfo.getCompanyname();
        String agentEmail = agentInfo.getEmail();

        // Recipients hold the development-manager check privilege. The list is added to only in
        // the rejection branch.
        List<String> emails = shopInfoService.getCountPrivilege(Arrays.asList(
                "develop.wf.wf.developmentManager.checkDoneJob"
        ));


        // Precondition: isverify must be non-null. Approval sends the plain SMS template, and
        // rejection adds the agent to the mail and sends the rejection template with the comment.
        if(checkHistory.getIsverify()){
            CommonUtil.printLog(name+" ("+checkHistory.getShopid()+")", "验收申请", "网发项目经理审核完工检查申请", "confirmCheck()", "isverify,shopid,comment","审核通过");
            shopInfoService.sendMail(
                    new Mail(
                            EmailUtil.template("${type}:${name}-${moduleName}-${actionName},请查收！", "经销商", name, "验收申请", "网发项目经理审核完工检查申请"),
                            "验收申请",
                            EmailUtil.template("<i>${type}</i>:${name} 已经进入${moduleName}模块<b>${actionName}</b>流程;<br>审核结果为:<b>${result}</b>;<br>审核意见为:<b>${comment}</b>.","经销商", name, "验收申请", "网发项目经理审核完工检查申请",
                                    "通过", escapeHtml(""+checkHistory.getComment())),
                            emails
                    )
            );

            Map<String, String> map = new HashMap<>();
            map.put("userName","网发");
            map.put("moduleName","验收申请");
            map.put("actionName","完工检查申请");
            map.put("deadline","3天内");
            shopInfoService.sendSms("SMS_43935025", "13000000000",map);
        } else {
            emails.add(agentEmail);
            CommonUtil.printLog(name+" ("+checkHistory.getShopid()+")", "验收申请", "网发项目经理审核完工检查申请", "confirmCheck()", "isverify,shopid,comment","审核不通过");
            shopInfoService.sendMail(
                    new Mail(
                            EmailUtil.template("${type}:${name}-${moduleName}-${actionName},请查收！", "经销商", name, "验收申请", "网发项目经理审核完工检查申请"),
                            "验收申请",
                            EmailUtil.template("<i>${type}</i>:${name} 已经进入${moduleName}模块<b>${actionName}</b>流程;<br>审核结果为:<b>${result}</b>;<br>审核意见为:<b>${comment}</b>.","经销商", name, "验收申请", "网发项目经理审核完工检查申请",
                                    "不通过", escapeHtml(""+checkHistory.getComment())),
                            emails
                    )
            );

            Map<String, String> map = new HashMap<>();
            map.put("userName","网发");
            map.put("moduleName","验收申请");
            map.put("actionName","完工检查申请");
            map.put("result","不通过");
            map.put("comment", checkHistory.getComment());
            map.put("deadline","3天内");
            shopInfoService.sendSms("SMS_43990002", "13000000000",map);
        }

        checkHistory.setCheckname(getCheckHuman());
        checkHistory.setCreateat(new Date());
        checkHistory.setStep(CheckStatus.PROJECT_MANAGER_APPLICATION);

        // The stage mail is sent before the save, just as in designCheckApplication, and failures
        // are wrapped the same way.
        try {
            wfMailService.sendJdMail(BuildShopStatus.FINAL_INSPECTION, CheckStatus.PROJECT_MANAGER_APPLICATION, shop.get().getId(),
                    AuditStatus.PASSED, null, false, false,
                    checkHistory.getPostUrl(), checkHistory.getJxsUrl(), checkHistory.getDomain());
        } catch (Exception e) {
            throw new BusinessException(MailConstants.SEND_MAIL_ERROR);
        }
        return iCheckHistoryDao.save(checkHistory);
    }

    /**
     * Records report submission at step SUBMIT_REPORT, with the same principal-only rule as
     * projectManagerApplication. No outcome flag is read, so there is one mail and one SMS.
     */
    @Override
    public CheckHistory submitReport(CheckHistory checkHistory) throws Exception {
        Optional<Shop> shop = iShopService.getShopByShopIDOp(checkHistory.getShopid());
        if(! shop.isPresent()){
            throw new Exception("数据错误，shopid不存在，请检查参数");
        }

        User u = AuthorityFilter.currentLoginUser.get();
        if(u == null){
            throw new Exception("用户不存在，请检查参数！");
        }
        if(!u.getOpenid().equals(shopInfoViewDao.findById(checkHistory.getShopid()).get().getPrincipalid())){
            throw new Exception("用户权限不足，该流程必须由某类用户审批！");
        }

        Shop currentShop = shop.get();
        Shopinfoview agentInfo = iShopService.getAgentInfo(checkHistory.getShopid()).get();
        String name = agentInfo.getCompanyname();

        CommonUtil.printLog(name + " (" + checkHistory.getShopid() + ")", "验收申请", "提交验收报告", "saveFileCheck()", "fileurl,shopid", "SHOPID");

        // This is the same privilege key as projectManagerApplication, so the same development
        // managers receive the submission.
        List<String> emails = shopInfoService.getCountPrivilege(Arrays.asList(
                "develop.wf.wf.developmentManager.checkDoneJob"
        ));

        shopInfoService.sendMail(
                new Mail(
                        EmailUtil.template("${type}:${name}-${moduleName}-${actionName},请查收！", "经销商", name, "验收申请", "提交验收报告"),
                        "验收申请",
                        EmailUtil.template("<i>${type}</i>:${name} 已经进入${moduleName}模块<b>${actionName}</b>流程.","经销商", name, "验收申请", "提交验收报告"),
                        emails
                )
        );

        Map<String, String> map = new HashMap<>();
        map.put("userName","网发");
        map.put("moduleName","验收申请");
        map.put("actionName","提交验收报告");
        map.put("deadline","3天内");
        shopInfoService.sendSms("SMS_43935025", "13000000000", map);

        checkHistory.setCheckname(getCheckHuman());
        checkHistory.setCreateat(new Date());
        checkHistory.setStep(CheckStatus.SUBMIT_REPORT);

        try {
            // Unlike the two previous stage mails, this one passes BuildShopStatus.INSPECT instead
            // of FINAL_INSPECTION.
            wfMailService.sendJdMail(BuildShopStatus.INSPECT, CheckStatus.SUBMIT_REPORT, shop.get().getId(),
                    AuditStatus.PASSED, null, false, false,
                    checkHistory.getPostUrl(), checkHistory.getJxsUrl(), checkHistory.getDomain());
        } catch (Exception e) {
            throw new BusinessException(MailConstants.SEND_MAIL_ERROR);
        }
        return iCheckHistoryDao.save(checkHistory);
    }

    /**
     * Parallel review by two manager roles, each recorded in its own status field on the Shop.
     * Each role may audit once while its field is UN_AUDIT; a rejection by either resets both, and
     * isAllPass is passed to the stage mail.
     */
    @Override
    public CheckHistory projectManagerReport(CheckHistory checkHistory) throws Exception {
        Boolean isAllPass = false;

        User user = AuthorityFilter.currentLoginUser.get();
        Optional<Shop> shop = iShopService.getShopByShopIDOp(checkHistory.getShopid());
        // The shop lookup happens before the login check, so a bad shopid is reported even for a
        // caller who is not logged in.
        Shop currentShop = shop.orElseThrow(() -> new Exception("数据错误，shopid不存在，请检查参数"));
        if(user == null){
            throw new BusinessException("未登录");
        }
        String neededAuth = "develop.wf.wf.manager.checkDoneJob,develop.wf.AfterSalesManager.checkJob";
        List<String> privileges = bridgeInfoService.getPrivilegesByAccount(user.getOpenid());
        // Each privilege is trimmed and kept only if it equals one of the two comma-separated
        // entries exactly. Collecting from the parallel stream keeps the order of the original
        // list, which decides which role the loop below tries first.
        List<String> owns = privileges.parallelStream().map(e->e.trim()).filter(Arrays.asList(neededAuth.split(","))::contains).collect(Collectors.toList());
        if(owns.size() <= 0){
            throw new GlobalAuthenticationException("权限不足");
        }
        // A null isverify counts as a rejection here, and the normalised value is written back to
        // the row later.
        boolean flag = checkHistory.getIsverify() == null ? false : checkHistory.getIsverify();
        Integer auditStatus = flag ? AuditStatus.PASSED : AuditStatus.REJECTED;
        // The call is accepted only while the agent view's checkstatus is SUBMIT_REPORT or
        // PROJECT_MANAGER_REPORT. Any other status goes to the final else and throws.
        if(Arrays.asList(CheckStatus.SUBMIT_REPORT, CheckStatus.PROJECT_MANAGER_REPORT).contains(iShopService.getAgentInfo(checkHistory.getShopid()).get().getCheckstatus())){
            currentShop.setUpdateat(new Date());
            // With exactly one matching privilege, the caller audits as that role or is refused if
            // that role has already audited. A second call by the same manager therefore throws
            // instead of overwriting.
            if(owns.size() == 1){
                String power = owns.get(0);
                if(power.contains("develop.wf.wf.manager.checkDoneJob")){
                    if(currentShop.getManagerwfstatus().equals(AuditStatus.UN_AUDIT)){
                        currentShop.setManagerwfstatus(auditStatus);
                        checkHistory.setCheckname("网发经理");
                    }else{
                        throw new BusinessException("网发经理已经提交了审核信息，请勿重复提交！");
                    }
                }else if(power.contains("develop.wf.AfterSalesManager.checkJob")){
                    if(currentShop.getManagercustomerstatus().equals(AuditStatus.UN_AUDIT)){
                        currentShop.setManagercustomerstatus(auditStatus);
                        checkHistory.setCheckname("售后经理");
                    }else{
                        throw new BusinessException("售后经理已经提交了审核信息，请勿重复提交！");
                    }
                }
            }else{
                // With several roles, audit with the first one that has not audited yet
                AtomicInteger count = new AtomicInteger(0);
                // Example: a user holding both roles where the first role's field is already set
                // and the second's is UN_AUDIT. The first iteration skips, and the second sets the
                // aftersales field and breaks, so one call records one role.
                for (String power :
                        owns) {
                    if(power.contains("develop.wf.wf.manager.checkDoneJob")){
                        if(currentShop.getManagerwfstatus().equals(AuditStatus.UN_AUDIT)){
                            currentShop.setManagerwfstatus(auditStatus);
                            checkHistory.setCheckname("网发经理");
                            count.incrementAndGet();
                            break;
                        }
                    }else if(power.contains("develop.wf.AfterSalesManager.checkJob")){
                        if(currentShop.getManagercustomerstatus().equals(AuditStatus.UN_AUDIT)){
                            currentShop.setManagercustomerstatus(auditStatus);
                            checkHistory.setCheckname("售后经理");
                            count.incrementAndGet();
                            break;
                        }
                    }
                }
                // count stays 0 only when every role the caller holds has already been recorded.
                // That case throws before anything is saved or sent.
                if(count.get() == 0){
                    throw new BusinessException("您所拥有的所有审核权限都已经审核完成，请勿重复审核。");
                }
            }


            // A rejection clears both manager fields and moves the shop to REJECT_INSPECT, so both
            // managers must audit again, including the one who had already approved.
            if(!flag){
                currentShop.setManagerwfstatus(AuditStatus.UN_AUDIT);
                currentShop.setManagercustomerstatus(AuditStatus.UN_AUDIT);
                currentShop.setStatus(BuildShopStatus.REJECT_INSPECT);
            }else{
                // isAllPass needs the product of the two statuses to be exactly 1. For example, 1
                // and 1 give 1, while 1 and 0 give 0. The two fields are unboxed, so both must be
                // non-null.
                if(currentShop.getManagerwfstatus() * currentShop.getManagercustomerstatus() == 1){
                    isAllPass = true;
                }
            }

            //更改审核驳回负责人的姓名
            currentShop.setCheckrejectedhuman(user.getName());

            // The Shop is saved before any SMS, mail or history save. The catch prints the stack
            // trace and rethrows the same exception.
            try {
                iShopService.save(currentShop);
            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            }

            // The agent view is read again after the Shop save, and its company name and email are
            // used for the notifications.
            Shopinfoview agentInfo = iShopService.getAgentInfo(checkHistory.getShopid()).get();
            String name = agentInfo.getCompanyname();
            String agentEmail = agentInfo.getEmail();

            List<String> emails = new ArrayList<>();
            // Holders of either manager privilege receive the mail, whichever of the two roles
            // acted.
            emails = shopInfoService.getCountPrivilege(Arrays.asList(
                    "develop.wf.wf.manager.checkDoneJob", "develop.wf.AfterSalesManager.checkJob"
            ));

            if(!flag) {

                Map<String, String> map = new HashMap<>();
                map.put("userName","网发");
                map.put("moduleName","验收申请");
                map.put("actionName","审核验收报告");
                map.put("result","不通过");
                map.put("comment", checkHistory.getComment());
                map.put("deadline","3天内");
                shopInfoService.sendSms("SMS_43990002", "13000000000",map);

            } else {

                Map<String, String> map = new HashMap<>();
                map.put("userName","网发");
                map.put("moduleName","验收申请");
                map.put("actionName","审核验收报告");
                map.put("deadline","3天内");
                shopInfoService.sendSms("SMS_43935025", "13000000000",map);

            }

            if(flag){
                CommonUtil.printLog(name+" ("+checkHistory.getShopid()+")", "验收申请", "审核验收报告", "confirmCheck()", "isverify,shopid,comment","审核通过");
                shopInfoService.sendMail(
                        new Mail(
                                EmailUtil.template("${type}:${name}-${moduleName}-${actionName},请查收！", "经销商", name, "验收申请", "审核验收报告"),
                                "验收申请",
                                EmailUtil.template("<i>${type}</i>:${name} 已经进入${moduleName}模块<b>${actionName}</b>流程;<br>审核结果为:<b>${result}</b>;<br>审核意见为:<b>${comment}</b>.","经销商", name, "验收申请", "网发总监审核验收报告",
                                        "通过", escapeHtml(""+checkHistory.getComment())),
                                emails
                        )
                );
            }else{
                emails.add(agentEmail);
                CommonUtil.printLog(name+" ("+checkHistory.getShopid()+")", "验收申请", "审核验收报告", "confirmCheck()", "isverify,shopid,comment","审核不通过");
                shopInfoService.sendMail(
                        new Mail(
                                EmailUtil.template("${type}:${name}-${moduleName}-${actionName},请查收！", "经销商", name, "验收申请", "审核验收报告"),
                                "验收申请",
                                EmailUtil.template("<i>${type}</i>:${name} 已经进入${moduleName}模块<b>${actionName}</b>流程;<br>审核结果为:<b>${result}</b>;<br>审核意见为:<b>${comment}</b>.","经销商", name, "验收申请", "网发总监审核验收报告",
                                        "不通过", escapeHtml(""+checkHistory.getComment())),
                                emails
                        )
                );
            }

            // The role label set on checkname above is replaced here by the logged-in user's name
            // before the row is saved.
            checkHistory.setCheckname(getCheckHuman());
            // Writing flag back means a request that left isverify null is stored as false,
            // matching the rejection it was treated as.
            checkHistory.setIsverify(flag);
            checkHistory.setCreateat(new Date());
            checkHistory.setStep(CheckStatus.PROJECT_MANAGER_REPORT);

            try {
                // Unlike the earlier stage mails, this one passes the real audit status and
                // isAllPass, so the second approving manager's call is the one that reports
                // isAllPass true.
                wfMailService.sendJdMail(BuildShopStatus.INSPECT, CheckStatus.PROJECT_MANAGER_REPORT, shop.get().getId(),
                        auditStatus, isAllPass, false, false,
                        checkHistory.getPostUrl(), checkHistory.getJxsUrl(), checkHistory.getDomain());

            } catch (Exception e) {
                throw new BusinessException(MailConstants.SEND_MAIL_ERROR);
            }
            return iCheckHistoryDao.save(checkHistory);
        }else{
            // Reached when checkstatus is neither of the two accepted values. Nothing has been
            // changed at that point.
            throw new Exception("审核验收报告 流程已经完成 或者 未开始,请核实！");
        }
    }

    /**
     * 网络发展——总监
     * 售后——总监
     * */
    @Override
    public CheckHistory parallelPending(CheckHistory checkHistory) throws Exception {
        // Same parallel pattern as projectManagerReport, but for two chief roles while checkstatus
        // is NETWORK_MANAGER_REPORT. A rejection here clears the chief and the manager fields
        // alike.
        Boolean isAllPass = false;
        User user = AuthorityFilter.currentLoginUser.get();
        Optional<Shop> shop = iShopService.getShopByShopIDOp(checkHistory.getShopid());
        Shop currentShop = shop.orElseThrow(() -> new Exception("数据错误，shopid不存在，请检查参数"));
        if(user == null){
            throw new BusinessException("未登录");
        }
        String neededAuth = "develop.wf.wf.chief.checkDoneJob,develop.wf.customerservice.chief.checkDoneJob";
        List<String> privileges = bridgeInfoService.getPrivilegesByAccount(user.getOpenid());
        // The filter keeps a trimmed privilege if it occurs anywhere inside the joined string, not
        // only as a whole entry. The contains checks below then decide which chief role it stands
        // for.
        List<String> owns = privileges.parallelStream().map(e->e.trim()).filter(neededAuth.trim()::contains).collect(Collectors.toList());
        if(owns.size() <= 0){
            throw new GlobalAuthenticationException("权限不足");
        }
        boolean flag = checkHistory.getIsverify() == null ? false : checkHistory.getIsverify();
        Integer auditStatus = flag ? AuditStatus.PASSED : AuditStatus.REJECTED;

        // Only one status is accepted here, NETWORK_MANAGER_REPORT, unlike the two in
        // projectManagerReport.
        if(CheckStatus.NETWORK_MANAGER_REPORT.equals(iShopService.getAgentInfo(checkHistory.getShopid()).get().getCheckstatus())){
            currentShop.setUpdateat(new Date());
            // With a single matching privilege, the caller acts as that chief and is refused if
            // that chief's field is no longer UN_AUDIT.
            if(owns.size() == 1){
                String power = owns.get(0);
                if(power.contains("develop.wf.wf.chief.checkDoneJob")){
                    if(currentShop.getCheckwfchiefstatus() == AuditStatus.UN_AUDIT){
                        currentShop.setCheckwfchiefstatus(auditStatus);
                        checkHistory.setCheckname("网发总监");
                    }else{
                        throw new BusinessException("网发总监已经提交了审核信息，请勿重复提交！");
                    }
                }else if(power.contains("develop.wf.customerservice.chief.checkDoneJob")){
                    if(currentShop.getCheckcustomerchiefstatus() == AuditStatus.UN_AUDIT){
                        currentShop.setCheckcustomerchiefstatus(auditStatus);
                        checkHistory.setCheckname("售后总监");
                    }else {
                        throw new BusinessException("售后总监已经提交了审核信息，请勿重复提交！");
                    }
                }
            }else{
                // With several roles, audit with the first one that has not audited yet
                AtomicInteger count = new AtomicInteger(0);
                for (String power :
                        owns) {
                    if(power.contains("develop.wf.wf.chief.checkDoneJob")){
                        if(currentShop.getCheckwfchiefstatus() == AuditStatus.UN_AUDIT){
                            currentShop.setCheckwfchiefstatus(auditStatus);
                            checkHistory.setCheckname("网发总监");
                            count.incrementAndGet();
                            break;
                        }
                    }else if(power.contains("develop.wf.customerservice.chief.checkDoneJob")){
                        if(currentShop.getCheckcustomerchiefstatus() == AuditStatus.UN_AUDIT){
                            currentShop.setCheckcustomerchiefstatus(auditStatus);
                            checkHistory.setCheckname("售后总监");
                            count.incrementAndGet();
                            break;
                        }
                    }
                }
                // Thrown when every chief role the caller holds has already audited. The Shop is
                // left unsaved.
                if(count.get() == 0){
                    throw new BusinessException("您所拥有的所有审核权限都已经审核完成，请勿重复审核。");
                }
            }

            // A chief rejection resets all four audit fields, both chiefs and both managers, so
            // the manager review must be repeated before the chiefs can audit again.
            if(!flag){
                currentShop.setCheckwfchiefstatus(AuditStatus.UN_AUDIT);
                currentShop.setCheckcustomerchiefstatus(AuditStatus.UN_AUDIT);
                currentShop.setManagercustomerstatus(AuditStatus.UN_AUDIT);
                currentShop.setManagerwfstatus(AuditStatus.UN_AUDIT);
                currentShop.setStatus(BuildShopStatus.REJECT_INSPECT);
            }else{
                // isAllPass follows the same product-equals-1 rule as in projectManagerReport,
                // applied to the two chief fields.
                if(currentShop.getCheckcustomerchiefstatus() * currentShop.getCheckwfchiefstatus() == 1){
                    isAllPass = true;
                }
            }

            //更改审核驳回负责人的姓名
            currentShop.setCheckrejectedhuman(user.getName());

            // The Shop is persisted before the notifications, as in projectManagerReport.
            try {
                iShopService.save(currentShop);
            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            }

            Shopinfoview agentInfo = iShopService.getAgentInfo(checkHistory.getShopid()).get();
            String name = agentInfo.getCompanyname();
            String agentEmail = agentInfo.getEmail();

            List<String> emails = new ArrayList<>();
            // Holders of either chief privilege are mailed; on rejection the agent is added below.
            emails = shopInfoService.getCountPrivilege(Arrays.asList(
                    "develop.wf.wf.chief.checkDoneJob", "develop.wf.customerservice.chief.checkDoneJob"
            ));

            if(!flag) {

                Map<String, String> map = new HashMap<>();
                map.put("userName","网发");
                map.put("moduleName","验收申请");
                map.put("actionName","网发&售后总监审核");
                map.put("result","不通过");
                map.put("comment", checkHistory.getComment());
                map.put("deadline","3天内");
                shopInfoService.sendSms("SMS_43990002", "13000000000",map);

            } else {

                Map<String, String> map = new HashMap<>();
                map.put("userName","网发");
                map.put("moduleName","验收申请");
                map.put("actionName","网发&售后总监审核");
                map.put("deadline","3天内");
                shopInfoService.sendSms("SMS_43935025", "13000000000",map);

            }

            if(flag){
                CommonUtil.printLog(name+" ("+checkHistory.getShopid()+")", "验收申请", "网发总监审核验收报告", "confirmCheck()", "isverify,shopid,comment","审核通过");
                shopInfoService.sendMail(
                        new Mail(
                                EmailUtil.template("${type}:${name}-${moduleName}-${actionName},请查收！", "经销商", name, "验收申请", "网发总监审核验收报告"),
                                "验收申请",
                                EmailUtil.template("<i>${type}</i>:${name} 已经进入${moduleName}模块<b>${actionName}</b>流程;<br>审核结果为:<b>${result}</b>;<br>审核意见为:<b>${comment}</b>.","经销商", name, "验收申请", "网发总监审核验收报告",
                                        "通过", escapeHtml(""+checkHistory.getComment())),
                                emails
                        )
                );
            }else{
                emails.add(agentEmail);
                CommonUtil.printLog(name+" ("+checkHistory.getShopid()+")", "验收申请", "网发总监审核验收报告", "confirmCheck()", "isverify,shopid,comment","审核不通过");
                shopInfoService.sendMail(
                        new Mail(
                                EmailUtil.template("${type}:${name}-${moduleName}-${actionName},请查收！", "经销商", name, "验收申请", "网发总监审核验收报告"),
                                "验收申请",
                                EmailUtil.template("<i>${type}</i>:${name} 已经进入${moduleName}模块<b>${actionName}</b>流程;<br>审核结果为:<b>${result}</b>;<br>审核意见为:<b>${comment}</b>.","经销商", name, "验收申请", "网发总监审核验收报告",
                                        "不通过", escapeHtml(""+checkHistory.getComment())),
                                emails
                        )
                );
            }

            // As in projectManagerReport, checkname ends up as the logged-in user's name and
            // isverify is stored normalised.
            checkHistory.setCheckname(getCheckHuman());
            checkHistory.setIsverify(flag);
            checkHistory.setCreateat(new Date());
            checkHistory.setStep(CheckStatus.NETWORK_MANAGER_REPORT);

            try {
                // The real audit status and isAllPass are passed, so the stage mail reflects
                // whether both chiefs have now approved.
                wfMailService.sendJdMail(BuildShopStatus.INSPECT, CheckStatus.NETWORK_MANAGER_REPORT, shop.get().getId(),
                        auditStatus, isAllPass, false, false,
                        checkHistory.getPostUrl(), checkHistory.getJxsUrl(), checkHistory.getDomain());

            } catch (Exception e) {
                throw new BusinessException(MailConstants.SEND_MAIL_ERROR);
            }
            return iCheckHistoryDao.save(checkHistory);
        }else{
            throw new Exception("审核验收报告 流程已经完成 或者 未开始,请核实！");
        }
    }

    /**
     * Records the deputy's decision at step DEPUTY_MANAGER_REPORT. It mails a wide set of roles
     * and sends an SMS, but makes no stage-mail call and changes no Shop fields.
     */
    @Override
    public CheckHistory deputyManagerReport(CheckHistory checkHistory) throws Exception {
        Optional<Shop> shop = iShopService.getShopByShopIDOp(checkHistory.getShopid());
        if(! shop.isPresent()){
            throw new Exception("数据错误，shopid不存在，请检查参数");
        }
        Shop currentShop = shop.get();


        Shopinfoview agentInfo = iShopService.getAgentInfo(checkHistory.getShopid()).get();
        String name = agentInfo.getCompanyname();
        String agentEmail = agentInfo.getEmail();

        List<String> emails = new ArrayList<>();
        // Nine privilege keys cover every earlier participant, so approval and rejection both go
        // to the whole chain. Rejection adds the agent as well.
        emails = shopInfoService.getCountPrivilege(Arrays.asList(
                "develop.wf.dealer.submitDoneJob",
                "develop.wf.designer.confirmDoneJob",
                "develop.wf.wf.developmentManager.checkDoneJob",
                "develop.wf.wf.manager.checkDoneJob",
                "develop.wf.wf.chief.checkDoneJob",
                "develop.wf.sales.chief.checkDoneJob",
                "develop.wf.customerservice.chief.checkDoneJob",
                "develop.wf.vicepresident.checkDoneJob",
                "wangfa.wf.maintenanceBuildShopType"
        ));

        // Allows only one row per shop at this step. If one already exists, ERROE_01 is thrown
        // before any mail or SMS. Two concurrent calls can both pass this read.
        List<CheckHistory> oldCheckHistoryList = iCheckHistoryDao
                .findByShopidAndStep(checkHistory.getShopid(), CheckStatus.DEPUTY_MANAGER_REPORT);
        if (null != oldCheckHistoryList && oldCheckHistoryList.size() > 0) {
            throw new Exception(ErrorConstans.ERROE_01);
        }


        // isverify is unboxed and must be non-null.
        if(checkHistory.getIsverify()){
            CommonUtil.printLog(name+" ("+checkHistory.getShopid()+")", "验收申请", "分管副总审核验收报告", "confirmCheck()", "isverify,shopid,comment","审核通过");
            shopInfoService.sendMail(
                    new Mail(
                            EmailUtil.template("${type}:${name}-${moduleName}-${actionName},请查收！", "经销商", name, "验收申请", "分管副总审核验收报告"),
                            "验收申请",
                            EmailUtil.template("<i>${type}</i>:${name} 已经进入${moduleName}模块<b>${actionName}</b>流程;<br>审核结果为:<b>${result}</b>;<br>审核意见为:<b>${comment}</b>.","经销商", name, "验收申请", "分管副总审核验收报告",
                                    "通过", escapeHtml(""+checkHistory.getComment())),
                            emails
                    )
            );

            Map<String, String> map = new HashMap<>();
            map.put("userName","网发");
            map.put("moduleName","验收申请");
            map.put("actionName","分管副总审核验收报告");
            map.put("deadline","3天内");
            shopInfoService.sendSms("SMS_43935025", "13000000000",map);

        } else {
            emails.add(agentEmail);
            CommonUtil.printLog(name+" ("+checkHistory.getShopid()+")", "验收申请", "分管副总审核验收报告", "confirmCheck()", "isverify,shopid,comment","审核不通过");
            shopInfoService.sendMail(
                    new Mail(
                            EmailUtil.template("${type}:${name}-${moduleName}-${actionName},请查收！", "经销商", name, "验收申请", "分管副总审核验收报告"),
                            "验收申请",
                            EmailUtil.template("<i>${type}</i>:${name} 已经进入${moduleName}模块<b>${actionName}</b>流程;<br>审核结果为:<b>${result}</b>;<br>审核意见为:<b>${comment}</b>.","经销商", name, "验收申请", "分管副总审核验收报告",
                                    "不通过", escapeHtml(""+checkHistory.getComment())),
                            emails
                    )
            );

            Map<String, String> map = new HashMap<>();
            map.put("userName","网发");
            map.put("moduleName","验收申请");
            map.put("actionName","分管副总审核验收报告");
            map.put("result","不通过");
            map.put("comment", checkHistory.getComment());
            map.put("deadline","3天内");
            shopInfoService.sendSms("SMS_43990002", "13000000000",map);
        }

        // No sendJdMail call precedes this save, so the only failure points after the duplicate
        // check are the mail, the SMS and the save itself.
        checkHistory.setCheckname(getCheckHuman());
        checkHistory.setCreateat(new Date());
        checkHistory.setStep(CheckStatus.DEPUTY_MANAGER_REPORT);

        return iCheckHistoryDao.save(checkHistory);
    }

    /**
     * Executive counterpart of deputyManagerReport at step EXECUTIVE_MANAGER_REPORT, with the same
     * one-row-per-shop guard and the same outcome handling.
     */
    @Override
    public CheckHistory executiveManagerReport(CheckHistory checkHistory) throws Exception {
        Optional<Shop> shop = iShopService.getShopByShopIDOp(checkHistory.getShopid());
        if(! shop.isPresent()){
            throw new Exception("数据错误，shopid不存在，请检查参数");
        }
        Shop currentShop = shop.get();


        Shopinfoview agentInfo = iShopService.getAgentInfo(checkHistory.getShopid()).get();
        String name = agentInfo.getCompanyname();
        String agentEmail = agentInfo.getEmail();

        List<String> emails = new ArrayList<>();
        // This is the deputy's recipient list plus the president privilege, so ten keys in all.
        emails = shopInfoService.getCountPrivilege(Arrays.asList(
                "develop.wf.dealer.submitDoneJob",
                "develop.wf.designer.confirmDoneJob",
                "develop.wf.wf.developmentManager.checkDoneJob",
                "develop.wf.wf.manager.checkDoneJob",
                "develop.wf.wf.chief.checkDoneJob",
                "develop.wf.sales.chief.checkDoneJob",
                "develop.wf.customerservice.chief.checkDoneJob",
                "develop.wf.vicepresident.checkDoneJob",
                "develop.wf.president.checkDoneJob",
                "wangfa.wf.maintenanceBuildShopType"
        ));

        // The duplicate guard checks only EXECUTIVE_MANAGER_REPORT rows. It does not require a
        // deputy row to exist first.
        List<CheckHistory> oldCheckHistoryList = iCheckHistoryDao
                .findByShopidAndStep(checkHistory.getShopid(), CheckStatus.EXECUTIVE_MANAGER_REPORT);
        if (null != oldCheckHistoryList && oldCheckHistoryList.size() > 0) {
            throw new Exception(ErrorConstans.ERROE_01);
        }

        // Precondition: isverify must be non-null because it is unboxed.
        if(checkHistory.getIsverify()){
            CommonUtil.printLog(name+" ("+checkHistory.getShopid()+")", "验收申请", "领克总经理审核验收报告", "confirmCheck()", "isverify,shopid,comment","审核通过");
            shopInfoService.sendMail(
                    new Mail(
                            EmailUtil.template("${type}:${name}-${moduleName}-${actionName},请查收！", "经销商", name, "验收申请", "领克总经理审核验收报告"),
                            "验收申请",
                            EmailUtil.template("<i>${type}</i>:${name} 已经进入${moduleName}模块<b>${actionName}</b>流程;<br>审核结果为:<b>${result}</b>;<br>审核意见为:<b>${comment}</b>.","经销商", name, "验收申请", "领克总经理审核验收报告",
                                    "通过", escapeHtml(""+checkHistory.getComment())),
                            emails
                    )
            );

            Map<String, String> map = new HashMap<>();
            map.put("userName","网发");
            map.put("moduleName","验收申请");
            map.put("actionName","领克总经理审核验收报告");
            map.put("deadline","3天内");
            shopInfoService.sendSms("SMS_43935025", "13000000000",map);

        } else {
            emails.add(agentEmail);
            CommonUtil.printLog(name+" ("+checkHistory.getShopid()+")", "验收申请", "领克总经理审核验收报告", "confirmCheck()", "isverify,shopid,comment","审核不通过");
            shopInfoService.sendMail(
                    new Mail(
                            EmailUtil.template("${type}:${name}-${moduleName}-${actionName},请查收！", "经销商", name, "验收申请", "领克总经理审核验收报告"),
                            "验收申请",
                            EmailUtil.template("<i>${type}</i>:${name} 已经进入${moduleName}模块<b>${actionName}</b>流程;<br>审核结果为:<b>${result}</b>;<br>审核意见为:<b>${comment}</b>.","经销商", name, "验收申请", "领克总经理审核验收报告",
                                    "不通过", escapeHtml(""+checkHistory.getComment())),
                            emails
                    )
            );

            Map<String, String> map = new HashMap<>();
            map.put("userName","网发");
            map.put("moduleName","验收申请");
            map.put("actionName","领克总经理审核验收报告");
            map.put("result","不通过");
            map.put("comment", checkHistory.getComment());
            map.put("deadline","3天内");
            shopInfoService.sendSms("SMS_43990002", "13000000000",map);
        }

        checkHistory.setCheckname(getCheckHuman());
        checkHistory.setCreateat(new Date());
        checkHistory.setStep(CheckStatus.EXECUTIVE_MANAGER_REPORT);

        return iCheckHistoryDao.save(checkHistory);
    }

    /**
     * Supplies checkname for the later steps. It returns an empty string when no user is logged
     * in, so the steps that use it do not fail on a missing login by themselves.
     */
    private String getCheckHuman(){
        User u = AuthorityFilter.currentLoginUser.get();
        return (u == null) ? "" : u.getName();
    }

    /**
     * Escapes the five HTML-special characters one character at a time. For example, Tom's <b>
     * becomes Tom&#39;s &lt;b&gt;. The input must be non-null, which every caller ensures by
     * prefixing an empty string, so null arrives here as the text null.
     */
    private static String escapeHtml(String s){
        StringBuilder sb = new StringBuilder(s.length());
        for (char c : s.toCharArray()) {
            switch (c) {
                // The ampersand is handled in the same single pass as the others, so the entities
                // produced for other characters are never escaped a second time.
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
