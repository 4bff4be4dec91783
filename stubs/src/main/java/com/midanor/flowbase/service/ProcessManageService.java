// Stand-in for the maker's workflow library (com.midanor.flowbase), which can't be had: hands every call on to the Flowable engine.
package com.midanor.flowbase.service;

import com.midanor.flowbase.model.bpmn.DTUserTask;
import com.midanor.flowbase.model.engine.DTHistoricTaskInstanceEntityImpl;
import com.midanor.flowbase.model.engine.DTProcessInstance;
import com.midanor.flowbase.model.engine.DTTaskEntityImpl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.flowable.bpmn.converter.BpmnXMLConverter;
import org.flowable.bpmn.model.BpmnModel;
import org.flowable.bpmn.model.FlowElement;
import org.flowable.bpmn.model.FlowNode;
import org.flowable.bpmn.model.Process;
import org.flowable.bpmn.model.SequenceFlow;
import org.flowable.bpmn.model.StartEvent;
import org.flowable.bpmn.model.UserTask;
import org.flowable.engine.HistoryService;
import org.flowable.engine.RepositoryService;
import org.flowable.engine.RuntimeService;
import org.flowable.engine.TaskService;
import org.flowable.engine.common.api.FlowableException;
import org.flowable.engine.common.api.io.InputStreamProvider;
import org.flowable.engine.history.HistoricProcessInstance;
import org.flowable.engine.history.HistoricTaskInstance;
import org.flowable.engine.repository.ProcessDefinition;
import org.flowable.engine.runtime.ProcessInstance;
import org.flowable.engine.task.Task;
import org.flowable.engine.task.TaskInfo;

/**
 * The workflow calls the application makes, answered by the Flowable engine. Tasks come back as DTTaskEntityImpl,
 * historic tasks as DTHistoricTaskInstanceEntityImpl, and process definitions as a detached copy of the deployed BPMN
 * whose user tasks are DTUserTask (with the fields each declares). The audit data travels in the variable "data": set
 * task-local (the task's history keeps it) and on the execution (gateways and multi-instance conditions read it).
 */
public class ProcessManageService {

    /** The variable holding a task's audit data. */
    public static final String DATA_VARIABLE = "data";

    private final RuntimeService runtimeService;

    private final TaskService taskService;

    private final HistoryService historyService;

    private final RepositoryService repositoryService;

    /** Process definitions never change once deployed, so their copies are kept by definition id. */
    private final Map<String, Process> processes = new ConcurrentHashMap<String, Process>();

    public ProcessManageService(RuntimeService runtimeService, TaskService taskService, HistoryService historyService,
                                RepositoryService repositoryService) {
        this.runtimeService = runtimeService;
        this.taskService = taskService;
        this.historyService = historyService;
        this.repositoryService = repositoryService;
    }

    // ---- starting and completing

    /** Starts the latest version of the process with the given key. */
    public ProcessInstance startProcessByProcessId(String processDefinitionKey, Map<String, Object> variables) {
        if (variables == null) {
            return runtimeService.startProcessInstanceByKey(processDefinitionKey);
        }
        return runtimeService.startProcessInstanceByKey(processDefinitionKey, variables);
    }

    public ProcessInstance startProcessByProcessId(String processDefinitionKey) {
        return startProcessByProcessId(processDefinitionKey, null);
    }

    /** Sets the task's audit data as a task-local variable. */
    public void setTaskLocalVariable(String taskId, Object data) {
        taskService.setVariableLocal(taskId, DATA_VARIABLE, data);
    }

    /** Completes the task with the audit data: task-local first, then on the execution as the task completes. */
    public void completeTask(String taskId, Object data) {
        if (data != null) {
            taskService.setVariableLocal(taskId, DATA_VARIABLE, data);
        }
        completeTask(taskId);
    }

    /** Completes the task; audit data already set task-local is also put on the execution. */
    public void completeTask(String taskId) {
        Object data = taskService.getVariableLocal(taskId, DATA_VARIABLE);
        if (data == null) {
            taskService.complete(taskId);
        } else {
            Map<String, Object> variables = new HashMap<String, Object>();
            variables.put(DATA_VARIABLE, data);
            // not local: CompleteTaskCmd puts these on the task's execution, which hands them up to the process
            taskService.complete(taskId, variables);
        }
    }

