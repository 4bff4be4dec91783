/*
 * Maps rows of the view nd_agenthelper, one per shop, for the supply and offline lists. It carries
 * the company name, contact, update time, shop type name, shop level and several status codes. The
 * key is assigned by the view, not generated, so the entity only reads. isAudit is @Transient: the
 * service fills it for each row from the shop's supply lines after loading.
 */
package com.midanor.dop.dealer.geely.model.helper;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * Read-only view (nd_agenthelper): one row per shop (id = shop id) for the supply and offline
 * lists. shoptype is the shop type's display name; checkstatus is the step of the shop's last
 * acceptance check. isAudit is worked out per request from the shop's supply lines.
 */
@Entity
@Table(name = "nd_agenthelper")
public class AgentHelper {

    /**
     * Equal to the shop id for each row, so id and shopid hold the same value.
     */
    private Integer id;
    private Integer shopid;
    private String companyname;
    private String contacts;
    private Date updateat;
    private String shoptype;
    private String shopLevel;
    private Integer agreementstatus;
    private Integer authorizationstatus;
    private Integer checkstatus;
    private Integer offlinestatus;
    private Integer status;
    private Boolean isAudit;

    @Id
    @Column(name = "id")
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    @Column(name = "shopid")
    public Integer getShopid() {
        return shopid;
    }

    public void setShopid(Integer shopid) {
        this.shopid = shopid;
    }

    @Column(name = "companyname")
    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    @Column(name = "contacts")
    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    @Column(name = "updateat")
    public Date getUpdateat() {
        return updateat;
    }

    public void setUpdateat(Date updateat) {
        this.updateat = updateat;
    }

    /**
     * Already the display name of the type, not a code, so filters on it compare text.
     */
    @Column(name = "shoptype")
    public String getShoptype() {
        return shoptype;
    }

    public void setShoptype(String shoptype) {
        this.shoptype = shoptype;
    }

    /**
     * The column is shop_level; JPQL must use shopLevel.
     */
    @Column(name = "shop_level")
    public String getShopLevel() {
        return shopLevel;
    }

    public void setShopLevel(String shopLevel) {
        this.shopLevel = shopLevel;
    }

    @Column(name = "agreementstatus")
    public Integer getAgreementstatus() {
        return agreementstatus;
    }

    public void setAgreementstatus(Integer agreementstatus) {
        this.agreementstatus = agreementstatus;
    }

    @Column(name = "authorizationstatus")
    public Integer getAuthorizationstatus() {
        return authorizationstatus;
    }

    public void setAuthorizationstatus(Integer authorizationstatus) {
        this.authorizationstatus = authorizationstatus;
    }

    /**
     * Taken from the shop's last acceptance check only; earlier checks are not visible through
     * this view.
     */
    @Column(name = "checkstatus")
    public Integer getCheckstatus() {
        return checkstatus;
    }

    public void setCheckstatus(Integer checkstatus) {
        this.checkstatus = checkstatus;
    }

    @Column(name = "offlinestatus")
    public Integer getOfflinestatus() {
        return offlinestatus;
    }

    public void setOfflinestatus(Integer offlinestatus) {
        this.offlinestatus = offlinestatus;
    }

    @Column(name = "status")
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    @Transient
    public Boolean getIsAudit() {
        return isAudit;
    }

    public void setIsAudit(Boolean isAudit) {
        this.isAudit = isAudit;
    }
}
