/*
 * Declares lookups that return lists of CheckAgentUser records. They select by shop id, by design
 * id (with complete and uncomplete variants), by an example CheckAgentUser, or by design id
 * together with a list of check status values.
 */
package com.midanor.dop.dealer.geely.service.helper;

import com.midanor.dop.dealer.geely.model.helper.CheckAgentUser;

import java.util.List;

/**
 * 服务类
 */
public interface ICheckAgentUserService {

    public List<CheckAgentUser> findAllCheckAgentUser();

    public List<CheckAgentUser> findCheckAgentUserByShopid(Integer id);

    public List<CheckAgentUser> findByDesignid(Integer designid);

    public List<CheckAgentUser> findByDesignidUnComplete(Integer designid);


    public List<CheckAgentUser> queryByDesignidUn(CheckAgentUser checkAgentUser);

    public List<CheckAgentUser> findByDesignidComplete(Integer designid);


    public List<CheckAgentUser> findByDesignidCompleteAll(Integer designid);

    public List<CheckAgentUser> queryByDesignidCompleteAll(CheckAgentUser checkAgentUser);

    /**
     * This method and the next take the same arguments, a design id and a List of Integer values,
     * so only the method name tells them apart.
     */
    public List<CheckAgentUser> findByDesignidAndCheckstatusNotIn(Integer designid, List<Integer> select);

    public List<CheckAgentUser> findByDesignidAndCheckstatusIn(Integer designid, List<Integer> select);

}
