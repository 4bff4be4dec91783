/*
 * Stores agreement steps as rows of nd_distributor_agreement through JPA property access, with
 * keys generated on persist. type and step are plain columns with no constraint in the mapping, so
 * nothing here stops two rows with the same shop, type and step. Dynamic insert leaves null
 * properties out of the INSERT, and dynamic update sends only changed columns. A posting step can
 * therefore be saved with just its express fields set.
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
 * One step of a shop's distributor agreement (type "jxsxy") or brand authorisation: the uploaded
 * file, the check (isverify, comment) or the posting (express name and number).
 */
@Entity
@Table(name = "nd_distributor_agreement")
@DynamicInsert
@DynamicUpdate
public class DistributorAgreement {

    private Integer id;
    private Integer shopid;
    private String type;
    private Integer step;
    private Boolean isverify;
    private String comment;
    private String fileurl;
    /**
     * The two express columns use JPA's default length of 255 for schema generation, unlike
     * comment and fileurl, which are declared at 2000.
     */
    private String expressname;
    private String expressnum;
    private Date createat;

    /**
     * Keep id null on new rows; the provider fills it when the row is persisted.
     */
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

    @Column(name = "type")
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * step is an Integer wrapper, so it can be null. A null step is left out of the INSERT and
     * takes the column's database default.
     */
    @Column(name = "step")
    public Integer getStep() {
        return step;
    }

    public void setStep(Integer step) {
        this.step = step;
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

    @Column(name = "express_name")
    public String getExpressname() {
        return expressname;
    }

    public void setExpressname(String expressname) {
        this.expressname = expressname;
    }

    @Column(name = "express_num")
    public String getExpressnum() {
        return expressnum;
    }

    public void setExpressnum(String expressnum) {
        this.expressnum = expressnum;
    }

    @Column(name = "create_at")
    public Date getCreateat() {
        return createat;
    }

    public void setCreateat(Date createat) {
        this.createat = createat;
    }
}
