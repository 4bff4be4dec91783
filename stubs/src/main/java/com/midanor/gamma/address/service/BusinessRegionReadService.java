// Stand-in for the maker's organisation, account and privilege platform (com.midanor.gamma), which can't be had: in-memory.
package com.midanor.gamma.address.service;

import com.midanor.commons.common.request.Response;
import com.midanor.gamma.address.dto.BusinessRegionFullDto;

import java.util.List;

/** Reads the business (sales) regions. */
public interface BusinessRegionReadService {

    Response<List<BusinessRegionFullDto>> getAllBusinessRegions();
}
