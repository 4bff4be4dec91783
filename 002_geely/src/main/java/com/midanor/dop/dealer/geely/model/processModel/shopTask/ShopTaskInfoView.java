/*
 * Loads task rows as entities keyed by three properties together, each marked @Id on its getter
 * and bundled by the @IdClass. Under JPA, that id class must declare properties with the same
 * names and types as these three getters (Integer id, String nextTaskId, String nextHandleRole).
 * Renaming or retyping any of the three here must therefore be mirrored there. Because id alone is
 * not the key, one shop can yield several entities. No key generator is declared, so all three key
 * values come straight from the row.
 */
package com.midanor.dop.dealer.geely.model.processModel.shopTask;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * A shop's current workflow task, one row per task and handling role: the view nd_shop_task_info_view
 * joins the task rows of nd_shop_task_info (ShopProcessInfo) with the shop view nd_shopinfoview on
 * shop_id = id. Read-only. The key is (shop id, task id, handling role), see ShopTaskKey. Its
 * shop-side properties carry Shopinfoview's names, so a row copies into a Shopinfoview by
 * property name.
 */
@Entity
@Table(name = "nd_shop_task_info_view")
@IdClass(ShopTaskKey.class)
public class ShopTaskInfoView implements Serializable {

    // 店的Id（nd_shopinfoview.id）
    private Integer id;
    // 下一级任务Id
    private String nextTaskId;
    // 任务规定的处理角色（角色、区域或用户Id）
    private String nextHandleRole;
    // 任务规定的处理角色名称
    private String nextHandleRoleName;
    // 下一级任务名
    private String nextTaskName;
    // 下一任务的创建时间
    private Date nextTaskCreateTime;
    // 下一任务标识
    private String nextTaskIdentificationId;
    // 下一级流程类型
    private Integer nextProcessType;
    // 下一级子流程类型
    private Integer nextChildprocessType;
    // 经销商名称
    private String companyname;
    // 联系人
    private String linkman;
    // 经销商类型
    private String shopgenre;
    // 经销商等级
    private String shopLevel;
    // 门店当前进度说明
    private String info;
    // 门店更新时间
    private Date updatetime;
    // 门店当前流程类型
    private Integer processType;
    // 门店当前子流程类型
    private Integer childprocessType;
    // 入网流程实例Id
    private String rwProcessInstanceId;
    // 建店流程实例Id
    private String jdProcessInstanceId;
    // 查询条件：任务创建时间早于此时（仅请求中）
    private Date deadline;

    /**
     * id is only one part of the key, so it cannot be passed alone to EntityManager.find. A lookup
     * by id alone needs a query and may return several rows.
     */
    @Id
    @Column(name = "id")
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Keys are compared by value. Two view rows with the same id, task id and role would load as
     * one single entity within one persistence context.
     */
    @Id
    @Column(name = "next_task_id")
    public String getNextTaskId() {
        return nextTaskId;
    }

    public void setNextTaskId(String nextTaskId) {
        this.nextTaskId = nextTaskId;
    }

    /**
     * Making the role part of the key lets one task appear in several rows. Counting rows
     * therefore counts task and role pairs, not tasks.
     */
    @Id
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

    @Column(name = "next_task_name")
    public String getNextTaskName() {
        return nextTaskName;
    }

    public void setNextTaskName(String nextTaskName) {
        this.nextTaskName = nextTaskName;
    }

    @Column(name = "next_task_create_time")
    public Date getNextTaskCreateTime() {
        return nextTaskCreateTime;
    }

    public void setNextTaskCreateTime(Date nextTaskCreateTime) {
        this.nextTaskCreateTime = nextTaskCreateTime;
    }

    /**
     * The column next_task_identificationid splits its words differently from the property. JPQL
     * uses nextTaskIdentificationId.
     */
    @Column(name = "next_task_identificationid")
    public String getNextTaskIdentificationId() {
        return nextTaskIdentificationId;
    }

    public void setNextTaskIdentificationId(String nextTaskIdentificationId) {
        this.nextTaskIdentificationId = nextTaskIdentificationId;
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

    @Column(name = "companyname")
    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    @Column(name = "linkman")
    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    @Column(name = "shopgenre")
    public String getShopgenre() {
        return shopgenre;
    }

    public void setShopgenre(String shopgenre) {
        this.shopgenre = shopgenre;
    }

    @Column(name = "shop_level")
    public String getShopLevel() {
        return shopLevel;
    }

    public void setShopLevel(String shopLevel) {
        this.shopLevel = shopLevel;
    }

    @Column(name = "info")
    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    @Column(name = "update_time")
    public Date getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(Date updatetime) {
        this.updatetime = updatetime;
    }

    /**
     * processType and childprocessType sit beside nextProcessType and nextChildprocessType as
     * separate columns. Nothing in the mapping ties the two pairs together, so they can hold
     * different values in one row.
     */
    @Column(name = "process_type")
    public Integer getProcessType() {
        return processType;
    }

    public void setProcessType(Integer processType) {
        this.processType = processType;
    }

    @Column(name = "childprocess_type")
    public Integer getChildprocessType() {
        return childprocessType;
    }

    public void setChildprocessType(Integer childprocessType) {
        this.childprocessType = childprocessType;
    }

    /**
     * Both process instance ids are stored as strings and come from the shop side of each row.
     * They therefore repeat across every task row of the same shop.
     */
    @Column(name = "rw_process_instance_id")
    public String getRwProcessInstanceId() {
        return rwProcessInstanceId;
    }

    public void setRwProcessInstanceId(String rwProcessInstanceId) {
        this.rwProcessInstanceId = rwProcessInstanceId;
    }

    @Column(name = "jd_process_instance_id")
    public String getJdProcessInstanceId() {
        return jdProcessInstanceId;
    }

    public void setJdProcessInstanceId(String jdProcessInstanceId) {
        this.jdProcessInstanceId = jdProcessInstanceId;
    }

    @Transient
    public Date getDeadline() {
        return deadline;
    }

    public void setDeadline(Date deadline) {
        this.deadline = deadline;
    }
}
