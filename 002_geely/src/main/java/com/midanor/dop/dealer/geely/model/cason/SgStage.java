/*
 * Maps one planned construction stage of one shop onto a row of nd_sg_stage. Each row holds three
 * groups of values: the plan (cycle, detailstarttime, detailendtime), the actual outcome
 * (finishstatus, bitfinish, actualfinishtime, isdelay), and values for the whole shop (totaldays,
 * totaltime). Links to the shop, the stage template, wfid and the design are plain integer
 * columns, not mapped associations, so loading a stage never loads those rows and nothing cascades
 * to them. The mapping annotations sit on the getters, so Hibernate reads and writes the
 * properties through the getter and setter pairs.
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
 * 门店的一个施工阶段：计划的起止时间和周期，实际完成情况。stagetypeid为SgLargeTemplate的id。
 */
@Entity
@Table(name = "nd_sg_stage")
public class SgStage implements Serializable {

    /**
     * Stays null until the row is first saved; then the generated key is set through setId.
     */
    private Integer id;
    //门店id
    private Integer shopid;
    //施工阶段名称
    private String sgstage;
    //细化阶段名称
    private String detailstage;
    //施工大阶段id（SgLargeTemplate）
    private Integer stagetypeid;
    //周期天数
    private Integer cycle;
    //验收标准
    private String checkstandard;
    //计划开始时间
    private Date detailstarttime;
    //计划结束时间
    private Date detailendtime;
    //门店全部阶段的总天数
    private Integer totaldays;
    //施工开始日期
    private Date totaltime;
    //网发id
    private Integer wfid;
    //设计id
    private Integer designid;
    //完成状态，见ConstructStageFinishStatus
    private Integer finishstatus;
    //是否完成
    private Boolean bitfinish;
    //实际完成时间
    private Date actualfinishtime;
    //是否延期
    private Boolean isdelay;
    //输出文件（外迁资料）
    private String outputfile;

    @Id
    @GeneratedValue
    @Column(name = "id", unique = true, nullable = false)
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * The property is shopid but the column is shop_id: JPQL and criteria queries use shopid,
     * native SQL uses shop_id.
     */
    @Column(name = "shop_id")
    public Integer getShopid() {
        return shopid;
    }

    public void setShopid(Integer shopid) {
        this.shopid = shopid;
    }

    @Column(name = "sgstage")
    public String getSgstage() {
        return sgstage;
    }

    public void setSgstage(String sgstage) {
        this.sgstage = sgstage;
    }

    @Column(name = "detailstage")
    public String getDetailstage() {
        return detailstage;
    }

    public void setDetailstage(String detailstage) {
        this.detailstage = detailstage;
    }

    /**
     * Plain integer, so the template's existence is not checked and its row is not loaded; callers
     * that join stages to templates do it by this value.
     */
    @Column(name = "stagetypeid")
    public Integer getStagetypeid() {
        return stagetypeid;
    }

    public void setStagetypeid(Integer stagetypeid) {
        this.stagetypeid = stagetypeid;
    }

    @Column(name = "cycle")
    public Integer getCycle() {
        return cycle;
    }

    public void setCycle(Integer cycle) {
        this.cycle = cycle;
    }

    /**
     * length = -1 replaces the default length of 255 and only matters when the schema is generated
     * from the mapping.
     */
    @Column(name = "checkstandard", length = -1)
    public String getCheckstandard() {
        return checkstandard;
    }

    public void setCheckstandard(String checkstandard) {
        this.checkstandard = checkstandard;
    }

    @Column(name = "detailstarttime")
    public Date getDetailstarttime() {
        return detailstarttime;
    }

    public void setDetailstarttime(Date detailstarttime) {
        this.detailstarttime = detailstarttime;
    }

    @Column(name = "detailendtime")
    public Date getDetailendtime() {
        return detailendtime;
    }

    public void setDetailendtime(Date detailendtime) {
        this.detailendtime = detailendtime;
    }

    /**
     * Describes the whole shop yet is stored per stage row, so every stage row of a shop carries
     * its own copy. Changing it on one row leaves the other rows unchanged.
     */
    @Column(name = "totaldays")
    public Integer getTotaldays() {
        return totaldays;
    }

    public void setTotaldays(Integer totaldays) {
        this.totaldays = totaldays;
    }

    /**
     * Despite the name, holds the shop's construction start date, not a duration.
     */
    @Column(name = "totaltime")
    public Date getTotaltime() {
        return totaltime;
    }

    public void setTotaltime(Date totaltime) {
        this.totaltime = totaltime;
    }

    @Column(name = "wfid")
    public Integer getWfid() {
        return wfid;
    }

    public void setWfid(Integer wfid) {
        this.wfid = wfid;
    }

    /**
     * Maps to design_id, unlike wfid, whose column keeps the property name.
     */
    @Column(name = "design_id")
    public Integer getDesignid() {
        return designid;
    }

    public void setDesignid(Integer designid) {
        this.designid = designid;
    }

    /**
     * finishstatus and bitfinish are separate columns, and nothing in this class derives one from
     * the other; code that changes one must set the other too.
     */
    @Column(name = "finishstatus")
    public Integer getFinishstatus() {
        return finishstatus;
    }

    public void setFinishstatus(Integer finishstatus) {
        this.finishstatus = finishstatus;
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
     * Stored, not computed from detailendtime and actualfinishtime; it changes only when a caller
     * sets it.
     */
    @Column(name = "isdelay")
    public Boolean getIsdelay() {
        return isdelay;
    }

    public void setIsdelay(Boolean isdelay) {
        this.isdelay = isdelay;
    }

    @Column(name = "outputfile", length = -1)
    public String getOutputfile() {
        return outputfile;
    }

    public void setOutputfile(String outputfile) {
        this.outputfile = outputfile;
    }
}
