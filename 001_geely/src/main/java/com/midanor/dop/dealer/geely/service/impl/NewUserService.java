/*
 * Wraps the account services for two jobs. It resolves a session token to the signed-in account's
 * details, and it registers a new account. getUserByToken finds the session through userService,
 * reads the account by the session user's openid, and maps the data onto MSUser by a JSON round
 * trip. register goes through registerByHsf, which creates the account with accountWriteService
 * and wraps the new id in a ResponseInfo under "userid".
 */
package com.midanor.dop.dealer.geely.service.impl;

import com.alibaba.fastjson.JSON;
import com.midanor.commons.common.request.Response;
import com.midanor.dop.dealer.geely.exception.BusinessException;
import com.midanor.dop.dealer.geely.model.MSUser;
import com.midanor.dop.dealer.geely.model.ResponseInfo;
import com.midanor.dop.dealer.geely.model.Token;
import com.midanor.dop.dealer.geely.service.INewUserService;
import com.midanor.dop.dealer.geely.service.users.IUserService;
import com.midanor.gamma.account.dto.AccountWithCredentials;
import com.midanor.gamma.account.model.Account;
import com.midanor.gamma.account.service.AccountReadService;
import com.midanor.gamma.account.service.AccountWriteService;
import com.midanor.gamma.basicuser.model.User;
import com.midanor.gamma.basicuser.model.UserProfile;
import com.google.common.collect.ImmutableMap;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestClientException;

@Service(value = "newUserService")
public class NewUserService implements INewUserService {



    @Autowired
    AccountWriteService accountWriteService;

    /**
     * Injected only when such a bean exists.
     */
    @Autowired(required = false)
    AccountReadService accountReadService;

    @Autowired
    IUserService userService;


    /**
     * 根据token获用户信息
     */
    @Override
    public MSUser getUserByToken(String token) throws Exception {


        ResponseInfo responseInfo = new ResponseInfo();
        MSUser user = new MSUser();
        try {

            // The account signed in under the token (a session of /getInfoByCode). The response
            // data is round-tripped through JSON to map it onto MSUser's fields by name.
            Token session = userService.getTokenInSession(token);
            if (session == null) {
                throw new BusinessException("认证信息不存在，可能已过期。");
            }
            // The session user's openid is the account id passed to the read service.
            responseInfo = new ResponseInfo(accountReadService.findById(session.getUser().getOpenid()).getData());
            String uj = JSON.toJSONString(responseInfo.getData());
            user = JSON.parseObject(uj, MSUser.class);

            return user;


        } catch (RestClientException e) {
            // Only RestClientException is rethrown as BusinessException; any other exception,
            // including a missing session, propagates unchanged.
            throw new BusinessException(e.getMessage());
        }





    }

    /*
     * 用户注册
     */
    @Override
    public Integer register(String mobile, String email, String nickname, String password) throws Exception {

        ResponseInfo responseInfo = new ResponseInfo();
        Map<String,Integer> map = new HashMap<>();
        MSUser user = new MSUser();

        try {

            responseInfo = registerByHsf(mobile,email,nickname,password);

            // The data is the single-entry map built by registerByHsf.
            map = (Map<String,Integer>) responseInfo.getData();
      

        } catch (RestClientException e) {
            throw new BusinessException(e.getMessage());
        }
        // A failed create has already thrown inside registerByHsf, so this check only looks at the
        // code "OK" on the wrapper.
        if (!responseInfo.getCode().equals("OK")) {
            throw new BusinessException("注册失败");
        }
        // Returns the id that registerByHsf stored under "userid".
        return map.get("userid");

    }

    /**
     * Builds a NORMAL-status account with the nickname as display name, passes mobile and email on
     * a User, and adds an empty UserProfile and a one-element list holding "08".
     */
    public ResponseInfo registerByHsf(String mobile,String email,String nickname,String password) throws Exception {
        Account account = new Account();
        account.setPassword(password);
        account.setStatus(Account.Status.NORMAL.value());
        account.setDisplayName(nickname);

        AccountWithCredentials withCredentials = new AccountWithCredentials(account,null);
        User user = new User();
        user.setMobile(mobile);
        user.setEmail(email);
        Response response = accountWriteService.createAccount(withCredentials, user, new UserProfile(),  Collections.singletonList("08"), null);

        if (!response.isSuccess()) {
            // A failed create becomes a plain Exception carrying the service's error text, which
            // register's RestClientException catch does not intercept.
            throw new Exception(response.getError());
        }
        return new ResponseInfo(ImmutableMap.of("userid",response.getResult()));

    }





}
