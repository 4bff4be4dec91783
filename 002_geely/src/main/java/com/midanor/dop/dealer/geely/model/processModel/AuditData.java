/*
 * Serializable Lombok @Data bag of ids, URLs, type codes, a string map and nested FlowAuditData
 * and Business objects.
 */
package com.midanor.dop.dealer.geely.model.processModel;

import lombok.Data;

import java.io.Serializable;
import java.util.Map;

@Data
public class AuditData  implements Serializable {
    private String processInstanceId;
    private String jdProcessInstanceId;
    private String taskId;
    private String nodeName;
    private String domain;
    private String postUrl;
    private String jxsUrl;
    private Integer processType;
    private Integer childProcessType;
    Map<String, String> filedsMap;
    private FlowAuditData flowAuditData;
    private String flag;
    private Business business;
}
