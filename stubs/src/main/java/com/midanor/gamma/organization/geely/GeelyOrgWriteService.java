// Stand-in for the maker's organisation, account and privilege platform (com.midanor.gamma), which can't be had: in-memory.
package com.midanor.gamma.organization.geely;

import com.midanor.commons.common.request.Response;
import com.midanor.gamma.organization.dto.NetDevInstitutionDto;

/** The dealer-network part of the organisation platform: temporary dealers and their promotion. */
public interface GeelyOrgWriteService {

    /** Creates a temporary dealer ("0801") organisation and its account; the data is the organisation id. */
    Response<Long> createNetDevelopTempDealer(String name, String email, String mobile, String password);

    /** Makes the temporary dealer an official one ("08"), building its tree from the template. */
    Response<Boolean> changeTempDealerToOfficial(Long templateId, Long orgId, NetDevInstitutionDto netDevInstitutionDto);
}
