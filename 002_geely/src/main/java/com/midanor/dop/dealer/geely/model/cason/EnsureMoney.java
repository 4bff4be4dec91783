/*
 * Maps one deposit row of nd_ensure_money with property access. Dynamic insert leaves null fields
 * out of the INSERT, so a new entity with nulls lets those columns take their database defaults.
 * Dynamic update writes only changed columns, so setting a field to null on a loaded entity still
 * writes null.
 */
package com.midanor.dop.dealer.geely.model.cason;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * A deposit record of a shop, one per money type (see EnsureMoneyType): the required amount
 * (money), the amount paid so far (submittenmoney), the deadline and status (EnsureMoneyStatus).
 */
@Entity
@Table(name = "nd_ensure_money")
@DynamicInsert
@DynamicUpdate
public class EnsureMoney {

    private Integer id;
    private Integer shopid;
    private String shopname;
    private String agentno;
    private String guid;
    /**
     * A code of EnsureMoneyType; only the number is stored.
     */
    private Integer moneytype;
    /**
     * Both amounts are Double, which is binary floating point: 0.1 + 0.2 gives
     * 0.30000000000000004, so comparing submittenmoney with money for equality can fail on amounts
     * that look equal.
     */
    private Double money;
    private Double submittenmoney;
    private Date submittime;
    /**
     * A java.util.Date with no temporal annotation, so Hibernate maps it as a timestamp that
     * carries a time of day as well as the day.
     */
    private Date deadline;
    /**
     * A code of EnsureMoneyStatus, stored as its number.
     */
    private Integer status;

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

    @Column(name = "shop_name")
    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    @Column(name = "agent_no")
    public String getAgentno() {
        return agentno;
    }

    public void setAgentno(String agentno) {
        this.agentno = agentno;
    }

    @Column(name = "guid")
    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    @Column(name = "money_type")
    public Integer getMoneytype() {
        return moneytype;
    }

    public void setMoneytype(Integer moneytype) {
        this.moneytype = moneytype;
    }

    @Column(name = "money")
    public Double getMoney() {
        return money;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    @Column(name = "submitten_money")
    public Double getSubmittenmoney() {
        return submittenmoney;
    }

    public void setSubmittenmoney(Double submittenmoney) {
        this.submittenmoney = submittenmoney;
    }

    @Column(name = "submit_time")
    public Date getSubmittime() {
        return submittime;
    }

    public void setSubmittime(Date submittime) {
        this.submittime = submittime;
    }

    @Column(name = "deadline")
    public Date getDeadline() {
        return deadline;
    }

    public void setDeadline(Date deadline) {
        this.deadline = deadline;
    }

    @Column(name = "status")
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
