/*
 * Maps one row of the nd_shop table to a Java object that JPA reads and writes through its
 * getters, because the @Id and @Column annotations sit on the getter methods rather than on the
 * fields. Getters marked @Transient carry related objects and lists that callers fill and read,
 * but these are never stored in this row. Integer id columns such as bssid sit beside the
 * transient objects, and no code here keeps the two in step. @DynamicInsert and @DynamicUpdate
 * make Hibernate write only non-null properties on insert and only changed properties on update.
 */
package com.midanor.dop.dealer.geely.model;

import com.midanor.dop.dealer.geely.model.cason.Bsbusinessarea;
import com.midanor.dop.dealer.geely.model.cason.Bss;
import com.midanor.dop.dealer.geely.model.sketch.Carshareholder;
import com.midanor.dop.dealer.geely.model.sketch.Csmessage;
import com.midanor.dop.dealer.geely.model.sketch.Financestatustable;
import com.midanor.dop.dealer.geely.model.sketch.Maintenance;
import com.midanor.dop.dealer.geely.model.sketch.Mfaform;
import com.midanor.dop.dealer.geely.model.sketch.Notcarshareholder;
import com.midanor.dop.dealer.geely.model.sketch.Nowbankdepositid;
import com.midanor.dop.dealer.geely.model.sketch.Sharesconstitute;
import com.midanor.dop.dealer.geely.model.storeprepare.PrepareBuildPlan;
import com.midanor.dop.dealer.geely.model.storeprepare.PrepareCompany;
import com.midanor.dop.dealer.geely.model.users.Basic;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Optional;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;
import org.springframework.format.annotation.DateTimeFormat;

@Entity
@Table(name = "nd_shop")
@DynamicInsert
@DynamicUpdate
public class Shop implements Serializable {
    private Integer id;

    //企业ID
    private Long orgId;

    //不通过原因
    private String failreason;

    //新流程审核id
    private Long designid;

    //新流程审核是否通过
    private Integer designstate;


    //是否验政完成
    private Boolean isverify;

    private Boolean verifydatasubmitting;

    /**
     * Persisted id column. The Bss object on the next line is transient, and setting either one
     * leaves the other unchanged.
     */
    private Integer bssid;
    private Bss bss;

    /**
     * The field maps to the column fun_din_gsid, not a name built from the field. Native SQL must
     * use the column name, while JPQL uses the property name fundingsid.
     */
    private Integer fundingsid;

    /**
     * Stored as new_cpid. The PrepareCompany below is transient and is neither loaded from nor
     * derived from this id in this class.
     */
    private Integer newcpid;
    private PrepareCompany newcp;

    //是否审核不通过标识
    private Boolean shenheshibaiflag;

    private List<String> shwxpwdfileid;
    private List<String> njdfjjpwdfileid;
    private List<String> cdwbnbfileid;
    private List<String> gjdfileid;
    private List<String> tdzfileid;
    private List<String> ztjnbzpfileid;
    /**
     * status, sgstatus and sgdrawcheckstatus are Integer columns with no range check in this
     * class. Any value, including null, is stored exactly as set.
     */
    private Integer status;
    private Integer sgstatus;
    private Integer sgdrawcheckstatus;

    //股权结构，建店计划，银行资金，工商资料单独一张表
    private Integer newequitystructureid;
    private List<PrepareBuildPlan> storeconstructionplanid;
    private List<Nowbankdepositid> nowbankdepositid;
    private List<Notcarshareholder> notcarshareholderid;
    private List<Financestatustable> financestatustableid;
    private List<Sharesconstitute> sharesconstituteid;
    private List<Carshareholder> carshareholderid;
    private List<Maintenance> maintenanceid;
    private List<Bsbusinessarea> bsbusinessareaid;
    /**
     * Held as the plain value, null when unset. The getter wraps a set value in an Optional.
     */
    private Csmessage csmessageid;

    /**
     * createat has no annotations on the field. Its yyyy/MM/dd formats sit on getCreateat, which
     * is where Jackson and Spring binding pick them up under property access.
     */
    private Date createat;
    /**
     * These two format annotations repeat the ones on getUpdateat, so the field and the getter
     * agree on yyyy/MM/dd. JPA ignores them either way, because they are not persistence
     * annotations.
     */
    @DateTimeFormat(pattern = "yyyy/MM/dd")
    @JsonFormat(pattern = "yyyy/MM/dd")
    private Date updateat;
    /**
     * Unlike createat and updateat, this date carries no format annotation. Its JSON form and its
     * request binding therefore follow whatever defaults the mapper and binder are configured
     * with.
     */
    private Date updatetime;


