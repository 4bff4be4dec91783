/*
 * Repository for ShopLevel rows keyed by Integer, queried and deleted by shop type id.
 */
package com.midanor.dop.dealer.geely.dao;

import com.midanor.dop.dealer.geely.model.ShopLevel;

import java.util.List;
import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;

public interface IShopLevelDao extends JpaRepository<ShopLevel,Integer> {

    /**
     * 根据店型id和经营模式判断经营模式是否已经存在
     */
    Optional<ShopLevel> findByShopTypeIdAndShopLevel(Integer shopTypeId,String shopLevel);

    List<ShopLevel> findByShopTypeId(Integer shopTypeId);

    /**
     * 通过店型id删除
     * @param id
     */
    void deleteByShopTypeId(Integer id);
}
