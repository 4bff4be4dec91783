// Stand-in for the maker's organisation, account and privilege platform (com.midanor.gamma), which can't be had: in-memory.
package com.midanor.gamma.account.dto;

import com.midanor.gamma.account.model.Account;

import java.io.Serializable;

/**
 * An account to create together with its password. When credentials is null the account's own
 * password (Account.setPassword) is used.
 */
public class AccountWithCredentials implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Account account;
    private final String credentials;

    public AccountWithCredentials(Account account, String credentials) {
        this.account = account;
        this.credentials = credentials;
    }

    public Account getAccount() {
        return account;
    }

    public String getCredentials() {
        return credentials;
    }
}
