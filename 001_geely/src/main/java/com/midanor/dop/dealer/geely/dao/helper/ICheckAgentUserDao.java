/*
 * Spring Data JPA repository for CheckAgentUser rows, queried by shop id or by design id with a
 * checkstatus filter.
 */
package com.midanor.dop.dealer.geely.dao.helper;

import com.midanor.dop.dealer.geely.model.helper.CheckAgentUser;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

/**
 * 代办员管理  的数据访问层
 */
public interface ICheckAgentUserDao extends JpaRepository<CheckAgentUser,Integer> {

    List<CheckAgentUser> findByshopid(Integer shopid);

    /**
     * Together with the In variant below, this splits a design's rows by checkstatus. Rows with a
     * null checkstatus fall in neither result.
     */
    List<CheckAgentUser> findByDesignidAndCheckstatusNotIn(Integer designid, List<Integer> status);

    List<CheckAgentUser> findByDesignidAndCheckstatusIn(Integer designid, List<Integer> status);
}
