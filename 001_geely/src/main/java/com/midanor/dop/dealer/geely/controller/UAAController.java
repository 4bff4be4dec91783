/*
 * Provides one GET endpoint that passes an authorization code and redirect URI to the UAA service
 * to obtain a token, and wraps the result in a ResponseInfo.
 */
package com.midanor.dop.dealer.geely.controller;

import com.midanor.dop.dealer.geely.exception.BusinessException;
import com.midanor.dop.dealer.geely.model.ResponseInfo;
import com.midanor.dop.dealer.geely.service.IUAAService;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class UAAController {
    @Resource
    IUAAService uaaService;

    /**
     * Both arguments are unannotated simple types, so Spring binds them from request parameters of
     * the same names and passes null for any that is absent.
     */
    @RequestMapping(value = "/getToken", method = RequestMethod.GET)
    public ResponseInfo getToken(String code, String redirectUri) throws BusinessException {
        return  new ResponseInfo(uaaService.getToken(code, redirectUri));
    }
}
