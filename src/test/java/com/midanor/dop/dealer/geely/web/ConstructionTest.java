/*
 * Exercises a shop's construction phase over HTTP: the large and detail templates and stage
 * models, the plan and drawings with the admin's check, stage making, the weekly reports and their
 * checks, detailing large stages, ending the build process, and the week calendar. shopIn writes a
 * new dealer's shop into a build status and construction status directly. atStep starts a jdFlow
 * instance, moves it to a chosen activity and records the shop's next task, so a role's current
 * task can be audited through /rwAudit. Results are checked by response code or message, or by
 * finding the shop in list endpoints with byField.
 */
package com.midanor.dop.dealer.geely.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.midanor.dop.dealer.geely.dao.cason.ISgStageDao;
import com.midanor.dop.dealer.geely.dao.shop.IShopDao;
import com.midanor.dop.dealer.geely.enums.BuildShopStatus;
import com.midanor.dop.dealer.geely.enums.CommonConstants;
import com.midanor.dop.dealer.geely.enums.SgInShopStatus;
import com.midanor.dop.dealer.geely.model.Shop;
import com.midanor.dop.dealer.geely.model.cason.SgStage;
import com.midanor.dop.dealer.geely.service.cason.IConstructService;
import com.midanor.dop.dealer.geely.service.processes.ProcessService;
import com.midanor.flowbase.service.ProcessManageService;

import java.util.Arrays;

import org.flowable.engine.RuntimeService;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;

/**
 * Construction templates and stage models, the construction plan and drawings, the
 * construction stages, the weekly reports and the build-period calendar, over HTTP. A shop reaches
 * construction only at the end of the join and design workflows, so the tests put a new dealer's shop
 * into the construction states directly.
 */
public class ConstructionTest extends WebTestSupport {

    /**
     * Read and written by shopIn and atStep to place shops in states without going through the
     * workflows.
     */
    @Autowired
    IShopDao shopDao;

    /**
     * Used for generateTempDay, called directly in the detailing test.
     */
    @Autowired
    IConstructService constructService;

    /**
     * Saves large stages directly in the detailing test, bypassing the construction step that
     * would make them.
     */
    @Autowired
    ISgStageDao sgStageDao;

    /**
     * Starts a jdFlow process instance from the process definition id in CommonConstants.
     */
    @Autowired
    ProcessManageService processManageService;

    /**
     * Moves a started instance from its first activity to the one a test needs.
     */
    @Autowired
    RuntimeService runtimeService;

    /**
     * Records the moved instance's next task against the shop.
     */
    @Autowired
    ProcessService processService;

    /** Puts the dealer's shop into a build status and construction status, the dealer being its construction principal. */
    private Integer shopIn(JSONObject dealer, Integer status, Integer sgstatus, Long designid) {
        // The dealer is the user object from newDealer, carrying its shop and openid.
        // findById(...).get() throws NoSuchElementException if that shop is missing.
        Shop shop = shopDao.findById(dealer.getJSONObject("shop").getInteger("id")).get();
        shop.setStatus(status);
        shop.setSgstatus(sgstatus);
        shop.setDesignid(designid);
        // The dealer's openid becomes principalid, so the dealer's own token acts as the
        // construction principal. The detailing test relies on this when it refuses the admin.
        shop.setPrincipalid(dealer.getLong("openid"));
        shopDao.save(shop);
        // Calling again for the same dealer overwrites the same shop, as the stage test does to
        // change sgstatus.
        return shop.getId();
    }

    /** Starts the shop's jdFlow at this step, e.g. the design's last step SJG_15, the designer's (the shop's design institution's). */
    private void atStep(Integer shopid, String step) throws Exception {
        // The new instance starts at QD_01, which the next line cancels.
        String pid = processManageService.startProcessByProcessId(CommonConstants.jdProcessDefineID).getProcessInstanceId();
        // Cancels QD_01 and starts the given activity, skipping the steps before it.
        runtimeService.createChangeActivityStateBuilder().processInstanceId(pid).cancelActivityId("QD_01").startActivityId(step).changeState();
        Shop shop = shopDao.findOne(shopid);
        shop.setJdProcessInstanceId(pid);
        shopDao.save(shop);
        // The instance id is saved on the shop before saveNextTaskInfo runs for that instance.
        processService.saveNextTaskInfo(pid, shopid, null, null, null);
    }

    private static JSONObject byField(JSONArray list, String field, Object value) {
        // Matches with value.equals, so types must agree: an Integer shopid matches an Integer
        // field, but not a Long. Returns null when nothing matches, which callers test with !=
        // null.
        return (JSONObject) list.stream().filter(v -> value.equals(((JSONObject) v).get(field))).findFirst().orElse(null);
    }

