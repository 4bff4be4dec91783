package com.midanor.dop.dealer.geely.service;

import com.midanor.dop.dealer.geely.model.Shop;

/**
 * 电子 申请书和链接书 
 *
 */
public interface ElectronicProtocolService {
	/**
	 * Returns a boxed Boolean; unboxing a null result in a condition throws NullPointerException.
	 */
	public Boolean whetherAcceptElectronicProtocol(Integer shopId) throws Exception;
    
    /**
     * 提交电子申请书和链接书
     *
     * @param shop 下属门店
     * @throws Exception 发生错误时抛出
     */
    public void SubmitElectronicProtocol(Shop shop) throws Exception;
}
