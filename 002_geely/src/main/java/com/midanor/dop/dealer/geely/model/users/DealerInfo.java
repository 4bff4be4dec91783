/*
 * Gathers one dealer's data under an org id and agent number: a Basic record plus seven sketch
 * sections, from share structure and people to bank deposit. Every field is set and read through a
 * plain getter and setter with no checks or defaults, so any part left unset reads back as null.
 * The object holds one instance per sketch section. ISketchService, by contrast, looks each of
 * those section types up by Long org id and returns a List, so a caller filling this object from
 * those lookups picks one element per list.
 */
package com.midanor.dop.dealer.geely.model.users;

import com.midanor.dop.dealer.geely.model.sketch.Carshareholder;
import com.midanor.dop.dealer.geely.model.sketch.Financestatustable;
import com.midanor.dop.dealer.geely.model.sketch.Maintenance;
import com.midanor.dop.dealer.geely.model.sketch.Notcarshareholder;
import com.midanor.dop.dealer.geely.model.sketch.Nowbankdepositid;
import com.midanor.dop.dealer.geely.model.sketch.Peopleinfo;
import com.midanor.dop.dealer.geely.model.sketch.Sharesconstitute;

public class DealerInfo {
    /**
     * Long, matching the org-id parameter type of ISketchService's list lookups and of
     * IShopService.getBasicByShopID.
     */
    private Long orgId;
    private String agentNo;
    /**
     * Basic sits in this same package, so it has no import; IShopService returns it either by
     * Integer id or by Long org id.
     */
    private Basic basic;
    private Sharesconstitute sharesconstitute;
    private Peopleinfo peopleinfo;
    private Carshareholder carshareholder;
    private Notcarshareholder notcarshareholder;
    private Maintenance maintenance;
    private Financestatustable financestatustable;
    private Nowbankdepositid nowbankdepositid;


    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getAgentNo() {
        return agentNo;
    }

    public void setAgentNo(String agentNo) {
        this.agentNo = agentNo;
    }

    public Basic getBasic() {
        return basic;
    }

    public void setBasic(Basic basic) {
        this.basic = basic;
    }

    public Sharesconstitute getSharesconstitute() {
        return sharesconstitute;
    }

    public void setSharesconstitute(Sharesconstitute sharesconstitute) {
        this.sharesconstitute = sharesconstitute;
    }

    public Peopleinfo getPeopleinfo() {
        return peopleinfo;
    }

    public void setPeopleinfo(Peopleinfo peopleinfo) {
        this.peopleinfo = peopleinfo;
    }

    public Carshareholder getCarshareholder() {
        return carshareholder;
    }

    public void setCarshareholder(Carshareholder carshareholder) {
        this.carshareholder = carshareholder;
    }

    public Notcarshareholder getNotcarshareholder() {
        return notcarshareholder;
    }

    public void setNotcarshareholder(Notcarshareholder notcarshareholder) {
        this.notcarshareholder = notcarshareholder;
    }

    public Maintenance getMaintenance() {
        return maintenance;
    }

    public void setMaintenance(Maintenance maintenance) {
        this.maintenance = maintenance;
    }

    public Financestatustable getFinancestatustable() {
        return financestatustable;
    }

    public void setFinancestatustable(Financestatustable financestatustable) {
        this.financestatustable = financestatustable;
    }

    public Nowbankdepositid getNowbankdepositid() {
        return nowbankdepositid;
    }

    public void setNowbankdepositid(Nowbankdepositid nowbankdepositid) {
        this.nowbankdepositid = nowbankdepositid;
    }
}
