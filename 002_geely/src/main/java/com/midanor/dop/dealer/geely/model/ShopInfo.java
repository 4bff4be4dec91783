/*
 * Carries one dealer's profile as a mutable bean: names and codes, phone and fax numbers, bank and
 * tax details, registration facts and 4S store figures. Each private field is reached only through
 * a getter and setter that return or assign it unchanged. Nothing is validated, trimmed, copied or
 * defaulted, so any field never set reads back as null. Objects are built either empty and filled
 * setter by setter, or through the long all-String constructor, which fills only the text fields;
 * the date, capital and count fields must then be set separately.
 */
package com.midanor.dop.dealer.geely.model;

import java.util.Date;

public class ShopInfo {
    //***************************经销商基本信息************************//
    private String geely_name;
    /**
     * Stored independently of geely_name; no code here derives one from the other, so both must be
     * set.
     */
    private String geely_abbreviation;
    /**
     * geely_dealercode and geely_belong_dealerCode are two separate String codes that nothing in
     * this class links or compares, so keeping them consistent falls to whoever fills the object;
     * the accessor names repeat their exact mixed-case spelling.
     */
    private String geely_dealercode;
    private String geely_belong_dealerCode;
    /**
     * geely_tel, geely_phone, geely_fax and geely_contactman_phone are free text with no format
     * check, so an empty string, spaces or a value with separators is kept exactly as given.
     */
    private String geely_tel;
    private String geely_contact;
    private String geely_phone;
    private String geely_fax;
    private String geely_contactman_phone;
    /**
     * Held as a String, so a postcode with leading zeros keeps them, which a numeric field would
     * drop.
     */
    private String geely_postcode;
    private String geely_bank_name;
    /**
     * The account is text as well, so long digit runs are kept whole instead of passing through a
     * number type with limited range.
     */
    private String geely_bank_account;
    private String geely_address;
    private String geely_tax_number;
    private Date geely_found_date;
    private String geely_enterprisetype;
    /**
     * Boxed Double: an unset capital is null rather than 0.0, and unboxing it into a double before
     * a value is set throws NullPointerException.
     */
    private Double geely_registered_capital;
    private String geely_legal_representative;
    private String geely_maintain_license_level;
    /**
     * Unlike geely_service_years and geely_4s_stores, which are Integer, this is a String, so sums
     * or comparisons need parsing first.
     */
    private String geely_salse_years;
    private String geely_association_articles;
    private String geely_organization_license;
    private String geely_transport_areas;

    /**
     * geely_payer, geely_buiness_license and geely_tax_license are plain Strings filled by the
     * last three constructor parameters.
     */
    private String geely_payer;
    private String geely_buiness_license;
    private String geely_tax_license;

    /**
     * 4S店数目
     */
    private Integer geely_4s_stores;

    /**
     * 4S店服务年限
     */
    private Integer geely_service_years;

    /**
     * The two Integer accessors return the boxed value directly, so an unset store count or
     * service year is null and auto-unboxing it throws NullPointerException.
     */
    public Integer getGeely_4s_stores() {
        return geely_4s_stores;
    }

    public void setGeely_4s_stores(Integer geely_4s_stores) {
        this.geely_4s_stores = geely_4s_stores;
    }

    public Integer getGeely_service_years() {
        return geely_service_years;
    }

    public void setGeely_service_years(Integer geely_service_years) {
        this.geely_service_years = geely_service_years;
    }

    /**
     * From here on each getter returns its field and each setter overwrites it, with no side
     * effects, so the order in which setters are called does not matter.
     */
    public String getGeely_name() {
        return geely_name;
    }

    public void setGeely_name(String geely_name) {
        this.geely_name = geely_name;
    }

    public String getGeely_abbreviation() {
        return geely_abbreviation;
    }

    public void setGeely_abbreviation(String geely_abbreviation) {
        this.geely_abbreviation = geely_abbreviation;
    }

    public String getGeely_dealercode() {
        return geely_dealercode;
    }

    public void setGeely_dealercode(String geely_dealercode) {
        this.geely_dealercode = geely_dealercode;
    }

    public String getGeely_belong_dealerCode() {
        return geely_belong_dealerCode;
    }

    public void setGeely_belong_dealerCode(String geely_belong_dealerCode) {
        this.geely_belong_dealerCode = geely_belong_dealerCode;
    }

    public String getGeely_tel() {
        return geely_tel;
    }

    public void setGeely_tel(String geely_tel) {
        this.geely_tel = geely_tel;
    }

    public String getGeely_contact() {
        return geely_contact;
    }

    public void setGeely_contact(String geely_contact) {
        this.geely_contact = geely_contact;
    }

    public String getGeely_phone() {
        return geely_phone;
    }

    public void setGeely_phone(String geely_phone) {
        this.geely_phone = geely_phone;
    }

    public String getGeely_fax() {
        return geely_fax;
    }

    public void setGeely_fax(String geely_fax) {
        this.geely_fax = geely_fax;
    }

    public String getGeely_contactman_phone() {
        return geely_contactman_phone;
    }

    public void setGeely_contactman_phone(String geely_contactman_phone) {
        this.geely_contactman_phone = geely_contactman_phone;
    }

    public String getGeely_postcode() {
        return geely_postcode;
    }

    public void setGeely_postcode(String geely_postcode) {
        this.geely_postcode = geely_postcode;
    }

    public String getGeely_bank_name() {
        return geely_bank_name;
    }

