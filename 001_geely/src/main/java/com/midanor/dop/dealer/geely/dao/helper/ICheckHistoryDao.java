/*
 * Spring Data JPA repository for CheckHistory rows, looked up by id, by shop id, or by shop id
 * filtered on step values.
 */
package com.midanor.dop.dealer.geely.dao.helper;

import com.midanor.dop.dealer.geely.model.helper.CheckHistory;

import java.util.List;
import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ICheckHistoryDao extends JpaRepository<CheckHistory,Integer> {

    Optional<CheckHistory> findById(Integer id);

    List<CheckHistory> findByShopid(Integer shopid);

    /**
     * With the IsIn finder below, this splits a shop's history by step, and rows with a null step
     * appear in neither result.
     */
    List<CheckHistory> findByShopidAndStepIsNotIn(Integer shopid, List<Integer> state);

    List<CheckHistory> findByShopidAndStepIsIn(Integer shopid, List<Integer> step);

    List<CheckHistory> findByShopidAndStep(Integer shopid, Integer step);

    /**
     * This is a derived delete, so the caller must supply an active transaction.
     */
    void deleteByShopid(Integer shopid);
}
