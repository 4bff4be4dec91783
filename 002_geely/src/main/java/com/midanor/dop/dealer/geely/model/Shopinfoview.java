/*
 * Maps one row of table nd_shopinfoview onto a JPA entity holding company and contact details,
 * document references, workflow and approval status codes, payment amounts, site measurements,
 * location ids and process instance ids. Because @Id sits on getId, the provider uses property
 * access: it reads each @Column getter when writing the row and calls the matching setter when
 * loading, so the fields carry no mapping themselves. Getters marked @Transient hold values that
 * callers attach after loading, and those values are never stored. Every method is a plain getter
 * or setter, and every value is a boxed type, String, Date or reference that starts null.
 */
package com.midanor.dop.dealer.geely.model;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name = "nd_shopinfoview")
public class Shopinfoview implements Serializable {

    Date orgstarttime;
    Date orgendtime;
    Date checkstarttime;
    Date checkendtime;
    Date deadline;
    Date pshstarttime;
    Date pshendtime;
    Date cshstarttime;
    Date cshendtime;

    Integer querytype;

    /**
     * 总入职人数
     */
    Integer totalpositioncount;

    /**
     * 在职总人数
     */
    Integer onpositioncount;

    /**
     * 总离职人数
     */
    Integer dissmisscount;

    /**
     * 待入职人数
     */
    Integer waitpositioncount;

    /**
     * Under property access this getter, not the field declared below it, defines the
     * complete_datum mapping. Renaming or removing the getter or its setter changes or breaks the
     * mapping even if the field stays, and the field's position relative to its accessors has no
     * effect.
     */
    @Column(name = "complete_datum")
    public String getCompleteDatum() {
        return completeDatum;
    }

    public void setCompleteDatum(String completeDatum) {
        this.completeDatum = completeDatum;
    }

    private String completeDatum;

    /**
     * The entity only stores this text in acceptance_file; it does not read, check or resolve
     * whatever the string refers to.
     */
    @Column(name = "acceptance_file")
    public String getAcceptanceFile() {
        return acceptanceFile;
    }

    public void setAcceptanceFile(String acceptanceFile) {
        this.acceptanceFile = acceptanceFile;
    }

    private String acceptanceFile;

    /**
     * 纳税人识别号
     */
    @Column(name = "tax_payer_num")
    public String getTaxpayerNum() {
        // Held as a String, so the identifier keeps leading zeros and letters exactly as stored in
        // tax_payer_num; the setter applies no format check.
        return taxpayerNum;
    }

    public void setTaxpayerNum(String taxpayerNum) {
        this.taxpayerNum = taxpayerNum;
    }

    private String taxpayerNum;

    /**
     * 保证金缴纳地址
     */
    @Column(name = "bail_address")
    public String getBailAddress() {
        return bailAddress;
    }

    /**
     * Bail address and bail phone are independent String columns; either may be null while the
     * other is set, since nothing here requires them together.
     */
    public void setBailAddress(String bailAddress) {
        this.bailAddress = bailAddress;
    }

    private String bailAddress;

    /**
     * 保证金缴纳电话
     */
    @Column(name = "bail_phone")
    public String getBailPhone() {
        return bailPhone;
    }

    public void setBailPhone(String bailPhone) {
        this.bailPhone = bailPhone;
    }

    private String bailPhone;

    /**
     * 是否允许启动下一阶段
     */
    @Transient
    public Boolean getIsStart() {
        // @Transient, so this flag is never stored and callers supply it. A freshly loaded entity
        // returns null here, which throws NullPointerException if unboxed straight into a boolean.
        return isStart;
    }

    public void setIsStart(Boolean isStart) {
        this.isStart = isStart;
    }

    private Boolean isStart;

    /**
     * Like isStart, auditName and showCheck sit outside the persisted state: saving ignores them
     * and a fresh load leaves them null.
     */
    @Transient
    public String getAuditName() {
        return auditName;
    }

    public void setAuditName(String auditName) {
        this.auditName = auditName;
    }

    private String auditName;

    @Transient
    public Boolean getShowCheck() {
        return showCheck;
    }

    public void setShowCheck(Boolean showCheck) {
        this.showCheck = showCheck;
    }

    private Boolean showCheck;

    /**
     * 经销商客户经理是否审核通过
     */
    @Column(name = "manager_customer_status")
    public Integer getManagercustomerstatus() {
        // Status code read from manager_customer_status; a null column gives null here, so compare
        // with equals or test for null before unboxing. The setter accepts any Integer without
        // checking it against a set of codes.
        return managercustomerstatus;
    }

    public void setManagercustomerstatus(Integer managercustomerstatus) {
        this.managercustomerstatus = managercustomerstatus;
    }

    private Integer managercustomerstatus;

    /**
     * Stored under manager_wf_status, separately from managercustomerstatus, so changing one
     * leaves the other as it was.
     */
    @Column(name = "manager_wf_status")
    public Integer getManagerwfstatus() {
        return managerwfstatus;
    }

    public void setManagerwfstatus(Integer managerwfstatus) {
        this.managerwfstatus = managerwfstatus;
    }

    private Integer managerwfstatus;

    @Transient
    public Integer getQuerytype() {
        return querytype;
    }

    public void setQuerytype(Integer querytype) {
        this.querytype = querytype;
    }

    /**
     * 加盟协议
     */
    @Column(name = "joinletterfilename")
    public String getJoinletterfilename() {
        return joinletterfilename;
    }

    public void setJoinletterfilename(String joinletterfilename) {
        this.joinletterfilename = joinletterfilename;
    }

    private String joinletterfilename;

    /**
     * 资金证明
     */
    @Column(name = "money_proof")
    public String getMoneyProof() {
        // money_proof and return_note are plain String columns like acceptance_file; this class
        // links none of the three to the others.
        return moneyProof;
    }

    public void setMoneyProof(String moneyProof) {
        this.moneyProof = moneyProof;
    }

    private String moneyProof;

    /**
     * 回单
     */
    @Column(name = "return_note")
    public String getReturnNote() {
        return returnNote;
    }

    public void setReturnNote(String returnNote) {
        this.returnNote = returnNote;
    }

    private String returnNote;

    /**
     * 秘钥信息
     */
    @Column(name = "key_information")
    public String getKeyInformation() {
        return keyInformation;
    }

    public void setKeyInformation(String keyInformation) {
        this.keyInformation = keyInformation;
    }

    private String keyInformation;

    /**
     * 流程当前步骤
     * @return
     */
    @Column(name = "rwcurrnetstepflag")
    public Integer getRwcurrnetstepflag() {
        // Integer step kept in rwcurrnetstepflag. The setter places no range on it, so the valid
        // steps are whatever values the workflow code writes, and a null column reads back as
        // null.
        return rwcurrnetstepflag;
    }

    public void setRwcurrnetstepflag(Integer rwcurrnetstepflag) {
        this.rwcurrnetstepflag = rwcurrnetstepflag;
    }

    private Integer rwcurrnetstepflag;

    @Transient
    public Long getOpenid() {
        // openid is @Transient, unlike orgid below, which is stored in org_id. Both are Long, so
        // an unset value is null rather than 0.
        return openid;
    }

    public void setOpenid(Long openid) {
        this.openid = openid;
    }

    private Long openid;
    /**组织id**/
    @Column(name = "org_id")
    public Long getOrgid() {
        return orgid;
    }

    public void setOrgid(Long orgid) {
        this.orgid = orgid;
    }

    private Long orgid;

    /**
     * 总经理名字审核状态
     * @return
     */
    @Column(name = "general_manager_status")
    public Integer getGeneralmanagerstatus() {
        // Integer status in general_manager_status, kept apart from the generalmanager name column
        // below, so updating the name does not reset this status.
        return generalmanagerstatus;
    }

    public void setGeneralmanagerstatus(Integer generalmanagerstatus) {
        this.generalmanagerstatus = generalmanagerstatus;
    }

    private Integer generalmanagerstatus;

    /**
     * 组织结构表填写完成
     * @return
     */
    @Column(name = "is_organization_complete")
    public Integer getIsorganizationcomplete() {
        // Kept as an Integer rather than a Boolean, so callers compare it with the numeric codes
        // the writing code uses; a null column returns null.
        return isorganizationcomplete;
    }

    public void setIsorganizationcomplete(Integer isorganizationcomplete) {
        this.isorganizationcomplete = isorganizationcomplete;
    }

    private Integer isorganizationcomplete;

    /**
     * 总经理名字
     * @return
     */
    @Column(name = "general_manager")
    public String getGeneralmanager() {
        return generalmanager;
    }

    public void setGeneralmanager(String generalmanager) {
        this.generalmanager = generalmanager;
    }

    private String generalmanager;