    //工商信息
    private Apply apply;

    //基本信息
    private Basic basic;

    //mfaform ID
    private Integer mfaformid;

    //拓展信息
    private Mfaform mfaform;


    /**
     * checkstatus is a Boolean column, while the status fields around it are Integers. Code
     * comparing it must treat null as a separate state, not as false.
     */
    private Boolean checkstatus;


    /**
     * agreementstatus, authorizationstatus, offlinestatus and imagestatus are Integer codes. No
     * allowed values are defined or checked in this class.
     */
    private Integer agreementstatus;

    private Integer authorizationstatus;

    private Integer offlinestatus;

    private Integer imagestatus;

    //渠道开通备注
    private String info;

    //经销商代码
    private String agentno;

    //合作伙伴类型
    private Integer partnertype;

    //GUID
    private String guid;

    //开店审核
    private Integer wfxmjl;
    /**
     * These eight fields, together with wfxmjl above them, map to columns with different names:
     * project_manager, sales_manager, distributor, admin_manager, drawing_manager,
     * admin_majordomo, sales_director, sales_drawing_manager and network_manager, in field order.
     * Native SQL sees only those column names.
     */
    private Integer shjl;
    private Integer jxs;
    private Integer wfjl;
    private Integer tzfzr;
    private Integer wfzj;
    private Integer shzj;
    private Integer shtzfzr;
    private Integer zgwfjl;



    //当前所在环节
    private String currentstage;
    //当前所在环环节ID
    private Integer currentstagetypeid;

    //审核完成时间
    private Date checkfinishtime;

    //资金到账时间
    private Date enteraccounttime;

    //下线时间
    private Date offinetime;

    //网络建设奖励
    private Double networkreward;

    //盈余奖励
    private Double rewardofsurplus;

    //奖励扶持
    private Double awardsupport;

    //总经理
    private String generalmanager;

    //总经理审核状态
    private Integer generalmanagerstatus;

    //组织是否完整
    private Integer isorganizationcomplete;

    //申请人ID
    private Long shopapplyuserid;

    //联盟时间
    private Date leaguetime;

    //是否正式
    private Boolean isformal;

    /**
     * Stored in principal_id as a Long, the same type as orgId and shopapplyuserid. The entity's
     * own id is an Integer.
     */
    private Long principalid;

    //是否通过加入流程审核总监
    private Integer joinflowwfchiefstatus;

    //是否通过加入流程审核总监
    private Integer joinflowsaleschiefstatus;

    //是否通过加入流程审核总监
    private Integer joinflowcschiefstatus;


    //是否通过审核总监
    private Integer checkwfchiefstatus;

    //是否通过审核总监
    private Integer checksaleschiefstatus;

    //是否通过审核总监
    private Integer checkcustomerchiefstatus;


    //审核打回人
    private String checkrejectedhuman;


    //新政节点
    //组织人员完整人数
    private Integer totalpositioncount;

    //质保经理时间-事实会议时间
    private Date pshfactmeetingtime;

    //客服经理时间-事实会议时间
    private Date cshfactmeetingtime;

    //点击同意，添加会议日期
    private Date meetingtime;

    //点击同意，添加会议地址
    private String meetinglocation;

    //事业部总监信息补充是否都提交
    private Boolean bigchange;

    //加入通函文件名
    private String joinletterfilename;

    //打款凭证
    private String moneyProof;
    //退回说明
    private String returnNote;

    //关键信息supplement
    private String keyInformation;

    /**
     * From here to jdChildprocessCompleteFlag, each field maps to its own column. Most column
     * names split the field name at word breaks, but rwcurrnetstepflag and
     * jdChildprocessCompleteFlag do not, as noted at their getters.
     */
    private Integer managercustomerstatus;
    private Integer managerwfstatus;
    /**
     * The column carries this exact spelling, rwcurrnetstepflag, so queries must match it letter
     * for letter.
     */
    private Integer rwcurrnetstepflag;
    private String backlogid;
    private Boolean whetherAccept;
    /**
     * The two process instance ids are Strings. Each pairs by prefix with a Boolean flag below it,
     * rwCompleteFlag and jdCompleteFlag, but nothing here links or updates them together.
     */
    private String rwProcessInstanceId;
    private String jdProcessInstanceId;
    private Boolean rwCompleteFlag;
    private Boolean jdCompleteFlag;
    /**
     * processType and childprocessType are Integer codes with no allowed set defined here. Setting
     * one does not change the other.
     */
    private Integer processType;
    private Integer childprocessType;
    private Boolean jdChildprocessCompleteFlag;
    //完善资料
    private String completeDatum;
    //验收文件
    private String acceptanceFile;
    //补充二手车信息
    private Date updateInfo;

