package com.midanor.dop.dealer.geely.enums;

/**
 * 网发：经销商报建管理
 */

public interface DesignStatus {

    /**
     * Same value as DRAFT_FIRST_REJECT (-1), so the two cannot be told apart once stored.
     */
    Integer JD_PRE_UNSTART = -1;//未开始上传资料

    Integer DRAFT_FIRST_REJECT = -1;//设计图纸初稿审核未通过

    Integer DRAFT_FINALLY_REJECT = -2;//设计图纸终稿审核未通过

    Integer WAIT_SUBMIT_SURVEY = 0;//待提交实地勘察

    Integer WAIT_CONFIRM_SURVEY = 1;//待提交确认书

    Integer WAIT_SUBMIT_DRAFT = 2;//待提交初稿

    Integer WAIT_FIRST_AUDIT = 3;//等待组长审核

    Integer WAIT_SECOND_AUDIT = 4;//等待设计室主任审核

    Integer WAIT_THIRD_ADDIT = 5;//等待副经理审核

    Integer WAIT_VICE_PRESIDENT_AUDIT = 6;//等待副总经理审核

    Integer WAIT_PRESIDENT_AUDIT = 7;//等待总经理审核

    Integer WAIT_FINAL_SUBMIT_DRAFT = 12;//等待提交终稿

    Integer WAIT_FINAL_HUGE_FIRST_AUDIT = 13;//等待组长审核

    Integer WAIT_FINAL_HUGE_SECOND_AUDIT = 14;//等待设计室主任审核

    Integer WAIT_FINAL_HUGE_THIRD_ADDIT = 15;//等待副经理审核

    Integer WAIT_FINAL_HUGE_VICE_PRESIDENT_AUDIT = 16;//等待副总经理审核

    Integer WAIT_FINAL_HUGE_PRESIDENT_AUDIT = 17;//等待总经理审核

    Integer WATT_FINAL_FIRST_AUDIT = 23;//终稿 初稿 等待网发项目经理审核

    Integer WAIT_FINAL_PROJECT_CONSTRUCTION_MANAGER_AUDIT = 24;//终稿 二稿 等待网发工程经理审核

    Integer WAIT_FINAL_WF_CHIEF_AUDIT = 25;//终稿 三稿 等待分管网发总监审核

    Integer WAIT_FINAL_VICE_PRESIDENT_AUDIT = 26;//终稿 等待分管副总审核

    /**
     * 8 falls between the first-draft audits (3 to 7) and the final steps (12 to 26). A test such
     * as "value > 7" therefore also catches later final-draft states.
     */
    Integer COMPLETE_DESIGN = 8; //完成规划设计


}
