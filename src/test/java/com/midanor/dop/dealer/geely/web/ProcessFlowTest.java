package com.midanor.dop.dealer.geely.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.midanor.commons.notify.message.factory.Factory;
import com.midanor.dop.dealer.geely.config.scheduleConfig.ScheduleConfig;
import com.midanor.dop.dealer.geely.service.schedule.ScheduleService;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Issues 7 and 23: the workflow engine and its processes as ProcessController drives them, the task
 * lists by role and region, the flow views and the overdue-task job, over HTTP.
 */
public class ProcessFlowTest extends WebTestSupport {

    @Autowired
    ScheduleService scheduleService;

    @Autowired
    ScheduleConfig scheduleConfig;

    @Autowired
    Factory broker;

    /** A newly registered dealer with a shop in Hangzhou (business region 1001): {token, shopId}. */
    private Object[] newDealerShop() {
        String email = "flow" + System.nanoTime() + "@example.com";
        get("/register?mobile=13911112222&email=" + email + "&nickname=flow&password=123456", null);
        JSONObject data = get("/getInfoByCode?code=code=" + email + "&rurl=http://localhost/", null).getJSONObject("data");
        String token = data.getString("token");
        Integer shopId = data.getJSONObject("user").getJSONObject("shop").getInteger("id");
        JSONObject basic = new JSONObject();
        basic.put("orgId", data.getJSONObject("user").getLong("orgid"));
        basic.put("companyName", "flow company");
        post("/user/saveBasic", basic, token);
        JSONObject bss = new JSONObject();
        bss.put("shopid", shopId);
        bss.put("provinceid", 210);
        bss.put("cityid", 2101);
        assertEquals("OK", post("/shop/saveBss", bss, token).getString("code"));
        return new Object[]{token, shopId};
    }

    static JSONObject audit(Integer shopId, String taskId, String flag) {
        JSONObject flowAuditData = new JSONObject();
        flowAuditData.put("shopId", shopId);
        flowAuditData.put("flag", flag);
        flowAuditData.put("opinion", "opinion " + flag);
        JSONObject auditData = new JSONObject();
        auditData.put("taskId", taskId);
        auditData.put("flag", flag);
        auditData.put("flowAuditData", flowAuditData);
        auditData.put("business", new JSONObject());
        return auditData;
    }

    /** The current task of this shop in the signed-in caller's task list, or null. */
    private JSONObject currentTask(String token, Integer shopId) {
        JSONObject answer = post("/getCurrentTasks", new JSONObject(), token);
        assertEquals("OK", answer.getString("code"));
        JSONArray tasks = answer.getJSONArray("data");
        for (int i = 0; tasks != null && i < tasks.size(); i++) {
            if (shopId.equals(tasks.getJSONObject(i).getInteger("shopId"))) {
                return tasks.getJSONObject(i).getJSONObject("currentTaskDto");
            }
        }
        return null;
    }

    @Test
    public void rwFlowAuditedByTwoRolesAndShownInTheFlowViews() {
        Object[] dealer = newDealerShop();
        String dealerToken = (String) dealer[0];
        Integer shopId = (Integer) dealer[1];
        String devmanager = signIn("devmanager");
        String areamanager = signIn("areamanager");

        post("/rwAudit", audit(shopId, null, "1"), dealerToken);
        JSONObject first = currentTask(devmanager, shopId);
        assertEquals("开发经理审核", first.getString("nodeName"));
        assertNull("another region's development manager does not see it", currentTask(signIn("devmanager2"), shopId));
        assertNull(currentTask(areamanager, shopId));

        post("/rwAudit", audit(shopId, first.getString("taskId"), "1"), devmanager);
        assertNull(currentTask(devmanager, shopId));
        JSONObject second = currentTask(areamanager, shopId);
        assertEquals("大区经理审核", second.getString("nodeName"));

        JSONObject info = new JSONObject();
        info.put("shopId", shopId);
        info.put("taskId", second.getString("taskId"));
        JSONObject view = post("/getOneRwProcessInstanceInfo", info, areamanager).getJSONObject("data");
        JSONArray history = view.getJSONArray("dtHistorics");
        assertEquals(2, history.size());
        assertEquals("提交申请", history.getJSONObject(0).getString("info"));
        assertEquals("开发经理审核", history.getJSONObject(1).getString("info"));
        assertEquals("opinion 1", history.getJSONObject(1).getString("opinion"));
        assertEquals("rwAreaManagerAudit", get("/followUp/" + shopId, areamanager)
                .getJSONObject("data").getJSONObject("currentTaskDto").getString("taskDefinitionKey"));
        JSONObject byTask = get("/getJdProcessInstanceInfo/" + second.getString("taskId"), areamanager).getJSONObject("data");
        assertEquals("大区经理审核", byTask.getJSONObject("currentTaskDto").getString("nodeName"));
        assertFalse(get("/getAllRoles", areamanager).getJSONArray("data").isEmpty());

        // returned with flag "3": back to the applicant, who alone sees it
        post("/rwAudit", audit(shopId, second.getString("taskId"), "3"), areamanager);
        assertNull(currentTask(areamanager, shopId));
        assertEquals("提交申请", currentTask(dealerToken, shopId).getString("nodeName"));
    }

    @Test
    public void overdueTaskIsNotifiedByOneSchedulerRun() {
        Object[] dealer = newDealerShop();
        Integer shopId = (Integer) dealer[1];
        post("/rwAudit", audit(shopId, null, "1"), (String) dealer[0]);
        assertNotNull(currentTask(signIn("devmanager"), shopId));

        int before = broker.acceptedMessages().size();
        Long inside = scheduleConfig.getInsideDelayTime();
        scheduleConfig.setInsideDelayTime(-1L);
        try {
            scheduleService.taskDelayDeal();
        } finally {
            scheduleConfig.setInsideDelayTime(inside);
        }
        assertTrue("the overdue notice went to the message centre", broker.acceptedMessages().size() > before);
    }
}
