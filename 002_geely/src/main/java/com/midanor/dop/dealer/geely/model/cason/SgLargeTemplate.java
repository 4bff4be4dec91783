/*
 * Maps one row of nd_sg_large_template through its getters, with no dynamic insert or update, so
 * each save writes every column.
 */
package com.midanor.dop.dealer.geely.model.cason;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 施工大阶段模板：阶段名称（唯一）和默认周期天数。门店的施工阶段、模板天数和细化模板都以它的id为stagetypeid/typeid。
 */
@Entity
@Table(name = "nd_sg_large_template")
public class SgLargeTemplate implements Serializable {

    private Integer id;
    //大阶段名称
    private String stagename;
    //周期天数
    private Integer cycle;

    /**
     * ConstructTempDay.stagetypeid and SgDetailTemplate.typeid hold this generated id, so changing
     * it leaves those rows pointing at an id that no longer exists.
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

    @Column(name = "stagename")
    public String getStagename() {
        return stagename;
    }

    public void setStagename(String stagename) {
        this.stagename = stagename;
    }

    /**
     * A number of days, held as an Integer that may be null.
     */
    @Column(name = "cycle")
    public Integer getCycle() {
        return cycle;
    }

    public void setCycle(Integer cycle) {
        this.cycle = cycle;
    }
}
