// Stand-in for the maker's organisation, account and privilege platform (com.midanor.gamma), which can't be had: in-memory.
package com.midanor.gamma.stub;

import com.midanor.commons.common.request.Response;
import com.midanor.gamma.organization.dto.EcpLoginUser;
import com.midanor.gamma.organization.dto.OrgBusinessRegionFullDto;
import com.midanor.gamma.organization.model.Employee;
import com.midanor.gamma.organization.service.EmployeeReadService;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InMemoryEmployeeReadService implements EmployeeReadService {

    private final GammaStore store;

    public InMemoryEmployeeReadService(GammaStore store) {
        this.store = store;
    }

    @Override
    public Response<EcpLoginUser> getLoginUser(Long accountId) {
        synchronized (store) {
            GammaStore.AccountRec rec = accountId == null ? null : store.accounts.get(accountId);
            if (rec == null) {
                return GammaStore.fail("account.not.found");
            }
            EcpLoginUser u = new EcpLoginUser();
            u.setAccountId(rec.account.getId());
            u.setCurrentCategory(store.category(rec));
            u.setEmail(rec.account.getEmail());
            u.setDisplayName(rec.account.getDisplayName());
            u.setMobile(rec.account.getMobile());
            u.setOrgId(rec.orgId);
            GammaStore.OrgRec org = store.orgs.get(rec.orgId);
            u.setOrgName(org == null ? null : org.dto.getName());
            return GammaStore.ok(u);
        }
    }

    @Override
    public Response<Map<String, Object>> getEmpDetailByAccountId(Long accountId) {
        synchronized (store) {
            GammaStore.AccountRec rec = accountId == null ? null : store.accounts.get(accountId);
            if (rec == null) {
                return GammaStore.fail("account.not.found");
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("accountId", rec.account.getId());
            d.put("account", rec.account.getName());
            d.put("displayName", rec.account.getDisplayName());
            d.put("email", rec.account.getEmail());
            d.put("mobile", rec.account.getMobile());
            d.put("category", store.category(rec));
            d.put("orgId", rec.orgId);
            GammaStore.OrgRec org = store.orgs.get(rec.orgId);
            d.put("orgName", org == null ? null : org.dto.getName());
            for (Employee e : store.employees.values()) {
                if (accountId.equals(e.getAccountId())) {
                    d.put("employeeId", e.getId());
                    d.put("postId", e.getPostId());
                    GammaStore.Node post = store.posts.get(e.getPostId());
                    d.put("postName", post == null ? null : post.name);
                    d.put("status", e.getStatus());
                    break;
                }
            }
            return GammaStore.ok(d);
        }
    }

    @Override
    public Response<List<OrgBusinessRegionFullDto>> getAccountManBusinessRegion(Long accountId) {
        synchronized (store) {
            GammaStore.AccountRec rec = accountId == null ? null : store.accounts.get(accountId);
            if (rec == null) {
                return GammaStore.fail("account.not.found");
            }
            List<OrgBusinessRegionFullDto> list = new ArrayList<>();
            for (Long id : rec.regions) {
                GammaStore.Region r = store.regions.get(id);
                if (r != null) {
                    OrgBusinessRegionFullDto dto = new OrgBusinessRegionFullDto();
                    dto.setId(r.id);
                    dto.setName(r.name);
                    list.add(dto);
                }
            }
            return GammaStore.ok(list);
        }
    }
}
