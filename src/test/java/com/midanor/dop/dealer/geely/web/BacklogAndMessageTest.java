/*
 * Drives the running application over HTTP with signed-in tokens. Dealers' submissions and
 * managers' audits go through /rwAudit. After each step the tests check each role's backlog count
 * and listing, the mails collected in Outbox, and the messages counted for an account. Every test
 * names its companies with System.nanoTime() and filters listings by that name. Counts and mail
 * totals are compared with values read before the action, so data left by other tests does not
 * change the outcome.
 */
package com.midanor.dop.dealer.geely.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.midanor.dop.dealer.geely.service.mail.WfMessageService;
import com.midanor.dop.tdc.enums.LevelType;
import com.midanor.epsilon.mc.service.Outbox;

import java.util.Collections;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The signed-in user's backlog, messages and header apps, answered by the backlog
 * centre's and dashboard's stand-ins from what the app itself publishes: backlogs by the workflow's
 * audits (/rwAudit), messages by the scheduler's overdue-task notice (WfMessageService, called directly).
 */
public class BacklogAndMessageTest extends WebTestSupport {

    /**
     * Called directly rather than over HTTP to send a message to chosen accounts.
     */
    @Autowired
    WfMessageService wfMessageService;

    /**
     * Collects outgoing mails; to(address) lists those sent to one address, and the tests compare
     * its size before and after an action.
     */
    @Autowired
    Outbox outbox;

    @Test
    public void auditPublishesTheNextStepsBacklogAndFinishesTheAuditedOne() {
        JSONObject dealer = newDealer();
        String dealerToken = dealer.getString("token");
        Integer shopId = dealer.getJSONObject("user").getJSONObject("shop").getInteger("id");
        // A unique name lets the key filter below find only this shop's backlogs.
        String company = "backlog company " + System.nanoTime();
        // The company name and the region saved here are what the backlog content starts with, so
        // both must be set before the submission.
        post("/user/saveBasic", map("orgId", dealer.getJSONObject("user").getLong("orgid"), "companyName", company), dealerToken);
        post("/shop/saveBss", map("shopid", shopId, "provinceid", 210, "cityid", 2101), dealerToken);
        String devmanager = signIn("devmanager");
        String areamanager = signIn("areamanager");
        // Read before submitting, so the assertions below check only the change from these values.
        long devBefore = get("/getBacklogCount", devmanager).getLongValue("data");
        long areaBefore = get("/getBacklogCount", areamanager).getLongValue("data");

        // the submission (no task id, no fields from the client) opens the development manager's step
        post("/rwAudit", audit(shopId, null, "1"), dealerToken);
        assertEquals(devBefore + 1, get("/getBacklogCount", devmanager).getLongValue("data"));
        JSONArray listed = get("/getBacklogInfo?key=" + company, devmanager).getJSONObject("data").getJSONArray("backlogs");
        assertEquals(1, listed.size());
        assertEquals("开发经理审核通知", listed.getJSONObject(0).getString("title"));
        assertTrue(listed.getJSONObject(0).getString("content").startsWith("浙江省杭州市" + company));
        // an unknown status falls back to the unfinished ones; the dealer has none of it
        assertEquals(1, get("/getBacklogInfo?status=nonsense&key=" + company, devmanager).getJSONObject("data").getJSONArray("backlogs").size());
        assertEquals(0, get("/getBacklogInfo?key=" + company, dealerToken).getJSONObject("data").getJSONArray("backlogs").size());

        // his audit finishes his backlog and gives the area manager one
        post("/rwAudit", audit(shopId, currentTask(devmanager, shopId).getString("taskId"), "1"), devmanager);
        assertEquals(devBefore, get("/getBacklogCount", devmanager).getLongValue("data"));
        assertEquals(areaBefore + 1, get("/getBacklogCount", areamanager).getLongValue("data"));
        assertEquals(1, get("/getBacklogInfo?key=" + company, areamanager).getJSONObject("data").getJSONArray("backlogs").size());

        // a shop value not filled in yet (no company name) renders empty
        JSONObject unnamed = newDealer();
        Integer unnamedShop = unnamed.getJSONObject("user").getJSONObject("shop").getInteger("id");
        post("/shop/saveBss", map("shopid", unnamedShop, "provinceid", 210, "cityid", 2101), unnamed.getString("token"));
        // A null message means the submission went through even without a company name.
        assertEquals(null, post("/rwAudit", audit(unnamedShop, null, "1"), unnamed.getString("token")).getString("message"));
        // Counting from devBefore: +1 for the first submission, -1 for his audit and +1 for this
        // one gives devBefore + 1.
        assertEquals(devBefore + 1, get("/getBacklogCount", devmanager).getLongValue("data"));
    }

