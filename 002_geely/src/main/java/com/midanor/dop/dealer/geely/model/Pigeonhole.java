/*
 * Maps nd_pigeonhole with property access and dynamic insert and update. shopid is a plain integer
 * column with no unique constraint in the mapping, so a shop can have many snapshots, told apart
 * by id and updatetime.
 */
package com.midanor.dop.dealer.geely.model;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * An archived snapshot (存档) of a shop's info view, stored as fastjson JSON with the time it was taken.
 */
@Entity
@Table(name = "nd_pigeonhole")
@DynamicInsert
@DynamicUpdate
public class Pigeonhole implements Serializable {

    private Integer id;
    //门店ID
    private Integer shopid;
    //门店信息快照
    private String shopinfoviewjson;
    //存档时间
    private Date updatetime;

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

    @Lob
    @Column(name = "shopinfoview_json")
    public String getShopinfoviewjson() {
        return shopinfoviewjson;
    }

    public void setShopinfoviewjson(String shopinfoviewjson) {
        this.shopinfoviewjson = shopinfoviewjson;
    }

    /**
     * Not filled automatically; it holds whatever time the caller sets when taking the snapshot.
     */
    @Column(name = "update_time")
    public Date getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(Date updatetime) {
        this.updatetime = updatetime;
    }
}
