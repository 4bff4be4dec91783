/*
 * Persists check steps as rows of nd_check_history through JPA property access, with the key made
 * by the provider at persist time. With @DynamicInsert, properties still null are left out of the
 * INSERT, so database defaults can fill those columns. With @DynamicUpdate, an UPDATE sends only
 * the columns whose values changed since the row was loaded. The three @Transient properties are
 * never written or read, come back null on every load, and so must be set on the very instance
 * that is handed on.
 */
package com.midanor.dop.dealer.geely.model.helper;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * One step of a shop's acceptance check (step is a CheckStatus code). postUrl, jxsUrl and domain
 * only carry the links for the step's mail and are not stored.
 */
@Entity
@Table(name = "nd_check_history")
@DynamicInsert
@DynamicUpdate
public class CheckHistory {

    private Integer id;
    private Integer shopid;
    private Integer step;
    private Boolean isverify;
    private String comment;
    private String checkname;
    private String human;
    private Date checktime;
    private String fileurl;
    private Date createat;
    private String postUrl;
    private String jxsUrl;
    private String domain;

    @Id
    @GeneratedValue
    @Column(name = "id")
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Several properties here map to differently spelled columns (shop_id, check_name, check_time,
     * file_url, create_at). JPQL must use the property names and native SQL the column names.
     */
    @Column(name = "shop_id")
    public Integer getShopid() {
        return shopid;
    }

    public void setShopid(Integer shopid) {
        this.shopid = shopid;
    }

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

    /**
     * length = 2000 sizes the column only when the schema is generated from these mappings. The
     * setter puts no limit on the string.
     */
    @Column(name = "comment", length = 2000)
    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    @Column(name = "check_name")
    public String getCheckname() {
        return checkname;
    }

    public void setCheckname(String checkname) {
        this.checkname = checkname;
    }

    @Column(name = "human")
    public String getHuman() {
        return human;
    }

    public void setHuman(String human) {
        this.human = human;
    }

    @Column(name = "check_time")
    public Date getChecktime() {
        return checktime;
    }

    public void setChecktime(Date checktime) {
        this.checktime = checktime;
    }

    @Column(name = "file_url", length = 2000)
    public String getFileurl() {
        return fileurl;
    }

    public void setFileurl(String fileurl) {
        this.fileurl = fileurl;
    }

    @Column(name = "create_at")
    public Date getCreateat() {
        return createat;
    }

    public void setCreateat(Date createat) {
        this.createat = createat;
    }

    @Transient
    public String getPostUrl() {
        return postUrl;
    }

    public void setPostUrl(String postUrl) {
        this.postUrl = postUrl;
    }

    @Transient
    public String getJxsUrl() {
        return jxsUrl;
    }

    public void setJxsUrl(String jxsUrl) {
        this.jxsUrl = jxsUrl;
    }

    @Transient
    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }
}
