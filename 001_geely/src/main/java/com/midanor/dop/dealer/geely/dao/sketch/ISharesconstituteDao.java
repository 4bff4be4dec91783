/*
 * Spring Data JPA repository for Sharesconstitute rows, with name-derived deletes by orgId and
 * finders by orgId or by lists of orgIds or agentNo values.
 */
package com.midanor.dop.dealer.geely.dao.sketch;

import com.midanor.dop.dealer.geely.model.sketch.Sharesconstitute;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ISharesconstituteDao extends JpaRepository<Sharesconstitute, Integer> {
    List<Sharesconstitute> findByOrgId(Long orgId);
    List<Sharesconstitute> findByOrgIdIn(List<Long> orgId);
    List<Sharesconstitute> findByAgentNoIn(List<String> agentNo);

    void deleteByOrgId(Long orgId);
    void deleteById(Long id);
}
