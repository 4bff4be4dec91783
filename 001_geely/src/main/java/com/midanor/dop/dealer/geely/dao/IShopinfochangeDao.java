package com.midanor.dop.dealer.geely.dao;

import com.midanor.dop.dealer.geely.model.Infomodify.Shopinfochange;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface IShopinfochangeDao extends JpaRepository<Shopinfochange,Integer> {
    /**
     * 门店ID获取基本信息
     * @param shopid 门店ID
     * @return
     */
    List<Shopinfochange> findByShopid(Integer shopid);

    /**
     * 主ID获取基本信息
     * @param mainid 主ID
     * @return
     */
    Shopinfochange findByMainid(Integer mainid);

    /**
     * 根据门店Id删除门店基本信息
     * @param shopid 门店ID
     */
    void deleteByShopid(Integer shopid);
}
