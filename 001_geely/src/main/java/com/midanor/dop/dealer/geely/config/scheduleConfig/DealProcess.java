/*
 * Pairs a process key with two DealInfo settings, one inside and one external. ScheduleConfig
 * binds a list of these from its schedule properties.
 */
package com.midanor.dop.dealer.geely.config.scheduleConfig;

public class DealProcess {

    private String processKey;
    /**
     * Either DealInfo stays null when no properties are given for it, so callers must check before
     * reading its flag or roles.
     */
    private DealInfo insideDealInfo;
    private DealInfo externalDealInfo;

    public String getProcessKey() {
        return processKey;
    }

    public void setProcessKey(String processKey) {
        this.processKey = processKey;
    }

    public DealInfo getInsideDealInfo() {
        return insideDealInfo;
    }

    public void setInsideDealInfo(DealInfo insideDealInfo) {
        this.insideDealInfo = insideDealInfo;
    }

    public DealInfo getExternalDealInfo() {
        return externalDealInfo;
    }

    public void setExternalDealInfo(DealInfo externalDealInfo) {
        this.externalDealInfo = externalDealInfo;
    }
}
