/*
 * Persists recruit history steps as rows of nd_recruithistory through JPA property access, with
 * generated ids. INSERTs omit null properties and UPDATEs send only changed columns. The link to
 * the recruit is a bare Integer column, not a JPA relation. Loading a history row therefore never
 * loads the recruit, and nothing cascades between the two.
 */
package com.midanor.dop.dealer.geely.model.rectuit;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * One step in a recruit's history: a submission, the network development check (result) or an
 * interview result (status).
 */
@Entity
@Table(name = "nd_recruithistory")
@DynamicInsert
@DynamicUpdate
public class Recruithistory {

    private Integer id;
    private Integer recruitinfoid;
    private Integer status;
    /**
     * result is a Boolean wrapper, so a step without a check outcome can leave it null. The column
     * is then left out of the INSERT.
     */
    private Boolean result;
    private String opinion;
    private String interviewer;
    private Date interviewertime;
    private Date checktime;

    @Id
    @GeneratedValue
    @Column(name = "id")
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    @Column(name = "recruitinfo_id")
    public Integer getRecruitinfoid() {
        return recruitinfoid;
    }

    public void setRecruitinfoid(Integer recruitinfoid) {
        this.recruitinfoid = recruitinfoid;
    }

    @Column(name = "status")
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    @Column(name = "result")
    public Boolean getResult() {
        return result;
    }

    public void setResult(Boolean result) {
        this.result = result;
    }

    /**
     * length = 2000 sizes the opinion column only when the schema is generated from the mapping.
     */
    @Column(name = "opinion", length = 2000)
    public String getOpinion() {
        return opinion;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    @Column(name = "interviewer")
    public String getInterviewer() {
        return interviewer;
    }

    public void setInterviewer(String interviewer) {
        this.interviewer = interviewer;
    }

    @Column(name = "interviewer_time")
    public Date getInterviewertime() {
        return interviewertime;
    }

    public void setInterviewertime(Date interviewertime) {
        this.interviewertime = interviewertime;
    }

    @Column(name = "check_time")
    public Date getChecktime() {
        return checktime;
    }

    public void setChecktime(Date checktime) {
        this.checktime = checktime;
    }
}
