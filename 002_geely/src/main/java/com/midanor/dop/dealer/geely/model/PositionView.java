/*
 * Maps rows of nd_positionview with the same column layout as Position, again through JPA property
 * access on the annotated getters. As there, Hibernate writes only non-null properties on insert
 * and only modified ones on update. Identity in equals and hashCode rests on id, jobname,
 * needexame, needtrech, shoptype and shopid alone.
 */
package com.midanor.dop.dealer.geely.model;

import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * PositionView entity.
 */
@Entity
@Table(name = "nd_positionview")
@DynamicInsert
@DynamicUpdate
public class PositionView {

    // Fields

    private Integer id;
    /**
     * No constructor is declared, so JPA uses the compiler's public no-argument one to create
     * instances. Hibernate reaches these fields through the annotated accessors below, not
     * directly.
     */
    private String jobname;
    private Boolean needexame;
    private Boolean needtrech;
    private String shoptype;
    private Integer shopid;
    private Boolean isimportant;
    private Integer positioncount;
    private Integer waitexamecount;
    private Integer waittrechcount;
    private Integer onposition;
    private Integer positionstatus;
    private Integer isperfect;
    private Date createtime;
    private Date updatetime;
    private Long jobcode;

    /**
     * The provider's default strategy generates the key, which is null on an instance that has not
     * yet been saved. It is the only column declared unique and non-null here.
     */
    @Id
    @GeneratedValue
    @Column(name = "id", unique = true, nullable = false)
    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    @Basic
    @Column(name = "job_name")
    public String getJobname() {
        return this.jobname;
    }

    public void setJobname(String jobname) {
        this.jobname = jobname;
    }


    /**
     * Both Boolean columns are nullable wrappers, so getNeedexame and getNeedtrech return null,
     * not false, for a null column. Unboxing that null into a boolean throws NullPointerException.
     */
    @Basic
    @Column(name = "is_require_interview")
    public Boolean getNeedexame() {
        return this.needexame;
    }

    public void setNeedexame(Boolean needexame)
    {
        this.needexame = needexame;
    }

    @Basic
    @Column(name = "is_require_train")
    public Boolean getNeedtrech()
    {
        return this.needtrech;
    }

    public void setNeedtrech(Boolean needtrech) {
        this.needtrech = needtrech;
    }

    @Basic
    @Column(name = "shop_type")
    public String getShoptype()
    {
        return this.shoptype;
    }

    public void setShoptype(String shoptype)
    {
        this.shoptype = shoptype;
    }

    @Basic
    @Column(name = "shop_id")
    public Integer getShopid() {
        return this.shopid;
    }

    public void setShopid(Integer shopid) {
        this.shopid = shopid;
    }

    @Column(name = "isimportant")
    public Boolean getIsimportant() {
        return isimportant;
    }

    public void setIsimportant(Boolean isimportant) {
        this.isimportant = isimportant;
    }

    /**
     * The mapping places no range or nullability constraint on the count and status columns, so
     * any Integer value, null or negative included, is accepted at this level.
     */
    @Column(name = "position_count")
    public Integer getPositioncount() {
        return positioncount;
    }

    public void setPositioncount(Integer positioncount) {
        this.positioncount = positioncount;
    }

    @Column(name = "wait_exame_count")
    public Integer getWaitexamecount() {
        return waitexamecount;
    }

    public void setWaitexamecount(Integer waitexamecount) {
        this.waitexamecount = waitexamecount;
    }

    @Column(name = "wait_trech_count")
    public Integer getWaittrechcount() {
        return waittrechcount;
    }

    public void setWaittrechcount(Integer waittrechcount) {
        this.waittrechcount = waittrechcount;
    }

    @Column(name = "on_position_count")
    public Integer getOnposition() {
        return onposition;
    }

    public void setOnposition(Integer onposition) {
        this.onposition = onposition;
    }

    @Column(name = "position_status")
    public Integer getPositionstatus() {
        return positionstatus;
    }

    public void setPositionstatus(Integer positionstatus) {
        this.positionstatus = positionstatus;
    }

    @Column(name = "isperfect")
    public Integer getIsperfect() {
        return isperfect;
    }

    public void setIsperfect(Integer isperfect) {
        this.isperfect = isperfect;
    }

    @Column(name = "create_time")
    public Date getCreatetime() {
        return createtime;
    }

    public void setCreatetime(Date createtime) {
        this.createtime = createtime;
    }

    @Column(name = "job_code")
    public Long getJobcode() {
        return jobcode;
    }

    public void setJobcode(Long jobcode) {
        this.jobcode = jobcode;
    }

    @Column(name = "update_time")
    public Date getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(Date updatetime) {
        this.updatetime = updatetime;
    }

    /**
     * Compares the same subset as Position.equals, so properties such as positionstatus,
     * updatetime or jobcode may differ between two equal objects. A Position and a PositionView
     * holding identical values are never equal, because getClass() must match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PositionView position = (PositionView) o;

        if (id != null ? !id.equals(position.id) : position.id != null) return false;
        if (jobname != null ? !jobname.equals(position.jobname) : position.jobname != null) return false;
        if (needexame != null ? !needexame.equals(position.needexame) : position.needexame != null)
            return false;
        if (needtrech != null ? !needtrech.equals(position.needtrech) : position.needtrech != null)
            return false;
        if (shoptype != null ? !shoptype.equals(position.shoptype) : position.shoptype != null)
            return false;
        if (shopid != null ? !shopid.equals(position.shopid) : position.shopid != null)
            return false;

        return true;
    }

    /**
     * Walks those six properties in order, multiplying by 31 and adding each property's hash, or 0
     * for null. With only shopid set to 2, every earlier step stays 0 and the result is 2.
     */
    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (jobname != null ? jobname.hashCode() : 0);
        result = 31 * result + (needexame != null ? needexame.hashCode() : 0);
        result = 31 * result + (needtrech != null ? needtrech.hashCode() : 0);
        result = 31 * result + (shoptype != null ? shoptype.hashCode() : 0);
        result = 31 * result + (shopid != null ? shopid.hashCode() : 0);
        return result;
    }
}
