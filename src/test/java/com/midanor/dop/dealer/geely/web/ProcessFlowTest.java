/*
 * Drives the dealer-joining workflows over HTTP as several signed-in roles, and after each step
 * checks whose task list now holds the shop's open task. newDealerShop registers a fresh dealer
 * and places its shop in province 210 and city 2101. Each test then submits with /rwAudit and
 * moves the flow on with audit flags: "1" passes, "3" returns and "4" stops. Two tests run the
 * overdue-task job directly through ScheduleService after changing the shared ScheduleConfig bean,
 * and they restore it afterwards. Mail and message counts from Outbox and Factory are read before
 * a step, so only the change that step makes is asserted.
 */
package com.midanor.dop.dealer.geely.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.midanor.commons.notify.message.factory.Factory;
import com.midanor.dop.dealer.geely.config.scheduleConfig.DealInfo;
import com.midanor.dop.dealer.geely.config.scheduleConfig.ScheduleConfig;
import com.midanor.dop.dealer.geely.dao.backlog.TaskBackLogDao;
import com.midanor.dop.dealer.geely.service.schedule.ScheduleService;
import com.midanor.epsilon.mc.service.Outbox;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The workflow engine and its processes as ProcessController drives them (rwFlow
 * end to end, through the join notice and its confirmation, into jdFlow), the task lists by role and
 * region, the flow views and the overdue-task job, over HTTP.
 */
public class ProcessFlowTest extends WebTestSupport {

    @Autowired
    ScheduleService scheduleService;

    @Autowired
    ScheduleConfig scheduleConfig;

    /**
     * Collects the messages handed to the message centre; the overdue test compares its size
     * before and after one job run.
     */
    @Autowired
    Factory broker;

    /**
     * Records sent mails by recipient; the audit test counts one address's mails around a single
     * step.
     */
    @Autowired
    Outbox outbox;

    /**
     * Reads task backlog rows by task id, so a test can see whether a step's backlogs are still
     * open.
     */
    @Autowired
    TaskBackLogDao taskBackLogDao;

    /** A newly registered dealer with a shop in Hangzhou (business region 1001): {token, shopId}. */
    private Object[] newDealerShop() {
        // nanoTime gives each call a distinct email, so every call registers a new account and
        // shop.
        String email = "flow" + System.nanoTime() + "@example.com";
        get("/register?mobile=13911112222&email=" + email + "&nickname=flow&password=123456", null);
        // The code parameter carries "code=" followed by the email. The response's data holds the
        // session token and the user, with the user's org id and shop.
        JSONObject data = get("/getInfoByCode?code=code=" + email + "&rurl=http://localhost/", null).getJSONObject("data");
        String token = data.getString("token");
        Integer shopId = data.getJSONObject("user").getJSONObject("shop").getInteger("id");
        JSONObject basic = new JSONObject();
        basic.put("orgId", data.getJSONObject("user").getLong("orgid"));
        basic.put("companyName", "flow company");
        // Stores a company name against the new user's org before the shop is placed.
        post("/user/saveBasic", basic, token);
        JSONObject bss = new JSONObject();
        bss.put("shopid", shopId);
        bss.put("provinceid", 210);
        bss.put("cityid", 2101);
        // Places the shop in province 210 and city 2101; SignInTest finds 210 among region 1001's
        // districts. The assert stops the test here if saving fails, before any flow step runs.
        assertEquals("OK", post("/shop/saveBss", bss, token).getString("code"));
        // Callers cast by position: index 0 is the String token and index 1 is the Integer shop
        // id.
        return new Object[]{token, shopId};
    }

