/*
 * Persists supply reviews as rows of nd_check_supply through JPA property access, with
 * provider-generated keys. Hibernate leaves null properties out of each INSERT and sends only
 * changed columns in each UPDATE. The seven-argument constructor builds a complete new review in
 * one call and leaves id null, so the generated key is assigned on persist.
 */
package com.midanor.dop.dealer.geely.model.helper;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * A review of a shop's supply line (the order quantity upload): passed or not, the comment, the
 * reviewed file and who reviewed it.
 */
@Entity
@Table(name = "nd_check_supply")
@DynamicInsert
@DynamicUpdate
public class CheckSupply {

    private Integer id;
    private Integer shopid;
    private String supplytype;
    private Boolean isverify;
    private String comment;
    private String fileurl;
    private String human;
    private Date createat;

    /**
     * JPA needs a no-argument constructor to build instances when rows are loaded. Declaring the
     * other constructor removes Java's implicit one, so this one has to stay.
     */
    public CheckSupply() {
    }

    public CheckSupply(Integer shopid, String supplytype, Boolean isverify, String comment, String fileurl, String human,
            Date createat) {
        this.shopid = shopid;
        this.supplytype = supplytype;
        this.isverify = isverify;
        this.comment = comment;
        this.fileurl = fileurl;
        this.human = human;
        this.createat = createat;
    }

    @Id
    @GeneratedValue
    @Column(name = "id")
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    @Column(name = "shop_id")
    public Integer getShopid() {
        return shopid;
    }

    public void setShopid(Integer shopid) {
        this.shopid = shopid;
    }

    /**
     * Here supplytype maps to supply_type, while AlldaiUserInGong maps its supplytype property to
     * a column named supplytype. JPQL uses the property name in both.
     */
    @Column(name = "supply_type")
    public String getSupplytype() {
        return supplytype;
    }

    public void setSupplytype(String supplytype) {
        this.supplytype = supplytype;
    }

    @Column(name = "isverify")
    public Boolean getIsverify() {
        return isverify;
    }

    public void setIsverify(Boolean isverify) {
        this.isverify = isverify;
    }

    @Column(name = "comment", length = 2000)
    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    @Column(name = "file_url", length = 2000)
    public String getFileurl() {
        return fileurl;
    }

    public void setFileurl(String fileurl) {
        this.fileurl = fileurl;
    }

    @Column(name = "human")
    public String getHuman() {
        return human;
    }

    public void setHuman(String human) {
        this.human = human;
    }

    @Column(name = "create_at")
    public Date getCreateat() {
        return createat;
    }

    public void setCreateat(Date createat) {
        this.createat = createat;
    }
}
