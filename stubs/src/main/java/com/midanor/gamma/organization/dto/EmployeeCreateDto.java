// Stand-in for the maker's organisation, account and privilege platform (com.midanor.gamma), which can't be had: in-memory.

package com.midanor.gamma.organization.dto;

import java.io.Serializable;

/**
 * What EmployeeWriteService.addUserofPost needs to create an employee: sign-in name, display name and status.
 */
public class EmployeeCreateDto implements Serializable {

    private static final long serialVersionUID = 1L;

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
