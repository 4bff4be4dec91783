/*
 * Maps each staff member to a row of nd_staff_member through JPA property access. Keys are
 * generated on persist, inserts skip null properties, and updates send only changed columns.
 */
package com.midanor.dop.dealer.geely.model.helper;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * A named staff member of a shop, by type (StaffMemberStatus: building, developer, maintenance).
 */
@Entity
@Table(name = "nd_staff_member")
@DynamicInsert
@DynamicUpdate
public class StaffMember {

    private Integer id;
    /**
     * shopid is a bare Integer column, not a JPA relation, so no join or cascade to the shop is
     * defined through this mapping.
     */
    private Integer shopid;
    /**
     * The staff type is stored as a plain Integer with no relation or constraint declared, so
     * nothing in the mapping checks its value.
     */
    private Integer staffmembertypeid;
    private String name;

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

    @Column(name = "staff_member_type_id")
    public Integer getStaffmembertypeid() {
        return staffmembertypeid;
    }

    public void setStaffmembertypeid(Integer staffmembertypeid) {
        this.staffmembertypeid = staffmembertypeid;
    }

    @Column(name = "name")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