    @Test
    public void rwFlowAuditedByTwoRolesAndShownInTheFlowViews() {
        Object[] dealer = newDealerShop();
        String dealerToken = (String) dealer[0];
        Integer shopId = (Integer) dealer[1];
        String devmanager = signIn("devmanager");
        String areamanager = signIn("areamanager");

        // A null taskId with flag "1" submits the application and starts rwFlow. The first open
        // step then belongs to the development manager.
        post("/rwAudit", audit(shopId, null, "1"), dealerToken);
        JSONObject first = currentTask(devmanager, shopId);
        assertEquals("开发经理审核", first.getString("nodeName"));
        // A development manager of another region sees nothing, so visibility depends on region as
        // well as role.
        assertNull("another region's development manager does not see it", currentTask(signIn("devmanager2"), shopId));
        assertNull(currentTask(areamanager, shopId));

        // the client sends the step's fields (rwFlow.bpmn20.xml) with its audit: they name its mail and receivers
        JSONObject firstAudit = audit(shopId, first.getString("taskId"), "1");
        // These step fields travel under the key "filedsMap". They ask for template rwMail_2 to be
        // sent to holders of the area manager's checkJoin privilege, with areaSwitch on and two
        // context variables for the template.
        JSONObject fields = new JSONObject();
        fields.put("templateId", "rwMail_2");
        fields.put("sendRoles", "develop.wf.wf.areamanager.checkJoin");
        fields.put("areaSwitch", "true");
        fields.put("contextVariableNames", "province_city_county,company_name");
        firstAudit.put("filedsMap", fields);
        // Taken before the audit, so the later assert checks for exactly one new mail whatever
        // earlier tests sent.
        int mailsToAreaManager = outbox.to("areamanager@gamma.example").size();
        post("/rwAudit", firstAudit, devmanager);
        assertNull(currentTask(devmanager, shopId));
        assertEquals(mailsToAreaManager + 1, outbox.to("areamanager@gamma.example").size());
        JSONObject second = currentTask(areamanager, shopId);
        assertEquals("大区经理审核", second.getString("nodeName"));
        // rwInfo names the current rwFlow node, and jdInfo stays null because jdFlow has not
        // started.
        JSONObject status = get("/getCurrentStatus?shopId=" + shopId, devmanager).getJSONObject("data");
        assertEquals("大区经理审核", status.getString("rwInfo"));
        assertNull(status.getString("jdInfo"));
        // Once the development manager has passed the step, the shop is listed for him as waiting
        // on others; it is not listed for the area manager, who holds it.
        assertTrue(waitsForOthers(devmanager, shopId));
        assertFalse(waitsForOthers(areamanager, shopId));

        JSONObject info = new JSONObject();
        info.put("shopId", shopId);
        info.put("taskId", second.getString("taskId"));
        // The history lists finished steps in order, the submission and then the development
        // manager's audit. The second entry carries the opinion sent with that audit.
        JSONObject view = post("/getOneRwProcessInstanceInfo", info, areamanager).getJSONObject("data");
        JSONArray history = view.getJSONArray("dtHistorics");
        assertEquals(2, history.size());
        assertEquals("提交申请", history.getJSONObject(0).getString("info"));
        assertEquals("开发经理审核", history.getJSONObject(1).getString("info"));
        assertEquals("opinion 1", history.getJSONObject(1).getString("opinion"));
        // followUp reports the open task by its definition key, rwAreaManagerAudit for this node.
        assertEquals("rwAreaManagerAudit", get("/followUp/" + shopId, areamanager)
                .getJSONObject("data").getJSONObject("currentTaskDto").getString("taskDefinitionKey"));
        // This endpoint, named for jdFlow, answers by task id and returns the current rwFlow node
        // here.
        JSONObject byTask = get("/getJdProcessInstanceInfo/" + second.getString("taskId"), areamanager).getJSONObject("data");
        assertEquals("大区经理审核", byTask.getJSONObject("currentTaskDto").getString("nodeName"));
        assertFalse(get("/getAllRoles", areamanager).getJSONArray("data").isEmpty());

        // returned with flag "3": back to the applicant, who alone sees it
        post("/rwAudit", audit(shopId, second.getString("taskId"), "3"), areamanager);
        assertNull(currentTask(areamanager, shopId));
        assertEquals("提交申请", currentTask(dealerToken, shopId).getString("nodeName"));
    }

    /** True if this shop's open rwFlow task is among those waiting for others than the caller (/getRwNoMyselfTasks). */
    private boolean waitsForOthers(String token, Integer shopId) {
        JSONArray tasks = post("/getRwNoMyselfTasks", new JSONObject(), token).getJSONArray("data");
        // A null list counts as no match, so the method returns false instead of throwing.
        return tasks != null && tasks.stream().anyMatch(t -> shopId.equals(((JSONObject) t).getInteger("shopId")));
    }

