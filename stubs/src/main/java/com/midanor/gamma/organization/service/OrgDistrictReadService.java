// Stand-in for the maker's organisation, account and privilege platform (com.midanor.gamma), which can't be had: in-memory.
package com.midanor.gamma.organization.service;

import com.midanor.commons.common.request.Response;
import com.midanor.gamma.organization.dto.OrgBusinessRegionFullDto;
import com.midanor.gamma.organization.model.OrgDistrict;

import java.util.List;

/** Reads administrative districts and the business regions that cover them. */
public interface OrgDistrictReadService {

    Response<List<OrgBusinessRegionFullDto>> getAllBusinessRegions();

    /** The business regions covering the district (a region covers the districts it lists, their parts and the places above them). */
    Response<List<OrgBusinessRegionFullDto>> getBusinessRegionsByDistrict(Long districtId);

    Response<List<OrgDistrict>> getDistrictsByRegionIdAndLevel(Long regionId, Integer level);

    Response<OrgDistrict> getRootOrgDistrict();

    Response<List<OrgDistrict>> getChildreanDistricts(Long districtId);

    Response<OrgDistrict> findDistrictById(Long districtId);
}
