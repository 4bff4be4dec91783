/*
 * Integer codes for stages of an in-shop workflow, ordered 1 to 6 with one negative code for
 * SG_DRAW_REJECTED, plus email subject and body templates whose ${...} placeholders callers fill
 * in.
 */
package com.midanor.dop.dealer.geely.enums;

public interface SgInShopStatus {

    public static final Integer SG_FINISH = 6;
    public static final Integer SG_ING = 5;
    public static final Integer WAIT_STAGEMAKE = 4;
    public static final Integer SG_DRAW_REJECTED = -2;
    public static final Integer WAIT_SUBMIT_SKILLBOOK = 3;
    public static final Integer WAIT_SUBMIT_SGDRAW = 2;
    public static final Integer SG_PREPARE = 1;

    public static final String EMAIL_SUBJECT = "${type}:${name}-${moduleName}-${actionName},请查收！";

    public static final String COTENT_SUBMIT = "<i>${type}</i>：${name} 已经进入${moduleName}模块<b>${actionName}</b>流程";

    /**
     * COTENT_CHECK extends the submit text with ${result} and ${comment} lines, using HTML br and
     * b tags.
     */
    public static final String COTENT_CHECK = "<i>${type}</i>：${name} 已经进入${moduleName}模块<b>${actionName}</b>流程;" +
            "<br>审核结果为:<b>${result}</b>;<br>审核意见为:<b>${comment}</b>";

}
