/*
 * Maps one row of table nd_imageview onto a Hibernate/JPA entity whose whole state is a flat set
 * of nullable properties: Integer and Long keys and codes, Boolean flags, text, Timestamp and Date
 * values and BigDecimal amounts. Because @Id sits on a getter, the provider uses property access,
 * so each getter/setter pair below is a persistent property read and written through those
 * methods. getDeadline is the one pair kept out of the table, by its @Transient mark.
 * DynamicInsert and DynamicUpdate make Hibernate build INSERT statements from non-null properties
 * and UPDATE statements from changed ones. hashCode folds every mapped property into one int, so
 * the value moves whenever any of them is set.
 */
package com.midanor.dop.dealer.geely.model.cason;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * DynamicInsert leaves null properties out of the INSERT column list, so for a new instance whose
 * shopId was never set the statement names no SHOP_ID column and any database default for it
 * applies instead of an explicit NULL. DynamicUpdate compares against the state loaded at read
 * time and writes only columns that differ, so calling a setter with the value already held
 * produces no SQL for that column. Changing a loaded non-null value to null does appear in the
 * UPDATE and writes NULL.
 */
@Entity
@Table(name = "nd_imageview")
@DynamicUpdate
@DynamicInsert
public class ImageManagementView {
  /**
   * Primary key of the row. On a new instance it stays null until the provider generates it at
   * persist or flush time, and while it is null hashCode takes 0 for it. Once a key is assigned,
   * the hash of the instance changes.
   */
  private Integer imageId;
  /**
   * Wrapper types are used for every numeric and Boolean property rather than primitives. A NULL
   * in any of these nullable columns then loads as null instead of failing when the provider tries
   * to unbox it into a primitive. In return, callers must null-check before arithmetic or
   * unboxing.
   */
  private Integer adminId;
  private Integer shopId;
  private Integer status;
  /**
   * period and date hold free text of up to 255 characters in generated DDL, not date values. Any
   * sorting or comparison on them is therefore textual, so for example "9" sorts after "10".
   */
  private String period;
  private String date;
  /**
   * createAt and updateAt are set only through their setters or when a row is loaded; nothing in
   * this class stamps them on insert or update. The getters return the Date object held here, so
   * changing that object in place also changes this entity's state without a setter call.
   */
  private Date createAt;
  private Date updateAt;
  private Integer shopapplyuserid;
  /**
   * Boolean flags are three-state: true, false or null for a NULL column. Code that writes if
   * (entity.getWaittocheack()) throws NullPointerException when the column is NULL, so test with
   * Boolean.TRUE.equals(...) or an explicit null check.
   */
  private Boolean waittocheack;
  private Integer v;
  private Integer bssdatum;
  /**
   * The many id-suffixed Integer properties in this block are plain numbers with no association
   * mapping. Loading a row therefore runs no joins, and reading one of them yields only the stored
   * number. Fetching whatever it refers to has to be done separately by the caller, and nothing
   * here checks that the number matches any existing row.
   */
  private Integer organizationchartid;
  private Integer keyjobid;
  private Integer storeconstructionplanid;
  private Integer maintenanceid;
  private Integer notcarshareholderid;
  private Integer carshareholderid;
  private Integer usersid;
  private Integer sharesconstituteid;
  private Integer nowbankdepositid;
  private Integer newequitystructureid;
  /**
   * notverify and isverify, further down, are stored in separate columns, and nothing in this
   * class keeps one the negation of the other. Both can be true, both false, or either null at the
   * same time, so code reading one must not infer the other.
   */
  private Boolean notverify;
  private Integer financestatustableid;
  private Integer mfaformid;
  private Integer metaid;
  private Boolean isverify;
  private Boolean verifydatasubmitting;
  private Integer csmessageid;
  private Integer basicid;
  private Integer bssid;
  private Integer fundingsid;
  private Integer newcpid;
  private Boolean shenheshibaiflag;
  private Integer jzcfhxfileid;
  /**
   * failreason is plain text with a 255 length for generated DDL. The entity itself never
   * truncates or checks it, so a longer string is passed to the database and the column's real
   * limit decides what happens.
   */
  private String failreason;
  private Integer applyid;
  private Integer designstate;
  private Integer designid;
  private String companyname;
  private String carbrand;
  private String nature;
  /**
   * Timestamp properties keep the full time of day down to nanoseconds as returned by JDBC. Two
   * values on the same calendar day are unequal when their times differ, and a Timestamp never
   * equals a plain java.util.Date through equals, even for the same instant.
   */
  private Timestamp establishdate;
  private String registercapital;
  private String shopnumber;
  private String sellsuffer;
  private String aftersale;
  private String legalrepresentative;
  private String abbreviation;
  private String country;
  private String province;
  private String telephone;
  private String mobilephone;
  private String facsimile;
  private String postcode;
  private String wxaptitude;
  private String depositbank;
  private String depositid;
  private String tariffitem;
  private String linkman;
  private String linkphone;
  private String transportarea;
  private String billto;
  private String charteraccessor;
  private String taxationaccessor;
  private String orgaccessor;
  private String statuteaccessor;
  private String maintainaccessor;
  private String frameworkcode;
  private String licensecode;
  private String accountname;
  private String saleshotline;
  private String servicehotline;
  private String shippingaddress;
  /**
   * money is text, unlike the BigDecimal amounts further down. Arithmetic on it needs explicit
   * parsing by the caller, and whatever formatting the stored string carries, such as separators
   * or units, is kept exactly as written.
   */
  private String money;
  private String info;
  /**
   * name, roles, contacts and email declare length 100 and cellphone declares 15. Those sizes only
   * shape DDL generated from this mapping; the entity stores any length it is given.
   */
  private String name;
  private String cellphone;
  private String roles;
  private String contacts;
  /**
   * casenum is a nullable count with no lower bound checked here, so zero, negative and null
   * values are all accepted and stored unchanged.
   */
  private Integer casenum;
  private String email;
  private String useraddress;
  private String userinfo;
  /**
   * The notfirstshop flags one to five and the firstshop flags one to four are nine separate
   * nullable columns, split across two places in the field list. Nothing ties them together, so
   * any combination of true, false and null can be stored, and callers that treat them as a group
   * must read each one.
   */
  private Boolean notfirstshopfive;
  private Boolean notfirstshopfour;
  private Boolean notfirstshopthree;
  private Boolean notfirstshoptwo;
  private Boolean firstshopthree;
  private Boolean firstshoptwo;
  private String tradearea;
  private String address;
  private String locations;
  private String businessname;
  private Timestamp formationtime;
  private String scaleranked;
  private String brandnum;
  private String branddetail;
  private String landsources;
  private String landstatus;
  /**
   * No check orders leasestart before leaseend. The same holds for constructionstart and
   * constructionend, and for starttime and endtime, so an end earlier than its start is stored as
   * given.
   */
  private Timestamp leasestart;
  private Timestamp leaseend;
  private Boolean firstshopone;
  private Boolean firstshopfour;
  private Boolean notfirstshopone;
  private String jsmode;
  private String sqgrade;
  private Timestamp constructionstart;
  private Timestamp constructionend;
  /**
   * Land and building dimensions, heights and areas are held as text. Numeric comparisons or sums
   * need parsing by the caller, and "12.5" and "12.50" are different strings that compare unequal
   * and hash differently even though they name the same quantity.
   */
  private String soilarea;
  private String soilwidth;
  private String soildepth;
  private String buildarea;
  private String buildwidth;
  private String builddepth;
  private String overallheight;
  private String showcaseheight;
  private String aftersalebuildarea;
  /**
   * salestarget and the two forecast properties are text rather than numbers, so the same parsing
   * rule as the dimensions applies before any calculation.
   */
  private String salestarget;
  private String forecastone;
  private String forecasttwo;
  private String marketinganalysis;
  private String lpstatus;
  private String pccompany;
  private String registeredaddress;
  private String corporateproperty;
  private String maintenancequalification;
  private Timestamp registrationtime;
  private String rirmregisteredaddress;
  private String agentno;
  /**
   * The status properties here and further down, such as checkstatus, sgstatus, imagestatus and
   * joinnetstatus, are plain Integers. This class gives them no range, enum or meaning and accepts
   * any value, including null.
   */
  private Integer checkstatus;
  private Integer agreementstatus;
  private Integer authorizationstatus;
  private Integer sgstatus;
  private Integer partnertype;
  private String displayname;
  private String width;
  private String height;
  private String minsize;
  private String minpark;
  private String minstation;
  /**
   * Amounts use BigDecimal, whose equals and hashCode take scale into account. 1.0 and 1.00
   * therefore make different hash contributions and are unequal under equals, although compareTo
   * reports them as the same value. Compare amounts with compareTo.
   */
  private BigDecimal buildmoney;
  private BigDecimal operatemoney123;
  private BigDecimal operatemoney45;
  private BigDecimal getcarmoney1;
  private BigDecimal getcarmoney2;
  private BigDecimal getcarmoney3;
  private BigDecimal getcarmoney4;
  private BigDecimal getcarmoney5;
  /**
   * shoptype and partnertype are unconstrained Integer codes, handled the same way as the status
   * properties.
   */
  private Integer shoptype;
  private Integer designerid;
  private String designername;
  private String designeremail;
  private String designaddress;
  private String designcellphone;
  private String designercontacts;
  private Integer designercasenum;
  /**
   * guid is a stored string. Nothing in this class generates or validates it, so a new instance
   * carries whatever the caller sets, or null.
   */
  private String guid;
  private Integer imagestatus;
  private Integer offlinestatus;
  /**
   * smuserid is a String, while the other user-style keys in this class are Integer or Long, so it
   * cannot be compared directly with them without conversion.
   */
  private String smuserid;
  /**
   * These nine Integer properties, and shtzfzr further down, are mapped one to one onto columns
   * with no relation annotations. They load as raw numbers and are never resolved into other
   * entities by this mapping.
   */
  private Integer wfxmjl;
  private Integer shjl;
  private Integer jxs;
  private Integer wfjl;
  private Integer tzfzr;
  private Integer wfzj;
  private Integer shzj;
  private Integer zgwfxmjl;
  private Integer zgwfjl;
  /**
   * lng and lat are BigDecimal with precision 8 declared for generated DDL. When mapping onto an
   * existing table, the database column type governs what is stored and returned.
   */
  private BigDecimal lng;
  private BigDecimal lat;
  /**
   * currentstage is text with a 150 length, and currentstagetypeid is a separate number. Nothing
   * in this class keeps the two in step, so setting one leaves the other unchanged.
   */
  private String currentstage;
  private Integer currentstagetypeid;
  private Integer shtzfzr;
  private Integer changeinfostatus;
  private String changeinfocode;
  private Integer sgdrawcheckstatus;
  private Integer joinnetstatus;
  /**
   * checkfinishtime, enteraccounttime and offinetime are independent nullable Timestamps. This
   * class sets none of them automatically and imposes no order between them.
   */
  private Timestamp checkfinishtime;
  private Timestamp enteraccounttime;
  private Timestamp offinetime;
  /**
   * networkreward, rewardofsurplus and awardsupport are independent amounts. No total or relation
   * between them is derived here, and the BigDecimal scale rule noted for buildmoney applies to
   * them.
   */
  private BigDecimal networkreward;
  private BigDecimal rewardofsurplus;
  private BigDecimal awardsupport;
  private String region;
  private String areacode;
  private String citytype;
  private String corporateidentityurl;
  private Timestamp starttime;
  private Timestamp endtime;
  /**
   * openId, orgId and the four area keys below are Long, unlike the Integer keys elsewhere in this
   * class. Long.equals(Integer) is always false, so comparing one of these with an Integer of the
   * same number through equals fails. Convert both sides to one type first.
   */
  private Long openId;
  private Long orgId;
  private Integer templateId;
  /**
   * leagueTime, like the other Timestamps, is only ever set through its setter or when the row is
   * loaded.
   */
  private Timestamp leagueTime;
  private Long provinceid;
  private Long cityid;
  private Long districtid;
  private Long regionid;
  private String shopgenre;
  private Date deadline;

