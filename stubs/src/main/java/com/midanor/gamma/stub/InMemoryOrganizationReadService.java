// Stand-in for the maker's organisation, account and privilege platform (com.midanor.gamma), which can't be had: in-memory.
package com.midanor.gamma.stub;

import com.midanor.commons.common.request.Paging;
import com.midanor.commons.common.request.Response;
import com.midanor.gamma.organization.dto.InsItemDto;
import com.midanor.gamma.organization.dto.InstitutionDto;
import com.midanor.gamma.organization.model.OrgTree;
import com.midanor.gamma.organization.service.OrganizationReadService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class InMemoryOrganizationReadService implements OrganizationReadService {

    private final GammaStore store;

    public InMemoryOrganizationReadService(GammaStore store) {
        this.store = store;
    }

    @Override
    public Response<OrgTree> getOrgTreeRecursionIncludePost(Long orgId) {
        synchronized (store) {
            GammaStore.OrgRec org = orgId == null ? null : store.orgs.get(orgId);
            if (org == null) {
                return GammaStore.fail("organization.not.found");
            }
            return GammaStore.ok(store.tree(org.root, org.dto.getName()));
        }
    }

    @Override
    public Response<Paging<InsItemDto>> pagingInstitution(Integer pageNo, Integer pageSize, Map<String, Object> criteria) {
        Object name = criteria == null ? null : criteria.get("name");
        Object categories = criteria == null ? null : criteria.get("categories");
        Object end = criteria == null ? null : criteria.get("createdAtEnd");
        synchronized (store) {
            List<InsItemDto> list = new ArrayList<>();
            for (GammaStore.OrgRec org : store.orgs.values()) {
                InstitutionDto d = org.dto;
                if (name != null && !name.toString().isEmpty() && (d.getName() == null || !d.getName().contains(name.toString()))) {
                    continue;
                }
                if (categories instanceof Collection && !((Collection<?>) categories).isEmpty()
                        && !((Collection<?>) categories).contains(d.getCategory())) {
                    continue;
                }
                if (end instanceof Date && d.getCreatedAt() != null && d.getCreatedAt().after((Date) end)) {
                    continue;
                }
                InsItemDto item = new InsItemDto();
                item.setId(d.getId());
                item.setName(d.getName());
                item.setCategory(d.getCategory());
                item.setOrgCode(d.getOrgCode());
                item.setStatus(d.getStatus());
                item.setCreatedAt(d.getCreatedAt());
                list.add(item);
            }
            return GammaStore.ok(GammaStore.page(list, pageNo, pageSize));
        }
    }

    @Override
    public Response<InstitutionDto> getInstitution(Long orgId) {
        synchronized (store) {
            GammaStore.OrgRec org = orgId == null ? null : store.orgs.get(orgId);
            if (org == null) {
                return GammaStore.fail("organization.not.found");
            }
            return GammaStore.ok(GammaStore.copy(org.dto, InstitutionDto.class));
        }
    }
}
