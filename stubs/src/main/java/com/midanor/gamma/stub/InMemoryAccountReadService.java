// Stand-in for the maker's organisation, account and privilege platform (com.midanor.gamma), which can't be had: in-memory.
package com.midanor.gamma.stub;

import com.midanor.commons.common.request.Paging;
import com.midanor.commons.common.request.Response;
import com.midanor.gamma.account.model.Account;
import com.midanor.gamma.account.service.AccountReadService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InMemoryAccountReadService implements AccountReadService {

    private final GammaStore store;

    public InMemoryAccountReadService(GammaStore store) {
        this.store = store;
    }

    @Override
    public Response<Paging<Account>> pagingAccount(Integer pageNo, Integer pageSize, List<Long> ids, Long userId, Integer status,
                                                   String email, String name, String mobile, List<String> categories) {
        synchronized (store) {
            List<Account> list = new ArrayList<>();
            for (GammaStore.AccountRec rec : store.accounts.values()) {
                Account a = rec.account;
                if (ids != null && !ids.contains(a.getId())) continue;
                if (userId != null && !userId.equals(a.getUserId())) continue;
                if (status != null && !status.equals(a.getStatus())) continue;
                if (email != null && !email.trim().equalsIgnoreCase(a.getEmail())) continue;
                if (mobile != null && !mobile.equals(a.getMobile())) continue;
                if (name != null && !name.isEmpty() && !contains(a.getName(), name) && !contains(a.getDisplayName(), name)) continue;
                if (categories != null && !categories.isEmpty() && Collections.disjoint(categories, rec.categories)) continue;
                list.add(GammaStore.copy(a, Account.class));
            }
            return GammaStore.ok(GammaStore.page(list, pageNo, pageSize));
        }
    }

    private static boolean contains(String s, String part) {
        return s != null && s.contains(part);
    }

    @Override
    public Response<Account> findById(Long accountId) {
        synchronized (store) {
            GammaStore.AccountRec rec = accountId == null ? null : store.accounts.get(accountId);
            return rec == null ? GammaStore.<Account>fail("account.not.found") : GammaStore.ok(GammaStore.copy(rec.account, Account.class));
        }
    }
}
