/*
 * Maps one row of nd_peopleinfo and extends SketchForm, which supplies the key, org, dealer code
 * and timestamps. Name, position, phone, email, education and work history are free-text columns.
 * No format, length check or uniqueness is applied to any of them. Dynamic insert and update keep
 * null or unchanged columns out of the generated SQL.
 */
package com.midanor.dop.dealer.geely.model.sketch;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * A key person of the dealer company (人员信息), several per org (orgId).
 */
@Entity
@Table(name = "nd_peopleinfo")
@DynamicInsert
@DynamicUpdate
public class Peopleinfo extends SketchForm {

    //姓名
    private String name;
    //职务
    private String position;
    //手机
    private String cellphone;
    //邮箱
    private String email;
    //学历
    private String education;
    //工作经历
    private String workexperience;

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

    @Column(name = "cellphone")
    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    /**
     * The email is stored as sent, with no format check here, and two people of one org may share
     * it.
     */
    @Column(name = "email")
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Column(name = "education")
    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    @Column(name = "work_experience")
    public String getWorkexperience() {
        return workexperience;
    }

    public void setWorkexperience(String workexperience) {
        this.workexperience = workexperience;
    }
}