    /**
     * orgId is a Long, while the entity id is an Integer, so code that passes one where the other
     * is expected needs an explicit conversion.
     */
    @Column(name = "org_id")
    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    @Column(name = "key_information")
    public String getKeyInformation() {
        return keyInformation;
    }

    public void setKeyInformation(String keyInformation) {
        this.keyInformation = keyInformation;
    }

    @Column(name = "whether_accept")
    public Boolean getWhetherAccept() {
        return whetherAccept;
    }

    public void setWhetherAccept(Boolean whetherAccept) {
        this.whetherAccept = whetherAccept;
    }

    @Column(name = "backlogid")
    public String getBacklogid() {
        return backlogid;
    }

    public void setBacklogid(String backlogid) {
        this.backlogid = backlogid;
    }

    @Column(name = "manager_customer_status")
    public Integer getManagercustomerstatus() {
        return managercustomerstatus;
    }

    public void setManagercustomerstatus(Integer managercustomerstatus) {
        this.managercustomerstatus = managercustomerstatus;
    }

    @Column(name = "manager_wf_status")
    public Integer getManagerwfstatus() {
        return managerwfstatus;
    }

    public void setManagerwfstatus(Integer managerwfstatus) {
        this.managerwfstatus = managerwfstatus;
    }

    @Column(name = "rwcurrnetstepflag")
    public Integer getRwcurrnetstepflag() {
        return rwcurrnetstepflag;
    }

    public void setRwcurrnetstepflag(Integer rwcurrnetstepflag) {
        this.rwcurrnetstepflag = rwcurrnetstepflag;
    }

    @Column(name = "joinletterfilename")
    public String getJoinletterfilename() {
        return joinletterfilename;
    }

    public void setJoinletterfilename(String joinletterfilename) {
        this.joinletterfilename = joinletterfilename;
    }

    @Column(name = "money_proof")
    public String getMoneyProof() {
        return moneyProof;
    }

    public void setMoneyProof(String moneyProof) {
        this.moneyProof = moneyProof;
    }

    @Column(name = "return_note")
    public String getReturnNote() {
        return returnNote;
    }

    public void setReturnNote(String returnNote) {
        this.returnNote = returnNote;
    }

    @Id
    @GeneratedValue
    @Column(name = "id", unique = true, nullable = false)
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    @Column(name = "shop_apply_user_id")
    public Long getShopapplyuserid() {
        return shopapplyuserid;
    }

    public void setShopapplyuserid(Long shopapplyuserid) {
        this.shopapplyuserid = shopapplyuserid;
    }

    /**
     * The getter is named getIsverify, so the JPA and JavaBeans property name is isverify, not
     * verify. JPQL must refer to it as isverify.
     */
    @Column(name = "is_verify")
    public Boolean getIsverify() {
        return isverify;
    }

    public void setIsverify(Boolean isverify) {
        this.isverify = isverify;
    }

    @Column(name = "verify_data_submitting")
    public Boolean getVerifydatasubmitting() {
        return verifydatasubmitting;
    }

    public void setVerifydatasubmitting(Boolean verifydatasubmitting) {
        this.verifydatasubmitting = verifydatasubmitting;
    }

    @Column(name = "bssid")
    public Integer getBssid() {
        return bssid;
    }

    public void setBssid(Integer bssid) {
        this.bssid = bssid;
    }

    /**
     * The column name fun_din_gsid differs from the property name fundingsid. Renaming this getter
     * would change the property name used in JPQL but not the column.
     */
    @Column(name = "fun_din_gsid")
    public Integer getFundingsid() {
        return fundingsid;
    }

    public void setFundingsid(Integer fundingsid) {
        this.fundingsid = fundingsid;
    }

    @Column(name = "new_cpid")
    public Integer getNewcpid() {
        return newcpid;
    }

    public void setNewcpid(Integer newcpid) {
        this.newcpid = newcpid;
    }