    // ---- tasks

    public DTTaskEntityImpl getDTTask(String taskId) {
        Task task = taskService.createTaskQuery().taskId(taskId).singleResult();
        return task == null ? null : toDTTask(task);
    }

    public List<Task> getDTCurrentTasksByProcessInstanceId(String processInstanceId) {
        return toDTTasks(taskService.createTaskQuery().processInstanceId(processInstanceId).list());
    }

    /** The open tasks a role may take: offered to it as a candidate group, or assigned to it (multi-instance steps). */
    public List<Task> getDTCurrentTasks(String role) {
        Map<String, Task> tasks = new LinkedHashMap<String, Task>();
        for (Task task : taskService.createTaskQuery().taskCandidateGroup(role).list()) {
            tasks.put(task.getId(), task);
        }
        for (Task task : taskService.createTaskQuery().taskAssignee(role).list()) {
            tasks.put(task.getId(), task);
        }
        return toDTTasks(new ArrayList<Task>(tasks.values()));
    }

    public List<Task> getAllDTCurrentTasks() {
        return toDTTasks(taskService.createTaskQuery().list());
    }

    public List<Task> getAllDTCurrentTasksByProcessDefineKey(String processDefinitionKey) {
        return toDTTasks(taskService.createTaskQuery().processDefinitionKey(processDefinitionKey).list());
    }

    /**
     * The instance's process definition and its tasks (the open ones too) in the order they were created. The second
     * argument names the group or user asking; every task of the instance is returned whoever asks.
     */
    public DTProcessInstance getDTProcessInstance(String processInstanceId, String groupOrAssignee) {
        Process process = getDTProcess(processInstanceId);
        List<HistoricTaskInstance> tasks = new ArrayList<HistoricTaskInstance>(historyService.createHistoricTaskInstanceQuery()
                .processInstanceId(processInstanceId).includeTaskLocalVariables().list());
        sortByCreation(tasks);
        List<HistoricTaskInstance> result = new ArrayList<HistoricTaskInstance>(tasks.size());
        for (HistoricTaskInstance task : tasks) {
            Map<String, Object> locals = task.getTaskLocalVariables();
            result.add(DTHistoricTaskInstanceEntityImpl.of(task, getFlowElement(task.getProcessDefinitionId(), task.getTaskDefinitionKey()),
                    locals == null ? null : locals.get(DATA_VARIABLE)));
        }
        return new DTProcessInstance(process, result);
    }

    // ---- definitions

    /** The process definition of a running or finished instance; null for an unknown instance. */
    public Process getDTProcess(String processInstanceId) {
        String processDefinitionId = null;
        ProcessInstance instance = runtimeService.createProcessInstanceQuery().processInstanceId(processInstanceId).singleResult();
        if (instance != null) {
            processDefinitionId = instance.getProcessDefinitionId();
        } else {
            HistoricProcessInstance historic = historyService.createHistoricProcessInstanceQuery().processInstanceId(processInstanceId).singleResult();
            if (historic != null) {
                processDefinitionId = historic.getProcessDefinitionId();
            }
        }
        return processDefinitionId == null ? null : getDTProcessByProcessDefineId(processDefinitionId);
    }

    /** The latest deployed version of the process with this key; null when none is deployed. */
    public Process getProcessByProcessDefinitionKey(String processDefinitionKey) {
        ProcessDefinition definition = repositoryService.createProcessDefinitionQuery().processDefinitionKey(processDefinitionKey)
                .latestVersion().singleResult();
        return definition == null ? null : getDTProcessByProcessDefineId(definition.getId());
    }

    public Process getDTProcessByProcessDefineId(String processDefinitionId) {
        Process process = processes.get(processDefinitionId);
        if (process == null) {
            process = readProcess(processDefinitionId);
            processes.put(processDefinitionId, process);
        }
        return process;
    }

