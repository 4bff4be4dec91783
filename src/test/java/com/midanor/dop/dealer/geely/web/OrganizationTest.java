/*
 * Exercises organisation templates, shop organisation trees, recruitment, staff members and
 * employees over HTTP, using IShopDao and IShopTypeDao to seed shops and shop types directly.
 * newShop saves a bare shop bound to organisation 3002, and holds checks whether any element of a
 * JSON list has a given key value. One test takes a new dealer through every audit step of rwFlow
 * so that its organisation is rebuilt from its shop type's template. The recruit tests follow a
 * recruit through statuses 1 (waiting for the check), -1 (refused), 2 (accepted for interview) and
 * 10 (on position), then dismiss it once.
 */
package com.midanor.dop.dealer.geely.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.midanor.dop.dealer.geely.dao.IShopTypeDao;
import com.midanor.dop.dealer.geely.dao.shop.IShopDao;
import com.midanor.dop.dealer.geely.model.Shop;
import com.midanor.dop.dealer.geely.model.ShopType;

import java.util.Map;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Organisation templates, posts and employees (OrganizationController, OtherController) and recruitment
 * (RecruitController). The dealer's organisation 3002 was built from template 1; its posts are 5001-5010
 * (5008 市场经理: interview, no training).
 */
public class OrganizationTest extends WebTestSupport {

    @Autowired
    IShopDao shopDao;

    @Autowired
    IShopTypeDao shopTypeDao;

    /**
     * Saves a shop through the DAO with only its organisation set, so its tree, posts and recruits
     * come from organisation 3002 without any join flow.
     */
    private Integer newShop() {
        Shop shop = new Shop();
        shop.setOrgId(3002L);
        return shopDao.save(shop).getId();
    }

    /**
     * Compares with value.equals, so value must have the boxed type the JSON holds: an Integer
     * never equals a Long with the same number.
     */
    private static boolean holds(JSONArray list, String key, Object value) {
        return list.stream().anyMatch(o -> value.equals(((JSONObject) o).get(key)));
    }

    @Test
    public void templateIsAssignedToAShopTypeAndTheShopsOrganisationFollowsIt() {
        String admin = signIn("admin");
        JSONArray templates = get("/organization/getAllOrgTemplates", admin).getJSONArray("data");
        assertTrue(holds(templates, "id", 1));
        // findTemplate returns as many templates as getAllOrgTemplates.
        assertEquals(templates.size(), get("/organization/findTemplate", admin).getJSONArray("data").size());
        JSONObject tree = get("/organization/getOrgTemplateTreeIncludePost/1", admin).getJSONObject("data");
        assertEquals("4S店标准组织", tree.getString("name"));

        ShopType type = new ShopType();
        // nanoTime keeps the type name unique between runs.
        type.setShoptype("w5-" + System.nanoTime());
        Integer typeId = shopTypeDao.save(type).getId();
        // Assigning template 2 returns the binding, and the shop type list then shows the
        // template's name beside the type.
        assertEquals(2, (int) get("/organization/assignTemplate/" + typeId + "/2", admin).getJSONObject("data").getInteger("templateid"));
        JSONArray types = get("/organization/findShopType", admin).getJSONArray("data");
        assertTrue(types.stream().anyMatch(t -> typeId.equals(((JSONObject) t).getInteger("id"))
                && "城市展厅组织".equals(((JSONObject) t).getString("templatename"))));

        // the shop's organisation, built from template 1, with its posts
        Integer shopid = newShop();
        JSONObject org = get("/getOrgTreeRecursionIncludePostByShopid/" + shopid, admin).getJSONObject("data");
        assertEquals(3002, (int) org.getInteger("id"));
        // The shop's tree is organisation 3002's tree, so both have the same number of children.
        assertEquals(org.getJSONArray("children").size(),
                get("/getOrgTreeRecursionIncludePost/3002", admin).getJSONObject("data").getJSONArray("children").size());
        assertEquals("市场经理", get("/position/5008", admin).getJSONObject("data").getString("name"));
        // Looking up post 5008 by shop returns the position with jobcode 5008.
        JSONObject position = get("/organization/findPositionByShopidAndJobName/" + shopid + "/5008", admin).getJSONObject("data");
        assertEquals(5008, (int) position.getJSONObject("position").getInteger("jobcode"));
        // The answer nests the flag in a second data field; for this bare shop it is false.
        assertEquals(false, get("/isNet/" + shopid, admin).getJSONObject("data").getBoolean("data"));

        // a new dealer's organisation changed to template 2 gets its departments
        Long orgId = newDealer().getJSONObject("user").getLong("orgid");
        assertEquals("OK", get("/organization/changeOrganizationByTemplate/" + orgId + "/2", admin).getString("code"));
        // After the change, the organisation's first department is template 2's sales department.
        assertEquals("销售部", get("/getOrgTreeRecursionIncludePost/" + orgId, admin).getJSONObject("data").getJSONArray("children").getJSONObject(0).getString("name"));
    }

