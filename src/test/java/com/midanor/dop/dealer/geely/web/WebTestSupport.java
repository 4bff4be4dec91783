package com.midanor.dop.dealer.geely.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.midanor.dop.dealer.geely.GeelyApplication;

import java.util.HashMap;
import java.util.Map;

import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.test.context.junit4.SpringRunner;

/**
 * The started application over HTTP: signs in through /getInfoByCode with a seeded account of the
 * organisation platform's stand-in and sends the token as the Authorization header, as a browser would.
 * Every test of this kind shares one started application; each test makes its own data.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(classes = GeelyApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public abstract class WebTestSupport {

    @Autowired
    protected TestRestTemplate rest;

    /** Signs in as the seeded account with this login name and returns the session token. */
    protected String signIn(String login) {
        JSONObject answer = get("/getInfoByCode?code=code=" + login + "&rurl=http://localhost/", null);
        return answer.getJSONObject("data").getString("token");
    }

    /** Registers a new dealer and signs in; the sign-in gives the dealer an empty shop. Returns {token, user}. */
    protected JSONObject newDealer() {
        String email = "dealer" + System.nanoTime() + "@example.com";
        get("/register?mobile=13911112222&email=" + email + "&nickname=new-dealer&password=123456", null);
        return get("/getInfoByCode?code=code=" + email + "&rurl=http://localhost/", null).getJSONObject("data");
    }

    /** The body of /rwAudit: this shop's task (null: the dealer's submission) with this flag. */
    protected static JSONObject audit(Integer shopId, String taskId, String flag) {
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

    /** Finds this shop's current task named nodeName in the caller's list and audits it with this flag. */
    protected void audit(String token, Integer shopId, String nodeName, String flag, JSONObject business) {
        JSONObject task = currentTask(token, shopId);
        assertNotNull(nodeName + " is in the caller's tasks", task);
        assertEquals(nodeName, task.getString("nodeName"));
        JSONObject auditData = audit(shopId, task.getString("taskId"), flag);
        auditData.put("business", business);
        assertNull(post("/rwAudit", auditData, token).getString("message"));
    }

    /** The dealer's submission and every step before the judges' 评委会签, each passed by its approver. */
    protected void submitAndPassToTheJudges(String dealerToken, Integer shopId) {
        String devmanager = signIn("devmanager");
        String now = String.valueOf(System.currentTimeMillis());
        JSONObject meeting = new JSONObject();
        meeting.put("meetingtime", now);
        meeting.put("meetinglocation", "HQ");
        meeting.put("pshfactmeetingtime", now);
        meeting.put("cshfactmeetingtime", now);
        post("/rwAudit", audit(shopId, null, "1"), dealerToken);
        audit(devmanager, shopId, "开发经理审核", "1", new JSONObject());
        audit(signIn("areamanager"), shopId, "大区经理审核", "1", new JSONObject());
        audit(devmanager, shopId, "内部评审会", "1", meeting);
        audit(signIn("wfchief"), shopId, "内部评审会-网发总监审批", "1", new JSONObject());
        audit(signIn("vgm"), shopId, "内部评审会-分管副总审批", "1", new JSONObject());
        audit(signIn("lgm"), shopId, "内部评审会-领克总经理审批", "1", new JSONObject());
        audit(devmanager, shopId, "陈述会", "1", meeting);
    }

    protected static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    protected JSONObject delete(String path, String token) {
        return exchange(HttpMethod.DELETE, path, null, token);
    }

    /** The current task of this shop in the signed-in caller's task list (/getCurrentTasks), or null. */
    protected JSONObject currentTask(String token, Integer shopId) {
        JSONArray tasks = post("/getCurrentTasks", new JSONObject(), token).getJSONArray("data");
        for (int i = 0; tasks != null && i < tasks.size(); i++) {
            if (shopId.equals(tasks.getJSONObject(i).getInteger("shopId"))) {
                return tasks.getJSONObject(i).getJSONObject("currentTaskDto");
            }
        }
        return null;
    }

    /** The JSON body of a GET, whatever the status. */
    protected JSONObject get(String path, String token) {
        return exchange(HttpMethod.GET, path, null, token);
    }

    /** The JSON body of a POST of this object as JSON, whatever the status. */
    protected JSONObject post(String path, Object body, String token) {
        return exchange(HttpMethod.POST, path, body, token);
    }

    protected JSONObject exchange(HttpMethod method, String path, Object body, String token) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON_UTF8);
        if (token != null) {
            headers.set("Authorization", token);
        }
        String json = body == null ? null : body instanceof String ? (String) body : JSON.toJSONString(body);
        ResponseEntity<String> answer = rest.exchange(path, method, new HttpEntity<>(json, headers), String.class);
        return answer.getBody() == null ? new JSONObject() : JSON.parseObject(answer.getBody());
    }
}
