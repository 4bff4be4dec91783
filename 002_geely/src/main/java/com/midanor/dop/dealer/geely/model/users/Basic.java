/*
 * Maps the dealer company's profile row in nd_basic: identity and contact columns, bank and tax
 * details, and licence and certificate columns. Almost all of them are text, apart from a founding
 * Date and a Double capital. The annotations sit on the getters, so Hibernate loads and saves
 * through the accessors. The single id column appears twice: as the Integer pk, which is the real
 * @Id, and as a Long id mapped read-only. Each of their setters copies its value into the other
 * field, so both views stay equal whichever one Hibernate or a JSON binder fills. Dynamic insert
 * and update keep null or unchanged columns out of the SQL.
 */
package com.midanor.dop.dealer.geely.model.users;

import com.alibaba.fastjson.annotation.JSONField;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * The dealer's company profile (经销商基本信息), one per organisation (orgId). Its columns are the
 * company columns of the shop view nd_shopinfoview (joined on org_id, id shown as basicid);
 * ChangeBasicService copies a Shopinfoview into it by property name, plus copyBasic for the
 * camel-case names.
 */
@Entity
@Table(name = "nd_basic")
@DynamicInsert
@DynamicUpdate
public class Basic implements Serializable {

    /**
     * The real key field; after either setter runs, it and id carry the same value.
     */
    private Integer pk;
    /**
     * A Long copy of the key. Its column is neither insertable nor updatable, so inserts and
     * updates take the key only from pk, and JSON clients, who never see pk, reach it through
     * setId.
     */
    private Long id;
    //企业ID
    private Long orgId;
    //经销商代码
    private String agentNo;
    //经销商名称
    private String companyName;
    //经销商简称
    private String abbreviation;
    //经销品牌
    private String carBrand;
    //企业性质
    private String nature;
    //成立时间
    private Date establishDate;
    //注册资金
    private Double registerCapital;
    //经销商代码(门店编号)
    private String shopNumber;
    //销售品牌
    private String sellSuffer;
    //售后品牌
    private String afterSale;
    //法人代表
    private String legalRepresentative;
    //国家名称
    private String country;
    //省市
    private String province;
    //电话
    private String telephone;
    //手机
    private String mobiletelephone;
    //传真
    private String facsimile;
    //邮政编码
    private String postcode;
    //维修资质
    private String wxaptitude;
    //开户银行
    private String depositbank;
    //银行账户
    private String depositid;
    //关税项目
    private String tariffitem;
    //到货联系人
    private String linkman;
    //联系人电话
    private String linkphone;
    //运输区域
    private String transportarea;
    //用户名称
    private String billto;
    //特许经营权
    private String charteraccessor;
    //税务登记证
    private String taxationaccessor;
    //组织机构代码证
    private String orgaccessor;
    //营业执照
    private String statuteaccessor;
    //养护维修经营执照
    private String maintainaccessor;
    //车架号
    private String frameworkcode;
    //营业执照编号
    private String licensecode;
    //虚拟账户名称
    private String accountname;
    //销售热线
    private String saleshotline;
    //服务热线
    private String servicehotline;
    //收货地址
    private String shippingaddress;
    //纳税人识别号
    private String taxpayerNum;
    //保证金缴纳地址
    private String bailAddress;
    //保证金缴纳电话
    private String bailPhone;

    /**
     * The key as the repository sees it (JpaRepository<Basic, Integer>: findOne, delete). The same
     * column is also readable as the Long property id, which the callers pass around and which
     * the derived queries taking a Long id (findById, deleteById) compare against.
     */
    @Id
    @GeneratedValue
    @Column(name = "id", unique = true, nullable = false)
    @JsonIgnore
    @JSONField(serialize = false, deserialize = false)
    public Integer getPk() {
        return pk;
    }

    /**
     * Hidden from Jackson and fastjson in both directions, so pk never appears in a response, and
     * a request body cannot set it under that name.
     */
    @JsonIgnore
    @JSONField(serialize = false, deserialize = false)
    public void setPk(Integer pk) {
        this.pk = pk;
        // Null stays null; otherwise the Integer widens without loss, for example 42 becomes 42L.
        this.id = pk == null ? null : pk.longValue();
    }

