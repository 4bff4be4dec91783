/*
 * Declares a string lookup by key and a period update that takes a string.
 */
package com.midanor.dop.dealer.geely.service;

/**
 * 门店考核周期
 *
 */
public interface ISystemConfigService {
    String getValueByKey(String key) throws Exception;
    
    String ChangePeriod(String ValueOfPeriod);
}
