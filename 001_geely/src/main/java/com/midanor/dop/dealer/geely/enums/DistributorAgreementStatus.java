package com.midanor.dop.dealer.geely.enums;

/**
 * 经销商协议状态
 */
public interface DistributorAgreementStatus {
	/**
	 *待上传文件
	 */
	Integer WAIT_UPLOAD_AGREEMENT = 1;

	/**
	 *待网发专员核查
	 */
	Integer WAIT_CHECK= 2;

	/**
	 *核查不通过
	 */
	Integer REJECT_CHECK_FAIL= -2;

	/**
	 * 待专员上传资料(邮寄快递)
	 */
	Integer WAIT_SEND_POST = 3;

	/**
	 * 待经销商盖章并退回
	 */
	Integer WAIT_DISTRIBUTOR_SEAL = 4;

	/**
	 * 待接收资料
	 */
	Integer WAIT_ACCEPT = 5;

	/**
	 * 待存档资料
	 */
	Integer WAIT_ARCHIVE = 6;

	/**
	 * 已完成
	 */
	Integer FINISH = 7;
}
