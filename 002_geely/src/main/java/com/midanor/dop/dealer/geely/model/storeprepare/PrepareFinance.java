/*
 * JPA entity for a shop's guaranteed-funds plan in table nd_prepare_finance. Funds are split into
 * eight groups, each with a sum, an arrival time and a remark, and every one of these values is a
 * String, so no numeric or date parsing happens here. Mapping annotations are on the getters, so
 * the provider uses property access; the long constructor fills the eight groups and shop id but
 * leaves id, workbail and workbailtime unset.
 */
package com.midanor.dop.dealer.geely.model.storeprepare;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="nd_prepare_finance")
public class PrepareFinance implements Serializable{
    private Integer id;
    /**
     *物业-自有-保证资金
     * */
    private String fixationownsum;
    /**
     * Arrival time is free text, so its format is whatever the caller supplied and no ordering or
     * range is checked.
     */
    private String fixationownarrivetime;
    private String fixationownremark;
    /**
     * 物业-借贷-保证资金
     * */
    private String fixationloansum;
    /**
     * Loan group fields hold the same three kinds of value as the own group and are independent of
     * it; nothing keeps their sums consistent.
     */
    private String fixationloanarrivetime;
    private String fixationloanremark;
    /**
     * 物业-租赁&其他-保证资金
     * */
    private String fixationrestsum;
    private String fixationrestarrivetime;
    private String fixationrestremark;
    /**
     * 周转-自有-保证资金
     * */
    private String streamownsum;
    /**
     * The stream groups mirror the fixation groups one for one, with the same own, loan and rest
     * split.
     */
    private String streamownarrivetime;
    private String streamownremark;
    /**
     * 周转-借贷-保证资金
     * */
    private String streamloansum;
    private String streamloanarrivetime;
    private String streamloanremark;
    /**
     * 周转-租赁&其他-保证资金
     * */
    private String streamrestsum;
    /**
     * Rest values follow the same free-string rules; a blank sum and a null sum are both possible
     * and distinct.
     */
    private String streamrestarrivetime;
    private String streamrestremark;
    /**
     * 周转-保证金-保证资金
     * */
    private String cashdepositsum;
    /**
     * Sums are strings, so totalling the groups means parsing each one; an empty or non-numeric
     * value has to be handled by the caller.
     */
    private String cashdepositarrivetime;
    private String cashdepositremark;
    /**
     *周转-车型保证金-保证资金
     * */
    private String mentionmodelssum;
    /**
     * Last of the eight groups; its three values are the final three String arguments before
     * shopid in the constructor.
     */
    private String mentionmodelsarrivetime;
    private String mentionmodelsremark;

    /**
     * Plain integer link to the shop with no join mapping; several rows may share one value, since
     * nothing here marks it unique.
     */
    private Integer shopid;
    /**
     * workbail and workbailtime are not among the constructor's parameters, so after construction
     * they stay null until their setters run.
     */
    private String workbail;
    private String workbailtime;

    /**
     * Required by JPA to instantiate loaded rows; every field starts null.
     */
    public PrepareFinance() {
    }

