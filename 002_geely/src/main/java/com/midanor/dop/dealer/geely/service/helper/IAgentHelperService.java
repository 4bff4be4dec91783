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
     * Every filter argument is a reference type, including agreementstatus and authorizationstatus,
     * so null can be passed for any of them.
     */
    public List<AgentHelper> queryByCondition(String companyname, String contacts, Date endTime, String shoptype,
                                              Integer agreementstatus, Integer authorizationstatus);

    public List<AgentHelper> querybyAgentHelper(AgentHelper example);
}
