/*
 * Spring Data JPA repository for AgentHelper rows, with derived filters on check, offline and
 * general status.
 */
package com.midanor.dop.dealer.geely.dao.helper;

import com.midanor.dop.dealer.geely.model.helper.AgentHelper;

import java.util.Date;
import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

/**
 * 代办员管理  的数据访问层
 */
public interface IAgentHelperDao extends JpaRepository<AgentHelper,Integer> {

    List<AgentHelper> findByCheckstatus(Integer checkstatus);

    /**
     * Returns rows whose offlinestatus is in the list. The NotIn variant below returns the rest,
     * but rows with a null offlinestatus match neither.
     */
    List<AgentHelper> findByOfflinestatusIn(List<Integer> status);

    List<AgentHelper> findByOfflinestatusNotIn(List<Integer> status);

    List<AgentHelper> findByStatus(Integer status);

    List<AgentHelper> queryByCondition(String name, String urn, Date time,
                                       String address, Integer type, Integer businessscope);
}
