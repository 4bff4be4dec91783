/*
 * Maps one row of nd_construct_temp_day, where a shop has a row for each construction stage. The
 * mapping annotations are on the getters, and there is no dynamic insert or update, so every
 * column is written on each insert and update.
 */
package com.midanor.dop.dealer.geely.model.cason;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 门店每个施工大阶段（stagetypeid为SgLargeTemplate的id）的模板天数，以及该阶段的细化项是否已提交。
 */
@Entity
@Table(name = "nd_construct_temp_day")
public class ConstructTempDay implements Serializable {

    private Integer id;
    //门店id
    private Integer shopid;
    //施工大阶段id（SgLargeTemplate）
    private Integer stagetypeid;
    //模板天数
    private Integer tempday;
    //细化阶段是否已提交
    private Boolean issubmit;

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
     * Together with stagetypeid, this identifies which shop and stage the day count applies to.
     */
    @Column(name = "shop_id")
    public Integer getShopid() {
        return shopid;
    }

    public void setShopid(Integer shopid) {
        this.shopid = shopid;
    }

    @Column(name = "stagetypeid")
    public Integer getStagetypeid() {
        return stagetypeid;
    }

    public void setStagetypeid(Integer stagetypeid) {
        this.stagetypeid = stagetypeid;
    }

    @Column(name = "tempday")
    public Integer getTempday() {
        return tempday;
    }

    public void setTempday(Integer tempday) {
        this.tempday = tempday;
    }

    /**
     * A Boolean wrapper, so a row may hold null as well as false; Boolean.TRUE.equals(issubmit) is
     * the null-safe test for submitted.
     */
    @Column(name = "issubmit")
    public Boolean getIssubmit() {
        return issubmit;
    }

    public void setIssubmit(Boolean issubmit) {
        this.issubmit = issubmit;
    }
}
