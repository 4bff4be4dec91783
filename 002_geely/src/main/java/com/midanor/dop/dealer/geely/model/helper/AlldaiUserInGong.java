/*
 * Maps each row of nd_alldaiuseringong to one object through JPA property access, so Hibernate
 * reads and writes the columns through the annotated getters and setters, not through the fields.
 * No key generator is declared, so id is whatever the row holds and must be set by hand on any
 * instance that is persisted. Every property is an object type, so a null column loads as null
 * rather than failing. There is no dynamic insert or update, so any write sends every mapped
 * column, nulls included.
 */
package com.midanor.dop.dealer.geely.model.helper;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Read-only view (nd_alldaiuseringong): one row per supply line (id = nd_supply_material.id) with
 * its supplier (supplyid), the dealer's user (userid) and the shop's name, contact, type and level.
 */
@Entity
@Table(name = "nd_alldaiuseringong")
public class AlldaiUserInGong {

    private Integer id;
    private Integer supplyid;
    private Integer userid;
    private Integer shopid;
    private String supplytype;
    private String companyname;
    private String contacts;
    private String status2;
    private Date updateat;
    private String shoptype;
    private String shopLevel;

    @Id
    @Column(name = "id")
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    @Column(name = "supplyid")
    public Integer getSupplyid() {
        return supplyid;
    }

    public void setSupplyid(Integer supplyid) {
        this.supplyid = supplyid;
    }

    @Column(name = "userid")
    public Integer getUserid() {
        return userid;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    @Column(name = "shopid")
    public Integer getShopid() {
        return shopid;
    }

    public void setShopid(Integer shopid) {
        this.shopid = shopid;
    }

    @Column(name = "supplytype")
    public String getSupplytype() {
        return supplytype;
    }

    public void setSupplytype(String supplytype) {
        this.supplytype = supplytype;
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

    @Column(name = "status2")
    public String getStatus2() {
        return status2;
    }

    public void setStatus2(String status2) {
        this.status2 = status2;
    }

    @Column(name = "updateat")
    public Date getUpdateat() {
        return updateat;
    }

    public void setUpdateat(Date updateat) {
        this.updateat = updateat;
    }

    @Column(name = "shoptype")
    public String getShoptype() {
        return shoptype;
    }

    public void setShoptype(String shoptype) {
        this.shoptype = shoptype;
    }

    /**
     * shopLevel is the only property here whose column name differs from the property name
     * (shop_level). JPQL must use shopLevel, and native SQL must use shop_level.
     */
    @Column(name = "shop_level")
    public String getShopLevel() {
        return shopLevel;
    }

    public void setShopLevel(String shopLevel) {
        this.shopLevel = shopLevel;
    }
}
