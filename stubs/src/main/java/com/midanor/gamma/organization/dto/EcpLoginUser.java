// Stand-in for the maker's organisation, account and privilege platform (com.midanor.gamma), which can't be had: in-memory.

package com.midanor.gamma.organization.dto;

import java.io.Serializable;

/**
 * A LoginUser with the person's contact data and organisation (EmployeeReadService.getLoginUser).
 */
public class EcpLoginUser extends com.midanor.gamma.login.data.LoginUser implements Serializable {

    private static final long serialVersionUID = 1L;

    private String email;
    private String displayName;
    private String mobile;
    private Long orgId;
    private String orgName;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

}
