// Stand-in for the maker's organisation, account and privilege platform (com.midanor.gamma), which can't be had: in-memory.
package com.midanor.gamma.uaa.service;

import com.midanor.commons.common.request.Response;
import com.midanor.gamma.uaa.dto.AccessToken;

/** Sign-in: exchanges an authorisation code for an access token naming the account (openid). */
public interface OauthAccessTokenWriteService {

    Response<AccessToken> createToken(String clientId, String clientSecret, String grantType, String code, String redirectUri);
}
