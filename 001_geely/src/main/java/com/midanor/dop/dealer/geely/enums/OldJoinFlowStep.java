/*
 * Step numbers for the older network-joining flow kept in the rw table. Unlike JoinNetStaus they
 * start at 0, and they span 0 to 14, the same range as FunCodeConstants.rwFunCodeArray.
 */
package com.midanor.dop.dealer.geely.enums;

public interface OldJoinFlowStep {
    /**
     * rw表
     * 等待提交申请
     */
    Integer RW_STEP_00 = 0;

    /**
     * 等待开发经理审核
     */
    Integer RW_STEP_01 = 1;

    /**
     * 等待大区经理审核
     */
    Integer RW_STEP_02 = 2;

    /**
     * 等待上传实地考察材料
     */
    Integer RW_STEP_03 = 3;

    /**
     * 等待参加内部评审会
     */
    Integer RW_STEP_04 = 4;

    /**
     * 等待参加陈述会
     */
    Integer RW_STEP_05 = 5;

    /**
     * 等待总监审核
     */
    Integer RW_STEP_06 = 6;

    /**
     * 等待分管副总审核
     */
    Integer RW_STEP_07 = 7;

    /**
     * 等待领克总经理审核
     */
    Integer RW_STEP_08 = 8;

    /**
     * 等待上传通知书
     */
    Integer RW_STEP_09 = 9;

    /**
     * 等待通知参会
     */
    Integer RW_STEP_10 = 10;

    /**
     * 等待审核通知书参会确认
     */
    Integer RW_STEP_11 = 11;


    /**
     * 等待总经理审核通知信确认
     */
    Integer RW_STEP_12 = 12;

    /**
     * 面签信下载
     */
    Integer RW_STEP_13 = 13;

    /**
     * The last step. The rwFunCodeArray entry at index 14 is JXS_CODE.
     */
    Integer RW_STEP_14=14;
}
