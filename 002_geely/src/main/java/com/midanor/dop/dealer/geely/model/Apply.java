/*
 * Bundles one shop's id, its current and historic audit lists and the shop itself into one
 * serializable value. Nothing keeps shopid in step with shop, and the getters return the stored
 * lists themselves rather than copies.
 */
package com.midanor.dop.dealer.geely.model;

import java.io.Serializable;
import java.util.List;

/**
 * 入网申请：一个门店的入网审核记录、已移入历史的审核记录和门店本身，一起交给前台。
 * Not persisted: Shop and Shopinfoview hold it as a transient property.
 */
public class Apply implements Serializable {

    //门店id
    private Integer shopid;
    //当前的审核记录
    private List<Verify> verifies;
    //已移入历史的审核记录
    private List<VerifyHistory> verifyHistories;
    //门店
    private Shop shop;

    /**
     * Leaves every field null; the setters fill it afterwards.
     */
    public Apply() {
    }

    /**
     * Keeps the given references, so a list the caller changes afterwards changes here too; null
     * arguments are stored as null.
     */
    public Apply(Integer shopid, List<Verify> verifies, List<VerifyHistory> verifyHistories, Shop shop) {
        this.shopid = shopid;
        this.verifies = verifies;
        this.verifyHistories = verifyHistories;
        this.shop = shop;
    }

    public Integer getShopid() {
        return shopid;
    }

    public void setShopid(Integer shopid) {
        this.shopid = shopid;
    }

    public List<Verify> getVerifies() {
        return verifies;
    }

    public void setVerifies(List<Verify> verifies) {
        this.verifies = verifies;
    }

    public List<VerifyHistory> getVerifyHistories() {
        return verifyHistories;
    }

    public void setVerifyHistories(List<VerifyHistory> verifyHistories) {
        this.verifyHistories = verifyHistories;
    }

    public Shop getShop() {
        return shop;
    }

    public void setShop(Shop shop) {
        this.shop = shop;
    }
}
