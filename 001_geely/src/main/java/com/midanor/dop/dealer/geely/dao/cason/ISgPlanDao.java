/*
 * Spring Data repository for plans, one per shop, found or deleted by shop id.
 */
package com.midanor.dop.dealer.geely.dao.cason;

import com.midanor.dop.dealer.geely.model.cason.SgPlan;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ISgPlanDao extends JpaRepository<SgPlan, Integer> {
    Optional<SgPlan> findByShopid(Integer shopid);

    /**
     * Removes all plan rows for the shop, loading each one before deleting it.
     */
    void deleteByShopid(Integer shopId);


}
