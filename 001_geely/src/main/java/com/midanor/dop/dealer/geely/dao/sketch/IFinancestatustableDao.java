/*
 * Spring Data JPA repository for Financestatustable rows, with name-derived finders and deletes by
 * orgId, by a list of orgIds, or by a list of agentNo values.
 */
package com.midanor.dop.dealer.geely.dao.sketch;

import com.midanor.dop.dealer.geely.model.sketch.Financestatustable;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface IFinancestatustableDao extends JpaRepository<Financestatustable, Integer> {
    List<Financestatustable> findByOrgId(Long orgId);
    List<Financestatustable> findByOrgIdIn(List<Long> orgId);
    List<Financestatustable> findByAgentNoIn(List<String> agentNo);

    void deleteByOrgId(Long orgId);
    void deleteById(Long id);
}
