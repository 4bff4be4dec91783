/*
 * Serializable holder for an integer id, a task id and the next handling role, with hand-written
 * getters and setters instead of Lombok.
 */
package com.midanor.dop.dealer.geely.model.processModel.shopTask;

import java.io.Serializable;

/**
 * Each getter returns the field as last set, so an unset field reads back as null.
 */
public class ShopTaskKey implements Serializable {
    //ID
    private Integer id;

    //工单id
    private String nextTaskId;
    //下一流程角色
    private String nextHandleRole;


    public Integer getId() {
        return id;
    }

    /**
     * Setters assign without checks, so a null value is stored as is.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public String getNextTaskId() {
        return nextTaskId;
    }

    public void setNextTaskId(String nextTaskId) {
        this.nextTaskId = nextTaskId;
    }

    public String getNextHandleRole() {
        return nextHandleRole;
    }

    public void setNextHandleRole(String nextHandleRole) {
        this.nextHandleRole = nextHandleRole;
    }
}
