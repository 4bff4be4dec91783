/*
 * Moves a shop through its workflow on the process engine and keeps a per-task list of who must
 * handle each open step. audit and msgAudit start or complete an engine task for a shop and write
 * the step's business data onto the Shop. They save the shop and then call saveNextTaskInfo, which
 * replaces the shop's ShopProcessInfo rows with one row per handler of each open task. Handlers
 * come from generateTaskDealRoleAndUserInfo, which combines the task's fields, the configured
 * handleRoleInfo and the shop view found through the process instance. The query methods turn shop
 * or task views into TaskInfo lists, matching the logged-in user through "role:regionId" strings
 * built the same way as the stored handlers. The last group walks the BPMN graph or the task
 * history to list user tasks other than a given one.
 */
package com.midanor.dop.dealer.geely.service.processes;

import com.midanor.commons.common.request.Response;
import com.midanor.dop.dealer.geely.config.HandleRoleInfoConfig;
import com.midanor.dop.dealer.geely.dao.IShopInfoViewDao;
import com.midanor.dop.dealer.geely.dao.IShopinfomodifyDao;
import com.midanor.dop.dealer.geely.dao.processDao.IShopProcessInfoDao;
import com.midanor.dop.dealer.geely.dao.shop.IShopDao;
import com.midanor.dop.dealer.geely.dao.shopTask.IShopTaskSqlDao;
import com.midanor.dop.dealer.geely.enums.AuditStatus;
import com.midanor.dop.dealer.geely.enums.CommonConstants;
import com.midanor.dop.dealer.geely.enums.ErrorConstans;
import com.midanor.dop.dealer.geely.filter.AuthorityFilter;
import com.midanor.dop.dealer.geely.model.Infomodify.Shopinfomodify;
import com.midanor.dop.dealer.geely.model.Shop;
import com.midanor.dop.dealer.geely.model.Shopinfoview;
import com.midanor.dop.dealer.geely.model.processModel.AuditData;
import com.midanor.dop.dealer.geely.model.processModel.BeforeTaskInfo;
import com.midanor.dop.dealer.geely.model.processModel.Business;
import com.midanor.dop.dealer.geely.model.processModel.CurrentTaskDto;
import com.midanor.dop.dealer.geely.model.processModel.FlowAuditData;
import com.midanor.dop.dealer.geely.model.processModel.ShopProcessInfo;
import com.midanor.dop.dealer.geely.model.processModel.TaskInfo;
import com.midanor.dop.dealer.geely.model.processModel.TaskRoleUserInfo;
import com.midanor.dop.dealer.geely.model.processModel.shopTask.ShopTaskInfoView;
import com.midanor.dop.dealer.geely.model.users.User;
import com.midanor.dop.dealer.geely.service.IChangeBasicService;
import com.midanor.dop.dealer.geely.service.IJoinFlowService;
import com.midanor.dop.dealer.geely.service.IShopService;
import com.midanor.dop.dealer.geely.service.IShopTypeService;
import com.midanor.dop.dealer.geely.service.bridge.IBridgeInfoService;
import com.midanor.dop.dealer.geely.service.cason.IConstructService;
import com.midanor.dop.dealer.geely.service.design.IDesignService;
import com.midanor.dop.dealer.geely.util.CommonUtil;
import com.midanor.flowbase.model.bpmn.DTUserTask;
import com.midanor.flowbase.model.engine.DTHistoricTaskInstanceEntityImpl;
import com.midanor.flowbase.model.engine.DTTaskEntityImpl;
import com.midanor.flowbase.service.ProcessManageService;
import com.midanor.flowbase.util.Util;
import com.midanor.gamma.account.service.AccountPrivilegeReadService;
import com.midanor.gamma.address.dto.BusinessRegionFullDto;
import com.midanor.gamma.address.service.BusinessRegionReadService;
import com.midanor.gamma.organization.dto.OrgBusinessRegionFullDto;
import com.midanor.gamma.organization.service.EmployeeReadService;
import com.midanor.gamma.privilege.model.Role;
import com.midanor.gamma.privilege.service.RoleReadService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.flowable.bpmn.model.FlowElement;
import org.flowable.bpmn.model.FlowNode;
import org.flowable.bpmn.model.Process;
import org.flowable.bpmn.model.SequenceFlow;
import org.flowable.engine.history.HistoricTaskInstance;
import org.flowable.engine.runtime.ProcessInstance;
import org.flowable.engine.task.Task;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name "processService". Every collaborator is field-injected. The four
 * marked required = false stay null when no such bean exists.
 */
@Service("processService")
public class ProcessServiceImpl implements ProcessService {

    /**
     * The main logger. The second logger below writes to the same category and is used only in
     * getAreaIdByOpenIdAndRole.
     */
    private static final Logger log = LoggerFactory.getLogger(ProcessServiceImpl.class);

    private Logger logger = LoggerFactory.getLogger(ProcessServiceImpl.class);

    @Autowired
    ProcessManageService processManageService;

    @Autowired
    IShopProcessInfoDao shopProcessInfoDao;

    @Autowired
    IShopDao shopDao;

    @Autowired
    IShopInfoViewDao iShopInfoViewDao;

    @Autowired
    IShopTypeService iShopTypeService;

    @Autowired
    IShopService shopService;

    @Autowired
    IBridgeInfoService bridgeInfoService;

    @Autowired
    IJoinFlowService joinFlowService;

    @Autowired
    HandleRoleInfoConfig handleRoleInfoConfig;

    @Autowired
    IShopTaskSqlDao iShopTaskDao;

    /**
     * Read only by getRegionIds.
     */
    @Autowired(required = false)
    BusinessRegionReadService businessRegionReadService;

    @Autowired
    IDesignService designService;

    @Autowired
    IConstructService constructService;

    /**
     * Used only inside the try block of getRoleAndRegions. If the bean is absent, the exception is
     * caught there and that method returns null.
     */
    @Autowired(required = false)
    AccountPrivilegeReadService accountPrivilegeReadService;

    /**
     * Used by getAreaIdByOpenIdAndRole outside any try block, so that method needs the bean to be
     * present.
     */
    @Autowired(required = false)
    EmployeeReadService employeeReadService;

    /**
     * Used by saveNextTaskInfo to turn each handler's role code into a display name.
     */
    @Autowired(required = false)
    RoleReadService roleReadService;

    @Autowired
    IChangeBasicService changeBasicService;

    @Autowired
    IShopinfomodifyDao shopinfomodifyDao;

    /**
     * Used only to detach the shop view loaded in audit.
     */
    @PersistenceContext
    EntityManager entityManager;

