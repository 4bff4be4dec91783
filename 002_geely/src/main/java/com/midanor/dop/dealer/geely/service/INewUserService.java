package com.midanor.dop.dealer.geely.service;

import com.midanor.dop.dealer.geely.model.MSUser;

import org.springframework.web.bind.annotation.PathVariable;

/**
 * 用户相关的Service
 *
 */
public interface INewUserService {


    /**
     * 通过token 获取用户
     *
     * @param token
     * @return
     */
	MSUser getUserByToken(@PathVariable String token)throws Exception;

    /**
     * 注册用户（或审核人员）
     * 
     * @param mobile
     * @param email
     * @param nickname
     * @param password
     * @return
     * @throws Exception
     */
	Integer register(String mobile, String email, String nickname, String password)throws Exception;
}
