// Stand-in for the maker's organisation, account and privilege platform (com.midanor.gamma), which can't be had: in-memory.
package com.midanor.gamma.stub;

import com.midanor.commons.common.request.Response;
import com.midanor.gamma.uaa.dto.AccessToken;
import com.midanor.gamma.uaa.service.OauthAccessTokenWriteService;

import java.util.UUID;

/**
 * Sign-in. The registered client (gamma.uaa.clientId/clientSecret) exchanges an authorisation
 * code for a token; the code names the account signing in by its login name, email or id.
 */
public class InMemoryOauthAccessTokenWriteService implements OauthAccessTokenWriteService {

    private final GammaStore store;

    public InMemoryOauthAccessTokenWriteService(GammaStore store) {
        this.store = store;
    }

    @Override
    public Response<AccessToken> createToken(String clientId, String clientSecret, String grantType, String code, String redirectUri) {
        if (!"authorization_code".equals(grantType)) {
            return GammaStore.fail("unsupported_grant_type");
        }
        if (store.clientId != null && !store.clientId.isEmpty()
                && (!store.clientId.equals(clientId) || !String.valueOf(store.clientSecret).equals(clientSecret))) {
            return GammaStore.fail("invalid_client");
        }
        synchronized (store) {
            GammaStore.AccountRec rec = store.accountBySignInCode(code);
            if (rec == null || !store.active(rec)) {
                return GammaStore.fail("invalid_grant");
            }
            AccessToken token = new AccessToken();
            token.setAccessToken(UUID.randomUUID().toString());
            token.setRefreshToken(UUID.randomUUID().toString());
            token.setTokenType("bearer");
            token.setExpiresIn(7200L);
            token.setOpenid(rec.account.getId());
            return GammaStore.ok(token);
        }
    }
}
