/*
 * Two DealerInfo list lookups, one keyed by Long org ids and one by String agent numbers.
 */
package com.midanor.dop.dealer.geely.service.users;

import com.midanor.dop.dealer.geely.model.users.DealerInfo;

import java.util.List;

public interface DealerService {
    public List<DealerInfo> getDealerInfosByOrgId(List<Long> orgIdList);

    public List<DealerInfo> getDealerInfosByAgentNos(List<String> agentNos);
}