  @Id
  @GeneratedValue
  @Column(name = "image_id", nullable = false)
  public Integer getImageId() {
    return imageId;
  }

  /**
   * New instances should leave the key null so the generator supplies it. An instance that already
   * carries a key is taken by merge to refer to an existing row, which is looked up by that key.
   */
  public void setImageId(Integer imageId) {
    this.imageId = imageId;
  }

  @Basic
  @Column(name = "admin_id", nullable = true)
  public Integer getAdminId() {
    return adminId;
  }

  public void setAdminId(Integer adminId) {
    this.adminId = adminId;
  }

  /**
   * shopId is a bare Integer with no association, so changing it rewrites only this column. It
   * does not check that any shop with that number exists.
   */
  @Basic
  @Column(name = "shop_id", nullable = true)
  public Integer getShopId() {
    return shopId;
  }

  public void setShopId(Integer shopId) {
    this.shopId = shopId;
  }

  @Basic
  @Column(name = "status", nullable = true)
  public Integer getStatus() {
    return status;
  }

  public void setStatus(Integer status) {
    this.status = status;
  }

  @Basic
  @Column(name = "period", nullable = true, length = 255)
  public String getPeriod() {
    return period;
  }

  public void setPeriod(String period) {
    this.period = period;
  }

  /**
   * The column behind date is also text, so a value read here is exactly the stored characters,
   * with no parsing into a date and no time-zone handling.
   */
  @Basic
  @Column(name = "date", nullable = true, length = 255)
  public String getDate() {
    return date;
  }

  public void setDate(String date) {
    this.date = date;
  }

  @Basic
  @Column(name = "create_at", nullable = true)
  public Date getCreateAt() {
    return createAt;
  }

  public void setCreateAt(Date createAt) {
    this.createAt = createAt;
  }

  @Basic
  @Column(name = "update_at", nullable = true)
  public Date getUpdateAt() {
    return updateAt;
  }

  public void setUpdateAt(Date updateAt) {
    this.updateAt = updateAt;
  }

  /**
   * From here most column names are upper case, while a few, such as admin_id, mobilephone,
   * starttime and open_id, are lower case. All are written unquoted, so the database's own case
   * rules decide how they match the real column names.
   */
  @Basic
  @Column(name = "SHOPAPPLYUSERID", nullable = true)
  public Integer getShopapplyuserid() {
    return shopapplyuserid;
  }

  public void setShopapplyuserid(Integer shopapplyuserid) {
    this.shopapplyuserid = shopapplyuserid;
  }

  /**
   * Whatever value the caller passes is stored as is, and a null passed here is written as NULL on
   * the next UPDATE if the loaded value was non-null.
   */
  @Basic
  @Column(name = "WAITTOCHEACK", nullable = true)
  public Boolean getWaittocheack() {
    return waittocheack;
  }

  public void setWaittocheack(Boolean waittocheack) {
    this.waittocheack = waittocheack;
  }

  @Basic
  @Column(name = "V", nullable = true)
  public Integer getV() {
    return v;
  }

  public void setV(Integer v) {
    this.v = v;
  }

  @Basic
  @Column(name = "BSSDATUM", nullable = true)
  public Integer getBssdatum() {
    return bssdatum;
  }

  public void setBssdatum(Integer bssdatum) {
    this.bssdatum = bssdatum;
  }

  @Basic
  @Column(name = "ORGANIZATIONCHARTID", nullable = true)
  public Integer getOrganizationchartid() {
    return organizationchartid;
  }

  public void setOrganizationchartid(Integer organizationchartid) {
    this.organizationchartid = organizationchartid;
  }

  @Basic
  @Column(name = "KEYJOBID", nullable = true)
  public Integer getKeyjobid() {
    return keyjobid;
  }

  public void setKeyjobid(Integer keyjobid) {
    this.keyjobid = keyjobid;
  }

  @Basic
  @Column(name = "STORECONSTRUCTIONPLANID", nullable = true)
  public Integer getStoreconstructionplanid() {
    return storeconstructionplanid;
  }

  public void setStoreconstructionplanid(Integer storeconstructionplanid) {
    this.storeconstructionplanid = storeconstructionplanid;
  }

  @Basic
  @Column(name = "MAINTENANCEID", nullable = true)
  public Integer getMaintenanceid() {
    return maintenanceid;
  }

  public void setMaintenanceid(Integer maintenanceid) {
    this.maintenanceid = maintenanceid;
  }

  @Basic
  @Column(name = "NOTCARSHAREHOLDERID", nullable = true)
  public Integer getNotcarshareholderid() {
    return notcarshareholderid;
  }

  public void setNotcarshareholderid(Integer notcarshareholderid) {
    this.notcarshareholderid = notcarshareholderid;
  }

  @Basic
  @Column(name = "CARSHAREHOLDERID", nullable = true)
  public Integer getCarshareholderid() {
    return carshareholderid;
  }

  public void setCarshareholderid(Integer carshareholderid) {
    this.carshareholderid = carshareholderid;
  }

  @Basic
  @Column(name = "USERSID", nullable = true)
  public Integer getUsersid() {
    return usersid;
  }

  public void setUsersid(Integer usersid) {
    this.usersid = usersid;
  }

  @Basic
  @Column(name = "SHARESCONSTITUTEID", nullable = true)
  public Integer getSharesconstituteid() {
    return sharesconstituteid;
  }

  public void setSharesconstituteid(Integer sharesconstituteid) {
    this.sharesconstituteid = sharesconstituteid;
  }

  @Basic
  @Column(name = "NOWBANKDEPOSITID", nullable = true)
  public Integer getNowbankdepositid() {
    return nowbankdepositid;
  }

  public void setNowbankdepositid(Integer nowbankdepositid) {
    this.nowbankdepositid = nowbankdepositid;
  }

  @Basic
  @Column(name = "NEWEQUITYSTRUCTUREID", nullable = true)
  public Integer getNewequitystructureid() {
    return newequitystructureid;
  }

  public void setNewequitystructureid(Integer newequitystructureid) {
    this.newequitystructureid = newequitystructureid;
  }

  /**
   * notverify is read independently of isverify. See the note on the notverify field for why the
   * two can disagree.
   */
  @Basic
  @Column(name = "NOTVERIFY", nullable = true)
  public Boolean getNotverify() {
    return notverify;
  }

  public void setNotverify(Boolean notverify) {
    this.notverify = notverify;
  }

  @Basic
  @Column(name = "FINANCESTATUSTABLEID", nullable = true)
  public Integer getFinancestatustableid() {
    return financestatustableid;
  }

  public void setFinancestatustableid(Integer financestatustableid) {
    this.financestatustableid = financestatustableid;
  }

  @Basic
  @Column(name = "MFAFORMID", nullable = true)
  public Integer getMfaformid() {
    return mfaformid;
  }

  public void setMfaformid(Integer mfaformid) {
    this.mfaformid = mfaformid;
  }

  @Basic
  @Column(name = "METAID", nullable = true)
  public Integer getMetaid() {
    return metaid;
  }

  public void setMetaid(Integer metaid) {
    this.metaid = metaid;
  }

  /**
   * isverify is the companion of notverify. Setting one never changes the other.
   */
  @Basic
  @Column(name = "ISVERIFY", nullable = true)
  public Boolean getIsverify() {
    return isverify;
  }

  public void setIsverify(Boolean isverify) {
    this.isverify = isverify;
  }

  @Basic
  @Column(name = "VERIFYDATASUBMITTING", nullable = true)
  public Boolean getVerifydatasubmitting() {
    return verifydatasubmitting;
  }

  public void setVerifydatasubmitting(Boolean verifydatasubmitting) {
    this.verifydatasubmitting = verifydatasubmitting;
  }

  @Basic
  @Column(name = "CSMESSAGEID", nullable = true)
  public Integer getCsmessageid() {
    return csmessageid;
  }

  public void setCsmessageid(Integer csmessageid) {
    this.csmessageid = csmessageid;
  }

  @Basic
  @Column(name = "BASICID", nullable = true)
  public Integer getBasicid() {
    return basicid;
  }

  public void setBasicid(Integer basicid) {
    this.basicid = basicid;
  }

  @Basic
  @Column(name = "BSSID", nullable = true)
  public Integer getBssid() {
    return bssid;
  }

  public void setBssid(Integer bssid) {
    this.bssid = bssid;
  }

  @Basic
  @Column(name = "FUNDINGSID", nullable = true)
  public Integer getFundingsid() {
    return fundingsid;
  }

  public void setFundingsid(Integer fundingsid) {
    this.fundingsid = fundingsid;
  }

  @Basic
  @Column(name = "NEWCPID", nullable = true)
  public Integer getNewcpid() {
    return newcpid;
  }

  public void setNewcpid(Integer newcpid) {
    this.newcpid = newcpid;
  }

  @Basic
  @Column(name = "SHENHESHIBAIFLAG", nullable = true)
  public Boolean getShenheshibaiflag() {
    return shenheshibaiflag;
  }

  public void setShenheshibaiflag(Boolean shenheshibaiflag) {
    this.shenheshibaiflag = shenheshibaiflag;
  }

