/*
 * Declares the string codes for authorization document types and supplier categories. Interface
 * fields are implicitly public static final compile-time constants.
 */
package com.midanor.dop.dealer.geely.enums;

public interface CommonType {

	/**
	 * 授权牌照类型
	 */
	String  DISTRIBUTORAGREEMENT_TYPE = "jxsxy";
	String  BRAND_OF_AUTHORIZATION = "ppsqs";

	/**
	 * 标识供应商
	 */
	String  SUPPLYTYPE_BIAOSHI = "biaoshi";
	String  SUPPLYTYPE_DAOJU = "daoju";
	String  SUPPLYTYPE_ZHANTINGDIZHUAN = "zhantingdizhuan";
	String  SUPPLYTYPE_CHEJIANDIZHUAN = "chejiandizhuan";
	String  SUPPLYTYPE_DENGJU = "dengju";
	String  SUPPLYTYPE_DUOMEITI = "duomeiti";
}
