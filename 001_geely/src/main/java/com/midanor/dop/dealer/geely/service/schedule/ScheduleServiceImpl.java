/*
 * Scans the open workflow tasks of each configured process and, once a task has waited longer than
 * a configured delay, either approves it as the system user or messages the people responsible for
 * it. taskDelayDeal reads the on/off switch and the process list from ScheduleConfig and hands
 * each current task to dealOneTask. dealOneTask finds the shop linked to the task, picks the
 * inside or external threshold for each role, and calls autoPassDeal and notifyDeal. notifyDeal
 * takes a message template named in the task's BPMN fields, fills its $name$ placeholders from the
 * shop view and sends it to recipient ids gathered from the shop's own user and from the accounts
 * holding the task's roles.
 */
package com.midanor.dop.dealer.geely.service.schedule;

import com.midanor.dop.dealer.geely.config.messageConfig.MessageConfig;
import com.midanor.dop.dealer.geely.config.messageConfig.MessageTemplate;
import com.midanor.dop.dealer.geely.config.scheduleConfig.DealInfo;
import com.midanor.dop.dealer.geely.config.scheduleConfig.DealProcess;
import com.midanor.dop.dealer.geely.config.scheduleConfig.ScheduleConfig;
import com.midanor.dop.dealer.geely.dao.IShopInfoViewDao;
import com.midanor.dop.dealer.geely.dao.backlog.TaskBackLogDao;
import com.midanor.dop.dealer.geely.dao.processDao.IShopProcessInfoDao;
import com.midanor.dop.dealer.geely.enums.CommonConstants;
import com.midanor.dop.dealer.geely.filter.AuthorityFilter;
import com.midanor.dop.dealer.geely.model.Shopinfoview;
import com.midanor.dop.dealer.geely.model.helper.Account;
import com.midanor.dop.dealer.geely.model.processModel.AuditData;
import com.midanor.dop.dealer.geely.model.processModel.FlowAuditData;
import com.midanor.dop.dealer.geely.model.processModel.ShopProcessInfo;
import com.midanor.dop.dealer.geely.model.users.User;
import com.midanor.dop.dealer.geely.service.ShopService;
import com.midanor.dop.dealer.geely.service.mail.WfBacklogService;
import com.midanor.dop.dealer.geely.service.mail.WfMessageService;
import com.midanor.dop.dealer.geely.service.processes.ProcessService;
import com.midanor.dop.dealer.geely.util.CommonUtil;
import com.midanor.dop.tdc.enums.LevelType;
import com.midanor.dop.tdc.service.BacklogOnsAssortedService;
import com.midanor.flowbase.model.bpmn.DTUserTask;
import com.midanor.flowbase.model.engine.DTTaskEntityImpl;
import com.midanor.flowbase.service.ProcessManageService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.transaction.Transactional;

import org.flowable.engine.task.Task;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * With the class-level transaction, a call to taskDelayDeal through the Spring bean runs the whole
 * scan, including every audit and backlog update, in one transaction; calls between methods of
 * this class share it.
 */
@Service
@Transactional
public class ScheduleServiceImpl implements ScheduleService {

    private static final Logger log = LoggerFactory.getLogger(ScheduleServiceImpl.class);

    @Autowired
    ScheduleConfig scheduleConfig;

    @Autowired
    ProcessManageService processManageService;

    @Autowired
    TaskBackLogDao taskBackLogDao;

    @Autowired
    BacklogOnsAssortedService backlogOnsAssortedService;

    @Autowired
    WfMessageService wfMessageService;

    @Autowired
    WfBacklogService wfBacklogService;

    @Autowired
    MessageConfig messageConfig;

    @Autowired
    ShopService shopService;

    @Autowired
    IShopInfoViewDao shopInfoViewDao;

    @Autowired
    IShopProcessInfoDao shopProcessInfoDao;

    @Autowired
    ProcessService processService;

