/*
 * Covers a shop's design stage. shopAwaitingFirstExamination registers a dealer and writes its
 * shop straight into the first-draft examination with all three votes unset, for the saveExamine2
 * tests. shopInJdFlow instead drives a new dealer's shop through the join flow over HTTP, until
 * jdFlow's survey step QD_01 waits for the designer. The audit helper then walks jdFlow step by
 * step: before each /rwAudit post it asserts that the role's current task is the expected step, so
 * a test stops at the first step the flow did not reach. Results are checked in responses, in the
 * shop and survey repositories, and in the mail outbox.
 */
package com.midanor.dop.dealer.geely.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.midanor.dop.dealer.geely.dao.IShopTypeDao;
import com.midanor.dop.dealer.geely.dao.designCheck.IDesignSurveyDao;
import com.midanor.dop.dealer.geely.dao.shop.IShopDao;
import com.midanor.dop.dealer.geely.enums.AuditStatus;
import com.midanor.dop.dealer.geely.enums.DesignStatus;
import com.midanor.dop.dealer.geely.model.Shop;
import com.midanor.dop.dealer.geely.model.ShopType;
import com.midanor.epsilon.mc.module.OutboxMessage;
import com.midanor.epsilon.mc.service.Outbox;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * A shop's design check over HTTP: the designer's lists, and the draft's examination with
 * its privilege and stage checks; the survey, its confirmation, the drafts and their examinations as
 * jdFlow's steps (QD_xx, SJG_xx) audited through /rwAudit, and the flow views on them; the
 * construction step SGJD_01 that generates the shop's stages from the templates.
 */
public class DesignCheckTest extends WebTestSupport {

    /**
     * Used to place shops in design states and to read back the vote columns and design state.
     */
    @Autowired
    IShopDao shopDao;

    /**
     * Saves a fresh shop type for each jdFlow dealer.
     */
    @Autowired
    IShopTypeDao shopTypeDao;

    /**
     * Reads the shop's survey to check the principal and the stored drafts.
     */
    @Autowired
    IDesignSurveyDao designSurveyDao;

    /**
     * Counts mails per recipient around the second examination.
     */
    @Autowired
    Outbox outbox;

    /** A newly registered dealer's shop whose first draft, by the designer institution 3005, waits for its examination. */
    private Integer shopAwaitingFirstExamination() {
        // The nanoTime address makes each registration a new user.
        String email = "design" + System.nanoTime() + "@example.com";
        assertEquals("OK", get("/register?mobile=13911114444&email=" + email + "&nickname=design-dealer&password=123456", null).getString("code"));
        Integer shopId = get("/getInfoByCode?code=code=" + email + "&rurl=http://localhost/", null)
                .getJSONObject("data").getJSONObject("user").getJSONObject("shop").getInteger("id");
        Shop shop = shopDao.findOne(shopId);
        // Sets the state the examination needs, with design institution 3005, principal 10011, and
        // jxs, wfxmjl and tzfzr unset. The tests read these columns back.
        shop.setDesignstate(DesignStatus.WAIT_FIRST_AUDIT);
        shop.setDesignid(3005L);
        shop.setPrincipalid(10011L);
        shop.setJxs(AuditStatus.UN_AUDIT);
        shop.setWfxmjl(AuditStatus.UN_AUDIT);
        shop.setTzfzr(AuditStatus.UN_AUDIT);
        shopDao.save(shop);
        return shopId;
    }

    /**
     * Takes alternating keys and values: body("shopid", 5, "state", 1) gives
     * {"shopid":5,"state":1}. A non-String key throws ClassCastException, and an odd count throws
     * ArrayIndexOutOfBoundsException.
     */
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
        // The designer's unfinished list for 3005 holds the shop, and the completed list does not.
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

