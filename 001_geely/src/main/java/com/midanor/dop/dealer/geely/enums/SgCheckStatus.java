package com.midanor.dop.dealer.geely.enums;

//施工自查信息
public interface SgCheckStatus {

    /**
     * 等待提交
     */
    Integer WAIT_SUBMIT = 1;

    /**
     * 等待审核
     */
    Integer WAIT_CHECK = 2;

    /**
     * 审核通过
     */
    Integer CHECK_TRUE = 3;

    /**
     * 审核未通过
     */
    Integer CHECK_FLASE = 4;

}
