/*
 * Serializable bean gathering the input of one audit step: the stage flag, the opinion and
 * attachment, the dealer and auditor identities, the shop, the category and child process type,
 * and the assignees and work-order groups for the next stage.
 */
package com.midanor.dop.dealer.geely.model.processModel;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * The Boolean, Long and Integer fields are boxed, so any may be null; bigchange in particular is
 * neither true nor false until set.
 */
@Data
public class FlowAuditData implements Serializable {
    /**
     * 审批环节
     */
    private String flag;
    /**
     * 经销商审批意见
     */
    private String opinion;
    /**
     * 附件
     */
    private String attachmentUrl;
    /**
     * 经销商人员名称
     */
    private String dealerUserName;
    /**
     * 经销商组织id
     */
    private Long dealerOrgId;
    /**
     * 店的id
     */
    private Integer shopId;
    /**
     * 审批人员名称
     */
    private String auditUserName;
    /**
     * 审批人员id
     */
    private Long auditId;
    /**
     * 审批分类
     */
    private String auditCategory;
    /**
     * 流程类型
     */
    private Integer childprocessType;
    /**
     * 下个通道多实例任务assignee
     */
    private List<String> nextMulTaskAssigneeList;
    /**
     * 下个通道待办推进分配工单组
     */
    private List<String> nextAudiTeamList;
    /**
     * 是否是大普或实销(大普true，实销false)
     */
    private Boolean bigchange;
}
