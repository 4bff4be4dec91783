/*
 * Carries a dealer's registration profile as flat fields: names and codes, contacts, bank and tax
 * data, founding date, capital, store and year counts, several licence and charter fields held as
 * strings, and two numeric X and Y values. Each field has a getter and setter that move the value
 * in or out with no validation, trimming or defaulting. All non-string values are boxed types
 * (Date, Double, Integer), so unset fields read back as null and callers must handle that before
 * unboxing. Nothing ties the fields to one another, so keeping them consistent is left to whoever
 * fills the object.
 */
package com.midanor.dop.dealer.geely.model.users;

import java.util.Date;

public class NetDevInstitutionDtoOld {
	private String geelyName;// 经销商名称,
	private String geelyAbbreviation;// 经销商简称,
	private String geelyDealerCode;// 经销商代码
	private String geelyBelongDealerCode;// 所属大区
	private String geelyTel;// 电话，
	private String geelyContact;// 联系人，
	private String geelyPhone;// 联系人电话，
	private String geelyFax;// 传真，
	private String geelyContactManPhone;// 手机，
	private String geelyPostcode;// 邮政编码，
	private String geelyBankName;// 开户行，
	private String geelyBankAccount;// 开户账号，
	private String geelyAddress;// 地址，
	private String geelyTaxNumber;// 税号，
	/**
	 * java.util.Date is mutable and stored by reference, so the setter and getter share the
	 * caller's object rather than a copy.
	 */
	private Date geelyFoundDate;// 成立时间，
	private String geelyEnterpriseType;// 企业类型，
	/**
	 * Boxed Double: if a caller unboxes a null capital to double, it throws NullPointerException.
	 */
	private Double geelyRegisteredCapital;// 注册资本，
	private String geelyLegalRepresentative;// 法人代表，
	/**
	 * These Integer counts take any value, negatives included, since the setters do not check
	 * ranges.
	 */
	private Integer geely4sStores;// 4S店数量，
	private Integer geelySalesYears;// 从事销售汽车年限，
	private Integer geelyServiceYears;// 从事服务汽车年限
	private String geelyAssociationArticles;// 公司章程
	private String geelyOrganizationLicense;// 组织机构代码证
	private String geelyTransportAreas;// 运营区域
	private String geelyPayer;// 税务登记证 银行开户第一主体
	private String geelyBusinessLicense;// 营业执照
	private String geelyTaxLicense;// 道路运输经营许可证
	/**
	 * A whole number stored here reads back as a Double, e.g. 12 becomes 12.0, so callers
	 * comparing it with Integer or Long ids must convert first.
	 */
	private Double geelyX;//x大区父id
    private Double geelyY;// y服务父id 用于维护4S店的管辖经销商字段



	/**
	 * The X and Y accessors come before the others but behave the same way: plain assignment and
	 * return.
	 */
	public Double getGeelyY() {
        return geelyY;
    }

    public void setGeelyY(Double geelyY) {
        this.geelyY = geelyY;
    }

    public Double getGeelyX() {
        return geelyX;
    }

    public void setGeelyX(Double geelyX) {
        this.geelyX = geelyX;
    }

	/**
	 * Each remaining getter returns the field as stored, and each setter overwrites it, null
	 * included. Nothing tracks changes, so setting the same value twice has no side effect.
	 */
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

	/**
	 * Returns the stored Date itself, so a caller that mutates it alters this object's state.
	 */
	public Date getGeelyFoundDate() {
		return geelyFoundDate;
	}

	/**
	 * Keeps the passed reference, so mutating that Date later, e.g. with setTime, changes the
	 * founding date seen through getGeelyFoundDate.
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

	public Double getGeelyRegisteredCapital() {
		return geelyRegisteredCapital;
	}

	/**
	 * Accepts null, zero and negative values alike, and applies no scale or rounding to the
	 * Double.
	 */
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

	/**
	 * Sales years and service years are separate fields. Nothing checks that one is at least the
	 * other, or that either fits within the time since the founding date.
	 */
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

}
