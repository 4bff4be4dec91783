/*
 * A JPA entity mapped to table nd_yanshoudaiuser, using property access because @Id sits on
 * getUserid, so every column is read and written through the getters and setters. userid is
 * assigned by a database identity column on insert. Columns take their names from the properties,
 * except shopLevel, which is pinned to shop_level, and needRoles, which is marked @Transient and
 * never stored. updateat is written to JSON as a dashed date in GMT+8.
 */
package com.midanor.dop.dealer.geely.model.helper;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.springframework.format.annotation.DateTimeFormat;

@Entity
@Table(name = "nd_yanshoudaiuser")
public class CheckAgentUser {
    private Integer userid;
    private Integer shopid;
    private String companyname;
    private String shopgenre;
    private String tradearea;
    private Integer checkstatus;
    private String username;
    private String contacts;
    private String cellphone;
    private Integer designid;
    private Integer basicid;
    /**
     * Only year, month and day appear in JSON output, so the time of day held in the Date is
     * dropped when serialized; form binding uses the same dashed pattern.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    private Date updateat;
    private String agentno;
    private String constructionmode;
    private String needRoles;
    private String shopLevel;

    @Id
    @GeneratedValue(strategy= GenerationType.IDENTITY)
    public Integer getUserid() {
        return userid;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }

    public Integer getShopid() {
        return shopid;
    }

    public void setShopid(Integer shopid) {
        this.shopid = shopid;
    }

    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public String getShopgenre() {
        return shopgenre;
    }

    public void setShopgenre(String shopgenre) {
        this.shopgenre = shopgenre;
    }

    public String getTradearea() {
        return tradearea;
    }

    public void setTradearea(String tradearea) {
        this.tradearea = tradearea;
    }

    public Integer getCheckstatus() {
        return checkstatus;
    }

    public void setCheckstatus(Integer checkstatus) {
        this.checkstatus = checkstatus;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    public Integer getDesignid() {
        return designid;
    }

    public void setDesignid(Integer designid) {
        this.designid = designid;
    }

    public Integer getBasicid() {
        return basicid;
    }

    public void setBasicid(Integer basicid) {
        this.basicid = basicid;
    }

    public Date getUpdateat() {
        return updateat;
    }

    public void setUpdateat(Date updateat) {
        this.updateat = updateat;
    }

    public String getAgentno() {
        return agentno;
    }

    public void setAgentno(String agentno) {
        this.agentno = agentno;
    }

    public String getConstructionmode() {
        return constructionmode;
    }

    public void setConstructionmode(String constructionmode) {
        this.constructionmode = constructionmode;
    }

    @Transient
    public String getNeedRoles() {
        return needRoles;
    }

    public void setNeedRoles(String needRoles) {
        this.needRoles = needRoles;
    }

    /**
     * The explicit name pins this property to column shop_level whatever naming strategy is
     * configured.
     */
    @Column(name="shop_level")
    public String getShopLevel() {
        return shopLevel;
    }

    public void setShopLevel(String shopLevel) {
        this.shopLevel = shopLevel;
    }

}
