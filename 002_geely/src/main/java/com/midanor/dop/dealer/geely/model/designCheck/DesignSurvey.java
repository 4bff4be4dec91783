/*
 * Maps a shop's design survey onto nd_design_survey: the design company and project principal ids,
 * the survey file and times, the agreement, and the first and final drafts with their notes.
 * @DynamicInsert makes Hibernate leave null properties out of the INSERT, so database defaults
 * apply to them. @DynamicUpdate makes each UPDATE list only the columns that changed. The five
 * design-company contact properties are @Transient: the services set them after loading, and
 * saving never writes them.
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
 * 设计勘察表: one survey per shop, holding the design company, the project principal, the survey
 * confirmation (file, times, agreement) and the first and final drafts. The design company's
 * contact fields are not stored; the services fill them when the survey is read.
 */
@Entity
@Table(name = "nd_design_survey")
@DynamicInsert
@DynamicUpdate
public class DesignSurvey implements Serializable {

    // 主键
    private Integer id;
    // 门店ID
    private Integer shopid;
    // 三方设计管理公司ID
    private Long designid;
    // 建设项目负责人ID
    private Long principalid;
    // 勘察文件
    private String file;
    // 勘察开始时间
    private Date starttime;
    // 勘察结束时间
    private Date finishtime;
    // 设计协议
    private String agreement;
    // 初稿
    private String firstdraft;
    // 初稿说明
    private String firstopinion;
    // 终稿
    private String finaldraft;
    // 终稿说明
    private String finalopinion;
    // 设计公司名称（查询时填入）
    private String designname;
    // 设计公司联系人（查询时填入）
    private String contacts;
    // 设计公司电话（查询时填入）
    private String phone;
    // 设计公司案例数（查询时填入）
    private Integer examplenum;
    // 设计公司邮箱（查询时填入）
    private String email;

    /**
     * Generated on first save; the row is the shop's survey, looked up by shopid rather than by
     * this key.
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
     * Long, unlike the Integer shop id; these ids are kept as plain columns with no association
     * loading.
     */
    @Column(name = "design_id")
    public Long getDesignid() {
        return designid;
    }

    public void setDesignid(Long designid) {
        this.designid = designid;
    }

    @Column(name = "principal_id")
    public Long getPrincipalid() {
        return principalid;
    }

    public void setPrincipalid(Long principalid) {
        this.principalid = principalid;
    }

    /**
     * length = -1 replaces the default length of 255 and only matters for schema generation; the
     * same holds for the other long text columns.
     */
    @Column(name = "file", length = -1)
    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    /**
     * Start and finish are separate nullable columns; this class does not check that finish comes
     * after start.
     */
    @Column(name = "start_time")
    public Date getStarttime() {
        return starttime;
    }

    public void setStarttime(Date starttime) {
        this.starttime = starttime;
    }

    @Column(name = "finish_time")
    public Date getFinishtime() {
        return finishtime;
    }

    public void setFinishtime(Date finishtime) {
        this.finishtime = finishtime;
    }

    @Column(name = "agreement", length = -1)
    public String getAgreement() {
        return agreement;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }

    /**
     * The first and final drafts each pair a file value with an opinion column, so updating a
     * draft usually means setting both.
     */
    @Column(name = "first_draft", length = -1)
    public String getFirstdraft() {
        return firstdraft;
    }

    public void setFirstdraft(String firstdraft) {
        this.firstdraft = firstdraft;
    }

    @Column(name = "first_opinion", length = -1)
    public String getFirstopinion() {
        return firstopinion;
    }

    public void setFirstopinion(String firstopinion) {
        this.firstopinion = firstopinion;
    }

    @Column(name = "final_draft", length = -1)
    public String getFinaldraft() {
        return finaldraft;
    }

    public void setFinaldraft(String finaldraft) {
        this.finaldraft = finaldraft;
    }

    @Column(name = "final_opinion", length = -1)
    public String getFinalopinion() {
        return finalopinion;
    }

    public void setFinalopinion(String finalopinion) {
        this.finalopinion = finalopinion;
    }

    @Transient
    public String getDesignname() {
        return designname;
    }

    public void setDesignname(String designname) {
        this.designname = designname;
    }

    @Transient
    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    @Transient
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Integer, so a company whose case count is not filled in reads as null, not zero.
     */
    @Transient
    public Integer getExamplenum() {
        return examplenum;
    }

    public void setExamplenum(Integer examplenum) {
        this.examplenum = examplenum;
    }

    @Transient
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
