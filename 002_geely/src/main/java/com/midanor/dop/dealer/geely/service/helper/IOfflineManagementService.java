package com.midanor.dop.dealer.geely.service.helper;

import com.midanor.dop.dealer.geely.model.helper.OfflineManagement;

import java.util.List;

/**
 * 服务类
 */
public interface IOfflineManagementService {

    /**
     * 下线验收申请提交
     */
    public OfflineManagement submitCheck(OfflineManagement offlineManagement) throws Exception;

    /**
     * 商务部信息验证、下线补偿方案
     */
    public OfflineManagement businessCheck(OfflineManagement offlineManagement) throws Exception;


    /**
     * 商务部应急管理申报
     */
    public OfflineManagement businessCheck2(OfflineManagement offlineManagement) throws Exception;

    /**
     * 商务部财务结算意见提报公示
     */
    public OfflineManagement businessCheck3(OfflineManagement offlineManagement) throws Exception;

    /**
     * 运营组签批
     */
    public OfflineManagement operativeCheck(OfflineManagement offlineManagement) throws Exception;

    /**
     * 技术部审批流程
     */
    public OfflineManagement technicianCheck(OfflineManagement offlineManagement) throws Exception;

    /**
     * 总经理签批流程
     */
    public OfflineManagement generalManagerCheck(OfflineManagement offlineManagement) throws Exception;

    /**
     * 线下预算公示
     */
    public String offlinePublicity(Integer shopId) throws Exception;

    /**
     * 线下单拆分处理
     */
    public OfflineManagement offlineDispose(OfflineManagement offlineManagement) throws Exception;

    /**
     * 商务部财务申请结算
     */
    public OfflineManagement financialSettlement(OfflineManagement offlineManagement) throws Exception;

    /**
     * 线下预算公示
     */
    public String offlineAnnouncement(Integer shopId) throws Exception;


    /**
     * 根据任务类别显示任务列表
     * @param shopId
     * @param step
     * @return
     */
    public  List<OfflineManagement>  findAuditingList(Integer shopId, Integer step);

    /**
     * 根据店铺id和步骤返回当前任务列表（提交验收申请）
     * @param shopId
     * @param step
     * @return
     */
    public  List<OfflineManagement> findByShopidAndStep(Integer shopId, Integer step);

    /**
     * 根据店铺id返回历史审批列表
     * @param shopId
     * @return
     */
    public List<OfflineManagement> findByShopidAllCheck(Integer shopId);

    /**
     * 根据店铺id返回下线验收申请
     * @param shopId
     * @return
     */
    public OfflineManagement findSubmitCheck(Integer shopId);

}
