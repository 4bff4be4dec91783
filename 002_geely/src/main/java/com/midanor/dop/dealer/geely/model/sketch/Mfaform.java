package com.midanor.dop.dealer.geely.model.sketch;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * The shop's MFA form (拓展信息): one per shop (shopid), linked from the shop by mfaform_id and shown
 * in the shop view (SALESTARGET, FORECASTONE, FORECASTTWO, MARKETINGANALYSIS). year is the year it
 * was saved in; SketchService.getMfaformShopId shifts the targets by the years passed since.
 */
@Entity
@Table(name = "nd_mfaform")
@DynamicInsert
@DynamicUpdate
public class Mfaform implements Serializable {

    private Integer id;
    //门店ID
    private Integer shopid;
    //录入年份
    private Integer year;
    //销售目标
    private String salestarget;
    //第一年销量预测
    private String forecastone;
    //第二年销量预测
    private String forecasttwo;
    //市场分析
    private String marketinganalysis;

    @Id
    @GeneratedValue
    @Column(name = "id", unique = true, nullable = false)
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    @Column(name = "shop_id")
    public Integer getShopid() {
        return shopid;
    }

    public void setShopid(Integer shopid) {
        this.shopid = shopid;
    }

    @Column(name = "year")
    public Integer getYear() {
        return year;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    @Column(name = "sales_target")
    public String getSalestarget() {
        return salestarget;
    }

    public void setSalestarget(String salestarget) {
        this.salestarget = salestarget;
    }

    @Column(name = "forecast_one")
    public String getForecastone() {
        return forecastone;
    }

    public void setForecastone(String forecastone) {
        this.forecastone = forecastone;
    }

    @Column(name = "forecast_two")
    public String getForecasttwo() {
        return forecasttwo;
    }

    public void setForecasttwo(String forecasttwo) {
        this.forecasttwo = forecasttwo;
    }

    @Column(name = "marketing_analysis")
    public String getMarketinganalysis() {
        return marketinganalysis;
    }

    public void setMarketinganalysis(String marketinganalysis) {
        this.marketinganalysis = marketinganalysis;
    }
}