    /**
     * The field name and its column audit_failure are unrelated strings. JPQL uses the property
     * name shenheshibaiflag, while native SQL and the database use audit_failure.
     */
    @Column(name = "audit_failure")
    public Boolean getShenheshibaiflag() { return shenheshibaiflag; }

    public void setShenheshibaiflag(Boolean shenheshibaiflag) { this.shenheshibaiflag = shenheshibaiflag; }

    @Transient
    public Apply getApply() {
        return apply;
    }

    public void setApply(Apply apply) {
        this.apply = apply;
    }

    /**
     * Jackson writes this date in the yyyy/MM/dd pattern, and Spring parses request values in that
     * same pattern. A value holding a time of 14:30 therefore comes out in JSON as only its year,
     * month and day.
     */
    @DateTimeFormat(pattern = "yyyy/MM/dd")
    @JsonFormat(pattern = "yyyy/MM/dd")
    @Column(name = "create_at")
    public Date getCreateat() {
        return createat;
    }

    public void setCreateat(Date createat) {
        this.createat = createat;
    }

    @DateTimeFormat(pattern = "yyyy/MM/dd")
    @JsonFormat(pattern = "yyyy/MM/dd")
    @Column(name = "update_at")
    public Date getUpdateat() {
        return updateat;
    }

    public void setUpdateat(Date updateat) {
        this.updateat = updateat;
    }

    /**
     * Stored in update_time. This is separate from update_at above, and setting one does not touch
     * the other.
     */
    @Column(name = "update_time")
    public Date getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(Date updatetime) {
        this.updatetime = updatetime;
    }

    /**
     * Persisted id for the Mfaform held by the transient mfaform property. The two are set
     * independently.
     */
    @Column(name = "mfaform_id")
    public Integer getMfaformid() {
        return mfaformid;
    }

    public void setMfaformid(Integer mfaformid) {
        this.mfaformid = mfaformid;
    }

    @Transient
    public List<String> getTdzfileid() { return tdzfileid; }

    public void setTdzfileid(List<String> tdzfileid) { this.tdzfileid = tdzfileid; }

    @Transient
    public List<String> getNjdfjjpwdfileid() { return njdfjjpwdfileid; }

    public void setNjdfjjpwdfileid(List<String> njdfjjpwdfileid) { this.njdfjjpwdfileid = njdfjjpwdfileid; }

    @Transient
    public List<String> getGjdfileid() { return gjdfileid; }

    public void setGjdfileid(List<String> gjdfileid) { this.gjdfileid = gjdfileid; }

    @Transient
    public List<String> getZtjnbzpfileid() { return ztjnbzpfileid; }

    public void setZtjnbzpfileid(List<String> ztjnbzpfileid) { this.ztjnbzpfileid = ztjnbzpfileid; }

    @Transient
    public List<String> getShwxpwdfileid() { return shwxpwdfileid; }

    public void setShwxpwdfileid(List<String> shwxpwdfileid) { this.shwxpwdfileid = shwxpwdfileid; }

    @Transient
    public List<String> getCdwbnbfileid() { return cdwbnbfileid; }

    public void setCdwbnbfileid(List<String> cdwbnbfileid) {this.cdwbnbfileid = cdwbnbfileid;}

    @Transient
    public Basic getBasic() { return basic; }

    public void setBasic(Basic basic) {this.basic = basic;}

    @Transient
    public Bss getBss() {
        return bss;
    }

    public void setBss(Bss bss) {
        this.bss = bss;
    }

    @Transient
    public PrepareCompany getNewcp() { return newcp; }

    public void setNewcp(PrepareCompany newcp) { this.newcp = newcp; }

    @Transient
    public Mfaform getMfaform() {return mfaform;}

    public void setMfaform(Mfaform mfaform) {this.mfaform = mfaform;}

    @Transient
    public Integer getNewequitystructureid() {
        return newequitystructureid;
    }

    public void setNewequitystructureid(Integer newequitystructureid) { this.newequitystructureid = newequitystructureid; }

    /**
     * Despite the singular id in its name, this holds a list of PrepareBuildPlan objects and is
     * not persisted here.
     */
    @Transient
    public List<PrepareBuildPlan> getStoreconstructionplanid() { return storeconstructionplanid; }

    public void setStoreconstructionplanid(List<PrepareBuildPlan> storeconstructionplanid) { this.storeconstructionplanid = storeconstructionplanid; }

