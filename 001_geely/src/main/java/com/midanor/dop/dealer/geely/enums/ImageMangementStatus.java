/*
 * Status codes for image submission review: 1 waiting, 2 submitted, 3 passed, -2 rejected.
 */
package com.midanor.dop.dealer.geely.enums;

public interface ImageMangementStatus {

    /**
     * 等待提交
     */
    Integer WAIT_SUBMIT = 1;

    /**
     * 提交等待审核
     */
    Integer SUBMITEN_WAIT_CHECK = 2;

    /**
     * 审核上文通过
     */
    Integer CHECK_TRUE = 3;

    /**
     * 审核上文未通过
     */
    Integer CHECK_FLASE = -2;

}