    /**
     * Parameters run group by group in sum, arrivetime, remark order, then shopid. All 24 leading
     * parameters are String, so swapping two of them still compiles and silently stores values in
     * the wrong columns; match the order of the assignments below exactly.
     */
    public PrepareFinance(String fixationownsum, String fixationownarrivetime, String fixationownremark,
                          String fixationloansum, String fixationloanarrivetime, String fixationloanremark,
                          String fixationrestsum, String fixationrestarrivetime, String fixationrestremark,
                          String streamownsum, String streamownarrivetime, String streamownremark,
                          String streamloansum, String streamloanarrivetime, String streamloanremark,
                          String streamrestsum, String streamrestarrivetime, String streamrestremark,
                          String cashdepositsum, String cashdepositarrivetime, String cashdepositremark,
                          String mentionmodelssum,String mentionmodelsarrivetime,String mentionmodelsremark,Integer shopid) {

        // Assignments mirror parameter order: for example the fourth argument lands in
        // fixationloansum, and shopid is the 25th.
        this.fixationownsum = fixationownsum;
        this.fixationownarrivetime = fixationownarrivetime;
        this.fixationownremark = fixationownremark;
        this.fixationloansum = fixationloansum;
        this.fixationloanarrivetime = fixationloanarrivetime;
        this.fixationloanremark = fixationloanremark;
        this.fixationrestsum = fixationrestsum;
        this.fixationrestarrivetime = fixationrestarrivetime;
        this.fixationrestremark = fixationrestremark;
        this.streamownsum = streamownsum;
        this.streamownarrivetime = streamownarrivetime;
        this.streamownremark = streamownremark;
        this.streamloansum = streamloansum;
        this.streamloanarrivetime = streamloanarrivetime;
        this.streamloanremark = streamloanremark;
        this.streamrestsum = streamrestsum;
        this.streamrestarrivetime = streamrestarrivetime;
        this.streamrestremark = streamrestremark;
        this.cashdepositsum = cashdepositsum;
        this.cashdepositarrivetime = cashdepositarrivetime;
        this.cashdepositremark = cashdepositremark;
        this.mentionmodelssum = mentionmodelssum;
        this.mentionmodelsarrivetime = mentionmodelsarrivetime;
        this.mentionmodelsremark = mentionmodelsremark;
        this.shopid = shopid;

    }


    @Id
    @GeneratedValue
    @Column(name="id", unique=true, nullable=false)
    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
    @Column(name = "fixation_own_sum")
    public String getFixationownsum() {
        return fixationownsum;
    }

    public void setFixationownsum(String fixationownsum) {
        this.fixationownsum = fixationownsum;
    }
    @Column(name = "fixation_own_arrive_time")
    public String getFixationownarrivetime() {
        return fixationownarrivetime;
    }

    public void setFixationownarrivetime(String fixationownarrivetime) {
        this.fixationownarrivetime = fixationownarrivetime;
    }
    @Column(name = "fixation_own_remark")
    public String getFixationownremark() {
        return fixationownremark;
    }

    public void setFixationownremark(String fixationownremark) {
        this.fixationownremark = fixationownremark;
    }
    @Column(name = "fixation_loan_sum")
    public String getFixationloansum() {
        return fixationloansum;
    }

    public void setFixationloansum(String fixationloansum) {
        this.fixationloansum = fixationloansum;
    }
    @Column(name = "fixation_loan_arrive_time")
    public String getFixationloanarrivetime() {
        return fixationloanarrivetime;
    }

    public void setFixationloanarrivetime(String fixationloanarrivetime) {
        this.fixationloanarrivetime = fixationloanarrivetime;
    }
    @Column(name = "fixation_loan_remark")
    public String getFixationloanremark() {
        return fixationloanremark;
    }
    public void setFixationloanremark(String fixationloanremark) {
        this.fixationloanremark = fixationloanremark;
    }

    @Column(name = "fixation_rest_sum")
    public String getFixationrestsum() {
        return fixationrestsum;
    }

    public void setFixationrestsum(String fixationrestsum) {
        this.fixationrestsum = fixationrestsum;
    }
    @Column(name = "fixation_rest_arrive_time")
    public String getFixationrestarrivetime() {
        return fixationrestarrivetime;
    }

    public void setFixationrestarrivetime(String fixationrestarrivetime) {
        this.fixationrestarrivetime = fixationrestarrivetime;
    }
    @Column(name = "fixation_rest_remark")
    public String getFixationrestremark() {
        return fixationrestremark;
    }

    public void setFixationrestremark(String fixationrestremark) {
        this.fixationrestremark = fixationrestremark;
    }
    @Column(name = "stream_own_sum")
    public String getStreamownsum() {
        return streamownsum;
    }

    public void setStreamownsum(String streamownsum) {
        this.streamownsum = streamownsum;
    }
    @Column(name = "stream_own_arrive_time")
    public String getStreamownarrivetime() {
        return streamownarrivetime;
    }

    public void setStreamownarrivetime(String streamownarrivetime) {
        this.streamownarrivetime = streamownarrivetime;
    }

    @Column(name = "stream_own_remark")
    public String getStreamownremark() {
        return streamownremark;
    }

