/*
 * Maps nd_build_period with property access. Unlike the other nd_ entities here it has no dynamic
 * insert or update, so each save writes every mapped column, nulls included. The two period dates
 * are rendered to JSON as yyyy-MM-dd in GMT+8 and bound from request parameters as yyyy/MM/dd.
 * userid travels with the object but never reaches the table.
 */
package com.midanor.dop.dealer.geely.model;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 施工周期（周报）：施工日历按周拆分后的一段，由CalendarUtil生成，一个门店按orderno从1编号；
 * 加盟商按周填写周报（description、filename），再由审核人审核（checkresult）。
 */
@Entity
@Table(name = "nd_build_period")
public class BuildPeriod implements Serializable {

    private Integer id;
    //门店id
    private Integer shopid;
    //设计id
    private Integer designid;
    //网发id
    private Integer wangfaid;
    //周期序号，从1开始
    private Integer orderno;
    //周期名称，如第1周
    private String periodname;
    //周期开始日期
    private Date starttime;
    //周期结束日期
    private Date endtime;
    //周报状态，见SgCheckStatus
    private Integer status;
    //周报描述
    private String description;
    //周报附件文件名
    private String filename;
    //审核结果
    private Boolean checkresult;
    //更新时间
    private Date updatetime;
    //操作人id（只用于日志，不入库）
    private Integer userid;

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

    @Column(name = "design_id")
    public Integer getDesignid() {
        return designid;
    }

    public void setDesignid(Integer designid) {
        this.designid = designid;
    }

    @Column(name = "wangfa_id")
    public Integer getWangfaid() {
        return wangfaid;
    }

    public void setWangfaid(Integer wangfaid) {
        this.wangfaid = wangfaid;
    }

    @Column(name = "orderno")
    public Integer getOrderno() {
        return orderno;
    }

    public void setOrderno(Integer orderno) {
        this.orderno = orderno;
    }

    @Column(name = "periodname")
    public String getPeriodname() {
        return periodname;
    }

    public void setPeriodname(String periodname) {
        this.periodname = periodname;
    }

    /**
     * Output and input differ: JSON shows dashes while a form or query parameter is parsed with
     * slashes, so a value copied from a response cannot be sent back unchanged as a parameter. The
     * GMT+8 zone keeps a date stored as midnight in that zone from printing as the previous day
     * under Jackson's default UTC.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @DateTimeFormat(pattern = "yyyy/MM/dd")
    @Column(name = "starttime")
    public Date getStarttime() {
        return starttime;
    }

    public void setStarttime(Date starttime) {
        this.starttime = starttime;
    }

    /**
     * Uses the same formats as starttime, so both ends of a period print and bind alike.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @DateTimeFormat(pattern = "yyyy/MM/dd")
    @Column(name = "endtime")
    public Date getEndtime() {
        return endtime;
    }

    public void setEndtime(Date endtime) {
        this.endtime = endtime;
    }

    /**
     * Kept as a raw Integer; nothing in the mapping limits it to the SgCheckStatus codes.
     */
    @Column(name = "status")
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    @Column(name = "description", length = -1)
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Column(name = "filename")
    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    /**
     * A Boolean, so null stays apart from true and false; unboxing a null result throws.
     */
    @Column(name = "checkresult")
    public Boolean getCheckresult() {
        return checkresult;
    }

    public void setCheckresult(Boolean checkresult) {
        this.checkresult = checkresult;
    }

    /**
     * No annotation fills this in; it keeps whatever value the caller last set before saving.
     */
    @Column(name = "updatetime")
    public Date getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(Date updatetime) {
        this.updatetime = updatetime;
    }

    @Transient
    public Integer getUserid() {
        return userid;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }
}
