/*
 * Status codes 1 to 10 for the network-joining review, in stage order. Codes 2 to 9 line up, in
 * the same order, with the eight labels in JoinNetActorsName, and FINISH at 10 ends the flow.
 */
package com.midanor.dop.dealer.geely.enums;

public interface JoinNetStaus {

    /**
     * 等待提交申请
     */
    Integer WAIT_SUBMITAPPLICATION = 1;

    /**
     * 等待开发经理审核
     */
    Integer WAIT_DEVELOPMENTMANAGERCHECK = 2;

    /**
     * 等待大区经理审核
     */
    Integer WAIT_REGIONALMANAGERCHECK = 3;

    /**
     * 等待开发经理提交实地考察信息
     */
    Integer WAIT_SPOTINVESTIGATION = 4;

    /**
     * 等待参加内部评审会
     */
    Integer WAIT_INSIDEREVIEWMEETING = 5;

    /**
     * 等待参加陈述会
     */
    Integer WAIT_STATEMENTMEETING = 6;

    /**
     * 等待总监审核
     */
    Integer WAIT_DIRECTORCHECK = 7;

    /**
     * 等待分管副总审核
     */
    Integer WAIT_DEPUTYMANAGERCHECK = 8;

    /**
     * 等待领克总经理审核
     */
    Integer WAIT_GENERALMANAGERCHECK = 9;

    /**
     * 完成
     */
    Integer FINISH = 10;


}
