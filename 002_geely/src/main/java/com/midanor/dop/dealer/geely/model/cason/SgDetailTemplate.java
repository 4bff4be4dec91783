/*
 * Maps one row of nd_sg_detail_template with property access on the getters and no dynamic insert
 * or update, so every column, nulls included, is written on each save.
 */
package com.midanor.dop.dealer.geely.model.cason;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 施工细化阶段模板：属于一个大阶段（typeid为SgLargeTemplate的id），同一大阶段内名称唯一。
 */
@Entity
@Table(name = "nd_sg_detail_template")
public class SgDetailTemplate implements Serializable {

    private Integer id;
    //所属大阶段id（SgLargeTemplate）
    private Integer typeid;
    //细化阶段名称
    private String detailstagename;
    //验收标准
    private String checkstandard;

    /**
     * The provider generates the key on insert with the default strategy.
     */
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
     * Holds SgLargeTemplate.id as a plain number; no JPA relation is declared, so the stage has to
     * be loaded by id in a separate query, and the mapping does not check that the id exists.
     */
    @Column(name = "typeid")
    public Integer getTypeid() {
        return typeid;
    }

    public void setTypeid(Integer typeid) {
        this.typeid = typeid;
    }

    @Column(name = "detailstagename")
    public String getDetailstagename() {
        return detailstagename;
    }

    public void setDetailstagename(String detailstagename) {
        this.detailstagename = detailstagename;
    }

    @Column(name = "checkstandard", length = -1)
    public String getCheckstandard() {
        return checkstandard;
    }

    public void setCheckstandard(String checkstandard) {
        this.checkstandard = checkstandard;
    }
}
