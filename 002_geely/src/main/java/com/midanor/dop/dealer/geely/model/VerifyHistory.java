/*
 * Maps one row of nd_verify_history: the shared VerifyRecord columns plus its own generated key.
 */
package com.midanor.dop.dealer.geely.model;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 入网审核记录的历史，由VerifyService.move2History按属性名从Verify复制而来。
 * 主键属性不叫id：Verify的id因此不被复制，每条移入的记录都作为新行插入，不会覆盖已有的历史。
 */
@Entity
@Table(name = "nd_verify_history")
public class VerifyHistory extends VerifyRecord {

    private Integer historyid;

    /**
     * The column is still named id; only the Java property name differs from Verify's.
     */
    @Id
    @GeneratedValue
    @Column(name = "id", unique = true, nullable = false)
    public Integer getHistoryid() {
        return historyid;
    }

    public void setHistoryid(Integer historyid) {
        this.historyid = historyid;
    }
}
