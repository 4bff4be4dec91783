/*
 * Serializable pair of a flow-engine process instance and its task info. Plain setters store
 * either value without checks, so both may be null.
 */
package com.midanor.dop.dealer.geely.model.processModel;

import com.midanor.flowbase.model.engine.DTProcessInstance;

import java.io.Serializable;

public class ProcessInfo implements Serializable {

    /**
     * Serializing a ProcessInfo also serializes this object, so its runtime class must be
     * Serializable too.
     */
    private DTProcessInstance dtProcessInstance;

    private TaskInfo taskInfo;

    public DTProcessInstance getDtProcessInstance() {
        return dtProcessInstance;
    }

    public void setDtProcessInstance(DTProcessInstance dtProcessInstance) {
        this.dtProcessInstance = dtProcessInstance;
    }

    public TaskInfo getTaskInfo() {
        return taskInfo;
    }

    public void setTaskInfo(TaskInfo taskInfo) {
        this.taskInfo = taskInfo;
    }

}