    public void setStreamownremark(String streamownremark) {
        this.streamownremark = streamownremark;
    }
    @Column(name = "stream_loan_sum")
    public String getStreamloansum() {
        return streamloansum;
    }

    public void setStreamloansum(String streamloansum) {
        this.streamloansum = streamloansum;
    }
    @Column(name = "stream_loan_arrive_time")
    public String getStreamloanarrivetime() {
        return streamloanarrivetime;
    }

    public void setStreamloanarrivetime(String streamloanarrivetime) {
        this.streamloanarrivetime = streamloanarrivetime;
    }
    @Column(name = "stream_loan_remark")
    public String getStreamloanremark() {
        return streamloanremark;
    }
    public void setStreamloanremark(String streamloanremark) {
        this.streamloanremark = streamloanremark;
    }
    @Column(name = "stream_rest_sum")
    public String getStreamrestsum() {
        return streamrestsum;
    }

    public void setStreamrestsum(String streamrestsum) {
        this.streamrestsum = streamrestsum;
    }
    @Column(name = "stream_rest_arrive_time")
    public String getStreamrestarrivetime() {
        return streamrestarrivetime;
    }

    public void setStreamrestarrivetime(String streamrestarrivetime) {
        this.streamrestarrivetime = streamrestarrivetime;
    }
    @Column(name = "stream_rest_remark")
    public String getStreamrestremark() {
        return streamrestremark;
    }

    public void setStreamrestremark(String streamrestremark) {
        this.streamrestremark = streamrestremark;
    }
    /**
     * The cash deposit and mention models groups have no own/loan/rest split; each is a single
     * triplet.
     */
    @Column(name = "cash_deposit_sum")
    public String getCashdepositsum() {
        return cashdepositsum;
    }

    public void setCashdepositsum(String cashdepositsum) {
        this.cashdepositsum = cashdepositsum;
    }
    @Column(name = "cash_deposit_arrive_time")
    public String getCashdepositarrivetime() {
        return cashdepositarrivetime;
    }

    public void setCashdepositarrivetime(String cashdepositarrivetime) {
        this.cashdepositarrivetime = cashdepositarrivetime;
    }
    @Column(name = "cash_deposit_remark")
    public String getCashdepositremark() {
        return cashdepositremark;
    }
    public void setCashdepositremark(String cashdepositremark) {
        this.cashdepositremark = cashdepositremark;
    }
    @Column(name = "mention_models_sum")
    public String getMentionmodelssum() {
        return mentionmodelssum;
    }
    public void setMentionmodelssum(String mentionmodelssum) {
        this.mentionmodelssum = mentionmodelssum;
    }
    @Column(name = "mention_models_arrive_time")
    public String getMentionmodelsarrivetime() {
        return mentionmodelsarrivetime;
    }
    public void setMentionmodelsarrivetime(String mentionmodelsarrivetime) {
        this.mentionmodelsarrivetime = mentionmodelsarrivetime;
    }
    @Column(name = "mention_models_remark")
    public String getMentionmodelsremark() {
        return mentionmodelsremark;
    }
    public void setMentionmodelsremark(String mentionmodelsremark) {
        this.mentionmodelsremark = mentionmodelsremark;
    }
    /**
     * Uses the same column name, shop_id, as PrepareCompany; neither entity declares a
     * relationship to the other.
     */
    @Column(name = "shop_id")
    public Integer getShopid() {
        return shopid;
    }

    public void setShopid(Integer shopid) {
        this.shopid = shopid;
    }

    /**
     * Like the group sums, the bail amount is a String; parse it before doing arithmetic.
     */
    @Column(name = "work_bail")
    public String getWorkbail() {
        return workbail;
    }
    public void setWorkbail(String workbail) {
        this.workbail = workbail;
    }
    /**
     * Free-text time mapped to work_bail_time; nothing relates it to any of the arrival times
     * above.
     */
    @Column(name = "work_bail_time")
    public String getWorkbailtime() {
        return workbailtime;
    }

    public void setWorkbailtime(String workbailtime) {
        this.workbailtime = workbailtime;
    }



}
