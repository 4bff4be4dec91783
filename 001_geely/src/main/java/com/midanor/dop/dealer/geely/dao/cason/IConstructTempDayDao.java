/*
 * Spring Data repository for per-shop construction day records keyed by stage type id.
 */
package com.midanor.dop.dealer.geely.dao.cason;

import com.midanor.dop.dealer.geely.model.cason.ConstructTempDay;

import java.util.List;
import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;

public interface IConstructTempDayDao extends JpaRepository<ConstructTempDay, Integer> {
    /**
     * Expects at most one row for each shop and stage type pair; more than one makes Spring Data
     * throw instead of choosing.
     */
    Optional<ConstructTempDay> findByShopidAndStagetypeid(Integer shopId, Integer stagetypeid);

    List<ConstructTempDay> findByShopid(Integer shopId);
}
