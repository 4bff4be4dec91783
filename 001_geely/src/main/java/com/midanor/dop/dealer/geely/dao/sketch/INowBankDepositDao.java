/*
 * Spring Data JPA repository for Nowbankdepositid rows, filtered by a single orgId or by lists of
 * orgIds or agentNo values.
 */
package com.midanor.dop.dealer.geely.dao.sketch;

import com.midanor.dop.dealer.geely.model.sketch.Nowbankdepositid;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface INowBankDepositDao extends JpaRepository<Nowbankdepositid, Integer> {
    List<Nowbankdepositid> findByOrgId(Long orgId);
    List<Nowbankdepositid> findByOrgIdIn(List<Long> orgId);
    List<Nowbankdepositid> findByAgentNoIn(List<String> agentNo);

    void deleteByOrgId(Long orgId);
    void deleteById(Long id);
}
