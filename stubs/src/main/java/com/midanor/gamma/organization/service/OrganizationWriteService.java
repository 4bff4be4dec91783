// Stand-in for the maker's organisation, account and privilege platform (com.midanor.gamma), which can't be had: in-memory.
package com.midanor.gamma.organization.service;

import com.midanor.commons.common.request.Response;
import com.midanor.gamma.organization.dto.InstitutionDto;

/** Creates, changes and deletes organisations. */
public interface OrganizationWriteService {

    /** Creates the organisation and its admin account; sets id and accountId on the given DTO. Data: the new id. */
    Response<Long> createInstitution(InstitutionDto institutionDto);

    Response<Boolean> updateInstitution(InstitutionDto institutionDto);

    Response<Boolean> deleteInstitution(Long orgId);
}
