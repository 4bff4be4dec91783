// Stand-in for the maker's organisation, account and privilege platform (com.midanor.gamma), which can't be had: in-memory.
package com.midanor.gamma.organization.service;

import com.midanor.commons.common.request.Response;
import com.midanor.gamma.organization.dto.EcpLoginUser;
import com.midanor.gamma.organization.dto.OrgBusinessRegionFullDto;

import java.util.List;
import java.util.Map;

/** Reads people: the login user of an account, an employee's details and an account's business regions. */
public interface EmployeeReadService {

    Response<EcpLoginUser> getLoginUser(Long accountId);

    Response<Map<String, Object>> getEmpDetailByAccountId(Long accountId);

    Response<List<OrgBusinessRegionFullDto>> getAccountManBusinessRegion(Long accountId);
}
