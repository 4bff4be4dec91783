/*
 * Reads where a shop's workflow process instances stand and what their audit history holds,
 * through ProcessManageService, and shapes the results into RwCurrentTaskDto, AllStatus, role
 * lists and institution data for callers. Shop-based methods first load the shop through
 * ShopService and take the ids stored on it; getXxbgProcessInstanceInfo instead finds the instance
 * through the shop's info-change records and then reuses getJdProcessInfo on an open task. History
 * is built by getJdHistory, which keeps only entries whose audit data matches the requested child
 * process type and labels each through getInfo. No state is kept between calls beyond the injected
 * services.
 */
package com.midanor.dop.dealer.geely.service.processes;

import com.midanor.commons.common.request.Paging;
import com.midanor.commons.common.request.Response;
import com.midanor.dop.dealer.geely.dao.IShopinfomodifyDao;
import com.midanor.dop.dealer.geely.enums.CommonConstants;
import com.midanor.dop.dealer.geely.enums.ErrorConstans;
import com.midanor.dop.dealer.geely.model.Infomodify.Shopinfomodify;
import com.midanor.dop.dealer.geely.model.Shop;
import com.midanor.dop.dealer.geely.model.processModel.AllStatus;
import com.midanor.dop.dealer.geely.model.processModel.CurrentTaskDto;
import com.midanor.dop.dealer.geely.model.processModel.FlowAuditData;
import com.midanor.dop.dealer.geely.model.processModel.JsonObjDto.RwJsonToObjectDto;
import com.midanor.dop.dealer.geely.model.processModel.RwCurrentTaskDto;
import com.midanor.dop.dealer.geely.model.processModel.RwHistoric;
import com.midanor.dop.dealer.geely.service.ShopService;
import com.midanor.dop.dealer.geely.service.users.IUserService;
import com.midanor.dop.dealer.geely.util.CommonUtil;
import com.midanor.flowbase.model.bpmn.DTUserTask;
import com.midanor.flowbase.model.engine.DTHistoricTaskInstanceEntityImpl;
import com.midanor.flowbase.model.engine.DTProcessInstance;
import com.midanor.flowbase.model.engine.DTTaskEntityImpl;
import com.midanor.flowbase.service.ProcessManageService;
import com.midanor.gamma.organization.dto.InstitutionDto;
import com.midanor.gamma.privilege.model.Role;
import com.midanor.gamma.privilege.service.RoleReadService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.flowable.engine.history.HistoricTaskInstance;
import org.flowable.engine.task.Task;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class JdFlowServiceImpl implements JdFlowService {

    private static final Logger log = LoggerFactory.getLogger(JdFlowServiceImpl.class);

    /**
     * Injected only when such a bean exists; every process lookup in this class calls it without a
     * null check, so it must be present for those methods.
     */
    @Autowired(required = false)
    ProcessManageService processManageService;
    
    @Autowired
    RoleReadService roleReadService;
    
    @Autowired
    ShopService shopService;
    
    @Autowired
    IUserService userService;

    @Autowired
    IShopinfomodifyDao shopinfomodifyDao;
    
    /**
     * Builds the current-task view from a task id: the task's flow element must be a DTUserTask,
     * its field map supplies the next node id, and the engine task supplies the node name and
     * process instance id; no history or status is filled.
     */
    @Override
    public RwCurrentTaskDto getJdProcessInfo(String taskId) throws Exception {
        RwCurrentTaskDto rwCurrentTaskDto=new RwCurrentTaskDto();
        CurrentTaskDto currentTaskDto=new CurrentTaskDto();
        DTTaskEntityImpl dtTaskEntity=processManageService.getDTTask(taskId);
        DTUserTask dtUserTask=(DTUserTask)dtTaskEntity.getFlowElement();
        Map<String, String> fieldsMap = dtUserTask.getFieldsMap();
        
        // A field map without this key leaves the next node id null.
        String nextTaskIdentificationId = fieldsMap.get(CommonConstants.otherNames[5]);//下一个节点ID
        currentTaskDto.setNextTaskIdentificationId(nextTaskIdentificationId);
        
        String nodeName=dtTaskEntity.getName();
        currentTaskDto.setNodeName(nodeName);
        
        String jdProcessInstanceId=dtTaskEntity.getProcessInstanceId();
        currentTaskDto.setJdProcessInstanceId(jdProcessInstanceId);
        rwCurrentTaskDto.setCurrentTaskDto(currentTaskDto);
        return rwCurrentTaskDto;
    }

    /**
     * The shop's latest change of its basic information (xxbgFlow): its current task as
     * getJdProcessInfo gives it, or once it has ended only its process instance id; null when the
     * shop has asked for no change.
     */
    @Override
    public RwCurrentTaskDto getXxbgProcessInstanceInfo(Integer shopId) throws Exception {
        List<Shopinfomodify> modifies = shopinfomodifyDao.findByShopid(shopId);
        if (modifies.isEmpty()) {
            return null;
        }
        // The last record in the DAO's list is the one used.
        String xxbgProcessInstanceId = modifies.get(modifies.size() - 1).getXxbgProcessInstanceId();
        List<Task> tasks = processManageService.getDTCurrentTasksByProcessInstanceId(xxbgProcessInstanceId);
        // With several open tasks, only the first one the engine returns is described.
        if (!tasks.isEmpty()) {
            return getJdProcessInfo(tasks.get(0).getId());
        }
        // An ended instance yields a DTO holding only the instance id, with no node name or next
        // node.
        RwCurrentTaskDto rwCurrentTaskDto = new RwCurrentTaskDto();
        rwCurrentTaskDto.setCurrentTaskDto(new CurrentTaskDto());
        rwCurrentTaskDto.getCurrentTaskDto().setJdProcessInstanceId(xxbgProcessInstanceId);
        return rwCurrentTaskDto;
    }

    /**
     * Expects the shop to exist with a jd process instance id; the instance is loaded with a null
     * second argument, and the result carries only the filtered history list.
     */
    @Override
    public RwCurrentTaskDto getFinishJdProcessInfo(Integer shopId,Integer childprocessType) throws Exception {
        RwCurrentTaskDto rwCurrentTaskDto=new RwCurrentTaskDto();
        Shop shop = shopService.getShop(shopId);
        String jdProcessInstanceId = shop.getJdProcessInstanceId();
        DTProcessInstance dtProcessInstance = processManageService.getDTProcessInstance(jdProcessInstanceId, null);
        
        List<HistoricTaskInstance> historicTaskInstances=dtProcessInstance.getHistoricTaskInstanceList();

        getJdHistory(rwCurrentTaskDto,historicTaskInstances,childprocessType);
        return rwCurrentTaskDto;
    }
    
    /**
     * Keeps the roles of this application whose category code is exactly "09", taken from the data
     * of the Paging result; a failed response yields an empty list rather than null.
     */
    @Override
    public  List<Role> getAllRoles() throws Exception{
        Response<Paging<Role>> response = roleReadService.pagingRole(null, null, CommonConstants.appName);
        List<Role> roleList=new ArrayList<Role>();
        if(response.isSuccess()){
           List<Role> roles=response.getResult().getData();
          for(Role role:roles){
              if("09".equals(role.getCategoryCode())){
                  roleList.add(role);
              }
          }
        }
        return roleList;
    }
    /**
     * The shop's designid is used as the organization id whose InstitutionDto is returned.
     */
    @Override
    public InstitutionDto getDesignerByshopId(Integer shopId) throws Exception{
        Shop shop = shopService.getShop(shopId);
        Long orgId = shop.getDesignid();
        return userService.findInstitutionDtoByOrgId(orgId);
    }
    /**
     * Reports rw and jd progress independently, so either may be null when that process has no
     * instance id while the other has a value; an unknown shop id throws ERROE_02.
     */
    @Override
    public AllStatus getCurrentStatus(Integer shopId) throws Exception {
        Shop shop = shopService.getShop(shopId);
        if(shop==null){
            throw new Exception(ErrorConstans.ERROE_02);
        }
        AllStatus allStatus = new AllStatus();
        String rwInfo = null;
        String jdInfo = null;
        String rwProcessInstanceId = shop.getRwProcessInstanceId();
        String jdProcessInstanceId = shop.getJdProcessInstanceId();
        rwInfo = standing(rwProcessInstanceId);
        jdInfo = standing(jdProcessInstanceId);
        allStatus.setRwInfo(rwInfo);
        allStatus.setJdInfo(jdInfo);
        return allStatus;
    }

    /**
     * Where a process instance stands: the names of its open tasks, or once it has ended the name of
     * its last task; null for a process not started.
     */
    private String standing(String processInstanceId) {
        if (CommonUtil.stringIsEmputy(processInstanceId)) {
            return null;
        }
        List<HistoricTaskInstance> tasks = processManageService.getDTProcessInstance(processInstanceId, null).getHistoricTaskInstanceList();
        // Open tasks are those with no end time; names are de-duplicated in first-seen order, so
        // history [A ended, B open, C open, B open] gives "B,C".
        String open = tasks.stream().filter(t -> t.getEndTime() == null).map(HistoricTaskInstance::getName).distinct().collect(Collectors.joining(","));
        // With nothing open, the last entry's name is returned, e.g. [A ended, B ended] gives "B";
        // an empty history returns the empty string, not null.
        return open.isEmpty() && !tasks.isEmpty() ? tasks.get(tasks.size() - 1).getName() : open;
    }
    
    /**
     * Replaces the DTO's history with one RwHistoric per task whose FlowAuditData exists and has
     * the given child process type; entries without audit data are skipped, and an empty input
     * still sets an empty list.
     */
    private void getJdHistory(RwCurrentTaskDto rwCurrentTaskDto,List<HistoricTaskInstance> historicTaskInstances,Integer childprocessType){
        List<RwHistoric> historics=new ArrayList<>();
        if(historicTaskInstances.size()>0){
            for(HistoricTaskInstance historicTaskInstance:historicTaskInstances){
                RwHistoric rwHistoric=new RwHistoric();
                DTHistoricTaskInstanceEntityImpl dtHistoric = (DTHistoricTaskInstanceEntityImpl)historicTaskInstance;
                FlowAuditData flowAuditData= (FlowAuditData) dtHistoric.getTaskVariableInfo();
                if(flowAuditData!=null&&flowAuditData.getChildprocessType().equals(childprocessType)){
                    rwHistoric.setTime(dtHistoric.getTime());
                    String info=getInfo(dtHistoric);
                    rwHistoric.setInfo(info);
                    rwHistoric.setName(flowAuditData.getAuditUserName());
                    rwHistoric.setOpinion(flowAuditData.getOpinion());
                    rwHistoric.setFileName(flowAuditData.getAttachmentUrl());
                    rwHistoric.setFlag(flowAuditData.getFlag());
                    historics.add(rwHistoric);
                }
            }
        }
        rwCurrentTaskDto.setDtHistorics(historics);
    }

    /**
     * Label for a history entry: an unassigned task shows its own name, while an assigned one
     * shows verifyName from the JSON stored in the user task's field map under the assignee's
     * value.
     */
    private String getInfo(DTHistoricTaskInstanceEntityImpl dtHistoric) {
        String info;
        if(dtHistoric.getAssignee()==null){
            info=dtHistoric.getName();
        }else{
            String auth=dtHistoric.getAssignee();
            DTUserTask dtUserTask=(DTUserTask)dtHistoric.getFlowElement();
            Map<String, String> fieldsMap = dtUserTask.getFieldsMap();
            String relationInfo = fieldsMap.get(auth);
            RwJsonToObjectDto jsonToObject = CommonUtil.jsonToObject(relationInfo, RwJsonToObjectDto.class);
            info=jsonToObject.getVerifyName();
        }
        return info;
    }

    
}
