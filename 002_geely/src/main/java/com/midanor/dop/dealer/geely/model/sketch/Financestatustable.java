/*
 * Maps one yearly row of nd_financestatustable and extends SketchForm, which supplies the key,
 * org, dealer code and timestamps. The year is an Integer, while each money figure is a String.
 * Figures are therefore stored exactly as entered, and nothing here checks that they are numeric
 * or that assets equal liabilities plus equity.
 */
package com.midanor.dop.dealer.geely.model.sketch;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * One year of the dealer company's financial status (财务状况), several per org.
 */
@Entity
@Table(name = "nd_financestatustable")
@DynamicInsert
@DynamicUpdate
public class Financestatustable extends SketchForm {

    //年份
    private Integer year;
    //总资产
    private String totalassets;
    //总负债
    private String totalliabilities;
    //所有者权益
    private String ownerequity;
    //营业收入
    private String revenue;
    //净利润
    private String netprofit;

    /**
     * No unique constraint covers org and year, so two rows for the same org and year can both be
     * saved.
     */
    @Column(name = "year")
    public Integer getYear() {
        return year;
    }

    public void setYear(Integer year) {
        this.year = year;
    }

    @Column(name = "total_assets")
    public String getTotalassets() {
        return totalassets;
    }

    public void setTotalassets(String totalassets) {
        this.totalassets = totalassets;
    }

    @Column(name = "total_liabilities")
    public String getTotalliabilities() {
        return totalliabilities;
    }

    public void setTotalliabilities(String totalliabilities) {
        this.totalliabilities = totalliabilities;
    }

    @Column(name = "owner_equity")
    public String getOwnerequity() {
        return ownerequity;
    }

    public void setOwnerequity(String ownerequity) {
        this.ownerequity = ownerequity;
    }

    @Column(name = "revenue")
    public String getRevenue() {
        return revenue;
    }

    public void setRevenue(String revenue) {
        this.revenue = revenue;
    }

    @Column(name = "net_profit")
    public String getNetprofit() {
        return netprofit;
    }

    public void setNetprofit(String netprofit) {
        this.netprofit = netprofit;
    }
}
