/*
 * Maps one history row of nd_image_manage_detail, tied to an image submission by imageid and to a
 * shop by shopid. Mapping is on the getters. Dynamic insert and update leave null fields out of
 * the INSERT and unchanged ones out of the UPDATE.
 */
package com.midanor.dop.dealer.geely.model.cason;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

/**
 * One history row per action on an image submission: the dealer's submission or a reviewer's
 * check (checkresult true passes, false or null rejects).
 */
@Entity
@Table(name = "nd_image_manage_detail")
@DynamicInsert
@DynamicUpdate
public class ImageManageDetail {

    private Integer id;
    private Integer imageid;
    private Integer shopid;
    private Integer status;
    /**
     * Because null also counts as a reject, a test must be Boolean.TRUE.equals(checkresult);
     * unboxing a null here would throw a NullPointerException.
     */
    private Boolean checkresult;
    private String detail;
    private String actperson;
    private Long wfid;
    private Date updatetime;

    @Id
    @GeneratedValue
    @Column(name = "id")
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    @Column(name = "image_id")
    public Integer getImageid() {
        return imageid;
    }

    public void setImageid(Integer imageid) {
        this.imageid = imageid;
    }

    @Column(name = "shop_id")
    public Integer getShopid() {
        return shopid;
    }

    public void setShopid(Integer shopid) {
        this.shopid = shopid;
    }

    @Column(name = "status")
    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    @Column(name = "check_result")
    public Boolean getCheckresult() {
        return checkresult;
    }

    public void setCheckresult(Boolean checkresult) {
        this.checkresult = checkresult;
    }

    /**
     * Up to 2000 characters of text, the same bound as ImageFiles.url.
     */
    @Column(name = "detail", length = 2000)
    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    /**
     * Stored as a name string, not an account id, so it records who acted as text only.
     */
    @Column(name = "act_person")
    public String getActperson() {
        return actperson;
    }

    public void setActperson(String actperson) {
        this.actperson = actperson;
    }

    @Column(name = "wf_id")
    public Long getWfid() {
        return wfid;
    }

    public void setWfid(Long wfid) {
        this.wfid = wfid;
    }

    /**
     * The property is called updatetime but the column is update_at, the same column name
     * ImageManagement uses for its own time.
     */
    @Column(name = "update_at")
    public Date getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(Date updatetime) {
        this.updatetime = updatetime;
    }
}
