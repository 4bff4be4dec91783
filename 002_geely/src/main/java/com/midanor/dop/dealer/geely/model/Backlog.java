/*
 * Maps a row of nd_backlog through its getters, since the JPA annotations sit on them (property
 * access). @DynamicInsert leaves null properties out of the INSERT and @DynamicUpdate writes only
 * changed columns. So an unset field such as isfinish takes the database default on insert, and an
 * update touches only what was altered. shopid and auditorid are plain integer columns with no JPA
 * relation, so no join or cascade follows from them.
 */
package com.midanor.dop.dealer.geely.model;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * 待办 (a shop's open audit item): one row per shop and type code is open at a time
 * (BacklogService.saveLog closes the older ones).
 */
@Entity
@Table(name = "nd_backlog")
@DynamicInsert
@DynamicUpdate
public class Backlog implements Serializable {

    // 主键
    private Integer id;
    // 门店ID
    private Integer shopid;
    // 申请时间
    private Date proposertime;
    // 审核周期
    private Integer auditcycle;
    // 审核人ID
    private Integer auditorid;
    // 参数
    private String parameter;
    // 待办类型
    private String typecode;
    // 是否完成
    private Boolean isfinish;
    // 收件人
    private String addressee;
    // 标题
    private String title;
    // 内容
    private String content;

    /**
     * JPA creates entities through this no-argument constructor when it loads rows; removing it
     * would break loading.
     */
    public Backlog() {
    }

    /**
     * Note the order: auditcycle comes before auditorid (BacklogService.saveLog relies on it).
     */
    public Backlog(Integer shopid, Date proposertime, Integer auditcycle, Integer auditorid, String parameter,
                   String typecode, Boolean isfinish, String addressee, String title, String content) {
        // id is not taken here: it stays null until the row is saved and @GeneratedValue assigns
        // it.
        this.shopid = shopid;
        this.proposertime = proposertime;
        this.auditcycle = auditcycle;
        this.auditorid = auditorid;
        this.parameter = parameter;
        this.typecode = typecode;
        this.isfinish = isfinish;
        this.addressee = addressee;
        this.title = title;
        this.content = content;
    }

    /**
     * The generation strategy defaults to AUTO, so the provider picks the id strategy for the
     * database in use.
     */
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
    public Integer getShopid() {
        return shopid;
    }

    public void setShopid(Integer shopid) {
        this.shopid = shopid;
    }

    @Column(name = "proposer_time")
    public Date getProposertime() {
        return proposertime;
    }

    public void setProposertime(Date proposertime) {
        this.proposertime = proposertime;
    }

    @Column(name = "audit_cycle")
    public Integer getAuditcycle() {
        return auditcycle;
    }

    public void setAuditcycle(Integer auditcycle) {
        this.auditcycle = auditcycle;
    }

    @Column(name = "auditor_id")
    public Integer getAuditorid() {
        return auditorid;
    }

    public void setAuditorid(Integer auditorid) {
        this.auditorid = auditorid;
    }

    /**
     * length = -1 becomes an unbounded varchar under H2MySqlDialect, so long parameter text is not
     * held to JPA's default length of 255.
     */
    @Column(name = "parameter", length = -1)
    public String getParameter() {
        return parameter;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    @Column(name = "type_code")
    public String getTypecode() {
        return typecode;
    }

    public void setTypecode(String typecode) {
        this.typecode = typecode;
    }

    /**
     * getIsfinish may return null, and unboxing that to boolean throws a NullPointerException.
     */
    @Column(name = "is_finish")
    public Boolean getIsfinish() {
        return isfinish;
    }

    public void setIsfinish(Boolean isfinish) {
        this.isfinish = isfinish;
    }

    @Column(name = "addressee")
    public String getAddressee() {
        return addressee;
    }

    public void setAddressee(String addressee) {
        this.addressee = addressee;
    }

    @Column(name = "title")
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Content uses the same unbounded mapping as parameter, here for the message body.
     */
    @Column(name = "content", length = -1)
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
