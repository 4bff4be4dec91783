/*
 * Maps one row of nd_shop_level with property access: the JPA annotations sit on the getters, so
 * Hibernate reads and writes the state through these accessors. With dynamic insert and update,
 * null columns are left out of the INSERT, and an UPDATE lists only the columns that changed.
 */
package com.midanor.dop.dealer.geely.model;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * A level (店级别) offered for one shop type name (shopTypeId -> ShopTypeName.id); the level name
 * is unique within its type.
 */
@Entity
@Table(name = "nd_shop_level")
@DynamicInsert
@DynamicUpdate
public class ShopLevel implements Serializable {

    private Integer id;
    //店类型ID
    private Integer shopTypeId;
    //店级别
    private String shopLevel;

    /**
     * The key stays null on a new row, and the persistence provider fills it on insert.
     */
    @Id
    @GeneratedValue
    @Column(name = "id", unique = true, nullable = false)
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    @Column(name = "shop_type_id")
    public Integer getShopTypeId() {
        return shopTypeId;
    }

    public void setShopTypeId(Integer shopTypeId) {
        this.shopTypeId = shopTypeId;
    }

    @Column(name = "shop_level")
    public String getShopLevel() {
        return shopLevel;
    }

    public void setShopLevel(String shopLevel) {
        this.shopLevel = shopLevel;
    }
}
