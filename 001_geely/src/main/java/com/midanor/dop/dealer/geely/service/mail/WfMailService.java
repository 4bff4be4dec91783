/*
 * Sends workflow notification emails for shop and dealer processes, in three families.
 * Audit-driven mails go through the asynchronous DeliverService. They take a template id,
 * recipient roles and replacement values either from the audit's field map or from
 * WfDistributionUtil. The rw and jd step mails look up a subject and content pair and privilege
 * codes for a step number, collect the matching accounts' addresses through IShopService, fill
 * $token$ placeholders with HTML-escaped shop data and send through MailService. Subsidy mails go
 * through sendMailByBridge, which throws when the reply code is not OK. The switchBol property
 * gates the rw, jd and money mails, and reaching rw step 15 starts the jd flow.
 */
package com.midanor.dop.dealer.geely.service.mail;

import com.midanor.commons.common.request.Response;
import com.midanor.dop.dealer.geely.dao.IShopInfoViewDao;
import com.midanor.dop.dealer.geely.enums.AuditStatus;
import com.midanor.dop.dealer.geely.enums.BuildShopStatus;
import com.midanor.dop.dealer.geely.enums.CommonConstants;
import com.midanor.dop.dealer.geely.enums.DesignStatus;
import com.midanor.dop.dealer.geely.enums.FunCodeConstants;
import com.midanor.dop.dealer.geely.enums.JdStepConstants;
import com.midanor.dop.dealer.geely.enums.MailConstants;
import com.midanor.dop.dealer.geely.enums.SgInShopStatus;
import com.midanor.dop.dealer.geely.filter.AuthorityFilter;
import com.midanor.dop.dealer.geely.model.Mail;
import com.midanor.dop.dealer.geely.model.ResponseInfo;
import com.midanor.dop.dealer.geely.model.Shop;
import com.midanor.dop.dealer.geely.model.Shopinfoview;
import com.midanor.dop.dealer.geely.model.helper.Account;
import com.midanor.dop.dealer.geely.model.jdStep.JdStep;
import com.midanor.dop.dealer.geely.model.jdStep.ParentJdStepInfo;
import com.midanor.dop.dealer.geely.model.processModel.AuditData;
import com.midanor.dop.dealer.geely.model.processModel.DistributionInfoDto;
import com.midanor.dop.dealer.geely.model.users.User;
import com.midanor.dop.dealer.geely.service.IShopService;
import com.midanor.dop.dealer.geely.service.bridge.IBridgeInfoService;
import com.midanor.dop.dealer.geely.service.users.UserService;
import com.midanor.dop.dealer.geely.util.CommonUtil;
import com.midanor.epsilon.mc.factory.SenderFactory;
import com.midanor.epsilon.mc.service.DeliverService;
import com.midanor.epsilon.mc.service.MailService;
import com.midanor.gamma.organization.dto.InstitutionDto;
import com.midanor.gamma.privilege.service.RoleReadService;
import com.google.common.collect.Lists;
import com.google.common.html.HtmlEscapers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class WfMailService implements IWfMailService {

    /**
     * Feature switch read from the email.switchBol property. When it is false, the rw, jd and
     * money senders return before looking up any recipient; the two audit-driven sendMail
     * overloads do not check it.
     */
    @Value("${email.switchBol}")
    Boolean switchBol;

    @Autowired
    IShopService shopService;
    @Autowired
    IShopInfoViewDao shopInfoViewDao;
    @Autowired
    UserService userService;
    @Autowired
    IBridgeInfoService bridgeInfoService;

    /**
     * Injected only when such a bean exists in the context; the rw, jd and bridge senders all call
     * it directly.
     */
    @Autowired(required = false)
    MailService mailService;

    /**
     * Not injected. init fills it from SenderFactory with the asynchronous sender, and both
     * audit-driven sendMail overloads send through it.
     */
    DeliverService deliverService;

    @Autowired(required = false)
    RoleReadService roleReadService;

    private Logger logger = LoggerFactory.getLogger(WfMailService.class);

    @Autowired
    private SenderFactory senderFactory;

    /**
     * Supplies templates, recipients and replacement values for the sendMail overload that takes
     * only AuditData.
     */
    @Autowired
    private WfDistributionUtil wfDistributionUtil;


    /**
     * Runs once after injection, so senderFactory is available here; deliverService stays null
     * until this has run.
     */
    @PostConstruct
    private void init() {
        logger.info("init begin......");
        deliverService = senderFactory.deliver(SenderFactory.SENDER_E.ASYNC);
        logger.info("init end......");
    }

    /**
     * Reads its settings from the audit's field map by position in
     * CommonConstants.mailAttributeNames. Index 0 is the template id and 1 the recipient roles,
     * turned into a list by CommonUtil.stringToList. Index 2 lists the context variables (read in
     * getReplaceMap), 3 the next link and 4 extra special roles. Without a field map nothing is
     * sent.
     */
    @Override
    public void sendMail(AuditData auditData, User user) {
        Map<String, String> filedsMap = auditData.getFiledsMap();
        if (filedsMap != null) {
            String templateId = filedsMap.get(CommonConstants.mailAttributeNames[0]);
            String sendRoles = filedsMap.get(CommonConstants.mailAttributeNames[1]);
            List<String> roleList = CommonUtil.stringToList(sendRoles);
            String nextHref = filedsMap.get(CommonConstants.mailAttributeNames[3]);
            CommonUtil.stringToList(nextHref);
            Integer shopId = auditData.getFlowAuditData().getShopId();
            Optional<Shopinfoview> shop = shopService.getAgentInfo(shopId);
            // This fallback carries only the auditor's name. When the shop lookup succeeds, the
            // found view replaces it, and the auditor name then comes from that view instead.
            Shopinfoview shopinfoview = new Shopinfoview();
            shopinfoview.setAuditName(user.getName());
            if (shop.isPresent()) {
                shopinfoview = shop.get();
            }
            List<String> emails = new ArrayList<>();
            // A lookup failure is printed and leaves the recipient list empty, and the send below
            // still runs.
            try {
                emails = getEmails(shopinfoview, filedsMap, roleList);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String businessID = getBusinessID();
            Map<String, String> replaceMap = getReplaceMap(filedsMap, shopinfoview);
            // Special roles get their own template, sent before the main mail and using the same
            // replaceMap.
            String sendSpecificRole = filedsMap.get(CommonConstants.mailAttributeNames[4]);
            if (sendSpecificRole != null) {
                sendSpecificRole(sendSpecificRole, filedsMap, shopinfoview, replaceMap);
            }

            // Delivery errors are printed, not rethrown, so the caller's audit step carries on.
            try {
                deliverService.send(templateId, null, businessID, CommonConstants.identifier, replaceMap, emails);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns quietly when there is no audit data, no logged-in user from
     * AuthorityFilter.currentLoginUser, or no openid. WfDistributionUtil then supplies the field
     * map, shop view, business id, both template ids and both links through getData(). The
     * replacement map and both role lists come through getResult(). An unsuccessful response ends
     * the call without sending.
     */
    @Override
    public void sendMail(AuditData auditData) {
        if(auditData == null){
            logger.info("auditData is null...");
            return;
        }
        User user = AuthorityFilter.currentLoginUser.get();
        if(user == null || user.getOpenid() == null){
            logger.info("get current login user is null...");
            return;
        }

        Response<DistributionInfoDto> res = wfDistributionUtil.getDistributionInfo(auditData, user);
        if(!res.isSuccess()){
            return;
        }
        Map<String, String> fieldsMap = res.getData().getFieldsMap();
        Shopinfoview shopinfoview = res.getData().getShopinfoview();
        String businessID = res.getData().getBusinessID();
        String templateId = res.getData().getTemplateId();
        String specialTemplateId = res.getData().getSpecialTemplateId();
        Map<String, String> replaceMap = res.getResult().getReplaceMap();
        List<String> roleList = res.getResult().getRoleList();
        List<String> specialRoleList = res.getResult().getSpecialRoleList();
        String next_geely_href = res.getData().getNext_geely_href();
        String next_jxs_href = res.getData().getNext_jxs_href();

        List<String> emailList = Lists.newArrayList();
        List<String> specialEmailList = Lists.newArrayList();
        // A failure while resolving role emails aborts the whole call, so neither mail goes out;
        // the other overload keeps going instead.
        try {
            if(!roleList.isEmpty()){
                emailList = wfDistributionUtil.getEmails(shopinfoview, fieldsMap, roleList);
            }
        } catch (Exception e) {
            logger.info("get email by roleList catch exception");
            return;
        }
        // Only the JXS special role is handled. It adds the shop view's own email, once for each
        // JXS entry, and other special roles are ignored.
        if(!specialRoleList.isEmpty()){
            for(String specialRole : specialRoleList){
                if(CommonConstants.JXS.equals(specialRole)){
                    specialEmailList.add(shopinfoview.getEmail());
                }
            }
        }

        // Both mails share one replaceMap. The next-link variable, mailContextVariableNames[8], is
        // overwritten before each send, so general recipients get next_geely_href and special
        // recipients get next_jxs_href. A missing link becomes an empty string.
        if(templateId != null && !emailList.isEmpty()){
            replaceMap.put(CommonConstants.mailContextVariableNames[8], (next_geely_href != null) ? next_geely_href:"");
            deliverService.send(templateId, null, businessID, CommonConstants.identifier, replaceMap, emailList);
            logger.info(String.format("send email: templateId:%s, emailList:%s", templateId, emailList.toString()));
        }
        if(specialTemplateId != null && !specialEmailList.isEmpty()){
            replaceMap.put(CommonConstants.mailContextVariableNames[8], (next_jxs_href != null) ? next_jxs_href:"");
            deliverService.send(specialTemplateId, null, businessID, CommonConstants.identifier, replaceMap, specialEmailList);
            logger.info(String.format("send email: specialTemplateId:%s, specialEmailList:%s", specialTemplateId, specialEmailList.toString()));
        }
    }

    /**
     * For each JXS entry in the special-role string, sends the template named by
     * specialTempleteId[0] in the field map to the shop view's email, with a fresh business id
     * each time. Errors are printed per send, so one failure does not stop the rest.
     */
    private void sendSpecificRole(String sendSpecificRole, Map<String, String> filedsMap, Shopinfoview shopinfoview, Map<String, String> replaceMap) {
        List<String> specialRoles = CommonUtil.stringToList(sendSpecificRole);
        for (String specialRole : specialRoles) {
            if (CommonConstants.JXS.equals(specialRole)) {
                String templateId = filedsMap.get(CommonConstants.specialTempleteId[0]);
                String email = shopinfoview.getEmail();
                String businessID = getBusinessID();
                try {
                    deliverService.send(templateId, null, businessID, CommonConstants.identifier, replaceMap, Collections.singletonList(email));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds template values only for the names listed under mailAttributeNames[2]. Name 0 gets
     * the trade area with commas removed, 1 the company name, 7 the auditor name and 2 an empty
     * string; any other name is skipped. For example, a list holding names 0 and 7 yields a
     * two-entry map.
     */
    private Map<String, String> getReplaceMap(Map<String, String> filedsMap, Shopinfoview shopinfoview) {
        Map<String, String> replaceMap = new HashMap<>();
        String contextVariableNames = filedsMap.get(CommonConstants.mailAttributeNames[2]);
        List<String> contextList = CommonUtil.stringToList(contextVariableNames);
        if (contextList != null && contextList.size() > 0) {
            for (String context : contextList) {
                if (context.equals(CommonConstants.mailContextVariableNames[0])) {
                    replaceMap.put(CommonConstants.mailContextVariableNames[0], changeStrToStr(shopinfoview.getTradearea()));
                    continue;
                }
                if (context.equals(CommonConstants.mailContextVariableNames[1])) {
                    replaceMap.put(CommonConstants.mailContextVariableNames[1], shopinfoview.getCompanyname());
                    continue;
                }
                if (context.equals(CommonConstants.mailContextVariableNames[7])) {
                    replaceMap.put(CommonConstants.mailContextVariableNames[7], shopinfoview.getAuditName());
                    continue;
                }
                if (context.equals(CommonConstants.mailContextVariableNames[2])) {
                    replaceMap.put(CommonConstants.mailContextVariableNames[2], "");
                }
            }
        }

        return replaceMap;
    }

    /**
     * Business ids are the prefix "wf" followed by the value of CommonUtil.random(10), so each
     * call produces a new id.
     */
    private String getBusinessID() {
        StringBuilder builder = new StringBuilder();
        String randomCode = CommonUtil.random(10);
        builder.append("wf");
        builder.append(randomCode);
        return builder.toString();
    }

    /**
     * When the field map's otherNames[0] entry parses as true, accounts are limited to the shop's
     * region; otherwise every account holding any listed privilege is used. Boolean.parseBoolean
     * treats null, or anything other than "true" in any letter case, as false. Only addresses
     * containing "@" are kept.
     */
    private List<String> getEmails(Shopinfoview shopinfoview, Map<String, String> filedsMap, List<String> roleList) throws Exception {
        Boolean areaSwitch = Boolean.parseBoolean(filedsMap.get(CommonConstants.otherNames[0]));
        List<Account> roles = new ArrayList<>();
        List<String> accountEmailList = new ArrayList<>();
        if (roleList != null && roleList.size() > 0) {
            if (areaSwitch) {
                roles = shopService.getAccountByRegionAndPrivilege(shopinfoview.getRegionid(), roleList);
            } else {
                roles = shopService.getAccountsByPrivilegeCode(roleList);
            }
        }
        if ((roles != null && roles.size() > 0)) {
            for (Account role : roles) {
                if (role.getEmail() != null && role.getEmail().contains("@")) {
                    accountEmailList.add(role.getEmail());
                }
            }
        }
        return accountEmailList;
    }

    // rw
    public void sendMail(Integer currentStep, Shopinfoview si, Integer flag, Shop shop, Boolean isBeginRw, String postUrl, String domain )
            throws Exception {
        // Entry point for rw mails. With isBeginRw, flow step 1 is announced. Otherwise only a
        // PASSED flag can send, and only when rwNextFlowStep moves away from the current flow
        // step. For example, verify step 5 gives flow 5 and next 6, so a mail goes out, while
        // verify step 9 gives 8 and 8, so nothing is sent.
        if (!switchBol) {
            logger.info("E-Mail is closed................................");
            return;
        }
        if (isBeginRw) {
            // 1 is passed for both step arguments; sendNextStepMail reads only the second one.
            Integer nextFlowStep = 1;
            sendNextStepMail(nextFlowStep, nextFlowStep, si, flag, shop, postUrl, domain);
        } else {
            if (flag == AuditStatus.BOHUI || flag == AuditStatus.ZHONGZHI) {
                //不处理
            } else if (flag == AuditStatus.PASSED) {
                Integer currentFlowStep = rwCurrentFlowStep(currentStep);
                Integer nextFlowStep = rwNextFlowStep(currentStep, flag);
                if (nextFlowStep != currentFlowStep) {
                    sendNextStepMail(currentStep, nextFlowStep, si, flag, shop, postUrl, domain);
                }
            }
        }
    }

    // rw
    public void sendNextStepMail(Integer currentStep, Integer nextFlowStep, Shopinfoview si, Integer flag, Shop shop, String postUrl, String domain) throws Exception {
        // Steps up to 14 take a subject and content pair from MailConstants.rwMailMap (index 0
        // subject, index 1 content) and a comma-separated privilege list from
        // FunCodeConstants.rwFunCodeArray. Step 15 starts the jd flow instead.
        Integer nextStep = nextFlowStep;
        logger.info("nextStep" + nextStep);
        if (nextStep <= 14) {//下一步是否有email需要发送
            String[] mailArray = MailConstants.rwMailMap.get(nextStep.toString());
            List<String> accountEmailList = new ArrayList<>();
            List<Account> mans = new ArrayList<>();
            String neededAuth = FunCodeConstants.rwFunCodeArray[nextStep];
            String[] needAuthArray = null;
            if (neededAuth != null) {
                needAuthArray = neededAuth.split(",");
            }
            if (needAuthArray != null && needAuthArray.length > 0) {
                // Recipients depend on the step: steps 1–2 go to privileged accounts in the shop's
                // region, 3–13 to privileged accounts anywhere, and 14 to the shop's own email.
                // Step 14 still needs a privilege entry to get here.
                if (nextStep <= 2) {
                    mans = shopService.getAccountByRegionAndPrivilege(si.getRegionid(), Arrays.asList(needAuthArray));
                } else if (nextStep > 2 && nextStep <= 13) {
                    mans = shopService.getAccountsByPrivilegeCode(Arrays.asList(needAuthArray));
                } else if (nextStep == 14) {
                    if (si.getEmail() != null && si.getEmail().contains("@")) {
                        accountEmailList.add(si.getEmail());
                    }
                }
            }
            if (mans != null && mans.size() > 0) {
                for (int index = 0; index < mans.size(); index++) {
                    if (mans.get(index).getEmail() != null && mans.get(index).getEmail().contains("@")) {
                        accountEmailList.add(mans.get(index).getEmail());
                    }
                }
            }
            // The addresses are joined with ";" only for the log, and mailService receives the
            // list itself. The content is generated twice, once for the log and once for the send.
            if (accountEmailList != null && accountEmailList.size() > 0) {
                logger.info("begin send mail......................");
                logger.info("funCode = " + neededAuth);
                String emailStr = "";
                if (accountEmailList != null && accountEmailList.size() > 0) {
                    for (int c = 0; c < accountEmailList.size(); c++) {
                        emailStr = emailStr + accountEmailList.get(c) + ";";
                    }
                }
                logger.info("email=" + emailStr);
                logger.info("emailContext=" + generateMailContext(mailArray[1], si, postUrl, domain));

                try {
                    Response rslt = mailService.send(mailArray[0], null, MailConstants.MAIL_FROMALIAS, generateMailContext(mailArray[1], si, postUrl, domain), accountEmailList);
                    if (rslt.isSuccess()) {
                        logger.info("send mail success!......................");
                    } else {
                        logger.info("send mail failure!......................");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (nextStep == 15) {//下一步是揭牌流程开始
            // Reaching step 15 opens the jd flow as a beginning, so sendJdMail sends the mail for
            // this starting step itself rather than for the step after it.
            sendJdMail(BuildShopStatus.DESIGN_CHECK, DesignStatus.WAIT_SUBMIT_SURVEY, shop.getId(), AuditStatus.PASSED, null, true, false, postUrl, null, domain);
        }
        if (nextFlowStep == 1) {//招商流程结束邮件
            List<String> emailList = new ArrayList<>();
            String[] mailArray = MailConstants.rwMailMap.get("0");
            if (emailList != null && emailList.size() > 0) {
                logger.info("begin send mail......................");
                logger.info("emailContext=" + generateMailContext(mailArray[1], si, postUrl, domain));
                try {
                    Response rslt = mailService.send(mailArray[0], null, MailConstants.MAIL_FROMALIAS, generateMailContext(mailArray[1], si, postUrl, domain), emailList);
                    if (rslt.isSuccess()) {
                        logger.info("send mail success!......................");
                    } else {
                        logger.info("send mail failure!......................");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // rw
    public String generateMailContext(String context, Shopinfoview si, String postUrl, String domain){
        // Fills placeholders by plain text replacement. The trade area (commas removed) and
        // company name are HTML-escaped, $next_href$ is cleared, and both link tokens receive
        // ready-made anchor tags. $area$ takes the third part of a comma-separated region, such as
        // "a,b,c" giving "c", or the whole value when it has no comma; a two-part region leaves
        // $area$ in place.
        String deelerHyperlink = deelerHyperlink(postUrl, domain);
        String manufacturerHyperlink = manufacturerHyperlink(postUrl, domain);
        String contextLast = context.replace("$province_city_county$", escapeHtml(changeStrToStr(si.getTradearea())))
                .replace("$company_name$", escapeHtml(si.getCompanyname())).replace("$next_href$", "")
                .replace("$manufacturerHyperlink$", manufacturerHyperlink)
                .replace("$deelerHyperlink$", deelerHyperlink);
        if (si.getRegion() != null && si.getRegion().split(",").length >= 3) {
            contextLast = contextLast.replace("$area$", escapeHtml(si.getRegion().split(",")[2]));
        } else if(si.getRegion() != null && si.getRegion().split(",").length == 1){
            contextLast = contextLast.replace("$area$", escapeHtml(si.getRegion().split(",")[0]));
        }
        // $name$ is replaced only when an audit name is set; otherwise the token stays in the
        // text.
        if (si.getAuditName() != null) {
            contextLast = contextLast.replace("$name$", escapeHtml(si.getAuditName()));
        }
        return contextLast;
    }

    /**
     * 经销商端跳转链接：${domain}dealer/login?postUrl=${postUrl}
     */
    private String deelerHyperlink(String postUrl, String domain){
        // Both parts are HTML-escaped rather than URL-encoded, so a postUrl keeps its query
        // characters except &, quotes and angle brackets. A null part shows up as the text null.
        logger.info("postUrl[]:"+postUrl+"         domain[]:"+domain);
        StringBuffer deelerHyperlink = new StringBuffer();
        deelerHyperlink.append("<br><a href=\"");
        deelerHyperlink.append(escapeHtml(domain));
        deelerHyperlink.append("dealer/login?postUrl=");
        deelerHyperlink.append(escapeHtml(postUrl));
        deelerHyperlink.append("\">");
        deelerHyperlink.append("点击此处跳转");
        deelerHyperlink.append("</a>");
        String deelerHyper = deelerHyperlink.toString();
        logger.info("deelerHyperlink[]:"+deelerHyper);
        return deelerHyper;
    }

    /**
     * Builds the same anchor as the dealer link, but with domain followed directly by
     * "login?postUrl=". Nothing is inserted between them, so domain needs its own trailing slash.
     */
    private String manufacturerHyperlink(String postUrl, String domain){
        StringBuffer manufacturerHyperlink = new StringBuffer();
        manufacturerHyperlink.append("<br><a href=\"");
        manufacturerHyperlink.append(escapeHtml(domain));
        manufacturerHyperlink.append("login?postUrl=");
        manufacturerHyperlink.append(escapeHtml(postUrl));
        manufacturerHyperlink.append("\">");
        manufacturerHyperlink.append("点击此处跳转");
        manufacturerHyperlink.append("</a>");
        String manufacturerHyper = manufacturerHyperlink.toString();
        logger.info("manufacturerHyperlink[]:"+manufacturerHyper);
        return manufacturerHyper;
    }

    /**
     * Guava's escaper rewrites &, <, >, double quotes and apostrophes as entities. Null turns into
     * the text "null" instead of failing.
     */
    private static String escapeHtml(String text) {
        return text == null ? "null" : HtmlEscapers.htmlEscaper().escape(text);
    }



    // rw
    public Integer rwNextFlowStep(Integer currentStep, Integer flag) {
        // Rejected, terminated and pending flags keep the current flow step. Otherwise, a step
        // below 8 moves one up (5 gives 6), steps 8 and 9 map to 8, and from 10 up the next step
        // is currentStep − 1 (10 gives 9, 12 gives 11).
        Integer nextStep = rwCurrentFlowStep(currentStep);
        if (flag == AuditStatus.BOHUI || flag == AuditStatus.ZHONGZHI || flag == AuditStatus.DAIDING) {
            // 驳回、终止、待定时保持当前步骤
        } else if (currentStep >= 8 && currentStep < 10) {
            nextStep = 8;
        } else if (currentStep < 8) {
            nextStep = currentStep + 1;
        } else if (currentStep >= 10) {
            nextStep = (currentStep - 2) + 1;
        }
        return nextStep;
    }

    // rw
    public Integer rwCurrentFlowStep(Integer currentVerifyStep) {
        // Collapses a verify step into a flow step. Steps 8 through 10 become 8, anything above 10
        // drops by two (11 gives 9, 12 gives 10), and steps below 8 stay as they are.
        Integer currentStep = currentVerifyStep;
        if (currentVerifyStep >= 8 && currentVerifyStep <= 10) {
            currentStep = 8;
        } else if (currentVerifyStep >= 8 && currentVerifyStep > 10) {
            currentStep = currentStep - 2;
        }
        return currentStep;
    }

    // jd
    public void sendJdMail(Integer currentParentStep, Integer currentChildStep, Integer shopId, Integer flag, Boolean isAllPass, Boolean isBeginJd, Boolean isBeginZgsh, String postUrl, String jxsUrl, String domain)
            throws Exception {
        // Entry point for jd mails. At the start of the jd flow or of rectification review
        // (isBeginZgsh), the mail for the given step itself is sent. Otherwise a PASSED flag
        // advances through jdNextFlowStep and sends only when the parent or child step changed;
        // REJECTED and every other flag send nothing.
        if (!switchBol) {
            logger.info("JD E-Mail is closed................................");
            return;
        }
        if (isBeginJd) {
            JdStep jdStep = getCurrentStepInfoByStep(currentParentStep, currentChildStep);
            sendNextJdStepMail(jdStep, shopId, isBeginJd, isBeginZgsh, postUrl, jxsUrl, domain);
        }else if (isBeginZgsh){//整改审核开始

	    	JdStep jdStep = getCurrentStepInfoByStep(currentParentStep, currentChildStep);
	    	sendNextJdStepMail(jdStep, shopId, isBeginJd, isBeginZgsh, postUrl, jxsUrl, domain);

        } else {
            if (flag == AuditStatus.REJECTED) {
                //不处理
            } else if (flag == AuditStatus.PASSED) {
                logger.info("step=" + currentParentStep + ";" + currentChildStep);
                JdStep jdStep = jdNextFlowStep(currentParentStep, currentChildStep, flag, isAllPass);
                // When isAllPass is false, jdNextFlowStep returns the same step, so nothing is
                // sent until every part has passed.
                if (!jdStep.getParnetFlowStep().equals(currentParentStep) || !jdStep.getChildFlowStep().equals(currentChildStep)) {
                    sendNextJdStepMail(jdStep, shopId, isBeginJd, isBeginZgsh, postUrl, jxsUrl, domain);
                }
            }
        }
    }

    // jd
    public void sendNextJdStepMail(JdStep jdStep, Integer shopId, Boolean isBeginJd, Boolean isBeginZgsh, String postUrl, String jxsUrl, String domain) throws Exception {
    	// Throws when the shop has no agent info. Privilege codes come from jdFunCodeMap by parent
    	// step: the entry at the step's child index, split on commas. Mails come from jd_MailMap
    	// by parent step and then child step, with one Mail per code position.
    	Shopinfoview si = shopService.getAgentInfo(shopId).orElseThrow(() -> new Exception("shopid不存在"));
    	shopService.getShop(shopId);
        // the design company (designid names its organisation) and the project principal
        InstitutionDto design = userService.findInstitution(si.getDesignid());
        // Either user may be null. That user's code then gets no recipient, and
        // $sjgs_company_name$ is left unreplaced when sjcsUser is null.
        User sjcsUser = design == null ? null : userService.findUserById(design.getAccountId());
        User jsxmjlUser = userService.findUserById(si.getPrincipalid());
        String[] codeArray = FunCodeConstants.jdFunCodeMap.get(jdStep.getParnetFlowStep().toString());
        String codeTmp = codeArray[jdStep.getChildIndex()];
        logger.info("allCode="+codeTmp);
        String[] funCodeArray = codeTmp.split(",");
    	Mail[] mailArray = MailConstants.jd_MailMap.get(jdStep.getParnetFlowStep().toString()).get(jdStep.getChildFlowStep().toString());
    	if(funCodeArray != null && funCodeArray.length > 0){
    		for(int index=0; index<funCodeArray.length; index++){
    			String code = funCodeArray[index];
    			Mail codeMail = null;
    			// A null Mail at a code's position falls back to the nearest non-null entry before
    			// it. For example, mails [A, null] with codes x,y send A for both. mailArray needs
    			// at least as many entries as there are codes.
    			if(mailArray != null && mailArray.length >0){
    				codeMail = mailArray[index];
    				if(codeMail == null){
    					for(int mindex=index; mindex >= 0; mindex--){
    						Mail tmp = mailArray[mindex];
    						if(tmp != null){
    							codeMail = tmp;
    							break;
    						}
    					}
    				}
    			}
    			List<String> emailList = new ArrayList<>();
    			// JXS_CODE gets no mail here. SJCS and JSXMFZR codes go to the single users found
    			// above, and any other code goes to every account holding that privilege.
    			if(!code.equals(FunCodeConstants.JXS_CODE)){
    				if(code.equals(FunCodeConstants.SJCS_CODE)){
    					if(sjcsUser != null && sjcsUser.getEmail() != null && sjcsUser.getEmail().contains("@")){
							emailList.add(sjcsUser.getEmail());
							logger.info("sjcsUser email:" + sjcsUser.getEmail());
    					}
    				} else if(code.equals(FunCodeConstants.JSXMFZR_CODE)){
    					if (jsxmjlUser != null && jsxmjlUser.getEmail() != null && jsxmjlUser.getEmail().contains("@")) {
							emailList.add(jsxmjlUser.getEmail());
							logger.info("jsxmjlUser email:" + jsxmjlUser.getEmail());
   					}
    				} else{
	    				List<Account> mans = shopService.getAccountsByPrivilegeCode(Arrays.asList(code));
	    				if(mans != null && mans.size() > 0){
	    					for(int findex=0; findex<mans.size(); findex++){
	    						if(mans.get(findex).getEmail() != null && mans.get(findex).getEmail().contains("@")){
	    							emailList.add(mans.get(findex).getEmail());
	    						}
	    					}
	    				}
	    			}
	    			if(emailList != null && emailList.size() >0){
	    				logger.info("begin send jd mail......................");
	    	    	    logger.info("nextStep="+jdStep.getParnetIndex()+":"+jdStep.getParnetFlowStep()+";"+jdStep.getChildIndex()+":"+jdStep.getChildFlowStep());
	    	        	String emailStr = "";
	    	        	if(emailList != null && emailList.size() > 0) {
	    	        		logger.info("funCode = "+code);
		                	for(int c=0; c<emailList.size(); c++){
		                		emailStr += emailList.get(c)+";";
		                	}
	    	        	}
	    	        	logger.info("email="+emailStr);
	                	logger.info("emailContext="+generateJdMailContext(codeMail.getContent(), si, null, sjcsUser, jsxmjlUser, postUrl, jxsUrl, domain));
	                	// During construction's SG_ING step, the design-company mail gets
	                	// NULL_CODE as its manufacturer url and every other mail gets NULL_CODE as
	                	// its dealer url. The parameters themselves are reassigned.
	                	if(BuildShopStatus.CONSTRUCTION.equals(jdStep.getParnetFlowStep()) && SgInShopStatus.SG_ING.equals(jdStep.getChildFlowStep())){
	                		if(FunCodeConstants.SJCS_CODE.equals(code)){
	                			postUrl=FunCodeConstants.NULL_CODE;
		                		logger.info("postUrl[]:"+postUrl);
	                		}else{
	                			jxsUrl=FunCodeConstants.NULL_CODE;
		                		logger.info("jxsUrl[]:"+jxsUrl);
	                		}
	                	}
	                	// Send failures are printed so that the remaining codes still get their
	                	// mails.
	                	try {
	                		Response rslt = mailService.send(codeMail.getSubject(), null, MailConstants.MAIL_FROMALIAS, generateJdMailContext(codeMail.getContent(), si, null, sjcsUser, jsxmjlUser, postUrl, jxsUrl, domain), emailList);
		                    if (rslt.isSuccess()) {
		                        logger.info("send jd mail success!......................");
		                    }else{
	    	        			logger.info("send jd mail failure!......................");
	    	        		}
	                    } catch (Exception e) {
	                        e.printStackTrace();
	                    }
	    			}
    			}
    		}
    	}
    }

    // jd
    public String generateJdMailContext(String context, Shopinfoview si, User jxsUser, User sjcsUser, User jsxmjlUser, String postUrl, String jxsUrl, String domain) {
    	// Uses the same replacements as generateMailContext, except that the dealer link is built
    	// from jxsUrl and the manufacturer link from postUrl. There is no $name$ token, and
    	// $sjgs_company_name$ receives the design user's escaped name.
    	String deelerHyperlink = deelerHyperlink(jxsUrl, domain);
    	String manufacturerHyperlink = manufacturerHyperlink(postUrl, domain);
		String contextLast = context.replace("$province_city_county$", escapeHtml(changeStrToStr(si.getTradearea()))).replace("$company_name$", escapeHtml(si.getCompanyname())).replace("$next_href$", "")
				.replace("$manufacturerHyperlink$", manufacturerHyperlink)
				.replace("$deelerHyperlink$", deelerHyperlink);
		if(si.getRegion() != null && si.getRegion().split(",").length >= 3){
			contextLast = contextLast.replace("$area$", escapeHtml(si.getRegion().split(",")[2]));
		} else if(si.getRegion() != null && si.getRegion().split(",").length == 1){
			contextLast = contextLast.replace("$area$", escapeHtml(si.getRegion().split(",")[0]));
		}
		if(sjcsUser != null){
			contextLast = contextLast.replace("$sjgs_company_name$", escapeHtml(sjcsUser.getName()));
		}
	    return contextLast;
    }

    // jd
    public String changeStrToStr(String str) {
        // Joins the comma-separated parts with nothing between them, so "A,B,C" gives "ABC" and
        // null gives an empty string. Empty parts add nothing.
        String rslt = "";
        if (str != null) {
            String[] strArray = str.split(",");
            if (strArray != null && strArray.length > 0) {
                for (int index = 0; index < strArray.length; index++) {
                    rslt += strArray[index];
                }
            }
        }
        return rslt;
    }

    // jd
    public JdStep jdNextFlowStep(Integer currentParentStep, Integer currentChildStep, Integer flag, Boolean isAllPass) {
        // The result starts as a copy of the current step with no indexes set, and REJECTED keeps
        // it that way. For other flags, a null or true isAllPass moves to getNextJdStep, while
        // false keeps the current step so the caller sends nothing.
        JdStep jdStep = new JdStep();
        jdStep.setParnetFlowStep(currentParentStep);
        jdStep.setChildFlowStep(currentChildStep);
        if (flag == AuditStatus.REJECTED) {
            jdStep.setParnetFlowStep(currentParentStep);
            jdStep.setChildFlowStep(currentChildStep);
        }
        else {
            if(isAllPass == null){
            	jdStep = getNextJdStep(currentParentStep, currentChildStep);
            } else if(isAllPass){
            	jdStep = getNextJdStep(currentParentStep, currentChildStep);
            }
        }
        return jdStep;
    }

    // jd
    public JdStep getCurrentStepInfoByStep(Integer currentParentStep, Integer currentChildStep) {
    	// Finds the position of the given parent step in JdStepConstants.parentJdStepInfoList and
    	// of the child in that parent's child list. Only the first matching parent is searched. A
    	// missing parent, or a child missing from its parent, leaves both indexes at -1.
    	JdStep jdStep = new JdStep();
    	jdStep.setParnetFlowStep(currentParentStep);
    	jdStep.setChildFlowStep(currentChildStep);
    	int parentIndex = -1;
		int childIndex = -1;
    	if(JdStepConstants.parentJdStepInfoList != null && JdStepConstants.parentJdStepInfoList.size() > 0){
    		for(int index=0; index<JdStepConstants.parentJdStepInfoList.size(); index++){
    			ParentJdStepInfo tmp = JdStepConstants.parentJdStepInfoList.get(index);
    			if(tmp.getParentStep().equals(currentParentStep)){
    		    	for(int cindex=0; cindex<tmp.getChildSteps().size(); cindex++){
    		    		if(tmp.getChildSteps().get(cindex).equals(currentChildStep)){
    		    			parentIndex = index;
		        			childIndex = cindex;
    		    			break;
    		    		}
    		    	}
    				break;
    			}
    		}
    	}
    	jdStep.setParnetIndex(parentIndex);
    	jdStep.setChildIndex(childIndex);
    	return jdStep;
    }

    // jd
    public JdStep getNextJdStep(Integer currentParentStep, Integer currentChildStep) {
		// Moves to the next child within the same parent or, after a parent's last child, to the
		// first child of the following parent. For example, with children [10, 20] under parent P,
		// child 10 gives (P, 20) with child index 1, and child 20 gives the next parent's first
		// child with index 0. A step that is not found is returned unchanged with indexes -1.
		JdStep jdStep = new JdStep();
		jdStep.setParnetFlowStep(currentParentStep);
		jdStep.setChildFlowStep(currentChildStep);
		Integer nextParentStep = currentParentStep;
		Integer nextChildStep = currentChildStep;
		int nextParentIndex = -1;
		int nextChildIndex = -1;
		if(JdStepConstants.parentJdStepInfoList != null && JdStepConstants.parentJdStepInfoList.size() > 0){
    		for(int index=0; index<JdStepConstants.parentJdStepInfoList.size(); index++){
    			ParentJdStepInfo tmp = JdStepConstants.parentJdStepInfoList.get(index);
    			if(tmp.getParentStep().equals(currentParentStep)){
    		    	for(int cindex=0; cindex<tmp.getChildSteps().size(); cindex++){
    		    		if(tmp.getChildSteps().get(cindex).equals(currentChildStep)){
    		    			if(cindex < tmp.getChildSteps().size()-1){
    		    				nextParentStep = currentParentStep;
    		    				nextChildStep = tmp.getChildSteps().get(cindex+1);
		        				nextParentIndex = index;
		        				nextChildIndex = cindex+1;
    		    			} else{
    		    				nextParentStep = JdStepConstants.parentJdStepInfoList.get(index+1).getParentStep();
    		    				nextChildStep = JdStepConstants.parentJdStepInfoList.get(index+1).getChildSteps().get(0);
    		    				nextParentIndex = index+1;
		        				nextChildIndex = 0;
    		    			}
    		    			break;
    		    		}
    		    	}
    				break;
    			}
    		}
    	}
		jdStep.setParnetFlowStep(nextParentStep);
		jdStep.setChildFlowStep(nextChildStep);
		jdStep.setParnetIndex(nextParentIndex);
		jdStep.setChildIndex(nextChildIndex);
		return jdStep;
    }

    /**
     * Unlike the other senders, this one passes failures to the caller. A send exception is
     * rethrown, and a reply whose data does not carry the code OK becomes an Exception with the
     * reply's message. Success returns true.
     */
    public Boolean sendMailByBridge(String subject, String tag, String fromAlias, String content, List<String> to) throws Exception {
        Response response = null;
        try {
            response = mailService.send(subject, tag, fromAlias, content, to);
            logger.info("subject[]:"+subject+", tag[]:"+tag+",fromAlias[]:"+fromAlias+", content[]:"+content+", to[]:"+to);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }

        ResponseInfo respJson = new ResponseInfo(response.getData());
        if (!"OK".equals(respJson.getCode())) {
            logger.info("send mail failure!......................");
            throw new Exception(respJson.getMessage());
        }
        logger.info("send mail success!......................");
        return true;
    }

    /**
     *发送补贴邮件
     * @param si 经销商信息
     * @param type 邮件类型
     * @param money 补贴金额
     * @param time 发放时间
     */
    public Boolean sendMoneyMail(Shopinfoview si,int type,Double money,Date time) throws Exception {
        // Returns false only when mails are switched off; otherwise the result or exception comes
        // from sendMailByBridge. The only candidate recipient is the shop applicant's user, so the
        // list is empty when that user has no usable address.
        if (!switchBol) {
            logger.info("money E-Mail is closed................................");
            return false;
        }
        List<String> emailList = new ArrayList<>();
        User jxsUser = userService.findUserById(si.getShopapplyuserid());
        if (jxsUser != null && jxsUser.getEmail() != null && jxsUser.getEmail().contains("@")) {
            emailList.add(jxsUser.getEmail());
            logger.info("jxsUser email:" + jxsUser.getEmail());
        }
        // moneyMailInfo lists the mails in EnsureMoneyType order; the type codes start at 1.
        Mail mail = MailConstants.moneyMailInfo.get(type - 1);
        //发邮件
        return sendMailByBridge(mail.getSubject(), null, MailConstants.MAIL_FROMALIAS, generateMoneyMailContext(mail.getContent(), si,money,time), emailList);

    }

    public String generateMoneyMailContext(String context, Shopinfoview si,Double money,Date time) {
        // SimpleDateFormat is not thread-safe, and a local instance is never shared. money and
        // time must be non-null. For example, 1500.0 renders as "1500.0", and the time renders as
        // yyyy-MM-dd.
        SimpleDateFormat   formatter   =   new   SimpleDateFormat   ("yyyy-MM-dd");
        String dateString = formatter.format(time);
        String contextLast = context.replace("$province_city_county$", escapeHtml(changeStrToStr(si.getTradearea()))).replace("$company_name$", escapeHtml(si.getCompanyname()))
                .replace("$money$",money.toString()).replace("$time$",dateString);

        return contextLast;
    }
}
