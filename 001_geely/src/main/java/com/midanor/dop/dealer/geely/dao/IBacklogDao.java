package com.midanor.dop.dealer.geely.dao;

import com.midanor.dop.dealer.geely.model.Backlog;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

/**
 * 待办数据库操作
 */

public interface IBacklogDao extends JpaRepository<Backlog, Integer> {

    /**
     * 根据申请人ID、待办类型、是否完成查询待办信息
     * @param shopid
     * @param typecode
     * @param isfinish
     * @return
     */
    List<Backlog> findByShopidAndTypecodeAndIsfinish(Integer shopid, String typecode, Boolean isfinish);
}
