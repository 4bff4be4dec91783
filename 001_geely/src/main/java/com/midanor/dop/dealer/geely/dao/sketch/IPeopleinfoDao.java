/*
 * Spring Data JPA repository for Peopleinfo rows.
 */
package com.midanor.dop.dealer.geely.dao.sketch;

import com.midanor.dop.dealer.geely.model.sketch.Peopleinfo;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface IPeopleinfoDao extends JpaRepository<Peopleinfo, Integer> {
    List<Peopleinfo> findByOrgId(Long orgId);
    List<Peopleinfo> findByOrgIdIn(List<Long> orgId);
    List<Peopleinfo> findByAgentNoIn(List<String> agentNo);

    void deleteByOrgId(Long orgId);
    /**
     * Takes a Long, so this derived query is separate from the Integer-keyed delete the repository
     * inherits.
     */
    void deleteById(Long id);
}