    @Test
    public void templatesAndStageModelsAreFoundAndKept() {
        String admin = signIn("admin");
        // The large template is found by its stage name. Its id keys the detail templates below.
        JSONObject large = byField(get("/construct/findLargeTemplate", admin).getJSONArray("data"), "stagename", "竣工验收");
        Integer typeid = large.getInteger("id");
        JSONArray details = get("/construct/findDetailTemplate/" + typeid, admin).getJSONArray("data");
        JSONObject selfCheck = byField(details, "detailstagename", "施工自检");
        // All detail templates outnumber those of this one large type.
        assertTrue(get("/construct/findAllDetailTemplate", admin).getJSONArray("data").size() > details.size());

        JSONObject sameLarge = new JSONObject();
        sameLarge.put("stagename", "竣工验收");
        sameLarge.put("cycle", large.getInteger("cycle"));
        // Updating with the same stage name and cycle returns the existing id, so the update finds
        // the template by its name.
        assertEquals(typeid, post("/construct/updateLargeTemplate", sameLarge, admin).getJSONObject("data").getInteger("id"));
        sameLarge.put("cycle", 0);
        // A cycle of 0 is refused with a message.
        assertEquals("天数应该大于0", post("/construct/updateLargeTemplate", sameLarge, admin).getString("message"));
        assertEquals(selfCheck.getInteger("id"), post("/construct/updateDetailTemplate", selfCheck, admin).getJSONObject("data").getInteger("id"));

        assertTrue(get("/wf/getSgStateModel", admin).getJSONArray("data").size() > 0);
        JSONObject model = new JSONObject();
        // nanoTime makes the name new, so the first post creates the model. The second post, with
        // the same name and cycle 3, updates it and keeps the id.
        model.put("stagename", "模型" + System.nanoTime());
        model.put("thiningstage", "细化");
        model.put("cycle", 2);
        Integer modelId = post("/wf/changeSgStateModel", model, admin).getJSONObject("data").getInteger("id");
        model.put("cycle", 3);
        assertEquals(modelId, post("/wf/changeSgStateModel", model, admin).getJSONObject("data").getInteger("id"));
        assertEquals(3, get("/wf/findSgModel?id=" + modelId, admin).getJSONObject("data").getIntValue("cycle"));
        model.put("cycle", -1);
        assertEquals("周期天数不能小于零", post("/wf/changeSgStateModel", model, admin).getString("message"));
        // DELETE goes through exchange. Afterwards findSgModel returns null data for the id.
        assertEquals("OK", exchange(HttpMethod.DELETE, "/wf/deletModel/" + modelId, null, admin).getString("code"));
        assertNull(get("/wf/findSgModel?id=" + modelId, admin).getJSONObject("data"));
    }