    /** A new dealer's shop of this company in this province and city: {token, shopId, e-mail}. */
    private Object[] shop(String company, int province, int city) {
        JSONObject dealer = newDealer();
        Integer shopId = dealer.getJSONObject("user").getJSONObject("shop").getInteger("id");
        post("/user/saveBasic", map("orgId", dealer.getJSONObject("user").getLong("orgid"), "companyName", company), dealer.getString("token"));
        post("/shop/saveBss", map("shopid", shopId, "provinceid", province, "cityid", city), dealer.getString("token"));
        return new Object[]{dealer.getString("token"), shopId, dealer.getJSONObject("user").getString("email")};
    }

    /**
     * Callers pass either a company name or a notice title as the key.
     */
    private JSONArray backlogs(String token, String key) {
        return get("/getBacklogInfo?key=" + key, token).getJSONObject("data").getJSONArray("backlogs");
    }

    @Test
    public void backlogsAndMailsReachTheShopsRegionOnlyAndAPendingStepKeepsItsBacklog() {
        String east = "east company " + System.nanoTime();
        String north = "north company " + System.nanoTime();
        // Different province and city codes put the two shops in regions covered by different
        // development managers.
        Object[] eastShop = shop(east, 210, 2101);
        Object[] northShop = shop(north, 230, 2301);
        String devmanager = signIn("devmanager");
        String devmanager2 = signIn("devmanager2");
        // Baseline for the single mail devmanager2 should receive, which is for the north shop
        // only.
        int mailsTo2 = outbox.to("devmanager2@gamma.example").size();
        post("/rwAudit", audit((Integer) eastShop[1], null, "1"), (String) eastShop[0]);
        post("/rwAudit", audit((Integer) northShop[1], null, "1"), (String) northShop[0]);
        assertEquals(1, backlogs(devmanager, east).size());
        assertEquals(0, backlogs(devmanager, north).size());
        assertEquals(1, backlogs(devmanager2, north).size());
        assertEquals(0, backlogs(devmanager2, east).size());
        assertEquals(mailsTo2 + 1, outbox.to("devmanager2@gamma.example").size());

        // pending: the step stays with him, and so does its backlog, until he passes it
        audit(devmanager, (Integer) eastShop[1], "开发经理审核", "2", new JSONObject());
        assertEquals(1, backlogs(devmanager, east).size());
        audit(devmanager, (Integer) eastShop[1], "开发经理审核", "1", new JSONObject());
        assertEquals(0, backlogs(devmanager, east).size());
        // every placeholder of the area manager's notice is filled in alone, the text after it kept
        assertTrue(backlogs(signIn("areamanager"), east).getJSONObject(0).getString("content").endsWith("开发经理审核完毕,请您及时审核并注意及时跟进。"));
    }

