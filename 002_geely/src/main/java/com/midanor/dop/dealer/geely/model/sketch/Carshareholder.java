/*
 * Stores one row of nd_carshareholder: five free-text columns describing a shareholding, on top of
 * the key, org, dealer code and timestamps inherited from SketchForm. Each of these columns, the
 * share ratio included, is a String. No numeric range or format is enforced here. Dynamic insert
 * and update keep null or unchanged columns out of the generated SQL.
 */
package com.midanor.dop.dealer.geely.model.sketch;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * Another car-brand business held by the dealer's shareholders (汽车品牌股东投资), several per org.
 */
@Entity
@Table(name = "nd_carshareholder")
@DynamicInsert
@DynamicUpdate
public class Carshareholder extends SketchForm {

    //股东/企业名称
    private String name;
    //经营品牌
    private String brand;
    //门店名称
    private String shopname;
    //地址
    private String address;
    //持股比例
    private String sharesratio;

    @Column(name = "name")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Column(name = "brand")
    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    @Column(name = "shop_name")
    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    @Column(name = "address")
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Text rather than a number, so whatever the form sends is stored unchanged, with or without a
     * percent sign, and the ratios of one org are never summed or checked.
     */
    @Column(name = "shares_ratio")
    public String getSharesratio() {
        return sharesratio;
    }

    public void setSharesratio(String sharesratio) {
        this.sharesratio = sharesratio;
    }
}
