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
 * Another car-brand business held by the dealer's shareholders (汽车品牌股东投资), several per org.
 */
@Entity
@Table(name = "nd_carshareholder")
@DynamicInsert
@DynamicUpdate
public class Carshareholder implements Serializable {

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
    //股东/企业名称
    private String name;
    //经营品牌
    private String brand;
    //门店名称
    private String shopname;
    //地址
    private String address;
    //持股比例
    private String sharesratio;

    /**
     * The key as the repository sees it (JpaRepository<Carshareholder, Integer>: findOne, delete). The same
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

    @Column(name = "name")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Column(name = "brand")
    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    @Column(name = "shop_name")
    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    @Column(name = "address")
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Column(name = "shares_ratio")
    public String getSharesratio() {
        return sharesratio;
    }

    public void setSharesratio(String sharesratio) {
        this.sharesratio = sharesratio;
    }
}