    @Test
    public void planAndDrawingUploadedCheckedAndReadBack() throws Exception {
        JSONObject dealer = newDealer().getJSONObject("user");
        String token = dealer.getString("token");
        String admin = signIn("admin");
        // Final design approval with institution 3005 is too early for the construction plan, as
        // the next assertion shows.
        Integer shopid = shopIn(dealer, BuildShopStatus.DESIGN_FINAL_APPROVAL, null, 3005L);
        JSONObject plan = new JSONObject();
        plan.put("shopid", shopid);
        plan.put("eia", "eia.pdf");
        plan.put("firefighting", "fire.pdf");
        assertEquals("流程节点错误，当前所在状态不支持此操作", post("/shop/upSgPlan", plan, token).getString("message"));

        // the designer passing jdFlow's last design step puts the shop into construction
        atStep(shopid, "SJG_15");
        String designer = signIn("designer");
        // The designer audits the current task with flag 1.
        post("/rwAudit", audit(shopid, currentTask(designer, shopid).getString("taskId"), "1"), designer);
        // Entering construction gives the shop one template day per large template.
        assertEquals(get("/construct/findLargeTemplate", token).getJSONArray("data").size(), get("/construct/findTempDay/" + shopid, token).getJSONArray("data").size());
        assertTrue(byField(get("/wf/SgStageMangement/3005", admin).getJSONArray("data"), "id", shopid) != null);
        assertTrue(byField(get("/designer/complete/agentList/3005", admin).getJSONArray("data"), "id", shopid) != null);
        assertEquals("OK", post("/shop/upSgPlan", plan, token).getString("code"));
        // Once in construction the plan upload is accepted, and its fields read back.
        assertEquals("fire.pdf", get("/shop/getSgPlan/" + shopid, token).getJSONObject("data").getString("firefighting"));

        JSONObject draw = new JSONObject();
        draw.put("shopid", shopid);
        // The drawing must first state whether it is needed. When it is, inputfile is required.
        assertEquals("请明确是否需要施工图", post("/shop/upSgDraw", draw, token).getString("message"));
        draw.put("isneedinputfile", true);
        assertEquals("施工图不应该为空值", post("/shop/upSgDraw", draw, token).getString("message"));
        draw.put("inputfile", "draw.pdf");
        // A complete upload sets checksgdrawstatus to 1 and leaves the earlier plan fields, such
        // as eia, in place.
        post("/shop/upSgDraw", draw, token);
        JSONObject stored = get("/shop/getSgPlan/" + shopid, token).getJSONObject("data");
        assertEquals(1, stored.getIntValue("checksgdrawstatus"));
        assertEquals("eia.pdf", stored.getString("eia"));

        JSONObject check = new JSONObject();
        check.put("shopid", shopid);
        check.put("result", false);
        check.put("opinion", "redo");
        // The admin's rejection moves the status to 3. A new upload followed by an approval gives
        // 2 and stores technicaltests.
        post("/shop/checkSkillBook", check, admin);
        assertEquals(3, get("/shop/getSkillBook/" + shopid, token).getJSONObject("data").getIntValue("checksgdrawstatus"));
        post("/shop/upSgDraw", draw, token);
        check.put("result", true);
        check.put("technicaltests", "tech.pdf");
        post("/shop/checkSkillBook", check, admin);
        JSONObject book = get("/shop/getSkillBook/" + shopid, token).getJSONObject("data");
        assertEquals(2, book.getIntValue("checksgdrawstatus"));
        assertEquals("tech.pdf", book.getString("technicaltests"));
        // With no drawing awaiting a check, a further check is refused.
        assertEquals("流程节点错误，当前流程不支持此操作", post("/shop/checkSkillBook", check, admin).getString("message"));

        // The after-submit view combines the stored plan with the shop's view.
        JSONObject after = get("/Sg/aftersubmitview/" + shopid, token).getJSONObject("data");
        assertEquals("draw.pdf", after.getJSONObject("sgPlan").getString("inputfile"));
        assertEquals(shopid, after.getJSONObject("shopinfoview").getInteger("id"));
    }

    /**
     * Builds one construction entry as the stage endpoints take it: the large stage's name, its
     * detailed stage and its cycle in days.
     */
    private static JSONObject construction(String stagename, String thiningstage, int cycle) {
        JSONObject c = new JSONObject();
        c.put("stagename", stagename);
        c.put("thiningstage", thiningstage);
        c.put("cycle", cycle);
        return c;
    }