  @Basic
  @Column(name = "JZCFHXFILEID", nullable = true)
  public Integer getJzcfhxfileid() {
    return jzcfhxfileid;
  }

  public void setJzcfhxfileid(Integer jzcfhxfileid) {
    this.jzcfhxfileid = jzcfhxfileid;
  }

  /**
   * The 255 length is a DDL hint only, as noted for the failreason field.
   */
  @Basic
  @Column(name = "FAILREASON", nullable = true, length = 255)
  public String getFailreason() {
    return failreason;
  }

  public void setFailreason(String failreason) {
    this.failreason = failreason;
  }

  @Basic
  @Column(name = "APPLYID", nullable = true)
  public Integer getApplyid() {
    return applyid;
  }

  public void setApplyid(Integer applyid) {
    this.applyid = applyid;
  }

  @Basic
  @Column(name = "DESIGNSTATE", nullable = true)
  public Integer getDesignstate() {
    return designstate;
  }

  public void setDesignstate(Integer designstate) {
    this.designstate = designstate;
  }

  @Basic
  @Column(name = "DESIGNID", nullable = true)
  public Integer getDesignid() {
    return designid;
  }

  public void setDesignid(Integer designid) {
    this.designid = designid;
  }

  /**
   * companyname, carbrand, nature and the other company text properties that follow are
   * independent 255-length columns with no format checks here.
   */
  @Basic
  @Column(name = "COMPANYNAME", nullable = true, length = 255)
  public String getCompanyname() {
    return companyname;
  }

  public void setCompanyname(String companyname) {
    this.companyname = companyname;
  }

  @Basic
  @Column(name = "CARBRAND", nullable = true, length = 255)
  public String getCarbrand() {
    return carbrand;
  }

  public void setCarbrand(String carbrand) {
    this.carbrand = carbrand;
  }

  @Basic
  @Column(name = "NATURE", nullable = true, length = 255)
  public String getNature() {
    return nature;
  }

  public void setNature(String nature) {
    this.nature = nature;
  }

  /**
   * establishdate is returned as the same Timestamp object held by the entity. Mutating it with
   * setTime changes entity state without going through the setter.
   */
  @Basic
  @Column(name = "ESTABLISHDATE", nullable = true)
  public Timestamp getEstablishdate() {
    return establishdate;
  }

  public void setEstablishdate(Timestamp establishdate) {
    this.establishdate = establishdate;
  }

  @Basic
  @Column(name = "REGISTERCAPITAL", nullable = true, length = 255)
  public String getRegistercapital() {
    return registercapital;
  }

  public void setRegistercapital(String registercapital) {
    this.registercapital = registercapital;
  }

  @Basic
  @Column(name = "SHOPNUMBER", nullable = true, length = 255)
  public String getShopnumber() {
    return shopnumber;
  }

  public void setShopnumber(String shopnumber) {
    this.shopnumber = shopnumber;
  }

  @Basic
  @Column(name = "SELLSUFFER", nullable = true, length = 255)
  public String getSellsuffer() {
    return sellsuffer;
  }

  public void setSellsuffer(String sellsuffer) {
    this.sellsuffer = sellsuffer;
  }

  @Basic
  @Column(name = "AFTERSALE", nullable = true, length = 255)
  public String getAftersale() {
    return aftersale;
  }

  public void setAftersale(String aftersale) {
    this.aftersale = aftersale;
  }

  /**
   * legalrepresentative and the following contact and address texts are free text. This class
   * applies no format, so phone and fax values may hold any characters.
   */
  @Basic
  @Column(name = "LEGALREPRESENTATIVE", nullable = true, length = 255)
  public String getLegalrepresentative() {
    return legalrepresentative;
  }

  public void setLegalrepresentative(String legalrepresentative) {
    this.legalrepresentative = legalrepresentative;
  }

  @Basic
  @Column(name = "ABBREVIATION", nullable = true, length = 255)
  public String getAbbreviation() {
    return abbreviation;
  }

  public void setAbbreviation(String abbreviation) {
    this.abbreviation = abbreviation;
  }

  @Basic
  @Column(name = "COUNTRY", nullable = true, length = 255)
  public String getCountry() {
    return country;
  }

  public void setCountry(String country) {
    this.country = country;
  }

  @Basic
  @Column(name = "PROVINCE", nullable = true, length = 255)
  public String getProvince() {
    return province;
  }

  public void setProvince(String province) {
    this.province = province;
  }

  @Basic
  @Column(name = "TELEPHONE", nullable = true, length = 255)
  public String getTelephone() {
    return telephone;
  }

  public void setTelephone(String telephone) {
    this.telephone = telephone;
  }

  /**
   * mobilephone is one of the few lower-case column names in this mapping. See the note on the
   * SHOPAPPLYUSERID getter about unquoted names.
   */
  @Basic
  @Column(name = "mobilephone", nullable = true, length = 255)
  public String getMobilephone() {
    return mobilephone;
  }

  public void setMobilephone(String mobilephone) {
    this.mobilephone = mobilephone;
  }

  @Basic
  @Column(name = "FACSIMILE", nullable = true, length = 255)
  public String getFacsimile() {
    return facsimile;
  }

  public void setFacsimile(String facsimile) {
    this.facsimile = facsimile;
  }

  @Basic
  @Column(name = "POSTCODE", nullable = true, length = 255)
  public String getPostcode() {
    return postcode;
  }

  public void setPostcode(String postcode) {
    this.postcode = postcode;
  }

  @Basic
  @Column(name = "WXAPTITUDE", nullable = true, length = 255)
  public String getWxaptitude() {
    return wxaptitude;
  }

  public void setWxaptitude(String wxaptitude) {
    this.wxaptitude = wxaptitude;
  }

  @Basic
  @Column(name = "DEPOSITBANK", nullable = true, length = 255)
  public String getDepositbank() {
    return depositbank;
  }

  public void setDepositbank(String depositbank) {
    this.depositbank = depositbank;
  }

  /**
   * depositid is text, not a number, so leading zeros and separators in it are kept as entered.
   */
  @Basic
  @Column(name = "DEPOSITID", nullable = true, length = 255)
  public String getDepositid() {
    return depositid;
  }

  public void setDepositid(String depositid) {
    this.depositid = depositid;
  }

  @Basic
  @Column(name = "TARIFFITEM", nullable = true, length = 255)
  public String getTariffitem() {
    return tariffitem;
  }

  public void setTariffitem(String tariffitem) {
    this.tariffitem = tariffitem;
  }

  @Basic
  @Column(name = "LINKMAN", nullable = true, length = 255)
  public String getLinkman() {
    return linkman;
  }

  public void setLinkman(String linkman) {
    this.linkman = linkman;
  }

  @Basic
  @Column(name = "LINKPHONE", nullable = true, length = 255)
  public String getLinkphone() {
    return linkphone;
  }

  public void setLinkphone(String linkphone) {
    this.linkphone = linkphone;
  }

  @Basic
  @Column(name = "TRANSPORTAREA", nullable = true, length = 255)
  public String getTransportarea() {
    return transportarea;
  }

  public void setTransportarea(String transportarea) {
    this.transportarea = transportarea;
  }

  @Basic
  @Column(name = "BILLTO", nullable = true, length = 255)
  public String getBillto() {
    return billto;
  }

  public void setBillto(String billto) {
    this.billto = billto;
  }

  /**
   * The five accessor columns, and corporateidentityurl further down, declare length -1 instead of
   * a positive size. The column type that results is left to the provider's DDL generation; the
   * entity stores any length it is given.
   */
  @Basic
  @Column(name = "CHARTERACCESSOR", nullable = true, length = -1)
  public String getCharteraccessor() {
    return charteraccessor;
  }

  public void setCharteraccessor(String charteraccessor) {
    this.charteraccessor = charteraccessor;
  }

  @Basic
  @Column(name = "TAXATIONACCESSOR", nullable = true, length = -1)
  public String getTaxationaccessor() {
    return taxationaccessor;
  }

  public void setTaxationaccessor(String taxationaccessor) {
    this.taxationaccessor = taxationaccessor;
  }

  @Basic
  @Column(name = "ORGACCESSOR", nullable = true, length = -1)
  public String getOrgaccessor() {
    return orgaccessor;
  }

  public void setOrgaccessor(String orgaccessor) {
    this.orgaccessor = orgaccessor;
  }

  @Basic
  @Column(name = "STATUTEACCESSOR", nullable = true, length = -1)
  public String getStatuteaccessor() {
    return statuteaccessor;
  }

  public void setStatuteaccessor(String statuteaccessor) {
    this.statuteaccessor = statuteaccessor;
  }

  @Basic
  @Column(name = "MAINTAINACCESSOR", nullable = true, length = -1)
  public String getMaintainaccessor() {
    return maintainaccessor;
  }

  public void setMaintainaccessor(String maintainaccessor) {
    this.maintainaccessor = maintainaccessor;
  }

  @Basic
  @Column(name = "FRAMEWORKCODE", nullable = true, length = 255)
  public String getFrameworkcode() {
    return frameworkcode;
  }

  public void setFrameworkcode(String frameworkcode) {
    this.frameworkcode = frameworkcode;
  }

  @Basic
  @Column(name = "LICENSECODE", nullable = true, length = 255)
  public String getLicensecode() {
    return licensecode;
  }

  public void setLicensecode(String licensecode) {
    this.licensecode = licensecode;
  }

  @Basic
  @Column(name = "ACCOUNTNAME", nullable = true, length = 255)
  public String getAccountname() {
    return accountname;
  }

  public void setAccountname(String accountname) {
    this.accountname = accountname;
  }

  @Basic
  @Column(name = "SALESHOTLINE", nullable = true, length = 255)
  public String getSaleshotline() {
    return saleshotline;
  }

  public void setSaleshotline(String saleshotline) {
    this.saleshotline = saleshotline;
  }

  @Basic
  @Column(name = "SERVICEHOTLINE", nullable = true, length = 255)
  public String getServicehotline() {
    return servicehotline;
  }

  public void setServicehotline(String servicehotline) {
    this.servicehotline = servicehotline;
  }

  @Basic
  @Column(name = "SHIPPINGADDRESS", nullable = true, length = 255)
  public String getShippingaddress() {
    return shippingaddress;
  }

  public void setShippingaddress(String shippingaddress) {
    this.shippingaddress = shippingaddress;
  }

  /**
   * money keeps whatever string it is given. See the note on the money field about parsing before
   * arithmetic.
   */
  @Basic
  @Column(name = "MONEY", nullable = true, length = 255)
  public String getMoney() {
    return money;
  }

