/*
 * Aggregates one recruitment record for transfer: a single Recruitinfo and EmployeeCreateDto plus
 * several lists of Recruitlearn, Recruithistory and Shopinfoview items. It has no logic; each
 * accessor pair reads or replaces one field, and every field stays null until its setter is
 * called.
 */
package com.midanor.dop.dealer.geely.model.rectuit;

import com.midanor.dop.dealer.geely.model.Shopinfoview;
import com.midanor.dop.dealer.geely.model.helper.EmployeeCreateDto;

import java.util.List;

public class Recruit {

    private Recruitinfo recruitinfo;

    private EmployeeCreateDto employeeCreateDto;

    /**
     * Both this list and recruitworks hold Recruitlearn elements, so the element type alone does
     * not tell the two apart; only the field they sit in does.
     */
    private List<Recruitlearn> recruitlearns;

    private List<Recruitlearn> recruitworks;

    /**
     * Four fields hold Recruithistory lists; they are independent references, and calling the
     * setter on one leaves the others untouched.
     */
    private List<Recruithistory> recruithistory;

    private List<Shopinfoview> shopinfoviewList;

    private List<Recruithistory> interviewHistoryList;

    private List<Recruithistory> interviewCheckHistoryList;

    private List<Recruithistory> trainHistoryList;

    public List<Recruithistory> getRecruithistory() { return recruithistory; }

    /**
     * Setters store the caller's list reference directly, so later changes the caller makes to
     * that list show through the getter as well.
     */
    public void setRecruithistory(List<Recruithistory> recruithistory) { this.recruithistory = recruithistory; }

    public Recruitinfo getRecruitinfo() {
        return recruitinfo;
    }

    public void setRecruitinfo(Recruitinfo recruitinfo) {
        this.recruitinfo = recruitinfo;
    }

    public List<Recruitlearn> getRecruitlearns() { return recruitlearns; }

    public void setRecruitlearns(List<Recruitlearn> recruitlearns) { this.recruitlearns = recruitlearns; }

    public List<Recruitlearn> getRecruitworks() { return recruitworks; }

    public void setRecruitworks(List<Recruitlearn> recruitworks) { this.recruitworks = recruitworks; }

    public List<Shopinfoview> getShopinfoviewList() {
        return shopinfoviewList;
    }

    public void setShopinfoviewList(List<Shopinfoview> shopinfoviewList) {
        this.shopinfoviewList = shopinfoviewList;
    }

    public List<Recruithistory> getInterviewHistoryList() {
        return interviewHistoryList;
    }

    public void setInterviewHistoryList(List<Recruithistory> interviewHistoryList) {
        this.interviewHistoryList = interviewHistoryList;
    }

    public List<Recruithistory> getInterviewCheckHistoryList() {
        return interviewCheckHistoryList;
    }

    public void setInterviewCheckHistoryList(List<Recruithistory> interviewCheckHistoryList) {
        this.interviewCheckHistoryList = interviewCheckHistoryList;
    }

    public List<Recruithistory> getTrainHistoryList() {
        return trainHistoryList;
    }

    public void setTrainHistoryList(List<Recruithistory> trainHistoryList) {
        this.trainHistoryList = trainHistoryList;
    }

    public EmployeeCreateDto getEmployeeCreateDto() {
        return employeeCreateDto;
    }

    public void setEmployeeCreateDto(EmployeeCreateDto employeeCreateDto) {
        this.employeeCreateDto = employeeCreateDto;
    }
}
