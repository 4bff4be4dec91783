/*
 * Spring Data JPA repository for Maintenance rows, with derived finders and deletes by orgId or
 * agentNo.
 */
package com.midanor.dop.dealer.geely.dao.sketch;

import com.midanor.dop.dealer.geely.model.sketch.Maintenance;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface IMaintenanceDao extends JpaRepository<Maintenance, Integer> {
    List<Maintenance> findByOrgId(Long orgId);
    /**
     * Returns the entity itself, or null when no row has this id.
     */
    Maintenance findById(Long id);
    List<Maintenance> findByOrgIdIn(List<Long> orgId);
    List<Maintenance> findByAgentNoIn(List<String> agentNo);

    void deleteByOrgId(Long orgId);
    void deleteById(Long id);
}