  public void setMoney(String money) {
    this.money = money;
  }

  @Basic
  @Column(name = "INFO", nullable = true, length = 255)
  public String getInfo() {
    return info;
  }

  public void setInfo(String info) {
    this.info = info;
  }

  /**
   * Length 100 is used only when DDL is generated from this mapping. Values longer than the real
   * column are rejected or cut by the database, not by this class.
   */
  @Basic
  @Column(name = "NAME", nullable = true, length = 100)
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * Length 15 for cellphone, and for designcellphone further down, limits only generated DDL. No
   * phone format or length check is made before the value is stored.
   */
  @Basic
  @Column(name = "CELLPHONE", nullable = true, length = 15)
  public String getCellphone() {
    return cellphone;
  }

  public void setCellphone(String cellphone) {
    this.cellphone = cellphone;
  }

  @Basic
  @Column(name = "ROLES", nullable = true, length = 100)
  public String getRoles() {
    return roles;
  }

  public void setRoles(String roles) {
    this.roles = roles;
  }

  @Basic
  @Column(name = "CONTACTS", nullable = true, length = 100)
  public String getContacts() {
    return contacts;
  }

  public void setContacts(String contacts) {
    this.contacts = contacts;
  }

  /**
   * casenum accepts null. Callers summing or comparing it must handle null before unboxing.
   */
  @Basic
  @Column(name = "CASENUM", nullable = true)
  public Integer getCasenum() {
    return casenum;
  }

  public void setCasenum(Integer casenum) {
    this.casenum = casenum;
  }

  @Basic
  @Column(name = "EMAIL", nullable = true, length = 100)
  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  @Basic
  @Column(name = "USERADDRESS", nullable = true, length = 255)
  public String getUseraddress() {
    return useraddress;
  }

  public void setUseraddress(String useraddress) {
    this.useraddress = useraddress;
  }

  @Basic
  @Column(name = "USERINFO", nullable = true, length = 255)
  public String getUserinfo() {
    return userinfo;
  }

  public void setUserinfo(String userinfo) {
    this.userinfo = userinfo;
  }

  /**
   * Each of the nine firstshop and notfirstshop flags is read and written on its own. A caller
   * changing one leaves the others untouched, so any exclusivity between them must be enforced by
   * the code that sets them.
   */
  @Basic
  @Column(name = "NOTFIRSTSHOPFIVE", nullable = true)
  public Boolean getNotfirstshopfive() {
    return notfirstshopfive;
  }

  public void setNotfirstshopfive(Boolean notfirstshopfive) {
    this.notfirstshopfive = notfirstshopfive;
  }

  @Basic
  @Column(name = "NOTFIRSTSHOPFOUR", nullable = true)
  public Boolean getNotfirstshopfour() {
    return notfirstshopfour;
  }

  public void setNotfirstshopfour(Boolean notfirstshopfour) {
    this.notfirstshopfour = notfirstshopfour;
  }

  @Basic
  @Column(name = "NOTFIRSTSHOPTHREE", nullable = true)
  public Boolean getNotfirstshopthree() {
    return notfirstshopthree;
  }

  public void setNotfirstshopthree(Boolean notfirstshopthree) {
    this.notfirstshopthree = notfirstshopthree;
  }

  @Basic
  @Column(name = "NOTFIRSTSHOPTWO", nullable = true)
  public Boolean getNotfirstshoptwo() {
    return notfirstshoptwo;
  }

  public void setNotfirstshoptwo(Boolean notfirstshoptwo) {
    this.notfirstshoptwo = notfirstshoptwo;
  }

  @Basic
  @Column(name = "FIRSTSHOPTHREE", nullable = true)
  public Boolean getFirstshopthree() {
    return firstshopthree;
  }

  public void setFirstshopthree(Boolean firstshopthree) {
    this.firstshopthree = firstshopthree;
  }

  @Basic
  @Column(name = "FIRSTSHOPTWO", nullable = true)
  public Boolean getFirstshoptwo() {
    return firstshoptwo;
  }

  public void setFirstshoptwo(Boolean firstshoptwo) {
    this.firstshoptwo = firstshoptwo;
  }

  @Basic
  @Column(name = "TRADEAREA", nullable = true, length = 255)
  public String getTradearea() {
    return tradearea;
  }

  public void setTradearea(String tradearea) {
    this.tradearea = tradearea;
  }

