/*
 * Maps one row of nd_supply_material to a JPA entity that records a shop's supply of one type, its
 * review state, and six document slots, each paired with an upload time. Every mapping annotation
 * sits on a getter, so the provider reads and writes state through the getter and setter pairs
 * rather than the fields. With @DynamicInsert and @DynamicUpdate, Hibernate builds each INSERT
 * from non-null properties only and each UPDATE from changed properties only. A property left null
 * on insert therefore leaves that column to the database default.
 */
package com.midanor.dop.dealer.geely.model.users;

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
 * One supply (供货) of a shop by a supplier, by type (supplytype): its contract and delivery documents
 * (file0..file5, each with the time it was uploaded), its review status (supplystatus) and its
 * stage text (status2).
 */
@Entity
@Table(name = "nd_supply_material")
@DynamicInsert
@DynamicUpdate
public class SupplyMaterial implements Serializable {

    /**
     * Null until the entity is persisted, when the generated key is written back through setId.
     */
    private Integer id;
    //经销商用户ID
    private Integer agentid;
    //门店ID
    private Integer shopid;
    //企业ID
    private Long orgId;
    //供货类型
    private String supplytype;
    //审核状态: -1 不通过, 0 未提交, 1 通过, 2 待确认 (SupplyStatus)
    private Integer supplystatus;
    //供货环节 (SupplyStatus 的文字状态)
    private String status2;
    //追加供货
    private String addsupply;
    //审核意见
    private String comment;
    //合同
    private String file0;
    /**
     * Each fileNtime is its own column, and nothing here links it to its fileN, so code that
     * stores a document must set both, e.g. setFile0 together with setFile0time.
     */
    private Date file0time;
    //订单数量
    private String file1;
    private Date file1time;
    //首付款凭证
    private String file2;
    private Date file2time;
    //发货单
    private String file3;
    private Date file3time;
    //签收单
    private String file4;
    private Date file4time;
    //安装完成确认
    private String file5;
    private Date file5time;
    //创建时间
    private Date createat;
    //更新时间
    private Date updateat;
    //是否纳入系统供货
    private Boolean isl;

    /**
     * JPA needs this no-arg constructor to instantiate loaded rows before filling them through the
     * setters.
     */
    public SupplyMaterial() {
    }

    /**
     * A supply not yet stored: the placeholder SupplyMaterialController lists for a type the shop
     * has no record of, e.g. (1, shopid, "未安排", type, null).
     */
    public SupplyMaterial(Integer supplystatus, Integer shopid, String status2, String supplytype, Integer agentid) {
        // Only these five fields are set; id, orgId, every file slot and both timestamps stay
        // null, so if this object were saved, @DynamicInsert would leave those columns out of the
        // INSERT.
        this.supplystatus = supplystatus;
        this.shopid = shopid;
        this.status2 = status2;
        this.supplytype = supplytype;
        this.agentid = agentid;
    }

    @Id
    @GeneratedValue
    @Column(name = "id", unique = true, nullable = false)
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    @Column(name = "agent_id")
    public Integer getAgentid() {
        return agentid;
    }

    public void setAgentid(Integer agentid) {
        this.agentid = agentid;
    }

    @Column(name = "shop_id")
    public Integer getShopid() {
        return shopid;
    }

    public void setShopid(Integer shopid) {
        this.shopid = shopid;
    }

    @Column(name = "org_id")
    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    @Column(name = "supply_type")
    public String getSupplytype() {
        return supplytype;
    }

    public void setSupplytype(String supplytype) {
        this.supplytype = supplytype;
    }

    /**
     * Boxed Integer, so an unset status is null rather than 0; compare with equals or check for
     * null instead of unboxing.
     */
    @Column(name = "supply_status")
    public Integer getSupplystatus() {
        return supplystatus;
    }

    public void setSupplystatus(Integer supplystatus) {
        this.supplystatus = supplystatus;
    }

    @Column(name = "status2")
    public String getStatus2() {
        return status2;
    }

    public void setStatus2(String status2) {
        this.status2 = status2;
    }

    @Column(name = "add_supply")
    public String getAddsupply() {
        return addsupply;
    }

    public void setAddsupply(String addsupply) {
        this.addsupply = addsupply;
    }

    @Column(name = "comment")
    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    @Column(name = "file0")
    public String getFile0() {
        return file0;
    }

    public void setFile0(String file0) {
        this.file0 = file0;
    }

    @Column(name = "file0_time")
    public Date getFile0time() {
        return file0time;
    }

    public void setFile0time(Date file0time) {
        this.file0time = file0time;
    }

    @Column(name = "file1")
    public String getFile1() {
        return file1;
    }

    public void setFile1(String file1) {
        this.file1 = file1;
    }

    @Column(name = "file1_time")
    public Date getFile1time() {
        return file1time;
    }

    public void setFile1time(Date file1time) {
        this.file1time = file1time;
    }

    @Column(name = "file2")
    public String getFile2() {
        return file2;
    }

    public void setFile2(String file2) {
        this.file2 = file2;
    }

    @Column(name = "file2_time")
    public Date getFile2time() {
        return file2time;
    }

    public void setFile2time(Date file2time) {
        this.file2time = file2time;
    }

    @Column(name = "file3")
    public String getFile3() {
        return file3;
    }

    public void setFile3(String file3) {
        this.file3 = file3;
    }

    @Column(name = "file3_time")
    public Date getFile3time() {
        return file3time;
    }

    public void setFile3time(Date file3time) {
        this.file3time = file3time;
    }

    @Column(name = "file4")
    public String getFile4() {
        return file4;
    }

    public void setFile4(String file4) {
        this.file4 = file4;
    }

    @Column(name = "file4_time")
    public Date getFile4time() {
        return file4time;
    }

    public void setFile4time(Date file4time) {
        this.file4time = file4time;
    }

    @Column(name = "file5")
    public String getFile5() {
        return file5;
    }

    public void setFile5(String file5) {
        this.file5 = file5;
    }

    @Column(name = "file5_time")
    public Date getFile5time() {
        return file5time;
    }

    public void setFile5time(Date file5time) {
        this.file5time = file5time;
    }

    @Column(name = "create_at")
    public Date getCreateat() {
        return createat;
    }

    public void setCreateat(Date createat) {
        this.createat = createat;
    }

    @Column(name = "update_at")
    public Date getUpdateat() {
        return updateat;
    }

    public void setUpdateat(Date updateat) {
        this.updateat = updateat;
    }

    /**
     * A Boolean rather than boolean, so a row may carry null, and unboxing getIsl() in a condition
     * without a null check throws NullPointerException.
     */
    @Column(name = "isl")
    public Boolean getIsl() {
        return isl;
    }

    public void setIsl(Boolean isl) {
        this.isl = isl;
    }
}
