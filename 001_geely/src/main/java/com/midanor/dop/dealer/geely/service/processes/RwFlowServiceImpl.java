/*
 * Serves the rw workflow views of shops: task lists by query, shops whose flow has ended, open
 * tasks held by others, and the detail of one task or of a shop's current step. List methods query
 * IShopService or IShopTaskSqlDao and wrap each shop view in a TaskInfo. Detail methods load the
 * task and the shop's rw process instance through ProcessManageService, then packageCurrentTaskDto
 * turns its historic tasks into RwHistoric entries and derives a status code from the shop's
 * flags. Node details are JSON strings in the user task's field map, parsed through
 * CommonUtil.jsonToObject.
 */
package com.midanor.dop.dealer.geely.service.processes;

import com.midanor.dop.dealer.geely.dao.IShopInfoViewDao;
import com.midanor.dop.dealer.geely.dao.processDao.IShopProcessInfoDao;
import com.midanor.dop.dealer.geely.dao.shopTask.IShopTaskSqlDao;
import com.midanor.dop.dealer.geely.enums.AuditStatus;
import com.midanor.dop.dealer.geely.enums.CommonConstants;
import com.midanor.dop.dealer.geely.enums.ErrorConstans;
import com.midanor.dop.dealer.geely.filter.AuthorityFilter;
import com.midanor.dop.dealer.geely.model.Shop;
import com.midanor.dop.dealer.geely.model.Shopinfoview;
import com.midanor.dop.dealer.geely.model.helper.Account;
import com.midanor.dop.dealer.geely.model.processModel.BeforeTaskInfo;
import com.midanor.dop.dealer.geely.model.processModel.CurrentTaskDto;
import com.midanor.dop.dealer.geely.model.processModel.FlowAuditData;
import com.midanor.dop.dealer.geely.model.processModel.JsonObjDto.RwJsonToObjectDto;
import com.midanor.dop.dealer.geely.model.processModel.RwCurrentTaskDto;
import com.midanor.dop.dealer.geely.model.processModel.RwHistoric;
import com.midanor.dop.dealer.geely.model.processModel.RwQueryRequest;
import com.midanor.dop.dealer.geely.model.processModel.TaskInfo;
import com.midanor.dop.dealer.geely.model.users.User;
import com.midanor.dop.dealer.geely.service.IShopService;
import com.midanor.dop.dealer.geely.service.bridge.IBridgeInfoService;
import com.midanor.dop.dealer.geely.util.CommonUtil;
import com.midanor.flowbase.model.bpmn.DTUserTask;
import com.midanor.flowbase.model.engine.DTHistoricTaskInstanceEntityImpl;
import com.midanor.flowbase.model.engine.DTProcessInstance;
import com.midanor.flowbase.model.engine.DTTaskEntityImpl;
import com.midanor.flowbase.service.ProcessManageService;
import com.midanor.gamma.address.service.BusinessRegionReadService;
import com.midanor.gamma.privilege.service.RoleReadService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import org.flowable.engine.history.HistoricTaskInstance;
import org.flowable.engine.task.Task;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RwFlowServiceImpl implements RwFlowService {
    private Logger logger= LoggerFactory.getLogger(RwFlowServiceImpl.class);

    @Autowired
    ProcessManageService processManageService;
    
    @Autowired(required = false)
    RoleReadService roleReadService;
    
    @Autowired
    IShopProcessInfoDao shopProcessInfoDao;
    
    @Autowired
    IBridgeInfoService bridgeInfoService;

    @Resource
    IShopService shopService;

    @Resource
    IShopInfoViewDao iShopInfoViewDao;
    
    @Autowired(required = false)
    BusinessRegionReadService businessRegionReadService;
    
    @Autowired
    IShopTaskSqlDao iShopTaskDao;
    
    @Autowired
    ProcessService processService;

    /**
     * Throws ERROE_02 for a null query and returns null, not an empty list, when queryShop finds
     * no shop; with query type ZHONGZHI each found shop becomes a TaskInfo holding only its view.
     */
    public List<TaskInfo> getCurrentRwTasks(Shopinfoview shop) throws Exception {
        if(shop==null){
            throw new Exception(ErrorConstans.ERROE_02);
        }
        List<Shopinfoview> shops = shopService.queryShop(shop);
        if(shops.size()<=0){
            return null;
        }
        List<TaskInfo> taskIds=new ArrayList<>();
        User user = AuthorityFilter.currentLoginUser.get();
        List<String> roles=null;
        // A missing signed-in user or a failed privilege lookup is caught and printed here,
        // leaving roles null.
        try {
            roles = bridgeInfoService.getPrivilegesByAccount(user.getOpenid());
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        // The constant is on the left, so a null query type simply falls to the else branch.
        if(AuditStatus.ZHONGZHI.equals( shop.getQuerytype())){
            for(Shopinfoview shopinfoview:shops){
                TaskInfo taskInfo=new TaskInfo();
                taskInfo.setShopinfoview(shopinfoview);
                taskIds.add(taskInfo);
            }
        }else {
            if (roles != null && roles.size() > 0) {
                for (String role : roles) {
                    List<Task> tasks = processManageService.getDTCurrentTasks(role);
                    if (tasks != null && tasks.size() > 0) {
                    }
                }
            }
        }
        return taskIds;
    }
    
    /**
     * Returns the parsed JSON stored under code when code appears in the assignee list, else the
     * jsonToObject passed in; e.g. code "b" with list [a, b] parses the field entry "b".
     */
    private RwJsonToObjectDto getRwJsonToObjectDto(Map<String, String> filedsMap,List<String> mulTaskAssigneeList,
            String code,RwJsonToObjectDto jsonToObject) {
        for(String mulTask:mulTaskAssigneeList) {
            if(code.equals(mulTask)) {
                logger.info("mulTask[...]:"+mulTask);
                String relationInfo = filedsMap.get(mulTask); 
                jsonToObject = CommonUtil.jsonToObject(relationInfo, RwJsonToObjectDto.class);
                break;
            }
        }
        return jsonToObject;
    }
    
    /**
     * Returns a TaskInfo with task and shop set only when role is non-null and, if areaSwitch is
     * on, at least one account holds that role in the shop's region; otherwise it returns an empty
     * TaskInfo, never null.
     */
    private TaskInfo getRegionPrivilege(String role,Boolean areaSwitch,CurrentTaskDto currentTaskDto,Shopinfoview shopinfoview){
        TaskInfo taskInfo=new TaskInfo();
        if(role!=null){
            List<Account> mans = null;
            if(areaSwitch){
                try {
                    mans = shopService.getAccountByRegionAndPrivilege(shopinfoview.getRegionid(), Collections.singletonList(role));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if(mans!=null&&mans.size()>0){
                    taskInfo.setCurrentTaskDto(currentTaskDto);
                    taskInfo.setShopinfoview(shopinfoview);
                }
            }else {
                taskInfo.setCurrentTaskDto(currentTaskDto);
                taskInfo.setShopinfoview(shopinfoview);
            }
            
        }
        return taskInfo;
    }

    /**
     * The shops whose rwFlow has ended in the join confirmation (formal shops), by the request's
     * company, contact and shop genre, each as a TaskInfo holding the shop view.
     */
    @Override
    public List<TaskInfo> getRwCompleteTasks(RwQueryRequest rwQueryRequest){
        List<TaskInfo> taskInfos = new ArrayList<>();
        // Only company name, contact and shop genre come from the request; every other filter
        // position is passed as null.
        for (Shopinfoview shopinfoview : iShopTaskDao.getRwHaveAuditTasksByJpa(rwQueryRequest.getCompanyname(), rwQueryRequest.getLinkman(),
                null, rwQueryRequest.getShopgenre(), null, null, null, null, null)) {
            TaskInfo taskInfo = new TaskInfo();
            taskInfo.setShopinfoview(shopinfoview);
            // The shop id is copied from the view so a later getOneProcessInfo call can load the
            // shop.
            taskInfo.setShopId(shopinfoview.getId());
            taskInfos.add(taskInfo);
        }
        return taskInfos;
    }

    /**
     * The open rwFlow tasks waiting for others than the signed-in user (none of the user's roles in
     * the user's region, not the user), by the request's company, contact, step and shop genre.
     */
    @Override
    public List<TaskInfo> getRwNoMyselfTasks(RwQueryRequest rwQueryRequest){
        User user = AuthorityFilter.currentLoginUser.get();
        // Requires a signed-in user, whose role-region pairs and openid go to the query; the
        // process type passed is CommonConstants.processTypes[0], and generateTaskInfos turns the
        // query rows into TaskInfo.
        return processService.generateTaskInfos(iShopTaskDao.queryOtherCurrentTasksByCondition(processService.getRoleAndRegions(user),
                user.getOpenid(), rwQueryRequest.getCompanyname(), rwQueryRequest.getLinkman(), rwQueryRequest.getCurrentAuditStep(), null,
                rwQueryRequest.getShopgenre(), null, CommonConstants.processTypes[0], null, null, null));
    }

	/**
	 * Needs both taskId and shopId in the TaskInfo. Two values are worked out from the task's
	 * user-task definition: groupName, passed as the second argument when loading the shop's rw
	 * process instance, and relationInfo, the node's JSON, which becomes rwJsonToObject. History,
	 * status and preceding-task details are filled afterwards.
	 */
	@Override
	public RwCurrentTaskDto getOneProcessInfo(TaskInfo taskInfo) throws Exception {
	    CurrentTaskDto currentTaskDto=new CurrentTaskDto();
	    String taskId = taskInfo.getTaskId();
	    Integer shopId = taskInfo.getShopId();
	    Shop shop = shopService.getShop(shopId);
        String groupName=null;//节点临时权限 id
        RwCurrentTaskDto currentTask=new RwCurrentTaskDto();//查询结果封装
        currentTask.setShopinfoview(taskInfo.getShopinfoview());

        DTTaskEntityImpl dtTaskEntity = processManageService.getDTTask(taskId);
        DTUserTask dtUserTask=(DTUserTask)dtTaskEntity.getFlowElement();
        currentTaskDto.setTaskDefinitionKey(dtTaskEntity.getTaskDefinitionKey());

        // A task without a flow element skips this block, leaving groupName and rwJsonToObject
        // null.
        if(dtUserTask!=null){
            Map<String, String> fieldsMap = dtUserTask.getFieldsMap();
            String relationInfo =null;//当前任务节点信息
            String mulTaskAssignee=fieldsMap.get(CommonConstants.mulTaskAssigneeList);
            Boolean isMul=false;
            // Only a value that parses as "true", case ignored, marks the node as multi-instance;
            // an absent or empty value leaves it false.
            String isMulStr=fieldsMap.get("isMulTaskAssigneeList");
            if(!CommonUtil.stringIsEmputy(isMulStr)){
                isMul=Boolean.parseBoolean(isMulStr);
            }
            List<String> mulTaskList=new ArrayList<>();//添加流程定义中会签的属性
            if(mulTaskAssignee!=null){
                mulTaskList=  CommonUtil.stringToList(mulTaskAssignee);
            }

            // Multi-instance with an assignee list: the task's assignee is matched against the
            // list and its own field entry is used, e.g. assignee "b" with list [a, b] reads entry
            // "b", while an assignee not in the list leaves relationInfo null.
            if(isMul){
                if(mulTaskList.size()>0){
                    groupName = dtTaskEntity.getAssignee();//找到对应的Assignee
                    logger.info("groupName[...]:"+groupName);
                    if(groupName!=null){
                        for(String mulTask: mulTaskList){
                            if(groupName.equals(mulTask)){
                                relationInfo = fieldsMap.get(mulTask);
                                break;
                            }
                        }
                    }
                }else {
                    // Multi-instance without a list uses the assignee but reads the shared
                    // formSpliceNames[3] entry.
                    groupName = dtTaskEntity.getAssignee();
                    relationInfo = fieldsMap.get(CommonConstants.formSpliceNames[3]);
                }
            }else{
                relationInfo = fieldsMap.get(CommonConstants.formSpliceNames[3]);
                // Single-assignee nodes must declare at least one candidate group; the first one
                // is used.
                List<String> candidateGroups = dtUserTask.getCandidateGroups();
                groupName = candidateGroups.get(0);
            }

            RwJsonToObjectDto jsonToObject = CommonUtil.jsonToObject(relationInfo,RwJsonToObjectDto.class);
            currentTask.setRwJsonToObject(jsonToObject);
            logger.info("转化对象，jsonToObject[]:{}",jsonToObject);
        }

        // The instance id comes from the shop's record, not from the task, so the history reflects
        // the shop's current rw instance.
        DTProcessInstance dtProcessInstance = processManageService.getDTProcessInstance(shop.getRwProcessInstanceId(), groupName);
        currentTask.setProcess(dtProcessInstance.getProcess());
        this.packageCurrentTaskDto(currentTaskDto, shop, currentTask, dtProcessInstance);
        currentTask.setCurrentTaskDto(currentTaskDto);

        // Preceding-task details are derived by processService from taskId and the same history
        // list.
        List<BeforeTaskInfo> beforeTaskInfos = processService.getBeforeTaskInfosByHis(taskId, dtProcessInstance.getHistoricTaskInstanceList());
        currentTask.setBeforeTaskInfos(beforeTaskInfos);

		return currentTask;
	}

    /**
     * A shop that is missing or has no rw instance id (null or empty) gets only the rw process
     * definition found by CommonConstants.rwProcessDefineID, with no current task or history.
     * Otherwise the first open task gives the definition key and needAuth (its assignee, else its
     * first candidate group), and the instance's history and status are filled; an ended instance
     * has no open task, so the key and needAuth stay null.
     */
    @Override
    public RwCurrentTaskDto FollowUp(Integer shopId) throws Exception {
        RwCurrentTaskDto rwCurrentTaskDto=new RwCurrentTaskDto();
        CurrentTaskDto currentTaskDto=new CurrentTaskDto();
        List<Task> tasks = null;
        org.flowable.bpmn.model.Process process;
        String rwProcessInstanceId = null;
        Shop shop = shopService.getShop(shopId);
        if (shop != null) {
            rwProcessInstanceId = shop.getRwProcessInstanceId();
        }
        String needAuth=null;
        if(rwProcessInstanceId!=null&&!Objects.equals(rwProcessInstanceId, "")){
            tasks= processManageService.getDTCurrentTasksByProcessInstanceId(rwProcessInstanceId);
            //单节点只返回当前任务队列中的1个任务
            if(tasks!=null&&tasks.size()>0){
                Task task=tasks.get(0);
                String  assignee=task.getAssignee();//是否有办理人
                // Open tasks from the engine are expected to be DTTaskEntityImpl with a DTUserTask
                // flow element.
                DTTaskEntityImpl dtTaskEntity = (DTTaskEntityImpl) task;
                DTUserTask dtUserTask = (DTUserTask) dtTaskEntity.getFlowElement();
                currentTaskDto.setTaskDefinitionKey(task.getTaskDefinitionKey());
                if(assignee==null){
                    List<String> candidateGroups = dtUserTask.getCandidateGroups();
                    needAuth = candidateGroups.get(0);//判断是候选组权限还是候选人权限
                }else {
                    // This takes the runtime assignee just read from the task.
                    needAuth = assignee;
                }
            }
            DTProcessInstance dtProcessInstance = processManageService.getDTProcessInstance(rwProcessInstanceId, needAuth);
            process = dtProcessInstance.getProcess();
            this.packageCurrentTaskDto(currentTaskDto, shop, rwCurrentTaskDto, dtProcessInstance);
            rwCurrentTaskDto.setCurrentTaskDto(currentTaskDto);

        }
        else{
            process=processManageService.getProcessByProcessDefinitionKey(CommonConstants.rwProcessDefineID);
        }
        rwCurrentTaskDto.setProcess(process);
        return rwCurrentTaskDto;
    }
    
    /**
     * Fills currentTask's history and currentTaskDto's status. Every historic task must carry a
     * DTUserTask flow element, since its field map is read before the audit-data check, and tasks
     * without FlowAuditData are left out.
     */
    private void packageCurrentTaskDto(CurrentTaskDto currentTaskDto,Shop shop,RwCurrentTaskDto currentTask,DTProcessInstance dtProcessInstance){
        List<HistoricTaskInstance> historicTaskInstances=dtProcessInstance.getHistoricTaskInstanceList();

        List<RwHistoric> historics=new ArrayList<>();
        if(historicTaskInstances.size()>0){
            for(HistoricTaskInstance historicTaskInstance:historicTaskInstances) {
                RwHistoric rwHistoric = new RwHistoric();
                DTHistoricTaskInstanceEntityImpl dtHistoric = (DTHistoricTaskInstanceEntityImpl) historicTaskInstance;
                DTUserTask dtUserTask = (DTUserTask) dtHistoric.getFlowElement();
                Map<String, String> fieldsMap = dtUserTask.getFieldsMap();
                FlowAuditData flowAuditData= (FlowAuditData) dtHistoric.getTaskVariableInfo();
                if(flowAuditData!=null){
                    rwHistoric.setTime(dtHistoric.getTime());
                    if(dtHistoric.getAssignee()==null){
                        rwHistoric.setInfo(dtHistoric.getName());
                    }else{
                        // Single-assignee nodes keep their label JSON under formSpliceNames[3];
                        // nodes with an assignee list keep one JSON per assignee, keyed by the
                        // assignee value.
                        String mulTaskAssignee=fieldsMap.get(CommonConstants.mulTaskAssigneeList);
                        //会签和非会签的节点数据获取有区别
                        if(mulTaskAssignee==null){
                            String relationInfo = fieldsMap.get(CommonConstants.formSpliceNames[3]);
                            RwJsonToObjectDto jsonToObject = CommonUtil.jsonToObject(relationInfo,RwJsonToObjectDto.class);
                            rwHistoric.setInfo(jsonToObject.getVerifyName());
                        }else{
                            String auth=dtHistoric.getAssignee();
                            String relationInfo = fieldsMap.get(auth);
                            RwJsonToObjectDto jsonToObject = CommonUtil.jsonToObject(relationInfo,RwJsonToObjectDto.class);
                            rwHistoric.setInfo(jsonToObject.getVerifyName());
                        }
                    }
                    rwHistoric.setAllInfo(dtHistoric.getName());
                    rwHistoric.setName(flowAuditData.getAuditUserName());
                    rwHistoric.setOpinion(flowAuditData.getOpinion());
                    rwHistoric.setFileName(flowAuditData.getAttachmentUrl());
                    String flag=flowAuditData.getFlag();
                    // Any flag containing an underscore is reported as "3", e.g. "x_y" becomes
                    // "3"; other flags pass through unchanged.
                    if(flag.contains("_")){
                        flag="3";
                    }
                    rwHistoric.setFlag(flag);
                    historics.add(rwHistoric);
                }
            }
        }
        currentTask.setDtHistorics(historics);
        String status;
        // Status codes: a formal shop gives "1"; otherwise step flag 4 gives "4" and every other
        // step flag, 3 included, gives "2". E.g. a non-formal shop with flag 4 gives "4", and with
        // flag 1 gives "2".
        if(shop.getIsformal()){
            status="1";//正式方案
        }else if(shop.getRwcurrnetstepflag()==3){
            status="2";//相应方案
        }else if(shop.getRwcurrnetstepflag()==4){
            status="4";//拒绝方案
        }else{
            status="2";
        }
        currentTaskDto.setStatus(status);

        String taskDefinitionKey = currentTaskDto.getTaskDefinitionKey();
        currentTaskDto.setTaskDefinitionKey(taskDefinitionKey);
    }
}
