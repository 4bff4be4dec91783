/*
 * Spring Data repository that expects at most one row per shop, found or deleted by shop id.
 */
package com.midanor.dop.dealer.geely.dao.cason;

import com.midanor.dop.dealer.geely.model.cason.Bss;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;

public interface IBssDao extends JpaRepository<Bss, Integer> {
    /**
     * Empty when the shop has no row; more than one match makes Spring Data throw
     * IncorrectResultSizeDataAccessException.
     */
    Optional<Bss> findByShopid(Integer shopid);

    void deleteByShopid(Integer shopid);
}
