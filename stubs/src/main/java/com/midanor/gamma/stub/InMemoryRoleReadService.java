// Stand-in for the maker's organisation, account and privilege platform (com.midanor.gamma), which can't be had: in-memory.
package com.midanor.gamma.stub;

import com.midanor.commons.common.request.Paging;
import com.midanor.commons.common.request.Response;
import com.midanor.gamma.privilege.model.Role;
import com.midanor.gamma.privilege.service.RoleReadService;

import java.util.ArrayList;
import java.util.List;

public class InMemoryRoleReadService implements RoleReadService {

    private final GammaStore store;

    public InMemoryRoleReadService(GammaStore store) {
        this.store = store;
    }

    @Override
    public Response<Paging<Role>> pagingRole(Integer pageNo, Integer pageSize, String appName) {
        synchronized (store) {
            List<Role> list = new ArrayList<>();
            for (GammaStore.RoleRec rr : store.roles.values()) {
                if (appName == null || appName.equals(rr.role.getAppName())) {
                    list.add(GammaStore.copy(rr.role, Role.class));
                }
            }
            return GammaStore.ok(GammaStore.page(list, pageNo, pageSize));
        }
    }

    @Override
    public Response<Role> findByCode(String code) {
        synchronized (store) {
            GammaStore.RoleRec rr = code == null ? null : store.roles.get(code.trim());
            return rr == null ? GammaStore.<Role>fail("role.not.found") : GammaStore.ok(GammaStore.copy(rr.role, Role.class));
        }
    }
}
