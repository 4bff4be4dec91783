/*
 * Spring Data JPA repository for Mfaform, looked up and deleted by shop id.
 */
package com.midanor.dop.dealer.geely.dao.sketch;

import com.midanor.dop.dealer.geely.model.sketch.Mfaform;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;

public interface IMFAformDao extends JpaRepository<Mfaform, Integer> {
    /**
     * Throws if several rows share a shop id.
     */
    Optional<Mfaform> findByShopid(Integer shopId);

    void deleteByShopid(Integer shopId);
    void deleteById(Long id);
}
