/*
 * Plain data holder with no persistence mapping; its three properties are reached only through the
 * getters and setters, and because all of them are object types any one can be null when not
 * supplied.
 */
package com.midanor.dop.dealer.geely.model.helper;

/**
 * The account to create for a recruit (part of the Recruit request body).
 */
public class EmployeeCreateDto {

    private String account;
    private String displayName;
    private Integer status;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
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
}
