/*
 * Status codes for construction drawing checks, starting at 0. Rejection is 3 here, not negative,
 * and 10 marks a submitted promise letter.
 */
package com.midanor.dop.dealer.geely.enums;

public interface SgCheckDrawStatus {

    /**
     * 等待提交
     */
    Integer WAIT_SUBMIT = 0;

    /**
     * 等待审核
     */
    Integer WAIT_CHECK = 1;

    /**
     * 审核通过
     */
    Integer CHECK_TRUE = 2;

    /**
     * 审核未通过
     */
    Integer CHECK_FLASE = 3;
    /**
     * 提交承诺书
     */
    Integer SUBMIT_PROMISE = 10;


}
