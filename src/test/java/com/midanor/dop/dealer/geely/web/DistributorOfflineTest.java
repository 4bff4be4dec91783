/*
 * Drives the dealer workflows over HTTP, signed in as an admin and as a dealer: the numbered steps
 * of the distributor agreement and of the brand authorisation, and the taking of a shop offline
 * from submission through department reviews to the announcement. Each test works on a shop
 * created or registered for it alone, so records left by one test don't change what another sees.
 * Steps are posted through one helper. Results are judged by the response code and message, by the
 * mails in the outbox, and by the shop's offline status read straight from the repository. Mail
 * checks only look at messages added after a count taken before the action.
 */
package com.midanor.dop.dealer.geely.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.midanor.dop.dealer.geely.dao.shop.IShopDao;
import com.midanor.dop.dealer.geely.enums.OfflineManagementStatus;
import com.midanor.dop.dealer.geely.model.Shop;
import com.midanor.epsilon.mc.module.OutboxMessage;
import com.midanor.epsilon.mc.service.Outbox;

import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Distributor agreements and brand authorisation (DistributorAgreementController), and taking a shop
 * offline (OfflineManagementController).
 */
public class DistributorOfflineTest extends WebTestSupport {

    /**
     * Used both to create bare shops and to read their stored offline status directly, without
     * going through the web layer.
     */
    @Autowired
    IShopDao shopDao;

    /**
     * Read to see which mails a workflow step produced: all() for every message, to(...) for one
     * recipient's.
     */
    @Autowired
    Outbox outbox;

    /** A shop of its own, which the column defaults put at the start of the agreement, authorisation and offline flows. */
    private Integer newShop() {
        Shop shop = new Shop();
        shop.setOrgId(3002L);
        // The generated id is what the tests then send as shopid.
        return shopDao.save(shop).getId();
    }

    /**
     * Builds the body for every workflow endpoint used here; step and isverify may be null where
     * an endpoint doesn't use them, and fileurl is made from the shop id so each shop's upload
     * differs.
     */
    private JSONObject step(String path, String token, Integer shopid, Integer step, Boolean isverify) {
        JSONObject body = new JSONObject();
        body.put("shopid", shopid);
        body.put("step", step);
        body.put("isverify", isverify);
        body.put("fileurl", "http://files/" + shopid);
        return post(path, body, token);
    }

    @Test
    public void agreementGoesThroughItsStepsAndMailsTheNextRole() {
        JSONObject newDealer = newDealer();
        Integer shopid = newDealer.getJSONObject("user").getJSONObject("shop").getInteger("id");
        String dealer = newDealer.getString("token");
        String admin = signIn("admin");

        // Counted first so the check below only considers messages this upload produced.
        int sent = outbox.all().size();
        assertEquals("OK", step("/distributorAgreement", dealer, shopid, 1, null).getString("code"));
        // the holders of develop.wf.wf.submitSalesDocument are told of the upload
        List<OutboxMessage> all = outbox.all();
        assertTrue(all.subList(sent, all.size()).stream()
                .anyMatch(m -> m.getSubject().contains("经销协议上传") && "admin@gamma.example".equals(m.getRecipient())));

        // refused at the check: back to the upload, and the shop's dealer is told
        assertEquals("OK", step("/distributorAgreement", admin, shopid, 2, false).getString("code"));
        // The dealer is newly created, so the rejection mail is the first message in its mailbox
        // and get(0) is it.
        assertTrue(outbox.to(newDealer.getJSONObject("user").getString("email")).get(0).getSubject().contains("检核"));
        assertEquals("OK", step("/distributorAgreement", dealer, shopid, 1, null).getString("code"));
        // After the second upload the admin passes steps 2 through 6 one after another, each
        // verified.
        for (int s = 2; s <= 6; s++) {
            assertEquals("step " + s, "OK", step("/distributorAgreement", admin, shopid, s, true).getString("code"));
        }
        // Once step 6 has passed the agreement is finished, so even a fresh step-1 upload is
        // refused with the completed message.
        JSONObject finished = step("/distributorAgreement", dealer, shopid, 1, null);
        assertEquals("ERROR", finished.getString("code"));
        assertTrue(finished.getString("message").contains("已经完成"));

        // Two step-2 records exist, the rejection and the later pass; the one returned here
        // carries isverify true.
        JSONObject check = step("/distributorAgreement/findByShopidAndStep", admin, shopid, 2, null).getJSONObject("data");
        assertTrue(check.getBoolean("isverify"));
        JSONObject byShop = get("/distributorAgreement/findDAByShopId/" + shopid, admin).getJSONObject("data");
        // Eight records: upload, rejected check, second upload, then five passed steps 2 to 6 (1 +
        // 1 + 1 + 5 = 8).
        assertEquals(8, byShop.getJSONArray("distributorAgreement").size());
        assertEquals(shopid, byShop.getJSONObject("shop").getInteger("id"));
        // The last record is the step-6 one, which findById then confirms.
        Integer id = byShop.getJSONObject("last").getInteger("id");
        assertEquals(6, (int) get("/distributorAgreement/findById/" + id, admin).getJSONObject("data").getInteger("step"));
    }

