package com.midanor.dop.dealer.geely.model.sketch;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * The dealer's after-sales and sales record (维修及销售情况) per org: the three years before the year
 * it was saved in (year), fourteen = three years back, fifteen = two, sixteen = last year; see
 * SketchController.saveMaintenance.
 */
@Entity
@Table(name = "nd_maintenance")
@DynamicInsert
@DynamicUpdate
public class Maintenance implements Serializable {

    private Integer pk;
    private Long id;
    //企业ID
    private Long orgId;
    //经销商代码
    private String agentNo;
    //创建时间
    private Date createdTime;
    //修改时间
    private Date modifiedTime;
    //录入年份
    private Integer year;
    //COHR
    private String cohr;
    //品牌
    private String brand;
    //三年前市场占有率
    private Double fourteenmarketshare;
    //三年前销量
    private Integer fourteensalesvolume;
    //三年前台次
    private Integer fourteenseveral;
    //两年前市场占有率
    private Double fifteenmarketshare;
    //两年前销量
    private Integer fifteensalesvolume;
    //两年前台次
    private Integer fifteenseveral;
    //去年市场占有率
    private Double sixteenmarketshare;
    //去年销量
    private Integer sixteensalesvolume;
    //去年台次
    private Integer sixteenseveral;

    /**
     * The key as the repository sees it (JpaRepository<Maintenance, Integer>: findOne, delete). The same
     * column is also readable as the Long property id, which the callers pass around and which
     * the derived queries taking a Long id (findById, deleteById) compare against.
     */
    @Id
    @GeneratedValue
    @Column(name = "id", unique = true, nullable = false)
    @JsonIgnore
    @JSONField(serialize = false, deserialize = false)
    public Integer getPk() {
        return pk;
    }

    @JsonIgnore
    @JSONField(serialize = false, deserialize = false)
    public void setPk(Integer pk) {
        this.pk = pk;
        this.id = pk == null ? null : pk.longValue();
    }

    /**
     * Read-only view of the key column as a Long. Setting it also sets the key, so an object sent
     * with an id updates that row.
     */
    @Column(name = "id", insertable = false, updatable = false)
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
        this.pk = id == null ? null : id.intValue();
    }

    @Column(name = "org_id")
    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    @Column(name = "agent_no")
    public String getAgentNo() {
        return agentNo;
    }

    public void setAgentNo(String agentNo) {
        this.agentNo = agentNo;
    }

    @Column(name = "created_time")
    public Date getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }

    @Column(name = "modified_time")
    public Date getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(Date modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    @Column(name = "year")
    public Integer getYear() {
        return year;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    @Column(name = "cohr")
    public String getCohr() {
        return cohr;
    }

    public void setCohr(String cohr) {
        this.cohr = cohr;
    }

    @Column(name = "brand")
    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    @Column(name = "fourteen_market_share")
    public Double getFourteenmarketshare() {
        return fourteenmarketshare;
    }

    public void setFourteenmarketshare(Double fourteenmarketshare) {
        this.fourteenmarketshare = fourteenmarketshare;
    }

    @Column(name = "fourteen_sales_volume")
    public Integer getFourteensalesvolume() {
        return fourteensalesvolume;
    }

    public void setFourteensalesvolume(Integer fourteensalesvolume) {
        this.fourteensalesvolume = fourteensalesvolume;
    }

    @Column(name = "fourteen_several")
    public Integer getFourteenseveral() {
        return fourteenseveral;
    }

    public void setFourteenseveral(Integer fourteenseveral) {
        this.fourteenseveral = fourteenseveral;
    }

    @Column(name = "fifteen_market_share")
    public Double getFifteenmarketshare() {
        return fifteenmarketshare;
    }

    public void setFifteenmarketshare(Double fifteenmarketshare) {
        this.fifteenmarketshare = fifteenmarketshare;
    }

    @Column(name = "fifteen_sales_volume")
    public Integer getFifteensalesvolume() {
        return fifteensalesvolume;
    }

    public void setFifteensalesvolume(Integer fifteensalesvolume) {
        this.fifteensalesvolume = fifteensalesvolume;
    }

    @Column(name = "fifteen_several")
    public Integer getFifteenseveral() {
        return fifteenseveral;
    }

    public void setFifteenseveral(Integer fifteenseveral) {
        this.fifteenseveral = fifteenseveral;
    }

    @Column(name = "sixteen_market_share")
    public Double getSixteenmarketshare() {
        return sixteenmarketshare;
    }

    public void setSixteenmarketshare(Double sixteenmarketshare) {
        this.sixteenmarketshare = sixteenmarketshare;
    }

    @Column(name = "sixteen_sales_volume")
    public Integer getSixteensalesvolume() {
        return sixteensalesvolume;
    }

    public void setSixteensalesvolume(Integer sixteensalesvolume) {
        this.sixteensalesvolume = sixteensalesvolume;
    }

    @Column(name = "sixteen_several")
    public Integer getSixteenseveral() {
        return sixteenseveral;
    }

    public void setSixteenseveral(Integer sixteenseveral) {
        this.sixteenseveral = sixteenseveral;
    }
}
