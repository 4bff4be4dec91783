/*
 * Runs a shop's basic-information change over HTTP, from the dealer's submission to /msgAudit
 * through the inspector's (devmanager) and director's (wfmanager) audits. Between steps, the tests
 * read the task, process-instance, change-list and history views and the stored Shopinfomodify
 * records. newDealerShop builds a fresh dealer and shop for each test, so no test depends on
 * another's data. The shop is made formal before a change is expected to be accepted.
 */
package com.midanor.dop.dealer.geely.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.midanor.dop.dealer.geely.dao.IShopinfomodifyDao;
import com.midanor.dop.dealer.geely.dao.shop.IShopDao;
import com.midanor.dop.dealer.geely.model.Infomodify.Shopinfomodify;
import com.midanor.dop.dealer.geely.model.Shop;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Changing a shop's basic information through xxbgFlow (/msgAudit), from the dealer's
 * submission through the checks into the shop's record, and the change views, over HTTP.
 */
public class ChangeBasicTest extends WebTestSupport {

    /**
     * Used only to mark a shop formal without running the join process.
     */
    @Autowired
    IShopDao shopDao;

    /**
     * Reads the stored change records by process instance id or by shop id.
     */
    @Autowired
    IShopinfomodifyDao shopinfomodifyDao;

    /** A newly registered dealer with a shop in Hangzhou: {token, shopId}; formal if asked. */
    private Object[] newDealerShop(boolean formal) {
        // A unique address gives each call its own account and shop.
        String email = "change" + System.nanoTime() + "@example.com";
        get("/register?mobile=13911112222&email=" + email + "&nickname=change&password=123456", null);
        // The code parameter is built from the e-mail as written here, and the answer carries the
        // token and the user's new shop.
        JSONObject data = get("/getInfoByCode?code=code=" + email + "&rurl=http://localhost/", null).getJSONObject("data");
        String token = data.getString("token");
        Integer shopId = data.getJSONObject("user").getJSONObject("shop").getInteger("id");
        JSONObject bss = new JSONObject();
        bss.put("shopid", shopId);
        bss.put("provinceid", 210);
        bss.put("cityid", 2101);
        // Any answer other than OK fails the test during setup rather than later in the flow.
        assertEquals("OK", post("/shop/saveBss", bss, token).getString("code"));
        if (formal) {
            // joining the network ends in JoinFlowService's confirmation, outside these jobs
            Shop shop = shopDao.findOne(shopId);
            // A non-formal shop gets no change record, as shopNotYetInTheNetworkCannotChange shows
            // by skipping this step.
            shop.setIsformal(true);
            shopDao.save(shop);
        }
        return new Object[]{token, shopId};
    }

    /** The dealer submits the shop's information with a new legal representative. */
    private void submitNewRepresentative(String token, Integer shopId, String representative) {
        // The current information is fetched and edited in place, so only the representative
        // differs from the stored record.
        JSONObject infoList = get("/shop/getInfoList/" + shopId, token).getJSONObject("data");
        infoList.getJSONObject("shopinfoview").put("legalrepresentative", representative);
        JSONObject business = new JSONObject();
        business.put("infoList", infoList);
        // A null task id with flag "1" makes this the dealer's opening submission of the change
        // process.
        JSONObject auditData = audit(shopId, null, "1");
        auditData.put("business", business);
        post("/msgAudit", auditData, token);
    }

    /**
     * Builds the audit payload for one check. A non-null further adds shopinfochange, with build
     * set to it and director, deputy and manger set to false. A null further leaves shopinfochange
     * out, and the director's step does not pass without it.
     */
    private JSONObject check(Integer shopId, String taskId, String flag, Boolean further) {
        JSONObject auditData = audit(shopId, taskId, flag);
        if (further != null) {
            JSONObject change = new JSONObject();
            change.put("build", further);
            change.put("director", false);
            change.put("deputy", false);
            change.put("manger", false);
            auditData.getJSONObject("business").put("shopinfochange", change);
        }
        return auditData;
    }

    /**
     * True when any listed change has this shopid; elements without one never match.
     */
    private static boolean hasShop(JSONArray changes, Integer shopId) {
        return changes.stream().anyMatch(c -> shopId.equals(((JSONObject) c).getInteger("shopid")));
    }

