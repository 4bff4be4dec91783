/*
 * Maps one row of nd_notcarshareholder and extends SketchForm, which supplies the key, org, dealer
 * code and timestamps. The five own columns are free text: shareholder, company, industry, main
 * business and share ratio. No format, range or uniqueness is enforced. Dynamic insert and update
 * keep null or unchanged columns out of the generated SQL.
 */
package com.midanor.dop.dealer.geely.model.sketch;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * A non-car business held by the dealer's shareholders (其他行业股东投资), several per org.
 */
@Entity
@Table(name = "nd_notcarshareholder")
@DynamicInsert
@DynamicUpdate
public class Notcarshareholder extends SketchForm {

    //股东名称
    private String name;
    //企业名称
    private String companyname;
    //所属行业
    private String industry;
    //主营业务
    private String mainbusiness;
    //持股比例
    private String sharesratio;

    @Column(name = "name")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Column(name = "company_name")
    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    @Column(name = "industry")
    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    @Column(name = "main_business")
    public String getMainbusiness() {
        return mainbusiness;
    }

    public void setMainbusiness(String mainbusiness) {
        this.mainbusiness = mainbusiness;
    }

    /**
     * Text, like the ratio in Carshareholder, so it is stored as sent and is never summed across
     * an org's rows.
     */
    @Column(name = "shares_ratio")
    public String getSharesratio() {
        return sharesratio;
    }

    public void setSharesratio(String sharesratio) {
        this.sharesratio = sharesratio;
    }
}
