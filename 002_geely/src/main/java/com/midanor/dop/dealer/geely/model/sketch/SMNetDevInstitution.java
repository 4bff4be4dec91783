/*
 * Holds one business unit's registration, contact, bank, licence, capacity and map-position data
 * as a mutable bean, with a private field and a plain getter/setter pair for each and no checks or
 * derived values. Institution carries one instance of it.
 */
package com.midanor.dop.dealer.geely.model.sketch;

import java.util.Date;

public class SMNetDevInstitution {

	private String geelyName; // 经营单位名称(英文)
	private String geelyAbbreviation; // 简称
	private String geelyDealerCode; // 经销商代码
	private String geelyBelongDealerCode; // 所属经销商代码
	/**
	 * Phone, fax and postcode values are kept as String, so leading zeros and separators survive
	 * and no numeric range applies.
	 */
	private String geelyTel; // 固话
	private String geelyContact; // 联系人
	private String geelyPhone; // 联系人号码
	private String geelyFax; // 传真
	private String geelyContactManPhone; // 总经理手机
	private String geelyPostcode; // 邮政编码
	private String geelyBankName; // 银行名称
	/**
	 * Bank account and tax number are String as well; long digit runs would not fit an int and
	 * could lose digits if held as a Double.
	 */
	private String geelyBankAccount; // 银行账号
	private String geelyAddress; // 地址
	private String geelyTaxNumber; // 税号
	/**
	 * Date is mutable: the getter returns the stored object itself, so a caller that changes it
	 * changes this bean's founding date too.
	 */
	private Date geelyFoundDate; // 成立日期
	private String geelyEnterpriseType; // 企业类型
	/**
	 * The amount is in units of ten thousand yuan, so a stored 500.0 stands for 5,000,000 yuan;
	 * convert before comparing with plain yuan figures.
	 */
	private Double geelyRegisteredCapital; // 注册资金（万元）
	private String geelyLegalRepresentative; // 法人代表
	/**
	 * The count and year fields are boxed Integer, so null means unset, distinct from zero;
	 * unboxing a null into an int throws NullPointerException.
	 */
	private Integer geely4sStores; // 吉利店数量
	private Integer geelySalesYears; // 销售年限
	private Integer geelyServiceYears; // 服务年限
	/**
	 * The four document fields from here on are plain strings; nothing in this class checks their
	 * content.
	 */
	private String geelyAssociationArticles; // 公司章程
	private String geelyOrganizationLicense; // 资质证明(组织机构代码证)
	private String geelyTransportAreas; // 运货区域
	private String geelyPayer; // 付款方
	private String geelyBusinessLicense; // 营业执照扫描件
	private String geelyTaxLicense; // 税务登记证（国税）
	/**
	 * Keep X as longitude and Y as latitude when reading or writing them; either may be null when
	 * no position was set.
	 */
	private Double geelyX; // 经度
	private Double geelyY; // 纬度

	public String getGeelyName() {
		return geelyName;
	}

	public void setGeelyName(String geelyName) {
		this.geelyName = geelyName;
	}

	public String getGeelyAbbreviation() {
		return geelyAbbreviation;
	}

	public void setGeelyAbbreviation(String geelyAbbreviation) {
		this.geelyAbbreviation = geelyAbbreviation;
	}

	public String getGeelyDealerCode() {
		return geelyDealerCode;
	}

	/**
	 * Dealer code and belonging dealer code are separate free strings; nothing here ties one to
	 * the other.
	 */
	public void setGeelyDealerCode(String geelyDealerCode) {
		this.geelyDealerCode = geelyDealerCode;
	}

	public String getGeelyBelongDealerCode() {
		return geelyBelongDealerCode;
	}

	public void setGeelyBelongDealerCode(String geelyBelongDealerCode) {
		this.geelyBelongDealerCode = geelyBelongDealerCode;
	}

	public String getGeelyTel() {
		return geelyTel;
	}

	public void setGeelyTel(String geelyTel) {
		this.geelyTel = geelyTel;
	}

	public String getGeelyContact() {
		return geelyContact;
	}

	public void setGeelyContact(String geelyContact) {
		this.geelyContact = geelyContact;
	}

	public String getGeelyPhone() {
		return geelyPhone;
	}

	public void setGeelyPhone(String geelyPhone) {
		this.geelyPhone = geelyPhone;
	}

	public String getGeelyFax() {
		return geelyFax;
	}

	public void setGeelyFax(String geelyFax) {
		this.geelyFax = geelyFax;
	}

	public String getGeelyContactManPhone() {
		return geelyContactManPhone;
	}

