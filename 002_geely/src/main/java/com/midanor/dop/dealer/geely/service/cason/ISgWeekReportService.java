package com.midanor.dop.dealer.geely.service.cason;

import com.midanor.dop.dealer.geely.model.BuildPeriod;

import java.util.List;

/**
 * 销售&施工 - 周报信息
 *
 */
public interface ISgWeekReportService {
    /**
     * 周报录入
     *
     * @return
     */
    BuildPeriod writeInWeekReport(BuildPeriod period) throws Exception;

    /**
     * A week report is addressed by shopId and orderNo together, so a shop id alone does not
     * identify one report.
     */
    BuildPeriod reviewByShopIdAndOrderno(Integer shopId, Integer orderNo) throws Exception;

    /**
     * Returns all of a shop's reports as a list; orderNo is what distinguishes them within a shop.
     */
    List<BuildPeriod> getBpByShopIdOrderByOrderno(Integer shopId) throws Exception;

    /**
     * 在一级链路录入周报
     *
     * @param shopId
     * @param orderno
     * @param description
     * @param filename
     * @return
     */
    BuildPeriod writeInWeekReport(Integer shopId, Integer orderno, String description, String filename) throws Exception;


    /**
     * 审核周报
     *
     * @param buildPeriod
     * @return
     */
    BuildPeriod checkWeekReport(BuildPeriod buildPeriod) throws Exception;

    /**
     * 获取周报状态
     *
     * @param shopId
     * @param orderno
     * @return
     */
    Integer getCurrentStatusByShopidAndOrderno(Integer shopId, Integer orderno) throws Exception;
}
