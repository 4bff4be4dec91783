/*
 * Construction stages move through the states 1, 2 and 3. These are boxed Integers, so compare
 * them with equals.
 */
package com.midanor.dop.dealer.geely.enums;

public interface ConstructStageFinishStatus {

	/**
	 * 待开始
	 */
	Integer WAIT_START = 1;

	/**
	 * 已开始
	 */
	Integer STAGE_ING = 2;

	/**
	 * 已完成
	 */
	Integer STAGE_FINISH = 3;
}
