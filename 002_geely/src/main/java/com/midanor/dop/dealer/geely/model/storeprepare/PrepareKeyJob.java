/*
 * Maps one key job of a shop's preparation to nd_prepare_key_job. The row is keyed by a generated
 * Integer id and tied to its shop only through the plain shopid number. Without dynamic insert or
 * update, each save writes each column. Merging an object that lacks some fields therefore stores
 * nulls for them.
 */
package com.midanor.dop.dealer.geely.model.storeprepare;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A key job of a shop's preparation (关键岗位/工作), several per shop (shopid).
 */
@Entity
@Table(name = "nd_prepare_key_job")
public class PrepareKeyJob implements Serializable {

    private Integer id;
    //门店ID
    private Integer shopid;
    //工作/岗位名称
    private String jobname;
    //负责人
    private String principal;
    //完成时间
    private String finishtime;
    //完成情况
    private String status;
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

    @Column(name = "job_name")
    public String getJobname() {
        return jobname;
    }

    public void setJobname(String jobname) {
        this.jobname = jobname;
    }

    @Column(name = "principal")
    public String getPrincipal() {
        return principal;
    }

    public void setPrincipal(String principal) {
        this.principal = principal;
    }

    /**
     * The finish time is text, not a date, so ordering on it compares characters and no format is
     * checked.
     */
    @Column(name = "finish_time")
    public String getFinishtime() {
        return finishtime;
    }

    public void setFinishtime(String finishtime) {
        this.finishtime = finishtime;
    }

    /**
     * The status is free text with no fixed set of values, so filtering on it matches only the
     * exact text that was stored.
     */
    @Column(name = "status")
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Column(name = "remark")
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