    /**
     * Returns null, not an empty Optional, when unset.
     */
    @Transient
    public Optional<Csmessage> getCsmessageid() { return csmessageid == null ? null : Optional.of(csmessageid); }

    /**
     * A null argument and an empty Optional both clear the field. After
     * setCsmessageid(Optional.empty()), getCsmessageid returns null rather than Optional.empty(),
     * so callers must null-check before calling isPresent.
     */
    public void setCsmessageid(Optional<Csmessage> csmessageid) { this.csmessageid = csmessageid == null ? null : csmessageid.orElse(null); }

    @Transient
    public List<Nowbankdepositid> getNowbankdepositid() { return nowbankdepositid; }

    public void setNowbankdepositid(List<Nowbankdepositid> nowbankdepositid) { this.nowbankdepositid = nowbankdepositid; }

    @Transient
    public List<Notcarshareholder> getNotcarshareholderid() { return notcarshareholderid; }

    public void setNotcarshareholderid(List<Notcarshareholder> notcarshareholderid) { this.notcarshareholderid = notcarshareholderid; }

    @Transient
    public List<Financestatustable> getFinancestatustableid() { return financestatustableid; }

    public void setFinancestatustableid(List<Financestatustable> financestatustableid) { this.financestatustableid = financestatustableid; }

    @Transient
    public List<Sharesconstitute> getSharesconstituteid() { return sharesconstituteid; }

    public void setSharesconstituteid(List<Sharesconstitute> sharesconstituteid) { this.sharesconstituteid = sharesconstituteid; }

    @Transient
    public List<Carshareholder> getCarshareholderid() { return carshareholderid; }

    public void setCarshareholderid(List<Carshareholder> carshareholderid) { this.carshareholderid = carshareholderid; }

    @Transient
    public List<Maintenance> getMaintenanceid() { return maintenanceid; }

    public void setMaintenanceid(List<Maintenance> maintenanceid) { this.maintenanceid = maintenanceid; }

    @Transient
    public List<Bsbusinessarea> getBsbusinessareaid() { return bsbusinessareaid; }

    public void setBsbusinessareaid(List<Bsbusinessarea> bsbusinessareaid) { this.bsbusinessareaid = bsbusinessareaid; }

    /**
     * Stored in fail_reason as free text. No length or content check is done in this class.
     */
    @Column(name = "fail_reason")
    public String getFailreason() {
        return failreason;
    }

    public void setFailreason(String failreason) {
        this.failreason = failreason;
    }

    /**
     * design_id is a Long and design_state is an Integer. The two are set separately, so a state
     * can be stored without an id and an id without a state.
     */
    @Column(name = "design_id")
    public Long getDesignid() {return designid;}

    public void setDesignid(Long designid) {this.designid = designid;}

    @Column(name = "design_state")
    public Integer getDesignstate() {return designstate;}

    public void setDesignstate(Integer designstate) {this.designstate = designstate;}


    @Column(name = "info")
    public String getInfo() { return info; }

    public void setInfo(String info) { this.info = info; }

    /**
     * Stored in agent_no. This class does not enforce uniqueness or format.
     */
    @Column(name = "agent_no")
    public String getAgentno() { return agentno; }

    public void setAgentno(String agentno) { this.agentno = agentno; }

    @Column(name = "check_status")
    public Boolean getCheckstatus() {return checkstatus;}

    public void setCheckstatus(Boolean checkstatus) {this.checkstatus = checkstatus;}

    @Column(name = "status")
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    @Column(name = "sgstatus")
    public Integer getSgstatus() {
        return sgstatus;
    }

    public void setSgstatus(Integer sgstatus) {
        this.sgstatus = sgstatus;
    }

    @Column(name = "partner_type")
    public Integer getPartnertype() {
        return partnertype;
    }

    public void setPartnertype(Integer partnertype) {
        this.partnertype = partnertype;
    }

    @Column(name = "agreement_status")
    public Integer getAgreementstatus() {
        return agreementstatus;
    }

    public void setAgreementstatus(Integer agreementstatus) {
        this.agreementstatus = agreementstatus;
    }

    @Column(name = "authorization_status")
    public Integer getAuthorizationstatus() {
        return authorizationstatus;
    }

    public void setAuthorizationstatus(Integer authorizationstatus) {
        this.authorizationstatus = authorizationstatus;
    }

    @Column(name = "image_status")
    public Integer getImagestatus() {
        return imagestatus;
    }

