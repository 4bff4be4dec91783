/*
 * Maps nd_shopinfomodify with property access and dynamic insert and update. Only the columns are
 * stored: rowInfo, modifyInfo and modifyData are @Transient, so they are never written and are
 * null on every loaded entity until code fills them. The JSON strings and their parsed forms are
 * separate fields, so setting rowInfo or modifyInfo leaves rowjson and modifyjson unchanged, and
 * only changes to the strings reach the database. status is a bare Integer column whose sign
 * carries meaning, and nothing in the mapping stops an out-of-range code.
 */
package com.midanor.dop.dealer.geely.model.Infomodify;

import com.midanor.dop.dealer.geely.model.InfoList;

import java.io.Serializable;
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
 * 门店信息修改申请: one request to change a shop's basic information, with the information
 * before (rowjson) and after (modifyjson) as JSON of InfoList, and the xxbgFlow process instance
 * that audits it. The single changed fields are described by Infomodify, built from the two
 * JSONs when the request is shown.
 */
@Entity
@Table(name = "nd_shopinfomodify")
@DynamicInsert
@DynamicUpdate
public class Shopinfomodify implements Serializable {

    // 主键
    private Integer id;
    // 门店ID
    private Integer shopid;
    // 状态（见 ChangeBasicStatus）：1-6 待该级审核，负数为该级退回，7-已变更，9-已终止
    private Integer status;
    // 流程类型（信息变更 3）
    private Integer processType;
    // 信息变更流程实例ID
    private String xxbgProcessInstanceId;
    // 变更前的信息（InfoList 的 JSON）
    private String rowjson;
    // 变更后的信息（InfoList 的 JSON）
    private String modifyjson;
    // 申请人（经销商名称）
    private String proposer;
    // 展厅名称
    private String displayname;
    // 联系人
    private String linkman;
    // 审核人
    private String review;
    // 审核意见
    private String opinion;
    // 申请或最近审核的时间
    private Date time;
    // 变更前的信息（读取时由 rowjson 解析）
    private InfoList rowInfo;
    // 变更后的信息（读取时由 modifyjson 解析）
    private InfoList modifyInfo;
    // 变更内容的说明（读取时生成）
    private String modifyData;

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
     * Integer, so an unset status is null, and with dynamic insert a null status is left out of
     * the INSERT.
     */
    @Column(name = "status")
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    @Column(name = "process_type")
    public Integer getProcessType() {
        return processType;
    }

    public void setProcessType(Integer processType) {
        this.processType = processType;
    }

    /**
     * A Flowable process instance id is a string, so it is kept as String rather than as a number.
     */
    @Column(name = "xxbg_process_instance_id")
    public String getXxbgProcessInstanceId() {
        return xxbgProcessInstanceId;
    }

    public void setXxbgProcessInstanceId(String xxbgProcessInstanceId) {
        this.xxbgProcessInstanceId = xxbgProcessInstanceId;
    }

    /**
     * length = -1 maps to an unbounded varchar under H2MySqlDialect, so a full InfoList JSON is
     * not held to JPA's default length of 255; modifyjson is mapped the same way.
     */
    @Column(name = "rowjson", length = -1)
    public String getRowjson() {
        return rowjson;
    }

    public void setRowjson(String rowjson) {
        this.rowjson = rowjson;
    }

    @Column(name = "modifyjson", length = -1)
    public String getModifyjson() {
        return modifyjson;
    }

    public void setModifyjson(String modifyjson) {
        this.modifyjson = modifyjson;
    }

    @Column(name = "proposer")
    public String getProposer() {
        return proposer;
    }

    public void setProposer(String proposer) {
        this.proposer = proposer;
    }

    @Column(name = "displayname")
    public String getDisplayname() {
        return displayname;
    }

    public void setDisplayname(String displayname) {
        this.displayname = displayname;
    }

    @Column(name = "linkman")
    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    @Column(name = "review")
    public String getReview() {
        return review;
    }

    public void setReview(String review) {
        this.review = review;
    }

    @Column(name = "opinion", length = -1)
    public String getOpinion() {
        return opinion;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    /**
     * One column holds both the request time and the latest check time, so writing a check time
     * here leaves no stored request time.
     */
    @Column(name = "time")
    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    /**
     * JPA does not fill this from rowjson; it stays null after loading until code parses rowjson
     * and sets it.
     */
    @Transient
    public InfoList getRowInfo() {
        return rowInfo;
    }

    public void setRowInfo(InfoList rowInfo) {
        this.rowInfo = rowInfo;
    }

    /**
     * This mirrors rowInfo for modifyjson; a change made here is not saved unless modifyjson is
     * also updated.
     */
    @Transient
    public InfoList getModifyInfo() {
        return modifyInfo;
    }

    public void setModifyInfo(InfoList modifyInfo) {
        this.modifyInfo = modifyInfo;
    }

    /**
     * Lives only in memory: it is not stored, so it has to be set again on each loaded entity
     * before it is shown.
     */
    @Transient
    public String getModifyData() {
        return modifyData;
    }

    public void setModifyData(String modifyData) {
        this.modifyData = modifyData;
    }
}
