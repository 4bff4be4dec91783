package com.midanor.dop.dealer.geely.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.midanor.dop.dealer.geely.service.mail.WfMessageService;
import com.midanor.dop.tdc.enums.LevelType;

import java.util.Collections;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Issues 22 and 26: the signed-in user's backlog, messages and header apps, answered by the backlog
 * centre's and dashboard's stand-ins from what the app itself publishes: backlogs by the workflow's
 * audits (/rwAudit), messages by the scheduler's overdue-task notice (WfMessageService, called directly).
 */
public class BacklogAndMessageTest extends WebTestSupport {

    @Autowired
    WfMessageService wfMessageService;

    @Test
    public void auditPublishesTheNextStepsBacklogAndFinishesTheAuditedOne() {
        JSONObject dealer = newDealer();
        String dealerToken = dealer.getString("token");
        Integer shopId = dealer.getJSONObject("user").getJSONObject("shop").getInteger("id");
        String company = "backlog company " + System.nanoTime();
        post("/user/saveBasic", map("orgId", dealer.getJSONObject("user").getLong("orgid"), "companyName", company), dealerToken);
        post("/shop/saveBss", map("shopid", shopId, "provinceid", 210, "cityid", 2101), dealerToken);
        String devmanager = signIn("devmanager");
        String areamanager = signIn("areamanager");
        long devBefore = get("/getBacklogCount", devmanager).getLongValue("data");
        long areaBefore = get("/getBacklogCount", areamanager).getLongValue("data");

        // the submission (no task id, no fields from the client) opens the development manager's step
        post("/rwAudit", ProcessFlowTest.audit(shopId, null, "1"), dealerToken);
        assertEquals(devBefore + 1, get("/getBacklogCount", devmanager).getLongValue("data"));
        JSONArray listed = get("/getBacklogInfo?key=" + company, devmanager).getJSONObject("data").getJSONArray("backlogs");
        assertEquals(1, listed.size());
        assertEquals("开发经理审核通知", listed.getJSONObject(0).getString("title"));
        assertTrue(listed.getJSONObject(0).getString("content").startsWith("浙江省杭州市" + company));
        // an unknown status falls back to the unfinished ones; the dealer has none of it
        assertEquals(1, get("/getBacklogInfo?status=nonsense&key=" + company, devmanager).getJSONObject("data").getJSONArray("backlogs").size());
        assertEquals(0, get("/getBacklogInfo?key=" + company, dealerToken).getJSONObject("data").getJSONArray("backlogs").size());

        // his audit finishes his backlog and gives the area manager one
        post("/rwAudit", ProcessFlowTest.audit(shopId, currentTask(devmanager, shopId).getString("taskId"), "1"), devmanager);
        assertEquals(devBefore, get("/getBacklogCount", devmanager).getLongValue("data"));
        assertEquals(areaBefore + 1, get("/getBacklogCount", areamanager).getLongValue("data"));
        assertEquals(1, get("/getBacklogInfo?key=" + company, areamanager).getJSONObject("data").getJSONArray("backlogs").size());

        // a shop value not filled in yet (no company name) renders empty
        JSONObject unnamed = newDealer();
        Integer unnamedShop = unnamed.getJSONObject("user").getJSONObject("shop").getInteger("id");
        post("/shop/saveBss", map("shopid", unnamedShop, "provinceid", 210, "cityid", 2101), unnamed.getString("token"));
        assertEquals(null, post("/rwAudit", ProcessFlowTest.audit(unnamedShop, null, "1"), unnamed.getString("token")).getString("message"));
        assertEquals(devBefore + 1, get("/getBacklogCount", devmanager).getLongValue("data"));
    }

    @Test
    public void messageSentToAccountsIsCountedAndListedForEach() {
        String holder = signIn("wfchief");
        long before = get("/getMessageCount", holder).getLongValue("data");
        String title = "逾期提醒" + System.nanoTime();
        assertTrue(wfMessageService.sendMessage(LevelType.NORMAL, title, "任务已逾期", "", Collections.singletonList(10014L)).isSuccess());

        assertEquals(before + 1, get("/getMessageCount", holder).getLongValue("data"));
        JSONArray found = get("/getMessageInfo?key=" + title, holder).getJSONObject("data").getJSONArray("messages");
        assertEquals(1, found.size());
        // no title: nothing is sent
        assertTrue(!wfMessageService.sendMessage(LevelType.NORMAL, "", "x", null, Collections.singletonList(10014L)).isSuccess());
    }

    @Test
    public void headerAppsAndDomains() {
        String dealer = signIn("dealer");
        JSONObject apps = get("/getHeaderApp", dealer).getJSONObject("data");
        assertTrue(apps.getBooleanValue("success"));
        assertTrue(apps.getJSONObject("data").getJSONArray("addedApps").stream()
                .anyMatch(a -> "dop-dealer".equals(((JSONObject) a).getString("code"))));
        assertTrue(get("/getDashboard", dealer).getJSONObject("data").containsKey("dashboard"));
    }
}
