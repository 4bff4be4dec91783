// Stand-in for the maker's organisation, account and privilege platform (com.midanor.gamma), which can't be had: in-memory.
package com.midanor.gamma.stub;

import com.midanor.commons.common.request.Response;
import com.midanor.gamma.account.dto.AccountWithCredentials;
import com.midanor.gamma.account.model.Account;
import com.midanor.gamma.account.service.AccountWriteService;
import com.midanor.gamma.basicuser.model.User;
import com.midanor.gamma.basicuser.model.UserProfile;
import com.midanor.gamma.organization.dto.InstitutionDto;
import com.midanor.gamma.organization.model.OrgContact;

import java.util.Date;
import java.util.List;

public class InMemoryAccountWriteService implements AccountWriteService {

    private final GammaStore store;

    public InMemoryAccountWriteService(GammaStore store) {
        this.store = store;
    }

    @Override
    public Response<Integer> createAccount(AccountWithCredentials withCredentials, User user, UserProfile userProfile,
                                           List<String> categories, Long orgId) {
        Account a = withCredentials == null ? null : withCredentials.getAccount();
        if (a == null) {
            return GammaStore.fail("account.missing");
        }
        if (categories == null || categories.isEmpty()) {
            return GammaStore.fail("account.category.missing");
        }
        String email = a.getEmail() != null ? a.getEmail() : user == null ? null : user.getEmail();
        String mobile = a.getMobile() != null ? a.getMobile() : user == null ? null : user.getMobile();
        String password = withCredentials.getCredentials() != null ? withCredentials.getCredentials() : a.password();
        synchronized (store) {
            if (store.accountByEmail(email) != null) {
                return GammaStore.fail("account.email.exists");
            }
            if (orgId != null && !store.orgs.containsKey(orgId)) {
                return GammaStore.fail("organization.not.found");
            }
            GammaStore.AccountRec rec = store.addAccount(null, a.getName() != null ? a.getName() : email, email, mobile,
                    a.getDisplayName(), password, categories, orgId);
            if (a.getStatus() != null) {
                rec.account.setStatus(a.getStatus());
            }
            if (orgId == null) {
                // Every account belongs to an organisation: one of its own, of its first category.
                InstitutionDto dto = new InstitutionDto();
                dto.setName(rec.account.getDisplayName());
                dto.setCategory(categories.get(0));
                dto.setEmail(email);
                dto.setMobile(mobile);
                dto.setAdminDisPlayName(rec.account.getDisplayName());
                dto.setAccountId(rec.account.getId());
                dto.setCreatedAt(new Date());
                dto.setStatus(0);
                OrgContact c = new OrgContact();
                c.setName(rec.account.getDisplayName());
                c.setEmail(email);
                c.setMobile(mobile);
                dto.getContacts().add(c);
                rec.orgId = store.addOrg(dto, null).dto.getId();
            }
            if (user != null) {
                user.setId(rec.account.getUserId());
            }
            return GammaStore.ok(Math.toIntExact(rec.account.getId()));
        }
    }

    @Override
    public Response<Boolean> updateAccount(Account account) {
        synchronized (store) {
            GammaStore.AccountRec rec = account == null || account.getId() == null ? null : store.accounts.get(account.getId());
            if (rec == null) {
                return GammaStore.fail("account.not.found");
            }
            if (account.getEmail() != null) {
                GammaStore.AccountRec other = store.accountByEmail(account.getEmail());
                if (other != null && other != rec) {
                    return GammaStore.fail("account.email.exists");
                }
                rec.account.setEmail(account.getEmail());
            }
            if (account.getName() != null) rec.account.setName(account.getName());
            if (account.getMobile() != null) rec.account.setMobile(account.getMobile());
            if (account.getDisplayName() != null) rec.account.setDisplayName(account.getDisplayName());
            if (account.getStatus() != null) rec.account.setStatus(account.getStatus());
            if (account.password() != null) rec.password = account.password();
            return GammaStore.ok(Boolean.TRUE);
        }
    }

    @Override
    public Response<Boolean> deleteAccount(Long accountId) {
        synchronized (store) {
            if (accountId == null || store.accounts.remove(accountId) == null) {
                return GammaStore.fail("account.not.found");
            }
            store.employees.values().removeIf(e -> accountId.equals(e.getAccountId()));
            return GammaStore.ok(Boolean.TRUE);
        }
    }
}
