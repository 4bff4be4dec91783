/*
 * Runs the join application through its review steps over HTTP, each step verified with the token
 * of the role that step needs. newDealerShop registers a fresh dealer and sites its shop, verify
 * builds a stepVerify body, and awaiting and listedFor show which role a shop waits for and
 * whether a caller sees it in its queue. A verify info of the form "done,next" makes its second
 * part the shop's note for the next step. The tests cover the pass path, a rejection that sends
 * the application back to the dealer, bodies without a shop, and the input checks of the join
 * notice and its confirmation.
 */
package com.midanor.dop.dealer.geely.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;

import org.junit.Test;

/**
 * Joining the network through JoinFlowController: the dealer's application data, the
 * step-by-step verification by the role each step needs, the queries of shops awaiting a role, and
 * the join notice and its confirmation.
 */
public class JoinFlowTest extends WebTestSupport {

    /** A new dealer with its own shop, sited in 浙江 (business region 1001 华东); returns {token, shopid}. */
    private String[] newDealerShop() {
        // A nanoTime email gives each call its own account and shop, so tests never see each
        // other's applications.
        String email = "join" + System.nanoTime() + "@example.com";
        assertEquals("OK", get("/register?mobile=13911113333&email=" + email + "&nickname=join-dealer&password=123456", null).getString("code"));
        String token = signIn(email);
        String shopid = get("/getInfoByCode?code=code=" + email + "&rurl=http://localhost/", null)
                .getJSONObject("data").getJSONObject("user").getJSONObject("shop").getString("id");
        JSONObject site = new JSONObject();
        site.put("shopid", shopid);
        // Province 210 puts the shop in the region of the devmanager and areamanager accounts but
        // not in devmanager2's.
        site.put("provinceid", 210);
        assertEquals("OK", post("/shop/saveBss", site, token).getString("code"));
        return new String[]{token, shopid};
    }

    /**
     * Flag 1 passes a step and flag 3 rejects it. The info is split at its comma into this step's
     * note and the next step's note.
     */
    private JSONObject verify(String shopid, int step, int flag, String info) {
        JSONObject v = new JSONObject();
        v.put("shopid", shopid);
        v.put("step", step);
        v.put("flag", flag);
        v.put("info", info);
        v.put("opinion", "ok");
        return v;
    }

    /**
     * An in-condition on id limits getShopByQuery2 to this one shop, and the helper fails unless
     * exactly that shop comes back.
     */
    private JSONObject awaiting(String token, String shopid) {
        JSONObject body = new JSONObject();
        body.put("shopinfoview", new JSONObject());
        JSONObject in = new JSONObject();
        in.put("name", "id");
        in.put("conditions", Arrays.asList(Integer.valueOf(shopid)));
        body.put("inconditions", Arrays.asList(in));
        JSONArray shops = post("/getShopByQuery2", body, token).getJSONArray("data");
        assertEquals(1, shops.size());
        return shops.getJSONObject(0);
    }

    /**
     * An empty query returns the shops visible to the caller's role, so this tells whether the
     * shop is in the caller's queue.
     */
    private boolean listedFor(String token, String shopid) {
        JSONArray shops = post("/getShopByQuery", new JSONObject(), token).getJSONArray("data");
        return shops.stream().anyMatch(s -> shopid.equals(((JSONObject) s).getString("id")));
    }

    @Test
    public void applicationIsSubmittedVerifiedAndReachesTheNextRole() {
        String[] dealer = newDealerShop();
        String shopid = dealer[1];
        JSONObject submit = new JSONObject();
        submit.put("shopid", shopid);
        JSONObject submitted = post("/verifyDataSubmitting", submit, dealer[0]);
        assertEquals("OK", submitted.getString("code"));
        assertEquals(shopid, submitted.getJSONObject("data").getString("shopid"));

        String devmanager = signIn("devmanager");
        assertEquals("开发区域经理", awaiting(devmanager, shopid).getString("needRoles"));
        assertTrue(listedFor(devmanager, shopid));
        // the development manager of another region may not verify this shop
        assertFalse(listedFor(signIn("devmanager2"), shopid));
        // The refusal changes nothing, so devmanager can still verify step 1 next.
        assertEquals("权限不足，当前流程仅允许特定人员审核",
                post("/stepVerify", verify(shopid, 1, 1, "开发经理审核通过,大区经理审核"), signIn("devmanager2")).getString("message"));

        assertEquals("OK", post("/stepVerify", verify(shopid, 1, 1, "开发经理审核通过,大区经理审核"), devmanager).getString("code"));
        // Verifying the same step a second time is refused.
        assertEquals("该任务已经审核，请勿重复审核。",
                post("/stepVerify", verify(shopid, 1, 1, "开发经理审核通过,大区经理审核"), devmanager).getString("message"));

        String areamanager = signIn("areamanager");
        JSONObject next = awaiting(areamanager, shopid);
        assertEquals("开发大区经理", next.getString("needRoles"));
        // The second part of step 1's info is now the note the next role sees.
        assertEquals("大区经理审核", next.getString("info"));
        assertTrue(listedFor(areamanager, shopid));
        // Once step 1 passes, the shop leaves the development manager's queue.
        assertFalse(listedFor(devmanager, shopid));
        // a step that needs a privilege the caller lacks
        assertEquals("权限不足", post("/stepVerify", verify(shopid, 3, 1, "a,b"), areamanager).getString("message"));
        // the info's second part, the next step's note, may be left out
        assertEquals("OK", post("/stepVerify", verify(shopid, 2, 1, "大区经理审核通过"), areamanager).getString("code"));
        // With no second part, the shop's note becomes an empty string.
        assertEquals("", get("/shop/" + shopid, dealer[0]).getJSONObject("data").getString("info"));
    }

