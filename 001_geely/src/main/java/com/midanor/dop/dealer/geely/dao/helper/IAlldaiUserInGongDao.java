/*
 * Spring Data JPA repository for AlldaiUserInGong rows, with list lookups by supply, user and shop
 * id, a single-row lookup by id and a condition query.
 */
package com.midanor.dop.dealer.geely.dao.helper;

import com.midanor.dop.dealer.geely.model.helper.AlldaiUserInGong;

import java.util.Date;
import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

/**
 * 代办员管理  的数据访问层
 */
public interface IAlldaiUserInGongDao extends JpaRepository<AlldaiUserInGong,Integer> {

    /**
     * Each of these three finders returns an empty list when no row matches.
     */
    List<AlldaiUserInGong> findBySupplyid(Integer id);

    List<AlldaiUserInGong> findByUserid(Integer id);

    List<AlldaiUserInGong> findByShopid(Integer id);

    AlldaiUserInGong findById(Integer id);

    List<AlldaiUserInGong> queryByCondition(Integer type, String name, String urn,
                                            String address, Date time, String remark1);
}