    public void setImagestatus(Integer imagestatus) {
        this.imagestatus = imagestatus;
    }

    @Column(name = "off_line_status")
    public Integer getOfflinestatus() {
        return offlinestatus;
    }

    public void setOfflinestatus(Integer offlinestatus) {
        this.offlinestatus = offlinestatus;
    }

    @Column(name = "guid")
    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    @Column(name = "project_manager")
    public Integer getWfxmjl() {
        return wfxmjl;
    }

    public void setWfxmjl(Integer wfxmjl) {
        this.wfxmjl = wfxmjl;
    }

    @Column(name = "sales_manager")
    public Integer getShjl() {
        return shjl;
    }

    public void setShjl(Integer shjl) {
        this.shjl = shjl;
    }

    @Column(name = "distributor")
    public Integer getJxs() {
        return jxs;
    }

    public void setJxs(Integer jxs) {
        this.jxs = jxs;
    }

    @Column(name = "admin_manager")
    public Integer getWfjl() {
        return wfjl;
    }

    public void setWfjl(Integer wfjl) {
        this.wfjl = wfjl;
    }

    @Column(name = "drawing_manager")
    public Integer getTzfzr() {
        return tzfzr;
    }

    public void setTzfzr(Integer tzfzr) {
        this.tzfzr = tzfzr;
    }

    @Column(name = "admin_majordomo")
    public Integer getWfzj() {
        return wfzj;
    }

    public void setWfzj(Integer wfzj) {
        this.wfzj = wfzj;
    }

    @Column(name = "sales_director")
    public Integer getShzj() {
        return shzj;
    }

    public void setShzj(Integer shzj) {
        this.shzj = shzj;
    }

    @Column(name = "sales_drawing_manager")
    public Integer getShtzfzr() {
        return shtzfzr;
    }

    public void setShtzfzr(Integer shtzfzr) {
        this.shtzfzr = shtzfzr;
    }

    @Column(name = "network_manager")
    public Integer getZgwfjl() {
        return zgwfjl;
    }

    public void setZgwfjl(Integer zgwfjl) {
        this.zgwfjl = zgwfjl;
    }


    /**
     * currentstage stores text and currentstagetypeid, below, stores a number in separate columns.
     * Nothing here keeps the two consistent.
     */
    @Column(name = "current_stage")
    public String getCurrentstage() {
        return currentstage;
    }

    public void setCurrentstage(String currentstage) {
        this.currentstage = currentstage;
    }

    @Column(name = "current_stage_type_id")
    public Integer getCurrentstagetypeid() {
        return currentstagetypeid;
    }

    public void setCurrentstagetypeid(Integer currentstagetypeid) {
        this.currentstagetypeid = currentstagetypeid;
    }

    @Column(name = "sgdrawcheckstatus")
    public Integer getSgdrawcheckstatus() { return sgdrawcheckstatus; }

    public void setSgdrawcheckstatus(Integer sgdrawcheckstatus) { this.sgdrawcheckstatus = sgdrawcheckstatus; }

    @Column(name = "check_finish_time")
    public Date getCheckfinishtime() {
        return checkfinishtime;
    }

    public void setCheckfinishtime(Date checkfinishtime) {
        this.checkfinishtime = checkfinishtime;
    }

    @Column(name = "enter_account_time")
    public Date getEnteraccounttime() {
        return enteraccounttime;
    }

    public void setEnteraccounttime(Date enteraccounttime) {
        this.enteraccounttime = enteraccounttime;
    }

    /**
     * The column is spelled offine_time, matching the field, so queries must use that exact
     * spelling.
     */
    @Column(name = "offine_time")
    public Date getOffinetime() {
        return offinetime;
    }

    public void setOffinetime(Date offinetime) {
        this.offinetime = offinetime;
    }

    /**
     * The column net_work_reward splits the word differently from the property networkreward.
     * Native SQL needs the column name.
     */
    @Column(name = "net_work_reward")
    public Double getNetworkreward() {
        return networkreward;
    }

    public void setNetworkreward(Double networkreward) {
        this.networkreward = networkreward;
    }

    @Column(name = "reward_of_surplus")
    public Double getRewardofsurplus() {
        return rewardofsurplus;
    }

    public void setRewardofsurplus(Double rewardofsurplus) {
        this.rewardofsurplus = rewardofsurplus;
    }

