/*
 * Declares the columns shared by nd_verify and nd_verify_history as a mapped superclass. It is not
 * an entity itself, so each subclass table gets all of these columns and this class has no table
 * of its own. Mapping is on the getters, so both subclasses and any property-by-name copy see the
 * same property names. Renaming a property here changes the mapping for both tables and changes
 * what such copies match.
 */
package com.midanor.dop.dealer.geely.model;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;

/**
 * 入网审核记录（Verify）与其历史（VerifyHistory）共有的内容。
 */
@MappedSuperclass
public abstract class VerifyRecord implements Serializable {

    //门店id
    private Integer shopid;
    //审核步骤，0为经销商提交资料
    private Integer step;
    //审核结果，见AuditStatus
    private Integer flag;
    //流程进度说明
    private String info;
    //审核意见
    private String opinion;
    //资料提交说明
    private String verifyDataSubmitting;
    //提交或审核时间
    private Date time;
    //审核人id
    private Long userId;
    //审核人姓名
    private String name;
    //是否验证完成
    private Boolean isVerify;
    //售前会议实际时间（审核会议步骤）
    private Date pshfactmeetingtime;
    //售后会议实际时间（审核会议步骤）
    private Date cshfactmeetingtime;

    /**
     * Many rows share a shop id: one per step in nd_verify, and any number in the history.
     */
    @Column(name = "shop_id")
    public Integer getShopid() {
        return shopid;
    }

    public void setShopid(Integer shopid) {
        this.shopid = shopid;
    }

    @Column(name = "step")
    public Integer getStep() {
        return step;
    }

    public void setStep(Integer step) {
        this.step = step;
    }

    /**
     * An Integer, not an enum: the stored number is the AuditStatus code, so renumbering there
     * changes the meaning of existing rows.
     */
    @Column(name = "flag")
    public Integer getFlag() {
        return flag;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    @Column(name = "info", length = -1)
    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    @Column(name = "opinion", length = -1)
    public String getOpinion() {
        return opinion;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    @Column(name = "verify_data_submitting")
    public String getVerifyDataSubmitting() {
        return verifyDataSubmitting;
    }

    public void setVerifyDataSubmitting(String verifyDataSubmitting) {
        this.verifyDataSubmitting = verifyDataSubmitting;
    }

    @Column(name = "time")
    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    @Column(name = "user_id")
    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    @Column(name = "name")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * A Boolean wrapper, so true, false and not set (null) are all possible.
     */
    @Column(name = "is_verify")
    public Boolean getIsVerify() {
        return isVerify;
    }

    public void setIsVerify(Boolean isVerify) {
        this.isVerify = isVerify;
    }

    /**
     * Both meeting times belong to the meeting review step, and rows of other steps may leave them
     * null.
     */
    @Column(name = "pshfactmeetingtime")
    public Date getPshfactmeetingtime() {
        return pshfactmeetingtime;
    }

    public void setPshfactmeetingtime(Date pshfactmeetingtime) {
        this.pshfactmeetingtime = pshfactmeetingtime;
    }

    @Column(name = "cshfactmeetingtime")
    public Date getCshfactmeetingtime() {
        return cshfactmeetingtime;
    }

    public void setCshfactmeetingtime(Date cshfactmeetingtime) {
        this.cshfactmeetingtime = cshfactmeetingtime;
    }
}
