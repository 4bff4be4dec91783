/*
 * Maps one submission row of nd_image_management, keyed by the generated image_id that ImageFiles
 * and ImageManageDetail rows carry as imageid. Annotations are on the getters, and dynamic insert
 * and update keep null and unchanged columns out of the SQL.
 */
package com.midanor.dop.dealer.geely.model.cason;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * A shop's image submission for one period (see ImageMangementStatus for status). The view
 * nd_imageview (ImageManagementView) reads image_id, shop_id, status, period, date and update_at.
 */
@Entity
@Table(name = "nd_image_management")
@DynamicInsert
@DynamicUpdate
public class ImageManagement {

    private Integer imageid;
    private Integer shopid;
    private String shopname;
    private Integer status;
    private String period;
    private String date;
    private Date updatetime;

    /**
     * The key property is imageid, not id, so lookups and JPQL use imageid.
     */
    @Id
    @GeneratedValue
    @Column(name = "image_id")
    public Integer getImageid() {
        return imageid;
    }

    public void setImageid(Integer imageid) {
        this.imageid = imageid;
    }

    @Column(name = "shop_id")
    public Integer getShopid() {
        return shopid;
    }

    public void setShopid(Integer shopid) {
        this.shopid = shopid;
    }

    @Column(name = "shop_name")
    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    @Column(name = "status")
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * period and date are plain strings, so their format is whatever the writer stores, and
     * sorting on them compares text, not time.
     */
    @Column(name = "period")
    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    @Column(name = "date")
    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * A java.util.Date with no temporal annotation, so it holds both date and time.
     */
    @Column(name = "update_at")
    public Date getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(Date updatetime) {
        this.updatetime = updatetime;
    }
}