    @Test
    public void overdueTaskIsNotifiedAndPassedByOneSchedulerRun() {
        Object[] dealer = newDealerShop();
        Integer shopId = (Integer) dealer[1];
        post("/rwAudit", audit(shopId, null, "1"), (String) dealer[0]);
        String devmanager = signIn("devmanager");
        assertNotNull(currentTask(devmanager, shopId));

        // Baseline taken so the assert only depends on messages sent by this run.
        int before = broker.acceptedMessages().size();
        // Index 0 selects rwFlow in the schedule config's process list.
        passOverdueTasks(0);
        assertTrue("the overdue notice went to the message centre", broker.acceptedMessages().size() > before);
        // passed in the system's name (no one is signed in on the scheduler's thread): the next step opens
        assertNull(currentTask(devmanager, shopId));
        assertEquals("大区经理审核", currentTask(signIn("areamanager"), shopId).getString("nodeName"));
    }

    /** One run of the overdue-task job that passes every open task of this process (0 rwFlow, 1 jdFlow). */
    private void passOverdueTasks(int process) {
        // Both settings live on shared config beans. The old values are saved first, and the
        // finally block puts them back even if the job throws, so later tests run with the
        // original delay and deal type.
        Long inside = scheduleConfig.getInsideDelayTime();
        // The index picks the process entry from getDealProcesses: 0 for rwFlow and 1 for jdFlow,
        // as the callers use it.
        DealInfo dealInfo = scheduleConfig.getDealProcesses().get(process).getInsideDealInfo();
        String autoDealType = dealInfo.getAutoDealType();
        // With a negative delay the job treats the open tasks as overdue. With autoDealType "pass"
        // it passes them instead of only notifying.
        scheduleConfig.setInsideDelayTime(-1L);
        dealInfo.setAutoDealType("pass");
        try {
            scheduleService.taskDelayDeal();
        } finally {
            scheduleConfig.setInsideDelayTime(inside);
            dealInfo.setAutoDealType(autoDealType);
        }
    }

    @Test
    public void rwFlowRunsFromTheSubmissionToTheJoinConfirmationAndStartsJdFlow() {
        Object[] dealer = newDealerShop();
        String dealerToken = (String) dealer[0];
        Integer shopId = (Integer) dealer[1];
        String devmanager = signIn("devmanager");
        // the joining confirmation numbers the dealer by its shop type
        String typeName = "flow" + System.nanoTime();
        JSONObject type = new JSONObject();
        type.put("displayname", typeName);
        type.put("shopLevel", "A");
        type.put("shoptype", "5");
        post("/shop/addShopTypes", type, signIn("admin"));
        JSONObject bss = new JSONObject();
        bss.put("shopid", shopId);
        bss.put("provinceid", 210);
        bss.put("cityid", 2101);
        bss.put("shopgenre", typeName);
        bss.put("shopLevel", "A");
        assertEquals("OK", post("/shop/saveBss", bss, dealerToken).getString("code"));

        submitAndPassToTheJudges(dealerToken, shopId);
        String wfchief = signIn("wfchief");
        String saleschief = signIn("saleschief");
        // The judges' step gives a separate task to each of the three judges. The next assert
        // shows that wfchief's task is gone after his own audit while the others are still
        // pending.
        audit(wfchief, shopId, "评委会签", "1", new JSONObject());
        assertNull("each judge has a task of his own", currentTask(wfchief, shopId));
        audit(saleschief, shopId, "评委会签", "1", new JSONObject());
        audit(signIn("cschief"), shopId, "评委会签", "1", new JSONObject());
        // Each later step has one role: vice-president approvals, then the development manager's
        // publication confirmation and join notice.
        audit(signIn("vgm"), shopId, "陈述会-分管副总审批", "1", new JSONObject());
        audit(signIn("lgm"), shopId, "陈述会-领克总经理审批", "1", new JSONObject());
        audit(signIn("vp"), shopId, "副总裁审批", "1", new JSONObject());
        audit(devmanager, shopId, "发布确认", "1", new JSONObject());
        JSONObject notice = new JSONObject();
        notice.put("money", 200000);
        notice.put("partnertype", 1);
        // endtime is sent as a string of milliseconds since the epoch.
        notice.put("endtime", "1893456000000");
        audit(devmanager, shopId, "入网通知", "1", notice);
        // After the join notice the shop is waiting for the dealer's confirmation.
        assertEquals("待确认", get("/shop/" + shopId, dealerToken).getJSONObject("data").getString("info"));
        JSONObject act = new JSONObject();
        act.put("moneyProof", "proof.pdf");
        act.put("returnNote", "note.pdf");
        act.put("keyInformation", "key.pdf");
        // The dealer confirms with three file names, which are copied onto the shop (moneyProof is
        // checked below).
        audit(dealerToken, shopId, "入网确认", "1", act);

        JSONObject shop = get("/shop/" + shopId, dealerToken).getJSONObject("data");
        assertEquals("已确认", shop.getString("info"));
        // The confirmation makes the shop formal and gives it an agentno, and rwFlow ends with no
        // task left for the dealer.
        assertTrue(shop.getBoolean("isformal"));
        assertEquals("proof.pdf", shop.getString("moneyProof"));
        assertNotNull(shop.getString("agentno"));
        assertNull(currentTask(dealerToken, shopId));
        String designer = signIn("designer");
        // jdFlow's first task goes to the designer, marked by identification QD_01.
        JSONObject jd = currentTask(designer, shopId);
        assertEquals("QD_01", jd.getString("nextTaskIdentificationId"));
        // the survey can't pass without its data: the overdue pass fails and leaves the step's backlogs open
        assertFalse(taskBackLogDao.findByTaskId(jd.getString("taskId")).isEmpty());
        // Index 1 runs the job over jdFlow; the same task stays open afterwards.
        passOverdueTasks(1);
        assertEquals(jd.getString("taskId"), currentTask(designer, shopId).getString("taskId"));
        assertFalse(taskBackLogDao.findByTaskId(jd.getString("taskId")).isEmpty());
        JSONObject audited = new JSONObject();
        // processType 0 with the unique genre narrows the audited list, so row 0 is expected to be
        // this shop.
        audited.put("processType", 0);
        audited.put("shopgenre", typeName);
        JSONArray joined = post("/getRwHaveAuditTasks", audited, devmanager).getJSONArray("data");
        assertEquals(shopId, joined.getJSONObject(0).getJSONObject("shopinfoview").getInteger("id"));
        JSONObject byGenre = new JSONObject();
        byGenre.put("shopgenre", typeName);
        assertEquals(shopId, post("/getRwCompleteTasks", byGenre, devmanager).getJSONArray("data").getJSONObject(0).getInteger("shopId"));
        // For process 0 the finished jd view has no history entries yet.
        assertTrue(get("/getFinishJdProcessInfo/" + shopId + "/0", devmanager).getJSONObject("data").getJSONArray("dtHistorics").isEmpty());
    }

