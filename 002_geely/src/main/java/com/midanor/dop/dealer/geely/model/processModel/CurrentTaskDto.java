/*
 * Carries one current workflow task: Flowable task and process-instance identifiers, the BPMN
 * FlowElement and a string-to-string field map. @Data supplies all its accessors.
 */
package com.midanor.dop.dealer.geely.model.processModel;

import java.util.Map;

import lombok.Data;
import org.flowable.bpmn.model.FlowElement;

@Data
public class CurrentTaskDto {

    private String taskId;

    private String processInstanceId;

    private String jdProcessInstanceId;

    private String nodeName;

    private String needRoles;

    private String verifyName;

    private Map<String,String> filedsMap;

    private String taskDefinitionKey;

    private String Status;

    private FlowElement flowElement;

    private String nextTaskIdentificationId;

    private String groupName;
}
