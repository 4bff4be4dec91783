/*
 * Spring Data JPA repository for PrepareKeyJob that adds a derived delete of all rows for a shop.
 */
package com.midanor.dop.dealer.geely.dao.storeprepare;

import com.midanor.dop.dealer.geely.model.storeprepare.PrepareKeyJob;

import org.springframework.data.jpa.repository.JpaRepository;

public interface IPrepareKeyJobDao extends JpaRepository<PrepareKeyJob, Integer> {

    void deleteByShopid(Integer shopId);
}
