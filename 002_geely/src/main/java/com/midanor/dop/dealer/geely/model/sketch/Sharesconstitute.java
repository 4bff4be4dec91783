package com.midanor.dop.dealer.geely.model.sketch;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * One shareholder line of the dealer company's share structure (股权结构), several per org (orgId).
 * Saved one at a time or as a whole list that replaces the org's lines.
 */
@Entity
@Table(name = "nd_sharesconstitute")
@DynamicInsert
@DynamicUpdate
public class Sharesconstitute extends SketchForm {

    //股东名称
    private String shareholder;
    //股东性质
    private String nature;
    //出资额
    private String investment;
    //持股比例
    private String sharesratio;
    //备注
    private String remark;

    @Column(name = "shareholder")
    public String getShareholder() {
        return shareholder;
    }

    public void setShareholder(String shareholder) {
        this.shareholder = shareholder;
    }

    @Column(name = "nature")
    public String getNature() {
        return nature;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    @Column(name = "investment")
    public String getInvestment() {
        return investment;
    }

    public void setInvestment(String investment) {
        this.investment = investment;
    }

    @Column(name = "shares_ratio")
    public String getSharesratio() {
        return sharesratio;
    }

    public void setSharesratio(String sharesratio) {
        this.sharesratio = sharesratio;
    }

    @Column(name = "remark")
    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
