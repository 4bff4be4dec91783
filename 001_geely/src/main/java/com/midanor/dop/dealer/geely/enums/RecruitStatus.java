package com.midanor.dop.dealer.geely.enums;

//招聘结果填写
public interface RecruitStatus {

    /**
     *等待经销商提交
     */
    Integer WAIT_AGENT_SUBMIT_RECRUITINFO = 0;

    /**
     *等待网建部审核
     */
    Integer WAIT_WF_CHECK_RECRUITINFO = 1;

    /**
     *等待经销商完善招聘结果
     */
    Integer WAIT_WF_FILL_RECRUIT_RESULT = 2;

    /**
     *网建部审核驳回
     */
    Integer REJECT_WF_CHECK_RECRUITINFO = -1;

    /**
     *通过网建面试
     */
    Integer PASS_WF_INTERVIEW = 4;

    /**
     *不通过网建面试
     */
    Integer NEED_WF_REINTERVIEW = -3;
    /**
     * 面试不合格
     */

    Integer REJECT_INTERVIEW = -4;


    /**
     *推荐岗位
     */
    Integer PASS_WF_INTERVIEWNEXT = 5;

    /**
     *等待培训
     */
    Integer WAIT_TRAIN = 6;

    /**
     * 离职
     */
    Integer DIMISSION = 3;

    /**
     * 到岗
     */
    Integer ON_POSITION = 10;

}
