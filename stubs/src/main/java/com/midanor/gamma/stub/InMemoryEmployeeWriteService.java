// Stand-in for the maker's organisation, account and privilege platform (com.midanor.gamma), which can't be had: in-memory.
package com.midanor.gamma.stub;

import com.midanor.commons.common.request.Response;
import com.midanor.gamma.account.model.Account;
import com.midanor.gamma.organization.dto.EmployeeCreateDto;
import com.midanor.gamma.organization.model.Employee;
import com.midanor.gamma.organization.service.EmployeeWriteService;

import java.util.Collections;

public class InMemoryEmployeeWriteService implements EmployeeWriteService {

    private final GammaStore store;

    public InMemoryEmployeeWriteService(GammaStore store) {
        this.store = store;
    }

    /**
     * An account given with an id of an existing account puts that account on the post; otherwise a
     * new account of the organisation's category is made from the account data (if any) and the DTO.
     */
    @Override
    public Response<Long> addUserofPost(Long postId, Account account, EmployeeCreateDto dto) {
        synchronized (store) {
            Long orgId = postId == null ? null : store.postOrg.get(postId);
            if (orgId == null) {
                return GammaStore.fail("post.not.found");
            }
            if (dto == null) {
                return GammaStore.fail("employee.data.missing");
            }
            GammaStore.AccountRec rec = account == null || account.getId() == null ? null : store.accounts.get(account.getId());
            if (rec == null) {
                String email = account == null ? null : account.getEmail();
                if (store.accountByEmail(email) != null) {
                    return GammaStore.fail("account.email.exists");
                }
                GammaStore.OrgRec org = store.orgs.get(orgId);
                String category = org == null ? null : org.dto.getCategory();
                String login = dto.getAccount() != null ? dto.getAccount() : account == null ? null : account.getName();
                String display = dto.getDisplayName() != null ? dto.getDisplayName()
                        : account == null ? null : account.getDisplayName();
                rec = store.addAccount(null, login, email, account == null ? null : account.getMobile(), display,
                        account == null ? null : account.password(),
                        category == null ? Collections.<String>emptyList() : Collections.singletonList(category), orgId);
                rec.employeeOwned = true;
            }
            Employee e = store.addEmployee(postId, rec, dto.getAccount() != null ? dto.getAccount() : rec.account.getName(),
                    dto.getStatus());
            return GammaStore.ok(e.getAccountId());
        }
    }

    @Override
    public Response<Boolean> deleteEmployeeAndRef(Long employeeId) {
        synchronized (store) {
            if (employeeId == null || !store.removeEmployee(employeeId)) {
                return GammaStore.fail("employee.not.found");
            }
            return GammaStore.ok(Boolean.TRUE);
        }
    }

    @Override
    public Response<Boolean> updateStatus(Long employeeId, Integer status) {
        synchronized (store) {
            Employee e = employeeId == null ? null : store.employees.get(employeeId);
            if (e == null) {
                return GammaStore.fail("employee.not.found");
            }
            e.setStatus(status);
            return GammaStore.ok(Boolean.TRUE);
        }
    }
}
