/*
 * Maps one row of nd_bsbusinessarea with JPA, recording a nearby brand in the business area around
 * a planned shop, tied to that shop by shopid. Nothing here makes shopid unique, so one shop can
 * have many rows. All mapping annotations sit on getters, so Hibernate uses property access and
 * goes through each getter and setter pair.
 */
package com.midanor.dop.dealer.geely.model.cason;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name = "nd_bsbusinessarea")
public class Bsbusinessarea implements Serializable {

    private Integer id;
    //其他品牌名称
    private String otherbrand;
    //豪车品牌
    private String limousinebrand;
    //距离规划门店地点的距离，单位m
    private Integer distance;
  //市场渗率，单位：%
    private String market;
    //是否拟开设
    private Boolean proposed;
    //店铺id
    private Integer shopid;
    /**
     * Kept in memory only: its getter is marked Transient, so it is never written and is null on
     * every row read back from the database.
     */
    private Boolean isSave;
    /**
     * JPA needs this no-argument constructor to build instances when it loads rows; every field
     * starts null.
     */
    public Bsbusinessarea() {
    }

    /**
     * Fills every persisted value except id, which stays null until Hibernate generates it on
     * save; isSave is also left null.
     */
    public Bsbusinessarea(String otherbrand, String limousinebrand, Integer distance, String market, Boolean proposed,Integer shopid) {
        this.otherbrand = otherbrand;
        this.limousinebrand = limousinebrand;
        this.distance = distance;
        this.market = market;
        this.proposed = proposed;
        this.shopid = shopid;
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

    @Column(name = "other_brand")
    public String getOtherbrand() {
        return otherbrand;
    }

    public void setOtherbrand(String otherbrand) {
        this.otherbrand = otherbrand;
    }

    @Column(name = "limousine_brand")
    public String getLimousinebrand() {
        return limousinebrand;
    }

    public void setLimousinebrand(String limousinebrand) {
        this.limousinebrand = limousinebrand;
    }

    /**
     * Stored as a nullable Integer with no range check, so a null or negative distance passes
     * through unchanged.
     */
    @Column(name = "distance")
    public Integer getDistance() {
        return distance;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    /**
     * Market share is kept as text, so a value such as 12.5 is saved as the string and must be
     * parsed before any arithmetic.
     */
    @Column(name = "market")
    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    @Column(name = "proposed")
    public Boolean getProposed() {
        return proposed;
    }

    public void setProposed(Boolean proposed) {
        this.proposed = proposed;
    }

    @Column(name = "shop_id")
    public Integer getShopid() {
        return shopid;
    }

    public void setShopid(Integer shopid) {
        this.shopid = shopid;
    }
    @Transient
    public Boolean getIsSave() {
		return isSave;
	}

	public void setIsSave(Boolean isSave) {
		this.isSave = isSave;
	}
}
