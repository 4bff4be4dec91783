/*
 * Holds one deal setting: a notify flag, an auto-deal type and a list of deal roles. DealProcess
 * keeps one of these for inside handling and one for external handling.
 */
package com.midanor.dop.dealer.geely.config.scheduleConfig;

import java.util.List;

public class DealInfo {

    private Boolean isNotify;
    private String autoDealType;
    private List<String> dealRoles;

    /**
     * The accessors are named getNotify and setNotify, so bean binding sees the property as
     * notify, not isNotify.
     */
    public Boolean getNotify() {
        return isNotify;
    }

    public void setNotify(Boolean notify) {
        isNotify = notify;
    }

    public String getAutoDealType() {
        return autoDealType;
    }

    public void setAutoDealType(String autoDealType) {
        this.autoDealType = autoDealType;
    }

    public List<String> getDealRoles() {
        return dealRoles;
    }

    public void setDealRoles(List<String> dealRoles) {
        this.dealRoles = dealRoles;
    }
}
