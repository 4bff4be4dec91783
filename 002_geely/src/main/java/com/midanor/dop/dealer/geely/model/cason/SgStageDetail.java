/*
 * Maps one detailed stage of a shop, under a large stage given by stagetypeid, onto a row of
 * nd_sg_stage_detail. It records whether the shop involves the stage, whether it is done, when,
 * and who filled it in. The stage name is copied into stagename rather than joined from the
 * template. Mapping is on the getters, and the ids are plain columns, so no related row is loaded
 * or cascaded.
 */
package com.midanor.dop.dealer.geely.model.cason;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 门店某个施工大阶段（stagetypeid）下的细化阶段：是否涉及、是否完成和实际完成时间。
 * 细化阶段名称在一个门店内唯一。
 */
@Entity
@Table(name = "nd_sg_stage_detail")
public class SgStageDetail implements Serializable {

    /**
     * Filled by the generated key after the first save; null before.
     */
    private Integer id;
    //门店id
    private Integer shopid;
    //施工大阶段id（SgLargeTemplate）
    private Integer stagetypeid;
    //施工大阶段名称
    private String stagename;
    //细化阶段名称
    private String detailstagename;
    //验收标准
    private String checkstandard;
    //是否涉及
    private Boolean isinvolve;
    //是否完成
    private Boolean bitfinish;
    //实际完成时间
    private Date actualfinishtime;
    //填写人id
    private Integer wfid;

    @Id
    @GeneratedValue
    @Column(name = "id", unique = true, nullable = false)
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
     * Groups detail rows under their large stage; it is a plain column, so deleting the template
     * does not touch these rows.
     */
    @Column(name = "stagetypeid")
    public Integer getStagetypeid() {
        return stagetypeid;
    }

    public void setStagetypeid(Integer stagetypeid) {
        this.stagetypeid = stagetypeid;
    }

    /**
     * A copy of the large stage's name taken when the row is written, so renaming the template
     * leaves old rows with the old name.
     */
    @Column(name = "stagename")
    public String getStagename() {
        return stagename;
    }

    public void setStagename(String stagename) {
        this.stagename = stagename;
    }

    @Column(name = "detailstagename")
    public String getDetailstagename() {
        return detailstagename;
    }

    public void setDetailstagename(String detailstagename) {
        this.detailstagename = detailstagename;
    }

    @Column(name = "checkstandard", length = -1)
    public String getCheckstandard() {
        return checkstandard;
    }

    public void setCheckstandard(String checkstandard) {
        this.checkstandard = checkstandard;
    }

    /**
     * Boolean, not boolean: null (never answered) is distinct from false (not involved), and code
     * that unboxes it without a null check throws.
     */
    @Column(name = "isinvolve")
    public Boolean getIsinvolve() {
        return isinvolve;
    }

    public void setIsinvolve(Boolean isinvolve) {
        this.isinvolve = isinvolve;
    }

    @Column(name = "bitfinish")
    public Boolean getBitfinish() {
        return bitfinish;
    }

    public void setBitfinish(Boolean bitfinish) {
        this.bitfinish = bitfinish;
    }

    @Column(name = "actualfinishtime")
    public Date getActualfinishtime() {
        return actualfinishtime;
    }

    public void setActualfinishtime(Date actualfinishtime) {
        this.actualfinishtime = actualfinishtime;
    }

    /**
     * Holds the filler's id as a plain integer column; it is not resolved to a user here.
     */
    @Column(name = "wfid")
    public Integer getWfid() {
        return wfid;
    }

    public void setWfid(Integer wfid) {
        this.wfid = wfid;
    }
}
