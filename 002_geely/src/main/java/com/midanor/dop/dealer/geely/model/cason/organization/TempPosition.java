/*
 * Pairs a shop id with a job name string; both stay null until their setters run, and neither
 * value is checked.
 */
package com.midanor.dop.dealer.geely.model.cason.organization;

public class TempPosition {
    private Integer shopid;
    private String jobname;

    public Integer getShopid() {
        return shopid;
    }

    public void setShopid(Integer shopid) {
        this.shopid = shopid;
    }

    public String getJobname() {
        return jobname;
    }

    public void setJobname(String jobname) {
        this.jobname = jobname;
    }
}
