package com.midanor.dop.dealer.geely.model.sketch;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

/**
 * What the dealer's profile forms kept per org share: the key, the org and dealer code, and the times.
 */
@MappedSuperclass
public abstract class SketchForm implements Serializable {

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

    /**
     * The key as the repository sees it (each form's JpaRepository<..., Integer>: findOne, delete). The same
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
}
