/*
 * A transfer object carrying a shop id, a stage type id, a user id and a list of SgStageDetail
 * entries, with only accessors and no validation.
 */
package com.midanor.dop.dealer.geely.model.cason;

import java.util.List;

public class DetailConstruct {
    private Integer shopid;
    private Integer stagetypeid;
    private Integer userid;
    /**
     * The bean property is named sgStageDetailList, which differs from the lowercase
     * sgstagedetails used in Custommade, so the two classes expect different keys when bound by
     * name.
     */
    private List<SgStageDetail> sgStageDetailList;

    public Integer getShopid() {
        return shopid;
    }

    public void setShopid(Integer shopid) {
        this.shopid = shopid;
    }

    public Integer getStagetypeid() {
        return stagetypeid;
    }

    public void setStagetypeid(Integer stagetypeid) {
        this.stagetypeid = stagetypeid;
    }

    public List<SgStageDetail> getSgStageDetailList() {
        return sgStageDetailList;
    }

    public void setSgStageDetailList(List<SgStageDetail> sgStageDetailList) {
        this.sgStageDetailList = sgStageDetailList;
    }

    public Integer getUserid() {
        return userid;
    }

    public void setUserid(Integer userid) {
        this.userid = userid;
    }
}
