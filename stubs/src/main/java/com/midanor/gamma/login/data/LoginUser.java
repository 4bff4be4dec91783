// Stand-in for the maker's organisation, account and privilege platform (com.midanor.gamma), which can't be had: in-memory.

package com.midanor.gamma.login.data;

import java.io.Serializable;

/**
 * The signed-in account as the platform's other services receive it: account id and the category it acts in.
 */
public class LoginUser implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long accountId;
    private String currentCategory;

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public String getCurrentCategory() {
        return currentCategory;
    }

    public void setCurrentCategory(String currentCategory) {
        this.currentCategory = currentCategory;
    }

}
