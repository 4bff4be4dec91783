/*
 * Spring Data JPA repository for CheckSupply rows, with one derived finder that must match both
 * shop id and supplytype exactly.
 */
package com.midanor.dop.dealer.geely.dao.helper;

import com.midanor.dop.dealer.geely.model.helper.CheckSupply;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

/**
 * 首站属性检核表  的数据访问层
 */
public interface ICheckSupplyDao extends JpaRepository<CheckSupply,Integer> {

    List<CheckSupply> findByShopidAndSupplytype(Integer shopid, String supplytype);
}