    public void setGeely_bank_name(String geely_bank_name) {
        this.geely_bank_name = geely_bank_name;
    }

    public String getGeely_bank_account() {
        return geely_bank_account;
    }

    public void setGeely_bank_account(String geely_bank_account) {
        this.geely_bank_account = geely_bank_account;
    }

    public String getGeely_address() {
        return geely_address;
    }

    public void setGeely_address(String geely_address) {
        this.geely_address = geely_address;
    }

    public String getGeely_tax_number() {
        return geely_tax_number;
    }

    public void setGeely_tax_number(String geely_tax_number) {
        this.geely_tax_number = geely_tax_number;
    }

    public String getGeely_enterprisetype() {
        return geely_enterprisetype;
    }

    public void setGeely_enterprisetype(String geely_enterprisetype) {
        this.geely_enterprisetype = geely_enterprisetype;
    }

    public String getGeely_legal_representative() {
        return geely_legal_representative;
    }

    public void setGeely_legal_representative(String geely_legal_representative) {
        this.geely_legal_representative = geely_legal_representative;
    }

    public String getGeely_maintain_license_level() {
        return geely_maintain_license_level;
    }

    public void setGeely_maintain_license_level(String geely_maintain_license_level) {
        this.geely_maintain_license_level = geely_maintain_license_level;
    }

    public String getGeely_association_articles() {
        return geely_association_articles;
    }

    public void setGeely_association_articles(String geely_association_articles) {
        this.geely_association_articles = geely_association_articles;
    }

    public String getGeely_organization_license() {
        return geely_organization_license;
    }

    public void setGeely_organization_license(String geely_organization_license) {
        this.geely_organization_license = geely_organization_license;
    }

    public String getGeely_transport_areas() {
        return geely_transport_areas;
    }

    public void setGeely_transport_areas(String geely_transport_areas) {
        this.geely_transport_areas = geely_transport_areas;
    }

    public String getGeely_payer() {
        return geely_payer;
    }

    public void setGeely_payer(String geely_payer) {
        this.geely_payer = geely_payer;
    }

    public String getGeely_buiness_license() {
        return geely_buiness_license;
    }

    public void setGeely_buiness_license(String geely_buiness_license) {
        this.geely_buiness_license = geely_buiness_license;
    }

    public String getGeely_tax_license() {
        return geely_tax_license;
    }

    public void setGeely_tax_license(String geely_tax_license) {
        this.geely_tax_license = geely_tax_license;
    }

    /**
     * Returns the same Date instance that was stored, not a copy, so changing it through setTime
     * also changes this object; the setter likewise keeps the caller's instance.
     */
    public Date getGeely_found_date() {
        return geely_found_date;
    }

    public void setGeely_found_date(Date geely_found_date) {
        this.geely_found_date = geely_found_date;
    }

    public Double getGeely_registered_capital() {
        return geely_registered_capital;
    }

    public void setGeely_registered_capital(Double geely_registered_capital) {
        this.geely_registered_capital = geely_registered_capital;
    }

    public String getGeely_salse_years() {
        return geely_salse_years;
    }

    public void setGeely_salse_years(String geely_salse_years) {
        this.geely_salse_years = geely_salse_years;
    }

    /**
     * Leaves every field null; callers fill it through the setters.
     */
    public ShopInfo() {
    }

    /**
     * Takes 28 positional String arguments; because all share one type, swapping two neighbours
     * compiles and silently puts the value in the wrong field. It copies 23 of them into the
     * matching String fields; found date, registered capital, 4S store count, sales years and
     * service years are not stored, so those fields stay null here.
     */
    public ShopInfo(String geely_name, String geely_abbreviation, String geely_dealercode, String geely_belong_dealerCode, String geely_tel, String geely_contact, String geely_phone, String geely_fax
            , String geely_contactman_phone, String geely_postcode, String geely_bank_name, String geely_bank_account
            , String geely_address, String geely_tax_number
            , String geely_found_date, String geely_enterprisetype, String geely_registered_capital, String geely_legal_representative
            , String geely_4s_stores, String geely_maintain_license_level, String geely_salse_years, String geely_service_years
            , String geely_association_articles, String geely_organization_license, String geely_transport_areas, String geely_payer
            , String geely_buiness_license, String geely_tax_license){
        // Assignments run in parameter order; each is a plain reference copy, so a null argument
        // leaves that field null.
        this.geely_name = geely_name;
        this.geely_abbreviation = geely_abbreviation;
        this.geely_dealercode = geely_dealercode;
        this.geely_belong_dealerCode = geely_belong_dealerCode;
        this.geely_tel = geely_tel;
        this.geely_contact = geely_contact;
        this.geely_phone = geely_phone;
        this.geely_fax = geely_fax;
        this.geely_contactman_phone = geely_contactman_phone;
        this.geely_postcode = geely_postcode;
        this.geely_bank_name = geely_bank_name;
        this.geely_bank_account = geely_bank_account;
        this.geely_address = geely_address;
        this.geely_tax_number = geely_tax_number;
        this.geely_enterprisetype = geely_enterprisetype;
        this.geely_legal_representative = geely_legal_representative;
        this.geely_maintain_license_level = geely_maintain_license_level;
        this.geely_association_articles = geely_association_articles;
        this.geely_organization_license = geely_organization_license;
        this.geely_transport_areas = geely_transport_areas;
        this.geely_payer = geely_payer;
        this.geely_buiness_license = geely_buiness_license;
        this.geely_tax_license = geely_tax_license;
    }
}
