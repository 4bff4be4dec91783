package com.midanor.dop.dealer.geely.enums;

/**
 * Several groups reuse the same numbers, so a stored value alone does not show which flow it came
 * from. For example, JD_PRE_START and DESIGN_FIRST_TJCK are both 0.
 */
public interface DesignCheckStatus {


	/**
	 * 规划设计前期工作
	 */
	Integer JD_PRE_START = 0;//施工预算签订状态

	Integer FIRST_DRAFT_SUBMIT = 1;//初稿审核接受状态

	Integer FIRST_DRAFT_AUDIT = 2;//初稿审核通过状态

	Integer FINAL_DRAFT_SUBMIT = 3;//终稿审核接受状态

	Integer FINAL_DRAFT_AUDIT = 4;//终稿审核通过状态

	Integer FINAL_DRAFT_AUDITUN = 5;//终稿审核未通过状态

	Integer DRAFT_DONE = 6;//规划设计结束状态

	/**
	 * 规划设计审核流程
	 */	//规划设计初稿
	Integer DESIGN_FIRST_WQD = -1;//未确定

	Integer DESIGN_FIRST_TJCK = 0;//提交审核

	Integer DESIGN_FIRST_QRCK = 1;//设计复核

	Integer DESIGN_FIRST_DTJCG = 2;//待提交成果

	Integer DESIGN_FIRST_WFJL = 3;//网发经理

	Integer DESIGN_FIRST_TZFZR = 4;//投资发展经理

	Integer DESIGN_FIRST_YYJL = 5;//运营经理

	Integer DESIGN_FIRST_SHZJ = 6;//书画总监

	Integer DESIGN_FIRST_WFZJ = 7;//网发总监

	Integer DESIGN_FIRST_WFVP = 8;//网发副总

	Integer DESIGN_FIRST_ZC = 9;//总裁

	Integer DESIGN__ZGDTJ = 10;//重新提交初稿

	//规划设计修改方案审核流程

	Integer DESIGN__WFJL = 21;//网发经理

	Integer DESIGN__WFZJ = 22;//网发总监

	Integer DESIGN__WFVP = 23;//网发副总

	Integer DESIGN__ZC = 24;//网发总经理

	Integer DESIGN__WJ = 25;//完结

	//规划设计重大更改审核流程
	Integer DESIGN__ZDGB_WFJL = 31;//网发经理

	Integer DESIGN__ZDGB_TZFZR = 32;//投资发展经理

	Integer DESIGN__ZDGB_YYJL = 33;//运营经理

	Integer DESIGN__ZDGB_SHZJ = 34;//书画总监

	Integer DESIGN__ZDGB_WFZJ = 35;//网发总监

	Integer DESIGN__ZDGB_WJ = 36;//完结



	/**
	 * 终稿审核
	 */
	Integer DESIGN_C_WFJL = 31;//网发经理

	Integer DESIGN_C_TZFZR = 32;//投资发展经理

	Integer DESIGN_C_YYJL = 33;//运营经理

	Integer DESIGN_C_SHZJ = 34;//书画总监

	Integer DESIGN_C_WFZJ = 35;//网发总监

	Integer DESIGN_C_WFVP = 36;//网发副总

	Integer DESIGN_C_ZC = 37;//总裁

	Integer DESIGN_C_WJ = 38;//完结


	/**
	 * 规划设计邮件模版
	 */
	String DESIGN_EMAIL_SUBJECT = "经销商:${agent} 的 ${type} 等待您的审核";

	String DESIGN_EMAIL_CONTECT = "三方设计管理公司:${design} 提交了 经销商:${agent} 的  ${type}<br> 需要您在 ${longDay} 天内，审核完结";


}
