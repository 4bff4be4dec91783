// Stand-in for the maker's organisation, account and privilege platform (com.midanor.gamma), which can't be had: in-memory.
package com.midanor.gamma.account.service;

import com.midanor.commons.common.request.Response;
import com.midanor.gamma.account.model.Account;
import com.midanor.gamma.privilege.model.Role;

import java.util.List;

/** Reads what an account may do: its privilege codes and roles, and who holds given codes. */
public interface AccountPrivilegeReadService {

    Response<List<String>> getAccountPrivileges(Long accountId);

    /** The account's roles for the category (null: all), a role of category "08" also serving "0801". */
    Response<List<Role>> getAccountRoles(Long accountId, String category);

    /** Accounts holding any of the privilege or role codes, optionally only of one category. */
    Response<List<Account>> getAccounts(List<String> codes, String category);
}
