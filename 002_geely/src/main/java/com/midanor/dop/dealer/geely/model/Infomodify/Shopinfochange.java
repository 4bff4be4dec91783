/*
 * Maps nd_shopinfochange with property access and dynamic insert and update. Each of the four
 * Boolean route flags may be null as well as true or false, and with dynamic insert a null flag is
 * left out so the column takes its database default. mainid and shopid are plain integer columns
 * with no JPA relation, so loading a row never loads the request or the shop, and nothing cascades
 * between them.
 */
package com.midanor.dop.dealer.geely.model.Infomodify;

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
 * 门店信息变更的审核路线: set by the director's check (which later roles must also check: build,
 * director, deputy, manger) and read by each later check of the same change (mainid).
 */
@Entity
@Table(name = "nd_shopinfochange")
@DynamicInsert
@DynamicUpdate
public class Shopinfochange implements Serializable {

    // 主键
    private Integer id;
    // 所属变更申请（Shopinfomodify）ID
    private Integer mainid;
    // 门店ID
    private Integer shopid;
    // 是否需要建设经理审核
    private Boolean build;
    // 是否需要网发总监审核
    private Boolean director;
    // 是否需要副总经理审核
    private Boolean deputy;
    // 是否需要总经理审核
    private Boolean manger;
    // 审核人
    private String review;
    // 审核意见
    private String opinion;
    // 审核时间
    private Date time;

    @Id
    @GeneratedValue
    @Column(name = "id", unique = true, nullable = false)
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Nothing in this mapping makes mainid unique, so more than one route row may exist for one
     * request, and a reader that expects one must pick among them.
     */
    @Column(name = "mainid")
    public Integer getMainid() {
        return mainid;
    }

    public void setMainid(Integer mainid) {
        this.mainid = mainid;
    }

    @Column(name = "shop_id")
    public Integer getShopid() {
        return shopid;
    }

    public void setShopid(Integer shopid) {
        this.shopid = shopid;
    }

    /**
     * getBuild and the other flag getters return Boolean, and unboxing a null flag to boolean
     * throws a NullPointerException.
     */
    @Column(name = "build")
    public Boolean getBuild() {
        return build;
    }

    public void setBuild(Boolean build) {
        this.build = build;
    }

    @Column(name = "director")
    public Boolean getDirector() {
        return director;
    }

    public void setDirector(Boolean director) {
        this.director = director;
    }

    @Column(name = "deputy")
    public Boolean getDeputy() {
        return deputy;
    }

    public void setDeputy(Boolean deputy) {
        this.deputy = deputy;
    }

    /**
     * Property and column are both spelled manger; renaming the getter would change the mapped
     * property name used in queries and bean binding.
     */
    @Column(name = "manger")
    public Boolean getManger() {
        return manger;
    }

    public void setManger(Boolean manger) {
        this.manger = manger;
    }

    @Column(name = "review")
    public String getReview() {
        return review;
    }

    public void setReview(String review) {
        this.review = review;
    }

    /**
     * length = -1 gives an unbounded varchar under H2MySqlDialect, so a long opinion is not held
     * to the default length of 255.
     */
    @Column(name = "opinion", length = -1)
    public String getOpinion() {
        return opinion;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    @Column(name = "time")
    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }
}
