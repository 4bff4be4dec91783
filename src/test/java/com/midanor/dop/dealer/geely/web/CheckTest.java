/*
 * Drives a shop's completion check over HTTP, from the dealer's application through its approvals
 * and the acceptance report to the executive's final step. Each test makes its own shop with
 * newShop, signs in as the role users and posts each step through step. After a step, mailed
 * checks that a new outbox entry has the expected subject, counting only entries added since the
 * outbox size read just before that step. One test turns TimerCheck's timerBol flag on around a
 * single direct timer() call and reads the captured console output.
 */
package com.midanor.dop.dealer.geely.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.midanor.dop.dealer.geely.controller.timer.TimerCheck;
import com.midanor.dop.dealer.geely.dao.shop.IShopDao;
import com.midanor.dop.dealer.geely.enums.DesignStatus;
import com.midanor.dop.dealer.geely.model.Shop;
import com.midanor.epsilon.mc.module.OutboxMessage;
import com.midanor.epsilon.mc.service.Outbox;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.rule.OutputCapture;
import org.springframework.test.util.ReflectionTestUtils;

/**
 * Acceptance checks (CheckHistoryController) and the dealers awaiting them (CheckAgentUserController).
 */
public class CheckTest extends WebTestSupport {

    /**
     * Makes each test's shop, and lets tests read or set its state columns without going through
     * an endpoint.
     */
    @Autowired
    IShopDao shopDao;

    /**
     * Mails sent by the steps. Tests read its size before a step and then scan only the newer
     * entries.
     */
    @Autowired
    Outbox outbox;

    /**
     * Its timer() is called directly, and only by the timer test.
     */
    @Autowired
    TimerCheck timerCheck;

    /**
     * Collects console output during each test, so the timer test can look for its log lines as
     * text.
     */
    @Rule
    public OutputCapture output = new OutputCapture();

    /** A shop of its own, led by the development manager (10011) and designed by the seeded designer (10004). */
    private Integer newShop() {
        Shop shop = new Shop();
        shop.setOrgId(3002L);
        shop.setPrincipalid(10011L);
        shop.setDesignid(10004L);
        // The generated id is what the endpoints take as shopid. A fresh shop per test keeps
        // history counts and step numbers apart from the other tests.
        return shopDao.save(shop).getId();
    }

    /**
     * Builds the body every check endpoint here takes: shopid, isverify and a fixed comment.
     * Submission steps pass null for isverify because they carry no verdict.
     */
    private JSONObject step(String path, String token, Integer shopid, Boolean isverify) {
        JSONObject body = new JSONObject();
        body.put("shopid", shopid);
        body.put("isverify", isverify);
        body.put("comment", "ok");
        return post(path, body, token);
    }

    /** True if a mail sent after the first {@code from} outbox entries has a subject containing this text. */
    private boolean mailed(int from, String subject) {
        // subList(from, size) limits the search to mails added since the count. A from greater
        // than the current size would throw IndexOutOfBoundsException. Mails without a subject are
        // skipped, and matching uses contains, so a fragment such as "-审核验收报告" is enough.
        List<OutboxMessage> all = outbox.all();
        return all.subList(from, all.size()).stream()
                .anyMatch(m -> m.getSubject() != null && m.getSubject().contains(subject));
    }