    @Test
    public void joinedDealersOrganisationIsBuiltFromItsShopTypesTemplate() {
        String admin = signIn("admin");
        String typeName = "w5-org" + System.nanoTime();
        // The type is created with a display name and level A, then read back by the same pair to
        // get its id.
        post("/shop/addShopTypes", map("displayname", typeName, "shopLevel", "A", "shoptype", "5"), admin);
        Integer typeId = shopTypeDao.findByDisplaynameAndShopLevel(typeName, "A").get().getId();
        get("/organization/assignTemplate/" + typeId + "/2", admin);
        JSONObject dealer = newDealer();
        String token = dealer.getString("token");
        Long orgId = dealer.getJSONObject("user").getLong("orgid");
        Integer shopid = dealer.getJSONObject("user").getJSONObject("shop").getInteger("id");
        post("/user/saveBasic", map("orgId", orgId, "companyName", "w5"), token);
        // The shop's genre and level name the new type, which ties the shop to template 2.
        post("/shop/saveBss", map("shopid", shopid, "provinceid", 210, "cityid", 2101, "shopgenre", typeName, "shopLevel", "A"), token);

        // rwFlow from the submission to the dealer's join confirmation, which makes the dealer official
        String now = String.valueOf(System.currentTimeMillis());
        Map<String, Object> business = map("meetingtime", now, "meetinglocation", "HQ", "pshfactmeetingtime", now,
                "cshfactmeetingtime", now, "money", 200000, "partnertype", 1, "endtime", "1893456000000",
                "moneyProof", "proof.pdf", "returnNote", "note.pdf", "keyInformation", "key.pdf");
        // Starting the flow takes no taskId and is posted by the dealer.
        post("/rwAudit", map("flag", "1", "flowAuditData", map("shopId", shopid, "flag", "1"), "business", business), token);
        // Each approver takes the shop's current task and passes it, so this list must follow the
        // flow's steps in order; the final null stands for the dealer's own token, which gives the
        // join confirmation.
        for (String approver : new String[]{"devmanager", "areamanager", "devmanager", "wfchief", "vgm", "lgm", "devmanager",
                "wfchief", "saleschief", "cschief", "vgm", "lgm", "vp", "devmanager", "devmanager", null}) {
            String by = approver == null ? token : signIn(approver);
            String taskId = currentTask(by, shopid).getString("taskId");
            post("/rwAudit", map("taskId", taskId, "flag", "1", "flowAuditData", map("shopId", shopid, "flag", "1"),
                    "business", business), by);
        }
        // Only after the last step does the shop become formal.
        assertTrue(get("/shop/" + shopid, token).getJSONObject("data").getBoolean("isformal"));

        // the shop's organisation now has template 2's departments and posts
        JSONObject tree = get("/getOrgTreeRecursionIncludePostByShopid/" + shopid, admin).getJSONObject("data");
        assertEquals(orgId, tree.getLong("id"));
        JSONArray departments = tree.getJSONArray("children");
        // Template 2 gives two departments. The sales department's first child is the store
        // manager post and its second child has nodeType 2.
        assertEquals(2, departments.size());
        JSONObject sales = departments.getJSONObject(0);
        assertEquals("销售部", sales.getString("name"));
        assertEquals("店长", sales.getJSONArray("children").getJSONObject(0).getString("name"));
        assertEquals(2, (int) sales.getJSONArray("children").getJSONObject(1).getInteger("nodeType"));
        assertEquals("服务顾问", departments.getJSONObject(1).getJSONArray("children").getJSONObject(0).getString("name"));
    }

