/*
 * Spring Data JPA repository for PrepareConstruct that adds only a derived delete of every row for
 * a shop.
 */
package com.midanor.dop.dealer.geely.dao.storeprepare;

import com.midanor.dop.dealer.geely.model.storeprepare.PrepareConstruct;

import org.springframework.data.jpa.repository.JpaRepository;

public interface IPrepareConstructDao extends JpaRepository<PrepareConstruct, Integer> {
    void deleteByShopid(Integer shopId);
}