    @Test
    public void brandAuthorisationAdvancesAndIsFoundApartFromTheAgreement() {
        Integer shopid = newShop();
        String admin = signIn("admin");
        int sent = outbox.all().size();
        assertEquals("OK", step("/brandAuthorization", signIn("dealer"), shopid, 1, null).getString("code"));
        assertEquals("OK", step("/brandAuthorization", admin, shopid, 2, true).getString("code"));
        List<OutboxMessage> all = outbox.all();
        assertTrue(all.subList(sent, all.size()).stream().anyMatch(m -> m.getSubject().contains("品牌授权书-检核")));

        // Step 4 while only steps 1 and 2 exist skips step 3, so it is refused; step 3 is then
        // accepted without any isverify.
        assertEquals("ERROR", step("/brandAuthorization", admin, shopid, 4, null).getString("code"));
        assertEquals("OK", step("/brandAuthorization", admin, shopid, 3, null).getString("code"));
        assertEquals(3, (int) step("/brandAuthorization/findByShopidAndStep", admin, shopid, 3, null)
                .getJSONObject("data").getInteger("step"));
        JSONObject byShop = get("/brandAuthorization/findBAByShopId/" + shopid, admin).getJSONObject("data");
        // Three brand records, the last of type "ppsqs", while the agreement list for the same
        // shop stays empty, so the two flows are stored apart.
        assertEquals(3, byShop.getJSONArray("brandAuthorization").size());
        assertEquals("ppsqs", byShop.getJSONObject("last").getString("type"));
        assertEquals(0, get("/distributorAgreement/findDAByShopId/" + shopid, admin)
                .getJSONObject("data").getJSONArray("distributorAgreement").size());
    }

    @Test
    public void stepsOutOfOrderOrWithoutStepAreRefused() {
        Integer shopid = newShop();
        String admin = signIn("admin");
        // A shop with no records can't start at step 3; the refusal carries the flow error
        // message.
        JSONObject refused = step("/distributorAgreement", admin, shopid, 3, null);
        assertEquals("ERROR", refused.getString("code"));
        assertTrue(refused.getString("message").contains("流程异常"));
        // A missing step is refused, and so is a shop id of -1.
        assertEquals("ERROR", step("/distributorAgreement", admin, shopid, null, null).getString("code"));
        assertEquals("ERROR", step("/distributorAgreement", admin, -1, 1, null).getString("code"));
        // Nothing is stored for the refused steps, so step 1 has no record and data is null.
        assertNull(step("/distributorAgreement/findByShopidAndStep", admin, shopid, 1, null).get("data"));
    }

