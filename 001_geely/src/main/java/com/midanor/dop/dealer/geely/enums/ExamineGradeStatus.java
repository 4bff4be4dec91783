package com.midanor.dop.dealer.geely.enums;

//评分明细状态
public interface ExamineGradeStatus {

    /**
     * 分配模板
     */
    Integer ASSIGN_TEMPLATE = 1;

    /**
     * 设置等级
     */
    Integer WAIT_SETGRADE = 2;

    /**
     * 待发布
     */
    Integer WAIT_PUBLISH = 3;

    /**
     * 完成
     */
    Integer FINISH = 4;

}
