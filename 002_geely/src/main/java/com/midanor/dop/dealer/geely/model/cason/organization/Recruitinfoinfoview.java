/*
 * Maps rows of the view nd_recruitinfoinfoview so each recruit can be listed with its shop's
 * company name and agent number in one query. The entity has no generated key and no setter side
 * effects, so it is only useful for reading. deadline is not a column; it travels on the object as
 * a filter value and is compared with time by the query code.
 */
package com.midanor.dop.dealer.geely.model.cason.organization;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * Read-only view (nd_recruitinfoinfoview): each recruit with its shop's company name and agent
 * number; time is the interview time. deadline is only a query bound (time before it).
 */
@Entity
@Table(name = "nd_recruitinfoinfoview")
public class Recruitinfoinfoview {

    /**
     * Hibernate treats rows with the same id in one session as the same object, so the view must
     * yield each id once or duplicate rows collapse into the first one loaded.
     */
    private Integer id;
    private Integer shopid;
    private String number;
    private String name;
    private String position;
    /**
     * The column is job_code; JPQL must use jobcode.
     */
    private Integer jobcode;
    private Integer status;
    private String companyname;
    private String agentno;
    private String interviewer;
    /**
     * The interview time; with deadline as the bound, the listing keeps rows whose time is before
     * it.
     */
    private Date time;
    /**
     * Only a query parameter carried on the object; never loaded from the view.
     */
    private Date deadline;

    @Id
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

    @Column(name = "status")
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    @Column(name = "companyname")
    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    @Column(name = "agentno")
    public String getAgentno() {
        return agentno;
    }

    public void setAgentno(String agentno) {
        this.agentno = agentno;
    }

    @Column(name = "interviewer")
    public String getInterviewer() {
        return interviewer;
    }

    public void setInterviewer(String interviewer) {
        this.interviewer = interviewer;
    }

    @Column(name = "time")
    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    @Transient
    public Date getDeadline() {
        return deadline;
    }

    public void setDeadline(Date deadline) {
        this.deadline = deadline;
    }
}