    /**
     * Handles one audit step of the store-opening flows. With no task id, it starts the rw process
     * and completes its first task at once. Otherwise the task's fields decide whether rwDateDeal
     * or jdDateDeal writes the business data. The task is then completed, and a jd process is
     * started once the RWACT step is done. Finally the shop is saved and the pending-task rows are
     * rebuilt. A false check from jdDateDeal returns early, before the task is completed or the
     * shop is saved.
     */
    @Override
    public void audit(AuditData auditData) throws Exception {
        // The user comes from AuthorityFilter, so a login user must be bound before audit runs.
        // Its name, category and ids are copied into the audit data.
        User user = AuthorityFilter.currentLoginUser.get();
        Integer shopId = auditData.getFlowAuditData().getShopId();
        // The shop is loaded once and changed in memory by every branch below. It is saved only at
        // the end, after the task has completed.
        Shop shop = shopService.getShop(shopId);
        Optional<Shopinfoview> shopinfoviewOptional = iShopInfoViewDao.findById(shopId);
        String taskId = auditData.getTaskId();
        String processInstanceId = null;
        String stepName = null;
        // Starts as an empty map, so the mail check below works even when no task was read.
        Map<String, String> filedsMap = new HashMap<String, String>();
        String processType = null;
        String childprocessType = null;
        String taskIdentificationId = null;
        String nextMulTaskAssignee = null;
        FlowAuditData flowAuditData = auditData.getFlowAuditData();
        flowAuditData.setAuditUserName(user.getName());
        flowAuditData.setAuditCategory(user.getCategory());
        // The audit id is the user's openid for OEM users and the org id for everyone else (see
        // getAuditId).
        flowAuditData.setAuditId(getAuditId(user));
        flowAuditData.setDealerOrgId(shop.getOrgId());

        if(shopinfoviewOptional != null && shopinfoviewOptional.isPresent()) {
            Shopinfoview shopinfoview = shopinfoviewOptional.get();
            flowAuditData.setDealerUserName(shopinfoview.getName());
            // the request's persistence context would hand this copy back when saveNextTaskInfo
            // reads the view again after the shop is saved (principal, designer)
            entityManager.detach(shopinfoview);
        }

        // The process and child types, the identification id and the multi-assignee list all come
        // from the fields of the task's BPMN user task, not from the request.
        if (taskId != null) {
            DTTaskEntityImpl dtTaskEntity = processManageService.getDTTask(taskId);
            DTUserTask dtUserTask = (DTUserTask) dtTaskEntity.getFlowElement();
            filedsMap = dtUserTask.getFieldsMap();
            processType = filedsMap.get(CommonConstants.otherNames[3]);
            childprocessType = filedsMap.get(CommonConstants.otherNames[4]);
            processInstanceId = dtTaskEntity.getProcessInstanceId();
            stepName = dtTaskEntity.getName();
            taskIdentificationId = filedsMap.get(CommonConstants.otherNames[5]);
            nextMulTaskAssignee = filedsMap.get(CommonConstants.nextMulTaskAssigneeList_01);
        }
        // No task id means no process instance, so this is the shop's first submission. The rw
        // process is started, and its first current task becomes the task completed below.
        // processType stays null here, so neither rw nor jd handling runs and the shop's type
        // fields are left untouched.
        if (CommonUtil.stringIsEmputy(processInstanceId)) {
            ProcessInstance rwInstance = processManageService.startProcessByProcessId(CommonConstants.rwProcessDefineID, null);
            processInstanceId = rwInstance.getProcessInstanceId();
            List<Task> tasks = processManageService.getDTCurrentTasksByProcessInstanceId(processInstanceId);
            if (tasks != null && tasks.size() > 0) {
                Task task = tasks.get(0);
                taskId = task.getId();
                // The fields of the new first task replace the empty map, so the mail check below
                // looks at that task's fields.
                filedsMap = ((DTUserTask) ((DTTaskEntityImpl) task).getFlowElement()).getFieldsMap();
            }
            // The shop records the new rw instance, which getShopInfoViewInfo later uses to find
            // this shop for process type 0 tasks.
            shop.setRwProcessInstanceId(processInstanceId);
            shop.setVerifydatasubmitting(true);
            shop.setRwcurrnetstepflag(AuditStatus.PASSED);
            shop.setUpdateat(new Date());
        } else if (CommonConstants.type[0].equals(processType)) {//日审流程
            rwDateDeal(auditData, shopId, shop, stepName);
        } else if (CommonConstants.type[1].equals(processType)) {//建店流程
            Business business = auditData.getBusiness();
            // A false result comes only from the detailed-stage check. It ends the audit with the
            // task still open and nothing saved here.
            Boolean checkStatus = jdDateDeal(business, taskIdentificationId, shop, nextMulTaskAssignee, flowAuditData, filedsMap);
            if (!checkStatus) {
                return;
            }
        }
        // a passed step whose fields name a mail and backlog to the next step (templateId, JxsTemplateId) sends them
        // when the client sends no fields. The step's areaSwitch and sendSpecificRole name its own handlers (task
        // lists, overdue notices); those of the mail's receivers are its fields "mail.areaSwitch" and
        // "mail.sendSpecificRole".
        if (auditData.getFiledsMap() == null && CommonConstants.flags[0].equals(flowAuditData.getFlag())
                && (filedsMap.containsKey(CommonConstants.mailAttributeNames[0]) || filedsMap.containsKey(CommonConstants.specialTempleteId[0]))) {
            // A copy is used so the task definition's own field map is not changed. Each of the
            // two overridden keys takes the value of its "mail."-prefixed field. Example: {K:"a",
            // "mail.K":"b"} becomes {K:"b"}. If the prefixed field is missing, the key maps to
            // null.
            Map<String, String> mailFields = new HashMap<String, String>(filedsMap);
            mailFields.put(CommonConstants.otherNames[0], filedsMap.get("mail." + CommonConstants.otherNames[0]));
            mailFields.put(CommonConstants.mailAttributeNames[4], filedsMap.get("mail." + CommonConstants.mailAttributeNames[4]));
            auditData.setFiledsMap(mailFields);
        }
        // Applies only when the task names a multi-assignee list itself. For identification id 7,
        // jdDateDeal sets the list only when this field is absent, so the two never overwrite each
        // other.
        if (nextMulTaskAssignee != null) {
            List<String> nextMulTaskAssigneeList = CommonUtil.stringToList(nextMulTaskAssignee);
            flowAuditData.setNextMulTaskAssigneeList(nextMulTaskAssigneeList);
        }
        try {
            // A failure is printed and rethrown, so the shop is not saved and no pending-task rows
            // are rebuilt.
            processManageService.completeTask(taskId, flowAuditData);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
        // Completing the RWACT step starts the jd process. processInstanceId is switched to it, so
        // saveNextTaskInfo records the jd process's first tasks rather than what is left of rw.
        if (CommonConstants.RWACT_DEFINE_NAME.equals(stepName)) {
            ProcessInstance jdInstance = processManageService.startProcessByProcessId(CommonConstants.jdProcessDefineID, null);
            String jdProcessInstanceId = jdInstance.getProcessInstanceId();
            shop.setJdProcessInstanceId(jdProcessInstanceId);
            processInstanceId = jdProcessInstanceId;
        }

        if (processType != null) {
            // The field must be numeric, or parseInt throws NumberFormatException after the task
            // has already completed.
            shop.setProcessType(Integer.parseInt(processType));
        }

        if (childprocessType != null) {
            shop.setChildprocessType(Integer.parseInt(childprocessType));
        }
        // The save comes before saveNextTaskInfo, because that method reads this shop's view by id
        // and may reload and save the shop again.
        shopService.save(shop);
        // The types passed on are the request's, not the task's. When they are null,
        // saveNextTaskInfo reads each new task's types from its fields and also runs the
        // sub-process completion check.
        saveNextTaskInfo(processInstanceId, shopId, taskId, auditData.getProcessType(), auditData.getChildProcessType());

    }

    /**
     * Runs the information-change (xxbg) process. Without a task id, it starts the process,
     * completes its first task and submits the change list under the new instance id. With a task
     * id, the task's identification id selects a changeBasicService check, and that check returns
     * the flag the task is completed with. The shop's updateInfo time is then set, the shop saved
     * and the pending-task rows rebuilt with process type 3.
     */
    @Override
    public void msgAudit(AuditData auditData) throws Exception {
        User user = AuthorityFilter.currentLoginUser.get();
        Integer shopId = auditData.getFlowAuditData().getShopId();
        Shop shop = shopService.getShop(shopId);
        String taskId = auditData.getTaskId();
        String processInstanceId = null;
        String processType = null;
        String childprocessType = null;
        String taskIdentificationId = null;
        Business business = auditData.getBusiness();
        FlowAuditData flowAuditData = auditData.getFlowAuditData();
        // Unlike audit, only the user name is added to the audit data here.
        flowAuditData.setAuditUserName(user.getName());
        if (taskId != null) {
            DTTaskEntityImpl dtTaskEntity = processManageService.getDTTask(taskId);
            DTUserTask dtUserTask = (DTUserTask) dtTaskEntity.getFlowElement();
            Map<String, String> filedsMap = dtUserTask.getFieldsMap();
            processType = filedsMap.get(CommonConstants.otherNames[3]);
            childprocessType = filedsMap.get(CommonConstants.otherNames[4]);
            processInstanceId = dtTaskEntity.getProcessInstanceId();
            taskIdentificationId = filedsMap.get(CommonConstants.otherNames[5]);
        }
        // Only null is checked here, while audit also treats an empty id as missing.
        if (processInstanceId == null) {
            //内部提交信息变更流程
            ProcessInstance Instance = processManageService.startProcessByProcessId(CommonConstants.xxbgProcessDefineID, null);
            processInstanceId = Instance.getProcessInstanceId();
            List<Task> tasks = processManageService.getDTCurrentTasksByProcessInstanceId(processInstanceId);
            if (tasks != null && tasks.size() > 0) {
                // If the new instance has no current task, taskId stays null and null is passed to
                // completeTask.
                Task task = tasks.get(0);
                taskId = task.getId();
            }
            //提交变更信息
            changeBasicService.submintChangeInfo(business.getInfoList(), processInstanceId);
        } else {
            // Identification ids that match none of the branches keep the client's flag unchanged.
            String flag = flowAuditData.getFlag();
            if (CommonConstants.TASK_IDENTIFICATION_ID[17].equals(taskIdentificationId)) {//检查员审核
                flag = changeBasicService.submitCheckInformation(processInstanceId, flag, processType, childprocessType);
            } else if (CommonConstants.TASK_IDENTIFICATION_ID[18].equals(taskIdentificationId)) {//主任审核
                flag = changeBasicService.submitCheckDirector(business.getShopinfochange(), processInstanceId, flag, processType, childprocessType);
            } else if (CommonConstants.TASK_IDENTIFICATION_ID[19].equals(taskIdentificationId)) {//基建组审核
                flag = changeBasicService.submitCheckBuild(processInstanceId, flag, processType, childprocessType);
            } else if (CommonConstants.TASK_IDENTIFICATION_ID[20].equals(taskIdentificationId)) {//总监审核
                flag = changeBasicService.submitCheckChief(processInstanceId, flag, processType, childprocessType);
            } else if (CommonConstants.TASK_IDENTIFICATION_ID[21].equals(taskIdentificationId)) {//副总监审核
                flag = changeBasicService.submitCheckVice(processInstanceId, flag, processType, childprocessType);
            } else if (CommonConstants.TASK_IDENTIFICATION_ID[22].equals(taskIdentificationId)) {//经理审核
                flag = changeBasicService.submitCheckManager(processInstanceId, flag, processType, childprocessType);
            }
            flowAuditData.setFlag(flag);
        }
        try {
            processManageService.completeTask(taskId, flowAuditData);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
        shop.setUpdateInfo(new Date());
        shopService.save(shop);
        // The fixed type 3 is stored on every new row and skips the completion check in
        // saveNextTaskInfo. A null child type makes each row take its child type from the task's
        // "childprocess_type" field.
        saveNextTaskInfo(processInstanceId, shopId, taskId, 3, null);
    }

    /**
     * 日审数据处理
     */
    private void rwDateDeal(AuditData auditData, Integer shopId, Shop shop, String stepName) throws Exception {
        String returnCode = auditData.getFlag();
        Integer flag;
        if (returnCode != null) {
            flag = Integer.parseInt(returnCode);
        } else {
            flag = Integer.parseInt(auditData.getFlowAuditData().getFlag());
        }
        shop.setRwcurrnetstepflag(flag);
        if (AuditStatus.BOHUI.equals(flag)) {
            shop.setVerifydatasubmitting(false);
        } else if (AuditStatus.ZHONGZHI.equals(flag)) {
            shop.setInfo(stepName);
        }
        Business business = auditData.getBusiness();
        specialDeal(auditData, shopId, shop, stepName, business);
        shop.setUpdateat(new Date());
    }


    /**
     * Writes jd-process business data onto the shop or hands it to the design and construct
     * services, chosen by the task's identification id. Ids 5 and 6 deliberately do nothing. Id 15
     * acts only when the flag is flags[0]. The result is false only when checkDetailStage returns
     * false for id 9. updatetime is set for every id, including ids that match no branch.
     */
    private Boolean jdDateDeal(Business business, String taskIdentificationId, Shop shop, String nextMulTaskAssignee, FlowAuditData flowAuditData, Map<String, String> filedsMap) throws Exception {
        Boolean checkFlag = true;
        if (CommonConstants.TASK_IDENTIFICATION_ID[0].equals(taskIdentificationId)) {
            //提交意向登记
            designService.submitDesignSurvey(business.getDesignSurvey(), shop);
        } else if (CommonConstants.TASK_IDENTIFICATION_ID[1].equals(taskIdentificationId)) {
            //现场平面设计
            designService.confirmDesignSurvey(business.getDesignSurvey(), shop);
        } else if (CommonConstants.TASK_IDENTIFICATION_ID[2].equals(taskIdentificationId)) {
            //经销商经理处理退回审批不通过，设计师重新填写意向深化书
            designService.submitDraft(business.getDraft(), shop);
        } else if (CommonConstants.TASK_IDENTIFICATION_ID[7].equals(taskIdentificationId)) {
            //设计师重新填写意向深化书
            designService.submitDraft(business.getDraft(), shop);
            // The new list is set only when the task has no multi-assignee field. The getBigchange
            // value picks between two alternative fields. Example: bigchange true takes the list
            // from the otherNames[6] field. The reassignment is local, so audit still sees null
            // and does not overwrite the list.
            if (nextMulTaskAssignee == null) {
                nextMulTaskAssignee = flowAuditData.getBigchange() ? filedsMap.get(CommonConstants.otherNames[6]) : filedsMap.get(CommonConstants.otherNames[7]);
                flowAuditData.setNextMulTaskAssigneeList(CommonUtil.stringToList(nextMulTaskAssignee));
            }
        } else if (CommonConstants.TASK_IDENTIFICATION_ID[5].equals(taskIdentificationId)
                || CommonConstants.TASK_IDENTIFICATION_ID[6].equals(taskIdentificationId)) {

        } else if (CommonConstants.TASK_IDENTIFICATION_ID[15].equals(taskIdentificationId)
                && CommonConstants.flags[0].equals(flowAuditData.getFlag())) {
            //上传最终沟通资料通过，设计完成，门店进入施工
            designService.completeDesignState(shop);
        } else if (CommonConstants.TASK_IDENTIFICATION_ID[8].equals(taskIdentificationId)) {
            //经销商确认意向深化书--->生成大建施工阶段
            constructService.generateLargeConstructStage(business.getCustommade(), shop);
        } else if (CommonConstants.TASK_IDENTIFICATION_ID[9].equals(taskIdentificationId)) {
            //经销商检查详细施工计划及资料甲方提报
            checkFlag = constructService.checkDetailStage(business.getSgstagedetail(), shop);
        } else if (CommonConstants.TASK_IDENTIFICATION_ID[10].equals(taskIdentificationId)) {
            //提交完成资料整理流程
            shop.setCompleteDatum(flowAuditData.getAttachmentUrl());
        } else if (CommonConstants.TASK_IDENTIFICATION_ID[11].equals(taskIdentificationId)
                || CommonConstants.TASK_IDENTIFICATION_ID[12].equals(taskIdentificationId)) {
            //记录下流程是否完成完成资料整理流程(通过、不通过)
            String flag = flowAuditData.getFlag();
            // Only flags[2] counts as a failure; every other flag value marks the check as passed.
            if (flag.equals(CommonConstants.flags[2])) {
                //审核失败
                shop.setCheckstatus(false);
            } else {
                //审核通过
                shop.setCheckstatus(true);
            }
        } else if (CommonConstants.TASK_IDENTIFICATION_ID[13].equals(taskIdentificationId)) {
            //验收和大区奖励 1、上传验收确认文件。2、为该经销商申请大区奖励
            shop.setAcceptanceFile(flowAuditData.getAttachmentUrl());
            // The three reward values are copied from the request's business data as they are,
            // including nulls.
            shop.setNetworkreward(business.getNetworkreward());
            shop.setRewardofsurplus(business.getRewardofsurplus());
            shop.setAwardsupport(business.getAwardsupport());
        } else if (CommonConstants.TASK_IDENTIFICATION_ID[14].equals(taskIdentificationId)) {
            //结束建店流程
            shop.setJdCompleteFlag(true);
        }
        // Runs for every identification id, including ids that match no branch.
        shop.setUpdatetime(new Date());
        return checkFlag;
    }

    /**
     * Works in three phases. The first deletes this shop's rows whose task the engine no longer
     * returns. The second adds rows for each current task of the instance that has none yet, one
     * row per handler. The third runs only when processType is null: if no row of the shop's
     * current process/child type remains, it flags the jd sub-process as complete.
     */
    @Override
    public void saveNextTaskInfo(String processInstanceId, Integer shopId, String taskId, Integer processType, Integer childProcessType) throws Exception {
        log.info("delete  shopProcessInfos begin......");
        if (taskId != null) {
            // the rows of every task the engine no longer holds: the completed one, and the other tasks of
            // a multi-instance step it ended early (flag "3"/"4")
            List<ShopProcessInfo> shopProcessInfoDels = shopProcessInfoDao.findByShopId(shopId);
            // findByShopId returns the shop's rows from every process. Rows of other processes
            // whose tasks are still live pass this filter and are kept.
            shopProcessInfoDels.removeIf(shopProcessInfo -> processManageService.getDTTask(shopProcessInfo.getNextTaskId()) != null);
            if (shopProcessInfoDels != null && shopProcessInfoDels.size() > 0) {
                for (ShopProcessInfo shopProcessInfo : shopProcessInfoDels) {
                    shopProcessInfoDao.delete(shopProcessInfo);
                }
            }
        }
        log.info("delete  shopProcessInfos end......");
        log.info("getDTCurrentTasksByProcessInstanceId begin......");
        // This check only logs; the call below still runs.
        if (processManageService == null) {
            log.info("processManageService is null");
        }
        List<Task> currentTasks = processManageService.getDTCurrentTasksByProcessInstanceId(processInstanceId);
        if (currentTasks == null || currentTasks.size() <= 0) {
            log.info("currentTasks is null");
        }
        log.info("getDTCurrentTasksByProcessInstanceId end......");
        if (currentTasks != null && currentTasks.size() > 0) {
            log.info("into currentTasks:" + currentTasks.size());
            for (int index = 0; index < currentTasks.size(); index++) {
                log.info("index:" + index);
                Task task = currentTasks.get(index);
                List<ShopProcessInfo> shopProcessInfoAlreay = null;
                // Tasks that already have rows are skipped, for example parallel tasks recorded by
                // an earlier audit. This keeps each task's rows from being duplicated.
                shopProcessInfoAlreay = shopProcessInfoDao.findByNextTaskId(task.getId());
                if (shopProcessInfoAlreay == null || shopProcessInfoAlreay.size() <= 0) {
                    // This template holds the fields shared by all the task's rows. Each handler
                    // gets a copy with its own handler set.
                    ShopProcessInfo shopProcessInfoTmp = new ShopProcessInfo();
                    shopProcessInfoTmp.setShopId(shopId);
                    log.info("shopId:" + shopId);
                    DTTaskEntityImpl dtTaskEntity = (DTTaskEntityImpl) task;
                    DTUserTask dtUserTask = (DTUserTask) dtTaskEntity.getFlowElement();
                    if (processType == null) {
                        // Without an explicit type, the task's "process_type" field must be
                        // present and numeric, or parseInt throws.
                        shopProcessInfoTmp.setNextProcessType(Integer.parseInt(dtUserTask.getFieldsMap().get("process_type")));
                    } else {
                        shopProcessInfoTmp.setNextProcessType(processType);
                    }
                    if (childProcessType == null) {
                        Integer childprocesType = null;
                        // The child type is optional. A missing or empty field leaves the row's
                        // child type unset.
                        String childprocesTypeStr = dtUserTask.getFieldsMap().get("childprocess_type");
                        if (!CommonUtil.stringIsEmputy(childprocesTypeStr)) {
                            childprocesType = Integer.parseInt(childprocesTypeStr);
                        }
                        if (childprocesType != null) {
                            shopProcessInfoTmp.setNextChildprocessType(childprocesType);
                        }
                    } else {
                        shopProcessInfoTmp.setNextChildprocessType(childProcessType);
                    }

                    log.info("dtTaskEntity.getId():" + dtTaskEntity.getId());
                    log.info("dtUserTask.getName():" + dtUserTask.getName());
                    log.info("dtTaskEntity.getCreateTime():" + dtTaskEntity.getCreateTime());
                    shopProcessInfoTmp.setNextTaskId(dtTaskEntity.getId());
                    shopProcessInfoTmp.setNextTaskName(dtUserTask.getName());
                    shopProcessInfoTmp.setNextTaskCreateTime(dtTaskEntity.getCreateTime());
                    //添加taskIdentificationId
                    shopProcessInfoTmp.setNextTaskIdentificationId(dtUserTask.getFieldsMap().get("task_identification_id"));
                    log.info("generateTaskDealRoleAndUserInfo begin......");
                    List<TaskRoleUserInfo> nextHandleRole = generateTaskDealRoleAndUserInfo(dtTaskEntity);
                    if (nextHandleRole == null) {
                        nextHandleRole = new ArrayList<TaskRoleUserInfo>();
                    }
                    log.info("nextHandleRole size:" + nextHandleRole.size());
                    if (nextHandleRole.size() > 0) {
                        for (TaskRoleUserInfo taskRoleUserInfo : nextHandleRole) {
                            log.info("nextHandleRole:" + taskRoleUserInfo.getTaskRole());
                            ShopProcessInfo shopProcessInfo = new ShopProcessInfo();
                            // Only the template's non-null properties are copied, so fields it
                            // never set stay at the new row's defaults.
                            BeanUtils.copyProperties(shopProcessInfoTmp, shopProcessInfo, CommonUtil.getNullPropertyNames(shopProcessInfoTmp));
                            // The lookup uses the plain role code, because the task role may carry
                            // a ":regionId" suffix or be a user id. If the lookup fails, the row
                            // is still saved without a role name.
                            Response<Role> roleResponse = roleReadService.findByCode(taskRoleUserInfo.getRole());
                            if (roleResponse.isSuccess()) {
                                Role role = roleResponse.getResult();
                                shopProcessInfo.setNextHandleRoleName(role.getName());
                            }
                            log.info("nextHandle:" + taskRoleUserInfo.getTaskRole());
                            // The stored handler is a role code, a "code:regionId" string or a
                            // user/org id. These have the same forms as the role strings and
                            // openId that getCurrentTasksByJpa passes to the task query.
                            shopProcessInfo.setNextHandleRole(taskRoleUserInfo.getTaskRole());
                            log.info("save shopProcessInfo");
                            // A task that resolves to no handlers gets no row.
                            shopProcessInfoDao.save(shopProcessInfo);
                        }
                    }
                }
            }
        }
        // Reads the shop's current process and child type from its view. Example: the view says
        // type 1, child 2, and the shop's only remaining rows are type 1, child 3. The filtered
        // list is then empty, so the shop is reloaded and its jd child-process flag is set.
        if (processType == null) {
            Shopinfoview shopinfoview = null;
            Optional<Shopinfoview> shopinfoviewOptional = iShopInfoViewDao.findById(shopId);
            if (shopinfoviewOptional.isPresent()) {
                shopinfoview = shopinfoviewOptional.get();
            }
            Integer currentProcessType = shopinfoview.getProcessType();
            Integer currentChildprocessType = shopinfoview.getChildprocessType();
            List<ShopProcessInfo> shopProcessInfoList = shopProcessInfoDao.findByNextProcessTypeAndAndNextChildprocessType(currentProcessType, currentChildprocessType);
            if (shopProcessInfoList != null) {
                // The DAO query is not limited to one shop, so rows of other shops are removed
                // here.
                shopProcessInfoList.removeIf(shopProcessInfo -> !shopId.equals(shopProcessInfo.getShopId()));
            }
            if (shopProcessInfoList == null || shopProcessInfoList.size() <= 0) {
                // The shop is reloaded rather than reused, because audit saved its own copy before
                // calling this method.
                Shop shop = shopService.getShop(shopId);
                shop.setJdChildprocessCompleteFlag(true);
                shopService.save(shop);
            }
        }
    }

    /**
     * Turns each role the task names into a handler. A role is kept as a role code, or replaced by
     * a concrete id when the handleRoleInfo list maps it to the shop's applicant, principal or
     * designer. With areaSwitch set, role handlers get ":regionId" appended. Role handlers come
     * first and user handlers after. The result is null when the task names no roles.
     */
    public List<TaskRoleUserInfo> generateTaskDealRoleAndUserInfo(DTTaskEntityImpl dtTaskEntity) {
        List<TaskRoleUserInfo> nextHandleRole = null;
        // Looked up from the task's process instance and type, and used at least for the region id
        // below.
        Shopinfoview shopinfoview = getShopInfoViewInfo(dtTaskEntity);
        List<TaskRoleUserInfo> needRoles = null;
        List<TaskRoleUserInfo> needUsers = new ArrayList<TaskRoleUserInfo>();
        DTUserTask dtUserTask = (DTUserTask) dtTaskEntity.getFlowElement();
        String handleRoleInfo = dtUserTask.getFieldsMap().get("handleRoleInfo");
        // A task without its own handleRoleInfo uses the configured list. That list is joined into
        // one string here and split again for each role below.
        if (CommonUtil.stringIsEmputy(handleRoleInfo)) {
            List<String> handleRoleInfos = handleRoleInfoConfig.getHandleRoleInfo();
            handleRoleInfo = CommonUtil.generateStringByList(handleRoleInfos);
        }
        List<String> taskRoles = CommonUtil.getOneTaskRoles(dtTaskEntity);
        if (taskRoles != null && taskRoles.size() > 0) {
            needRoles = new ArrayList<TaskRoleUserInfo>();
            for (String role : taskRoles) {
                // With no mapping at all, every role stays a role handler.
                if (CommonUtil.stringIsEmputy(handleRoleInfo)) {
                    TaskRoleUserInfo taskRoleUserInfo = new TaskRoleUserInfo();
                    taskRoleUserInfo.setRole(role);
                    taskRoleUserInfo.setTaskRole(role);
                    needRoles.add(taskRoleUserInfo);
                } else {
                    Boolean isUser = false;
                    List<String> fixUserInfos = CommonUtil.stringToList(handleRoleInfo);
                    for (String fixUserInfo : fixUserInfos) {
                        // Matching is by substring, and only the first entry containing the role
                        // code is used: the break below ends the search whether or not an id was
                        // found. Each entry must contain ":", because its text after the first ":"
                        // chooses which id to use.
                        if (fixUserInfo.contains(role)) {
                            Long openId = null;
                            String[] strs = fixUserInfo.split(":");
                            if (strs[1].equalsIgnoreCase(CommonConstants.JXS)) {
                                openId = getDelaerOpenId(dtTaskEntity);
                            }
                            if (strs[1].equalsIgnoreCase(CommonConstants.JSXMFZR)) {
                                openId = getJsxmfzrOpenId(dtTaskEntity);
                            }
                            if (strs[1].equalsIgnoreCase(CommonConstants.SFSJGLGS)) {
                                openId = getCsfjglgsOrgId(dtTaskEntity);
                            }
                            // A null id, such as an empty field on the shop view, leaves isUser
                            // false, so the role is kept as a role handler.
                            if (openId != null) {
                                isUser = true;
                                TaskRoleUserInfo taskRoleUserInfo = new TaskRoleUserInfo();
                                taskRoleUserInfo.setRole(role);
                                taskRoleUserInfo.setTaskRole(openId.toString());
                                needUsers.add(taskRoleUserInfo);
                            }
                            break;
                        }
                    }
                    if (isUser == false) {
                        TaskRoleUserInfo taskRoleUserInfo = new TaskRoleUserInfo();
                        taskRoleUserInfo.setRole(role);
                        taskRoleUserInfo.setTaskRole(role);
                        needRoles.add(taskRoleUserInfo);
                    }
                }
            }
        }
        Boolean areanSwitch = false;
        // A missing field parses as false.
        areanSwitch = Boolean.parseBoolean(dtUserTask.getFieldsMap().get("areaSwitch"));
        Long regionId = shopinfoview.getRegionid();
        if (needRoles != null && needRoles.size() > 0) {
            if (nextHandleRole == null) {
                nextHandleRole = new ArrayList<TaskRoleUserInfo>();
            }
            for (TaskRoleUserInfo taskRoleUserInfo : needRoles) {
                String taskRole = taskRoleUserInfo.getTaskRole();
                if (areanSwitch) {
                    // Example: role "A" in region 12 becomes "A:12", the same form
                    // getRoleAndRegions builds for a user.
                    taskRole = taskRole + ":" + regionId.toString();
                    taskRoleUserInfo.setTaskRole(taskRole);
                }
                nextHandleRole.add(taskRoleUserInfo);
            }
        }
        // User handlers are ids and never get a region suffix.
        if (needUsers != null && needUsers.size() > 0) {
            if (nextHandleRole == null) {
                nextHandleRole = new ArrayList<TaskRoleUserInfo>();
            }
            for (TaskRoleUserInfo taskRoleUserInfo : needUsers) {
                nextHandleRole.add(taskRoleUserInfo);
            }
        }
        return nextHandleRole;
    }

    /**
     * The handler id used for the JXS kind: the shop's applicant user id, read from a fresh view
     * lookup.
     */
    public Long getDelaerOpenId(DTTaskEntityImpl dtTaskEntity) {
        Shopinfoview shopinfoview = getShopInfoViewInfo(dtTaskEntity);
        return shopinfoview.getShopapplyuserid();
    }

    /**
     * The handler id used for the JSXMFZR kind: the shop's principal id.
     */
    public Long getJsxmfzrOpenId(DTTaskEntityImpl dtTaskEntity) {
        Shopinfoview shopinfoview = getShopInfoViewInfo(dtTaskEntity);
        return shopinfoview.getPrincipalid();
    }

    /**
     * The handler id used for the SFSJGLGS kind: the shop's design id, an organisation id rather
     * than a user openid.
     */
    public Long getCsfjglgsOrgId(DTTaskEntityImpl dtTaskEntity) {
        Shopinfoview shopinfoview = getShopInfoViewInfo(dtTaskEntity);
        return shopinfoview.getDesignid();
    }

    /**
     * Finds the shop view of a task from the task's "process_type" field. Type 0 searches by the
     * rw instance id and type 1 by the jd instance id. Type 3 goes through the information-change
     * record's shop id. Any other type returns null, as does a lookup that finds nothing. The
     * field must be numeric or parseInt throws.
     */
    public Shopinfoview getShopInfoViewInfo(DTTaskEntityImpl dtTaskEntity) {
        DTUserTask dtUserTask = (DTUserTask) dtTaskEntity.getFlowElement();
        Integer processType = Integer.parseInt(dtUserTask.getFieldsMap().get("process_type"));
        Shopinfoview shopinfoview = null;
        List<Shopinfoview> shopinfoviews = null;
        if (processType == 0) {
            log.info("findByRwProcessInstanceId begin.....");
            log.info("dtTaskEntity.getProcessInstanceId():" + dtTaskEntity.getProcessInstanceId());
            shopinfoviews = iShopInfoViewDao.findByRwProcessInstanceId(dtTaskEntity.getProcessInstanceId());
            log.info("findByRwProcessInstanceId end.....");
        } else if (processType == 1) {
            shopinfoviews = iShopInfoViewDao.findByJdProcessInstanceId(dtTaskEntity.getProcessInstanceId());
        } else if (processType == 3){
            Optional<Shopinfomodify> optional = shopinfomodifyDao.findByXxbgProcessInstanceId(dtTaskEntity.getProcessInstanceId());
            if(optional.isPresent()) {
                Optional<Shopinfoview> shopinfoviewOptional = iShopInfoViewDao.findById(optional.get().getShopid());
                if(shopinfoviewOptional.isPresent()) {
                    shopinfoview = shopinfoviewOptional.get();
                }
            }
        }
        // When several views share the instance id, the first one is used.
        if (shopinfoviews != null && shopinfoviews.size() > 0) {
            shopinfoview = shopinfoviews.get(0);
        }
        if (shopinfoview != null) {
            log.info("shopinfoview is not null.....");
        }
        return shopinfoview;
    }

    /**
     * Applies rw-step data chosen by the step's name; steps without a branch change nothing here.
     * It runs after rwDateDeal has set its flags. A RWSUB step therefore sets verifydatasubmitting
     * to true even after a rejection, and a RWPUBLISH step replaces the info set by a termination.
     */
    private void specialDeal(AuditData auditData, Integer shopId, Shop shop, String stepName, Business business) throws Exception {
        //根据当前步骤处理对应的业务数据
        if (CommonConstants.CSH_DEFINE_NAME.equals(stepName)) {
            //提交初示会
            Date pshTime = CommonUtil.stringToDate(business.getPshfactmeetingtime());
            // Both dates are parsed from the request strings before they are stored.
            shop.setPshfactmeetingtime(pshTime);
            Date cshTime = CommonUtil.stringToDate(business.getCshfactmeetingtime());
            shop.setCshfactmeetingtime(cshTime);
        } else if (CommonConstants.PSH_DEFINE_NAME.equals(stepName)) {
            //组织平三会
            Date prePshTime = CommonUtil.stringToDate(business.getMeetingtime());
            shop.setMeetingtime(prePshTime);
            shop.setMeetinglocation(business.getMeetinglocation());
        } else if (CommonConstants.RWPUBLISH_DEFINE_NAME.equals(stepName)) {
            //发布评审结果
            shop.setInfo(CommonConstants.info[2]);
        } else if (CommonConstants.RWNOTIFY_DEFINE_NAME.equals(stepName)) {
            // The step's attachment is put into the business data before notifyShop receives it.
            business.setFile(auditData.getFlowAuditData().getAttachmentUrl());
            //通知经销商提交材料
            joinFlowService.notifyShop(shopId, business);
        } else if (CommonConstants.RWACT_DEFINE_NAME.equals(stepName)) {
            //确认提交材料
            joinFlowService.notifyAct(business, shop);
        } else if (CommonConstants.RWSUB_DEFINE_NAME.equals(stepName)) {
            //经销商提交补充资料
            shop.setVerifydatasubmitting(true);
        }

    }

    /**
     * Lists the open tasks the current user can handle, filtered by the given shop fields. A null
     * filter object throws ErrorConstans.ERROE_02.
     */
    @Override
    public List<TaskInfo> getCurrentTasksByJpa(ShopTaskInfoView shop, Integer page, Integer count) throws Exception {
        if (shop == null) {
            throw new Exception(ErrorConstans.ERROE_02);
        }
        User user = AuthorityFilter.currentLoginUser.get();
        Long openId = user.getOpenid();
        // Design-category users are matched by their organisation id. This is the same id that the
        // SFSJGLGS mapping stores as a handler.
        if (user.getCategory().equals(CommonConstants.DESIGN_ROLE)) {
            openId = user.getOrgid();
        }

        List<ShopTaskInfoView> shopTaskInfoViews = iShopTaskDao.queryCurrentTasksByCondition(getRoleAndRegions(user), openId, shop.getCompanyname(), shop.getLinkman(),
                shop.getInfo(), shop.getDeadline(), shop.getShopgenre(), shop.getShopLevel(), shop.getNextProcessType(), shop.getNextChildprocessType(), null, null);
        return generateTaskInfos(shopTaskInfoViews);
    }

    /**
     * The user's roles as the tasks name their handlers (nd_shop_task_info.next_handle_role): a role
     * matched by business region with ":" and the user's region.
     */
    @Override
    public List<String> getRoleAndRegions(User user) {
        List<Role> roles = null;
        // Any failure of the role call is printed and swallowed, including a missing bean. roles
        // then stays null and the method returns null rather than an empty list.
        try {
            log.info("" + user.getOpenid() + ":" + user.getCategory());
            Response<List<Role>> response = accountPrivilegeReadService.getAccountRoles(user.getOpenid(), user.getCategory());
            if (response.isSuccess()) {
                roles = response.getResult();
                if (roles == null) {
                    log.info("roles is null!");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<String> roleAndRegions = null;
        if (roles != null && roles.size() > 0) {
            // Only roles in CommonConstants.haveAreaRoles get a region. The others are added as
            // their bare code.
            Map<String, Long> roleRegionMap = getAreaIdByOpenIdAndRole(user.getOpenid(), roles);
            roleAndRegions = new ArrayList<String>();
            for (Role role : roles) {
                Long regionId = roleRegionMap.get(role.getCode());
                if (regionId != null) {
                    String roleAndRegion = role.getCode() + ":" + regionId.toString();
                    roleAndRegions.add(roleAndRegion);
                } else {
                    roleAndRegions.add(role.getCode());
                }
            }
        }
        return roleAndRegions;
    }

    /**
     * Lists rw shop views matched by the filters, with process type 0 passed to the query. Each
     * result carries both instance ids but no task id.
     */
    @Override
    public List<TaskInfo> getRwZhongzTasksByJpa(ShopTaskInfoView shop, Integer page, Integer count) throws Exception {
        List<TaskInfo> currentTaskInfos = null;
        List<Shopinfoview> shopinfoviews = iShopTaskDao.queryZhongzTasksByCondition(shop.getCompanyname(), shop.getLinkman(), shop.getInfo(),
                shop.getDeadline(), shop.getShopgenre(), shop.getShopLevel(), 0, null, null, null);
        currentTaskInfos = generateTaskInfosByShopinfoviews(shopinfoviews);
        return currentTaskInfos;
    }

    /**
     * The query is run with process type 0. The completion text, though, is chosen from the
     * filter's own processType and childprocessType, so these must be set.
     */
    @Override
    public List<TaskInfo> getRwHaveAuditTasksByJpa(ShopTaskInfoView shop, Integer page, Integer count) throws Exception {
        List<Shopinfoview> shopinfoviews = iShopTaskDao.getRwHaveAuditTasksByJpa(shop.getCompanyname(), shop.getLinkman(), shop.getUpdatetime(),
                shop.getShopgenre(), shop.getShopLevel(), 0, null, null, null);
        return generateHaveAuditTaskInfos(shopinfoviews, shop.getProcessType(), shop.getChildprocessType());
    }

    /**
     * The filter's process and child types are used both in the query and to choose the completion
     * text.
     */
    @Override
    public List<TaskInfo> getJdHaveAuditTasksByJpa(ShopTaskInfoView shop, Integer page, Integer count) throws Exception {
        List<TaskInfo> currentTaskInfos = null;
        List<Shopinfoview> shopinfoviews = iShopTaskDao.getJdHaveAuditTasksByJpa(shop.getCompanyname(), shop.getLinkman(), shop.getUpdatetime(),
                shop.getShopgenre(), shop.getShopLevel(), shop.getProcessType(), shop.getChildprocessType(), null, null);
        currentTaskInfos = generateHaveAuditTaskInfos(shopinfoviews, shop.getProcessType(), shop.getChildprocessType());
        return currentTaskInfos;
    }

    /**
     * Wraps each view with its rw and jd instance ids. Returns null, not an empty list, when there
     * are no views.
     */
    public List<TaskInfo> generateTaskInfosByShopinfoviews(List<Shopinfoview> shopinfoviews) {
        List<TaskInfo> currentTaskInfos = null;
        if (shopinfoviews != null && shopinfoviews.size() > 0) {
            currentTaskInfos = new ArrayList<TaskInfo>();
            for (Shopinfoview shopinfoview : shopinfoviews) {
                TaskInfo taskInfo = new TaskInfo();
                taskInfo.setShopinfoview(shopinfoview);
                taskInfo.setShopId(shopinfoview.getId());
                CurrentTaskDto currentTaskDto = new CurrentTaskDto();
                currentTaskDto.setProcessInstanceId(shopinfoview.getRwProcessInstanceId());
                currentTaskDto.setJdProcessInstanceId(shopinfoview.getJdProcessInstanceId());
                taskInfo.setCurrentTaskDto(currentTaskDto);
                currentTaskInfos.add(taskInfo);
            }
        }
        return currentTaskInfos;
    }

    /**
     * Builds one TaskInfo per task row, with a copied shop view and the row's task id, name,
     * handler role name and identification id. The instance id is the rw one for processTypes[0]
     * and the jd one for processTypes[1]. Types [2] and [3] get none. Returns null for empty
     * input.
     */
    public List<TaskInfo> generateTaskInfos(List<ShopTaskInfoView> shopTaskInfoViews) {
        List<TaskInfo> currentTaskInfos = null;
        if (shopTaskInfoViews != null && shopTaskInfoViews.size() > 0) {
            currentTaskInfos = new ArrayList<TaskInfo>();
            for (ShopTaskInfoView shopTaskInfoView : shopTaskInfoViews) {
                TaskInfo taskInfo = new TaskInfo();
                taskInfo.setShopinfoview(generateShopInfoView(shopTaskInfoView));
                taskInfo.setShopId(shopTaskInfoView.getId());

                CurrentTaskDto currentTaskDto = new CurrentTaskDto();
                currentTaskDto.setTaskId(shopTaskInfoView.getNextTaskId());
                if (shopTaskInfoView.getProcessType().equals(CommonConstants.processTypes[0])) {
                    currentTaskDto.setProcessInstanceId(shopTaskInfoView.getRwProcessInstanceId());
                } else if (shopTaskInfoView.getProcessType().equals(CommonConstants.processTypes[1])) {
                    currentTaskDto.setProcessInstanceId(shopTaskInfoView.getJdProcessInstanceId());
                } else if (shopTaskInfoView.getProcessType().equals(CommonConstants.processTypes[2]) || shopTaskInfoView.getProcessType().equals(CommonConstants.processTypes[3])) {

                }
                currentTaskDto.setNodeName(shopTaskInfoView.getNextTaskName());
                currentTaskDto.setNeedRoles(shopTaskInfoView.getNextHandleRoleName());
                //添加taskIdentificationId
                currentTaskDto.setNextTaskIdentificationId(shopTaskInfoView.getNextTaskIdentificationId());
                taskInfo.setCurrentTaskDto(currentTaskDto);
                currentTaskInfos.add(taskInfo);
            }
        }
        return currentTaskInfos;
    }

    /**
     * For process type 1, the completion text is looked up in jdCompeleteInfos by child type. For
     * any other type it stays null. The text is written into every view's info in place,
     * overwriting what the view held. Returns null for empty input.
     */
    public List<TaskInfo> generateHaveAuditTaskInfos(List<Shopinfoview> shopinfoviews, Integer processType, Integer childprocessType) {
        List<TaskInfo> currentTaskInfos = null;
        String completeInfo = null;
        if (processType == 0) {
        } else if (processType == 1) {
            completeInfo = CommonConstants.jdCompeleteInfos.get(childprocessType);
        }
        if (shopinfoviews != null && shopinfoviews.size() > 0) {
            currentTaskInfos = new ArrayList<TaskInfo>();
            for (Shopinfoview shopinfoview : shopinfoviews) {
                TaskInfo taskInfo = new TaskInfo();
                shopinfoview.setInfo(completeInfo);
                taskInfo.setShopinfoview(shopinfoview);
                currentTaskInfos.add(taskInfo);
            }
        }
        return currentTaskInfos;
    }

    /**
     * Copies the properties with matching names. Null source values are skipped, so they leave the
     * new view's defaults in place.
     */
    public Shopinfoview generateShopInfoView(ShopTaskInfoView shopTaskInfoView) {
        Shopinfoview shopinfoview = new Shopinfoview();
        BeanUtils.copyProperties(shopTaskInfoView, shopinfoview, Util.getNullPropertyNames(shopTaskInfoView));
        return shopinfoview;
    }

    /**
     * Looks up a single area, the first business region of the employee, and assigns it to every
     * role in haveAreaRoles. If the lookup fails or is empty, those roles map to null.
     * getRoleAndRegions then treats them as having no region and uses the bare code.
     */
    public Map<String, Long> getAreaIdByOpenIdAndRole(Long openId, List<Role> roles) {
        Map<String, Long> roleRegionMap = new HashMap<String, Long>();
        Long areaId = null;
        Response<List<OrgBusinessRegionFullDto>> response = employeeReadService.getAccountManBusinessRegion(openId);
        if (response.isSuccess()) {
            List<OrgBusinessRegionFullDto> orgBusinessRegionFullDtos = response.getResult();
            if (orgBusinessRegionFullDtos != null && orgBusinessRegionFullDtos.size() > 0) {
                areaId = orgBusinessRegionFullDtos.get(0).getId();
            }
        }
        for (Role role : roles) {
            try {
                if (haveAreaBol(role.getCode())) {
                    log.info(role.getCode() + ":" + areaId);
                    roleRegionMap.put(role.getCode(), areaId);
                }
            } catch (Exception e) {
                e.printStackTrace();
                logger.info(e.getMessage());
            }
        }
        return roleRegionMap;
    }

    /**
     * True when the code equals any entry of CommonConstants.haveAreaRoles, ignoring case.
     */
    public Boolean haveAreaBol(String role) {
        Boolean haveArea = false;
        for (String roleTmp : CommonConstants.haveAreaRoles) {
            if (roleTmp.equalsIgnoreCase(role)) {
                haveArea = true;
                break;
            }
        }
        return haveArea;
    }

    /**
     * Collects the ids of all business regions. Returns null when the call fails or returns no
     * regions.
     */
    public List<Long> getRegionIds() {
        List<Long> regionIds = null;
        Response<List<BusinessRegionFullDto>> response = businessRegionReadService.getAllBusinessRegions();
        if (response.isSuccess()) {
            List<BusinessRegionFullDto> businessRegionFullDtos = response.getData();
            if (businessRegionFullDtos != null && businessRegionFullDtos.size() > 0) {
                regionIds = new ArrayList<Long>();
                for (BusinessRegionFullDto businessRegionFullDto : businessRegionFullDtos) {
                    regionIds.add(businessRegionFullDto.getId());
                }
            }
        }
        return regionIds;
    }

    /**
     * Scans the instance's process definition for the first user task whose
     * "task_identification_id" matches, ignoring case. It returns that task's raw
     * "mulTaskAssigneeList" string, or null when no task matches.
     */
    @Override
    public String getIdentificationIdAndRolesMap(String processInstanceId, String identificationId) {
        String roles = null;
        Process process = processManageService.getDTProcess(processInstanceId);
        Collection<FlowElement> flowElements = process.getFlowElements();
        if (flowElements != null && flowElements.size() > 0) {
            for (FlowElement flowElement : flowElements) {
                if (flowElement instanceof DTUserTask) {
                    DTUserTask dtUserTask = (DTUserTask) flowElement;
                    String identificationIdTmp = dtUserTask.getFieldsMap().get("task_identification_id");
                    if (!CommonUtil.stringIsEmputy(identificationIdTmp)) {
                        if (identificationIdTmp.equalsIgnoreCase(identificationId)) {
                            roles = dtUserTask.getFieldsMap().get("mulTaskAssigneeList");
                            return roles;
                        }
                    }
                }
            }
        }
        return roles;
    }

    /**
     * Returns null when the task does not exist. Otherwise it walks the graph from the process's
     * initial element into a fresh list.
     */
    public List<BeforeTaskInfo> getBeforeTaskInfos(String taskId) {
        List<BeforeTaskInfo> beforeTaskInfos = null;
        DTTaskEntityImpl dtTaskEntity = processManageService.getDTTask(taskId);
        if (dtTaskEntity != null) {
            String taskDefineKey = dtTaskEntity.getTaskDefinitionKey();
            Process process = processManageService.getDTProcess(dtTaskEntity.getProcessInstanceId());
            FlowElement flowElement = process.getInitialFlowElement();
            Map<String, FlowElement> haveFlowElements = new HashMap<String, FlowElement>();
            beforeTaskInfos = new ArrayList<BeforeTaskInfo>();
            getBeforeTaskInfos(flowElement, taskDefineKey, haveFlowElements, beforeTaskInfos);
        }
        return beforeTaskInfos;
    }

    /**
     * A depth-first walk along outgoing sequence flows. Each user task other than the current one
     * is recorded once, in the order it is first reached. The walk does not stop at the current
     * task, so tasks reachable after it are listed too. haveFlowElements records only user tasks,
     * and outgoing flows are followed whether or not the element was already recorded.
     */
    public void getBeforeTaskInfos(FlowElement flowElement, String taskDefineKey, Map<String, FlowElement> haveFlowElements, List<BeforeTaskInfo> beforeTaskInfos) {
        if (flowElement instanceof DTUserTask) {
            DTUserTask dtUserTask = (DTUserTask) flowElement;
            if (!dtUserTask.getId().equalsIgnoreCase(taskDefineKey)) {
                if (haveFlowElements.get(dtUserTask.getId()) == null) {
                    haveFlowElements.put(dtUserTask.getId(), dtUserTask);
                    BeforeTaskInfo beforeTaskInfo = new BeforeTaskInfo();
                    beforeTaskInfo.setTaskName(dtUserTask.getName());
                    //添加taskIdentificationId
                    beforeTaskInfo.setTaskIdentificationId(dtUserTask.getFieldsMap().get("task_identification_id"));
                    beforeTaskInfos.add(beforeTaskInfo);
                }

            }
        }
        if (flowElement instanceof FlowNode) {
            FlowNode flowNode = (FlowNode) flowElement;
            List<SequenceFlow> outgoingFlows = flowNode.getOutgoingFlows();
            if (outgoingFlows != null && outgoingFlows.size() > 0) {
                for (SequenceFlow sequenceFlow : outgoingFlows) {
                    FlowElement flowElementTmp = sequenceFlow.getTargetFlowElement();
                    getBeforeTaskInfos(flowElementTmp, taskDefineKey, haveFlowElements, beforeTaskInfos);
                }
            }
        }
    }

    /**
     * Takes the history in the order given and stops at the first entry whose definition key
     * equals the current task's. Repeated keys are listed once. Example: keys A, B, A, C
     * (current), D give A and B. Returns null for an empty or null history.
     */
    @Override
    public List<BeforeTaskInfo> getBeforeTaskInfosByHis(String taskId, List<HistoricTaskInstance> historicTaskInstanceList) {
        List<BeforeTaskInfo> beforeTaskInfos = null;
        Map<String, HistoricTaskInstance> tmpMap = new HashMap<String, HistoricTaskInstance>();
        DTTaskEntityImpl dtTaskEntity = processManageService.getDTTask(taskId);
        String taskDefineKey = dtTaskEntity.getTaskDefinitionKey();
        if (historicTaskInstanceList != null && historicTaskInstanceList.size() > 0) {
            beforeTaskInfos = new ArrayList<BeforeTaskInfo>();
            for (HistoricTaskInstance historicTaskInstance : historicTaskInstanceList) {
                if (!historicTaskInstance.getTaskDefinitionKey().equalsIgnoreCase(taskDefineKey)) {
                    HistoricTaskInstance tmp = tmpMap.get(historicTaskInstance.getTaskDefinitionKey());
                    if (tmp == null) {
                        tmpMap.put(historicTaskInstance.getTaskDefinitionKey(), historicTaskInstance);
                        BeforeTaskInfo beforeTaskInfo = new BeforeTaskInfo();
                        beforeTaskInfo.setTaskName(historicTaskInstance.getName());
                        DTHistoricTaskInstanceEntityImpl dtHistoricTaskInstanceEntity = (DTHistoricTaskInstanceEntityImpl) historicTaskInstance;
                        DTUserTask dtUserTask = (DTUserTask) dtHistoricTaskInstanceEntity.getFlowElement();
                        beforeTaskInfo.setTaskIdentificationId(dtUserTask.getFieldsMap().get("task_identification_id"));
                        beforeTaskInfos.add(beforeTaskInfo);
                    }
                } else {
                    return beforeTaskInfos;
                }
            }
        }
        return beforeTaskInfos;
    }

    /**
     * The same walk as getBeforeTaskInfos, but over a process definition found by its id instead
     * of a running instance. It returns an empty list rather than null when nothing is found.
     */
    public List<BeforeTaskInfo> getBeforeTaskInfosByProcess(String taskDefineKey, String processDefieneId) {
        Process process = processManageService.getDTProcessByProcessDefineId(processDefieneId);
        Map<String, FlowElement> haveFlowElements = new HashMap<String, FlowElement>();
        List<BeforeTaskInfo> beforeTaskInfos = new ArrayList<BeforeTaskInfo>();
        getBeforeTaskInfos(process.getInitialFlowElement(), taskDefineKey, haveFlowElements, beforeTaskInfos);
        return beforeTaskInfos;
    }

    /**
     * The category is compared ignoring case. OEM users are identified by openid and everyone else
     * by organisation id.
     */
    public Long getAuditId(User user){
        if(user.getCategory().equalsIgnoreCase(CommonConstants.OEM_ROLE)){
            return user.getOpenid();
        }else{
            return user.getOrgid();
        }
    }
}
