/*
 * Bundles jxsUrl and domain strings with a list of SgStageDetail entries, the same pair of strings
 * Custommade keeps beside its own stage list.
 */
package com.midanor.dop.dealer.geely.model.cason;

import java.util.List;

public class SgStageDto {
    private String jxsUrl;
    private String domain;
    private List<SgStageDetail> sgStageDetailList;

    public String getJxsUrl() {
        return jxsUrl;
    }

    public void setJxsUrl(String jxsUrl) {
        this.jxsUrl = jxsUrl;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    /**
     * Hands back the held list reference rather than a copy.
     */
    public List<SgStageDetail> getSgStageDetailList() {
        return sgStageDetailList;
    }

    public void setSgStageDetailList(List<SgStageDetail> sgStageDetailList) {
        this.sgStageDetailList = sgStageDetailList;
    }
}
