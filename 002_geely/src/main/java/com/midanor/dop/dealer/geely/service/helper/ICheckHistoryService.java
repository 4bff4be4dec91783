package com.midanor.dop.dealer.geely.service.helper;

import com.midanor.dop.dealer.geely.model.helper.CheckHistory;

import java.util.List;

/**
 * 服务类
 */
public interface ICheckHistoryService {

    /**
     * 品牌审核-流程初始操作
     *
     * @param checkHistory
     * @return
     */
    public CheckHistory submitCheck(CheckHistory checkHistory) throws Exception;

    /**
     * 申报负责人
     *
     * @param checkHistory
     * @return
     */
    public CheckHistory confirmCheck(CheckHistory checkHistory) throws Exception;

    /**
     * 区域经理
     *
     * @param checkHistory
     * @return
     */
    public CheckHistory arrangeCheck(CheckHistory checkHistory) throws Exception;

    /**
     * 区域负责人
     *
     * @param checkHistory
     * @return
     */
    public CheckHistory uploadReport(CheckHistory checkHistory) throws Exception;

    /**
     * The plain lookups do not declare checked exceptions, unlike the workflow steps in this
     * interface, which all throw Exception.
     */
    public List<CheckHistory> findAllCheckHistoryByShopId(Integer shopId);

    /**
     * 受理审批-领导审批
     *
     * @param checkHistory
     * @return
     */
    public CheckHistory leadershipApproval(CheckHistory checkHistory) throws Exception;

    /**
     * This returns a single CheckHistory, not a list, for one id.
     */
    public CheckHistory findById(Integer id);

    /**
     * This method and the next take the same List<Integer> select of step values and differ only
     * in NotIn versus In.
     */
    public List<CheckHistory> findByShopidAndStepIsNotIn(Integer shopId, List<Integer> select);

    public List<CheckHistory> findByShopidAndStepIsIn(Integer shopId, List<Integer> select);

    /**
     * 发起临时自助申请
     * @return
     */
    public CheckHistory    submitApplication(CheckHistory checkHistory) throws Exception;

    /**
     * 设计验收主管审批
     * @param checkHistory
     * @return
     */
    public CheckHistory designCheckApplication(CheckHistory checkHistory) throws Exception;

    /**
     * 项目经理审批
     * @return
     */
    public CheckHistory projectManagerApplication(CheckHistory checkHistory) throws Exception;

    /**
     * 提交报备资料
     * @param checkHistory
     * @return
     * @throws Exception
     */
    public CheckHistory submitReport(CheckHistory checkHistory) throws Exception ;

    /**
     * 设计验收主管审核报备资料
     * @param checkHistory
     * @return
     */
    public CheckHistory projectManagerReport(CheckHistory checkHistory) throws Exception;

    /**
     * 并行审批
     * @param checkHistory
     * @return
     * @throws Exception
     */
    public CheckHistory parallelPending(CheckHistory checkHistory) throws Exception;

    /**
     * 设计验收副经理备资料
     * @return
     * @throws Exception
     */
    public CheckHistory deputyManagerReport(CheckHistory checkHistory) throws Exception;

    /**
     * 行政副总审核报备资料
     * @return
     * @throws Exception
     */
    public CheckHistory executiveManagerReport(CheckHistory checkHistory) throws Exception;


}