    @Test
    public void rejectionReturnsTheApplicationToTheDealer() {
        String[] dealer = newDealerShop();
        String shopid = dealer[1];
        JSONObject submit = new JSONObject();
        submit.put("shopid", shopid);
        post("/verifyDataSubmitting", submit, dealer[0]);
        String devmanager = signIn("devmanager");
        post("/stepVerify", verify(shopid, 1, 1, "开发经理审核通过,大区经理审核"), devmanager);

        // Flag 3 at step 2 rejects the application: the submission flag becomes false and the
        // current step flag becomes 3.
        assertEquals("OK", post("/stepVerify", verify(shopid, 2, 3, "驳回,资料待补充"), signIn("areamanager")).getString("code"));
        JSONObject shop = get("/shop/" + shopid, dealer[0]).getJSONObject("data");
        assertFalse(shop.getBoolean("verifydatasubmitting"));
        assertEquals(3, shop.getIntValue("rwcurrnetstepflag"));
        // the steps verified so far went to history, so the first step can be verified anew
        assertEquals("OK", post("/stepVerify", verify(shopid, 1, 1, "开发经理审核通过,大区经理审核"), devmanager).getString("code"));

        // reVerifyDataSub sets the submission flag back to true.
        JSONObject resubmitted = post("/reVerifyDataSub", submit, dealer[0]);
        assertTrue(resubmitted.getJSONObject("data").getBoolean("verifydatasubmitting"));
    }

    @Test
    public void requestsWithoutTheirShopAreRefused() {
        String devmanager = signIn("devmanager");
        // Each of these endpoints checks for its shop first; a shop id that does not exist gets a
        // message of its own.
        assertEquals("参数不正确", post("/verifyDataSubmitting", new JSONObject(), devmanager).getString("message"));
        assertEquals("参数不正确", post("/stepVerify", new JSONObject(), devmanager).getString("message"));
        assertEquals("参数不正确", post("/reVerifyDataSub", new JSONObject(), devmanager).getString("message"));
        assertEquals("参数不正确", post("/getShopByQuery2", new JSONObject(), devmanager).getString("message"));
        JSONObject submit = new JSONObject();
        submit.put("shopid", 999999);
        assertEquals("店铺不存在", post("/verifyDataSubmitting", submit, devmanager).getString("message"));
    }

    @Test
    public void joinNoticeAndConfirmationCheckTheirInput() {
        String shopid = newDealerShop()[1];
        String devmanager = signIn("devmanager");
        JSONObject notice = new JSONObject();
        notice.put("shopid", shopid);
        notice.put("money", "200000");
        notice.put("partnertype", "1");
        // endtime is a millisecond timestamp sent as a string. A non-numeric endtime fails the
        // date check and a non-numeric money fails the number check.
        notice.put("endtime", "1893456000000");
        notice.put("file", "notice.pdf");
        assertEquals("OK", post("/shop/notify", notice, devmanager).getString("code"));
        notice.put("money", "lots");
        assertEquals("参数不正确：money无法解析为数字", post("/shop/notify", notice, devmanager).getString("message"));
        notice.put("money", "200000");
        notice.put("endtime", "soon");
        assertEquals("date不正确", post("/shop/notify", notice, devmanager).getString("message"));
        // Without shopid, both the notice and its confirmation are refused.
        notice.remove("shopid");
        assertEquals("参数不正确:不存在shopid", post("/shop/notify", notice, devmanager).getString("message"));

        JSONObject act = new JSONObject();
        act.put("shopid", shopid);
        act.put("moneyProof", "proof.pdf");
        act.put("returnNote", "note.pdf");
        act.put("keyInformation", "key.pdf");
        // The confirmation is posted by the dealer account with three file names.
        assertEquals("OK", post("/shop/notifyAct", act, signIn("dealer")).getString("code"));
        act.remove("shopid");
        assertEquals("参数不正确:不存在shopid", post("/shop/notifyAct", act, signIn("dealer")).getString("message"));
    }
}
