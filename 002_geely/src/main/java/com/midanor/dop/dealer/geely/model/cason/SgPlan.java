/*
 * Maps one row of nd_sg_plan with property access, the annotations being on the getters. There is
 * no dynamic insert or update, so every save writes every mapped column, and a field left null
 * overwrites the stored value with null. Each document is a single string column, and the drawing
 * review is kept on the same row as a status code, a Boolean result and an opinion.
 */
package com.midanor.dop.dealer.geely.model.cason;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * 门店的施工准备资料（一个门店一条）：六项准备文件，施工图或承诺函，以及施工图的审核和技术交底书。
 */
@Entity
@Table(name = "nd_sg_plan")
public class SgPlan implements Serializable {

    private Integer id;
    //门店id
    private Integer shopid;
    //环评文件
    private String eia;
    //规划许可文件
    private String thegauge;
    //土建招标文件
    private String civiltender;
    //装修招标文件
    private String decoratetender;
    //报建文件
    private String application;
    //消防文件
    private String firefighting;
    //是否需要施工图
    private Boolean isneedinputfile;
    //施工图
    private String inputfile;
    //承诺函
    private String promisefile;
    //施工图审核状态，见SgCheckDrawStatus
    private Integer checksgdrawstatus;
    //施工图审核结果
    private Boolean result;
    //审核意见
    private String opinion;
    //技术交底书
    private String technicaltests;
    //更新时间
    private Date updatetime;
    //审核人（设计）id（只用于日志，不入库）
    private Integer designid;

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
     * The mapping declares no unique constraint on shop_id, so keeping one plan per shop is left
     * to the code that saves plans.
     */
    @Column(name = "shop_id")
    public Integer getShopid() {
        return shopid;
    }

    public void setShopid(Integer shopid) {
        this.shopid = shopid;
    }

    /**
     * Each of the six document fields is a plain string column of the provider's default length,
     * unlike opinion, which is mapped with length -1.
     */
    @Column(name = "eia")
    public String getEia() {
        return eia;
    }

    public void setEia(String eia) {
        this.eia = eia;
    }

    @Column(name = "thegauge")
    public String getThegauge() {
        return thegauge;
    }

    public void setThegauge(String thegauge) {
        this.thegauge = thegauge;
    }

    @Column(name = "civiltender")
    public String getCiviltender() {
        return civiltender;
    }

    public void setCiviltender(String civiltender) {
        this.civiltender = civiltender;
    }

    @Column(name = "decoratetender")
    public String getDecoratetender() {
        return decoratetender;
    }

    public void setDecoratetender(String decoratetender) {
        this.decoratetender = decoratetender;
    }

    @Column(name = "application")
    public String getApplication() {
        return application;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    @Column(name = "firefighting")
    public String getFirefighting() {
        return firefighting;
    }

    public void setFirefighting(String firefighting) {
        this.firefighting = firefighting;
    }

    /**
     * A Boolean wrapper that may be null, so a test for true should be null-safe; inputfile and
     * promisefile are separate columns, and both can be set at once.
     */
    @Column(name = "isneedinputfile")
    public Boolean getIsneedinputfile() {
        return isneedinputfile;
    }

    public void setIsneedinputfile(Boolean isneedinputfile) {
        this.isneedinputfile = isneedinputfile;
    }

    @Column(name = "inputfile")
    public String getInputfile() {
        return inputfile;
    }

    public void setInputfile(String inputfile) {
        this.inputfile = inputfile;
    }

    @Column(name = "promisefile")
    public String getPromisefile() {
        return promisefile;
    }

    public void setPromisefile(String promisefile) {
        this.promisefile = promisefile;
    }

    /**
     * An integer code of SgCheckDrawStatus, stored as its number, so those codes have to stay
     * stable for existing rows.
     */
    @Column(name = "checksgdrawstatus")
    public Integer getChecksgdrawstatus() {
        return checksgdrawstatus;
    }

    public void setChecksgdrawstatus(Integer checksgdrawstatus) {
        this.checksgdrawstatus = checksgdrawstatus;
    }

    /**
     * A Boolean wrapper: null, false and true can all be stored, so null does not by itself mean a
     * rejection.
     */
    @Column(name = "result")
    public Boolean getResult() {
        return result;
    }

    public void setResult(Boolean result) {
        this.result = result;
    }

    @Column(name = "opinion", length = -1)
    public String getOpinion() {
        return opinion;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    @Column(name = "technicaltests")
    public String getTechnicaltests() {
        return technicaltests;
    }

    public void setTechnicaltests(String technicaltests) {
        this.technicaltests = technicaltests;
    }

    /**
     * The column is updatetime, with no underscore, unlike update_at in the image tables; nothing
     * in this class fills it, so the caller sets it.
     */
    @Column(name = "updatetime")
    public Date getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(Date updatetime) {
        this.updatetime = updatetime;
    }

    /**
     * Marking the getter Transient keeps designid out of every INSERT and UPDATE, and an SgPlan
     * loaded from the database has it null until a caller sets it.
     */
    @Transient
    public Integer getDesignid() {
        return designid;
    }

    public void setDesignid(Integer designid) {
        this.designid = designid;
    }
}
