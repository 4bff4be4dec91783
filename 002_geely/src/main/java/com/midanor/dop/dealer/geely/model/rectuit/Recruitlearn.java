/*
 * Maps one row of nd_recruitlearn to a bean through JPA annotations placed on the getters, so
 * Hibernate reads and writes each column through the getters and setters rather than the fields.
 * The entry is tied to its recruit only by the plain number recruitid. The dynamic insert and
 * update annotations make Hibernate leave null or unchanged columns out of the SQL it builds.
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
 * An education (type 1) or work (any other type) entry of a recruit: the school or employer
 * (name), what was studied or done (content) and the period.
 */
@Entity
@Table(name = "nd_recruitlearn")
@DynamicInsert
@DynamicUpdate
public class Recruitlearn {

    private Integer id;
    private Integer recruitid;
    private Integer type;
    private String name;
    private String content;
    private Date starttime;
    private Date endtime;

    @Id
    @GeneratedValue
    @Column(name = "id")
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    @Column(name = "recruit_id")
    public Integer getRecruitid() {
        return recruitid;
    }

    public void setRecruitid(Integer recruitid) {
        this.recruitid = recruitid;
    }

    @Column(name = "type")
    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    @Column(name = "name")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The length of 2000 only shapes a schema that Hibernate generates; the setter accepts text of
     * any length.
     */
    @Column(name = "content", length = 2000)
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Column(name = "start_time")
    public Date getStarttime() {
        return starttime;
    }

    public void setStarttime(Date starttime) {
        this.starttime = starttime;
    }

    @Column(name = "end_time")
    public Date getEndtime() {
        return endtime;
    }

    public void setEndtime(Date endtime) {
        this.endtime = endtime;
    }
}