    public void taskDelayDeal(){
        if (!scheduleConfig.getSwitchBol()){
            return;
        }
        List<DealProcess> dealProcesses = scheduleConfig.getDealProcesses();
        if (dealProcesses == null || dealProcesses.size() <= 0){
            return;
        }
        for (int index = 0; index < dealProcesses.size(); index++){
            DealProcess dealProcess = dealProcesses.get(index);
            String processKey = dealProcess.getProcessKey();
            // Returns the current tasks of every running instance of this process definition, so
            // one pass can handle many shops.
            List<Task> currentTaskList = processManageService.getAllDTCurrentTasksByProcessDefineKey(processKey);
            if (currentTaskList == null || currentTaskList.size() <= 0){
                continue;
            }
            for (int cindex = 0; cindex < currentTaskList.size(); cindex++){
                // The cast requires the engine to return its own task entity type, since the flow
                // element, assignee and creation time are read from it; any other Task
                // implementation throws ClassCastException here.
                DTTaskEntityImpl dtTaskEntity = (DTTaskEntityImpl)currentTaskList.get(cindex);
                dealOneTask(dtTaskEntity, dealProcess, scheduleConfig);
            }
        }
    }

    public void dealOneTask(DTTaskEntityImpl dtTaskEntity, DealProcess dealProcess, ScheduleConfig scheduleConfig){
        // The elapsed time from task creation to now, in the same unit as the two configured
        // delays it is compared with.
        Long mills = CommonUtil.getTwoDateMills(dtTaskEntity.getCreateTime(), CommonUtil.getCurrentDate());
        // Tasks younger than both thresholds are dropped before any database lookup. Example:
        // inside delay 3600000 and external delay 7200000 with an age of 5000000 goes on, but only
        // internal roles will find a DealInfo below.
        if (mills.compareTo(scheduleConfig.getInsideDelayTime()) <= 0
                && mills.compareTo(scheduleConfig.getExternalDelayTime()) <= 0){
            return;
        }
        // Tasks with no shop process record or no shop view are skipped, because both the audit
        // and the message need the shop.
        Shopinfoview shopinfoview = getShopinfoview(dtTaskEntity);
        if (shopinfoview == null){
            return;
        }
        DTUserTask dtUserTask = (DTUserTask)dtTaskEntity.getFlowElement();
        // CandidateGroups角色列表
        List<String> roles = new ArrayList<>();
        // Here a set assignee takes precedence and candidate groups are only used without one;
        // getOneTaskRoles, used for recipients, checks them in the reverse order.
        String role = dtTaskEntity.getAssignee();
        if (CommonUtil.stringIsEmputy(role)){
            roles = dtUserTask.getCandidateGroups();
        } else {
            roles.add(role);
        }
        // Candidate groups can be null, so both null and empty end the handling of this task.
        if (roles == null || roles.size() <=0){
            return;
        }
        boolean autoPassed = false;
        boolean notified = false;
        for (int index = 0; index < roles.size(); index++){
            String roleTmp = roles.get(index);
            DealInfo dealInfo = null;
            // Each role is judged on its own, so a task with one internal and one external
            // candidate group can reach the inside threshold for one and not yet the external one
            // for the other.
            Boolean isExternalRole = decideIsExternalRole(roleTmp, scheduleConfig.getExternalRoles());
            if (!isExternalRole){
                if (mills.compareTo(scheduleConfig.getInsideDelayTime()) > 0) {
                    dealInfo = dealProcess.getInsideDealInfo();
                }
            } else {
                if (mills.compareTo(scheduleConfig.getExternalDelayTime()) > 0) {
                    dealInfo = dealProcess.getExternalDealInfo();
                }
            }
            // DealInfo stays null when the role's threshold has not passed or the process has no
            // DealInfo for that side.
            if (dealInfo != null){
                // Auto pass and notification are independent, so one role can trigger both. Each
                // runs at most once per task, for the first role that passes its threshold.
                if (!autoPassed && dealInfo.getAutoDealType().equalsIgnoreCase(CommonConstants.dealTypes[0])){
                    // 自动通过
                    autoPassDeal(dtTaskEntity, roleTmp, shopinfoview);
                    autoPassed = true;
                }
                if (!notified && dealInfo.getNotify()){
                    // 发送消息通知
                    notifyDeal(dtTaskEntity, roleTmp, scheduleConfig.getNotifyTypes(), shopinfoview);
                    notified = true;
                }
            }
        }
        return;
    }

