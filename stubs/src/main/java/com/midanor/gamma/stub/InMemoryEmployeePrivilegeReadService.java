// Stand-in for the maker's organisation, account and privilege platform (com.midanor.gamma), which can't be had: in-memory.
package com.midanor.gamma.stub;

import com.midanor.commons.common.request.Response;
import com.midanor.gamma.account.model.Account;
import com.midanor.gamma.organization.service.EmployeePrivilegeReadService;

import java.util.ArrayList;
import java.util.List;

/** Accounts whose grants hold one of the codes in the region (a grant without regions holds everywhere). */
public class InMemoryEmployeePrivilegeReadService implements EmployeePrivilegeReadService {

    private final GammaStore store;

    public InMemoryEmployeePrivilegeReadService(GammaStore store) {
        this.store = store;
    }

    @Override
    public Response<List<Account>> getAccountByRegionAndPrivilege(Long regionId, List<String> codes) {
        synchronized (store) {
            List<Account> list = new ArrayList<>();
            for (GammaStore.AccountRec rec : store.accounts.values()) {
                boolean inRegion = regionId == null || rec.regions.isEmpty() || rec.regions.contains(regionId);
                if (inRegion && store.active(rec) && store.holdsAny(rec, codes)) {
                    list.add(GammaStore.copy(rec.account, Account.class));
                }
            }
            return GammaStore.ok(list);
        }
    }
}
