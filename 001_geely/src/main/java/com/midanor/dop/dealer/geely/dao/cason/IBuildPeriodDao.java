/*
 * Spring Data repository for a shop's build periods, fetched by shop, by design id, or by a shop's
 * order number.
 */
package com.midanor.dop.dealer.geely.dao.cason;

import com.midanor.dop.dealer.geely.model.BuildPeriod;

import java.util.List;
import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;

public interface IBuildPeriodDao extends JpaRepository<BuildPeriod, Integer> {
    List<BuildPeriod> findByShopid(Integer shopId);

    Optional<BuildPeriod> findByDesignid(Integer designId);

    Optional<BuildPeriod> findByShopidAndOrderno(Integer shopId, Integer orderno);

    /**
     * Same rows as findByShopid, sorted by orderno ascending, so orderno 3, 1, 2 come back as 1,
     * 2, 3.
     */
    List<BuildPeriod> findByShopidOrderByOrderno(Integer shopId);
}
