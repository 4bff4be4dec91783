/*
 * Maps one row of nd_verify; every persistent column except the key comes from VerifyRecord, which
 * VerifyHistory shares, and this class adds only the id and the two transient values.
 */
package com.midanor.dop.dealer.geely.model;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * 入网流程中一个步骤的资料提交或审核记录。一个门店每一步一条，驳回或终止时非0步骤的记录移入VerifyHistory。
 * postUrl和domain只随请求传入，用于通知邮件中的链接，不入库。
 */
@Entity
@Table(name = "nd_verify")
public class Verify extends VerifyRecord {

    private Integer id;
    //邮件中的链接地址（不入库）
    private String postUrl;
    //邮件中的域名（不入库）
    private String domain;

    @Id
    @GeneratedValue
    @Column(name = "id", unique = true, nullable = false)
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Marking the getter Transient is enough because access is by property; the setter carries no
     * mapping of its own.
     */
    @Transient
    public String getPostUrl() {
        return postUrl;
    }

    public void setPostUrl(String postUrl) {
        this.postUrl = postUrl;
    }

    @Transient
    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }
}
