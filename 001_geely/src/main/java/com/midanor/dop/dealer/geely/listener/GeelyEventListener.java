/*
 * Reacts to Flowable engine events and, when a task completes, turns the audit data stored on that
 * task into process variables that name the next assignees. The completed task's local audit
 * variable sets the path by its flag. A submit copies the chosen multi-task assignees, or falls
 * back to the node's configured list, and also copies any audit team. The flags at index 2 and 3
 * change nothing. Any other flag asks ProcessService for an assignee string for this process
 * instance. Other event types arrive but do nothing.
 */
package com.midanor.dop.dealer.geely.listener;

import com.midanor.dop.dealer.geely.enums.CommonConstants;
import com.midanor.dop.dealer.geely.model.processModel.FlowAuditData;
import com.midanor.dop.dealer.geely.service.processes.ProcessService;
import com.midanor.dop.dealer.geely.util.CommonUtil;
import com.midanor.dop.dealer.geely.util.SpringbootUtil;
import com.midanor.flowbase.model.bpmn.DTUserTask;
import com.midanor.flowbase.service.ProcessManageService;

import java.util.Arrays;
import java.util.Map;

import org.flowable.engine.common.api.delegate.event.FlowableEntityEvent;
import org.flowable.engine.common.api.delegate.event.FlowableEvent;
import org.flowable.engine.common.api.delegate.event.FlowableEventListener;
import org.flowable.engine.delegate.event.FlowableEngineEventType;
import org.flowable.engine.impl.persistence.entity.TaskEntity;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GeelyEventListener implements FlowableEventListener {

    private static final Logger log = LoggerFactory.getLogger(GeelyEventListener.class );

    @Override
    public void onEvent(FlowableEvent flowableEvent) {
        // Both services are looked up by bean name from the Spring application context on every
        // event instead of being injected into the listener.
        ProcessManageService processManageService = (ProcessManageService) SpringbootUtil.getApplicationContext().getBean("processManageService");
        ProcessService processService = (ProcessService) SpringbootUtil.getApplicationContext().getBean("processService");


        // The event is cast to an entity event carrying a TaskEntity before its type is checked;
        // only the TASK_COMPLETED branch uses the task.
        FlowableEntityEvent event = (FlowableEntityEvent) flowableEvent;
        TaskEntity taskEntity = (TaskEntity) event.getEntity();
        if (flowableEvent.getType().equals(FlowableEngineEventType.JOB_EXECUTION_SUCCESS)) {
        } else if (flowableEvent.getType().equals(FlowableEngineEventType.JOB_EXECUTION_FAILURE)) {
        } else if (flowableEvent.getType().equals(FlowableEngineEventType.TASK_CREATED)) {

        } else if (flowableEvent.getType().equals(FlowableEngineEventType.TASK_COMPLETED)) {
            // The audit data is read as a task-local variable under the default name; when it is
            // absent, the completion leaves all variables untouched.
            FlowAuditData flowAuditData = taskEntity.getVariableLocal(CommonConstants.VARIABLE_DEFAULT_NAME, FlowAuditData.class);
            if (null != flowAuditData) {
                if (flowAuditData.getFlag().equalsIgnoreCase(CommonConstants.flags[0])) { //提交
                    //保存多个的人员assignee
                    if (null != flowAuditData.getNextMulTaskAssigneeList() && flowAuditData.getNextMulTaskAssigneeList().size() > 0) {
                        // setVariable, unlike setVariableLocal, lets the list reach the enclosing
                        // execution, so it outlives the completing task under the multi-task
                        // collection name.
                        taskEntity.setVariable(CommonConstants.MULTASK_COLLECTION_NAME, flowAuditData.getNextMulTaskAssigneeList());
                    } else {
                        //未指定会签人员时，取当前节点配置中的人员
                        DTUserTask dtUserTask = (DTUserTask) processManageService.getFlowElement(taskEntity.getProcessDefinitionId(), taskEntity.getTaskDefinitionKey());
                        // The node's field map is the fallback source; without it, or without a
                        // value at the configured key, no collection variable is written.
                        Map<String, String> fieldsMap = dtUserTask.getFieldsMap();
                        if (null != fieldsMap) {
                            String nextMulTaskAssigneeListStr = fieldsMap.get(CommonConstants.nextMulTaskAssigneeList_01);
                            if (!CommonUtil.stringIsEmputy(nextMulTaskAssigneeListStr)) {
                                // The configured value is split on commas with no trimming, so
                                // "a,b" gives ["a","b"] while "a, b" keeps the leading space in "
                                // b".
                                taskEntity.setVariable(CommonConstants.MULTASK_COLLECTION_NAME, Arrays.asList(nextMulTaskAssigneeListStr.split(",")));
                            }
                        }
                    }
                    //需要保存审核小组的结果
                    if (null != flowAuditData.getNextAudiTeamList() && flowAuditData.getNextAudiTeamList().size() > 0) {
                        // An empty or missing team list writes nothing, so any team variable set
                        // earlier stays as it was.
                        taskEntity.setVariable(CommonConstants.AUDITTEAM_COLLECTION_NAME, flowAuditData.getNextAudiTeamList());
                    }
                } else if (flowAuditData.getFlag().equalsIgnoreCase(CommonConstants.flags[2])
                        || flowAuditData.getFlag().equalsIgnoreCase(CommonConstants.flags[3])) {    //退回到多任务的前置节点
                    //do nothing
                } else { //审核/退回/通过
                    String flag = flowAuditData.getFlag();
                    String processInstanceId = taskEntity.getProcessInstanceId();
                    // The assignee string is derived from the process instance and the flag, and
                    // is split on commas the same way as the configured fallback.
                    String nextMulTaskAssigneeListStr = processService.getIdentificationIdAndRolesMap(processInstanceId, flag);
                    if (!CommonUtil.stringIsEmputy(nextMulTaskAssigneeListStr)) {
                        taskEntity.setVariable(CommonConstants.MULTASK_COLLECTION_NAME, Arrays.asList(nextMulTaskAssigneeListStr.split(",")));
                    }
                }
            }

        } else if (flowableEvent.getType().equals(FlowableEngineEventType.TASK_ASSIGNED)) {
        }
    }

    @Override
    public boolean isFailOnException() {
        // Returning false makes Flowable log an exception thrown by this listener instead of
        // failing the engine operation that fired the event.
        return false;
    }
}
