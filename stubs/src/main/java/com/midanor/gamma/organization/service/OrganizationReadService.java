// Stand-in for the maker's organisation, account and privilege platform (com.midanor.gamma), which can't be had: in-memory.
package com.midanor.gamma.organization.service;

import com.midanor.commons.common.request.Paging;
import com.midanor.commons.common.request.Response;
import com.midanor.gamma.organization.dto.InsItemDto;
import com.midanor.gamma.organization.dto.InstitutionDto;
import com.midanor.gamma.organization.model.OrgTree;

import java.util.Map;

/** Reads organisations and their trees of departments and posts. */
public interface OrganizationReadService {

    Response<OrgTree> getOrgTreeRecursionIncludePost(Long orgId);

    /** Criteria: name (part of the name), categories (list), createdAtEnd (Date, inclusive). */
    Response<Paging<InsItemDto>> pagingInstitution(Integer pageNo, Integer pageSize, Map<String, Object> criteria);

    Response<InstitutionDto> getInstitution(Long orgId);
}
