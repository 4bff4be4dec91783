/*
 * Groups a SgPlan, a Shopinfoview and a designer User so they travel as one object; each setter
 * stores the given reference as is, and unset parts stay null.
 */
package com.midanor.dop.dealer.geely.model.cason;

import com.midanor.dop.dealer.geely.model.Shopinfoview;
import com.midanor.dop.dealer.geely.model.users.User;

public class AfterSgSubmitView {

	private SgPlan sgPlan;
	private Shopinfoview shopinfoview;
	private User designer;

	public User getDesigner() {
		return designer;
	}

	public void setDesigner(User designer) {
		this.designer = designer;
	}

	public SgPlan getSgPlan() {
		return sgPlan;
	}

	public void setSgPlan(SgPlan sgPlan) {
		this.sgPlan = sgPlan;
	}

	public Shopinfoview getShopinfoview() {
		return shopinfoview;
	}

	public void setShopinfoview(Shopinfoview shopinfoview) {
		this.shopinfoview = shopinfoview;
	}

}