    /**
     * Submits an audit for this task id carrying the first configured flag value and the shop id,
     * through the same ProcessService path as a user's audit.
     */
    public void autoPassDeal(DTTaskEntityImpl dtTaskEntity, String role, Shopinfoview shopinfoview){
        FlowAuditData flowAuditData = new FlowAuditData();
        flowAuditData.setFlag(CommonConstants.flags[0]);
        flowAuditData.setShopId(shopinfoview.getId());
        AuditData auditData = new AuditData();
        auditData.setFlowAuditData(flowAuditData);
        auditData.setTaskId(dtTaskEntity.getId());
        // The scheduler's thread has no signed-in user: the audit reads this one, the system.
        User system = new User();
        system.setName("系统");
        system.setCategory(CommonConstants.OEM_ROLE);
        // currentLoginUser is a thread-local, so this only affects the scheduler thread for the
        // duration of the audit.
        AuthorityFilter.currentLoginUser.set(system);
        // An audit failure is logged and leaves the task's backlogs open.
        try {
            processService.audit(auditData);
        } catch (Exception e){
            e.printStackTrace();
            log.info(e.getMessage());
            return;
        } finally {
            // Removing the user in finally keeps the system identity from leaking into later work
            // done on the same pooled thread, whether the audit succeeds or fails.
            AuthorityFilter.currentLoginUser.remove();
        }
        // 完成并删除该任务关联的待办
        wfBacklogService.finishBacklogs(dtTaskEntity.getId());
    }

    public void notifyDeal(DTTaskEntityImpl dtTaskEntity, String role, List<String> notifyTypes, Shopinfoview shopinfoview){
        if (notifyTypes == null || notifyTypes.size() <= 0){
            return;
        }
        // Each configured type is handled in turn; only a type matching notifyTypes[0] produces a
        // message here, and types are matched case-insensitively.
        for (int nindex = 0; nindex < notifyTypes.size(); nindex++){
            String notifyType = notifyTypes.get(nindex);
            if (notifyType.equalsIgnoreCase(CommonConstants.notifyTypes[0])){
                DTUserTask dtUserTask = (DTUserTask)dtTaskEntity.getFlowElement();
                // The template id is read from the task's BPMN field map; when no template has
                // that id the message is skipped rather than sent without content.
                MessageTemplate messageTemplate = getMessageTemplate((String)dtUserTask.getFieldsMap().get(CommonConstants.messageTemplateId));
                if (messageTemplate == null){
                    continue;
                }
                // Recipients can be null when the account lookup failed, or empty when no fixed
                // user or role account was found.
                wfMessageService.sendMessage(LevelType.NORMAL, messageTemplate.getTitle(), replaceMessageTemplate(messageTemplate.getContext(), dtTaskEntity,shopinfoview), null, getOpenIdsByRoles(dtTaskEntity,shopinfoview));
            } else if (notifyType.equalsIgnoreCase(CommonConstants.notifyTypes[1])){

            } else if (notifyType.equalsIgnoreCase(CommonConstants.notifyTypes[2])){

            }
        }
    }

    /**
     * Case-insensitive linear scan where the first template with the id wins; a null id finds
     * nothing because equalsIgnoreCase(null) is false.
     */
    public MessageTemplate getMessageTemplate(String id){
        if (messageConfig.getTemplates() == null || messageConfig.getTemplates().size() <= 0){
            return null;
        }
        for (int index = 0; index < messageConfig.getTemplates().size(); index++){
            MessageTemplate messageTemplate = messageConfig.getTemplates().get(index);
            if (messageTemplate.getId().equalsIgnoreCase(id)){
                return messageTemplate;
            }
        }
        return null;
    }

    /**
     * Candidate groups come first, and the task's assignee is only a fallback. The result can hold a
     * single null when neither is set.
     */
    public List<String> getOneTaskRoles(DTTaskEntityImpl dtTaskEntity){
        // Same cast assumption as dealOneTask: the flow element must be a DTUserTask.
        DTUserTask dtUserTask = (DTUserTask)dtTaskEntity.getFlowElement();
        List<String> roles = dtUserTask.getCandidateGroups();
        if (roles == null || roles.size() <= 0){
            roles = new ArrayList<>();
            String role = dtTaskEntity.getAssignee();
            roles.add(role);
        }
        return roles;
    }