    /** A top-level element of the definition (user tasks as DTUserTask); null when the definition has none by that id. */
    public FlowElement getFlowElement(String processDefinitionId, String flowElementId) {
        if (processDefinitionId == null || flowElementId == null) {
            return null;
        }
        return getDTProcessByProcessDefineId(processDefinitionId).getFlowElement(flowElementId);
    }

    // ---- helpers

    private DTTaskEntityImpl toDTTask(Task task) {
        return DTTaskEntityImpl.of(task, getFlowElement(task.getProcessDefinitionId(), task.getTaskDefinitionKey()));
    }

    private List<Task> toDTTasks(List<Task> tasks) {
        List<Task> sorted = new ArrayList<Task>(tasks);
        sortByCreation(sorted);
        List<Task> result = new ArrayList<Task>(sorted.size());
        for (Task task : sorted) {
            result.add(toDTTask(task));
        }
        return result;
    }

    /** Creation time, then id (the engine's ids grow as numbers), so tasks made in the same millisecond keep their order. */
    private static <T extends TaskInfo> void sortByCreation(List<T> tasks) {
        Collections.sort(tasks, new Comparator<T>() {
            @Override
            public int compare(T a, T b) {
                Date ta = a.getCreateTime();
                Date tb = b.getCreateTime();
                if (ta != null && tb != null && !ta.equals(tb)) {
                    return ta.compareTo(tb);
                }
                return compareIds(a.getId(), b.getId());
            }
        });
    }

    private static int compareIds(String a, String b) {
        try {
            return Long.valueOf(a).compareTo(Long.valueOf(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }

    /** Reads the deployed BPMN afresh (the engine's own model stays untouched) and turns its user tasks into DTUserTask. */
    private Process readProcess(String processDefinitionId) {
        ProcessDefinition definition = repositoryService.getProcessDefinition(processDefinitionId);
        final byte[] xml = read(repositoryService.getResourceAsStream(definition.getDeploymentId(), definition.getResourceName()));
        BpmnModel model = new BpmnXMLConverter().convertToBpmnModel(new InputStreamProvider() {
            @Override
            public InputStream getInputStream() {
                return new ByteArrayInputStream(xml);
            }
        }, false, false, "UTF-8");
        Process process = model.getProcessById(definition.getKey());
        if (process == null) {
            process = model.getMainProcess();
        }

        List<FlowElement> elements = new ArrayList<FlowElement>(process.getFlowElements());
        for (FlowElement element : elements) {
            process.removeFlowElement(element.getId());
        }
        for (FlowElement element : elements) {
            boolean plainUserTask = element instanceof UserTask && !(element instanceof DTUserTask);
            process.addFlowElement(plainUserTask ? DTUserTask.of((UserTask) element) : element);
        }
        for (FlowElement element : process.getFlowElements()) {
            if (element instanceof FlowNode) {
                ((FlowNode) element).setIncomingFlows(new ArrayList<SequenceFlow>());
                ((FlowNode) element).setOutgoingFlows(new ArrayList<SequenceFlow>());
            }
        }
        for (FlowElement element : process.getFlowElements()) {
            if (element instanceof SequenceFlow) {
                SequenceFlow flow = (SequenceFlow) element;
                FlowElement source = process.getFlowElement(flow.getSourceRef());
                FlowElement target = process.getFlowElement(flow.getTargetRef());
                flow.setSourceFlowElement(source);
                flow.setTargetFlowElement(target);
                if (source instanceof FlowNode) {
                    ((FlowNode) source).getOutgoingFlows().add(flow);
                }
                if (target instanceof FlowNode) {
                    ((FlowNode) target).getIncomingFlows().add(flow);
                }
            }
        }
        for (FlowElement element : process.getFlowElements()) {
            if (element instanceof StartEvent && ((StartEvent) element).getEventDefinitions().isEmpty()) {
                process.setInitialFlowElement(element);
                break;
            }
        }
        return process;
    }

    private static byte[] read(InputStream in) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new FlowableException("cannot read the process definition", e);
        } finally {
            try {
                in.close();
            } catch (IOException ignored) {
                // nothing more to do
            }
        }
    }
}
