/*
 * Binds the schedule-prefixed properties into one Spring bean. It holds an on/off switch, a rule
 * string, inside and external delays, notify types, external roles and per-process DealProcess
 * entries. The fields are package-private, and binding goes through the public setters. Any
 * property left unset stays null, including the Boolean switch and the Long delays, so readers
 * must check for null before unboxing.
 */
package com.midanor.dop.dealer.geely.config.scheduleConfig;

import java.util.List;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties(prefix = "schedule")
public class ScheduleConfig {
    Boolean switchBol;
    String scheduleRule;
    Long insideDelayTime;
    Long externalDelayTime;
    List<String> notifyTypes;
    /**
     * Each entry comes from indexed keys such as schedule.dealProcesses[0].processKey, with the
     * nested inside and external DealInfo bound under the same index.
     */
    List<DealProcess> dealProcesses;
    List<String> externalRoles;


    public Boolean getSwitchBol() {
        return switchBol;
    }

    public void setSwitchBol(Boolean switchBol) {
        this.switchBol = switchBol;
    }

    public String getScheduleRule() {
        return scheduleRule;
    }

    public void setScheduleRule(String scheduleRule) {
        this.scheduleRule = scheduleRule;
    }

    public Long getInsideDelayTime() {
        return insideDelayTime;
    }

    public void setInsideDelayTime(Long insideDelayTime) {
        this.insideDelayTime = insideDelayTime;
    }

    public Long getExternalDelayTime() {
        return externalDelayTime;
    }

    public void setExternalDelayTime(Long externalDelayTime) {
        this.externalDelayTime = externalDelayTime;
    }

    public List<String> getNotifyTypes() {
        return notifyTypes;
    }

    public void setNotifyTypes(List<String> notifyTypes) {
        this.notifyTypes = notifyTypes;
    }

    public List<String> getExternalRoles() {
        return externalRoles;
    }

    public void setExternalRoles(List<String> externalRoles) {
        this.externalRoles = externalRoles;
    }

    public List<DealProcess> getDealProcesses() {
        return dealProcesses;
    }

    public void setDealProcesses(List<DealProcess> dealProcesses) {
        this.dealProcesses = dealProcesses;
    }
}
