/*
 * Two GET endpoints pass query parameters straight to INewUserService, one resolving a user from a
 * token and one registering a user, and wrap the result in a ResponseInfo.
 */
package com.midanor.dop.dealer.geely.controller;

import com.midanor.dop.dealer.geely.model.ResponseInfo;
import com.midanor.dop.dealer.geely.service.INewUserService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class NewUserController {
    @Autowired
    INewUserService newUserService;

    /**
     * token is bound by name from the query string, and when it is absent the service receives
     * null.
     */
    @RequestMapping(value = "/getUserByToken", method = RequestMethod.GET)
    public ResponseInfo getUserByToken(String token) throws Exception {
        return new ResponseInfo(newUserService.getUserByToken(token));
    }

    /**
     * All four fields come from the query string and are passed on without checks; any that are
     * left out arrive as null.
     */
    @RequestMapping(value = "/register", method = RequestMethod.GET)
    public ResponseInfo register(String mobile, String email, String nickname, String password) throws Exception {
        return new ResponseInfo(newUserService.register(mobile, email, nickname, password));
    }

}
