// Stand-in for the maker's organisation, account and privilege platform (com.midanor.gamma), which can't be had: in-memory.

package com.midanor.gamma.organization.dto;

import com.midanor.gamma.organization.model.OrgContact;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * An organisation (institution) with its admin account id and contacts. A fresh object holds an empty, modifiable contact list.
 */
public class InstitutionDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long accountId;
    private String name;
    private String email;
    private String mobile;
    private String telephone;
    private String adminDisPlayName;
    private String category;
    private List<OrgContact> contacts = new ArrayList<>();
    private Date createdAt;
    private String orgCode;
    private Integer status;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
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

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getAdminDisPlayName() {
        return adminDisPlayName;
    }

    public void setAdminDisPlayName(String adminDisPlayName) {
        this.adminDisPlayName = adminDisPlayName;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public List<OrgContact> getContacts() {
        return contacts;
    }

    public void setContacts(List<OrgContact> contacts) {
        this.contacts = contacts;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

}
