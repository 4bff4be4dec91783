package com.midanor.dop.dealer.geely.service.helper;

import com.midanor.dop.dealer.geely.model.helper.AgentHelper;

import java.util.Date;
import java.util.List;

/**
 * 服务类
 */
public interface IAgentHelperService {

    public List<AgentHelper> findAllDaiUser();

    public List<AgentHelper> findAllDaiUserAndSupplyFinish();

    public List<AgentHelper> findAllOfflineDaiUser();

    /**
     * Every filter argument is a reference type, including status and agentusersex, so null can be
     * passed for any of them.
     */
    public List<AgentHelper> queryByCondition(String username, String agentusername, Date hiredate, String position,
                                              Integer agentusersex, Integer status);

    public List<AgentHelper> querybyAgentHelper(AgentHelper aUser);
}
