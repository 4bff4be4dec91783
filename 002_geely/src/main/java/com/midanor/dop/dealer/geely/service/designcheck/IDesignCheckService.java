package com.midanor.dop.dealer.geely.service.designcheck;

import com.midanor.dop.dealer.geely.model.Shopinfoview;
import com.midanor.dop.dealer.geely.model.designCheck.DesignSurvey;
import com.midanor.dop.dealer.geely.model.designCheck.Examine;

import java.util.List;

/**
 * getList(null) always binds to the Shopinfoview overload, since an int cannot be null.
 * queryDraftList(null) does not compile because Boolean and Shopinfoview are both candidates, so
 * the null has to be cast to pick one.
 */
public interface IDesignCheckService {

    /**
     * 普通代办任务列表
     *
     * @return
     */
    public List<Shopinfoview> getList(int state);

    /**
     * 普通代办任务列表
     *
     * @param param
     * @return
     */
    public List<Shopinfoview> getList(Shopinfoview param);

    /**
     * 待审批任务列表
     *
     * @param isstart
     * @return
     */
    public List<Shopinfoview> queryDraftList(Boolean isstart);

    /**
     * 待审批任务列表
     *
     * @param param
     * @return
     */
    public List<Shopinfoview> queryDraftList(Shopinfoview param);


    /**
     * 待审批任务列表
     *
     * @return
     */
    public List<Shopinfoview> getAgentList(Integer designid);

    /**
     * 待审批任务列表
     *
     * @return
     */
    public List<Shopinfoview> getCompleteAgentList(Integer designid);

    /**
     * 代办信息
     *
     * @param shopid
     * @return
     */
    public Shopinfoview getAgentInfo(Integer shopid) throws Exception;

    /**
     * 设计
     *
     * @param shopid
     * @return
     */
    public DesignSurvey getDraft(Integer shopid);

    /**
     * 现场查勘
     *
     * @param shopid
     * @return
     * @throws Exception
     */
    public DesignSurvey getSurvey(Integer shopid) throws Exception;

    /**
     * 已完成任务列表
     *
     * @return
     */
    public List<Shopinfoview> getFinishList();

    /**
     * 已完成任务列表
     *
     * @param param
     * @return
     */
    public List<Shopinfoview> queryFinishList(Shopinfoview param);

    /**
     * 审批流程
     */
    List<Examine> getExamine(Integer shopid);

    /**
     * 日志输出
     */
    void printLog(String userid, String model, String business, String method, String streamnum, String parameter, String other);
}
