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
 * A key person of the dealer company (人员信息), several per org (orgId).
 */
@Entity
@Table(name = "nd_peopleinfo")
@DynamicInsert
@DynamicUpdate
public class Peopleinfo implements Serializable {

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
    //姓名
    private String name;
    //职务
    private String position;
    //手机
    private String cellphone;
    //邮箱
    private String email;
    //学历
    private String education;
    //工作经历
    private String workexperience;

    /**
     * The key as the repository sees it (JpaRepository<Peopleinfo, Integer>: findOne, delete). The same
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

    @Column(name = "position")
    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    @Column(name = "cellphone")
    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    @Column(name = "email")
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Column(name = "education")
    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    @Column(name = "work_experience")
    public String getWorkexperience() {
        return workexperience;
    }

    public void setWorkexperience(String workexperience) {
        this.workexperience = workexperience;
    }
}