  @Basic
  @Column(name = "ADDRESS", nullable = true, length = 255)
  public String getAddress() {
    return address;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  @Basic
  @Column(name = "LOCATIONS", nullable = true, length = 255)
  public String getLocations() {
    return locations;
  }

  public void setLocations(String locations) {
    this.locations = locations;
  }

  @Basic
  @Column(name = "BUSINESSNAME", nullable = true, length = 255)
  public String getBusinessname() {
    return businessname;
  }

  public void setBusinessname(String businessname) {
    this.businessname = businessname;
  }

  /**
   * formationtime is a Timestamp while the related text properties nearby are strings, so it is
   * the only one in this group that can be compared chronologically.
   */
  @Basic
  @Column(name = "FORMATIONTIME", nullable = true)
  public Timestamp getFormationtime() {
    return formationtime;
  }

  public void setFormationtime(Timestamp formationtime) {
    this.formationtime = formationtime;
  }

  @Basic
  @Column(name = "SCALERANKED", nullable = true, length = 255)
  public String getScaleranked() {
    return scaleranked;
  }

  public void setScaleranked(String scaleranked) {
    this.scaleranked = scaleranked;
  }

  @Basic
  @Column(name = "BRANDNUM", nullable = true, length = 255)
  public String getBrandnum() {
    return brandnum;
  }

  public void setBrandnum(String brandnum) {
    this.brandnum = brandnum;
  }

  @Basic
  @Column(name = "BRANDDETAIL", nullable = true, length = 255)
  public String getBranddetail() {
    return branddetail;
  }

  public void setBranddetail(String branddetail) {
    this.branddetail = branddetail;
  }

  @Basic
  @Column(name = "LANDSOURCES", nullable = true, length = 255)
  public String getLandsources() {
    return landsources;
  }

  public void setLandsources(String landsources) {
    this.landsources = landsources;
  }

  @Basic
  @Column(name = "LANDSTATUS", nullable = true, length = 255)
  public String getLandstatus() {
    return landstatus;
  }

  public void setLandstatus(String landstatus) {
    this.landstatus = landstatus;
  }

  /**
   * leasestart and leaseend are not compared anywhere in this class. A lease that ends before it
   * starts is stored without complaint.
   */
  @Basic
  @Column(name = "LEASESTART", nullable = true)
  public Timestamp getLeasestart() {
    return leasestart;
  }

  public void setLeasestart(Timestamp leasestart) {
    this.leasestart = leasestart;
  }

  @Basic
  @Column(name = "LEASEEND", nullable = true)
  public Timestamp getLeaseend() {
    return leaseend;
  }

  public void setLeaseend(Timestamp leaseend) {
    this.leaseend = leaseend;
  }

  @Basic
  @Column(name = "FIRSTSHOPONE", nullable = true)
  public Boolean getFirstshopone() {
    return firstshopone;
  }

  public void setFirstshopone(Boolean firstshopone) {
    this.firstshopone = firstshopone;
  }

  @Basic
  @Column(name = "FIRSTSHOPFOUR", nullable = true)
  public Boolean getFirstshopfour() {
    return firstshopfour;
  }

  public void setFirstshopfour(Boolean firstshopfour) {
    this.firstshopfour = firstshopfour;
  }

  @Basic
  @Column(name = "NOTFIRSTSHOPONE", nullable = true)
  public Boolean getNotfirstshopone() {
    return notfirstshopone;
  }

  public void setNotfirstshopone(Boolean notfirstshopone) {
    this.notfirstshopone = notfirstshopone;
  }

  @Basic
  @Column(name = "JSMODE", nullable = true, length = 255)
  public String getJsmode() {
    return jsmode;
  }

  public void setJsmode(String jsmode) {
    this.jsmode = jsmode;
  }

  @Basic
  @Column(name = "SQGRADE", nullable = true, length = 255)
  public String getSqgrade() {
    return sqgrade;
  }

  public void setSqgrade(String sqgrade) {
    this.sqgrade = sqgrade;
  }

  /**
   * constructionstart and constructionend follow the same rule as the lease dates: no ordering is
   * checked.
   */
  @Basic
  @Column(name = "CONSTRUCTIONSTART", nullable = true)
  public Timestamp getConstructionstart() {
    return constructionstart;
  }

  public void setConstructionstart(Timestamp constructionstart) {
    this.constructionstart = constructionstart;
  }

  @Basic
  @Column(name = "CONSTRUCTIONEND", nullable = true)
  public Timestamp getConstructionend() {
    return constructionend;
  }

  public void setConstructionend(Timestamp constructionend) {
    this.constructionend = constructionend;
  }

  /**
   * The soil and build dimensions are strings. See the note on the soilarea field about parsing
   * and about equal numbers written differently.
   */
  @Basic
  @Column(name = "SOILAREA", nullable = true, length = 255)
  public String getSoilarea() {
    return soilarea;
  }

  public void setSoilarea(String soilarea) {
    this.soilarea = soilarea;
  }

  @Basic
  @Column(name = "SOILWIDTH", nullable = true, length = 255)
  public String getSoilwidth() {
    return soilwidth;
  }

  public void setSoilwidth(String soilwidth) {
    this.soilwidth = soilwidth;
  }

  @Basic
  @Column(name = "SOILDEPTH", nullable = true, length = 255)
  public String getSoildepth() {
    return soildepth;
  }

  public void setSoildepth(String soildepth) {
    this.soildepth = soildepth;
  }

  @Basic
  @Column(name = "BUILDAREA", nullable = true, length = 255)
  public String getBuildarea() {
    return buildarea;
  }

  public void setBuildarea(String buildarea) {
    this.buildarea = buildarea;
  }

  @Basic
  @Column(name = "BUILDWIDTH", nullable = true, length = 255)
  public String getBuildwidth() {
    return buildwidth;
  }

  public void setBuildwidth(String buildwidth) {
    this.buildwidth = buildwidth;
  }

  @Basic
  @Column(name = "BUILDDEPTH", nullable = true, length = 255)
  public String getBuilddepth() {
    return builddepth;
  }

  public void setBuilddepth(String builddepth) {
    this.builddepth = builddepth;
  }

  @Basic
  @Column(name = "OVERALLHEIGHT", nullable = true, length = 255)
  public String getOverallheight() {
    return overallheight;
  }

  public void setOverallheight(String overallheight) {
    this.overallheight = overallheight;
  }

  @Basic
  @Column(name = "SHOWCASEHEIGHT", nullable = true, length = 255)
  public String getShowcaseheight() {
    return showcaseheight;
  }

  public void setShowcaseheight(String showcaseheight) {
    this.showcaseheight = showcaseheight;
  }

  @Basic
  @Column(name = "AFTERSALEBUILDAREA", nullable = true, length = 255)
  public String getAftersalebuildarea() {
    return aftersalebuildarea;
  }

  public void setAftersalebuildarea(String aftersalebuildarea) {
    this.aftersalebuildarea = aftersalebuildarea;
  }

  /**
   * salestarget is text, so numeric targets must be parsed by the caller, and a blank or
   * non-numeric value is stored as given.
   */
  @Basic
  @Column(name = "SALESTARGET", nullable = true, length = 255)
  public String getSalestarget() {
    return salestarget;
  }

  public void setSalestarget(String salestarget) {
    this.salestarget = salestarget;
  }

  @Basic
  @Column(name = "FORECASTONE", nullable = true, length = 255)
  public String getForecastone() {
    return forecastone;
  }

  public void setForecastone(String forecastone) {
    this.forecastone = forecastone;
  }

  @Basic
  @Column(name = "FORECASTTWO", nullable = true, length = 255)
  public String getForecasttwo() {
    return forecasttwo;
  }

  public void setForecasttwo(String forecasttwo) {
    this.forecasttwo = forecasttwo;
  }

  @Basic
  @Column(name = "MARKETINGANALYSIS", nullable = true, length = 255)
  public String getMarketinganalysis() {
    return marketinganalysis;
  }

  public void setMarketinganalysis(String marketinganalysis) {
    this.marketinganalysis = marketinganalysis;
  }

  @Basic
  @Column(name = "LPSTATUS", nullable = true, length = 255)
  public String getLpstatus() {
    return lpstatus;
  }

  public void setLpstatus(String lpstatus) {
    this.lpstatus = lpstatus;
  }

  @Basic
  @Column(name = "PCCOMPANY", nullable = true, length = 255)
  public String getPccompany() {
    return pccompany;
  }

  public void setPccompany(String pccompany) {
    this.pccompany = pccompany;
  }

  @Basic
  @Column(name = "REGISTEREDADDRESS", nullable = true, length = 255)
  public String getRegisteredaddress() {
    return registeredaddress;
  }

  public void setRegisteredaddress(String registeredaddress) {
    this.registeredaddress = registeredaddress;
  }

  @Basic
  @Column(name = "CORPORATEPROPERTY", nullable = true, length = 255)
  public String getCorporateproperty() {
    return corporateproperty;
  }

  public void setCorporateproperty(String corporateproperty) {
    this.corporateproperty = corporateproperty;
  }

  @Basic
  @Column(name = "MAINTENANCEQUALIFICATION", nullable = true, length = 255)
  public String getMaintenancequalification() {
    return maintenancequalification;
  }

  public void setMaintenancequalification(String maintenancequalification) {
    this.maintenancequalification = maintenancequalification;
  }

  @Basic
  @Column(name = "REGISTRATIONTIME", nullable = true)
  public Timestamp getRegistrationtime() {
    return registrationtime;
  }

  public void setRegistrationtime(Timestamp registrationtime) {
    this.registrationtime = registrationtime;
  }

  @Basic
  @Column(name = "RIRMREGISTEREDADDRESS", nullable = true, length = 255)
  public String getRirmregisteredaddress() {
    return rirmregisteredaddress;
  }

  public void setRirmregisteredaddress(String rirmregisteredaddress) {
    this.rirmregisteredaddress = rirmregisteredaddress;
  }

  @Basic
  @Column(name = "AGENTNO", nullable = true, length = 255)
  public String getAgentno() {
    return agentno;
  }

  public void setAgentno(String agentno) {
    this.agentno = agentno;
  }

  /**
   * checkstatus, agreementstatus, authorizationstatus and sgstatus are independent Integer codes.
   * Setting one never updates another.
   */
  @Basic
  @Column(name = "CHECKSTATUS", nullable = true)
  public Integer getCheckstatus() {
    return checkstatus;
  }

  public void setCheckstatus(Integer checkstatus) {
    this.checkstatus = checkstatus;
  }

  @Basic
  @Column(name = "AGREEMENTSTATUS", nullable = true)
  public Integer getAgreementstatus() {
    return agreementstatus;
  }

  public void setAgreementstatus(Integer agreementstatus) {
    this.agreementstatus = agreementstatus;
  }

  @Basic
  @Column(name = "AUTHORIZATIONSTATUS", nullable = true)
  public Integer getAuthorizationstatus() {
    return authorizationstatus;
  }

  public void setAuthorizationstatus(Integer authorizationstatus) {
    this.authorizationstatus = authorizationstatus;
  }

  @Basic
  @Column(name = "SGSTATUS", nullable = true)
  public Integer getSgstatus() {
    return sgstatus;
  }

  public void setSgstatus(Integer sgstatus) {
    this.sgstatus = sgstatus;
  }

  @Basic
  @Column(name = "PARTNERTYPE", nullable = true)
  public Integer getPartnertype() {
    return partnertype;
  }

  public void setPartnertype(Integer partnertype) {
    this.partnertype = partnertype;
  }

  @Basic
  @Column(name = "DISPLAYNAME", nullable = true, length = 100)
  public String getDisplayname() {
    return displayname;
  }

  public void setDisplayname(String displayname) {
    this.displayname = displayname;
  }

  /**
   * width, height and the three min properties are text, so the same parsing caveat as the
   * building dimensions applies.
   */
  @Basic
  @Column(name = "WIDTH", nullable = true, length = 255)
  public String getWidth() {
    return width;
  }

  public void setWidth(String width) {
    this.width = width;
  }

  @Basic
  @Column(name = "HEIGHT", nullable = true, length = 255)
  public String getHeight() {
    return height;
  }

  public void setHeight(String height) {
    this.height = height;
  }

  @Basic
  @Column(name = "MINSIZE", nullable = true, length = 255)
  public String getMinsize() {
    return minsize;
  }

  public void setMinsize(String minsize) {
    this.minsize = minsize;
  }

  @Basic
  @Column(name = "MINPARK", nullable = true, length = 255)
  public String getMinpark() {
    return minpark;
  }

  public void setMinpark(String minpark) {
    this.minpark = minpark;
  }

  @Basic
  @Column(name = "MINSTATION", nullable = true, length = 255)
  public String getMinstation() {
    return minstation;
  }

  public void setMinstation(String minstation) {
    this.minstation = minstation;
  }

  /**
   * precision = 8 shapes only generated DDL for this amount. The BigDecimal passed in is stored as
   * the same object with its own scale, which also determines its hash contribution.
   */
  @Basic
  @Column(name = "BUILDMONEY", nullable = true, precision = 8)
  public BigDecimal getBuildmoney() {
    return buildmoney;
  }

  public void setBuildmoney(BigDecimal buildmoney) {
    this.buildmoney = buildmoney;
  }

  @Basic
  @Column(name = "OPERATEMONEY123", nullable = true, precision = 8)
  public BigDecimal getOperatemoney123() {
    return operatemoney123;
  }

  public void setOperatemoney123(BigDecimal operatemoney123) {
    this.operatemoney123 = operatemoney123;
  }

  @Basic
  @Column(name = "OPERATEMONEY45", nullable = true, precision = 8)
  public BigDecimal getOperatemoney45() {
    return operatemoney45;
  }

  public void setOperatemoney45(BigDecimal operatemoney45) {
    this.operatemoney45 = operatemoney45;
  }

  /**
   * The five getcarmoney amounts are separate columns. No sum or ordering among them is computed
   * or checked here.
   */
  @Basic
  @Column(name = "GETCARMONEY1", nullable = true, precision = 8)
  public BigDecimal getGetcarmoney1() {
    return getcarmoney1;
  }

  public void setGetcarmoney1(BigDecimal getcarmoney1) {
    this.getcarmoney1 = getcarmoney1;
  }

  @Basic
  @Column(name = "GETCARMONEY2", nullable = true, precision = 8)
  public BigDecimal getGetcarmoney2() {
    return getcarmoney2;
  }

  public void setGetcarmoney2(BigDecimal getcarmoney2) {
    this.getcarmoney2 = getcarmoney2;
  }

  @Basic
  @Column(name = "GETCARMONEY3", nullable = true, precision = 8)
  public BigDecimal getGetcarmoney3() {
    return getcarmoney3;
  }

  public void setGetcarmoney3(BigDecimal getcarmoney3) {
    this.getcarmoney3 = getcarmoney3;
  }

  @Basic
  @Column(name = "GETCARMONEY4", nullable = true, precision = 8)
  public BigDecimal getGetcarmoney4() {
    return getcarmoney4;
  }

  public void setGetcarmoney4(BigDecimal getcarmoney4) {
    this.getcarmoney4 = getcarmoney4;
  }

  @Basic
  @Column(name = "GETCARMONEY5", nullable = true, precision = 8)
  public BigDecimal getGetcarmoney5() {
    return getcarmoney5;
  }

  public void setGetcarmoney5(BigDecimal getcarmoney5) {
    this.getcarmoney5 = getcarmoney5;
  }

  @Basic
  @Column(name = "SHOPTYPE", nullable = true)
  public Integer getShoptype() {
    return shoptype;
  }

  public void setShoptype(Integer shoptype) {
    this.shoptype = shoptype;
  }

  /**
   * designerid is a bare Integer, and the designer name, email, address, phone and contacts below
   * are stored alongside it as separate columns. Changing the id does not refresh those texts, so
   * callers must keep them consistent themselves.
   */
  @Basic
  @Column(name = "DESIGNERID", nullable = true)
  public Integer getDesignerid() {
    return designerid;
  }

  public void setDesignerid(Integer designerid) {
    this.designerid = designerid;
  }

  @Basic
  @Column(name = "DESIGNERNAME", nullable = true, length = 100)
  public String getDesignername() {
    return designername;
  }

  public void setDesignername(String designername) {
    this.designername = designername;
  }

  @Basic
  @Column(name = "DESIGNEREMAIL", nullable = true, length = 100)
  public String getDesigneremail() {
    return designeremail;
  }

  public void setDesigneremail(String designeremail) {
    this.designeremail = designeremail;
  }

  @Basic
  @Column(name = "DESIGNADDRESS", nullable = true, length = 255)
  public String getDesignaddress() {
    return designaddress;
  }

  public void setDesignaddress(String designaddress) {
    this.designaddress = designaddress;
  }

  @Basic
  @Column(name = "DESIGNCELLPHONE", nullable = true, length = 15)
  public String getDesigncellphone() {
    return designcellphone;
  }

  public void setDesigncellphone(String designcellphone) {
    this.designcellphone = designcellphone;
  }

  @Basic
  @Column(name = "DESIGNERCONTACTS", nullable = true, length = 100)
  public String getDesignercontacts() {
    return designercontacts;
  }

  public void setDesignercontacts(String designercontacts) {
    this.designercontacts = designercontacts;
  }

  @Basic
  @Column(name = "DESIGNERCASENUM", nullable = true)
  public Integer getDesignercasenum() {
    return designercasenum;
  }

  public void setDesignercasenum(Integer designercasenum) {
    this.designercasenum = designercasenum;
  }

  /**
   * guid is stored and returned unchanged. Nothing here creates one or checks its format or
   * uniqueness.
   */
  @Basic
  @Column(name = "GUID", nullable = true, length = 255)
  public String getGuid() {
    return guid;
  }

  public void setGuid(String guid) {
    this.guid = guid;
  }

  /**
   * imagestatus and offlinestatus are unconstrained Integer codes, like the other status
   * properties.
   */
  @Basic
  @Column(name = "IMAGESTATUS", nullable = true)
  public Integer getImagestatus() {
    return imagestatus;
  }

  public void setImagestatus(Integer imagestatus) {
    this.imagestatus = imagestatus;
  }

  @Basic
  @Column(name = "OFFLINESTATUS", nullable = true)
  public Integer getOfflinestatus() {
    return offlinestatus;
  }

  public void setOfflinestatus(Integer offlinestatus) {
    this.offlinestatus = offlinestatus;
  }

  /**
   * smuserid is a String column of length 255, unlike the numeric keys around it.
   */
  @Basic
  @Column(name = "SMUSERID", nullable = true, length = 255)
  public String getSmuserid() {
    return smuserid;
  }

  public void setSmuserid(String smuserid) {
    this.smuserid = smuserid;
  }

  /**
   * These Integer getters return raw column values with no lookup behind them.
   */
  @Basic
  @Column(name = "WFXMJL", nullable = true)
  public Integer getWfxmjl() {
    return wfxmjl;
  }

  public void setWfxmjl(Integer wfxmjl) {
    this.wfxmjl = wfxmjl;
  }

  @Basic
  @Column(name = "SHJL", nullable = true)
  public Integer getShjl() {
    return shjl;
  }

  public void setShjl(Integer shjl) {
    this.shjl = shjl;
  }

  @Basic
  @Column(name = "JXS", nullable = true)
  public Integer getJxs() {
    return jxs;
  }

  public void setJxs(Integer jxs) {
    this.jxs = jxs;
  }

  @Basic
  @Column(name = "WFJL", nullable = true)
  public Integer getWfjl() {
    return wfjl;
  }

  public void setWfjl(Integer wfjl) {
    this.wfjl = wfjl;
  }

  @Basic
  @Column(name = "TZFZR", nullable = true)
  public Integer getTzfzr() {
    return tzfzr;
  }

  public void setTzfzr(Integer tzfzr) {
    this.tzfzr = tzfzr;
  }

  @Basic
  @Column(name = "WFZJ", nullable = true)
  public Integer getWfzj() {
    return wfzj;
  }

  public void setWfzj(Integer wfzj) {
    this.wfzj = wfzj;
  }

  @Basic
  @Column(name = "SHZJ", nullable = true)
  public Integer getShzj() {
    return shzj;
  }

  public void setShzj(Integer shzj) {
    this.shzj = shzj;
  }

  @Basic
  @Column(name = "ZGWFXMJL", nullable = true)
  public Integer getZgwfxmjl() {
    return zgwfxmjl;
  }

  public void setZgwfxmjl(Integer zgwfxmjl) {
    this.zgwfxmjl = zgwfxmjl;
  }

  @Basic
  @Column(name = "ZGWFJL", nullable = true)
  public Integer getZgwfjl() {
    return zgwfjl;
  }

  public void setZgwfjl(Integer zgwfjl) {
    this.zgwfjl = zgwfjl;
  }

  /**
   * lng and lat are read and written as BigDecimal. As with the amounts, scale affects equals and
   * hashCode, so 120.1 and 120.10 count as different values there.
   */
  @Basic
  @Column(name = "LNG", nullable = true, precision = 8)
  public BigDecimal getLng() {
    return lng;
  }

  public void setLng(BigDecimal lng) {
    this.lng = lng;
  }

  @Basic
  @Column(name = "LAT", nullable = true, precision = 8)
  public BigDecimal getLat() {
    return lat;
  }

  public void setLat(BigDecimal lat) {
    this.lat = lat;
  }

  /**
   * currentstage and currentstagetypeid are independent. See the note on the currentstage field.
   */
  @Basic
  @Column(name = "CURRENTSTAGE", nullable = true, length = 150)
  public String getCurrentstage() {
    return currentstage;
  }

  public void setCurrentstage(String currentstage) {
    this.currentstage = currentstage;
  }

  @Basic
  @Column(name = "CURRENTSTAGETYPEID", nullable = true)
  public Integer getCurrentstagetypeid() {
    return currentstagetypeid;
  }

  public void setCurrentstagetypeid(Integer currentstagetypeid) {
    this.currentstagetypeid = currentstagetypeid;
  }

  @Basic
  @Column(name = "SHTZFZR", nullable = true)
  public Integer getShtzfzr() {
    return shtzfzr;
  }

  public void setShtzfzr(Integer shtzfzr) {
    this.shtzfzr = shtzfzr;
  }

  /**
   * changeinfostatus and changeinfocode are stored separately, and this class never derives one
   * from the other.
   */
  @Basic
  @Column(name = "CHANGEINFOSTATUS", nullable = true)
  public Integer getChangeinfostatus() {
    return changeinfostatus;
  }

  public void setChangeinfostatus(Integer changeinfostatus) {
    this.changeinfostatus = changeinfostatus;
  }

  @Basic
  @Column(name = "CHANGEINFOCODE", nullable = true, length = 255)
  public String getChangeinfocode() {
    return changeinfocode;
  }

  public void setChangeinfocode(String changeinfocode) {
    this.changeinfocode = changeinfocode;
  }

  @Basic
  @Column(name = "SGDRAWCHECKSTATUS", nullable = true)
  public Integer getSgdrawcheckstatus() {
    return sgdrawcheckstatus;
  }

  public void setSgdrawcheckstatus(Integer sgdrawcheckstatus) {
    this.sgdrawcheckstatus = sgdrawcheckstatus;
  }

  @Basic
  @Column(name = "JOINNETSTATUS", nullable = true)
  public Integer getJoinnetstatus() {
    return joinnetstatus;
  }

  public void setJoinnetstatus(Integer joinnetstatus) {
    this.joinnetstatus = joinnetstatus;
  }

  /**
   * checkfinishtime is set only by callers or on load. This class neither fills it when a status
   * changes nor clears it when one is reset.
   */
  @Basic
  @Column(name = "CHECKFINISHTIME", nullable = true)
  public Timestamp getCheckfinishtime() {
    return checkfinishtime;
  }

  public void setCheckfinishtime(Timestamp checkfinishtime) {
    this.checkfinishtime = checkfinishtime;
  }

  @Basic
  @Column(name = "ENTERACCOUNTTIME", nullable = true)
  public Timestamp getEnteraccounttime() {
    return enteraccounttime;
  }

  public void setEnteraccounttime(Timestamp enteraccounttime) {
    this.enteraccounttime = enteraccounttime;
  }

  /**
   * offinetime keeps the column name OFFINETIME as written, so queries and property names must use
   * that exact spelling.
   */
  @Basic
  @Column(name = "OFFINETIME", nullable = true)
  public Timestamp getOffinetime() {
    return offinetime;
  }

  public void setOffinetime(Timestamp offinetime) {
    this.offinetime = offinetime;
  }

  /**
   * networkreward, rewardofsurplus and awardsupport are independent BigDecimal amounts with
   * precision 8 declared for DDL only.
   */
  @Basic
  @Column(name = "NETWORKREWARD", nullable = true, precision = 8)
  public BigDecimal getNetworkreward() {
    return networkreward;
  }

  public void setNetworkreward(BigDecimal networkreward) {
    this.networkreward = networkreward;
  }

  @Basic
  @Column(name = "REWARDOFSURPLUS", nullable = true, precision = 8)
  public BigDecimal getRewardofsurplus() {
    return rewardofsurplus;
  }

  public void setRewardofsurplus(BigDecimal rewardofsurplus) {
    this.rewardofsurplus = rewardofsurplus;
  }

  @Basic
  @Column(name = "AWARDSUPPORT", nullable = true, precision = 8)
  public BigDecimal getAwardsupport() {
    return awardsupport;
  }

  public void setAwardsupport(BigDecimal awardsupport) {
    this.awardsupport = awardsupport;
  }

  /**
   * region, areacode and citytype are free text. Nothing keeps them consistent with the numeric
   * regionid and the other area keys further down.
   */
  @Basic
  @Column(name = "REGION", nullable = true, length = 255)
  public String getRegion() {
    return region;
  }

  public void setRegion(String region) {
    this.region = region;
  }

  @Basic
  @Column(name = "AREACODE", nullable = true, length = 255)
  public String getAreacode() {
    return areacode;
  }

  public void setAreacode(String areacode) {
    this.areacode = areacode;
  }

  @Basic
  @Column(name = "CITYTYPE", nullable = true, length = 255)
  public String getCitytype() {
    return citytype;
  }

  public void setCitytype(String citytype) {
    this.citytype = citytype;
  }

  /**
   * corporateidentityurl is stored as text with length -1. No URL format check is made here.
   */
  @Basic
  @Column(name = "corporateidentityurl", nullable = true, length = -1)
  public String getCorporateidentityurl() {
    return corporateidentityurl;
  }

  public void setCorporateidentityurl(String corporateidentityurl) {
    this.corporateidentityurl = corporateidentityurl;
  }

  /**
   * starttime and endtime use lower-case column names and, like the other date pairs, have no
   * ordering check.
   */
  @Basic
  @Column(name = "starttime", nullable = true)
  public Timestamp getStarttime() {
    return starttime;
  }

  public void setStarttime(Timestamp starttime) {
    this.starttime = starttime;
  }

  @Basic
  @Column(name = "endtime", nullable = true)
  public Timestamp getEndtime() {
    return endtime;
  }

  public void setEndtime(Timestamp endtime) {
    this.endtime = endtime;
  }

  /**
   * openId and orgId are Long. See the note on the openId field about comparing them with Integer
   * values.
   */
  @Basic
  @Column(name = "open_id", nullable = true)
  public Long getOpenId() {
    return openId;
  }

  public void setOpenId(Long openId) {
    this.openId = openId;
  }

  @Basic
  @Column(name = "org_id", nullable = true)
  public Long getOrgId() {
    return orgId;
  }

  public void setOrgId(Long orgId) {
    this.orgId = orgId;
  }

  /**
   * templateId is an Integer key with no association mapping, so only the number is loaded.
   */
  @Basic
  @Column(name = "template_id", nullable = true)
  public Integer getTemplateId() {
    return templateId;
  }

  public void setTemplateId(Integer templateId) {
    this.templateId = templateId;
  }

  @Basic
  @Column(name = "league_time", nullable = true)
  public Timestamp getLeagueTime() {
    return leagueTime;
  }

  public void setLeagueTime(Timestamp leagueTime) {
    this.leagueTime = leagueTime;
  }

  /**
   * provinceid, cityid, districtid and regionid are independent Long columns. This class does not
   * check that a city lies within the given province or that any of them exists.
   */
  @Basic
  @Column(name = "PROVINCEID", nullable = true)
  public Long getProvinceid() {
    return provinceid;
  }

  public void setProvinceid(Long provinceid) {
    this.provinceid = provinceid;
  }

  @Basic
  @Column(name = "CITYID", nullable = true)
  public Long getCityid() {
    return cityid;
  }

  public void setCityid(Long cityid) {
    this.cityid = cityid;
  }

  @Basic
  @Column(name = "DISTRICTID", nullable = true)
  public Long getDistrictid() {
    return districtid;
  }

  public void setDistrictid(Long districtid) {
    this.districtid = districtid;
  }

  @Basic
  @Column(name = "REGIONID", nullable = true)
  public Long getRegionid() {
    return regionid;
  }

  public void setRegionid(Long regionid) {
    this.regionid = regionid;
  }

  /**
   * shopgenre is text with length 100, separate from the Integer shoptype code, and the two are
   * not kept in step.
   */
  @Basic
  @Column(name = "SHOPGENRE", nullable = true, length = 100)
  public String getShopgenre() {
    return shopgenre;
  }

  public void setShopgenre(String shopgenre) {
    this.shopgenre = shopgenre;
  }

  /**
   * Builds the hash by starting from imageId's hash and, for each following property in
   * declaration order, multiplying the running value by 31 and adding that property's hash, or 0
   * for null. For example, with imageId = 5, adminId = null and shopId = 2, the first three steps
   * give 5, then 31*5+0 = 155, then 31*155+2 = 4807. int overflow wraps silently, so large or
   * negative totals are normal. Every mapped property takes part, and deadline does not.
   */
  @Override
  public int hashCode() {
    // Integer.hashCode is the number itself, so a null id and an id of 0 both contribute 0 at this
    // first step.
    int result = (imageId != null ? imageId.hashCode() : 0);
    result = 31 * result + (adminId != null ? adminId.hashCode() : 0);
    result = 31 * result + (shopId != null ? shopId.hashCode() : 0);
    result = 31 * result + (status != null ? status.hashCode() : 0);
    result = 31 * result + (period != null ? period.hashCode() : 0);
    result = 31 * result + (date != null ? date.hashCode() : 0);
    // Date and Timestamp values hash from their millisecond time. Two Timestamps that differ only
    // below the millisecond therefore contribute the same amount.
    result = 31 * result + (createAt != null ? createAt.hashCode() : 0);
    result = 31 * result + (updateAt != null ? updateAt.hashCode() : 0);
    result = 31 * result + (shopapplyuserid != null ? shopapplyuserid.hashCode() : 0);
    // Boolean contributes 1231 for true and 1237 for false, so true, false and null (0) give three
    // different contributions for each flag.
    result = 31 * result + (waittocheack != null ? waittocheack.hashCode() : 0);
    result = 31 * result + (v != null ? v.hashCode() : 0);
    result = 31 * result + (bssdatum != null ? bssdatum.hashCode() : 0);
    result = 31 * result + (organizationchartid != null ? organizationchartid.hashCode() : 0);
    result = 31 * result + (keyjobid != null ? keyjobid.hashCode() : 0);
    result = 31 * result + (storeconstructionplanid != null ? storeconstructionplanid.hashCode() : 0);
    result = 31 * result + (maintenanceid != null ? maintenanceid.hashCode() : 0);
    result = 31 * result + (notcarshareholderid != null ? notcarshareholderid.hashCode() : 0);
    result = 31 * result + (carshareholderid != null ? carshareholderid.hashCode() : 0);
    result = 31 * result + (usersid != null ? usersid.hashCode() : 0);
    result = 31 * result + (sharesconstituteid != null ? sharesconstituteid.hashCode() : 0);
    result = 31 * result + (nowbankdepositid != null ? nowbankdepositid.hashCode() : 0);
    result = 31 * result + (newequitystructureid != null ? newequitystructureid.hashCode() : 0);
    result = 31 * result + (notverify != null ? notverify.hashCode() : 0);
    result = 31 * result + (financestatustableid != null ? financestatustableid.hashCode() : 0);
    result = 31 * result + (mfaformid != null ? mfaformid.hashCode() : 0);
    result = 31 * result + (metaid != null ? metaid.hashCode() : 0);
    result = 31 * result + (isverify != null ? isverify.hashCode() : 0);
    result = 31 * result + (verifydatasubmitting != null ? verifydatasubmitting.hashCode() : 0);
    result = 31 * result + (csmessageid != null ? csmessageid.hashCode() : 0);
    result = 31 * result + (basicid != null ? basicid.hashCode() : 0);
    result = 31 * result + (bssid != null ? bssid.hashCode() : 0);
    result = 31 * result + (fundingsid != null ? fundingsid.hashCode() : 0);
    result = 31 * result + (newcpid != null ? newcpid.hashCode() : 0);
    result = 31 * result + (shenheshibaiflag != null ? shenheshibaiflag.hashCode() : 0);
    result = 31 * result + (jzcfhxfileid != null ? jzcfhxfileid.hashCode() : 0);
    // String properties hash by their exact characters, so values that differ only in case or
    // trailing spaces contribute differently.
    result = 31 * result + (failreason != null ? failreason.hashCode() : 0);
    result = 31 * result + (applyid != null ? applyid.hashCode() : 0);
    result = 31 * result + (designstate != null ? designstate.hashCode() : 0);
    result = 31 * result + (designid != null ? designid.hashCode() : 0);
    result = 31 * result + (companyname != null ? companyname.hashCode() : 0);
    result = 31 * result + (carbrand != null ? carbrand.hashCode() : 0);
    result = 31 * result + (nature != null ? nature.hashCode() : 0);
    result = 31 * result + (establishdate != null ? establishdate.hashCode() : 0);
    result = 31 * result + (registercapital != null ? registercapital.hashCode() : 0);
    result = 31 * result + (shopnumber != null ? shopnumber.hashCode() : 0);
    result = 31 * result + (sellsuffer != null ? sellsuffer.hashCode() : 0);
    result = 31 * result + (aftersale != null ? aftersale.hashCode() : 0);
    result = 31 * result + (legalrepresentative != null ? legalrepresentative.hashCode() : 0);
    result = 31 * result + (abbreviation != null ? abbreviation.hashCode() : 0);
    result = 31 * result + (country != null ? country.hashCode() : 0);
    result = 31 * result + (province != null ? province.hashCode() : 0);
    result = 31 * result + (telephone != null ? telephone.hashCode() : 0);
    result = 31 * result + (mobilephone != null ? mobilephone.hashCode() : 0);
    result = 31 * result + (facsimile != null ? facsimile.hashCode() : 0);
    result = 31 * result + (postcode != null ? postcode.hashCode() : 0);
    result = 31 * result + (wxaptitude != null ? wxaptitude.hashCode() : 0);
    result = 31 * result + (depositbank != null ? depositbank.hashCode() : 0);
    result = 31 * result + (depositid != null ? depositid.hashCode() : 0);
    result = 31 * result + (tariffitem != null ? tariffitem.hashCode() : 0);
    result = 31 * result + (linkman != null ? linkman.hashCode() : 0);
    result = 31 * result + (linkphone != null ? linkphone.hashCode() : 0);
    result = 31 * result + (transportarea != null ? transportarea.hashCode() : 0);
    result = 31 * result + (billto != null ? billto.hashCode() : 0);
    result = 31 * result + (charteraccessor != null ? charteraccessor.hashCode() : 0);
    result = 31 * result + (taxationaccessor != null ? taxationaccessor.hashCode() : 0);
    result = 31 * result + (orgaccessor != null ? orgaccessor.hashCode() : 0);
    result = 31 * result + (statuteaccessor != null ? statuteaccessor.hashCode() : 0);
    result = 31 * result + (maintainaccessor != null ? maintainaccessor.hashCode() : 0);
    result = 31 * result + (frameworkcode != null ? frameworkcode.hashCode() : 0);
    result = 31 * result + (licensecode != null ? licensecode.hashCode() : 0);
    result = 31 * result + (accountname != null ? accountname.hashCode() : 0);
    result = 31 * result + (saleshotline != null ? saleshotline.hashCode() : 0);
    result = 31 * result + (servicehotline != null ? servicehotline.hashCode() : 0);
    result = 31 * result + (shippingaddress != null ? shippingaddress.hashCode() : 0);
    result = 31 * result + (money != null ? money.hashCode() : 0);
    result = 31 * result + (info != null ? info.hashCode() : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + (cellphone != null ? cellphone.hashCode() : 0);
    result = 31 * result + (roles != null ? roles.hashCode() : 0);
    result = 31 * result + (contacts != null ? contacts.hashCode() : 0);
    result = 31 * result + (casenum != null ? casenum.hashCode() : 0);
    result = 31 * result + (email != null ? email.hashCode() : 0);
    result = 31 * result + (useraddress != null ? useraddress.hashCode() : 0);
    result = 31 * result + (userinfo != null ? userinfo.hashCode() : 0);
    result = 31 * result + (notfirstshopfive != null ? notfirstshopfive.hashCode() : 0);
    result = 31 * result + (notfirstshopfour != null ? notfirstshopfour.hashCode() : 0);
    result = 31 * result + (notfirstshopthree != null ? notfirstshopthree.hashCode() : 0);
    result = 31 * result + (notfirstshoptwo != null ? notfirstshoptwo.hashCode() : 0);
    result = 31 * result + (firstshopthree != null ? firstshopthree.hashCode() : 0);
    result = 31 * result + (firstshoptwo != null ? firstshoptwo.hashCode() : 0);
    result = 31 * result + (tradearea != null ? tradearea.hashCode() : 0);
    result = 31 * result + (address != null ? address.hashCode() : 0);
    result = 31 * result + (locations != null ? locations.hashCode() : 0);
    result = 31 * result + (businessname != null ? businessname.hashCode() : 0);
    result = 31 * result + (formationtime != null ? formationtime.hashCode() : 0);
    result = 31 * result + (scaleranked != null ? scaleranked.hashCode() : 0);
    result = 31 * result + (brandnum != null ? brandnum.hashCode() : 0);
    result = 31 * result + (branddetail != null ? branddetail.hashCode() : 0);
    result = 31 * result + (landsources != null ? landsources.hashCode() : 0);
    result = 31 * result + (landstatus != null ? landstatus.hashCode() : 0);
    result = 31 * result + (leasestart != null ? leasestart.hashCode() : 0);
    result = 31 * result + (leaseend != null ? leaseend.hashCode() : 0);
    result = 31 * result + (firstshopone != null ? firstshopone.hashCode() : 0);
    result = 31 * result + (firstshopfour != null ? firstshopfour.hashCode() : 0);
    result = 31 * result + (notfirstshopone != null ? notfirstshopone.hashCode() : 0);
    result = 31 * result + (jsmode != null ? jsmode.hashCode() : 0);
    result = 31 * result + (sqgrade != null ? sqgrade.hashCode() : 0);
    result = 31 * result + (constructionstart != null ? constructionstart.hashCode() : 0);
    result = 31 * result + (constructionend != null ? constructionend.hashCode() : 0);
    result = 31 * result + (soilarea != null ? soilarea.hashCode() : 0);
    result = 31 * result + (soilwidth != null ? soilwidth.hashCode() : 0);
    result = 31 * result + (soildepth != null ? soildepth.hashCode() : 0);
    result = 31 * result + (buildarea != null ? buildarea.hashCode() : 0);
    result = 31 * result + (buildwidth != null ? buildwidth.hashCode() : 0);
    result = 31 * result + (builddepth != null ? builddepth.hashCode() : 0);
    result = 31 * result + (overallheight != null ? overallheight.hashCode() : 0);
    result = 31 * result + (showcaseheight != null ? showcaseheight.hashCode() : 0);
    result = 31 * result + (aftersalebuildarea != null ? aftersalebuildarea.hashCode() : 0);
    result = 31 * result + (salestarget != null ? salestarget.hashCode() : 0);
    result = 31 * result + (forecastone != null ? forecastone.hashCode() : 0);
    result = 31 * result + (forecasttwo != null ? forecasttwo.hashCode() : 0);
    result = 31 * result + (marketinganalysis != null ? marketinganalysis.hashCode() : 0);
    result = 31 * result + (lpstatus != null ? lpstatus.hashCode() : 0);
    result = 31 * result + (pccompany != null ? pccompany.hashCode() : 0);
    result = 31 * result + (registeredaddress != null ? registeredaddress.hashCode() : 0);
    result = 31 * result + (corporateproperty != null ? corporateproperty.hashCode() : 0);
    result = 31 * result + (maintenancequalification != null ? maintenancequalification.hashCode() : 0);
    result = 31 * result + (registrationtime != null ? registrationtime.hashCode() : 0);
    result = 31 * result + (rirmregisteredaddress != null ? rirmregisteredaddress.hashCode() : 0);
    result = 31 * result + (agentno != null ? agentno.hashCode() : 0);
    result = 31 * result + (checkstatus != null ? checkstatus.hashCode() : 0);
    result = 31 * result + (agreementstatus != null ? agreementstatus.hashCode() : 0);
    result = 31 * result + (authorizationstatus != null ? authorizationstatus.hashCode() : 0);
    result = 31 * result + (sgstatus != null ? sgstatus.hashCode() : 0);
    result = 31 * result + (partnertype != null ? partnertype.hashCode() : 0);
    result = 31 * result + (displayname != null ? displayname.hashCode() : 0);
    result = 31 * result + (width != null ? width.hashCode() : 0);
    result = 31 * result + (height != null ? height.hashCode() : 0);
    result = 31 * result + (minsize != null ? minsize.hashCode() : 0);
    result = 31 * result + (minpark != null ? minpark.hashCode() : 0);
    result = 31 * result + (minstation != null ? minstation.hashCode() : 0);
    // BigDecimal hashing includes scale, so an amount stored as 100 and one stored as 100.00
    // change the result differently even though compareTo treats them as equal.
    result = 31 * result + (buildmoney != null ? buildmoney.hashCode() : 0);
    result = 31 * result + (operatemoney123 != null ? operatemoney123.hashCode() : 0);
    result = 31 * result + (operatemoney45 != null ? operatemoney45.hashCode() : 0);
    result = 31 * result + (getcarmoney1 != null ? getcarmoney1.hashCode() : 0);
    result = 31 * result + (getcarmoney2 != null ? getcarmoney2.hashCode() : 0);
    result = 31 * result + (getcarmoney3 != null ? getcarmoney3.hashCode() : 0);
    result = 31 * result + (getcarmoney4 != null ? getcarmoney4.hashCode() : 0);
    result = 31 * result + (getcarmoney5 != null ? getcarmoney5.hashCode() : 0);
    result = 31 * result + (shoptype != null ? shoptype.hashCode() : 0);
    result = 31 * result + (designerid != null ? designerid.hashCode() : 0);
    result = 31 * result + (designername != null ? designername.hashCode() : 0);
    result = 31 * result + (designeremail != null ? designeremail.hashCode() : 0);
    result = 31 * result + (designaddress != null ? designaddress.hashCode() : 0);
    result = 31 * result + (designcellphone != null ? designcellphone.hashCode() : 0);
    result = 31 * result + (designercontacts != null ? designercontacts.hashCode() : 0);
    result = 31 * result + (designercasenum != null ? designercasenum.hashCode() : 0);
    result = 31 * result + (guid != null ? guid.hashCode() : 0);
    result = 31 * result + (imagestatus != null ? imagestatus.hashCode() : 0);
    result = 31 * result + (offlinestatus != null ? offlinestatus.hashCode() : 0);
    result = 31 * result + (smuserid != null ? smuserid.hashCode() : 0);
    result = 31 * result + (wfxmjl != null ? wfxmjl.hashCode() : 0);
    result = 31 * result + (shjl != null ? shjl.hashCode() : 0);
    result = 31 * result + (jxs != null ? jxs.hashCode() : 0);
    result = 31 * result + (wfjl != null ? wfjl.hashCode() : 0);
    result = 31 * result + (tzfzr != null ? tzfzr.hashCode() : 0);
    result = 31 * result + (wfzj != null ? wfzj.hashCode() : 0);
    result = 31 * result + (shzj != null ? shzj.hashCode() : 0);
    result = 31 * result + (zgwfxmjl != null ? zgwfxmjl.hashCode() : 0);
    result = 31 * result + (zgwfjl != null ? zgwfjl.hashCode() : 0);
    result = 31 * result + (lng != null ? lng.hashCode() : 0);
    result = 31 * result + (lat != null ? lat.hashCode() : 0);
    result = 31 * result + (currentstage != null ? currentstage.hashCode() : 0);
    result = 31 * result + (currentstagetypeid != null ? currentstagetypeid.hashCode() : 0);
    result = 31 * result + (shtzfzr != null ? shtzfzr.hashCode() : 0);
    result = 31 * result + (changeinfostatus != null ? changeinfostatus.hashCode() : 0);
    result = 31 * result + (changeinfocode != null ? changeinfocode.hashCode() : 0);
    result = 31 * result + (sgdrawcheckstatus != null ? sgdrawcheckstatus.hashCode() : 0);
    result = 31 * result + (joinnetstatus != null ? joinnetstatus.hashCode() : 0);
    result = 31 * result + (checkfinishtime != null ? checkfinishtime.hashCode() : 0);
    result = 31 * result + (enteraccounttime != null ? enteraccounttime.hashCode() : 0);
    result = 31 * result + (offinetime != null ? offinetime.hashCode() : 0);
    result = 31 * result + (networkreward != null ? networkreward.hashCode() : 0);
    result = 31 * result + (rewardofsurplus != null ? rewardofsurplus.hashCode() : 0);
    result = 31 * result + (awardsupport != null ? awardsupport.hashCode() : 0);
    result = 31 * result + (region != null ? region.hashCode() : 0);
    result = 31 * result + (areacode != null ? areacode.hashCode() : 0);
    result = 31 * result + (citytype != null ? citytype.hashCode() : 0);
    result = 31 * result + (corporateidentityurl != null ? corporateidentityurl.hashCode() : 0);
    result = 31 * result + (starttime != null ? starttime.hashCode() : 0);
    result = 31 * result + (endtime != null ? endtime.hashCode() : 0);
    // Long.hashCode folds the high and low 32 bits together. For small non-negative values such as
    // 7 it gives 7, the same as an Integer holding 7.
    result = 31 * result + (openId != null ? openId.hashCode() : 0);
    result = 31 * result + (orgId != null ? orgId.hashCode() : 0);
    result = 31 * result + (templateId != null ? templateId.hashCode() : 0);
    result = 31 * result + (leagueTime != null ? leagueTime.hashCode() : 0);
    result = 31 * result + (provinceid != null ? provinceid.hashCode() : 0);
    result = 31 * result + (cityid != null ? cityid.hashCode() : 0);
    result = 31 * result + (districtid != null ? districtid.hashCode() : 0);
    result = 31 * result + (regionid != null ? regionid.hashCode() : 0);
    // Because every mapped property, imageId included, feeds the result, the hash of an instance
    // changes when the provider assigns its key and after any setter changes a value. An instance
    // put in a HashSet or used as a HashMap key before such a change is not found under its new
    // hash, so remove it before the change and re-add it afterwards.
    result = 31 * result + (shopgenre != null ? shopgenre.hashCode() : 0);
    return result;
  }
  @Transient
  public Date getDeadline() {
    return deadline;
  }

  /**
   * Setting deadline changes no persistent state, so the dirty check sees nothing and no UPDATE is
   * issued for it. The value lives only on this object and is gone once the row is loaded again
   * into a fresh instance.
   */
  public void setDeadline(Date deadline) {
    this.deadline = deadline;
  }
}
