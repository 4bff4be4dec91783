// Stand-in for the maker's organisation, account and privilege platform (com.midanor.gamma), which can't be had: in-memory.
package com.midanor.gamma.organization.service;

import com.midanor.commons.common.request.Response;
import com.midanor.gamma.account.model.Account;

import java.util.List;

/** Finds the accounts holding a privilege or role code in a business region. */
public interface EmployeePrivilegeReadService {

    Response<List<Account>> getAccountByRegionAndPrivilege(Long regionId, List<String> codes);
}
