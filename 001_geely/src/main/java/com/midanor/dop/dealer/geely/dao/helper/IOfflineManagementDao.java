/*
 * Spring Data JPA repository for OfflineManagement rows, selecting a shop's rows by an exact step,
 * a step ceiling or a step list.
 */
package com.midanor.dop.dealer.geely.dao.helper;

import com.midanor.dop.dealer.geely.model.helper.OfflineManagement;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface IOfflineManagementDao extends JpaRepository<OfflineManagement,Integer> {

    List<OfflineManagement> findByShopidAndStep(Integer shopid, Integer step);

    /**
     * The comparison is strict: passing 3 returns rows with step 2 or lower, but not 3.
     */
    List<OfflineManagement> findByShopidAndStepLessThan(Integer shopid, Integer step);

    List<OfflineManagement> findByShopidAndStepIsIn(Integer shopid, List<Integer> step);

    void deleteByShopid(Integer shopid);
}
