/*
 * Spring Data JPA repository for Carshareholder rows keyed by Integer, with finders and deletes
 * derived from method names that filter by orgId or agentNo.
 */
package com.midanor.dop.dealer.geely.dao.sketch;

import com.midanor.dop.dealer.geely.model.sketch.Carshareholder;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ICarshareholderDao extends JpaRepository<Carshareholder, Integer> {
    List<Carshareholder> findByOrgId(Long orgId);
    List<Carshareholder> findByOrgIdIn(List<Long> orgId);
    List<Carshareholder> findByAgentNoIn(List<String> agentNo);

    void deleteByOrgId(Long orgId);
    void deleteById(Long id);
}
