/*
 * Maps nd_files with annotations on the getters (property access) and with dynamic insert and
 * update, so null fields are left out of inserts and only changed columns are updated. shopid is a
 * plain integer column rather than a relation. Nothing in this mapping therefore ties a file's
 * lifetime to its shop, and nothing here makes the pair of shopid and type unique.
 */
package com.midanor.dop.dealer.geely.model;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * A qualification attachment of a shop (门店资质附件): one file per shop and type; the types of a
 * group share a prefix and end in their index digit (ShopController.typeIndexOf).
 */
@Entity
@Table(name = "nd_files")
@DynamicInsert
@DynamicUpdate
public class Files implements Serializable {

    private Integer id;
    //门店ID
    private Integer shopid;
    //附件类型
    private String type;
    //文件名
    private String name;
    //文件地址
    private String url;
    //上传时间
    private Date createat;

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

    @Column(name = "type")
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Column(name = "name")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Column(name = "url")
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Not filled automatically; with dynamic insert a null createat is left out of the INSERT.
     */
    @Column(name = "create_at")
    public Date getCreateat() {
        return createat;
    }

    public void setCreateat(Date createat) {
        this.createat = createat;
    }
}
