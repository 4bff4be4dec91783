/*
 * Maps one row of nd_shop_type_name with property access, the annotations being on the getters.
 * Dynamic insert and update mean only non-null columns are inserted and only changed ones are
 * updated.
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
 * A shop type name (店类型); its levels are ShopLevel rows with this id as shopTypeId.
 */
@Entity
@Table(name = "nd_shop_type_name")
@DynamicInsert
@DynamicUpdate
public class ShopTypeName implements Serializable {

    private Integer id;
    //店类型名称
    private String shopType;

    /**
     * Generated on insert; ShopLevel.shopTypeId holds this value.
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

    @Column(name = "shop_type")
    public String getShopType() {
        return shopType;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }
}
