/*
 * Maps one row of nd_csmessage holding a dealer's credit rating, the bank that gave it and a
 * remark. The row is keyed by a generated Integer id and tied to its organisation only through the
 * plain orgId number. Unlike the classes extending SketchForm, it declares its own key and has no
 * timestamps. Dynamic insert and update keep null or unchanged columns out of the generated SQL.
 */
package com.midanor.dop.dealer.geely.model.sketch;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * Customer-service and credit message of the dealer company (客服信息), one row per org and rating
 * bank (xydjpjbank); saving again with the same org and bank updates that row.
 */
@Entity
@Table(name = "nd_csmessage")
@DynamicInsert
@DynamicUpdate
public class Csmessage implements Serializable {

    private Integer id;
    //企业ID
    private Long orgId;
    //经销商代码
    private String agentNo;
    //信用等级评价银行
    private String xydjpjbank;
    //信用等级评价
    private String xydjpj;
    //备注
    private String remark;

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
     * A Long, while the key is an Integer; the mapping neither links orgId to another table nor
     * makes it unique, alone or together with the bank.
     */
    @Column(name = "org_id")
    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    @Column(name = "agent_no")
    public String getAgentNo() {
        return agentNo;
    }

    public void setAgentNo(String agentNo) {
        this.agentNo = agentNo;
    }

    @Column(name = "xydjpj_bank")
    public String getXydjpjbank() {
        return xydjpjbank;
    }

    public void setXydjpjbank(String xydjpjbank) {
        this.xydjpjbank = xydjpjbank;
    }

    @Column(name = "xydjpj")
    public String getXydjpj() {
        return xydjpj;
    }

    public void setXydjpj(String xydjpj) {
        this.xydjpj = xydjpj;
    }

    @Column(name = "remark")
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