	public void setGeelyContactManPhone(String geelyContactManPhone) {
		this.geelyContactManPhone = geelyContactManPhone;
	}

	public String getGeelyPostcode() {
		return geelyPostcode;
	}

	public void setGeelyPostcode(String geelyPostcode) {
		this.geelyPostcode = geelyPostcode;
	}

	public String getGeelyBankName() {
		return geelyBankName;
	}

	public void setGeelyBankName(String geelyBankName) {
		this.geelyBankName = geelyBankName;
	}

	public String getGeelyBankAccount() {
		return geelyBankAccount;
	}

	public void setGeelyBankAccount(String geelyBankAccount) {
		this.geelyBankAccount = geelyBankAccount;
	}

	public String getGeelyAddress() {
		return geelyAddress;
	}

	public void setGeelyAddress(String geelyAddress) {
		this.geelyAddress = geelyAddress;
	}

	public String getGeelyTaxNumber() {
		return geelyTaxNumber;
	}

	public void setGeelyTaxNumber(String geelyTaxNumber) {
		this.geelyTaxNumber = geelyTaxNumber;
	}

	public Date getGeelyFoundDate() {
		return geelyFoundDate;
	}

	/**
	 * Stores the caller's Date reference, so later changes to that object also show here.
	 */
	public void setGeelyFoundDate(Date geelyFoundDate) {
		this.geelyFoundDate = geelyFoundDate;
	}

	public String getGeelyEnterpriseType() {
		return geelyEnterpriseType;
	}

	public void setGeelyEnterpriseType(String geelyEnterpriseType) {
		this.geelyEnterpriseType = geelyEnterpriseType;
	}

	/**
	 * Returns null when no capital was set; callers doing arithmetic must check before unboxing.
	 */
	public Double getGeelyRegisteredCapital() {
		return geelyRegisteredCapital;
	}

	public void setGeelyRegisteredCapital(Double geelyRegisteredCapital) {
		this.geelyRegisteredCapital = geelyRegisteredCapital;
	}

	public String getGeelyLegalRepresentative() {
		return geelyLegalRepresentative;
	}

	public void setGeelyLegalRepresentative(String geelyLegalRepresentative) {
		this.geelyLegalRepresentative = geelyLegalRepresentative;
	}

	public Integer getGeely4sStores() {
		return geely4sStores;
	}

	public void setGeely4sStores(Integer geely4sStores) {
		this.geely4sStores = geely4sStores;
	}

	public Integer getGeelySalesYears() {
		return geelySalesYears;
	}

	public void setGeelySalesYears(Integer geelySalesYears) {
		this.geelySalesYears = geelySalesYears;
	}

	public Integer getGeelyServiceYears() {
		return geelyServiceYears;
	}

	public void setGeelyServiceYears(Integer geelyServiceYears) {
		this.geelyServiceYears = geelyServiceYears;
	}

	public String getGeelyAssociationArticles() {
		return geelyAssociationArticles;
	}

	public void setGeelyAssociationArticles(String geelyAssociationArticles) {
		this.geelyAssociationArticles = geelyAssociationArticles;
	}

	public String getGeelyOrganizationLicense() {
		return geelyOrganizationLicense;
	}

	public void setGeelyOrganizationLicense(String geelyOrganizationLicense) {
		this.geelyOrganizationLicense = geelyOrganizationLicense;
	}

	public String getGeelyTransportAreas() {
		return geelyTransportAreas;
	}

	public void setGeelyTransportAreas(String geelyTransportAreas) {
		this.geelyTransportAreas = geelyTransportAreas;
	}

	public String getGeelyPayer() {
		return geelyPayer;
	}

	public void setGeelyPayer(String geelyPayer) {
		this.geelyPayer = geelyPayer;
	}

	public String getGeelyBusinessLicense() {
		return geelyBusinessLicense;
	}

	public void setGeelyBusinessLicense(String geelyBusinessLicense) {
		this.geelyBusinessLicense = geelyBusinessLicense;
	}

	public String getGeelyTaxLicense() {
		return geelyTaxLicense;
	}

	public void setGeelyTaxLicense(String geelyTaxLicense) {
		this.geelyTaxLicense = geelyTaxLicense;
	}

	public Double getGeelyX() {
		return geelyX;
	}

	/**
	 * No range check applies, so longitude values outside -180 to 180 are stored as given.
	 */
	public void setGeelyX(Double geelyX) {
		this.geelyX = geelyX;
	}

	public Double getGeelyY() {
		return geelyY;
	}

	/**
	 * The setter accepts any Double, including null; nothing keeps latitude within -90 to 90.
	 */
	public void setGeelyY(Double geelyY) {
		this.geelyY = geelyY;
	}

}
