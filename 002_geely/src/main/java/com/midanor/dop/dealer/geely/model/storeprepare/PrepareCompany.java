/*
 * JPA entity for a shop's company registration details in table nd_prepare_company, one row per
 * instance, linked to a shop only by the shop_id integer. Mapping annotations sit on the getters,
 * so the provider reads and writes state through the accessor pairs; the convenience constructor
 * fills every column except the generated id.
 */
package com.midanor.dop.dealer.geely.model.storeprepare;

import com.alibaba.fastjson.util.TypeUtils;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "nd_prepare_company")
public class PrepareCompany implements Serializable {
    /**
     * 自增id
     * */
    private Integer id;
    /**
     * 是否申请重新激活
     * */
    private String lpstatus;
    /**
     * 店面营业执照上约定的公司（全称）-经营单位名称
     * */
    private String companyname;
    /**
     * 公司登记注册地址
     * */
    private String registeredaddress;
    /**
     * 公司物业性质
     * */
    private String corporateproperty;
    /**
     * 公司维修资质
     * */
    private String maintenancequalification;
    /**
     * 注册时间
     * */
    private Date registrationtime;
    /**
     * 汽车销售增项-经营地址
     * */
    private String rirmregisteredaddress;
    /**
     * 商店id
     * */
    private Integer shopid;

    /**
     * JPA needs this no-argument constructor to instantiate rows it loads; all fields start null.
     */
    public PrepareCompany() {
    }

    /**
     * Takes the registration time as text and converts it to Date with fastjson's
     * TypeUtils.castToDate, while setRegistrationtime takes a Date directly; id is left null for
     * the provider to assign on persist.
     */
    public PrepareCompany(String lpstatus, String companyname, String registeredaddress,
                          String corporateproperty, String maintenancequalification,
                          String registrationtime, String rirmregisteredaddress, Integer shopid) {

        this.lpstatus = lpstatus;
        this.companyname = companyname;
        this.registeredaddress = registeredaddress;
        this.corporateproperty = corporateproperty;
        this.maintenancequalification = maintenancequalification;
        this.registrationtime = TypeUtils.castToDate(registrationtime);
        this.rirmregisteredaddress = rirmregisteredaddress;
        this.shopid = shopid;
    }
    @Id
    @GeneratedValue
    @Column(name = "id", unique = true, nullable = false)
    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
    /**
     * The property named lpstatus is stored in column is_restart, as a String; queries written
     * against column names must use is_restart.
     */
    @Column(name = "is_restart")
    public String getLpstatus() {
        return lpstatus;
    }

    public void setLpstatus(String lpstatus) {
        this.lpstatus = lpstatus;
    }
    @Column(name = "company_name")
    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }
    @Column(name = "registered_address")
    public String getRegisteredaddress() {
        return registeredaddress;
    }

    public void setRegisteredaddress(String registeredaddress) {
        this.registeredaddress = registeredaddress;
    }
    @Column(name = "corporate_property")
    public String getCorporateproperty() {
        return corporateproperty;
    }

    public void setCorporateproperty(String corporateproperty) {
        this.corporateproperty = corporateproperty;
    }
    @Column(name = "maintenance_qualification")
    public String getMaintenancequalification() {
        return maintenancequalification;
    }

    public void setMaintenancequalification(String maintenancequalification) {
        this.maintenancequalification = maintenancequalification;
    }
    @Column(name = "registration_time")
    public Date getRegistrationtime() {
        return registrationtime;
    }

    /**
     * Stores the Date reference as given, so later changes by the caller to that object reach this
     * entity.
     */
    public void setRegistrationtime(Date registrationtime) {
        this.registrationtime = registrationtime;
    }
    @Column(name = "rirm_registered_address")
    public String getRirmregisteredaddress() {
        return rirmregisteredaddress;
    }
    public void setRirmregisteredaddress(String rirmregisteredaddress) {
        this.rirmregisteredaddress = rirmregisteredaddress;
    }
    /**
     * Plain integer column; no relationship mapping joins it to a shop entity here.
     */
    @Column(name = "shop_id")
    public Integer getShopid() {
        return shopid;
    }

    public void setShopid(Integer shopid) {
        this.shopid = shopid;
    }
}