    @Test
    public void applicationAndReportGoThroughTheirApprovalsAndMailEachStep() {
        Integer shopid = newShop();
        String dealer = signIn("dealer");
        String manager = signIn("devmanager");

        // Reading the size right before each step ties the following mailed check to that step. A
        // stale count could match an earlier step's mail.
        int sent = outbox.all().size();
        assertEquals(1, (int) step("/check/submitApplication", dealer, shopid, null).getJSONObject("data").getInteger("step"));
        assertTrue(mailed(sent, "提交完工检查申请"));
        sent = outbox.all().size();
        assertEquals("OK", step("/check/designCheckApplication", signIn("designer"), shopid, true).getString("code"));
        assertTrue(mailed(sent, "三方设计管理公司确认"));
        // the next step's mail goes to the shop's principal
        assertTrue(outbox.to("devmanager@gamma.example").stream().anyMatch(m -> "完工检查-网发项目经理审核".equals(m.getSubject())));
        sent = outbox.all().size();
        assertEquals("OK", step("/check/projectManagerApplication", manager, shopid, true).getString("code"));
        assertTrue(mailed(sent, "网发项目经理审核完工检查申请"));
        // Submission, design check and project manager approval make three entries in the
        // application history.
        assertEquals(3, get("/checkHistory/getApplication/" + shopid, dealer).getJSONArray("data").size());
        // the designer's list of dealers awaiting acceptance holds the shop until the report
        assertTrue(get("/checkAgent/findByDesignidUn/10004", dealer).getJSONArray("data").stream()
                .anyMatch(u -> shopid.equals(((JSONObject) u).getInteger("shopid"))));

        sent = outbox.all().size();
        assertEquals("OK", step("/check/submitReport", manager, shopid, null).getString("code"));
        assertTrue(mailed(sent, "提交验收报告"));
        // The report submission is step 4, as the last entry of the report history shows.
        assertEquals(4, (int) get("/checkHistory/getReportByShopid/" + shopid, dealer)
                .getJSONObject("data").getJSONObject("last").getInteger("step"));

        sent = outbox.all().size();
        assertEquals("OK", step("/check/deputyManagerReport", signIn("vicepresident"), shopid, true).getString("code"));
        assertTrue(mailed(sent, "分管副总审核验收报告"));
        sent = outbox.all().size();
        JSONObject last = step("/check/executiveManagerReport", signIn("president"), shopid, true);
        // The executive's approval returns step 10. The record id in the same data is read back
        // next.
        assertEquals(10, (int) last.getJSONObject("data").getInteger("step"));
        assertTrue(mailed(sent, "领克总经理审核验收报告"));

        Integer id = last.getJSONObject("data").getInteger("id");
        assertEquals(shopid, get("/CheckHistory/getById/" + id, dealer).getJSONObject("data").getInteger("shopid"));
        // Six entries in all: the three application steps, the report submission and the two
        // report approvals.
        assertEquals(6, get("/check/allCheckHistory/" + shopid, dealer).getJSONArray("data").size());
        assertEquals(2, get("/check/checkHistory/" + shopid, dealer).getJSONArray("data").size());

        // finished: among the completed dealers of its designer, with status CHECK_FINISHN (11)
        JSONArray done = get("/checkAgent/findByDesignidCompleteAll/10004", dealer).getJSONArray("data");
        assertTrue(done.stream().anyMatch(u -> shopid.equals(((JSONObject) u).getInteger("shopid"))
                && ((JSONObject) u).getInteger("checkstatus") == 11));
        // The same completed list, queried through a body that carries the designer's id 10004.
        JSONObject query = new JSONObject();
        query.put("designid", 10004);
        assertTrue(post("/checkAgent/queryByDesignidCompleteAll", query, dealer).getJSONArray("data").stream()
                .anyMatch(u -> shopid.equals(((JSONObject) u).getInteger("shopid"))));
        assertEquals(11, (int) get("/CheckAgentUser/UserByShopid/" + shopid, dealer)
                .getJSONArray("data").getJSONObject(0).getInteger("checkstatus"));
        // At least one, since shops from other tests are listed too.
        assertTrue(get("/CheckAgentUser/getUsers", dealer).getJSONArray("data").size() >= 1);
    }

    @Test
    public void theManagersAndThenTheChiefsReviewTheSubmittedReport() {
        Integer shopid = newShop();
        String wfmanager = signIn("wfmanager");
        String wfchief = signIn("wfchief");
        // The report is submitted by the shop's principal without any application steps before it.
        assertEquals("OK", step("/check/submitReport", signIn("devmanager"), shopid, null).getString("code"));
        // the submitted report is listed for its designer and among the submitted reports
        assertTrue(get("/checkAgent/findByDesignid/10004", wfmanager).getJSONArray("data").stream().anyMatch(u -> shopid.equals(((JSONObject) u).getInteger("shopid"))));
        // searchApplication lists shops, so each entry is matched on its id rather than on shopid.
        assertTrue(post("/shopinfo/searchApplication", new JSONObject(), wfmanager).getJSONArray("data").stream().anyMatch(s -> shopid.equals(((JSONObject) s).getInteger("id"))));
        // the chiefs' review waits for both managers
        assertTrue(step("/check/parallelPending", wfchief, shopid, true).getString("message").contains("未开始"));

        int sent = outbox.all().size();
        // The first manager's pass gives step 5, and the image endpoint reports the same status.
        assertEquals(5, (int) step("/check/projectManagerReport", wfmanager, shopid, true)
                .getJSONObject("data").getInteger("step"));
        assertTrue(mailed(sent, "-审核验收报告"));
        assertEquals(5, (int) get("/image/getCheckStatusByShopId/" + shopid, wfmanager).getInteger("data"));
        // A repeated pass by the same manager is refused, and the chiefs' review still cannot
        // start.
        assertTrue(step("/check/projectManagerReport", wfmanager, shopid, true).getString("message").contains("请勿重复提交"));
        assertTrue(step("/check/parallelPending", wfchief, shopid, true).getString("message").contains("未开始"));
        // the after-sales manager's pass completes the managers' review
        assertEquals("OK", step("/check/projectManagerReport", signIn("vicepresident"), shopid, true).getString("code"));

        sent = outbox.all().size();
        // With both managers' passes in, wfchief's review returns step 6 and mails its subject.
        assertEquals(6, (int) step("/check/parallelPending", wfchief, shopid, true).getJSONObject("data").getInteger("step"));
        assertTrue(mailed(sent, "网发总监审核验收报告"));
        assertEquals("OK", step("/check/parallelPending", signIn("cschief"), shopid, true).getString("code"));
        // Both chiefs' flags are read from the stored shop: each is 1 after its pass.
        assertTrue(shopDao.findOne(shopid).getCheckwfchiefstatus() == 1 && shopDao.findOne(shopid).getCheckcustomerchiefstatus() == 1);
        // the managers' and chiefs' reviews are listed in the shop's check history
        assertEquals(4, get("/check/checkHistory/" + shopid, signIn("dealer")).getJSONArray("data").size());
    }

