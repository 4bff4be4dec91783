// Stand-in for the maker's organisation, account and privilege platform (com.midanor.gamma), which can't be had: in-memory.

package com.midanor.gamma.basicuser.model;

import java.io.Serializable;

/**
 * Optional profile data given when an account is created.
 */
public class UserProfile implements Serializable {

    private static final long serialVersionUID = 1L;

    private String realName;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

}
