/*
 * Maps one row of nd_shop_his_task per task through JPA property access, with id generated on
 * persist. There is no dynamic insert or update here, so every INSERT and UPDATE writes all mapped
 * columns, nulls included. The class implements Serializable, and every field is of a serializable
 * type (Integer, String, Date), so instances can be passed wherever Java serialization is used.
 */
package com.midanor.dop.dealer.geely.model.processModel.shopHisTask;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 门店的历史任务: a task of a shop's process that is no longer current (the counterpart of
 * ShopProcessInfo, which holds the current ones).
 */
@Entity
@Table(name = "nd_shop_his_task")
public class ShopHisTask implements Serializable {

    // 主键
    private Integer id;
    // 店的Id
    private Integer shopId;
    // 流程类型
    private Integer processType;
    // 子流程类型
    private Integer childprocessType;
    // 任务Id
    private String taskId;
    // 任务名
    private String taskName;
    // 处理角色
    private String handleRole;
    // 处理角色名称
    private String handleRoleName;
    // 任务的创建时间
    private Date taskCreateTime;

    @Id
    @GeneratedValue
    @Column(name = "id", unique = true, nullable = false)
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    @Column(name = "shop_id")
    public Integer getShopId() {
        return shopId;
    }

    public void setShopId(Integer shopId) {
        this.shopId = shopId;
    }

    @Column(name = "process_type")
    public Integer getProcessType() {
        return processType;
    }

    public void setProcessType(Integer processType) {
        this.processType = processType;
    }

    /**
     * childprocessType maps to childprocess_type, a different word split from processType and
     * process_type. JPQL must use the property name exactly as written here.
     */
    @Column(name = "childprocess_type")
    public Integer getChildprocessType() {
        return childprocessType;
    }

    public void setChildprocessType(Integer childprocessType) {
        this.childprocessType = childprocessType;
    }

    /**
     * Task ids are kept as strings, not numbers, so sorting or comparing them in the database is
     * textual.
     */
    @Column(name = "task_id")
    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    @Column(name = "task_name")
    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    @Column(name = "handle_role")
    public String getHandleRole() {
        return handleRole;
    }

    public void setHandleRole(String handleRole) {
        this.handleRole = handleRole;
    }

    @Column(name = "handle_role_name")
    public String getHandleRoleName() {
        return handleRoleName;
    }

    public void setHandleRoleName(String handleRoleName) {
        this.handleRoleName = handleRoleName;
    }

    @Column(name = "task_create_time")
    public Date getTaskCreateTime() {
        return taskCreateTime;
    }

    public void setTaskCreateTime(Date taskCreateTime) {
        this.taskCreateTime = taskCreateTime;
    }
}
