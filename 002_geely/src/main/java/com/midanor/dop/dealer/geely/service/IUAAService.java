package com.midanor.dop.dealer.geely.service;

import com.midanor.dop.dealer.geely.exception.BusinessException;
import com.midanor.dop.dealer.geely.model.UaaResponse;

/**
 * getToken declares BusinessException, a project type, not the plain Exception most services here
 * declare.
 */
public interface IUAAService {

	/**
	 *  获取token
	 *
	 * @param username
	 * @param phone
	 * @return
	 * @throws BusinessException
	 */
	UaaResponse getToken(String username, String phone) throws BusinessException;
}
