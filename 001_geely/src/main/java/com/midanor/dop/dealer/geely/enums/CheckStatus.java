/*
 * Holds check-flow stage codes, email subject and body templates, type labels, and a second stage
 * numbering for applications and reports.
 */
package com.midanor.dop.dealer.geely.enums;

public interface CheckStatus {
    Integer WAIT_RESUBMIT_CHECK = -1;
    Integer NOT_FOR_CHECK_YET = 0;
    Integer WAIT_SUBMIT_CHECK = 1;
    Integer WAIT_CONFIRM_CHECK = 2;
    Integer WAIT_ARRANGE_CHECK = 3;
    Integer WAIT_SUBMIT_CHECK_REPORT = 4;
    Integer WAIT_LEADER_CHECK = 5;
    Integer CHECK_FINISH = 6;

    /**
     * The templates use ${...} placeholders that a caller must substitute, and the bodies carry
     * HTML tags, so they suit HTML email.
     */
    String EMAIL_SUBJECT = "${type}:${name}-${moduleName}-${actionName},请查收！";
    String SUBMIT_CHECK = "<i>${type}</i>：${name} 已经进入${moduleName}模块<b>${actionName}</b>流程";
    String WAIT_CHECK = "<i>${type}</i>：${name} 已经进入${moduleName}模块<b>${actionName}</b>流程;<br>审核结果为:<b>${result}</b>;<br>审核意见为:<b>${comment}</b>";
    /**
     * The same as WAIT_CHECK, with an added ${deadline} placeholder.
     */
    String WAIT_CHECK_WITH_TIME = "<i>${type}</i>：${name} 已经进入${moduleName}模块<b>${actionName}</b>流程;<br>审核结果为:<b>${result}</b>;<br>审核意见为:<b>${comment}</b>;<br>截止时间:<b>${deadline}</b>";

    String APPLICATION_TYPE = "1";
    String REPORT_TYPE = "2";

    String NETWORK_MANAGER_TYPE = "网发总监";
    String SALES_DIRECTOR_TYPE = "销售总监";
    String AFTER_SALES_TYPE = "售后总监";

    /**
     * The second numbering reuses 0 and -1 from the first set and skips 7 and 8, so its codes are
     * not contiguous.
     */
    Integer RESUBMIT_REPORT = -4;
    Integer WAIT_RESUBMIT_APPLICATION = -1;
    Integer NOT_FOR_CHECK_YET1 = 0;
    Integer SUBMIT_APPLICATION = 1;
    Integer DESIGN_CHECK_APPLICATION = 2;
    Integer PROJECT_MANAGER_APPLICATION = 3;
    Integer SUBMIT_REPORT = 4;
    Integer PROJECT_MANAGER_REPORT = 5;
    Integer NETWORK_MANAGER_REPORT = 6;
    Integer DEPUTY_MANAGER_REPORT = 9;
    Integer EXECUTIVE_MANAGER_REPORT = 10;//执行总经理
    Integer CHECK_FINISHN = 11;

}
