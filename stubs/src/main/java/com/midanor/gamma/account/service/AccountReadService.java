// Stand-in for the maker's organisation, account and privilege platform (com.midanor.gamma), which can't be had: in-memory.
package com.midanor.gamma.account.service;

import com.midanor.commons.common.request.Paging;
import com.midanor.commons.common.request.Response;
import com.midanor.gamma.account.model.Account;

import java.util.List;

/** Reads accounts. */
public interface AccountReadService {

    /**
     * Accounts matching every given (non-null) filter: ids, userId, status, email (exact, any case),
     * name (part of the login or display name), mobile, categories (any of them). Pages count from 1;
     * without a page size all matches are returned.
     */
    Response<Paging<Account>> pagingAccount(Integer pageNo, Integer pageSize, List<Long> ids, Long userId, Integer status,
                                            String email, String name, String mobile, List<String> categories);

    Response<Account> findById(Long accountId);
}