    @Column(name = "award_support")
    public Double getAwardsupport() {
        return awardsupport;
    }

    public void setAwardsupport(Double awardsupport) {
        this.awardsupport = awardsupport;
    }

    /**
     * generalmanager is a String, and its approval state is kept separately in
     * general_manager_status as an Integer.
     */
    @Column(name = "general_manager")
    public String getGeneralmanager() {
        return generalmanager;
    }

    public void setGeneralmanager(String generalmanager) {
        this.generalmanager = generalmanager;
    }

    @Column(name = "general_manager_status")
    public Integer getGeneralmanagerstatus() { return generalmanagerstatus; }

    public void setGeneralmanagerstatus(Integer generalmanagerstatus) {
        this.generalmanagerstatus = generalmanagerstatus;
    }

    /**
     * Although its name starts with is, this is an Integer column, not a Boolean, so it can hold
     * values other than 0 and 1.
     */
    @Column(name = "is_organization_complete")
    public Integer getIsorganizationcomplete() { return isorganizationcomplete; }

    public void setIsorganizationcomplete(Integer isorganizationcomplete) { this.isorganizationcomplete = isorganizationcomplete; }

    @Column(name = "league_time")
    public Date getLeaguetime() { return leaguetime; }

    public void setLeaguetime(Date leaguetime) { this.leaguetime = leaguetime; }

    /**
     * The Boolean wrapper getter is named getIsformal, so the property name is isformal. JavaBeans
     * would not treat isFormal() on a Boolean wrapper as its getter.
     */
    @Column(name = "is_formal")
    public Boolean getIsformal() { return isformal; }

    public void setIsformal(Boolean isformal) { this.isformal = isformal; }

    @Column(name = "principal_id")
    public Long getPrincipalid() { return principalid; }

    public void setPrincipalid(Long principalid) { this.principalid = principalid; }

    /**
     * The three join-flow status columns are Integers set independently. This class does not
     * combine them into any overall result.
     */
    @Column(name = "join_flow_wf_chief_status")
    public Integer getJoinflowwfchiefstatus() { return joinflowwfchiefstatus; }

    public void setJoinflowwfchiefstatus(Integer joinflowwfchiefstatus) { this.joinflowwfchiefstatus = joinflowwfchiefstatus; }

    @Column(name = "join_flow_sales_chief_status")
    public Integer getJoinflowsaleschiefstatus() { return joinflowsaleschiefstatus; }

    public void setJoinflowsaleschiefstatus(Integer joinflowsaleschiefstatus) { this.joinflowsaleschiefstatus = joinflowsaleschiefstatus; }

    @Column(name = "join_flow_cs_chief_status")
    public Integer getJoinflowcschiefstatus() { return joinflowcschiefstatus; }

    public void setJoinflowcschiefstatus(Integer joinflowcschiefstatus) { this.joinflowcschiefstatus = joinflowcschiefstatus; }



    /**
     * The three check status columns are likewise independent Integers, stored separately from the
     * join-flow ones above.
     */
    @Column(name = "check_wf_chief_status")
    public Integer getCheckwfchiefstatus() { return checkwfchiefstatus; }

    public void setCheckwfchiefstatus(Integer checkwfchiefstatus) { this.checkwfchiefstatus = checkwfchiefstatus; }

    @Column(name = "check_sales_chief_status")
    public Integer getChecksaleschiefstatus() { return checksaleschiefstatus; }

    public void setChecksaleschiefstatus (Integer checksaleschiefstatus) { this.checksaleschiefstatus = checksaleschiefstatus; }

    @Column(name = "check_customer_chief_status")
    public Integer getCheckcustomerchiefstatus() { return checkcustomerchiefstatus; }

    public void setCheckcustomerchiefstatus(Integer checkcustomerchiefstatus) { this.checkcustomerchiefstatus = checkcustomerchiefstatus; }


    /**
     * Stored in check_rejected_human as a String. No link to a user id is kept here.
     */
    @Column(name = "check_rejected_human")
    public String getCheckrejectedhuman() { return checkrejectedhuman; }

    public void setCheckrejectedhuman(String checkrejectedhuman) { this.checkrejectedhuman = checkrejectedhuman; }


    /**
     * Stored as an Integer count with no lower or upper bound checked here, so negative values or
     * null are written as given.
     */
    @Column(name = "total_position_count")
    public Integer getTotalpositioncount() { return totalpositioncount; }

