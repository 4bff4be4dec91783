/*
 * Serializable carrier of six string values, each read and written through a plain hand-written
 * getter and setter.
 */
package com.midanor.dop.dealer.geely.model.processModel;

import java.io.Serializable;

public class RwQueryRequest implements Serializable{
    
        /**
         * Every field starts as null, and no setter checks, trims or copies its input.
         */
        private String auditUserName;

    public String getAuditUserName() {
        return auditUserName;
    }

    public void setAuditUserName(String auditUserName) {
        this.auditUserName = auditUserName;
    }

    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getCurrentAuditStep() {
        return currentAuditStep;
    }

    public void setCurrentAuditStep(String currentAuditStep) {
        this.currentAuditStep = currentAuditStep;
    }

    /**
     * The deadline is a String, so any date format or parsing is left to the caller.
     */
    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public String getShopgenre() {
        return shopgenre;
    }

    public void setShopgenre(String shopgenre) {
        this.shopgenre = shopgenre;
    }

    /**
     * These fields come after the accessors that use them, which Java allows because member order
     * within a class does not matter.
     */
    private String companyname;
        private String linkman;
        private String currentAuditStep;
        private String deadline;
        private String shopgenre;
    
    
}
