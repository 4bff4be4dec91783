/*
 * Spring Data JPA repository for Basic records, with name-derived lookups by one orgId or by lists
 * of orgId or agentNo values.
 */
package com.midanor.dop.dealer.geely.dao.shop;

import com.midanor.dop.dealer.geely.model.users.Basic;

import java.util.List;
import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;

public interface IBasicDao extends JpaRepository<Basic, Integer> {
    Optional<Basic> findByOrgId(Long orgId);
    List<Basic> findByOrgIdIn(List<Long> orgIdList);
    List<Basic> findByAgentNoIn(List<String> agentNoList);
}
