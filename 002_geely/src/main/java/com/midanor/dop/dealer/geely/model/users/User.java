/*
 * Maps the nd_user table as a JPA entity holding an account's identity, contact details, category
 * and role codes, and profile text. Mapping is by property access because @Id sits on getId.
 * @DynamicInsert and @DynamicUpdate make Hibernate write only non-null properties on insert and
 * only changed ones on update. The two @Transient getters exclude shop and token from the mapping,
 * so both are null on each freshly loaded instance until set.
 */
package com.midanor.dop.dealer.geely.model.users;

import com.midanor.dop.dealer.geely.model.Shop;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * The signed-in user (a session's Token carries it, AuthorityFilter.currentLoginUser holds it). It is
 * built from the organisation platform's login user (CommonUtil.generateUser): openid is the account
 * id, orgid its organisation, category/roles the account category. Mapped as an entity so
 * IUserDaoImpl can search users by condition; shop and token are only in memory.
 */
@Entity
@Table(name = "nd_user")
@DynamicInsert
@DynamicUpdate
public class User implements Serializable {

    /**
     * Database key generated on persist; openid is a separate column and is not derived from it.
     */
    private Long id;
    //账号ID (平台 accountId)
    private Long openid;
    //所属机构ID
    private Long orgid;
    //名称 (显示名/机构名)
    private String name;
    //联系人
    private String contacts;
    //手机
    private String cellphone;
    //邮箱
    private String email;
    //密码 (注册时)
    private String password;
    //账号类别 (当前 category)
    private String category;
    //角色类型 (如 "08" 临时经销商)
    private String roles;
    //案例数 (设计机构)
    private Integer casenum;
    //地址
    private String useraddress;
    //简介
    private String userinfo;
    //创建时间
    private Date createAt;
    private Shop shop;
    //会话令牌 (登录后)
    private String token;

    @Id
    @GeneratedValue
    @Column(name = "id", unique = true, nullable = false)
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Column(name = "open_id")
    public Long getOpenid() {
        return openid;
    }

    public void setOpenid(Long openid) {
        this.openid = openid;
    }

    @Column(name = "org_id")
    public Long getOrgid() {
        return orgid;
    }

    public void setOrgid(Long orgid) {
        this.orgid = orgid;
    }

    @Column(name = "name")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Column(name = "contacts")
    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    @Column(name = "cellphone")
    public String getCellphone() {
        return cellphone;
    }

    public void setCellphone(String cellphone) {
        this.cellphone = cellphone;
    }

    @Column(name = "email")
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Column(name = "password")
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Column(name = "category")
    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * A String code, so compare with equals; a role such as "08" keeps its leading zero, which a
     * numeric type would drop to 8.
     */
    @Column(name = "roles")
    public String getRoles() {
        return roles;
    }

    public void setRoles(String roles) {
        this.roles = roles;
    }

    @Column(name = "case_num")
    public Integer getCasenum() {
        return casenum;
    }

    public void setCasenum(Integer casenum) {
        this.casenum = casenum;
    }

    @Column(name = "user_address")
    public String getUseraddress() {
        return useraddress;
    }

    public void setUseraddress(String useraddress) {
        this.useraddress = useraddress;
    }

    @Column(name = "user_info")
    public String getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(String userinfo) {
        this.userinfo = userinfo;
    }

    @Column(name = "create_at")
    public Date getCreateAt() {
        return createAt;
    }

    public void setCreateAt(Date createAt) {
        this.createAt = createAt;
    }

    @Transient
    public Shop getShop() {
        return shop;
    }

    public void setShop(Shop shop) {
        this.shop = shop;
    }

    @Transient
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
