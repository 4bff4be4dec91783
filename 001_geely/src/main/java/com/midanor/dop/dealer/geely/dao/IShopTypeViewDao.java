package com.midanor.dop.dealer.geely.dao;

import com.midanor.dop.dealer.geely.model.ShopTypeView;

import org.springframework.data.jpa.repository.JpaRepository;

/**
 * Bare JpaRepository for ShopTypeView, exposing only the inherited CRUD and paging methods.
 */
public interface IShopTypeViewDao extends JpaRepository<ShopTypeView,Integer> {
}