    @Test
    public void timerLogsTheShopsWhoseDesignOrReportAwaitsItsAudit() {
        Integer shopid = newShop();
        // The design state is set directly. The log line expects 4, so the timer prints it as a
        // number.
        Shop shop = shopDao.findOne(shopid);
        shop.setDesignstate(DesignStatus.WAIT_SECOND_AUDIT);
        shopDao.save(shop);
        step("/check/submitReport", signIn("devmanager"), shopid, null);
        // One manager's pass leaves checkstatus at 5, as the previous test shows, for the second
        // log line.
        step("/check/projectManagerReport", signIn("wfmanager"), shopid, true);
        // timerBol is set through reflection. The finally puts it back to false for later tests
        // even when timer() throws.
        ReflectionTestUtils.setField(timerCheck, "timerBol", true);
        try {
            timerCheck.timer();
        } finally {
            ReflectionTestUtils.setField(timerCheck, "timerBol", false);
        }
        assertTrue(output.toString().contains("Timer: shop " + shopid + " designstate 4"));
        assertTrue(output.toString().contains("Timer: shop " + shopid + " checkstatus 5"));
    }

    @Test
    public void stepsAreRefusedToTheWrongUserAndWhenRepeated() {
        // A fresh shop with no check step taken.
        Integer shopid = newShop();
        String dealer = signIn("dealer");
        // only the shop's project manager may approve the application and submit the report
        JSONObject refused = step("/check/projectManagerApplication", dealer, shopid, true);
        assertEquals("ERROR", refused.getString("code"));
        assertTrue(refused.getString("message").contains("用户权限不足"));
        assertEquals("ERROR", step("/check/submitReport", dealer, shopid, null).getString("code"));
        // the managers' report review needs their privilege
        refused = step("/check/projectManagerReport", dealer, shopid, true);
        assertEquals("ERROR", refused.getString("code"));
        assertTrue(refused.getString("message").contains("权限不足"));
        assertEquals("ERROR", step("/check/parallelPending", dealer, shopid, true).getString("code"));
        // an unknown shop
        assertEquals("ERROR", step("/check/submitApplication", dealer, -1, null).getString("code"));
        // the deputy manager's approval is given once
        String vp = signIn("vicepresident");
        // The deputy manager's approval is accepted on this bare shop. The identical second post
        // is refused.
        assertEquals("OK", step("/check/deputyManagerReport", vp, shopid, true).getString("code"));
        assertEquals("ERROR", step("/check/deputyManagerReport", vp, shopid, true).getString("code"));
        // Only that one approval is recorded: the refused steps above leave no history entry.
        assertEquals(1, get("/check/checkHistory/all/" + shopid, dealer).getJSONArray("data").size());
    }

    @Test
    public void olderCheckStepsAreRecordedAndListed() {
        Integer shopid = newShop();
        String dealer = signIn("dealer");
        // Each of these older steps must answer OK, with isverify null, false or true as given.
        assertEquals("OK", step("/check/submitCheck", dealer, shopid, null).getString("code"));
        assertEquals("OK", step("/check/confirmCheck", dealer, shopid, false).getString("code"));
        assertEquals("OK", step("/check/arrangeCheck", dealer, shopid, null).getString("code"));
        assertEquals("OK", step("/check/uploadReport", dealer, shopid, true).getString("code"));
        assertEquals("OK", step("/check/leadershipApproval", dealer, shopid, true).getString("code"));
        assertEquals(5, get("/check/checkHistory/all/" + shopid, dealer).getJSONArray("data").size());
        // steps -1 and 1: the submitted check (WAIT_SUBMIT_CHECK)
        assertEquals(1, get("/check/checkHistoryin/" + shopid, dealer).getJSONArray("data").size());
    }
}