    @Test
    public void shopIsTakenOfflineThroughItsChecksToTheAnnouncement() {
        Integer shopid = newShop();
        String dealer = signIn("dealer");
        String admin = signIn("admin");
        // An operative check before the dealer has submitted is refused.
        assertEquals("ERROR", step("/offline/operativeCheck", admin, shopid, null, true).getString("code"));

        // The dealer's submission creates one application, and the shop then shows up by id in the
        // offline list.
        assertEquals("OK", step("/offline/submitCheck", dealer, shopid, null, null).getString("code"));
        assertEquals(shopid, get("/offline/submitCheck/" + shopid, admin).getJSONObject("data").getInteger("shopid"));
        assertEquals(1, get("/offline/application/" + shopid, admin).getJSONArray("data").size());
        assertTrue(get("/offline", admin).getJSONArray("data").stream()
                .anyMatch(h -> shopid.equals(((JSONObject) h).getInteger("id"))));

        // the three department reviews, in any order, each once
        assertEquals("OK", step("/offline/businessCheck2", admin, shopid, null, true).getString("code"));
        assertEquals("OK", step("/offline/businessCheck", admin, shopid, null, true).getString("code"));
        assertEquals("ERROR", step("/offline/businessCheck", admin, shopid, null, true).getString("code"));
        assertEquals("OK", step("/offline/businessCheck3", admin, shopid, null, true).getString("code"));
        assertEquals("OK", step("/offline/operativeCheck", admin, shopid, null, true).getString("code"));
        assertEquals("OK", step("/offline/technicianCheck", admin, shopid, null, true).getString("code"));
        assertEquals("OK", step("/offline/generalManagerCheck", admin, shopid, null, true).getString("code"));
        assertEquals(4, get("/offline/allCheck/" + shopid, admin).getJSONArray("data").size());

        assertTrue(get("/offline/offlinePublicity/" + shopid, admin).getJSONObject("data").getString("info").contains(" ~ "));
        assertEquals("OK", step("/offline/offlineDispose", admin, shopid, null, true).getString("code"));
        assertEquals("OK", step("/offline/financialSettlement", admin, shopid, null, true).getString("code"));
        // The step is passed as a query parameter here, unlike the other lookups; exactly one
        // financial settlement record exists.
        assertEquals(1, get("/offline/findByShopidAndStep?shopid=" + shopid + "&step=" + OfflineManagementStatus.FINANCIAL_SETTLEMENT, admin)
                .getJSONArray("data").size());
        // After financial settlement the stored status is already OFFLINE_ANNOUNCEMENT, read from
        // the repository rather than through an endpoint.
        assertEquals(OfflineManagementStatus.OFFLINE_ANNOUNCEMENT, shopDao.findOne(shopid).getOfflinestatus());
        assertEquals("OK", get("/offline/offlineAnnouncement/" + shopid, admin).getString("code"));
        // With the announcement made, settling again is refused.
        assertEquals("ERROR", step("/offline/financialSettlement", admin, shopid, null, true).getString("code"));
    }

    @Test
    public void aRejectedDepartmentReviewSendsTheShopBackAndNoDepartmentReviewsTwice() {
        Integer shopid = newShop();
        String admin = signIn("admin");
        step("/offline/submitCheck", signIn("dealer"), shopid, null, null);
        assertEquals("OK", step("/offline/businessCheck", admin, shopid, null, true).getString("code"));
        // A rejection by the second department, while the third hasn't yet reviewed.
        assertEquals("OK", step("/offline/businessCheck2", admin, shopid, null, false).getString("code"));
        // the latest review being a rejection doesn't hide the sales department's earlier one
        assertEquals("ERROR", step("/offline/businessCheck", admin, shopid, null, true).getString("code"));
        assertEquals("OK", step("/offline/businessCheck3", admin, shopid, null, true).getString("code"));
        // The shop only goes back to WAIT_RESUBMIT_CHECK once all three departments have reviewed,
        // even though one of them rejected earlier.
        assertEquals(OfflineManagementStatus.WAIT_RESUBMIT_CHECK, shopDao.findOne(shopid).getOfflinestatus());

        // resubmitted, the last review's own rejection sends it back too
        step("/offline/submitCheck", signIn("dealer"), shopid, null, null);
        step("/offline/businessCheck", admin, shopid, null, true);
        step("/offline/businessCheck2", admin, shopid, null, true);
        assertEquals("OK", step("/offline/businessCheck3", admin, shopid, null, false).getString("code"));
        assertEquals(OfflineManagementStatus.WAIT_RESUBMIT_CHECK, shopDao.findOne(shopid).getOfflinestatus());
    }
}
