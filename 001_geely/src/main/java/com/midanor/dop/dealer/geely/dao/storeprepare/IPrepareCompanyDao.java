/*
 * Spring Data JPA repository for PrepareCompany, one per shop: the finder returns an Optional and
 * throws if several rows match.
 */
package com.midanor.dop.dealer.geely.dao.storeprepare;

import com.midanor.dop.dealer.geely.model.storeprepare.PrepareCompany;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;

public interface IPrepareCompanyDao extends JpaRepository<PrepareCompany, Integer> {
    Optional<PrepareCompany> findByShopid(Integer shopId);
    void deleteByShopid(Integer shopId);
}
