// Stand-in for the maker's organisation, account and privilege platform (com.midanor.gamma), which can't be had: in-memory.
package com.midanor.gamma.account.model;

import java.io.Serializable;

/**
 * A sign-in account: login name, contact data, status and the id of the person record (userId).
 * The password can be set but is not readable as a property, so it never appears in JSON.
 */
public class Account implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Account states and their stored values. */
    public enum Status {
        NORMAL(1), FROZEN(-1), DELETED(-2);

        private final int value;

        Status(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }

    private Long id;
    private Long userId;
    private String name;
    private String email;
    private String mobile;
    private String displayName;
    private Integer status;
    private transient String password;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /** The password given with setPassword; not a bean property. */
    public String password() {
        return password;
    }
}
