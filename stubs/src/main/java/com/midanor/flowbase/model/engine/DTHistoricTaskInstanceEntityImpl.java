// Stand-in for the maker's workflow library (com.midanor.flowbase), which can't be had: a historic Flowable task with its BPMN element and audit data.
package com.midanor.flowbase.model.engine;

import java.util.Date;

import org.flowable.bpmn.model.FlowElement;
import org.flowable.engine.history.HistoricTaskInstance;
import org.flowable.engine.impl.persistence.entity.HistoricTaskInstanceEntityImpl;

/**
 * A detached copy of a historic task (finished or still active), with its user task definition and its task-local
 * "data" variable (the audit data it was completed with; null while it is open or when none was given).
 */
public class DTHistoricTaskInstanceEntityImpl extends HistoricTaskInstanceEntityImpl {

    private static final long serialVersionUID = 1L;

    private transient FlowElement flowElement;

    private Object taskVariableInfo;

    public static DTHistoricTaskInstanceEntityImpl of(HistoricTaskInstance task, FlowElement flowElement, Object taskVariableInfo) {
        DTHistoricTaskInstanceEntityImpl copy = new DTHistoricTaskInstanceEntityImpl();
        copy.setId(task.getId());
        copy.setName(task.getName());
        copy.setDescription(task.getDescription());
        copy.setAssignee(task.getAssignee());
        copy.setOwner(task.getOwner());
        copy.setPriority(task.getPriority());
        copy.setDueDate(task.getDueDate());
        copy.setClaimTime(task.getClaimTime());
        copy.setCategory(task.getCategory());
        copy.setParentTaskId(task.getParentTaskId());
        copy.setFormKey(task.getFormKey());
        copy.setTenantId(task.getTenantId());
        copy.setExecutionId(task.getExecutionId());
        copy.setProcessInstanceId(task.getProcessInstanceId());
        copy.setProcessDefinitionId(task.getProcessDefinitionId());
        copy.setTaskDefinitionKey(task.getTaskDefinitionKey());
        copy.setStartTime(task.getStartTime());
        copy.setEndTime(task.getEndTime());
        copy.setDurationInMillis(task.getDurationInMillis());
        copy.setDeleteReason(task.getDeleteReason());
        copy.flowElement = flowElement;
        copy.taskVariableInfo = taskVariableInfo;
        return copy;
    }

    public FlowElement getFlowElement() {
        return flowElement;
    }

    public Object getTaskVariableInfo() {
        return taskVariableInfo;
    }

    /** When the task was dealt with: its end, or its start while it is still open. */
    @Override
    public Date getTime() {
        return getEndTime() != null ? getEndTime() : getStartTime();
    }
}