        // devmanager is the shop's principal (10011), so the pass lands in wfxmjl.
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
        // After the rejection the design goes back to WAIT_SUBMIT_DRAFT and wfxmjl is unset again.
        Shop shop = shopDao.findOne(shopId);
        assertEquals(Integer.valueOf(DesignStatus.WAIT_SUBMIT_DRAFT), shop.getDesignstate());
        assertEquals(Integer.valueOf(AuditStatus.UN_AUDIT), shop.getWfxmjl());
        JSONArray examined = get("/shop/getExamine/" + shopId, admin).getJSONArray("data");
        // Two records: the principal's pass and the rejection. The three refused posts left none.
        assertEquals(2, examined.size());

        // the second examination (the dealer's vote of the first can't be cast):
        // the last of its two votes passes it and mails the chiefs who examine next
        shop.setDesignstate(DesignStatus.WAIT_SECOND_AUDIT);
        shopDao.save(shop);
        // The count taken before the votes makes mailed.get(chiefMails) the first mail added
        // afterwards.
        int chiefMails = outbox.to("cschief@gamma.example").size();
        JSONObject second = body("shopid", shopId, "numstate", DesignStatus.WAIT_SECOND_AUDIT, "state", 1);
        assertEquals("OK", post("/shop/saveExamine2", second, signIn("wfmanager")).getString("code"));
        // The first of the two votes sends no mail to cschief.
        assertEquals(chiefMails, outbox.to("cschief@gamma.example").size());
        assertEquals("OK", post("/shop/saveExamine2", second, signIn("csmanager")).getString("code"));
        assertEquals(Integer.valueOf(DesignStatus.WAIT_THIRD_ADDIT), shopDao.findOne(shopId).getDesignstate());
        List<OutboxMessage> mailed = outbox.to("cschief@gamma.example");
        assertEquals(chiefMails + 1, mailed.size());
        assertEquals("初稿审核", mailed.get(chiefMails).getSubject());
        assertEquals("初稿审核", outbox.to("wfchief@gamma.example").get(outbox.to("wfchief@gamma.example").size() - 1).getSubject());
    }

    @Test
    public void aPrincipalOfOtherShopsVotesHereOnlyAsDrawingHolder() {
        Integer shopId = shopAwaitingFirstExamination();
        // admin holds the principal's and the drawing holder's privileges; the shop's principal is devmanager
        assertEquals("OK", post("/shop/saveExamine2", body("shopid", shopId, "numstate", DesignStatus.WAIT_FIRST_AUDIT, "state", 1), signIn("admin")).getString("code"));
        // The admin's vote is recorded in tzfzr, not in wfxmjl.
        Shop shop = shopDao.findOne(shopId);
        assertEquals(Integer.valueOf(AuditStatus.UN_AUDIT), shop.getWfxmjl());
        assertEquals(Integer.valueOf(AuditStatus.PASSED), shop.getTzfzr());
    }

    private static Integer templateId(JSONArray templates, String stagename) {
        // findFirst().get() throws NoSuchElementException when no template has this stage name.
        return ((JSONObject) templates.stream().filter(t -> stagename.equals(((JSONObject) t).getString("stagename"))).findFirst().get()).getInteger("id");
    }

    /** Audits the shop's current task, which must be this step in the caller's list, with the client's business data. */
    private JSONObject audit(String token, Integer shopId, String step, String flag, JSONObject business, Boolean bigchange) {
        // When the role has no task, the assertion fails on the expected step against null, before
        // taskId is read.
        JSONObject task = currentTask(token, shopId);
        assertEquals(step, task == null ? null : task.getString("nextTaskIdentificationId"));
        // The base payload comes from the inherited audit(shopId, taskId, flag). The tests pass
        // flag 1 to pass a step and 3 to return it.
        JSONObject auditData = audit(shopId, task.getString("taskId"), flag);
        auditData.put("business", business);
        auditData.getJSONObject("flowAuditData").put("bigchange", bigchange);
        // the client names the step's child process (0 survey, 1 design, 2 construction) for the finished-steps view
        auditData.getJSONObject("flowAuditData").put("childprocessType", step.startsWith("QD") ? 0 : step.startsWith("SJG") ? 1 : 2);
        return post("/rwAudit", auditData, token);
    }

    /**
     * A new dealer whose shop has gone through rwFlow over HTTP; its last step, the dealer's 入网确认,
     * starts jdFlow: {token, shopId}.
     */
    private Object[] shopInJdFlow() {
        // A unique address, so each call registers a new dealer.
        String email = "jd" + System.nanoTime() + "@example.com";
        get("/register?mobile=13911113333&email=" + email + "&nickname=jd&password=123456", null);
        JSONObject data = get("/getInfoByCode?code=code=" + email + "&rurl=http://localhost/", null).getJSONObject("data");
        String token = data.getString("token");
        Integer shopId = data.getJSONObject("user").getJSONObject("shop").getInteger("id");
        // The company details are saved before the join flow starts.
        post("/user/saveBasic", body("orgId", data.getJSONObject("user").getLong("orgid"), "companyName", "jd company"), token);
        // the dealer number made at 入网确认 needs a numeric shop type code
        ShopType type = new ShopType();
        // A numeric code from 10 + nanoTime % 80, for example 10 + 37 = 47. The display name is
        // made unique with nanoTime.
        type.setShoptype(String.valueOf(10 + System.nanoTime() % 80));
        type.setDisplayname("jd-" + System.nanoTime());
        assertEquals("OK", post("/shop/saveBss", body("shopid", shopId, "provinceid", 210, "cityid", 2101, "shoptype", shopTypeDao.save(type).getId()), token).getString("code"));

        // An audit without a task id is posted first, before any task exists.
        post("/rwAudit", audit(shopId, null, "1"), token);
        String now = String.valueOf(System.currentTimeMillis());
        // One business object is reused for every join step.
        JSONObject business = body("meetingtime", now, "meetinglocation", "room", "pshfactmeetingtime", now, "cshfactmeetingtime", now,
                "endtime", now, "money", 1000, "partnertype", 1);
        // The role tokens are searched in this order, with the dealer's own token last.
        String[] tokens = {signIn("devmanager"), signIn("areamanager"), signIn("wfchief"), signIn("vgm"), signIn("lgm"), signIn("vp"),
                signIn("saleschief"), signIn("cschief"), token};
        // Each round audits the first token in the list that has a current task, then starts over.
        // The loop ends after a round in which no token has a task.
        for (boolean audited = true; audited; ) {
            audited = false;
            for (int i = 0; i < tokens.length && !audited; i++) {
                JSONObject task = currentTask(tokens[i], shopId);
                if (task != null) {
                    post("/rwAudit", audit(shopId, task.getString("taskId"), "1").fluentPut("business", business), tokens[i]);
                    audited = true;
                }
            }
        }
        // When the join flow ends, jdFlow's survey step waits for the designer.
        assertEquals("QD_01", currentTask(signIn("designer"), shopId).getString("nextTaskIdentificationId"));
        // Callers cast the token and the shop id back from the array.
        return new Object[]{token, shopId};
    }

    @Test
    public void designGoesThroughJdFlowFromSurveyToFinalDraft() {
        Object[] dealer = shopInJdFlow();
        String dealerToken = (String) dealer[0];
        Integer shopId = (Integer) dealer[1];
        String designer = signIn("designer");
        String principal = signIn("devmanager");
        String drawingholder = signIn("drawingholder");
        String wfmanager = signIn("wfmanager");
        JSONObject survey = body("designSurvey", body("designid", 3005, "principalid", 10011, "file", "survey.pdf", "agreement", "signed"));

        // A null message means the step was accepted.
        assertNull(audit(designer, shopId, "QD_01", "1", survey, null).getString("message"));
        assertEquals(Long.valueOf(10011), designSurveyDao.findByShopid(shopId).get().getPrincipalid());
        assertEquals("3005", String.valueOf(get("/getDesignerByshopId/" + shopId, principal).getJSONObject("data").get("id")));
        // the confirmation is the named principal's alone, not every development manager's
        assertNull(currentTask(signIn("devmanager2"), shopId));
        assertNull(audit(principal, shopId, "QD_02", "1", survey, null).getString("message"));

        // isDraft true stores the file as the survey's first draft.
        JSONObject draft = body("draft", body("fileurl", "first.pdf", "opinion", "first", "isDraft", true));
        assertNull(audit(designer, shopId, "SJG_01", "1", draft, null).getString("message"));
        assertEquals("first.pdf", designSurveyDao.findByShopid(shopId).get().getFirstdraft());
        assertNull(audit(drawingholder, shopId, "SJG_02", "1", new JSONObject(), null).getString("message"));
        assertNull(audit(wfmanager, shopId, "SJG_03", "1", new JSONObject(), null).getString("message"));

        // isDraft false stores the file as the final draft. bigchange false is sent both in the
        // draft and in flowAuditData.
        JSONObject finalDraft = body("draft", body("fileurl", "final.pdf", "opinion", "final", "isDraft", false, "bigchange", false));
        assertNull(audit(designer, shopId, "SJG_06", "1", finalDraft, false).getString("message"));
        assertEquals("final.pdf", designSurveyDao.findByShopid(shopId).get().getFinaldraft());
        // no big change: the final examination is the manager's and the chief's
        assertNull(audit(wfmanager, shopId, "SJG_07", "1", new JSONObject(), null).getString("message"));
        // SJG_07 is audited once by each of the two examiners.
        assertNull(audit(signIn("wfchief"), shopId, "SJG_07", "1", new JSONObject(), null).getString("message"));
        assertNull(audit(dealerToken, shopId, "SJG_11", "1", new JSONObject(), null).getString("message"));
        assertNull(audit(drawingholder, shopId, "SJG_14", "1", new JSONObject(), null).getString("message"));
        assertNull(audit(designer, shopId, "SJG_15", "1", new JSONObject(), null).getString("message"));
        // The designer's SJG_15 ends the design and leaves SGJD_01 to the principal.
        assertEquals("SGJD_01", currentTask(principal, shopId).getString("nextTaskIdentificationId"));

        JSONArray designSteps = get("/getFinishJdProcessInfo/" + shopId + "/1", principal).getJSONObject("data").getJSONArray("dtHistorics");
        // Nine design steps: SJG_01, 02, 03, 06, the two SJG_07 votes, 11, 14 and 15. Index 5 is
        // wfchief's SJG_07 vote.
        assertEquals(9, designSteps.size());
        assertEquals("提交初稿", designSteps.getJSONObject(0).getString("info"));
        assertEquals("终稿审核-网发总监审核", designSteps.getJSONObject(5).getString("info"));
        // The principal's audited tasks for the design child process include this shop.
        JSONArray audited = post("/getJdHaveAuditTasks", body("processType", 1, "childprocessType", 1), principal).getJSONArray("data");
        assertTrue(audited.stream().anyMatch(t -> shopId.equals(((JSONObject) t).getJSONObject("shopinfoview").getInteger("id"))));
        assertEquals("OK", get("/getCurrentStatus?shopId=" + shopId, principal).getString("code"));

        // the principal confirms the construction plan: the shop's stages are generated from the templates
        JSONArray templates = get("/construct/findLargeTemplate", principal).getJSONArray("data");
        Integer prepareId = templateId(templates, "施工准备");
        JSONObject plan = body("custommade", body("wfid", 10010, "designid", 3005, "constructstart", "2026-12-16", "totaldays", 30));
        plan.getJSONObject("custommade").put("constructions", Arrays.asList(body("stagetypeid", prepareId, "stagename", "施工准备", "cycle", 400)));
        // A cycle of 400 days is refused, and the step stays open for the corrected plan.
        assertEquals("请将周期天数设置小于365", audit(principal, shopId, "SGJD_01", "1", plan, null).getString("message"));
        plan.getJSONObject("custommade").put("constructions", Arrays.asList(body("stagetypeid", prepareId, "stagename", "施工准备", "cycle", 10),
                body("stagetypeid", templateId(templates, "基础施工"), "stagename", "基础施工", "cycle", 20)));
        assertNull(audit(principal, shopId, "SGJD_01", "1", plan, null).getString("message"));
        JSONArray stages = get("/construct/findStage/" + shopId, dealerToken).getJSONArray("data");
        assertEquals(2, stages.size());
        // The plan's totaldays is stored on the stages. The preparation stage gets one detail per
        // detail template.
        assertEquals(30, stages.getJSONObject(0).getIntValue("totaldays"));
        assertEquals(get("/construct/findDetailTemplate/" + prepareId, dealerToken).getJSONArray("data").size(),
                get("/construct/findSgStageDetailList/" + shopId + "/" + prepareId, dealerToken).getJSONArray("data").size());
        JSONObject shopView = get("/wf/getOneShopView/" + shopId, dealerToken).getJSONObject("data");
        // The stages put the shop at sgstatus 5, with the first stage current and SGJD_02 next.
        assertEquals(5, shopView.getIntValue("sgstatus"));
        assertEquals("施工准备", shopView.getString("currentstage"));
        assertEquals("SGJD_02", currentTask(principal, shopId).getString("nextTaskIdentificationId"));
    }

    @Test
    public void designStepsRefuseWrongInputAndGoBackOnReturn() {
        Object[] dealer = shopInJdFlow();
        Integer shopId = (Integer) dealer[1];
        String designer = signIn("designer");
        String principal = signIn("devmanager");
        String drawingholder = signIn("drawingholder");
        String wfmanager = signIn("wfmanager");

        // the survey needs the design institution; the step stays open
        assertEquals("三方设计管理公司不能为空", audit(designer, shopId, "QD_01", "1", body("designSurvey", body("principalid", 10011)), null).getString("message"));
        JSONObject survey = body("designSurvey", body("designid", 3005, "principalid", 10011));
        // With the design institution given, the same step is accepted.
        assertNull(audit(designer, shopId, "QD_01", "1", survey, null).getString("message"));

        // another development manager can't confirm it through the task's id
        JSONObject confirm = audit(shopId, currentTask(principal, shopId).getString("taskId"), "1").fluentPut("business", survey);
        // devmanager2 posting the principal's task id is refused, and the task stays with the
        // principal.
        assertEquals("ERROR", post("/rwAudit", confirm, signIn("devmanager2")).getString("code"));
        assertNull(audit(principal, shopId, "QD_02", "1", survey, null).getString("message"));

        // the first draft returned by the drawing holder goes back to the designer
        JSONObject draft = body("draft", body("fileurl", "first.pdf", "isDraft", true));
        assertNull(audit(designer, shopId, "SJG_01", "1", draft, null).getString("message"));
        // The return with flag 3 sends SJG_01 back to the designer. The next SJG_01 and SJG_02
        // then pass.
        assertNull(audit(drawingholder, shopId, "SJG_02", "3", new JSONObject(), null).getString("message"));
        assertNull(audit(designer, shopId, "SJG_01", "1", draft, null).getString("message"));
        assertNull(audit(drawingholder, shopId, "SJG_02", "1", new JSONObject(), null).getString("message"));
        assertNull(audit(wfmanager, shopId, "SJG_03", "1", new JSONObject(), null).getString("message"));

        // a big change adds the vice president to the final examination; one return ends it
        JSONObject finalDraft = body("draft", body("fileurl", "final.pdf", "isDraft", false, "bigchange", true));
        assertNull(audit(designer, shopId, "SJG_06", "1", finalDraft, true).getString("message"));
        // With bigchange true, vicepresident also holds SJG_07, and the shop's bigchange is set.
        assertEquals("SJG_07", currentTask(signIn("vicepresident"), shopId).getString("nextTaskIdentificationId"));
        assertTrue(shopDao.findOne(shopId).getBigchange());
        assertNull(audit(wfmanager, shopId, "SJG_07", "1", new JSONObject(), null).getString("message"));
        assertNull(audit(signIn("wfchief"), shopId, "SJG_07", "3", new JSONObject(), null).getString("message"));
        // wfchief's return removes vicepresident's pending vote and sends the designer back to
        // SJG_06.
        assertNull(currentTask(signIn("vicepresident"), shopId));
        assertEquals("SJG_06", currentTask(designer, shopId).getString("nextTaskIdentificationId"));
    }
}
