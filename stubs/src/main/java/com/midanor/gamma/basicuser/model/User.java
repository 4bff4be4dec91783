// Stand-in for the maker's organisation, account and privilege platform (com.midanor.gamma), which can't be had: in-memory.

package com.midanor.gamma.basicuser.model;

import java.io.Serializable;

/**
 * The person record behind an account (its id is Account.userId).
 */
public class User implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String mobile;
    private String email;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

}
