/*
 * Maps one build-plan step of a shop to nd_prepare_build_plan. The row is keyed by a generated
 * Integer id and tied to its shop only through the plain shopid number. This class has no dynamic
 * insert or update, so Hibernate writes each column on each insert and update. Merging an object
 * that holds only some fields therefore sets the other columns to null.
 */
package com.midanor.dop.dealer.geely.model.storeprepare;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * One step of a shop's build plan (建店计划), several per shop (shopid). Times are kept as the text the
 * form sends, like PrepareFinance.
 */
@Entity
@Table(name = "nd_prepare_build_plan")
public class PrepareBuildPlan implements Serializable {

    private Integer id;
    //门店ID
    private Integer shopid;
    //计划内容
    private String content;
    //计划开始时间
    private String starttime;
    //计划完成时间
    private String endtime;
    //负责人
    private String principal;
    //备注
    private String remark;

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

    @Column(name = "content")
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Times are text rather than dates, so they compare as characters ("9" sorts after "10"), and
     * nothing here checks that the end lies after the start.
     */
    @Column(name = "start_time")
    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    @Column(name = "end_time")
    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    /**
     * The person responsible is free text, not a link to a user row.
     */
    @Column(name = "principal")
    public String getPrincipal() {
        return principal;
    }

    public void setPrincipal(String principal) {
        this.principal = principal;
    }

    @Column(name = "remark")
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
