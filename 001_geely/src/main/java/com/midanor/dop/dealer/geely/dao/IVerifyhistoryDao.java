/*
 * Repository for VerifyHistory rows keyed by Integer, read and bulk-removed by shop id; the
 * derived delete removes every matching history row and needs a transaction.
 */
package com.midanor.dop.dealer.geely.dao;

import com.midanor.dop.dealer.geely.model.VerifyHistory;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface IVerifyhistoryDao extends JpaRepository<VerifyHistory, Integer> {
    /***
     * 根据门店ID获取门店审批流程信息
     * @param shopid
     * @return
     */
    List<VerifyHistory> findByShopid(Integer shopid);

    /***
     * 根据门店ID删除所有审批信息历史
     * @param shopid
     */
    void deleteByShopid(Integer shopid);
}
