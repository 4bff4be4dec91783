// Stand-in for the maker's organisation, account and privilege platform (com.midanor.gamma), which can't be had: in-memory.
package com.midanor.gamma.stub;

import com.midanor.commons.common.request.Response;
import com.midanor.gamma.account.model.Account;
import com.midanor.gamma.account.service.AccountPrivilegeReadService;
import com.midanor.gamma.privilege.model.Role;

import java.util.ArrayList;
import java.util.List;

/** Answers from the grant table: account -> roles -> privilege codes (and the account's business regions). */
public class InMemoryAccountPrivilegeReadService implements AccountPrivilegeReadService {

    private final GammaStore store;

    public InMemoryAccountPrivilegeReadService(GammaStore store) {
        this.store = store;
    }

    @Override
    public Response<List<String>> getAccountPrivileges(Long accountId) {
        synchronized (store) {
            GammaStore.AccountRec rec = accountId == null ? null : store.accounts.get(accountId);
            if (rec == null) {
                return GammaStore.fail("account.not.found");
            }
            return GammaStore.ok(store.active(rec) ? store.privileges(rec) : new ArrayList<String>());
        }
    }

    @Override
    public Response<List<Role>> getAccountRoles(Long accountId, String category) {
        synchronized (store) {
            GammaStore.AccountRec rec = accountId == null ? null : store.accounts.get(accountId);
            if (rec == null) {
                return GammaStore.fail("account.not.found");
            }
            List<Role> list = new ArrayList<>();
            for (String code : rec.roles) {
                GammaStore.RoleRec rr = store.roles.get(code);
                if (rr == null) {
                    continue;
                }
                String rc = rr.role.getCategoryCode();
                if (category == null || rc == null || category.startsWith(rc)) {
                    list.add(GammaStore.copy(rr.role, Role.class));
                }
            }
            return GammaStore.ok(list);
        }
    }

    @Override
    public Response<List<Account>> getAccounts(List<String> codes, String category) {
        synchronized (store) {
            List<Account> list = new ArrayList<>();
            for (GammaStore.AccountRec rec : store.accounts.values()) {
                if (store.active(rec) && (category == null || rec.categories.contains(category)) && store.holdsAny(rec, codes)) {
                    list.add(GammaStore.copy(rec.account, Account.class));
                }
            }
            return GammaStore.ok(list);
        }
    }
}