    @Test
    public void recruitIsSavedCheckedInterviewedAndPassedOntoThePositionThenDismissed() {
        Integer shopid = newShop();
        String dealer = signIn("dealer");
        String admin = signIn("admin");
        get("/organization/findPositionByShopidAndJobName/" + shopid + "/5008", admin);

        String name = "w5-recruit-" + System.nanoTime();
        JSONObject info = new JSONObject();
        info.put("shopid", shopid);
        info.put("jobcode", 5008);
        info.put("name", name);
        info.put("position", "市场经理");
        JSONObject recruit = new JSONObject();
        recruit.put("recruitinfo", info);
        recruit.put("recruitlearns", new JSONArray());
        recruit.put("recruitworks", new JSONArray());
        // Saved by the dealer. The employee id is kept for the dismissal at the end.
        JSONObject saved = post("/wf/saveRecruit", recruit, dealer).getJSONObject("data").getJSONObject("recruitinfo");
        Integer id = saved.getInteger("id");
        Long employeeid = saved.getLong("employeeid");
        // the position needs an interview: the recruit waits for the network development check
        assertEquals(1, (int) saved.getInteger("status"));
        assertTrue(holds(get("/wf/getRecruitinfoWithoutCheck", admin).getJSONArray("data"), "id", id));
        JSONObject query = new JSONObject();
        query.put("shopid", shopid);
        // The shop is new, so the queries filtered by shop find exactly this one recruit.
        assertEquals(1, post("/wf/queryRecruitinfoWithoutCheck", query, admin).getJSONArray("data").size());
        assertEquals(1, get("/shop/getRecruitinfo/" + shopid, dealer).getJSONArray("data").size());

        // refused, then submitted again and accepted for the interview
        JSONObject result = new JSONObject();
        result.put("recruitinfoid", id);
        result.put("result", false);
        // A false result refuses the recruit (-1). submitRecruit sends it back, and a true result
        // then accepts it for interview (2).
        assertEquals(-1, (int) post("/wf/saveRecruitResult", result, admin).getJSONObject("data").getInteger("status"));
        assertEquals("OK", get("/shop/submitRecruit/" + id, dealer).getString("code"));
        result.put("result", true);
        assertEquals(2, (int) post("/wf/saveRecruitResult", result, admin).getJSONObject("data").getInteger("status"));
        assertTrue(holds(get("/wf/getAlreadyRecruitinfo", admin).getJSONArray("data"), "id", id));
        assertEquals(1, post("/wf/queryAlreadyRecruitinfo", query, admin).getJSONArray("data").size());

        // passed the interview; no training for this post, so on position
        JSONObject interview = new JSONObject();
        interview.put("recruitinfoid", id);
        interview.put("status", 4);
        // Interview status 4 moves the recruit straight to 10, on position, with no training step
        // in between.
        assertEquals(10, (int) post("/wf/saveInterviewResult", interview, admin).getJSONObject("data").getInteger("status"));
        assertTrue(holds(get("/shop/findOnPositionRecruitinfoByShopid/" + shopid, dealer).getJSONArray("data"), "id", id));
        assertEquals(0, get("/shop/findWaitPositionRecruitinfoByShopid/" + shopid, dealer).getJSONArray("data").size());
        JSONObject got = get("/wf/getRecruit/" + id, admin).getJSONObject("data");
        assertEquals(name, got.getJSONObject("recruitinfo").getString("name"));
        // By this point the recruit has two interview check history entries.
        assertEquals(2, got.getJSONArray("interviewCheckHistoryList").size());
        assertTrue(holds(get("/findPeopleByShopid/" + shopid, admin).getJSONArray("data"), "id", id));
        assertTrue(holds(get("/organization/findOrganizationInfoByShopid/" + shopid, admin).getJSONArray("data"), "id", id));
        JSONObject view = new JSONObject();
        view.put("shopid", shopid);
        assertTrue(holds(post("/queryRecruitinfoView", view, admin).getJSONArray("data"), "name", name));

        // the employee behind the recruit, on post 5008 in the organisation platform
        assertTrue(holds(get("/employee/5008", admin).getJSONArray("data"), "id", employeeid.intValue()));
        JSONObject paging = new JSONObject();
        paging.put("postId", 5008);
        paging.put("pageNo", 1);
        paging.put("pageSize", 100);
        // Page 1 with a page size of 100 reports a total of at least one employee on post 5008.
        assertTrue(post("/pagingEmployeeByPostId", paging, admin).getJSONObject("data").getInteger("total") >= 1);

        // dismissed once
        assertEquals("OK", get("/peopleStatusUpdateDimission/" + id + "/" + employeeid, admin).getString("code"));
        assertTrue(holds(get("/shop/findDismissRecruitinfoByShopid/" + shopid, dealer).getJSONArray("data"), "id", id));
        // Dismissing the same recruit a second time fails.
        assertEquals("ERROR", get("/peopleStatusUpdateDimission/" + id + "/" + employeeid, admin).getString("code"));
    }

