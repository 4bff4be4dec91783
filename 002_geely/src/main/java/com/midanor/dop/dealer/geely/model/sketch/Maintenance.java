/*
 * Maps one row of nd_maintenance and extends SketchForm, which supplies the key, org, dealer code
 * and timestamps. Next to the entry year, COHR and brand, the row holds three groups of the same
 * three figures: a market share as a Double, and a sales volume and a count as Integers. The field
 * names stand as they are. This class does no arithmetic that ties a group to a calendar year.
 * Dynamic insert and update keep null or unchanged columns out of the generated SQL.
 */
package com.midanor.dop.dealer.geely.model.sketch;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * The dealer's after-sales and sales record (维修及销售情况) per org: the three years before the year
 * it was saved in (year), fourteen = three years back, fifteen = two, sixteen = last year; see
 * SketchController.saveMaintenance.
 */
@Entity
@Table(name = "nd_maintenance")
@DynamicInsert
@DynamicUpdate
public class Maintenance extends SketchForm {

    //录入年份
    private Integer year;
    //COHR
    private String cohr;
    //品牌
    private String brand;
    //三年前市场占有率
    private Double fourteenmarketshare;
    //三年前销量
    private Integer fourteensalesvolume;
    //三年前台次
    private Integer fourteenseveral;
    //两年前市场占有率
    private Double fifteenmarketshare;
    //两年前销量
    private Integer fifteensalesvolume;
    //两年前台次
    private Integer fifteenseveral;
    //去年市场占有率
    private Double sixteenmarketshare;
    //去年销量
    private Integer sixteensalesvolume;
    //去年台次
    private Integer sixteenseveral;

    /**
     * The entry year as stored; any shift between this year and the three groups is left to the
     * code that fills them.
     */
    @Column(name = "year")
    public Integer getYear() {
        return year;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    @Column(name = "cohr")
    public String getCohr() {
        return cohr;
    }

    public void setCohr(String cohr) {
        this.cohr = cohr;
    }

    /**
     * No unique constraint covers org, year and brand, so the same brand can appear on several
     * rows of one org.
     */
    @Column(name = "brand")
    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    /**
     * A boxed Double, so a share left blank stays null and, with dynamic insert, is left out of
     * the insert rather than written as 0.
     */
    @Column(name = "fourteen_market_share")
    public Double getFourteenmarketshare() {
        return fourteenmarketshare;
    }

    public void setFourteenmarketshare(Double fourteenmarketshare) {
        this.fourteenmarketshare = fourteenmarketshare;
    }

    /**
     * Boxed Integers as well: an unsent volume or count stays null, and a value above
     * Integer.MAX_VALUE cannot be held.
     */
    @Column(name = "fourteen_sales_volume")
    public Integer getFourteensalesvolume() {
        return fourteensalesvolume;
    }

    public void setFourteensalesvolume(Integer fourteensalesvolume) {
        this.fourteensalesvolume = fourteensalesvolume;
    }

    @Column(name = "fourteen_several")
    public Integer getFourteenseveral() {
        return fourteenseveral;
    }

    public void setFourteenseveral(Integer fourteenseveral) {
        this.fourteenseveral = fourteenseveral;
    }

    /**
     * The second group has the same shape as the first; a share, a volume and a count each map to
     * their own column, so renaming one group means renaming all three columns.
     */
    @Column(name = "fifteen_market_share")
    public Double getFifteenmarketshare() {
        return fifteenmarketshare;
    }

    public void setFifteenmarketshare(Double fifteenmarketshare) {
        this.fifteenmarketshare = fifteenmarketshare;
    }

    @Column(name = "fifteen_sales_volume")
    public Integer getFifteensalesvolume() {
        return fifteensalesvolume;
    }

    public void setFifteensalesvolume(Integer fifteensalesvolume) {
        this.fifteensalesvolume = fifteensalesvolume;
    }

    @Column(name = "fifteen_several")
    public Integer getFifteenseveral() {
        return fifteenseveral;
    }

    public void setFifteenseveral(Integer fifteenseveral) {
        this.fifteenseveral = fifteenseveral;
    }

    /**
     * The third and last group follows the same pattern; a fourth year would need three new
     * fields, getters and columns.
     */
    @Column(name = "sixteen_market_share")
    public Double getSixteenmarketshare() {
        return sixteenmarketshare;
    }

    public void setSixteenmarketshare(Double sixteenmarketshare) {
        this.sixteenmarketshare = sixteenmarketshare;
    }

    @Column(name = "sixteen_sales_volume")
    public Integer getSixteensalesvolume() {
        return sixteensalesvolume;
    }

    public void setSixteensalesvolume(Integer sixteensalesvolume) {
        this.sixteensalesvolume = sixteensalesvolume;
    }

    @Column(name = "sixteen_several")
    public Integer getSixteenseveral() {
        return sixteenseveral;
    }

    public void setSixteenseveral(Integer sixteenseveral) {
        this.sixteenseveral = sixteenseveral;
    }
}
