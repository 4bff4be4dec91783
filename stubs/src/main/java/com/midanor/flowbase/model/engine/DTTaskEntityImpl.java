// Stand-in for the maker's workflow library (com.midanor.flowbase), which can't be had: an active Flowable task with its BPMN element.
package com.midanor.flowbase.model.engine;

import org.flowable.bpmn.model.FlowElement;
import org.flowable.engine.impl.persistence.entity.TaskEntityImpl;
import org.flowable.engine.task.Task;

/**
 * A detached copy of an active task as the engine reports it, with the user task definition it was created from (a
 * DTUserTask for the processes' top-level user tasks).
 */
public class DTTaskEntityImpl extends TaskEntityImpl {

    private static final long serialVersionUID = 1L;

    private transient FlowElement flowElement;

    public static DTTaskEntityImpl of(Task task, FlowElement flowElement) {
        DTTaskEntityImpl copy = new DTTaskEntityImpl();
        copy.setId(task.getId());
        copy.setName(task.getName());
        copy.setDescription(task.getDescription());
        copy.setAssignee(task.getAssignee());
        copy.setOwner(task.getOwner());
        copy.setPriority(task.getPriority());
        copy.setCreateTime(task.getCreateTime());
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
        copy.flowElement = flowElement;
        return copy;
    }

    public FlowElement getFlowElement() {
        return flowElement;
    }

    public void setFlowElement(FlowElement flowElement) {
        this.flowElement = flowElement;
    }
}
