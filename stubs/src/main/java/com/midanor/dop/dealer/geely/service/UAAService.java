// Stand-in for the maker's sign-in service (UAA), which can't be had: answers through the
// organisation platform's token service (the gamma stand-in's OauthAccessTokenWriteService).
package com.midanor.dop.dealer.geely.service;

import com.midanor.commons.common.request.Response;
import com.midanor.dop.dealer.geely.exception.BusinessException;
import com.midanor.dop.dealer.geely.model.UaaResponse;
import com.midanor.gamma.uaa.dto.AccessToken;
import com.midanor.gamma.uaa.service.OauthAccessTokenWriteService;

/**
 * Exchanges an authorisation code for an access token as the app's registered client (the same
 * client id and secret BridgeInfoService signs in with). Registered as a bean by
 * com.midanor.dop.uaa.UaaStandInConfiguration, not by component scanning.
 */
public class UAAService implements IUAAService {

    private static final String GRANT_TYPE = "authorization_code";

    private final OauthAccessTokenWriteService tokenService;
    private final String clientId;
    private final String clientSecret;

    public UAAService(OauthAccessTokenWriteService tokenService, String clientId, String clientSecret) {
        this.tokenService = tokenService;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
    }

    /**
     * @param code        the authorisation code
     * @param redirectUri the redirect URI the code was issued for
     * @throws BusinessException when the code is missing or the token service refuses it
     */
    @Override
    public UaaResponse getToken(String code, String redirectUri) throws BusinessException {
        if (code == null || code.trim().isEmpty()) {
            throw new BusinessException("code 不能为空");
        }
        Response<AccessToken> response = tokenService.createToken(clientId, clientSecret, GRANT_TYPE, code, redirectUri);
        if (response == null || !response.isSuccess() || response.getData() == null) {
            throw new BusinessException(response == null ? "获取token失败" : String.valueOf(response.getError()));
        }
        AccessToken token = response.getData();
        UaaResponse uaaResponse = new UaaResponse();
        uaaResponse.setAccessToken(token.getAccessToken());
        uaaResponse.setTokenType(token.getTokenType());
        uaaResponse.setRefreshToken(token.getRefreshToken());
        uaaResponse.setExpiresIn(token.getExpiresIn());
        return uaaResponse;
    }
}