    @Test
    public void recruitStepsAreRefusedOutOfTurn() {
        Integer shopid = newShop();
        String admin = signIn("admin");
        get("/organization/findPositionByShopidAndJobName/" + shopid + "/5008", admin);
        JSONObject info = new JSONObject();
        info.put("shopid", shopid);
        info.put("name", "w5-nojob-" + System.nanoTime());
        JSONObject recruit = new JSONObject();
        recruit.put("recruitinfo", info);
        // A recruit without a jobcode is refused with a message naming that field.
        assertTrue(post("/wf/saveRecruit", recruit, admin).getString("message").contains("jobcode"));

        info.put("jobcode", 5008);
        info.put("position", "市场经理");
        recruit.put("recruitlearns", new JSONArray());
        recruit.put("recruitworks", new JSONArray());
        Integer id = post("/wf/saveRecruit", recruit, admin).getJSONObject("data").getJSONObject("recruitinfo").getInteger("id");
        // already waiting for the check: not submitted again, no interview result yet
        assertEquals("ERROR", get("/shop/submitRecruit/" + id, admin).getString("code"));
        JSONObject interview = new JSONObject();
        interview.put("recruitinfoid", id);
        interview.put("status", 4);
        assertEquals("ERROR", post("/wf/saveInterviewResult", interview, admin).getString("code"));
        // An unknown people number answers ERROR.
        assertEquals("ERROR", get("/organization/findPeopleinfo/no-such-number", admin).getString("code"));
    }

    @Test
    public void staffMembersAreAddedAndListedByType() {
        Integer shopid = newShop();
        String admin = signIn("admin");
        JSONObject member = new JSONObject();
        member.put("shopid", shopid);
        member.put("staffmembertypeid", 1);
        member.put("name", "甲");
        assertEquals("OK", post("/staffMember/addStaffMember", member, admin).getString("code"));
        member.put("name", "乙");
        post("/staffMember/addStaffMember", member, admin);
        member.put("staffmembertypeid", 2);
        member.put("name", "丙");
        post("/staffMember/addStaffMember", member, admin);

        // Three members in all, two of them of type 1.
        assertEquals(3, get("/staffMember/findStaffMemberByShopid/" + shopid, admin).getJSONArray("data").size());
        assertEquals(2, get("/staffMember/findByShopidAndTypeid/" + shopid + "?typeid=1", admin).getJSONArray("data").size());
        JSONObject types = get("/staffMember/findAllTypeByShopid/" + shopid, admin).getJSONObject("data");
        // One string per category comes back; the test only requires 甲 to appear in one of the
        // three categories, not in any particular one.
        assertTrue(types.getString("buildshop").contains("甲") || types.getString("developer").contains("甲")
                || types.getString("maintenanceofficer").contains("甲"));
    }

    @Test
    public void employeesAreAddedToPostsAndDeleted() {
        String admin = signIn("admin");
        JSONObject dto = new JSONObject();
        dto.put("account", "w5-emp-" + System.nanoTime());
        dto.put("displayName", "w5");
        // Adding a user to post 5009 returns the account id, and that account's detail names the
        // post.
        Long accountId = post("/addUserOfPost/5009", dto, admin).getLong("data");
        JSONObject detail = get("/organization/getEmpDetailByAccountId/" + accountId, admin).getJSONObject("data");
        assertEquals(5009, (int) detail.getInteger("postId"));

        JSONObject userOfPost = new JSONObject();
        // dto is reused, so it gets a fresh account name before the second form of the call, which
        // carries the post id in the body.
        dto.put("account", "w5-emp2-" + System.nanoTime());
        userOfPost.put("postId", 5010);
        userOfPost.put("employeeDto", dto);
        assertEquals("OK", post("/addUserofPost", userOfPost, admin).getString("code"));

        Long employeeId = detail.getLong("employeeId");
        // After the employee and its references are deleted, the account detail holds no data.
        assertEquals("OK", get("/organization/deleteEmployeeAndRef/" + employeeId, admin).getString("code"));
        assertNull(get("/organization/getEmpDetailByAccountId/" + accountId, admin).get("data"));
    }

    @Test
    public void homePageAndShopQueryShowTheShopsManager() {
        String admin = signIn("admin");
        assertEquals("OK", get("/organization/homePageInfo", admin).getString("code"));
        JSONObject query = new JSONObject();
        // An empty query returns at least one shop.
        assertTrue(post("/organization/queryShop", query, admin).getJSONArray("data").size() >= 1);
    }
}