    /**
     * 车架号
     * @return
     */
    @Column(name = "FRAMEWORKCODE")
    public String getFrameworkcode() {
        // JPQL queries use the property names frameworkcode and licensecode, while native SQL uses
        // the column names FRAMEWORKCODE and LICENSECODE; both are unchecked Strings.
        return frameworkcode;
    }

    public void setFrameworkcode(String frameworkcode) {
        this.frameworkcode = frameworkcode;
    }

    private String frameworkcode;

    @Column(name = "LICENSECODE")
    public String getLicensecode() {
        return licensecode;
    }

    public void setLicensecode(String licensecode) {
        this.licensecode = licensecode;
    }

    private String licensecode;


    /**
     * SHTZFZR through ZGWFJL below are Integer columns, each mapped one to one by a getter named
     * after its column. The class relates none of them to another, and each stays null until
     * loaded or set.
     */
    @Column(name = "SHTZFZR")
    public Integer getShtzfzr() {
        return shtzfzr;
    }

    public void setShtzfzr(Integer shtzfzr) {
        this.shtzfzr = shtzfzr;
    }
    private Integer shtzfzr;

    @Column(name = "WFXMJL")
    public Integer getWfxmjl() {
        return wfxmjl;
    }

    public void setWfxmjl(Integer wfxmjl) {
        this.wfxmjl = wfxmjl;
    }
    private Integer wfxmjl;

    @Column(name = "SHJL")
    public Integer getShjl() {
        return shjl;
    }

    public void setShjl(Integer shjl) {
        this.shjl = shjl;
    }
    private Integer shjl;

    @Column(name = "JXS")
    public Integer getJxs() {
        return jxs;
    }

    public void setJxs(Integer jxs) {
        this.jxs = jxs;
    }
    private Integer jxs;

    @Column(name = "WFJL")
    public Integer getWfjl() {
        return wfjl;
    }

    public void setWfjl(Integer wfjl) {
        this.wfjl = wfjl;
    }
    private Integer wfjl;

    @Column(name = "TZFZR")
    public Integer getTzfzr() {
        return tzfzr;
    }

    public void setTzfzr(Integer tzfzr) {
        this.tzfzr = tzfzr;
    }
    private Integer tzfzr;

    @Column(name = "WFZJ")
    public Integer getWfzj() {
        return wfzj;
    }

    public void setWfzj(Integer wfzj) {
        this.wfzj = wfzj;
    }
    private Integer wfzj;

    @Column(name = "SHZJ")
    public Integer getShzj() {
        return shzj;
    }

    public void setShzj(Integer shzj) {
        this.shzj = shzj;
    }
    private Integer shzj;

    /**
     * SGDRAWCHECKSTATUS is an Integer status separate from checkstatus and sgstatus further down;
     * writing one leaves the others untouched.
     */
    @Column(name = "SGDRAWCHECKSTATUS")
    public Integer getSgdrawcheckstatus() {
        return sgdrawcheckstatus;
    }

    public void setSgdrawcheckstatus(Integer sgdrawcheckstatus) {
        this.sgdrawcheckstatus = sgdrawcheckstatus;
    }
    private Integer sgdrawcheckstatus;

    @Column(name = "ZGWFXMJL")
    public Integer getZgwfxmjl() {
        return zgwfxmjl;
    }

    public void setZgwfxmjl(Integer zgwfxmjl) {
        this.zgwfxmjl = zgwfxmjl;
    }
    private Integer zgwfxmjl;

    @Column(name = "ZGWFJL")
    public Integer getZgwfjl() {
        return zgwfjl;
    }

    public void setZgwfjl(Integer zgwfjl) {
        this.zgwfjl = zgwfjl;
    }
    private Integer zgwfjl;

    /**
     * The current stage is kept in two columns, CURRENTSTAGE as text and CURRENTSTAGETYPEID as an
     * Integer. No code here keeps them in step, so any pairing between them is up to the code that
     * sets them.
     */
    @Column(name = "CURRENTSTAGE")
    public String getCurrentstage() {
        return currentstage;
    }

    public void setCurrentstage(String currentstage) {
        this.currentstage = currentstage;
    }
    private String currentstage;

    @Column(name = "CURRENTSTAGETYPEID")
    public Integer getCurrentstagetypeid() {
        return currentstagetypeid;
    }

    public void setCurrentstagetypeid(Integer currentstagetypeid) {
        this.currentstagetypeid = currentstagetypeid;
    }
    private Integer currentstagetypeid;

    @Id
    @Column(name = "ID", unique = false, nullable = false)
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    private Integer id;

    /**经销商-shopapply APPLY 审批表**/
    @Column(name = "SHOPAPPLYUSERID")
    public Long getShopapplyuserid() {
        // Long user id in SHOPAPPLYUSERID. Like the other ids here it is a bare value, not a
        // mapped relation, so loading the entity fetches no user.
        return shopapplyuserid;
    }

    public void setShopapplyuserid(Long shopapplyuserid) {
        this.shopapplyuserid = shopapplyuserid;
    }

    private Long shopapplyuserid;

    @Column(name = "is_formal")
    public Boolean getIsformal() {
        // Boolean from is_formal has three states, so null (never set) is distinct from false and
        // must be tested before unboxing.
        return isformal;
    }

    public void setIsformal(Boolean isformal) {
        this.isformal = isformal;
    }

    private Boolean isformal;

    /** 模版id ,**/
    @Column(name = "MFAFORMID")
    public Integer getMfaformid() {
        return mfaformid;
    }

    public void setMfaformid(Integer mfaformid) {
        this.mfaformid = mfaformid;
    }

    private Integer mfaformid;

    /**是否已经审批**/
    @Column(name = "ISVERIFY", unique = false, nullable = false)
    public Boolean getIsverify() {
        // The mapping declares ISVERIFY not nullable, yet the Boolean field starts as null, so
        // each new entity needs setIsverify called before it is written.
        return isverify;
    }

    public void setIsverify(Boolean isverify) {
        this.isverify = isverify;
    }

    private Boolean isverify;


    /**赊销数据封装完成**/
    @Column(name = "VERIFYDATASUBMITTING")
    public Boolean getVerifydatasubmitting() {
        // Boolean kept in VERIFYDATASUBMITTING, separate from isverify; one can be true while the
        // other is false or null.
        return verifydatasubmitting;
    }

    public void setVerifydatasubmitting(Boolean verifydatasubmitting) {
        this.verifydatasubmitting = verifydatasubmitting;
    }

    private Boolean verifydatasubmitting;


    /**开票信息id**/
    @Column(name = "BSSID")
    public Integer getBssid() {
        // bssid, fundingsid, newcpid and applyid are Integer ids, while basicid, designid,
        // templateid and the location ids are Long, so keep each type when passing these values
        // into queries. None is mapped as a relation, so the entity loads no related rows.
        return bssid;
    }

    public void setBssid(Integer bssid) {
        this.bssid = bssid;
    }

    private Integer bssid;

    /**基础信息表id (nd_shopbasic.id)**/
    @Column(name = "basicid")
    public Long getBasicid() {
        return basicid;
    }

    public void setBasicid(Long basicid) {
        this.basicid = basicid;
    }
    private Long basicid;

    /**资金申请表id**/
    @Column(name = "FUNDINGSID")
    public Integer getFundingsid() {
        return fundingsid;
    }

    public void setFundingsid(Integer fundingsid) {
        this.fundingsid = fundingsid;
    }

    private Integer fundingsid;

    /**升级id**/
    @Column(name = "NEWCPID")
    public Integer getNewcpid() {
        return newcpid;
    }

    public void setNewcpid(Integer newcpid) {
        this.newcpid = newcpid;
    }

    private Integer newcpid;

    /**拒绝理由**/
    @Column(name = "FAILREASON")
    public String getFailreason() {
        // Free text in FAILREASON; the class neither clears it when status fields change nor
        // requires it for any status.
        return failreason;
    }

    public void setFailreason(String failreason) {
        this.failreason = failreason;
    }

    private String failreason;

    /**评审申请表id**/
    @Column(name = "APPLYID")
    public Integer getApplyid() {
        return applyid;
    }

    public void setApplyid(Integer applyid) {
        this.applyid = applyid;
    }

    private Integer applyid;

    /**
     * UPDATEAT and CREATEAT are plain Date columns with no lifecycle callback or generator in this
     * class, so they change only when code calls their setters. The getters return the stored Date
     * object itself, so mutating it changes the entity.
     */
    @Column(name = "UPDATEAT")
    public Date getUpdateat() {
        return updateat;
    }

    public void setUpdateat(Date updateat) {
        this.updateat = updateat;
    }

    private Date updateat;

    @Column(name = "CREATEAT")
    public Date getCreateat() {
        return createat;
    }

