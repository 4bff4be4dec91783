/*
 * Spring Data JPA repository for PrepareBuildPlan rows; a shop can have several, and they are
 * fetched or deleted together by shopid.
 */
package com.midanor.dop.dealer.geely.dao.storeprepare;

import com.midanor.dop.dealer.geely.model.storeprepare.PrepareBuildPlan;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface IPrepareBuildPlanDao extends JpaRepository<PrepareBuildPlan, Integer> {
    List<PrepareBuildPlan> findByShopid(Integer shopid);
    void deleteByShopid(Integer shopId);
}
