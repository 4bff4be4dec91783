/*
 * Maps the nd_user_type table as a small JPA entity with a generated id, a name and a description,
 * all accessed through the annotated getters. @DynamicInsert and @DynamicUpdate make Hibernate
 * omit null properties on insert and unchanged ones on update, so saving a type with only a name
 * set writes just that column.
 */
package com.midanor.dop.dealer.geely.model.users;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * A user type (用户类型), looked up by id or by its unique name.
 */
@Entity
@Table(name = "nd_user_type")
@DynamicInsert
@DynamicUpdate
public class UserType implements Serializable {

    private Integer id;
    //类型名称
    private String name;
    //说明
    private String description;

    @Id
    @GeneratedValue
    @Column(name = "id", unique = true, nullable = false)
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    @Column(name = "name")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Column(name = "description")
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
