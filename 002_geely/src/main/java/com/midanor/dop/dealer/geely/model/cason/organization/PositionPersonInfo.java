/*
 * Groups a PositionView, a Shopinfoview and a list of Recruitinfo records into one object, so a
 * single result can carry a position view, a shop view and recruit entries together.
 */
package com.midanor.dop.dealer.geely.model.cason.organization;

import com.midanor.dop.dealer.geely.model.PositionView;
import com.midanor.dop.dealer.geely.model.Shopinfoview;
import com.midanor.dop.dealer.geely.model.rectuit.Recruitinfo;

import java.util.List;

public class PositionPersonInfo {
    /**
     * Nothing here initializes this list, so it stays null until set, and code that iterates it
     * must check for null first.
     */
    private List<Recruitinfo> recruitinfoList;
    private PositionView position;
    private Shopinfoview shopinfoview;

    public List<Recruitinfo> getRecruitinfoList() {
        return recruitinfoList;
    }

    public void setRecruitinfoList(List<Recruitinfo> recruitinfoList) {
        this.recruitinfoList = recruitinfoList;
    }

    public PositionView getPosition() {
        return position;
    }

    public void setPosition(PositionView position) {
        this.position = position;
    }

    public Shopinfoview getShopinfoview() {
        return shopinfoview;
    }

    public void setShopinfoview(Shopinfoview shopinfoview) {
        this.shopinfoview = shopinfoview;
    }
}
