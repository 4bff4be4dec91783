/*
 * Audit status constants in two forms, Integer codes and String codes; interface fields are
 * implicitly public static final.
 */
package com.midanor.dop.dealer.geely.enums;

public interface AuditStatus {
    Integer UN_AUDIT = 0;
    Integer PASSED = 1;
    Integer REJECTED = -1;
    Integer DAIDING = 2;
    Integer BOHUI = 3;
    Integer ZHONGZHI = 4;

    String DONE = "1";
    String DOING = "2";
    String REJECT = "3";
    String STOP = "4";


}