    @Test
    public void eachJudgeKeepsHisBacklogUntilHisAuditAndTheJoinNoticeReachesTheShopsDealerOnly() {
        String company = "judged company " + System.nanoTime();
        Object[] shop = shop(company, 210, 2101);
        // A second shop in the same region shows that the join notice and its mail reach the
        // audited shop's dealer, not every dealer there.
        Object[] sameRegion = shop("other company " + System.nanoTime(), 210, 2101);
        Integer shopId = (Integer) shop[1];
        submitAndPassToTheJudges((String) shop[0], shopId);
        String wfchief = signIn("wfchief");
        String saleschief = signIn("saleschief");
        String cschief = signIn("cschief");
        // Baseline for vgm, who should get exactly one mail from the whole joint step.
        int mailsToVgm = outbox.to("vgm@gamma.example").size();
        // Each judge's audit ends only his own backlog; the other two keep theirs until they
        // audit.
        audit(wfchief, shopId, "评委会签", "1", new JSONObject());
        assertEquals(0, backlogs(wfchief, company).size());
        assertEquals(1, backlogs(saleschief, company).size());
        assertEquals(1, backlogs(cschief, company).size());
        audit(saleschief, shopId, "评委会签", "1", new JSONObject());
        audit(cschief, shopId, "评委会签", "1", new JSONObject());
        assertEquals(0, backlogs(cschief, company).size());
        // the step's mail goes out once, when the last judge opens the next step
        assertEquals(mailsToVgm + 1, outbox.to("vgm@gamma.example").size());

        // Each following step is audited by a different account, named by its node, up to 入网通知.
        audit(signIn("vgm"), shopId, "陈述会-分管副总审批", "1", new JSONObject());
        audit(signIn("lgm"), shopId, "陈述会-领克总经理审批", "1", new JSONObject());
        audit(signIn("vp"), shopId, "副总裁审批", "1", new JSONObject());
        String devmanager = signIn("devmanager");
        audit(devmanager, shopId, "发布确认", "1", new JSONObject());
        // This step carries the business fields money, partnertype and endtime.
        audit(devmanager, shopId, "入网通知", "1", new JSONObject(map("money", 200000, "partnertype", 1, "endtime", "1893456000000")));
        // The dealer's own token lists a backlog matching the notice title, and the same-region
        // dealer's token lists none.
        assertEquals(1, backlogs((String) shop[0], "入网确认通知").size());
        assertEquals(0, backlogs((String) sameRegion[0], "入网确认通知").size());
        // The first mail to the dealer's address must use the rwMail_14 template, and the other
        // dealer's address gets nothing.
        assertEquals("rwMail_14", outbox.to((String) shop[2]).get(0).getTemplateId());
        assertEquals(0, outbox.to((String) sameRegion[2]).size());
    }

    @Test
    public void messageSentToAccountsIsCountedAndListedForEach() {
        // The count for wfchief's token must rise by one after the send to account 10014, so that
        // account is read through this token.
        String holder = signIn("wfchief");
        long before = get("/getMessageCount", holder).getLongValue("data");
        String title = "逾期提醒" + System.nanoTime();
        // A unique title lets the key filter find exactly this message; the callback URL is left
        // empty.
        assertTrue(wfMessageService.sendMessage(LevelType.NORMAL, title, "任务已逾期", "", Collections.singletonList(10014L)).isSuccess());

        assertEquals(before + 1, get("/getMessageCount", holder).getLongValue("data"));
        JSONArray found = get("/getMessageInfo?key=" + title, holder).getJSONObject("data").getJSONArray("messages");
        assertEquals(1, found.size());
        // no title: nothing is sent
        assertTrue(!wfMessageService.sendMessage(LevelType.NORMAL, "", "x", null, Collections.singletonList(10014L)).isSuccess());
    }

    @Test
    public void headerAppsAndDomains() {
        // The header answer nests a success flag and the app list inside data, and the dealer's
        // apps must include one with the code dop-dealer.
        String dealer = signIn("dealer");
        JSONObject apps = get("/getHeaderApp", dealer).getJSONObject("data");
        assertTrue(apps.getBooleanValue("success"));
        assertTrue(apps.getJSONObject("data").getJSONArray("addedApps").stream()
                .anyMatch(a -> "dop-dealer".equals(((JSONObject) a).getString("code"))));
        // Only the presence of the dashboard key is checked.
        assertTrue(get("/getDashboard", dealer).getJSONObject("data").containsKey("dashboard"));
    }
}