    /**
     * Read-only view of the key column as a Long. Setting it also sets the key, so an object sent
     * with an id updates that row.
     */
    @Column(name = "id", insertable = false, updatable = false)
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
        // intValue keeps only the low 32 bits, so 42L gives 42, while 2147483648L would give
        // -2147483648.
        this.pk = id == null ? null : id.intValue();
    }

    /**
     * A plain number linking to the organisation, with no relation or unique constraint, so this
     * mapping does not stop two profiles from sharing one org.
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

    /**
     * The full name sits here, and abbreviation holds the short form; both are free text and
     * nullable.
     */
    @Column(name = "company_name")
    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    @Column(name = "abbreviation")
    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    /**
     * carBrand, sellSuffer and afterSale are independent columns; nothing keeps the other two
     * within carBrand.
     */
    @Column(name = "car_brand")
    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    @Column(name = "nature")
    public String getNature() {
        return nature;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    @Column(name = "establish_date")
    public Date getEstablishDate() {
        return establishDate;
    }

    public void setEstablishDate(Date establishDate) {
        this.establishDate = establishDate;
    }

    /**
     * A boxed Double: it is null when not sent, and it is held in binary floating point, so an
     * amount such as 0.1 is only approximated.
     */
    @Column(name = "register_capital")
    public Double getRegisterCapital() {
        return registerCapital;
    }

    public void setRegisterCapital(Double registerCapital) {
        this.registerCapital = registerCapital;
    }

    /**
     * A separate column from agent_no, although both field comments call it a dealer code; neither
     * setter copies one into the other.
     */
    @Column(name = "shop_number")
    public String getShopNumber() {
        return shopNumber;
    }

    public void setShopNumber(String shopNumber) {
        this.shopNumber = shopNumber;
    }

    @Column(name = "sell_suffer")
    public String getSellSuffer() {
        return sellSuffer;
    }

    public void setSellSuffer(String sellSuffer) {
        this.sellSuffer = sellSuffer;
    }

    @Column(name = "after_sale")
    public String getAfterSale() {
        return afterSale;
    }

    public void setAfterSale(String afterSale) {
        this.afterSale = afterSale;
    }

    @Column(name = "legal_representative")
    public String getLegalRepresentative() {
        return legalRepresentative;
    }

    public void setLegalRepresentative(String legalRepresentative) {
        this.legalRepresentative = legalRepresentative;
    }

    @Column(name = "country")
    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    @Column(name = "province")
    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    /**
     * Telephone, mobile and fax are three separate text columns, and none of them is validated.
     */
    @Column(name = "telephone")
    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    /**
     * The property mobiletelephone maps to mobile_telephone, so HQL uses the property name while
     * native SQL uses the column name.
     */
    @Column(name = "mobile_telephone")
    public String getMobiletelephone() {
        return mobiletelephone;
    }

    public void setMobiletelephone(String mobiletelephone) {
        this.mobiletelephone = mobiletelephone;
    }

    @Column(name = "facsimile")
    public String getFacsimile() {
        return facsimile;
    }

    public void setFacsimile(String facsimile) {
        this.facsimile = facsimile;
    }

    @Column(name = "postcode")
    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    /**
     * The column keeps the property name without an underscore, unlike most of the split names
     * around it.
     */
    @Column(name = "wxaptitude")
    public String getWxaptitude() {
        return wxaptitude;
    }

    public void setWxaptitude(String wxaptitude) {
        this.wxaptitude = wxaptitude;
    }

    @Column(name = "deposit_bank")
    public String getDepositbank() {
        return depositbank;
    }

    public void setDepositbank(String depositbank) {
        this.depositbank = depositbank;
    }

    /**
     * Text, so an account number keeps any leading zeros and any digits beyond the range of a
     * long.
     */
    @Column(name = "deposit_id")
    public String getDepositid() {
        return depositid;
    }

    public void setDepositid(String depositid) {
        this.depositid = depositid;
    }

    @Column(name = "tariff_item")
    public String getTariffitem() {
        return tariffitem;
    }

    public void setTariffitem(String tariffitem) {
        this.tariffitem = tariffitem;
    }

    /**
     * As with wxaptitude, the column name equals the property name.
     */
    @Column(name = "linkman")
    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    @Column(name = "link_phone")
    public String getLinkphone() {
        return linkphone;
    }

    public void setLinkphone(String linkphone) {
        this.linkphone = linkphone;
    }

    @Column(name = "transport_area")
    public String getTransportarea() {
        return transportarea;
    }

    public void setTransportarea(String transportarea) {
        this.transportarea = transportarea;
    }

    @Column(name = "bill_to")
    public String getBillto() {
        return billto;
    }

    public void setBillto(String billto) {
        this.billto = billto;
    }

    @Column(name = "charter_accessor")
    public String getCharteraccessor() {
        return charteraccessor;
    }

    public void setCharteraccessor(String charteraccessor) {
        this.charteraccessor = charteraccessor;
    }

    @Column(name = "taxation_accessor")
    public String getTaxationaccessor() {
        return taxationaccessor;
    }

    public void setTaxationaccessor(String taxationaccessor) {
        this.taxationaccessor = taxationaccessor;
    }

    @Column(name = "org_accessor")
    public String getOrgaccessor() {
        return orgaccessor;
    }

    public void setOrgaccessor(String orgaccessor) {
        this.orgaccessor = orgaccessor;
    }

    @Column(name = "statute_accessor")
    public String getStatuteaccessor() {
        return statuteaccessor;
    }

    public void setStatuteaccessor(String statuteaccessor) {
        this.statuteaccessor = statuteaccessor;
    }

    @Column(name = "maintain_accessor")
    public String getMaintainaccessor() {
        return maintainaccessor;
    }

    public void setMaintainaccessor(String maintainaccessor) {
        this.maintainaccessor = maintainaccessor;
    }

    /**
     * frameworkcode maps to framework_code, and no format or length check is made on the code.
     */
    @Column(name = "framework_code")
    public String getFrameworkcode() {
        return frameworkcode;
    }

    public void setFrameworkcode(String frameworkcode) {
        this.frameworkcode = frameworkcode;
    }

    @Column(name = "license_code")
    public String getLicensecode() {
        return licensecode;
    }

    public void setLicensecode(String licensecode) {
        this.licensecode = licensecode;
    }

    /**
     * accountname sits beside depositbank and depositid, but the mapping links none of them; each
     * one is set and stored on its own.
     */
    @Column(name = "account_name")
    public String getAccountname() {
        return accountname;
    }

    public void setAccountname(String accountname) {
        this.accountname = accountname;
    }

    /**
     * Hotlines are stored as text, so separators and extensions are kept as entered.
     */
    @Column(name = "sales_hotline")
    public String getSaleshotline() {
        return saleshotline;
    }

    public void setSaleshotline(String saleshotline) {
        this.saleshotline = saleshotline;
    }

    @Column(name = "service_hotline")
    public String getServicehotline() {
        return servicehotline;
    }

    public void setServicehotline(String servicehotline) {
        this.servicehotline = servicehotline;
    }

    @Column(name = "shipping_address")
    public String getShippingaddress() {
        return shippingaddress;
    }

    public void setShippingaddress(String shippingaddress) {
        this.shippingaddress = shippingaddress;
    }

    /**
     * The camel-case property taxpayerNum maps to tax_payer_num: three words in the column against
     * two in the property.
     */
    @Column(name = "tax_payer_num")
    public String getTaxpayerNum() {
        return taxpayerNum;
    }

    public void setTaxpayerNum(String taxpayerNum) {
        this.taxpayerNum = taxpayerNum;
    }

    /**
     * The bail address and phone are plain text like the other contact fields, and dynamic update
     * writes them only when they change.
     */
    @Column(name = "bail_address")
    public String getBailAddress() {
        return bailAddress;
    }

    public void setBailAddress(String bailAddress) {
        this.bailAddress = bailAddress;
    }

    @Column(name = "bail_phone")
    public String getBailPhone() {
        return bailPhone;
    }

    public void setBailPhone(String bailPhone) {
        this.bailPhone = bailPhone;
    }
}