    @Test
    public void stagesMadeWeekReportsWrittenCheckedAndConstructionFinished() {
        JSONObject dealer = newDealer().getJSONObject("user");
        String token = dealer.getString("token");
        String admin = signIn("admin");
        // A per-run design institution id between one and two million, so the design-keyed lists
        // below can be checked for this run's shop.
        int designid = 1000000 + (int) (System.nanoTime() % 1000000);
        Integer shopid = shopIn(dealer, BuildShopStatus.CONSTRUCTION, SgInShopStatus.SG_ING, (long) designid);
        JSONObject made = new JSONObject();
        made.put("shopid", shopid);
        made.put("wfid", 10010);
        made.put("designid", designid);
        made.put("constructstart", "2026-12-16");
        made.put("constructions", Arrays.asList(construction("施工准备", "场地平整", 3), construction("施工准备", "施工放线", 5)));
        // Stage making is refused while the shop is in SG_ING. It is accepted after shopIn moves
        // the shop to WAIT_STAGEMAKE.
        assertEquals("当前状态不正确，请检查当前状态", post("/wf/makeSgState", made, token).getString("message"));

        shopIn(dealer, BuildShopStatus.CONSTRUCTION, SgInShopStatus.WAIT_STAGEMAKE, (long) designid);
        assertEquals("OK", post("/wf/makeSgState", made, token).getString("code"));
        assertEquals(2, get("/construct/findStage/" + shopid, token).getJSONArray("data").size());
        assertEquals(2, get("/wf/getViewAfterMakeComplete/" + shopid, token).getJSONObject("data").getJSONArray("constructions").size());
        // Making the stages moves sgstatus to 5.
        assertEquals(5, get("/wf/getOneShopView/" + shopid, token).getJSONObject("data").getIntValue("sgstatus"));
        // 8 days from Wednesday 16 December: that week to Sunday, then Monday to Thursday
        JSONArray weeks = get("/SgWeekRepork/getOverView?shopid=" + shopid, token).getJSONArray("data");
        assertEquals(2, weeks.size());
        assertEquals("2026-12-20", weeks.getJSONObject(0).getString("endtime"));
        assertEquals("2026-12-21", weeks.getJSONObject(1).getString("starttime"));
        assertEquals("2026-12-24", weeks.getJSONObject(1).getString("endtime"));

        assertTrue(byField(get("/wf/SgStageMangement/" + designid, admin).getJSONArray("data"), "id", shopid) != null);
        assertTrue(byField(get("/wf/wfStageMangement/" + designid, admin).getJSONArray("data"), "id", shopid) != null);
        assertTrue(byField(get("/wf/SgDrawMangement/" + designid, admin).getJSONArray("data"), "id", shopid) != null);
        JSONObject byDesign = new JSONObject();
        byDesign.put("designid", designid);
        assertTrue(byField(post("/wf/querySgStageMangement", byDesign, admin).getJSONArray("data"), "id", shopid) != null);
        assertTrue(byField(post("/wf/queryStageMangement", byDesign, admin).getJSONArray("data"), "id", shopid) != null);

        JSONObject report = new JSONObject();
        report.put("shopid", shopid);
        report.put("orderno", 1);
        report.put("description", "foundation dug");
        // Writing week 1's report sets status 2. Writing it again while it waits is refused.
        assertEquals(2, post("/SgWeekReport/writeinReport", report, token).getJSONObject("data").getIntValue("status"));
        assertEquals("流程节点错误，当前所在状态不支持此操作", post("/SgWeekReport/writeinReport", report, token).getString("message"));
        JSONObject check = new JSONObject();
        check.put("shopid", shopid);
        check.put("orderno", 1);
        check.put("checkresult", false);
        // A failed check sets status 4, which lets the report be rewritten. The passing check then
        // gives 3, and a further check is refused.
        assertEquals(4, post("/SgWeekRepork/checkReport", check, admin).getJSONObject("data").getIntValue("status"));
        post("/SgWeekReport/writeinReport", report, token);
        check.put("checkresult", true);
        post("/SgWeekRepork/checkReport", check, admin);
        assertEquals("流程节点错误，当前所在状态不支持此操作", post("/SgWeekRepork/checkReport", check, admin).getString("message"));
        assertEquals(3, get("/SgWeekRepork/getview?shopid=" + shopid + "&orderno=1", token).getJSONObject("data").getIntValue("status"));

        // With only one of the two stages marked finished, sgstatus stays at 5.
        JSONObject done = construction("施工准备", "场地平整", 3);
        done.put("bitfinish", true);
        made.put("constructions", Arrays.asList(done));
        post("/wf/checkSgState", made, token);
        assertEquals(5, get("/wf/getOneShopView/" + shopid, token).getJSONObject("data").getIntValue("sgstatus"));
        JSONObject alsoDone = construction("施工准备", "施工放线", 5);
        alsoDone.put("bitfinish", true);
        made.put("constructions", Arrays.asList(done, alsoDone));
        // With both stages finished, sgstatus becomes 6, the shop moves to INSPECT and shows in
        // getSgDone. Checking again is refused.
        post("/wf/checkSgState", made, token);
        JSONObject view = get("/wf/getOneShopView/" + shopid, token).getJSONObject("data");
        assertEquals(6, view.getIntValue("sgstatus"));
        assertEquals(BuildShopStatus.INSPECT.intValue(), view.getIntValue("status"));
        assertTrue(byField(get("/wf/getSgDone", admin).getJSONArray("data"), "id", shopid) != null);
        assertEquals("当前状态不正确，请检查当前状态", post("/wf/checkSgState", made, token).getString("message"));
    }

    /**
     * Builds a large-stage entity for saving through the repository.
     */
    private static SgStage stage(Integer shopid, Integer stagetypeid, String stagename, int cycle) {
        SgStage s = new SgStage();
        s.setShopid(shopid);
        s.setStagetypeid(stagetypeid);
        s.setSgstage(stagename);
        s.setCycle(cycle);
        return s;
    }

    /**
     * isinvolve may be null, meaning the detail is left unanswered.
     */
    private static JSONObject detail(String name, Boolean involved) {
        JSONObject d = new JSONObject();
        d.put("detailstagename", name);
        d.put("isinvolve", involved);
        return d;
    }

