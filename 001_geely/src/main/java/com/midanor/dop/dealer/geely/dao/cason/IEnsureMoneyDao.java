/*
 * Spring Data repository for money records, each typed by moneytype and found by shop id, guid or
 * agentno.
 */
package com.midanor.dop.dealer.geely.dao.cason;

import com.midanor.dop.dealer.geely.model.cason.EnsureMoney;

import java.util.List;
import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;

public interface IEnsureMoneyDao extends JpaRepository<EnsureMoney, Integer> {
    List<EnsureMoney> findByShopid(Integer shopId);

    /**
     * Each single-result lookup pairs a key with moneytype, so a key can hold one record per type;
     * duplicates for a pair make the query throw.
     */
    Optional<EnsureMoney> findByShopidAndMoneytype(Integer shopid, Integer moneytype);

    Optional<EnsureMoney> findByGuidAndMoneytype(String guid, Integer moneytype);

    Optional<EnsureMoney> findByAgentnoAndMoneytype(String agentno, Integer moneytype);
}
