/*
 * Status codes for handling an exception record, plus the role names shown with its review stages.
 * Numeric codes 1 to 11 follow processing order, with -2 for a record sent back to be resubmitted.
 * Integer and String constants share this one interface.
 */
package com.midanor.dop.dealer.geely.enums;

//异常信息处理
public interface OfflineManagementStatus {

    //    重新提交审核
    Integer WAIT_RESUBMIT_CHECK = -2;

    //    等待提交审核
    Integer WAIT_SUBMIT_CHECK = 1;

    //    等待运营事务角色审核
    Integer WAIT_BUSINESS_CHECK2 = 2;

    //    等待运营事务角色审核
    Integer WAIT_BUSINESS_CHECK3 = 3;

    //    等待运营事务角色审核
    Integer WAIT_BUSINESS_CHECK4 = 4;

    //    等待运营专员角色审核
    Integer WAIT_OPERATIVE_CHECK = 5;

    //    等待技术专员角色审核
    Integer WAIT_TECHNICIAN_CHECK = 6;

    //    等待总经理审核
    Integer WAIT_GENERAL_MANAGER_CHECK = 7;

    //    线下公示
    Integer OFFLINE_PUBLICITY = 8;

    //  线下处理
    Integer OFFLINE_DISPOSE = 9;

    //  财务结算
    Integer FINANCIAL_SETTLEMENT = 10;

    //  线下公告
    Integer OFFLINE_ANNOUNCEMENT = 11;

    //等待运营事务角色审核
    String HUMAN_BUSINESS_CHECK = "市场部经理";

    //    等待运营专员角色审核
    String HUMAN_OPERATIVE_CHECK = "运营部经理";

    //    等待技术专员角色审核
    String HUMAN_TECHNICIAN_CHECK = "网发部经理";

    //    等待总经理审核
    String HUMAN_GENERAL_MANAGER_CHECK = "领克总经理";

    //    社会事务组职员的1级角色
    String HUMAN_BUSINESS_CHECKNUM1 = "销售";

    /**
     * Second of the three group labels, between 销售 and 市场经理.
     */
    String HUMAN_BUSINESS_CHECKNUM2 = "售后";

    //    管理组
    String HUMAN_BUSINESS_CHECKNUM3 = "市场经理";
}
