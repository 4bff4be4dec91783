package com.midanor.dop.dealer.geely.dao;

import com.midanor.dop.dealer.geely.model.ShopType;

import java.util.List;
import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;

public interface IShopTypeDao extends JpaRepository<ShopType,Integer> {

    /**
     * 根据店型code 获取相关门店信息
     * @param shoptype 门店类型code，11-基地商圈门店，12-群众商圈门店
     * @return
     */
    Optional<ShopType> findByShoptype(String shoptype);

    /**
     * 根据店型和经营模式获取相关门店信息
     */
    Optional<ShopType> findByDisplaynameAndShopLevel(String displayname,String shopLevel);

    /**
     * 根据店型名称和id查询
     * @param displayname
     * @param id
     * @return
     */
    Optional<ShopType> findByDisplaynameAndId(String displayname, Integer id);

    /***
     * 根据状态获取门店类型
     * @param status 是否可用
     * @return
     */
    List<ShopType> findByStatus(Boolean status);

    /**
     * 通过id查询
     * @param id
     * @return
     */
    Optional<ShopType> findById(Integer id);

    /**
     * 根据店型id查询
     * @param shopTypeId
     * @return
     */
    List<ShopType> findByShopTypeId(Integer shopTypeId);

    List<ShopType> findByShopLevelId(Integer shopLevelId);

    List<ShopType> findByDisplayname(String displayname);
}
