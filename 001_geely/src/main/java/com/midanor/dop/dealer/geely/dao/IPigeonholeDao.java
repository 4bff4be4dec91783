/*
 * Spring Data repository for Pigeonhole rows keyed by Integer, adding only a derived delete by
 * shop id.
 */
package com.midanor.dop.dealer.geely.dao;

import com.midanor.dop.dealer.geely.model.Pigeonhole;

import org.springframework.data.jpa.repository.JpaRepository;

public interface IPigeonholeDao extends JpaRepository<Pigeonhole,Integer> {

    /**
     * 根据门店ID删除存档信息
     * @param shopid 门店ID
     */
    void deleteByShopid(Integer shopid);
}
