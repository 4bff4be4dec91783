// Stand-in for the maker's workflow library (com.midanor.flowbase), which can't be had: a process instance's definition and task history.
package com.midanor.flowbase.model.engine;

import java.util.List;

import org.flowable.bpmn.model.Process;
import org.flowable.engine.history.HistoricTaskInstance;

/**
 * The process definition of an instance (its user tasks as DTUserTask) and its tasks in the order they were created,
 * the active ones included (as DTHistoricTaskInstanceEntityImpl).
 */
public class DTProcessInstance {

    private final Process process;

    private final List<HistoricTaskInstance> historicTaskInstanceList;

    public DTProcessInstance(Process process, List<HistoricTaskInstance> historicTaskInstanceList) {
        this.process = process;
        this.historicTaskInstanceList = historicTaskInstanceList;
    }

    public Process getProcess() {
        return process;
    }

    public List<HistoricTaskInstance> getHistoricTaskInstanceList() {
        return historicTaskInstanceList;
    }
}
