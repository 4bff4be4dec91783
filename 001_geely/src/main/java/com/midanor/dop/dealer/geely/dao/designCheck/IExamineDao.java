/*
 * Spring Data JPA repository for Examine rows, with derived finders and a delete keyed on shop id.
 */
package com.midanor.dop.dealer.geely.dao.designCheck;

import com.midanor.dop.dealer.geely.model.designCheck.Examine;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

/**
 * 设计审查 流程审查  的数据访问层
 */
public interface IExamineDao extends JpaRepository<Examine,Integer> {

    /**
     * Rows come back sorted by id in ascending order.
     */
    List<Examine> findByShopidOrderById(Integer shopid);

    List<Examine> findByShopidAndNumstateAndStatename(Integer shopid, Integer numstate, String statename);

    void deleteByShopid(Integer shopid);
}
