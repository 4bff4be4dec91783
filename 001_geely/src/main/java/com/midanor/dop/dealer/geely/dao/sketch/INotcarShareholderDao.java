/*
 * Spring Data JPA repository for Notcarshareholder rows.
 */
package com.midanor.dop.dealer.geely.dao.sketch;

import com.midanor.dop.dealer.geely.model.sketch.Notcarshareholder;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface INotcarShareholderDao extends JpaRepository<Notcarshareholder, Integer> {
    List<Notcarshareholder> findByOrgId(Long orgId);
    List<Notcarshareholder> findByOrgIdIn(List<Long> orgId);
    List<Notcarshareholder> findByAgentNoIn(List<String> agentNo);

    /**
     * Derived deletes load the matching rows and remove each one, so callers need an active
     * transaction.
     */
    void deleteByOrgId(Long orgId);
    void deleteById(Long id);
}