    @Test
    public void judgesStepEndsEarlyOnAReturnAndAStoppedFlowIsListedAsStopped() {
        Object[] dealer = newDealerShop();
        Integer shopId = (Integer) dealer[1];
        submitAndPassToTheJudges((String) dealer[0], shopId);
        String cschief = signIn("cschief");
        audit(signIn("wfchief"), shopId, "评委会签", "1", new JSONObject());
        // A single "3" from one judge ends the whole step: cschief's pending task goes too, and
        // the flow returns to the applicant.
        audit(signIn("saleschief"), shopId, "评委会签", "3", new JSONObject());
        assertNull("the last judge's task ended with the step", currentTask(cschief, shopId));
        assertEquals("提交申请", currentTask((String) dealer[0], shopId).getString("nodeName"));
        // After the return the shop is no longer marked as submitting its data.
        assertFalse(get("/shop/" + shopId, (String) dealer[0]).getJSONObject("data").getBoolean("verifydatasubmitting"));

        Object[] stopped = newDealerShop();
        Integer stoppedId = (Integer) stopped[1];
        post("/rwAudit", audit(stoppedId, null, "1"), (String) stopped[0]);
        String devmanager = signIn("devmanager");
        // Flag "4" stops the flow at the first step, leaving no task for either manager.
        audit(devmanager, stoppedId, "开发经理审核", "4", new JSONObject());
        assertNull(currentTask(devmanager, stoppedId));
        assertNull(currentTask(signIn("areamanager"), stoppedId));
        // The stopped list holds the stopped shop but not the returned one, so a return does not
        // count as a stop.
        JSONArray stops = post("/getRwZhongzTasks", new JSONObject(), devmanager).getJSONArray("data");
        assertTrue(stops.stream().anyMatch(t -> stoppedId.equals(((JSONObject) t).getInteger("shopId"))));
        assertFalse(stops.stream().anyMatch(t -> shopId.equals(((JSONObject) t).getInteger("shopId"))));
        // An unknown shop id gives an error message instead of an empty status.
        assertEquals("参数不正确。", get("/getCurrentStatus?shopId=999999", devmanager).getString("message"));
    }
}
