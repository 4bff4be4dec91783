package com.midanor.dop.dealer.geely.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.midanor.dop.dealer.geely.dao.shop.IShopDao;
import com.midanor.dop.dealer.geely.enums.AuditStatus;
import com.midanor.dop.dealer.geely.enums.DesignStatus;
import com.midanor.dop.dealer.geely.model.Shop;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Issue 20: a shop's design check over HTTP: the designer's lists, and the draft's examination with
 * its privilege and stage checks. (The survey, its confirmation and the drafts themselves are saved
 * through the jd workflow's task handling, ProcessServiceImpl, not through these endpoints.)
 */
public class DesignCheckTest extends WebTestSupport {

    @Autowired
    IShopDao shopDao;

    /** A newly registered dealer's shop whose first draft, by the designer institution 3005, waits for its examination. */
    private Integer shopAwaitingFirstExamination() {
        String email = "design" + System.nanoTime() + "@example.com";
        assertEquals("OK", get("/register?mobile=13911114444&email=" + email + "&nickname=design-dealer&password=123456", null).getString("code"));
        Integer shopId = get("/getInfoByCode?code=code=" + email + "&rurl=http://localhost/", null)
                .getJSONObject("data").getJSONObject("user").getJSONObject("shop").getInteger("id");
        Shop shop = shopDao.findOne(shopId);
        shop.setDesignstate(DesignStatus.WAIT_FIRST_AUDIT);
        shop.setDesignid(3005L);
        shop.setPrincipalid(10011L);
        shop.setJxs(AuditStatus.UN_AUDIT);
        shop.setWfxmjl(AuditStatus.UN_AUDIT);
        shop.setTzfzr(AuditStatus.UN_AUDIT);
        shopDao.save(shop);
        return shopId;
    }

    private JSONObject body(Object... pairs) {
        JSONObject o = new JSONObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.put((String) pairs[i], pairs[i + 1]);
        }
        return o;
    }

    @Test
    public void designerListsTheShopItsDraftIsExaminedIn() {
        String admin = signIn("admin");
        Integer shopId = shopAwaitingFirstExamination();
        JSONArray uncomplete = get("/designer/uncomplete/agentList/3005", signIn("designer")).getJSONArray("data");
        assertTrue(uncomplete.stream().anyMatch(s -> shopId.equals(((JSONObject) s).getInteger("id"))));
        JSONArray complete = get("/designer/complete/agentList/3005", admin).getJSONArray("data");
        assertFalse(complete.stream().anyMatch(s -> shopId.equals(((JSONObject) s).getInteger("id"))));
        assertEquals(shopId, get("/shop/getAgentInfo/" + shopId, admin).getJSONObject("data").getInteger("id"));

        // the survey form's own check: the design institution and the principal are required
        assertEquals("ERROR", post("/shop/saveSurvey", body("shopid", shopId, "principalid", 10011), admin).getString("code"));
    }

    @Test
    public void draftExaminationRecordsEachVoteAndRefusesWrongStageOrPrivilege() {
        String admin = signIn("admin");
        Integer shopId = shopAwaitingFirstExamination();

        JSONObject principal = post("/shop/saveExamine2", body("shopid", shopId, "numstate", DesignStatus.WAIT_FIRST_AUDIT, "state", 1), signIn("devmanager"));
        assertEquals("OK", principal.getString("code"));
        assertEquals(Integer.valueOf(AuditStatus.PASSED), shopDao.findOne(shopId).getWfxmjl());

        // the client's stage doesn't match the shop's
        assertEquals("ERROR", post("/shop/saveExamine2", body("shopid", shopId, "numstate", DesignStatus.WAIT_SECOND_AUDIT, "state", 1), admin).getString("code"));
        // no examining privilege for this stage
        assertEquals("ERROR", post("/shop/saveExamine2", body("shopid", shopId, "numstate", DesignStatus.WAIT_FIRST_AUDIT, "state", 1), signIn("saleschief")).getString("code"));
        // the final examination doesn't take a draft stage
        assertEquals("ERROR", post("/shop/saveFinalExamine2", body("shopid", shopId, "numstate", DesignStatus.WAIT_FIRST_AUDIT, "state", 1), admin).getString("code"));

        // the drawing holder's rejection sends the shop back to the draft and clears the votes
        assertEquals("OK", post("/shop/saveExamine2", body("shopid", shopId, "numstate", DesignStatus.WAIT_FIRST_AUDIT, "state", 0), signIn("drawingholder")).getString("code"));
        Shop shop = shopDao.findOne(shopId);
        assertEquals(Integer.valueOf(DesignStatus.WAIT_SUBMIT_DRAFT), shop.getDesignstate());
        assertEquals(Integer.valueOf(AuditStatus.UN_AUDIT), shop.getWfxmjl());
        JSONArray examined = get("/shop/getExamine/" + shopId, admin).getJSONArray("data");
        assertEquals(2, examined.size());
    }
}