    public Shopinfoview getShopinfoview(DTTaskEntityImpl dtTaskEntity){
        Shopinfoview shopinfoview = null;
        // Looks up shop process records whose next task is this one; if several exist only the
        // first is used to find the shop.
        List<ShopProcessInfo> shopProcessInfos = shopProcessInfoDao.findByNextTaskId(dtTaskEntity.getId());
        if (shopProcessInfos == null || shopProcessInfos.isEmpty()) return null;
        ShopProcessInfo shopProcessInfo = shopProcessInfos.get(0);
        Optional<Shopinfoview> shopinfoviewOptional = shopInfoViewDao.findById(shopProcessInfo.getShopId());
        if (shopinfoviewOptional.isPresent()){
            shopinfoview = shopinfoviewOptional.get();
        }
        return shopinfoview;
    }

    public List<Long> getOpenIdsByRoles(DTTaskEntityImpl dtTaskEntity, Shopinfoview shopinfoview){
        List<Long> openIds = null; // 最终的openId集合
        List<String> roles = getOneTaskRoles(dtTaskEntity);
        DTUserTask dtUserTask = (DTUserTask)dtTaskEntity.getFlowElement();
        // 是否使用区域
        Boolean areaSwitchBol = Boolean.parseBoolean((String) dtUserTask.getFieldsMap().get("areaSwitch"));
        // 特殊用户和角色设置
        String sendSpecificRole = (String) dtUserTask.getFieldsMap().get("sendSpecificRole");
        // A non-empty sendSpecificRole sends to the shop's own user instead of the accounts
        // holding those roles.
        if (!CommonUtil.stringIsEmputy(sendSpecificRole)){
            openIds = new ArrayList<>();
            List<String> fixedUserRoles = new ArrayList<>();
            List<String> sendSpecificRoles = CommonUtil.stringToList(sendSpecificRole);
            if (sendSpecificRoles != null && sendSpecificRoles.size() > 0){
                for (int index = 0; index < sendSpecificRoles.size(); index++ ){
                    // Each entry is split on colons and only its first part, the role id, is used.
                    String[] fixedUserInfoArray = sendSpecificRoles.get(index).split(":");
                    // 如果有需要可以再增加类型逻辑
                    Long openId = getFixedUserOpenId(shopinfoview, CommonConstants.JXS); // 目前只有经销商的能力
                    openIds.add(openId);
                    fixedUserRoles.add(fixedUserInfoArray[0]); // roleId
                }
                // 从默认角色去掉已经使用的角色
                roles = getOtherRoles(roles, fixedUserRoles);
            }
        }
        // With no roles left, the result is just the fixed-user ids, or null when sendSpecificRole
        // was empty as well.
        if (roles != null && roles.size() > 0){
            if (openIds == null){
                openIds = new ArrayList<>();
            }
            try {
                List<Account> accounts = null;
                // The region filter uses the shop's region id, so only accounts of that region
                // holding the roles are notified.
                if (areaSwitchBol){
                    // 需要区域的判别
                    accounts = shopService.getAccountByRegionAndPrivilege(shopinfoview.getRegionid(), roles);
                } else {
                    // 不需要区域的判别
                    accounts = shopService.getAccountsByPrivilegeCode(roles);
                }
                // 将角色对应的用户加入openIds列表
                if (accounts != null && accounts.size() > 0) {
                    for (int index = 0; index < accounts.size(); index++) {
                        openIds.add(accounts.get(index).getId());
                    }
                }
            } catch (Exception e){
                e.printStackTrace();
                log.info(e.getMessage());
                // A failed account lookup discards the fixed-user ids gathered above too, so the
                // caller gets null and no one is messaged.
                openIds = null;
            }
        }
        return openIds;
    }

