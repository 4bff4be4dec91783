package com.midanor.dop.dealer.geely.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.midanor.commons.common.request.Response;
import com.midanor.dop.dealer.geely.filter.AuthorityFilter;
import com.midanor.dop.dealer.geely.model.processModel.AuditData;
import com.midanor.dop.dealer.geely.model.processModel.FlowAuditData;
import com.midanor.dop.dealer.geely.model.users.User;
import com.midanor.dop.dealer.geely.service.mail.WfBacklogService;
import com.midanor.dop.dealer.geely.service.mail.WfMessageService;
import com.midanor.dop.tdc.enums.HandleType;
import com.midanor.dop.tdc.enums.LevelType;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Issue 22: the signed-in user's backlog, messages and header apps, answered by the backlog centre's
 * and dashboard's stand-ins from what the app itself publishes. No HTTP job publishes yet (the
 * workflow's task handling never calls WfBacklogService.publishBacklog; the scheduler's overdue-task
 * notice calls WfMessageService.sendMessage), so the services are called directly.
 */
public class BacklogAndMessageTest extends WebTestSupport {

    @Autowired
    WfBacklogService wfBacklogService;

    @Autowired
    WfMessageService wfMessageService;

    @Test
    public void backlogPublishedForARoleIsCountedAndListedForItsHandler() {
        String holder = signIn("drawingholder");
        long before = get("/getBacklogCount", holder).getLongValue("data");

        // as the workflow's task handling would: the task's fields name the template and the roles
        Map<String, String> fields = new HashMap<>();
        fields.put("templateId", "rwMail_1");
        fields.put("sendRoles", "develop.wf.wf.drawingHolder.checkDesignDraft");
        fields.put("contextVariableNames", "name");
        fields.put("sendSpecificRole", "JXS");
        FlowAuditData flow = new FlowAuditData();
        flow.setShopId(-1);
        AuditData auditData = new AuditData();
        auditData.setFlowAuditData(flow);
        auditData.setFiledsMap(fields);
        User admin = new User();
        admin.setOpenid(10010L);
        admin.setName("admin");
        AuthorityFilter.currentLoginUser.set(admin);
        Response<Map<String, List<Long>>> published;
        try {
            published = wfBacklogService.publishBacklog(auditData, null, null, LevelType.NORMAL, HandleType.MULTIPLE);
        } finally {
            AuthorityFilter.currentLoginUser.remove();
        }
        assertTrue(published.isSuccess());
        assertTrue(published.getResult().values().iterator().next().contains(10016L));

        assertEquals(before + 1, get("/getBacklogCount", holder).getLongValue("data"));
        JSONObject page = get("/getBacklogInfo?pageNo=1&pageSize=100", holder).getJSONObject("data");
        assertEquals(before + 1, page.getLongValue("total"));
        // an unknown status falls back to the unfinished ones
        assertEquals(before + 1, get("/getBacklogInfo?status=nonsense", holder).getJSONObject("data").getLongValue("total"));
        // the dealer, who holds no such role, has none of it
        assertEquals(0, get("/getBacklogCount", signIn("dealer")).getLongValue("data"));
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
