package com.midanor.dop.dealer.geely.enums;

/**
 * Within this interface the groups do not overlap: -1 to 13, 21 to 26, and 31 to 41. Names shared
 * with DesignCheckStatus differ in value, for example DESIGN_FIRST_WFJL is 3 there and 7 here.
 */
public interface DesignCheckStatus2 {


	//规划设计首稿
	Integer DESIGN_FIRST_WQD = -1;//未确定
	Integer DESIGN_FIRST_TJCK = 0;//提交审查
	Integer DESIGN_FIRST_QRCK = 1;//设计复核
	Integer DESIGN_FIRST_DTJCG = 2;//待提交成果
	Integer DESIGN_FIRST_WFXMJL = 3;//网发项目经理
	Integer DESIGN_FIRST_SHJL = 4;//书画经理
	Integer DESIGN_FIRST_SHTZFZR = 5;//书画投资发展主任
	Integer DESIGN_FIRST_JXS = 6;//经销商
	Integer DESIGN_FIRST_WFJL = 7;//网发经理
	Integer DESIGN_FIRST_TZFZR = 8;//投资发展主任
	Integer DESIGN_FIRST_WFZJ = 9;//网发总监
	Integer DESIGN_FIRST_SHZJ = 10;//书画总监
	Integer DESIGN_FIRST_FZJL = 11;//副总经理
	Integer DESIGN_FIRST_ZJL = 12;//总经理
	Integer DESIGN_FIRST_TJZG = 13;//提交最终

	//规划设计重大更改
	Integer DESIGN_FINAL_ZDGB__WFXMJL = 31;//网发项目经理
	Integer DESIGN_FINAL_ZDGB__SHJL = 32;//书画经理
	Integer DESIGN_FINAL_ZDGB__SHTZFZR = 33;//书画投资发展主任
	Integer DESIGN_FINAL_ZDGB__JXS = 34;//经销商
	Integer DESIGN_FINAL_ZDGB__WFJL = 35;//网发经理
	Integer DESIGN_FINAL_ZDGB__TZFZR = 36;//投资发展主任
	Integer DESIGN_FINAL_ZDGB__WFZJ = 37;//网发总监
	Integer DESIGN_FINAL_ZDGB__SHZJ = 38;//书画总监
	Integer DESIGN_FINAL_ZDGB__FZJL = 39;//副总经理
	Integer DESIGN_FINAL_ZDGB__ZJL = 40;//总经理
	Integer DESIGN_FINAL_ZDGB__ZGWJ = 41;//最终完结

	//规划设计终稿
	Integer DESIGN_FINAL_TZFZRWFXMJL = 21;//投资发展主任网发项目经理
	Integer DESIGN_FINAL_TZFZRWFJL = 22;//投资发展主任网发经理
	Integer DESIGN_FINAL_TZFZR = 23;//投资发展主任
	Integer DESIGN_FINAL_TZFZRWFZJ = 24;//投资发展主任网发总监
	Integer DESIGN_FINAL_TZFZRFZJL = 25;//投资发展主任副总经理
	Integer DESIGN_FINAL_TZFZRZGWJ = 26;//投资发展主任最终完结




}