    /**
     * Returns the roles not present in fixUserRoles, compared case-insensitively, keeping order
     * and dropping null roles. Example: roles [A, b, null] with fixed [B] gives [A]. Either list
     * being null or empty returns null, not the original roles.
     */
    public List<String> getOtherRoles(List<String> roles, List<String> fixUserRoles){
        List<String> otherRoles = null;
        if (roles == null || roles.size() <= 0 || fixUserRoles == null || fixUserRoles.size() <= 0){
            return otherRoles;
        }
        otherRoles = new ArrayList<>();
        for (int index = 0; index  < roles.size(); index++){
            String role = roles.get(index);
            boolean matched = false;
            for (int cindex = 0; cindex < fixUserRoles.size(); cindex++){
                if (fixUserRoles.get(cindex).equalsIgnoreCase(role)){
                    matched = true;
                    break;
                }
            }
            if (!matched && role != null){
                otherRoles.add(role);
            }
        }
        return otherRoles;
    }

    /**
     * Only the JXS type yields an id, taken from the shop view; any other type yields null, which
     * the caller would still add to its list.
     */
    public Long getFixedUserOpenId(Shopinfoview shopinfoview, String fixedType){
        Long openId = null;
        if (fixedType.equalsIgnoreCase(CommonConstants.JXS)){
            openId = shopinfoview.getOpenid();
        }
        return openId;
    }

    /**
     * The names of placeholders to fill come from the task's messageVariableNames field, so each
     * task controls which shop values appear in its message.
     */
    public String replaceMessageTemplate(String contextTemplate, DTTaskEntityImpl dtTaskEntity,Shopinfoview si){
        DTUserTask dtUserTask = (DTUserTask)dtTaskEntity.getFlowElement();
        String messageVariableNamesStr = (String)dtUserTask.getFieldsMap().get("messageVariableNames");
        List<String> messageVariableNames = CommonUtil.stringToList(messageVariableNamesStr);
        Map<String,String> replaceMap = generateReplaceMap(si, messageVariableNames);
        String context = replaceByMap(contextTemplate, replaceMap);
        return context;
    }

    public String replaceByMap(String contextTemplate, Map<String, String> replaceMap){
        if ( replaceMap != null ){
            for (String key : replaceMap.keySet()){
                // Every occurrence of $key$ is replaced. Example: template "Dear $X$" with X
                // mapped to "Shop" gives "Dear Shop". A null value in the map makes String.replace
                // throw NullPointerException.
                contextTemplate = contextTemplate.replace("$" +key+ "$", replaceMap.get(key));
            }
        }
        return contextTemplate;
    }

    public Map<String, String> generateReplaceMap(Shopinfoview shopinfoview, List<String> messageVariableNames){
        Map<String, String> replaceMap = new HashMap<>();
        // Only four variable names are recognised; any other name gets no map entry, so its
        // placeholder stays in the text unchanged. The name at index 2 maps to an empty string,
        // which erases its placeholder.
        if (messageVariableNames.size() > 0) {
            for (String context : messageVariableNames) {
                if (context.equals(CommonConstants.mailContextVariableNames[0])) {
                    replaceMap.put(CommonConstants.mailContextVariableNames[0], CommonUtil.changeStrToStr(shopinfoview.getTradearea()));
                } else if (context.equals(CommonConstants.mailContextVariableNames[1])) {
                    replaceMap.put(CommonConstants.mailContextVariableNames[1], shopinfoview.getCompanyname());
                } else if (context.equals(CommonConstants.mailContextVariableNames[7])) {
                    replaceMap.put(CommonConstants.mailContextVariableNames[7], shopinfoview.getAuditName());
                } else if (context.equals(CommonConstants.mailContextVariableNames[2])) {
                    replaceMap.put(CommonConstants.mailContextVariableNames[2], "");
                }
            }
        }
        return replaceMap;
    }

    /**
     * Case-insensitive membership test; with no external roles configured, or a null role, the
     * role counts as internal and the inside delay applies.
     */
    public Boolean decideIsExternalRole(String role, List<String> externalRoles){
        Boolean isExternalRole = false;
        if (externalRoles == null || externalRoles.size() <= 0){
            return isExternalRole;
        }
        for (int index = 0; index < externalRoles.size(); index++){
            String externalRole = externalRoles.get(index);
            if (externalRole.equalsIgnoreCase(role)){
                isExternalRole = true;
                return isExternalRole;
            }
        }
        return isExternalRole;
    }
}