    /**
     * The large stages are generated from the templates by jdFlow's construction step SGJD_01 through
     * /rwAudit (DesignCheckTest); here the shop is given two such stages and its template days, as the
     * design's completion makes them, for the principal's detailing.
     */
    @Test
    public void largeStagesDetailedByThePrincipal() throws Exception {
        JSONObject dealer = newDealer().getJSONObject("user");
        String token = dealer.getString("token");
        // Design institution 1 is given only because shopIn needs one.
        Integer shopid = shopIn(dealer, BuildShopStatus.CONSTRUCTION, SgInShopStatus.SG_ING, 1L);
        JSONArray templates = get("/construct/findLargeTemplate", token).getJSONArray("data");
        JSONObject prepare = byField(templates, "stagename", "施工准备");
        Integer prepareId = prepare.getInteger("id");
        Integer groundId = byField(templates, "stagename", "基础施工").getInteger("id");
        // Template days are generated before the stages are saved. They are later read back by
        // stagetypeid.
        constructService.generateTempDay(shopid);
        sgStageDao.save(Arrays.asList(stage(shopid, prepareId, "施工准备", 10), stage(shopid, groundId, "基础施工", 20)));

        JSONObject small = new JSONObject();
        small.put("shopid", shopid);
        small.put("stagetypeid", prepareId);
        small.put("userid", 10010);
        small.put("sgStageDetailList", Arrays.asList(detail("场地平整", true), detail("施工放线", false), detail("临时设施搭建", null)));
        // The admin is not this shop's principal, so the request is refused.
        assertEquals("当前权限不足，该流程只能由建设负责人操作", post("/construct/generateSmallConstructStage", small, signIn("admin")).getString("message"));
        assertEquals("OK", post("/construct/generateSmallConstructStage", small, token).getString("code"));
        // the detail left unanswered is not kept
        assertEquals(2, get("/construct/findSgStageDetailList/" + shopid + "/" + prepareId, token).getJSONArray("data").size());
        // A detail answered false is kept with isinvolve false.
        assertFalse(get("/construct/findSgStageDetail/" + shopid + "/施工放线", token).getJSONObject("data").getBoolean("isinvolve"));
        JSONObject tempDay = byField(get("/construct/findTempDay/" + shopid, token).getJSONArray("data"), "stagetypeid", prepareId);
        // Submitting the details marks the stage's template day as submitted, with the template's
        // cycle as its days.
        assertTrue(tempDay.getBoolean("issubmit"));
        assertEquals(prepare.getInteger("cycle"), tempDay.getInteger("tempday"));

        JSONObject out = new JSONObject();
        out.put("shopid", shopid);
        JSONObject outStage = new JSONObject();
        outStage.put("stagetypeid", prepareId);
        outStage.put("outputfile", "out.pdf");
        out.put("constructions", Arrays.asList(outStage));
        // Only the listed stage takes the output file. The other stage's outputfile stays null.
        post("/construct/uploadOutfile", out, token);
        JSONArray after = get("/construct/findStage/" + shopid, token).getJSONArray("data");
        assertEquals("out.pdf", byField(after, "stagetypeid", prepareId).getString("outputfile"));
        assertNull(byField(after, "stagetypeid", groundId).getString("outputfile"));
    }

    @Test
    public void theDealersDecorationListEndsTheBuildProcess() throws Exception {
        JSONObject dealer = newDealer().getJSONObject("user");
        String token = dealer.getString("token");
        // INSPECT with jdFlow moved to YSGL_04. The dealer audits that step itself.
        Integer shopid = shopIn(dealer, BuildShopStatus.INSPECT, null, 3005L);
        atStep(shopid, "YSGL_04");
        post("/rwAudit", audit(shopid, currentTask(token, shopid).getString("taskId"), "1"), token);
        assertTrue(get("/shop/" + shopid, token).getJSONObject("data").getBoolean("jdCompleteFlag"));
    }

    @Test
    public void calcDatesSplitsASpanIntoWeeksEndingOnSunday() {
        // The date goes in with slashes and comes back with dashes. Ten days from Wednesday 16
        // December: 16–20 is five days and 21–26 the other five, so there are two periods.
        JSONArray weeks = get("/util/calcDates?date=2026/12/16&days=10", signIn("admin")).getJSONArray("data");
        assertEquals(2, weeks.size());
        assertEquals("第1周", weeks.getJSONObject(0).getString("periodname"));
        assertEquals("2026-12-16", weeks.getJSONObject(0).getString("starttime"));
        assertEquals("2026-12-20", weeks.getJSONObject(0).getString("endtime"));
        assertEquals("2026-12-21", weeks.getJSONObject(1).getString("starttime"));
        assertEquals("2026-12-26", weeks.getJSONObject(1).getString("endtime"));
    }
}