    public void setCreateat(Date createat) {
        this.createat = createat;
    }

    private Date createat;

    /**nd_designstate, ID**/
    @Column(name = "DESIGNSTATE", unique = false, nullable = false)
    public Integer getDesignstate() {
        // The mapping declares DESIGNSTATE not nullable, so a value must be set before the entity
        // is written. The Integer is a bare value, not a mapped relation, so nothing here checks
        // that it matches any row elsewhere.
        return designstate;
    }

    public void setDesignstate(Integer designstate) {
        this.designstate = designstate;
    }

    private Integer designstate;

    /**抹去设计稿通过的id**/
    @Column(name = "DESIGNID")
    public Long getDesignid() {
        return designid;
    }

    public void setDesignid(Long designid) {
        this.designid = designid;
    }

    private Long designid;

    /**经销商名称**/
    @Column(name = "COMPANYNAME")
    public String getCompanyname() {
        // Company name, brand and nature are independent String columns with no length or format
        // rule in this class.
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    private String companyname;


    /**经销品牌**/
    @Column(name = "CARBRAND")
    public String getCarbrand() {
        return carbrand;
    }

    public void setCarbrand(String carbrand) {
        this.carbrand = carbrand;
    }

    private String carbrand;

    /**企业性质**/
    @Column(name = "NATURE")
    public String getNature() {
        return nature;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    private String nature;

    /**成立时间**/
    @Column(name = "ESTABLISHDATE", unique = false, nullable = true, length = 19)
    public Date getEstablishdate() {
        // Date returned by reference: the getter hands out the stored object, so changing the
        // returned Date also changes establishdate on this entity.
        return establishdate;
    }

    public void setEstablishdate(Date establishdate) {
        this.establishdate = establishdate;
    }

    private Date establishdate;

    /**注册资金**/
    @Column(name = "REGISTERCAPITAL")
    public Double getRegistercapital() {
        // Capital is kept as a Double, which is binary floating point, so values such as 0.1 are
        // not exact; round before display or equality tests. It is null when the column is empty.
        return registercapital;
    }

    public void setRegistercapital(Double registercapital) {
        this.registercapital = registercapital;
    }

    private Double registercapital;

    /**经销商代码**/
    @Column(name = "SHOPNUMBER")
    public String getShopnumber() {
        // Stored as text, so leading zeros in the code survive; this mapping declares no unique
        // constraint on it.
        return shopnumber;
    }

    public void setShopnumber(String shopnumber) {
        this.shopnumber = shopnumber;
    }

    private String shopnumber;

    /**销售品牌**/
    @Column(name = "SELLSUFFER")
    public String getSellsuffer() {
        return sellsuffer;
    }

    public void setSellsuffer(String sellsuffer) {
        this.sellsuffer = sellsuffer;
    }

    private String sellsuffer;

    /**售后品牌**/
    @Column(name = "AFTERSALE")
    public String getAftersale() {
        return aftersale;
    }

    public void setAftersale(String aftersale) {
        this.aftersale = aftersale;
    }

    private String aftersale;

    /**法人代表**/
    @Column(name = "LEGALREPRESENTATIVE")
    public String getLegalrepresentative() {
        return legalrepresentative;
    }

    public void setLegalrepresentative(String legalrepresentative) {
        this.legalrepresentative = legalrepresentative;
    }

    private String legalrepresentative;

    /**经销商简称**/
    @Column(name = "ABBREVIATION")
    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    private String abbreviation;

    /**国家名称**/
    @Column(name = "COUNTRY")
    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    private String country;

    /**省市**/
    @Column(name = "PROVINCE")
    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    private String province;

    /**电话**/
    @Column(name = "TELEPHONE")
    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    private String telephone;

    /**手机**/
    @Column(name = "mobilephone")
    public String getMobiletelephone() {
        // Property and column names differ here: getMobiletelephone maps to column mobilephone, so
        // JPQL queries use mobiletelephone while native SQL uses mobilephone.
        return mobiletelephone;
    }

    public void setMobiletelephone(String mobiletelephone) {
        this.mobiletelephone = mobiletelephone;
    }

    private String mobiletelephone;

    /**传真**/
    @Column(name = "FACSIMILE")
    public String getFacsimile() {
        return facsimile;
    }

    public void setFacsimile(String facsimile) {
        this.facsimile = facsimile;
    }

    private String facsimile;

    /**邮政编码**/
    @Column(name = "POSTCODE")
    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    private String postcode;

    /**微信公众号，
     true已开通，
     false未开通**/
    @Column(name = "WXAPTITUDE")
    public String getWxaptitude() {
        // Declared as a String, so the two states described above are stored and compared as text
        // rather than unboxed as a Boolean, and null is a third state.
        return wxaptitude;
    }

    public void setWxaptitude(String wxaptitude) {
        this.wxaptitude = wxaptitude;
    }

    private String wxaptitude;

    /**开户银行**/
    @Column(name = "DEPOSITBANK")
    public String getDepositbank() {
        return depositbank;
    }

    public void setDepositbank(String depositbank) {
        this.depositbank = depositbank;
    }

    private String depositbank;

    /**银行账户**/
    @Column(name = "DEPOSITID")
    public String getDepositid() {
        // Bank account number kept as a String, which keeps every digit of long numbers that a
        // Double could lose.
        return depositid;
    }

    public void setDepositid(String depositid) {
        this.depositid = depositid;
    }

    private String depositid;

    /**关税项目**/
    @Column(name = "TARIFFITEM")
    public String getTariffitem() {
        return tariffitem;
    }

    public void setTariffitem(String tariffitem) {
        this.tariffitem = tariffitem;
    }

    private String tariffitem;

    /**到货联系人**/
    @Column(name = "LINKMAN")
    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    private String linkman;

    /**联系人电话**/
    @Column(name = "LINKPHONE")
    public String getLinkphone() {
        return linkphone;
    }

    public void setLinkphone(String linkphone) {
        this.linkphone = linkphone;
    }

    private String linkphone;

    /**运输区域**/
    @Column(name = "TRANSPORTAREA")
    public String getTransportarea() {
        return transportarea;
    }

    public void setTransportarea(String transportarea) {
        this.transportarea = transportarea;
    }

    private String transportarea;

    /**用户名称**/
    @Column(name = "BILLTO")
    public String getBillto() {
        return billto;
    }

    public void setBillto(String billto) {
        this.billto = billto;
    }

    private String billto;

    /**特许经营权**/
    @Column(name = "CHARTERACCESSOR")
    public String getCharteraccessor() {
        // CHARTERACCESSOR, TAXATIONACCESSOR, ORGACCESSOR, STATUTEACCESSOR and MAINTAINACCESSOR
        // each hold one String per certificate; the class does not require any of them to be set.
        return charteraccessor;
    }

    public void setCharteraccessor(String charteraccessor) {
        this.charteraccessor = charteraccessor;
    }

    private String charteraccessor;

    /**税务登记证**/
    @Column(name = "TAXATIONACCESSOR")
    public String getTaxationaccessor() {
        return taxationaccessor;
    }

    public void setTaxationaccessor(String taxationaccessor) {
        this.taxationaccessor = taxationaccessor;
    }

    private String taxationaccessor;

    /**组织机构代码证**/
    @Column(name = "ORGACCESSOR")
    public String getOrgaccessor() {
        return orgaccessor;
    }

    public void setOrgaccessor(String orgaccessor) {
        this.orgaccessor = orgaccessor;
    }

    private String orgaccessor;

    /**营业执照**/
    @Column(name = "STATUTEACCESSOR")
    public String getStatuteaccessor() {
        return statuteaccessor;
    }

    public void setStatuteaccessor(String statuteaccessor) {
        this.statuteaccessor = statuteaccessor;
    }

    private String statuteaccessor;

    /**养护维修经营执照**/
    @Column(name = "MAINTAINACCESSOR")
    public String getMaintainaccessor() {
        return maintainaccessor;
    }

    public void setMaintainaccessor(String maintainaccessor) {
        this.maintainaccessor = maintainaccessor;
    }

    private String maintainaccessor;

    @Column(name = "MONEY")
    public String getMoney() {
        // Amount kept as a String, unlike buildmoney, which is a Double. Arithmetic needs parsing
        // first, and the caller must handle a blank or non-numeric value.
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    private String money;

    @Transient
    public Apply getApply() {
        return apply;
    }

    public void setApply(Apply apply) {
        this.apply = apply;
    }

    private Apply apply;

    @Column(name = "INFO")
    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    private String info;


    @Transient
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String name;

    @Transient
    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    private String cellphone;

    @Transient
    public String getRoles() {
        return roles;
    }

    public void setRoles(String roles) {
        this.roles = roles;
    }

    private String roles;

    /**
     * This transient createtime is distinct from the persisted createat above. A value set here is
     * lost on save, and createat is not copied into it on load.
     */
    @Transient
    public Date getCreatetime() {
        return createtime;
    }

    public void setCreatetime(Date createtime) {
        this.createtime = createtime;
    }

    private Date createtime;


    /**
     * update_time is a separate column from UPDATEAT, so setting one leaves the other unchanged;
     * code that updates timestamps must choose one or set both.
     */
    @Column(name = "update_time")
    public Date getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(Date updatetime) {
        this.updatetime = updatetime;
    }

    private Date updatetime;

    @Transient
    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    private String contacts;

    @Transient
    public Integer getCasenum() {
        return casenum;
    }

    public void setCasenum(Integer casenum) {
        this.casenum = casenum;
    }

    private Integer casenum;

    @Transient
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    private String email;

    @Transient
    public String getUseraddress() {
        return useraddress;
    }

    public void setUseraddress(String useraddress) {
        this.useraddress = useraddress;
    }

    private String useraddress;

    @Transient
    public String getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(String userinfo) {
        this.userinfo = userinfo;
    }

    private String userinfo;

    /**
     * 第一年是否进入二级网络 5
     */
    @Column(name = "NOTFIRSTSHOPFIVE")
    public Boolean getNotfirstshopfive() {
        // Boolean, so each of these network flags has three states. Null, meaning the column was
        // empty or never set, throws NullPointerException if unboxed into a boolean instead of
        // reading as false.
        return notfirstshopfive;
    }

    public void setNotfirstshopfive(Boolean notfirstshopfive) {
        this.notfirstshopfive = notfirstshopfive;
    }

    private Boolean notfirstshopfive;
    /**
     * 第一年是否进入二级网络 4
     */
    @Column(name = "NOTFIRSTSHOPFOUR")
    public Boolean getNotfirstshopfour() {
        return notfirstshopfour;
    }

    public void setNotfirstshopfour(Boolean notfirstshopfour) {
        this.notfirstshopfour = notfirstshopfour;
    }

    private Boolean notfirstshopfour;
    /**
     * 第一年是否进入二级网络 3
     */
    @Column(name = "NOTFIRSTSHOPTHREE")
    public Boolean getNotfirstshopthree() {
        return notfirstshopthree;
    }

    public void setNotfirstshopthree(Boolean notfirstshopthree) {
        this.notfirstshopthree = notfirstshopthree;
    }

    private Boolean notfirstshopthree;
    /**
     * 第一年是否进入二级网络 2
     */
    @Column(name = "NOTFIRSTSHOPTWO")
    public Boolean getNotfirstshoptwo() {
        return notfirstshoptwo;
    }

    public void setNotfirstshoptwo(Boolean notfirstshoptwo) {
        this.notfirstshoptwo = notfirstshoptwo;
    }

    private Boolean notfirstshoptwo;

    /**
     * 第二年是否晋升为二级网络 3
     */
    @Column(name = "FIRSTSHOPTHREE")
    public Boolean getFirstshopthree() {
        // FIRSTSHOPTHREE and FIRSTSHOPTWO are separate columns from the NOTFIRSTSHOP flags above.
        // The class does not make any flag the negation of another, so a FIRSTSHOP flag and its
        // NOTFIRSTSHOP counterpart can hold the same value.
        return firstshopthree;
    }

    public void setFirstshopthree(Boolean firstshopthree) {
        this.firstshopthree = firstshopthree;
    }

    private Boolean firstshopthree;
    /**
     * 第二年是否晋升为二级网络 2
     */
    @Column(name = "FIRSTSHOPTWO")
    public Boolean getFirstshoptwo() {
        return firstshoptwo;
    }

    public void setFirstshoptwo(Boolean firstshoptwo) {
        this.firstshoptwo = firstshoptwo;
    }

    private Boolean firstshoptwo;

    @Column(name = "TRADEAREA")
    public String getTradearea() {
        // Trade area text kept in TRADEAREA, while the address getter below is transient and
        // stored nowhere.
        return tradearea;
    }

    public void setTradearea(String tradearea) {
        this.tradearea = tradearea;
    }

    private String tradearea;

    @Transient
    public String getAddress() {
        // @Transient, so this address is never saved; persisted addresses live in columns such as
        // registeredaddress, rirmregisteredaddress and shippingaddress.
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    private String address;

    @Column(name = "LOCATIONS")
    public String getLocations() {
        // LOCATIONS is a single String, and any list or coordinate format inside it is decided by
        // the writing code. The separate LNG and LAT columns are not derived from it.
        return locations;
    }

    public void setLocations(String locations) {
        this.locations = locations;
    }

    private String locations;

    /**
     * 企业名称
     */
    @Column(name = "BUSINESSNAME")
    public String getBusinessname() {
        return businessname;
    }

    public void setBusinessname(String businessname) {
        this.businessname = businessname;
    }

    private String businessname;

    /**
     * 成立日期
     */
    @Column(name = "FORMATIONTIME", unique = false, nullable = true, length = 19)
    public Date getFormationtime() {
        // FORMATIONTIME and ESTABLISHDATE are separate Date columns that the class does not keep
        // in sync; the getter returns the stored Date object itself.
        return formationtime;
    }

    public void setFormationtime(Date formationtime) {
        this.formationtime = formationtime;
    }

    private Date formationtime;

    /**
     * 规模归属
     */
    @Column(name = "SCALERANKED")
    public String getScaleranked() {
        return scaleranked;
    }

    public void setScaleranked(String scaleranked) {
        this.scaleranked = scaleranked;
    }

    private String scaleranked;

    /**
     * 经销品牌数量
     */
    @Column(name = "BRANDNUM")
    public String getBrandnum() {
        // Count stored as a String, so parse it before comparing numerically, since text
        // comparison orders "10" before "9".
        return brandnum;
    }

    public void setBrandnum(String brandnum) {
        this.brandnum = brandnum;
    }

    private String brandnum;

    /**
     * 其他品牌信息
     */
    @Column(name = "BRANDDETAIL")
    public String getBranddetail() {
        return branddetail;
    }

    public void setBranddetail(String branddetail) {
        this.branddetail = branddetail;
    }

    private String branddetail;

    /**
     * 土地来源
     */
    @Column(name = "LANDSOURCES")
    public String getLandsources() {
        return landsources;
    }

    public void setLandsources(String landsources) {
        this.landsources = landsources;
    }

    private String landsources;

    /**
     * 土地证状态
     */
    @Column(name = "LANDSTATUS")
    public String getLandstatus() {
        return landstatus;
    }

    public void setLandstatus(String landstatus) {
        this.landstatus = landstatus;
    }

    private String landstatus;

    /**
     * 租赁开始时间
     */
    @Column(name = "LEASESTART", unique = false, nullable = true, length = 19)
    public Date getLeasestart() {
        // No check ties leaseend to leasestart: an end earlier than the start is stored as given,
        // and either may be null.
        return leasestart;
    }

    public void setLeasestart(Date leasestart) {
        this.leasestart = leasestart;
    }

    private Date leasestart;

    /**
     * 租赁结束时间
     */
    @Column(name = "LEASEEND", unique = false, nullable = true, length = 19)
    public Date getLeaseend() {
        return leaseend;
    }

    public void setLeaseend(Date leaseend) {
        this.leaseend = leaseend;
    }

    private Date leaseend;


    /**
     * 第一年是否进入二级网络 新品包含特许 true 不进入
     */
    @Column(name = "FIRSTSHOPONE")
    public Boolean getFirstshopone() {
        // FIRSTSHOPONE, FIRSTSHOPFOUR and NOTFIRSTSHOPONE are further Boolean columns of the same
        // kind as the flags above. They too have null as a third state, and no link between them
        // is enforced.
        return firstshopone;
    }

    public void setFirstshopone(Boolean firstshopone) {
        this.firstshopone = firstshopone;
    }

    private Boolean firstshopone;
    /**
     * 第一年是否进入二级网络 新品包含特许 true 不进入
     */
    @Column(name = "FIRSTSHOPFOUR")
    public Boolean getFirstshopfour() {
        return firstshopfour;
    }

    public void setFirstshopfour(Boolean firstshopfour) {
        this.firstshopfour = firstshopfour;
    }

    private Boolean firstshopfour;
    /**
     * 第二年是否晋升为二级网络 新品包含特许 false不进入
     */
    @Column(name = "NOTFIRSTSHOPONE")
    public Boolean getNotfirstshopone() {
        return notfirstshopone;
    }

    public void setNotfirstshopone(Boolean notfirstshopone) {
        this.notfirstshopone = notfirstshopone;
    }

    private Boolean notfirstshopone;

    @Column(name = "JSMODE")
    public String getJsmode() {
        // JSMODE and SQGRADE are String columns; neither is checked against a fixed set of values
        // here.
        return jsmode;
    }

    public void setJsmode(String jsmode) {
        this.jsmode = jsmode;
    }

    private String jsmode;

    @Column(name = "SQGRADE")
    public String getSqgrade() {
        return sqgrade;
    }

    public void setSqgrade(String sqgrade) {
        this.sqgrade = sqgrade;
    }

    private String sqgrade;

    @Column(name = "CONSTRUCTIONSTART", unique = false, nullable = true, length = 19)
    public Date getConstructionstart() {
        // CONSTRUCTIONSTART and CONSTRUCTIONEND are independent dates: no setter checks their
        // order, and a null on either side is accepted.
        return constructionstart;
    }

    public void setConstructionstart(Date constructionstart) {
        this.constructionstart = constructionstart;
    }

    private Date constructionstart;

    @Column(name = "CONSTRUCTIONEND", unique = false, nullable = true, length = 19)
    public Date getConstructionend() {
        return constructionend;
    }

    public void setConstructionend(Date constructionend) {
        this.constructionend = constructionend;
    }

    private Date constructionend;

    @Column(name = "SOILAREA")
    public String getSoilarea() {
        // The site measurements SOILAREA through AFTERSALEBUILDAREA are all Strings, and the class
        // never derives an area from width and depth. Code that does must parse first: for
        // example, "30" and "40" become 30 and 40 before multiplying to 1200, and the caller
        // handles blanks or units in the text.
        return soilarea;
    }

    public void setSoilarea(String soilarea) {
        this.soilarea = soilarea;
    }

    private String soilarea;

    @Column(name = "SOILWIDTH")
    public String getSoilwidth() {
        return soilwidth;
    }

    public void setSoilwidth(String soilwidth) {
        this.soilwidth = soilwidth;
    }

    private String soilwidth;

    @Column(name = "SOILDEPTH")
    public String getSoildepth() {
        return soildepth;
    }

    public void setSoildepth(String soildepth) {
        this.soildepth = soildepth;
    }

    private String soildepth;

    @Column(name = "BUILDAREA")
    public String getBuildarea() {
        return buildarea;
    }

    public void setBuildarea(String buildarea) {
        this.buildarea = buildarea;
    }

    private String buildarea;

    @Column(name = "BUILDWIDTH")
    public String getBuildwidth() {
        return buildwidth;
    }

    public void setBuildwidth(String buildwidth) {
        this.buildwidth = buildwidth;
    }

    private String buildwidth;

    @Column(name = "BUILDDEPTH")
    public String getBuilddepth() {
        return builddepth;
    }

    public void setBuilddepth(String builddepth) {
        this.builddepth = builddepth;
    }

    private String builddepth;

    @Column(name = "OVERALLHEIGHT")
    public String getOverallheight() {
        return overallheight;
    }

    public void setOverallheight(String overallheight) {
        this.overallheight = overallheight;
    }

    private String overallheight;

    @Column(name = "SHOWCASEHEIGHT")
    public String getShowcaseheight() {
        return showcaseheight;
    }

    public void setShowcaseheight(String showcaseheight) {
        this.showcaseheight = showcaseheight;
    }

    private String showcaseheight;

    @Column(name = "AFTERSALEBUILDAREA")
    public String getAftersalebuildarea() {
        return aftersalebuildarea;
    }

    public void setAftersalebuildarea(String aftersalebuildarea) {
        this.aftersalebuildarea = aftersalebuildarea;
    }

    private String aftersalebuildarea;

    @Column(name = "SHOPTYPE")
    public Integer getShoptype() {
        // Shop classification is split across SHOPTYPE as an Integer and shop_level and SHOPGENRE
        // as Strings, and the three are set independently.
        return shoptype;
    }

    public void setShoptype(Integer shoptype) {
        this.shoptype = shoptype;
    }

    private Integer shoptype;


    @Column(name = "shop_level")
    public String getShopLevel() {
        return shopLevel;
    }

    public void setShopLevel(String shopLevel) {
        this.shopLevel = shopLevel;
    }

    private String shopLevel;


    @Column(name = "SHOPGENRE")
    public String getShopgenre() {
        return shopgenre;
    }

    public void setShopgenre(String shopgenre) {
        this.shopgenre = shopgenre;
    }

    private String shopgenre;

    @Column(name = "SALESTARGET")
    public String getSalestarget() {
        // The sales target and both forecasts are Strings, so totals or comparisons with actual
        // sales need parsing; the class stores them as text only.
        return salestarget;
    }

    public void setSalestarget(String salestarget) {
        this.salestarget = salestarget;
    }

    private String salestarget;

    @Column(name = "FORECASTONE")
    public String getForecastone() {
        return forecastone;
    }

    public void setForecastone(String forecastone) {
        this.forecastone = forecastone;
    }

    private String forecastone;

    @Column(name = "FORECASTTWO")
    public String getForecasttwo() {
        return forecasttwo;
    }

    public void setForecasttwo(String forecasttwo) {
        this.forecasttwo = forecasttwo;
    }

    private String forecasttwo;

    @Column(name = "MARKETINGANALYSIS")
    public String getMarketinganalysis() {
        return marketinganalysis;
    }

    public void setMarketinganalysis(String marketinganalysis) {
        this.marketinganalysis = marketinganalysis;
    }

    private String marketinganalysis;

    /**
     * 法人变更状态
     */
    @Column(name = "LPSTATUS")
    public String getLpstatus() {
        // Kept as a String, unlike the Integer status columns elsewhere, so compare its values as
        // text with equals.
        return lpstatus;
    }

    public void setLpstatus(String lpstatus) {
        this.lpstatus = lpstatus;
    }

    private String lpstatus;

    /**
     * 所属公司
     */
    @Column(name = "PCCOMPANY")
    public String getPccompany() {
        return pccompany;
    }

    public void setPccompany(String pccompany) {
        this.pccompany = pccompany;
    }

    private String pccompany;

    /**
     * 注册地址
     */
    @Column(name = "REGISTEREDADDRESS")
    public String getRegisteredaddress() {
        return registeredaddress;
    }

    public void setRegisteredaddress(String registeredaddress) {
        this.registeredaddress = registeredaddress;
    }

    private String registeredaddress;

    /**
     * 企业所有权
     */
    @Column(name = "CORPORATEPROPERTY")
    public String getCorporateproperty() {
        return corporateproperty;
    }

    public void setCorporateproperty(String corporateproperty) {
        this.corporateproperty = corporateproperty;
    }

    private String corporateproperty;

    /**
     * 维修资质
     */
    @Column(name = "MAINTENANCEQUALIFICATION")
    public String getMaintenancequalification() {
        return maintenancequalification;
    }

    public void setMaintenancequalification(String maintenancequalification) {
        this.maintenancequalification = maintenancequalification;
    }

    private String maintenancequalification;

    /**
     * 注册时间
     */
    @Column(name = "REGISTRATIONTIME")
    public String getRegistrationtime() {
        // Unlike establishdate and formationtime, this registration time is a String, so its
        // format is whatever was written and no Date parsing happens here.
        return registrationtime;
    }

    public void setRegistrationtime(String registrationtime) {
        this.registrationtime = registrationtime;
    }

    private String registrationtime;

    /**
     * 实际注册地址
     */
    @Column(name = "RIRMREGISTEREDADDRESS")
    public String getRirmregisteredaddress() {
        return rirmregisteredaddress;
    }

    public void setRirmregisteredaddress(String rirmregisteredaddress) {
        this.rirmregisteredaddress = rirmregisteredaddress;
    }

    private String rirmregisteredaddress;

    /**
     * 网络代码
     */
    @Column(name = "AGENTNO")
    public String getAgentno() {
        return agentno;
    }

    public void setAgentno(String agentno) {
        this.agentno = agentno;
    }

    private String agentno;

    /**
     * 是否审核
     */
    @Column(name = "CHECKSTATUS")
    public Integer getCheckstatus() {
        // CHECKSTATUS, STATUS and SGSTATUS are three separate Integer columns. Setting one changes
        // neither of the others, and each returns null when its column is empty.
        return checkstatus;
    }

    public void setCheckstatus(Integer checkstatus) {
        this.checkstatus = checkstatus;
    }

    private Integer checkstatus;


    /**
     * 上一次流状态id
     */
    @Column(name = "STATUS")
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    private Integer status;

    /**
     * 岗位审核状态
     */
    @Column(name = "SGSTATUS")
    public Integer getSgstatus() {
        return sgstatus;
    }

    public void setSgstatus(Integer sgstatus) {
        this.sgstatus = sgstatus;
    }

    private Integer sgstatus;
    /**
     * 经销商类型
     */
    @Column(name = "PARTNERTYPE")
    public Integer getPartnertype() {
        // Integer type code with no constants defined for it in this class, so callers compare raw
        // numbers.
        return partnertype;
    }

    public void setPartnertype(Integer partnertype) {
        this.partnertype = partnertype;
    }

    private Integer partnertype;


    /**
     * 展厅名称
     */
    @Column(name = "DISPLAYNAME")
    public String getDisplayname() {
        return displayname;
    }

    public void setDisplayname(String displayname) {
        this.displayname = displayname;
    }

    private String displayname;

    @Column(name = "WIDTH")
    public String getWidth() {
        // WIDTH and HEIGHT are Strings, separate from the SOIL and BUILD measurement columns
        // above.
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    private String width;

    @Column(name = "HEIGHT")
    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    private String height;

    /**
     * 最小展示规模
     */
    @Column(name = "MINSIZE")
    public String getMinsize() {
        // MINSIZE, MINPARK and MINSTATION are text, so comparing a site against these minimums
        // needs both sides parsed to numbers first.
        return minsize;
    }

    public void setMinsize(String minsize) {
        this.minsize = minsize;
    }

    private String minsize;

    /**
     * 最小停车位
     */
    @Column(name = "MINPARK")
    public String getMinpark() {
        return minpark;
    }

    public void setMinpark(String minpark) {
        this.minpark = minpark;
    }

    private String minpark;


    /**
     * 最小加油站
     */
    @Column(name = "MINSTATION")
    public String getMinstation() {
        return minstation;
    }

    public void setMinstation(String minstation) {
        this.minstation = minstation;
    }

    private String minstation;

    /**
     * 自购建设保证金
     */
    @Column(name = "BUILDMONEY")
    public Double getBuildmoney() {
        // The deposit amounts BUILDMONEY, OPERATEMONEY123 and OPERATEMONEY45 are Doubles. Summing
        // them in floating point can leave small rounding errors, so round before showing or
        // comparing totals.
        return buildmoney;
    }

    public void setBuildmoney(Double buildmoney) {
        this.buildmoney = buildmoney;
    }

    private Double buildmoney;

    /**
     * 前三月维修保证金
     */
    @Column(name = "OPERATEMONEY123")
    public Double getOperatemoney123() {
        return operatemoney123;
    }

    public void setOperatemoney123(Double operatemoney123) {
        this.operatemoney123 = operatemoney123;
    }

    private Double operatemoney123;

    /**
     * 第四第五个月销售保证金
     */
    @Column(name = "OPERATEMONEY45")
    public Double getOperatemoney45() {
        return operatemoney45;
    }

    public void setOperatemoney45(Double operatemoney45) {
        this.operatemoney45 = operatemoney45;
    }

    private Double operatemoney45;


    /**
     * 首月整车款
     */
    @Column(name = "GETCARMONEY1")
    public Double getGetcarmoney1() {
        // The getter is named getGetcarmoney1 because the property itself is getcarmoney1. JPA
        // takes the property name from the text after the get prefix, so GETCARMONEY1 to
        // GETCARMONEY5 map to getcarmoney1 to getcarmoney5.
        return getcarmoney1;
    }

    public void setGetcarmoney1(Double getcarmoney1) {
        this.getcarmoney1 = getcarmoney1;
    }

    private Double getcarmoney1;

    /**
     * 第一个月整车款
     */
    @Column(name = "GETCARMONEY2")
    public Double getGetcarmoney2() {
        return getcarmoney2;
    }

    public void setGetcarmoney2(Double getcarmoney2) {
        this.getcarmoney2 = getcarmoney2;
    }

    private Double getcarmoney2;

    /**
     * 第二个月整车款
     */
    @Column(name = "GETCARMONEY3")
    public Double getGetcarmoney3() {
        return getcarmoney3;
    }

    public void setGetcarmoney3(Double getcarmoney3) {
        this.getcarmoney3 = getcarmoney3;
    }

    private Double getcarmoney3;

    /**
     * 第三个月整车款
     */
    @Column(name = "GETCARMONEY4")
    public Double getGetcarmoney4() {
        return getcarmoney4;
    }

    public void setGetcarmoney4(Double getcarmoney4) {
        this.getcarmoney4 = getcarmoney4;
    }

    private Double getcarmoney4;

    /**
     * 第四个月整车款
     */
    @Column(name = "GETCARMONEY5")
    public Double getGetcarmoney5() {
        return getcarmoney5;
    }

    public void setGetcarmoney5(Double getcarmoney5) {
        this.getcarmoney5 = getcarmoney5;
    }

    private Double getcarmoney5;

    /**
     * 1补充协议
     */
    @Column(name = "AGREEMENTSTATUS")
    public Integer getAgreementstatus() {
        // AGREEMENTSTATUS and AUTHORIZATIONSTATUS are Integer codes, and the class does not
        // restrict which numbers they take.
        return agreementstatus;
    }

    public void setAgreementstatus(Integer agreementstatus) {
        this.agreementstatus = agreementstatus;
    }

    private Integer agreementstatus;

    /**
     * 1厂商授权书
     */
    @Column(name = "AUTHORIZATIONSTATUS")
    public Integer getAuthorizationstatus() {
        return authorizationstatus;
    }

    public void setAuthorizationstatus(Integer authorizationstatus) {
        this.authorizationstatus = authorizationstatus;
    }

    private Integer authorizationstatus;

    @Basic
    @Transient
    public Integer getDesignerid() {
        return designerid;
    }

    public void setDesignerid(Integer designerid) {
        this.designerid = designerid;
    }

    private Integer designerid;

    @Transient
    public String getDesignername() {
        return designername;
    }

    public void setDesignername(String designername) {
        this.designername = designername;
    }

    private String designername;

    @Transient
    public String getDesigneremail() {
        return designeremail;
    }

    public void setDesigneremail(String designeremail) {
        this.designeremail = designeremail;
    }

    private String designeremail;

    @Transient
    public String getDesignaddress() {
        return designaddress;
    }

    public void setDesignaddress(String designaddress) {
        this.designaddress = designaddress;
    }

    private String designaddress;

    @Transient
    public String getDesigncellphone() {
        return designcellphone;
    }

    public void setDesigncellphone(String designcellphone) {
        this.designcellphone = designcellphone;
    }

    private String designcellphone;

    @Transient
    public String getDesignercontacts() {
        return designercontacts;
    }

    public void setDesignercontacts(String designercontacts) {
        this.designercontacts = designercontacts;
    }

    private String designercontacts;
    @Transient
    public Integer getDesignercasenum() {
        return designercasenum;
    }

    public void setDesignercasenum(Integer designercasenum) {
        this.designercasenum = designercasenum;
    }

    private Integer designercasenum;

    /**
     * 效果图状态
     * 0:未提交
     * 1:待审核
     * 2:驳回
     * 3:通过
     *
     * @return
     */
    @Column(name = "IMAGESTATUS")
    public Integer getImagestatus() {
        // The setter accepts any Integer without checking, including null and numbers outside the
        // four codes listed; a null column reads back as null, not 0.
        return imagestatus;
    }

    public void setImagestatus(Integer imagestatus) {
        this.imagestatus = imagestatus;
    }

    private Integer imagestatus;

    /**
     * 开发脱机状态,
     * 0:未提交
     * 1:待审核
     * 2:驳回
     * 3:通过
     *
     * @return
     */
    @Column(name = "OFFLINESTATUS")
    public Integer getOfflinestatus() {
        // Uses the same four codes as imagestatus but is stored in its own column, so the two move
        // independently, and no check limits it to those codes.
        return offlinestatus;
    }

    public void setOfflinestatus(Integer offlinestatus) {
        this.offlinestatus = offlinestatus;
    }

    private Integer offlinestatus;

    @Column(name = "GUID")
    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    private String guid;

    @Transient
    public Date getDeadline() {
        return deadline;
    }

    public void setDeadline(Date deadline) {
        this.deadline = deadline;
    }



    //经度
    @Column(name = "LNG")
    public Double getLng() { return lng;  }
    /**
     * The longitude and latitude setters store any Double, null included, without range checks,
     * and these columns are not derived from LOCATIONS.
     */
    public void setLng(Double  lng) {   this.lng = lng; }
    private Double lng;

    //纬度
    @Column(name = "LAT")
    public Double getLat() { return lat;  }
    public void setLat(Double  lat) {   this.lat = lat; }
    private Double lat;

    // 升级完成时间
    @Column(name = "CHECKFINISHTIME")
    public Date getCheckfinishtime() { return checkfinishtime; }
    /**
     * CHECKFINISHTIME is a persisted Date set only through this setter; nothing in the class
     * stamps it when other status fields change.
     */
    public void setCheckfinishtime(Date checkfinishtime) { this.checkfinishtime = checkfinishtime; }
    private Date checkfinishtime;

    // 进入老分销系统中时间
    @Column(name = "ENTERACCOUNTTIME")
    public Date getEnteraccounttime() {
        return enteraccounttime;
    }
    public void setEnteraccounttime(Date enteraccounttime) {
        this.enteraccounttime = enteraccounttime;
    }
    private Date enteraccounttime;

    /**
     * 下线时间
     *
     * @return
     */
    @Column(name = "OFFINETIME")
    public Date getOffinetime() {
        // The column name OFFINETIME is used exactly as written, so native SQL must use that
        // spelling, while JPQL uses the property offinetime.
        return offinetime;
    }

    public void setOffinetime(Date offinetime) {
        this.offinetime = offinetime;
    }

    private Date offinetime;

    /**
     * 收货地址
     *
     * @return
     */
    @Column(name = "SHIPPINGADDRESS")
    public String getShippingaddress() {
        return shippingaddress;
    }

    public void setShippingaddress(String shippingaddress) {
        this.shippingaddress = shippingaddress;
    }

    private String shippingaddress;

    /**
     * 网络发展见面会奖励
     *
     * @return
     */
    @Column(name = "NETWORKREWARD")
    public Double getNetworkreward() {
        // NETWORKREWARD, REWARDOFSURPLUS and AWARDSUPPORT are Double amounts kept independently;
        // this class derives no total from them.
        return networkreward;
    }

    public void setNetworkreward(Double networkreward) {
        this.networkreward = networkreward;
    }

    private Double networkreward;

    /**
     * 超出部分奖励
     *
     * @return
     */
    @Column(name = "REWARDOFSURPLUS")
    public Double getRewardofsurplus() {
        return rewardofsurplus;
    }

    public void setRewardofsurplus(Double rewardofsurplus) {
        this.rewardofsurplus = rewardofsurplus;
    }

    private Double rewardofsurplus;

    /**
     * 政策激励奖励
     *
     * @return
     */
    @Column(name = "AWARDSUPPORT")
    public Double getAwardsupport() {
        return awardsupport;
    }

    public void setAwardsupport(Double awardsupport) {
        this.awardsupport = awardsupport;
    }

    private Double awardsupport;

    /**
     * 城市类型
     *
     * @return
     */
    @Column(name = "CITYTYPE")
    public String getCitytype() {
        return citytype;
    }

    public void setCitytype(String citytype) {
        this.citytype = citytype;
    }

    private String citytype;

    /**
     * 城市编号
     *
     * @return
     */
    @Column(name = "AREACODE")
    public String getAreacode() {
        // Area code kept as a String, which preserves leading zeros.
        return areacode;
    }

    public void setAreacode(String areacode) {
        this.areacode = areacode;
    }

    private String areacode;

    /**
     * 行政大区
     *
     * @return
     */
    @Column(name = "REGION")
    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    private String region;


    /**
     * 虚拟账户名称
     *
     * @return
     */
    @Column(name = "ACCOUNTNAME")
    public String getAccountname() {
        // The account name and the two hotline numbers are plain Strings with no format checks.
        return accountname;
    }

    public void setAccountname(String accountname) {
        this.accountname = accountname;
    }

    private String accountname;

    /**
     * 销售热线
     *
     * @return
     */
    @Column(name = "SALESHOTLINE")
    public String getSaleshotline() {
        return saleshotline;
    }

    public void setSaleshotline(String saleshotline) {
        this.saleshotline = saleshotline;
    }

    private String saleshotline;

    /**
     * 服务热线
     *
     * @return
     */
    @Column(name = "SERVICEHOTLINE")
    public String getServicehotline() {
        return servicehotline;
    }

    public void setServicehotline(String servicehotline) {
        this.servicehotline = servicehotline;
    }

    private String servicehotline;

    /**
     * Transient and separate from the persisted buildmoney: values set here are not saved, and
     * buildmoney is not copied into it on load.
     */
    @Transient
    public Double getPaybuildmoney() {
        return paybuildmoney;
    }

    public void setPaybuildmoney(Double paybuildmoney) {
        this.paybuildmoney = paybuildmoney;
    }

    private Double paybuildmoney;

    @Transient
    public String getMaintenanceofficer() {
        return maintenanceofficer;
    }

    public void setMaintenanceofficer(String maintenanceofficer) {
        this.maintenanceofficer = maintenanceofficer;
    }

    private String maintenanceofficer;

    @Transient
    public String getBuildshop() {
        return buildshop;
    }

    public void setBuildshop(String buildshop) {
        this.buildshop = buildshop;
    }

    private String buildshop;

    @Transient
    public String getDeveloper() {
        return developer;
    }

    public void setDeveloper(String developer) {
        this.developer = developer;
    }

    private String developer;

    @Transient
    public Double getOpreatemoney() {
        // Transient Double named opreatemoney, distinct from the persisted OPERATEMONEY123 and
        // OPERATEMONEY45 columns and not computed from them.
        return opreatemoney;
    }

    public void setOpreatemoney(Double opreatemoney) {
        this.opreatemoney = opreatemoney;
    }

    private Double opreatemoney;

    /**
     * 加盟时间
     *
     * @return
     */
    @Column(name = "league_time")
    public Date getLeaguetime() {
        // Date column league_time; the getter returns the stored object itself.
        return leaguetime;
    }

    public void setLeaguetime(Date leaguetime) {
        this.leaguetime = leaguetime;
    }

    private Date leaguetime;

    /**
     * 加盟的模版id
     * @return
     */
    @Column(name = "template_id")
    public Long getTemplateid() {
        // Long template id in template_id, separate from the Integer MFAFORMID column; the two are
        // not linked here.
        return templateid;
    }

    public void setTemplateid(Long templateid) {
        this.templateid = templateid;
    }

    private Long templateid;

    /**
     * These transient getters expose the Date fields declared at the top. Each returns the same
     * Date object it holds, so mutating the returned Date also changes this entity's value.
     */
    @Transient
    public Date getOrgstarttime() {
        return orgstarttime;
    }

    public void setOrgstarttime(Date orgstarttime) {
        this.orgstarttime = orgstarttime;
    }

    @Transient
    public Date getOrgendtime() {
        return orgendtime;
    }

    public void setOrgendtime(Date orgendtime) {
        this.orgendtime = orgendtime;
    }

    @Transient
    public Date getCheckstarttime() {
        return checkstarttime;
    }

    public void setCheckstarttime(Date checkstarttime) {
        this.checkstarttime = checkstarttime;
    }

    @Transient
    public Date getCheckendtime() {
        return checkendtime;
    }

    public void setCheckendtime(Date checkendtime) {
        this.checkendtime = checkendtime;
    }

    @Transient
    public Date getPshstarttime() {
        return pshstarttime;
    }

    public void setPshstarttime(Date pshstarttime) {
        this.pshstarttime = pshstarttime;
    }

    @Transient
    public Date getPshendtime() {
        return pshendtime;
    }

    public void setPshendtime(Date pshendtime) {
        this.pshendtime = pshendtime;
    }

    @Transient
    public Date getCshstarttime() {
        return cshstarttime;
    }

    public void setCshstarttime(Date cshstarttime) {
        this.cshstarttime = cshstarttime;
    }

    @Transient
    public Date getCshendtime() {
        return cshendtime;
    }

    public void setCshendtime(Date cshendtime) {
        this.cshendtime = cshendtime;
    }

    /**
     * 省id
     *
     * @return
     */
    @Column(name = "PROVINCEID")
    public Long getProvinceid() {
        // Province, city, district and region each have a Long id column alongside text columns
        // such as PROVINCE and REGION, and the class does not keep an id and its text consistent.
        return provinceid;
    }

    public void setProvinceid(Long provinceid) {
        this.provinceid = provinceid;
    }

    private Long provinceid;

    /**
     * 市id
     *
     * @return
     */
    @Column(name = "CITYID")
    public Long getCityid() {
        return cityid;
    }

    public void setCityid(Long cityid) {
        this.cityid = cityid;
    }

    private Long cityid;

    @Column(name = "DISTRICTID")
    public Long getDistrictid() {
        return districtid;
    }

    public void setDistrictid(Long districtid) {
        this.districtid = districtid;
    }

    private Long districtid;

    @Column(name = "REGIONID")
    public Long getRegionid() {
        return regionid;
    }

    public void setRegionid(Long regionid) {
        this.regionid = regionid;
    }

    private Long regionid;

    /**
     * 开始时间
     * 升级所有开始时间
     *
     * @return
     */
    @Column(name = "starttime")
    public Date getStarttime() {
        // starttime and endtime are plain Date columns, distinct from the transient start and end
        // fields at the top, and no order check ties them.
        return starttime;
    }

    public void setStarttime(Date starttime) {
        this.starttime = starttime;
    }

    private Date starttime;

    /**
     * 结束时间
     * 升级所有结束时间
     *
     * @return
     */
    @Column(name = "endtime")
    public Date getEndtime() {
        return endtime;
    }

    public void setEndtime(Date endtime) {
        this.endtime = endtime;
    }

    private Date endtime;

    /**
     * 负责人id
     *
     * @return
     */
    @Column(name = "principal_id")
    public Long getPrincipalid() {
        // Long id in principal_id, not a mapped relation, so no related row is loaded with the
        // entity.
        return principalid;
    }

    public void setPrincipalid(Long principalid) {
        this.principalid = principalid;
    }

    private Long principalid;

    /**
     * 加盟流程 网发主管审核状态
     *
     * @return
     */
    @Column(name = "join_flow_wf_chief_status")
    public Integer getJoinflowwfchiefstatus() {
        // The three join_flow chief status columns are separate Integers: setting one does not
        // change the others, and null means the column is empty.
        return joinflowwfchiefstatus;
    }

    public void setJoinflowwfchiefstatus(Integer joinflowwfchiefstatus) {
        this.joinflowwfchiefstatus = joinflowwfchiefstatus;
    }

    private Integer joinflowwfchiefstatus;

    /**
     * 加盟流程 销售主管审核状态
     *
     * @return
     */
    @Column(name = "join_flow_sales_chief_status")
    public Integer getJoinflowsaleschiefstatus() {
        return joinflowsaleschiefstatus;
    }

    public void setJoinflowsaleschiefstatus(Integer joinflowsaleschiefstatus) {
        this.joinflowsaleschiefstatus = joinflowsaleschiefstatus;
    }

    private Integer joinflowsaleschiefstatus;

    /**
     * 加盟流程 客服主管审核状态
     *
     * @return
     */
    @Column(name = "join_flow_cs_chief_status")
    public Integer getJoinflowcschiefstatus() {
        return joinflowcschiefstatus;
    }

    public void setJoinflowcschiefstatus(Integer joinflowcschiefstatus) {
        this.joinflowcschiefstatus = joinflowcschiefstatus;
    }

    private Integer joinflowcschiefstatus;

    @Transient
    public String getNeedRoles() {
        // needRoles and nodeName are @Transient Strings, and any format inside needRoles is
        // decided by whoever sets it.
        return needRoles;
    }

    public void setNeedRoles(String needRoles) {
        this.needRoles = needRoles;
    }
    private String needRoles;

    @Transient
    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }
    private String nodeName;


    @Column(name = "check_wf_chief_status")
    public Integer getCheckwfchiefstatus() {
        // The three check chief status columns parallel the join_flow ones above but are stored
        // separately, so writing either set leaves the other untouched.
        return checkwfchiefstatus;
    }

    public void setCheckwfchiefstatus(Integer checkwfchiefstatus) {
        this.checkwfchiefstatus = checkwfchiefstatus;
    }

    private Integer checkwfchiefstatus;

    /**
     * 销售审核主管
     */
    @Column(name = "check_sales_chief_status")
    public Integer getChecksaleschiefstatus() {
        return checksaleschiefstatus;
    }

    public void setChecksaleschiefstatus(Integer checksaleschiefstatus) {
        this.checksaleschiefstatus = checksaleschiefstatus;
    }

    private Integer checksaleschiefstatus;

    /**
     * 审核状态
     *
     * @return
     */
    @Column(name = "check_customer_chief_status")
    public Integer getCheckcustomerchiefstatus() {
        return checkcustomerchiefstatus;
    }

    public void setCheckcustomerchiefstatus(Integer checkcustomerchiefstatus) {
        this.checkcustomerchiefstatus = checkcustomerchiefstatus;
    }

    private Integer checkcustomerchiefstatus;


    @Column(name = "on_position_count")
    public Integer getOnpositioncount() {
        // These four count getters read fields declared at the top, but unlike the Date fields
        // there they are mapped to columns. totalpositioncount is stored in its own column and not
        // computed from the other three.
        return onpositioncount;
    }

    public void setOnpositioncount(Integer onpositioncount) {
        this.onpositioncount = onpositioncount;
    }

    @Column(name = "dissmiss_count")
    public Integer getDissmisscount() {
        return dissmisscount;
    }

    public void setDissmisscount(Integer dissmisscount) {
        this.dissmisscount = dissmisscount;
    }

    @Column(name = "wait_position_count")
    public Integer getWaitpositioncount() {
        return waitpositioncount;
    }

    public void setWaitpositioncount(Integer waitpositioncount) {
        this.waitpositioncount = waitpositioncount;
    }

    @Column(name = "total_position_count")
    public Integer getTotalpositioncount() {
        return totalpositioncount;
    }

    public void setTotalpositioncount(Integer totalpositioncount) {
        this.totalpositioncount = totalpositioncount;
    }
    /**
     * psh_fact_meeting_time and csh_fact_meeting_time are persisted Dates, separate from the
     * transient pshstarttime and cshstarttime values at the top.
     */
    @Column(name = "psh_fact_meeting_time")
    public Date getPshfactmeetingtime() { return pshfactmeetingtime; }
    public void setPshfactmeetingtime(Date pshfactmeetingtime) { this.pshfactmeetingtime = pshfactmeetingtime; }
    private Date pshfactmeetingtime;
    @Column(name = "csh_fact_meeting_time")
    public Date getCshfactmeetingtime() { return cshfactmeetingtime; }
    public void setCshfactmeetingtime(Date cshfactmeetingtime) { this.cshfactmeetingtime = cshfactmeetingtime; }
    private Date cshfactmeetingtime;


    /**
     * Two String process instance ids, rw and jd, each have their own Boolean completion flag
     * below. The class does not tie a flag to its id, so a flag can be set while the id is null.
     */
    @Column(name = "rw_process_instance_id")
	public String getRwProcessInstanceId() {
		return rwProcessInstanceId;
	}
	public void setRwProcessInstanceId(String rwProcessInstanceId) {
		this.rwProcessInstanceId = rwProcessInstanceId;
	}
	private String rwProcessInstanceId;
	@Column(name = "jd_process_instance_id")
	public String getJdProcessInstanceId() {
		return jdProcessInstanceId;
	}
	public void setJdProcessInstanceId(String jdProcessInstanceId) {
		this.jdProcessInstanceId = jdProcessInstanceId;
	}
	
	private String jdProcessInstanceId;
	
	@Column(name = "jd_complete_flag")
	public Boolean getJdCompleteFlag() {
		return jdCompleteFlag;
	}
	public void setJdCompleteFlag(Boolean jdCompleteFlag) {
		this.jdCompleteFlag = jdCompleteFlag;
	}
	private Boolean jdCompleteFlag;
	@Column(name = "rw_complete_flag")
	public Boolean getRwCompleteFlag() {
		return rwCompleteFlag;
	}
	public void setRwCompleteFlag(Boolean rwCompleteFlag) {
		this.rwCompleteFlag = rwCompleteFlag;
	}
	private Boolean rwCompleteFlag;


	@Column(name = "process_type")
	public Integer getProcessType() {
		// processType and childprocessType are Integer codes with no constants defined here, and
		// setting one does not change the other.
		return processType;
	}

	public void setProcessType(Integer processType) {
		this.processType = processType;
	}

	private Integer processType;

	@Column(name = "childprocess_type")
	public Integer getChildprocessType() {
		return childprocessType;
	}

	public void setChildprocessType(Integer childprocessType) {
		this.childprocessType = childprocessType;
	}

	private Integer childprocessType;

	/**
	 * The column is jd_childcomplete_type while the property is the Boolean
	 * jdChildprocessCompleteFlag, so JPQL uses the property name and native SQL uses the column
	 * name.
	 */
	@Column(name = "jd_childcomplete_type")
	public Boolean getJdChildprocessCompleteFlag() {
		return jdChildprocessCompleteFlag;
	}
	public void setJdChildprocessCompleteFlag(Boolean jdChildprocessCompleteFlag) {
		this.jdChildprocessCompleteFlag = jdChildprocessCompleteFlag;
	}

	private Boolean jdChildprocessCompleteFlag;

	@Column(name = "big_change")
	public Boolean getBigchange() {
		// Boolean from big_change, with null, false and true as three distinct states; nothing in
		// the class derives it from other fields.
		return bigchange;
	}

	public void setBigchange(Boolean bigchange) {
		this.bigchange = bigchange;
	}

	private Boolean bigchange;

}
