/*
 * Maps one key-value setting of nd_system_config with property access on the getters; dynamic
 * insert and update keep null and unchanged columns out of the SQL.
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
 * A system setting (字典), looked up by key, e.g. PERIOD (the image check period).
 */
@Entity
@Table(name = "nd_system_config")
@DynamicInsert
@DynamicUpdate
public class SystemConfig implements Serializable {

    private Integer id;
    //配置项
    private String key;
    //配置值
    private String value;
    //说明
    private String remark;

    @Id
    @GeneratedValue
    @Column(name = "id", unique = true, nullable = false)
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * The property is named key but maps to config_key, so JPQL queries use key while native SQL
     * uses config_key.
     */
    @Column(name = "config_key")
    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Stored as text, so a caller reading PERIOD or any other numeric setting has to parse it.
     */
    @Column(name = "config_value")
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Column(name = "remark")
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
