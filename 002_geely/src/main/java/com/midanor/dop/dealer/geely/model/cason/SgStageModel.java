/*
 * Maps a reusable construction stage template onto nd_sg_stage_model. Each row pairs a node name
 * with a detailed stage, a cycle in days and an acceptance standard, which are copied into a
 * shop's stage rows when they are planned. userid rides along in requests but is never stored.
 */
package com.midanor.dop.dealer.geely.model.cason;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * 施工阶段模版：制定施工阶段时按它生成阶段列表。stagename和thiningstage一起确定一条模版。
 */
@Entity
@Table(name = "nd_sg_stage_model")
public class SgStageModel implements Serializable {

    /**
     * Generated on first save; null for a template that has not been persisted.
     */
    private Integer id;
    //工程节点名称
    private String stagename;
    //工程施工阶段（细化）
    private String thiningstage;
    //周期天数
    private Integer cycle;
    //验收标准
    private String checkstandard;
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

    @Column(name = "stagename")
    public String getStagename() {
        return stagename;
    }

    public void setStagename(String stagename) {
        this.stagename = stagename;
    }

    /**
     * Together with stagename it identifies a template, but no unique constraint is declared in
     * this mapping.
     */
    @Column(name = "thiningstage")
    public String getThiningstage() {
        return thiningstage;
    }

    public void setThiningstage(String thiningstage) {
        this.thiningstage = thiningstage;
    }

    @Column(name = "cycle")
    public Integer getCycle() {
        return cycle;
    }

    public void setCycle(Integer cycle) {
        this.cycle = cycle;
    }

    @Column(name = "checkstandard", length = -1)
    public String getCheckstandard() {
        return checkstandard;
    }

    public void setCheckstandard(String checkstandard) {
        this.checkstandard = checkstandard;
    }

    @Transient
    public Integer getUserid() {
        return userid;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }
}
