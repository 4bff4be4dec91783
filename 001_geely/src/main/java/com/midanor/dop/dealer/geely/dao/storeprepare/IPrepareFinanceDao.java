/*
 * Spring Data JPA repository for PrepareFinance, fetched as an Optional or deleted by shopid.
 */
package com.midanor.dop.dealer.geely.dao.storeprepare;

import com.midanor.dop.dealer.geely.model.storeprepare.PrepareFinance;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;

public interface IPrepareFinanceDao extends JpaRepository<PrepareFinance, Integer> {
    Optional<PrepareFinance> findByShopid(Integer shopId);

    void deleteByShopid(Integer shopId);
}
