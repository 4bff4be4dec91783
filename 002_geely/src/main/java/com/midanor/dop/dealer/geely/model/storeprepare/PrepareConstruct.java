/*
 * Maps one construction item of a shop to nd_prepare_construct. The row is keyed by a generated
 * Integer id and tied to its shop only through the plain shopid number. Without dynamic insert or
 * update, each save writes each column. Merging a partly filled object therefore blanks the fields
 * it lacks.
 */
package com.midanor.dop.dealer.geely.model.storeprepare;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * One construction item of a shop's preparation (施工筹备), several per shop (shopid).
 */
@Entity
@Table(name = "nd_prepare_construct")
public class PrepareConstruct implements Serializable {

    private Integer id;
    //门店ID
    private Integer shopid;
    //施工项目
    private String project;
    //施工单位
    private String constructionunit;
    //开工时间
    private String starttime;
    //完工时间
    private String endtime;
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

    /**
     * There is no mapped relation to the shop, so lookups by shop go through this plain column,
     * and this mapping removes nothing when the shop is deleted.
     */
    @Column(name = "shop_id")
    public Integer getShopid() {
        return shopid;
    }

    public void setShopid(Integer shopid) {
        this.shopid = shopid;
    }

    @Column(name = "project")
    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    /**
     * The contractor is a name in free text, not a reference to another row.
     */
    @Column(name = "construction_unit")
    public String getConstructionunit() {
        return constructionunit;
    }

    public void setConstructionunit(String constructionunit) {
        this.constructionunit = constructionunit;
    }

    /**
     * The start and end are text, so "9" sorts after "10", and the end is never checked against
     * the start.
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

    @Column(name = "remark")
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
