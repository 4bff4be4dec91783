/*
 * Serializable request wrapping one AuditData with bussinessRsltJson, using hand-written getters
 * and setters rather than Lombok.
 */
package com.midanor.dop.dealer.geely.model.processModel;

import java.io.Serializable;

public class AuditRequest  implements Serializable {
    private AuditData auditData;
    /**
     * Held as a raw string; nothing here parses or checks it.
     */
    private String bussinessRsltJson;

    public AuditData getAuditData() {
        return auditData;
    }

    public void setAuditData(AuditData auditData) {
        this.auditData = auditData;
    }

    public String getBussinessRsltJson() {
        return bussinessRsltJson;
    }

    public void setBussinessRsltJson(String bussinessRsltJson) {
        this.bussinessRsltJson = bussinessRsltJson;
    }

}
