/*
 * Records each step of a shop's offline flow as a row of nd_offline_management through JPA
 * property access, with keys generated on persist. Hibernate's dynamic insert omits null
 * properties, and dynamic update writes only changed columns. A step can therefore be saved with
 * just shopid and step and completed later by an UPDATE that touches only the newly set columns.
 */
package com.midanor.dop.dealer.geely.model.helper;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * One step of taking a shop offline (step is an OfflineManagementStatus code): the application,
 * a role's check (human, isverify, comment) or a later stage.
 */
@Entity
@Table(name = "nd_offline_management")
@DynamicInsert
@DynamicUpdate
public class OfflineManagement {

    private Integer id;
    private Integer shopid;
    private Integer step;
    private String human;
    private Boolean isverify;
    private String comment;
    private String fileurl;
    private Date createat;

    @Id
    @GeneratedValue
    @Column(name = "id")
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

    @Column(name = "step")
    public Integer getStep() {
        return step;
    }

    public void setStep(Integer step) {
        this.step = step;
    }

    @Column(name = "human")
    public String getHuman() {
        return human;
    }

    public void setHuman(String human) {
        this.human = human;
    }

    @Column(name = "isverify")
    public Boolean getIsverify() {
        return isverify;
    }

    public void setIsverify(Boolean isverify) {
        this.isverify = isverify;
    }

    /**
     * length = 2000 on comment and fileurl only sizes the columns when the schema is generated;
     * the setters accept any length.
     */
    @Column(name = "comment", length = 2000)
    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    @Column(name = "file_url", length = 2000)
    public String getFileurl() {
        return fileurl;
    }

    public void setFileurl(String fileurl) {
        this.fileurl = fileurl;
    }

    @Column(name = "create_at")
    public Date getCreateat() {
        return createat;
    }

    public void setCreateat(Date createat) {
        this.createat = createat;
    }
}
