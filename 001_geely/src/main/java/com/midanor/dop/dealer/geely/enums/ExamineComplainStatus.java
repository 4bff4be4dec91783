package com.midanor.dop.dealer.geely.enums;

//稽查投诉审批信息
public interface ExamineComplainStatus {

    /**
     * 等待审核
     */
    Integer WAIT_CHECK = 1;

    /**
     * 审核通过
     */
    Integer CHECK_TRUE = 2;

    /**
     * 审核上文未通过
     */
    Integer CHECK_FLASE = -2;

}
