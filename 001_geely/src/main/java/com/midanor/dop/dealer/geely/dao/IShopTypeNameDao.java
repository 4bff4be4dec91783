/*
 * Repository for ShopTypeName entities; the lookup by shopType is empty when no row matches.
 */
package com.midanor.dop.dealer.geely.dao;

import com.midanor.dop.dealer.geely.model.ShopTypeName;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;

public interface IShopTypeNameDao extends JpaRepository<ShopTypeName,Integer> {

    Optional<ShopTypeName> findByShopType(String shopType);
}
