/*
 * Maps one row of nd_image_files: the url of one file type for one image submission. imageid
 * matches image_id, the key column of ImageManagement, and shopid names the shop. Annotations are
 * on the getters, and dynamic insert and update leave null or unchanged columns out of the SQL.
 */
package com.midanor.dop.dealer.geely.model.cason;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * One uploaded image file of a submission; one row per url type.
 */
@Entity
@Table(name = "nd_image_files")
@DynamicInsert
@DynamicUpdate
public class ImageFiles {

    private Integer id;
    private Integer imageid;
    private Integer shopid;
    private String urltype;
    private String url;

    @Id
    @GeneratedValue
    @Column(name = "id")
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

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

    @Column(name = "url_type")
    public String getUrltype() {
        return urltype;
    }

    public void setUrltype(String urltype) {
        this.urltype = urltype;
    }

    /**
     * The column length of 2000 bounds the url when the schema is generated from these mappings.
     */
    @Column(name = "url", length = 2000)
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
