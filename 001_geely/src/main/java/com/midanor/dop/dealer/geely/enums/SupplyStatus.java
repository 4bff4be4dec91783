/*
 * Supply-process status labels as Chinese display strings, followed by Integer review-result codes
 * from -1 to 2.
 */
package com.midanor.dop.dealer.geely.enums;

public interface SupplyStatus {

    public static final String WAIT_UPLOAD_CONTRACT = "待上传合同";
    public static final String NOT_IN_SYSTEM = "不涉及";
    public static final String WAIT_CONFIRM_SUM0 = "待上传订单数量";
    public static final String WAIT_CONFIRM_SUM = "订单数量待审核";

    public static final String REJECT_CONTRACT = "待上传合同";
    public static final String WAIT_PAYMENT_VOUCHER = "待首付款确认";
    public static final String WAIT_ORDER = "待发货";
    public static final String WAIT_CONFIRM_RECEIPT = "待确认签收";
    public static final String WAIT_CONFIRM_COMPLETE = "待确认安装完成";
    public static final String SUPPLY_PROCESS_FINISH = "合同供货完成结束";


    /**
     * Integer review results are kept apart from the text labels above: negative for rejection,
     * zero before any decision.
     */
    public static final Integer SUPPLY_REJECT = -1;
    public static final Integer SUPPLY_NOTYET = 0;
    public static final Integer SUPPLY_PASS = 1;
    public static final Integer SUPPLY_WAIT_CONFIRM = 2;
}
