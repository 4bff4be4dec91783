/*
 * Integer stages of building a shop, numbered in order; each rejection code is the negative of the
 * stage it rejects.
 */
package com.midanor.dop.dealer.geely.enums;

public interface BuildShopStatus {
    Integer WAIT_JOIN_COMPLETE = 0;
    Integer DESIGN_CHECK = 1;
    Integer DESIGN_DRAFT_APPROVAL = 2;
    Integer DESIGN_FINAL_APPROVAL = 3;
    Integer CONSTRUCTION = 4;
    Integer FINAL_INSPECTION = 5;
    /**
     * An alias with the same value as FINAL_INSPECTION, as REJECT_INSPECT is for
     * REJECT_FINAL_INSPECTION.
     */
    Integer INSPECT = 5;
    Integer BUILD_SHOP_FINISH = 6;
    Integer OFFLINE = 7;

    Integer REJECT_DESIGN_CHECK = -1;
    Integer REJECT_DESIGN_DRAFT_APPROVAL = -2;
    Integer REJECT_DESIGN_FINAL_APPROVAL = -3;
    Integer REJECT_CONSTRUCTION = -4;
    Integer REJECT_FINAL_INSPECTION = -5;
    Integer REJECT_INSPECT = -5;
}
