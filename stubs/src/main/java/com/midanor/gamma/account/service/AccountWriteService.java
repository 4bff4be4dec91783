// Stand-in for the maker's organisation, account and privilege platform (com.midanor.gamma), which can't be had: in-memory.
package com.midanor.gamma.account.service;

import com.midanor.commons.common.request.Response;
import com.midanor.gamma.account.dto.AccountWithCredentials;
import com.midanor.gamma.account.model.Account;
import com.midanor.gamma.basicuser.model.User;
import com.midanor.gamma.basicuser.model.UserProfile;

import java.util.List;

/** Creates and changes accounts. */
public interface AccountWriteService {

    /**
     * Creates an account of the given categories with its person record. Without orgId an
     * organisation of the first category is created for it. The result is the new account id as an
     * Integer (the app reads it through a Map&lt;String,Integer&gt;).
     */
    Response<Integer> createAccount(AccountWithCredentials accountWithCredentials, User user, UserProfile userProfile,
                                    List<String> categories, Long orgId);

    /** Changes the non-null fields of the account with the given id. */
    Response<Boolean> updateAccount(Account account);

    /** Deletes the account with the given id and its employee records. */
    Response<Boolean> deleteAccount(Long accountId);
}
