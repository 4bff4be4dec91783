/*
 * A plain data holder for a shop's construction plan: three ids, a start date, a total day count,
 * lists of Constructions and SgStageDetail entries, and three URL or domain strings, with no logic
 * beyond getters and setters. The start date is written to and read from JSON as year-month-day
 * with dashes in GMT+8, but Spring parameter binding expects slashes. Every field starts null
 * until its setter runs.
 */
package com.midanor.dop.dealer.geely.model.cason;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;
import java.util.List;

import javax.persistence.Transient;

import org.springframework.format.annotation.DateTimeFormat;

public class Custommade {
    /**
     * The fields from here through totaldays have no access modifier, so other classes in this
     * package can read and write them directly without the accessors; only the last three are
     * private.
     */
    Integer designid;
    Integer wfid;
    Integer shopid;
    /**
     * The two patterns differ on purpose in their effect: a JSON value must use dashes, while a
     * form or query parameter must use slashes, so the same text in the other format fails to
     * parse on that path.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @DateTimeFormat(pattern="yyyy/MM/dd")
    Date constructstart;
    List<Constructions> constructions;
    List<SgStageDetail> sgstagedetails;
    Integer totaldays;
    private String postUrl;
    private String jxsUrl;
    private String domain;

    @Transient
    public String getPostUrl() {
        return postUrl;
    }

    public void setPostUrl(String postUrl) {
        this.postUrl = postUrl;
    }

    @Transient
    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    @Transient
    public String getJxsUrl() {
        return jxsUrl;
    }

    public void setJxsUrl(String jxsUrl) {
        this.jxsUrl = jxsUrl;
    }

    public Integer getDesignid() {
        return designid;
    }

    public void setDesignid(Integer designid) {
        this.designid = designid;
    }

    public Integer getWfid() {
        return wfid;
    }

    public void setWfid(Integer wfid) {
        this.wfid = wfid;
    }

    public Integer getShopid() {
        return shopid;
    }

    public void setShopid(Integer shopid) {
        this.shopid = shopid;
    }

    public Date getConstructstart() {
        return constructstart;
    }

    public void setConstructstart(Date constructstart) {
        this.constructstart = constructstart;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes entries changes this
     * object's state.
     */
    public List<Constructions> getConstructions() {
        return constructions;
    }

    public void setConstructions(List<Constructions> constructions) {
        this.constructions = constructions;
    }

    public Integer getTotaldays() {
        return totaldays;
    }

    public void setTotaldays(Integer totaldays) {
        this.totaldays = totaldays;
    }

    public List<SgStageDetail> getSgstagedetails() {
        return sgstagedetails;
    }

    public void setSgstagedetails(List<SgStageDetail> sgstagedetails) {
        this.sgstagedetails = sgstagedetails;
    }
}
