/*
 * Maps one review vote on a shop's design draft onto nd_examine: the stage (numstate) and its
 * name, the result, the opinion, who voted and when. The result is a code where 0 means rejected
 * and other values mean passed. postUrl, jxsUrl and domain are @Transient; they arrive with the
 * vote request to build mail links and are never stored. @DynamicInsert and @DynamicUpdate limit
 * SQL to non-null and changed columns respectively.
 */
package com.midanor.dop.dealer.geely.model.designCheck;

import java.io.Serializable;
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
 * 设计稿审核记录: one vote of one role on a shop's design draft at one stage (numstate). postUrl,
 * jxsUrl and domain only come with the request, for the mails sent after the vote.
 */
@Entity
@Table(name = "nd_examine")
@DynamicInsert
@DynamicUpdate
public class Examine implements Serializable {

    // 主键
    private Integer id;
    // 门店ID
    private Integer shopid;
    // 审核阶段（设计状态）
    private Integer numstate;
    // 审核环节名称
    private String statename;
    // 审核结果：0 驳回，其他 通过
    private Integer state;
    // 审核意见
    private String opinion;
    // 审核人ID
    private Long auditor;
    // 审核人
    private String auditorname;
    // 审核时间
    private Date checktime;
    // 邮件中的链接（仅请求中）
    private String postUrl;
    // 经销商邮件中的链接（仅请求中）
    private String jxsUrl;
    // 邮件中的域名（仅请求中）
    private String domain;

    /**
     * Generated on first save; one row per vote, so several rows can share shopid and numstate.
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

    /**
     * The column is num_state; JPQL uses numstate.
     */
    @Column(name = "num_state")
    public Integer getNumstate() {
        return numstate;
    }

    public void setNumstate(Integer numstate) {
        this.numstate = numstate;
    }

    @Column(name = "state_name")
    public String getStatename() {
        return statename;
    }

    public void setStatename(String statename) {
        this.statename = statename;
    }

    /**
     * Integer, so null is possible and is not the 0 that marks a rejection; callers must decide
     * how to treat it.
     */
    @Column(name = "state")
    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    @Column(name = "opinion", length = -1)
    public String getOpinion() {
        return opinion;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    /**
     * The voter's id as a Long; auditorname keeps the voter's name alongside it, so the record
     * reads without a user lookup.
     */
    @Column(name = "auditor")
    public Long getAuditor() {
        return auditor;
    }

    public void setAuditor(Long auditor) {
        this.auditor = auditor;
    }

    @Column(name = "auditor_name")
    public String getAuditorname() {
        return auditorname;
    }

    public void setAuditorname(String auditorname) {
        this.auditorname = auditorname;
    }

    /**
     * Set by the caller; no timestamp is filled in automatically by this mapping.
     */
    @Column(name = "check_time")
    public Date getChecktime() {
        return checktime;
    }

    public void setChecktime(Date checktime) {
        this.checktime = checktime;
    }

    @Transient
    public String getPostUrl() {
        return postUrl;
    }

    public void setPostUrl(String postUrl) {
        this.postUrl = postUrl;
    }

    @Transient
    public String getJxsUrl() {
        return jxsUrl;
    }

    public void setJxsUrl(String jxsUrl) {
        this.jxsUrl = jxsUrl;
    }

    @Transient
    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }
}