    public void setTotalpositioncount(Integer totalpositioncount) { this.totalpositioncount = totalpositioncount; }

    /**
     * The two fact meeting times and meetingtime below are separate Date columns. None of them
     * carries a format annotation, unlike createat.
     */
    @Column(name = "psh_fact_meeting_time")
    public Date getPshfactmeetingtime() { return pshfactmeetingtime; }

    public void setPshfactmeetingtime(Date pshfactmeetingtime) { this.pshfactmeetingtime = pshfactmeetingtime; }

    @Column(name = "csh_fact_meeting_time")
    public Date getCshfactmeetingtime() { return cshfactmeetingtime; }

    public void setCshfactmeetingtime(Date cshfactmeetingtime) { this.cshfactmeetingtime = cshfactmeetingtime; }

    @Column(name = "meeting_time")
    public Date getMeetingtime() { return meetingtime; }

    public void setMeetingtime(Date meetingtime) { this.meetingtime = meetingtime; }

    @Column(name = "meeting_location")
    public String getMeetinglocation() { return meetinglocation; }

    public void setMeetinglocation(String meetinglocation) { this.meetinglocation = meetinglocation;}

    /**
     * Stored as a plain String id. Nothing in this class starts, reads or validates a process with
     * it.
     */
    @Column(name = "rw_process_instance_id")
    public String getRwProcessInstanceId() {
        return rwProcessInstanceId;
    }

    public void setRwProcessInstanceId(String rwProcessInstanceId) {
        this.rwProcessInstanceId = rwProcessInstanceId;
    }

    @Column(name = "jd_process_instance_id")
    public String getJdProcessInstanceId() {
        return jdProcessInstanceId;
    }

    public void setJdProcessInstanceId(String jdProcessInstanceId) {
        this.jdProcessInstanceId = jdProcessInstanceId;
    }

    @Column(name = "jd_complete_flag")
    public Boolean getJdCompleteFlag() {
        return jdCompleteFlag;
    }

    public void setJdCompleteFlag(Boolean jdCompleteFlag) {
        this.jdCompleteFlag = jdCompleteFlag;
    }

    @Column(name = "rw_complete_flag")
    public Boolean getRwCompleteFlag() {
        return rwCompleteFlag;
    }

    public void setRwCompleteFlag(Boolean rwCompleteFlag) {
        this.rwCompleteFlag = rwCompleteFlag;
    }

    @Column(name = "process_type")
    public Integer getProcessType() {
        return processType;
    }

    public void setProcessType(Integer processType) {
        this.processType = processType;
    }

    @Column(name = "childprocess_type")
    public Integer getChildprocessType() {
        return childprocessType;
    }

    public void setChildprocessType(Integer childprocessType) {
        this.childprocessType = childprocessType;
    }

    /**
     * Although the column name ends in type, the column jd_childcomplete_type holds this Boolean
     * flag. Native SQL must use that name.
     */
    @Column(name = "jd_childcomplete_type")
    public Boolean getJdChildprocessCompleteFlag() {
        return jdChildprocessCompleteFlag;
    }

    public void setJdChildprocessCompleteFlag(Boolean jdChildprocessCompleteFlag) {
        this.jdChildprocessCompleteFlag = jdChildprocessCompleteFlag;
    }

    /**
     * Stored in big_change. As a Boolean it may be null, which is different from false when read
     * back.
     */
    @Column(name = "big_change")
    public Boolean getBigchange() {
        return bigchange;
    }

    public void setBigchange(Boolean bigchange) {
        this.bigchange = bigchange;
    }


    /**
     * completeDatum and acceptanceFile are plain String columns. Any structure inside them is
     * handled outside this class.
     */
    @Column(name = "complete_datum")
    public String getCompleteDatum() {
        return completeDatum;
    }

    public void setCompleteDatum(String completeDatum) {
        this.completeDatum = completeDatum;
    }

    @Column(name = "acceptance_file")
    public String getAcceptanceFile() {
        return acceptanceFile;
    }

    public void setAcceptanceFile(String acceptanceFile) {
        this.acceptanceFile = acceptanceFile;
    }

    /**
     * update_info is a fourth date column, separate from update_at and update_time. It has no
     * format annotation, so it follows the mapper's default date form.
     */
    @Column(name = "update_info")
    public Date getUpdateInfo() { return updateInfo; }

    public void setUpdateInfo(Date updateInfo) { this.updateInfo = updateInfo; }
}
