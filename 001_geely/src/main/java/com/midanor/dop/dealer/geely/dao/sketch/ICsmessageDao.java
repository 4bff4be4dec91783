/*
 * Spring Data JPA repository for Csmessage, with name-derived lookups by orgId.
 */
package com.midanor.dop.dealer.geely.dao.sketch;

import com.midanor.dop.dealer.geely.model.sketch.Csmessage;

import java.util.List;
import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ICsmessageDao extends JpaRepository<Csmessage, Integer> {
    List<Csmessage> findByOrgId(Long orgId);

    /**
     * Empty when no row matches, and throws when more than one row matches.
     */
    Optional<Csmessage> findByOrgIdAndXydjpjbank(Long orgId, String xydjpjbank);
}
