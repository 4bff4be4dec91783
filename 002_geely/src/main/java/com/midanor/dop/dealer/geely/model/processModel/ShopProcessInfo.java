/*
 * JPA entity mapped to table nd_shop_task_info that records, for a shop, which task comes next in
 * its process. The record holds the next task's id and name, the process and child process types,
 * the role expected to handle it and when it was created. Mapping uses property access. Because
 * @Id is on getId, the provider reads and writes state through the getters and setters, so column
 * annotations must stay on getters, not on fields.
 */
package com.midanor.dop.dealer.geely.model.processModel;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "nd_shop_task_info")
public class ShopProcessInfo implements Serializable {

    /**
     * The persistence provider fills this on insert using the default AUTO strategy, so it stays
     * null until the entity is saved.
     */
    private Long id;//主键
    /**
     * Held as a plain column value with no declared relation, so the shop link is not loaded or
     * checked by JPA.
     */
    private Integer shopId;//店的Id
    private Integer nextProcessType;//下一级流程类型
    private Integer nextChildprocessType;//下一级子流程类型
    private String nextTaskId;//下一级任务Id
    private String nextTaskName;//下一级任务名
    private String nextHandleRole;//任务规定的处理角色Id
    private String nextHandleRoleName;//任务规定的处理角色名称
    private Date nextTaskCreateTime;//下一任务的创建时间
    /**
     * Read and written through the getter and setter, so this column's mapping comes from the
     * annotation on getNextTaskIdentificationId.
     */
    private String nextTaskIdentificationId;//下一任务标识（为空代表申请人可以申请变更操作，不为空代表需要经销商处进行是否变更操作）


    @Id
    @GeneratedValue
    @Column(name = "id", unique = true, nullable = false)
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Column(name = "shop_id")
    public Integer getShopId() {
        return shopId;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    @Column(name = "next_process_type")
    public Integer getNextProcessType() {
        return nextProcessType;
    }

    public void setNextProcessType(Integer nextProcessType) {
        this.nextProcessType = nextProcessType;
    }

    @Column(name = "next_childprocess_type")
    public Integer getNextChildprocessType() {
        return nextChildprocessType;
    }

    public void setNextChildprocessType(Integer nextChildprocessType) {
        this.nextChildprocessType = nextChildprocessType;
    }

    @Column(name = "next_task_id")
    public String getNextTaskId() {
        return nextTaskId;
    }

    public void setNextTaskId(String nextTaskId) {
        this.nextTaskId = nextTaskId;
    }

    @Column(name = "next_task_name")
    public String getNextTaskName() {
        return nextTaskName;
    }

    public void setNextTaskName(String nextTaskName) {
        this.nextTaskName = nextTaskName;
    }

    @Column(name = "next_handle_role")
    public String getNextHandleRole() {
        return nextHandleRole;
    }

    public void setNextHandleRole(String nextHandleRole) {
        this.nextHandleRole = nextHandleRole;
    }

    @Column(name = "next_handle_role_name")
    public String getNextHandleRoleName() {
        return nextHandleRoleName;
    }

    public void setNextHandleRoleName(String nextHandleRoleName) {
        this.nextHandleRoleName = nextHandleRoleName;
    }

    @Column(name = "next_task_create_time")
    public Date getNextTaskCreateTime() {
        return nextTaskCreateTime;
    }

    public void setNextTaskCreateTime(Date nextTaskCreateTime) {
        this.nextTaskCreateTime = nextTaskCreateTime;
    }

    /**
     * The column name drops the underscore between identification and id, unlike the property
     * name, so renaming either side must keep this mapping in step.
     */
    @Column(name = "next_task_identificationid")
    public String getNextTaskIdentificationId() {
        return nextTaskIdentificationId;
    }

    public void setNextTaskIdentificationId(String nextTaskIdentificationId) {
        this.nextTaskIdentificationId = nextTaskIdentificationId;
    }
}
