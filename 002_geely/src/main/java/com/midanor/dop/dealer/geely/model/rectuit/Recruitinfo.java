/*
 * Stores recruits as rows of nd_recruitinfo through JPA property access, with the key generated on
 * persist. Dynamic INSERTs skip null properties and UPDATEs send only changed columns. shopid and
 * employeeid are plain Integer columns, not relations, so no related entity is loaded or cascaded
 * through them. deadline is never written or read, and it is null on every loaded row.
 */
package com.midanor.dop.dealer.geely.model.rectuit;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * A person recruited into a post (jobcode = the platform's post id) of a shop; status is a
 * RecruitStatus code. deadline is only a query bound (recruittime before it).
 */
@Entity
@Table(name = "nd_recruitinfo")
@DynamicInsert
@DynamicUpdate
public class Recruitinfo {

    private Integer id;
    private Integer shopid;
    /**
     * number is held as a String, so leading zeros are kept and any ordering by it is textual.
     */
    private String number;
    private String name;
    private String position;
    private Integer jobcode;
    private String companyname;
    private Integer employeeid;
    private Integer status;
    private String interviewer;
    private Date recruittime;
    private Date deadline;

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

    @Column(name = "number")
    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    @Column(name = "name")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Column(name = "position")
    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    @Column(name = "job_code")
    public Integer getJobcode() {
        return jobcode;
    }

    public void setJobcode(Integer jobcode) {
        this.jobcode = jobcode;
    }

    /**
     * Here companyname maps to company_name, while AlldaiUserInGong and ShopTaskInfoView map their
     * companyname property to a column named companyname. JPQL uses the property name in all
     * three.
     */
    @Column(name = "company_name")
    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    @Column(name = "employee_id")
    public Integer getEmployeeid() {
        return employeeid;
    }

    public void setEmployeeid(Integer employeeid) {
        this.employeeid = employeeid;
    }

    @Column(name = "status")
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    @Column(name = "interviewer")
    public String getInterviewer() {
        return interviewer;
    }

    public void setInterviewer(String interviewer) {
        this.interviewer = interviewer;
    }

    /**
     * recruittime is the stored column (recruit_time) that a query bound like deadline would be
     * compared against. Only this one of the two reaches the database.
     */
    @Column(name = "recruit_time")
    public Date getRecruittime() {
        return recruittime;
    }

    public void setRecruittime(Date recruittime) {
        this.recruittime = recruittime;
    }

    @Transient
    public Date getDeadline() {
        return deadline;
    }

    public void setDeadline(Date deadline) {
        this.deadline = deadline;
    }
}
