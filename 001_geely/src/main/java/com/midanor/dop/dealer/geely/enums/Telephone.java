/*
 * Holds a phone number string and message templates; each ${...} placeholder, such as ${userName},
 * ${deadline} or ${money}, must be filled in by the caller.
 */
package com.midanor.dop.dealer.geely.enums;

public interface Telephone {

    public static final String TELEPHONE = "13900000000";
    public static final String TEMPLATE_WARN = "${userName} 您好，你的申请流程已进入${moduleName}模块${actionName}流程，请查收";
    public static final String TEMPLATE_TIME_WARN = "${userName} 您好，在${moduleName}模块的${actionName}中有流程需要您审批，请尽快处理，截止时间:${deadline}.";
    public static final String TEMPLATE_NOT_PASS = "${userName} 您好，你的${moduleName}模块${actionName}流程审批未通过，审核结果为:${result}，审核意见为:${comment}，请尽快处理，截止时间:${deadline}。";
    public static final String TEMPLATE_MANAGER_WARN = "${userName} 您好，在${moduleName}模块的${actionName}流程中分管副总或领克总经理已审批，请查收!";
    /**
     * The two literals are joined at compile time, and ${money} is followed by the unit 万元, so
     * callers pass the amount in that unit.
     */
    public static final String TEMPLATE_MONEY = "${userName} 您好，请在${deadline}之前将${ensureMoneyType}的保证金 ${money}万元， " +
            "尽快交齐.";
    public static final String TEMPLATE_CONGRESS = "${userName} 您好，你已经通过了内部评审会，请在${deadline}之前，在${location}，参加陈述会.";
}
