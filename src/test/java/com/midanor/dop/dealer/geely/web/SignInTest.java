package com.midanor.dop.dealer.geely.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

public class SignInTest extends WebTestSupport {

    @Test
    public void signedInDealerIsKnownByItsToken() {
        String token = signIn("dealer");
        assertNotNull(token);
        JSONObject roles = get("/getAccountRoles", token);
        assertEquals("OK", roles.getString("code"));
    }

    @Test
    public void requestWithoutTokenIsRefusedByTheFilter() {
        assertEquals("ERROR", get("/getAccountRoles", null).getString("code"));
    }
}