    @Test
    public void approvedChangeReachesTheShopAndItsHistory() {
        Object[] dealer = newDealerShop(true);
        String token = (String) dealer[0];
        Integer shopId = (Integer) dealer[1];
        String inspector = signIn("devmanager");
        String director = signIn("wfmanager");

        submitNewRepresentative(token, shopId, "new representative");
        JSONObject inspection = currentTask(inspector, shopId);
        assertEquals("xxbg_02", inspection.getString("nextTaskIdentificationId"));
        // The process instance id from the inspector's task must equal the one the dealer's xxbg
        // view reports, and both must point to xxbg_02.
        String processInstanceId = get("/getJdProcessInstanceInfo/" + inspection.getString("taskId"), inspector)
                .getJSONObject("data").getJSONObject("currentTaskDto").getString("jdProcessInstanceId");
        JSONObject xxbg = get("/getXxbgProcessInstanceInfo/" + shopId, token).getJSONObject("data").getJSONObject("currentTaskDto");
        assertEquals(processInstanceId, xxbg.getString("jdProcessInstanceId"));
        assertEquals("xxbg_02", xxbg.getString("nextTaskIdentificationId"));
        // The change view, keyed by process instance, lists the proposed value in modifylist
        // before anything is approved.
        JSONObject change = get("/shop/getChangeInfo/" + processInstanceId, inspector).getJSONObject("data");
        assertTrue(change.getJSONObject("mshopinfoview").getJSONArray("modifylist").toJSONString().contains("new representative"));

        // awaiting the inspector: among the current changes, and among the shop's changes
        assertTrue(hasShop(get("/wf/getFinal", inspector).getJSONArray("data"), shopId));
        assertTrue(hasShop(get("/shop/getChangeInfoList2/" + shopId, token).getJSONArray("data"), shopId));
        JSONObject search = new JSONObject();
        search.put("shopid", shopId);
        // Status 1 marks a change that is waiting for the inspector.
        assertEquals(1, (int) post("/search/searchModify", search, inspector).getJSONArray("data").getJSONObject(0).getInteger("status"));

        post("/msgAudit", check(shopId, inspection.getString("taskId"), "1", null), inspector);
        JSONObject directorTask = currentTask(director, shopId);
        assertEquals("xxbg_03", directorTask.getString("nextTaskIdentificationId"));
        // Still null after the inspector's audit: the shop's record changes only once the director
        // approves.
        assertNull(get("/shop/getInfoList/" + shopId, token)
                .getJSONObject("data").getJSONObject("shopinfoview").getString("legalrepresentative"));

        // no further checks chosen: the director's approval writes the change and ends the process
        post("/msgAudit", check(shopId, directorTask.getString("taskId"), "1", false), director);
        assertNull(currentTask(director, shopId));
        assertEquals("new representative", get("/shop/getInfoList/" + shopId, token)
                .getJSONObject("data").getJSONObject("shopinfoview").getString("legalrepresentative"));

        // done: no longer current, listed among the shop's and all finished changes
        JSONObject ended = get("/getXxbgProcessInstanceInfo/" + shopId, token).getJSONObject("data").getJSONObject("currentTaskDto");
        assertEquals(processInstanceId, ended.getString("jdProcessInstanceId"));
        assertNull(ended.getString("nodeName"));
        assertFalse(hasShop(get("/wf/getFinal", inspector).getJSONArray("data"), shopId));
        assertTrue(hasShop(get("/wf/getChangeBasic", inspector).getJSONArray("data"), shopId));
        assertTrue(get("/shop/getChangeInfoList/" + shopId, token).getJSONArray("data").getJSONObject(0)
                .getString("modifyData").contains("new representative"));

        // One record per process instance; get() fails the test if none was stored.
        Shopinfomodify modify = shopinfomodifyDao.findByXxbgProcessInstanceId(processInstanceId).get();
        JSONObject history = get("/shop/getHistoryChange/" + modify.getId(), token).getJSONObject("data");
        assertEquals(shopId, history.getInteger("shopid"));
        assertTrue(history.getJSONObject("modifyInfo").getJSONObject("mshopinfoview").toJSONString().contains("new representative"));
    }

    @Test
    public void returnedChangeGoesBackToTheDealerAndChangesNothing() {
        Object[] dealer = newDealerShop(true);
        String token = (String) dealer[0];
        Integer shopId = (Integer) dealer[1];
        String inspector = signIn("devmanager");
        String director = signIn("wfmanager");
        submitNewRepresentative(token, shopId, "returned representative");
        post("/msgAudit", check(shopId, currentTask(inspector, shopId).getString("taskId"), "1", null), inspector);
        String directorTaskId = currentTask(director, shopId).getString("taskId");

        // the director must say which further checks follow: without them the step stays open
        post("/msgAudit", check(shopId, directorTaskId, "1", null), director);
        // The same task id means the step is still open and still held by the director.
        assertEquals(directorTaskId, currentTask(director, shopId).getString("taskId"));

        // Flag "3" with further set to false returns the change to the dealer.
        post("/msgAudit", check(shopId, directorTaskId, "3", false), director);
        assertNull(currentTask(director, shopId));
        // The dealer now holds the xxbg_01 step again.
        assertEquals("xxbg_01", currentTask(token, shopId).getString("nextTaskIdentificationId"));
        // returned by the director (check 2)
        assertEquals(-2, (int) shopinfomodifyDao.findByShopid(shopId).get(0).getStatus());
        // A returned change is not listed among the shop's changes, and the shop's information is
        // left untouched.
        assertTrue(get("/shop/getChangeInfoList/" + shopId, token).getJSONArray("data").isEmpty());
        assertNull(get("/shop/getInfoList/" + shopId, token)
                .getJSONObject("data").getJSONObject("shopinfoview").getString("legalrepresentative"));
    }

    @Test
    public void shopNotYetInTheNetworkCannotChange() {
        Object[] dealer = newDealerShop(false);
        Integer shopId = (Integer) dealer[1];
        submitNewRepresentative((String) dealer[0], shopId, "refused representative");
        // No change record is stored for a non-formal shop, yet its information stays readable.
        assertTrue(shopinfomodifyDao.findByShopid(shopId).isEmpty());
        assertNotNull(get("/shop/getInfoList/" + shopId, (String) dealer[0]).getJSONObject("data"));
    }
}
