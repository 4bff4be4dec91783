/*
 * Maps rows of the database view nd_shoptypeview with property access, the annotations being on
 * the getters. Unlike the table entities here, it has no generated key and no dynamic insert or
 * update, so the id is taken from the view's own id column. Each row carries the type and level
 * both as names and as ids, together with a template id and name.
 */
package com.midanor.dop.dealer.geely.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Read-only view of the shop types (nd_buildshopmoney, see ShopType) with the organisation template
 * assigned to each (nd_org_template, on template_id): the database view nd_shoptypeview.
 */
@Entity
@Table(name = "nd_shoptypeview")
public class ShopTypeView implements Serializable {

    private Integer id;
    //店类型名称
    private String displayname;
    //店类型
    private String shoptype;
    //店级别
    private String shopLevel;
    //店级别ID
    private Integer shopLevelId;
    //店类型名称ID
    private Integer shopTypeId;
    //是否可用
    private Boolean status;
    //组织模板ID
    private Integer templateid;
    //组织模板名称
    private String templatename;

    /**
     * With no generator, the id is whatever the view returns, and Hibernate uses it to tell rows
     * apart, so it has to be unique within the view.
     */
    @Id
    @Column(name = "id", unique = true, nullable = false)
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    @Column(name = "display_name")
    public String getDisplayname() {
        return displayname;
    }

    public void setDisplayname(String displayname) {
        this.displayname = displayname;
    }

    @Column(name = "shop_type")
    public String getShoptype() {
        return shoptype;
    }

    public void setShoptype(String shoptype) {
        this.shoptype = shoptype;
    }

    @Column(name = "shop_level")
    public String getShopLevel() {
        return shopLevel;
    }

    public void setShopLevel(String shopLevel) {
        this.shopLevel = shopLevel;
    }

    /**
     * Holds ShopLevel.id; the shopLevel property holds that level's name.
     */
    @Column(name = "shop_level_id")
    public Integer getShopLevelId() {
        return shopLevelId;
    }

    public void setShopLevelId(Integer shopLevelId) {
        this.shopLevelId = shopLevelId;
    }

    /**
     * Holds ShopTypeName.id, the same key that ShopLevel.shopTypeId uses.
     */
    @Column(name = "shop_type_id")
    public Integer getShopTypeId() {
        return shopTypeId;
    }

    public void setShopTypeId(Integer shopTypeId) {
        this.shopTypeId = shopTypeId;
    }

    /**
     * A Boolean wrapper, so a null in the view's status column stays null here instead of becoming
     * false.
     */
    @Column(name = "status")
    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    /**
     * templateid and templatename come from the same template row, so they belong together.
     */
    @Column(name = "template_id")
    public Integer getTemplateid() {
        return templateid;
    }

    public void setTemplateid(Integer templateid) {
        this.templateid = templateid;
    }

    @Column(name = "template_name")
    public String getTemplatename() {
        return templatename;
    }

    public void setTemplatename(String templatename) {
        this.templatename = templatename;
    }
}
