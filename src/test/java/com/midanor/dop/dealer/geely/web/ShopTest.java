/*
 * Exercises shop endpoints as a new dealer or the admin, mostly by writing through one endpoint
 * and reading the result back through the shop view or a list. row and hasId search a returned
 * array by id, so list checks do not depend on row order or on rows left by other tests. Type
 * names carry System.nanoTime, so the duplicate-name checks only hit names created by the same
 * test. Deletions in the type test follow a set order, because a level and type name are refused
 * while a type entry using them exists.
 */
package com.midanor.dop.dealer.geely.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import org.junit.Test;
import org.springframework.http.HttpMethod;

/**
 * Shops and the shop view (nd_shopinfoview), shop types and levels, the archive and the
 * electronic protocol, over HTTP.
 */
public class ShopTest extends WebTestSupport {

    /**
     * Linear scan that returns the first row whose "id" equals the given id, or null if none does.
     * Rows without an id never match, since equals(null) is false. The id itself must not be null.
     */
    private static JSONObject row(JSONArray rows, Integer id) {
        for (int i = 0; i < rows.size(); i++) {
            if (id.equals(rows.getJSONObject(i).getInteger("id"))) {
                return rows.getJSONObject(i);
            }
        }
        return null;
    }

    private static boolean hasId(JSONArray rows, Integer id) {
        return row(rows, id) != null;
    }

    @Test
    public void shopWrittenThroughTheAppShowsInTheView() {
        JSONObject dealer = newDealer();
        String token = dealer.getString("token");
        JSONObject user = dealer.getJSONObject("user");
        Integer shopId = user.getJSONObject("shop").getInteger("id");

        // The shop's orgId is the registering user's orgid, and getUserId returns the user's
        // openid for the shop.
        assertEquals(user.getLong("orgid"), get("/shop/" + shopId, token).getJSONObject("data").getLong("orgId"));
        assertEquals(user.getLong("openid"), get("/shop/getUserId/shopid/" + shopId, token).getLong("data"));

        // Three endpoints write to different records: reward fields on the shop, companyname
        // through prepareCompany and salestarget through the Mfa form. All three then show in the
        // single view row, companyname as pccompany.
        post("/shop/updateShop", map("id", shopId, "networkreward", 1.5, "awardsupport", 2.5), token);
        post("/prepareCompany/add", map("shopid", shopId, "companyname", "西湖新店"), token);
        post("/shop/saveMfaform", map("shopid", shopId, "salestarget", "300"), token);

        JSONObject view = get("/shopinfo/" + shopId, token).getJSONObject("data");
        assertEquals(shopId, view.getInteger("id"));
        assertEquals(user.getLong("openid"), view.getLong("shopapplyuserid"));
        assertEquals(1.5, view.getDouble("networkreward"), 0);
        assertEquals(2.5, view.getDouble("awardsupport"), 0);
        assertEquals("西湖新店", view.getString("pccompany"));
        assertEquals("300", view.getString("salestarget"));
        // checkstatus is 0 while no acceptance check has been submitted.
        assertEquals(Integer.valueOf(0), view.getInteger("checkstatus"));

        // A shop id of -1 is refused with an error code and message, and the view returns no data
        // for it.
        JSONObject missing = post("/shop/updateShop", map("id", -1, "networkreward", 1.0), token);
        assertEquals("ERROR", missing.getString("code"));
        assertEquals("数据错误，shopid不存在，请检查参数", missing.getString("message"));
        assertNull(get("/shopinfo/-1", token).get("data"));
    }

    @Test
    public void checkListsFollowTheShopsAcceptanceCheck() {
        JSONObject dealer = newDealer();
        Integer shopId = dealer.getJSONObject("user").getJSONObject("shop").getInteger("id");
        String admin = signIn("admin");
        // Before submission the shop is not in the list of incomplete checks.
        assertFalse(hasId(get("/shopinfo/getAllUncompleteCheckShop", admin).getJSONArray("data"), shopId));

        post("/check/submitCheck", map("shopid", shopId), dealer.getString("token"));

        // Submitting the check sets checkstatus to 1. The shop then appears among incomplete
        // checks and not among completed checks or completed applications.
        assertEquals(Integer.valueOf(1), get("/shopinfo/" + shopId, admin).getJSONObject("data").getInteger("checkstatus"));
        assertTrue(hasId(get("/shopinfo/getAllUncompleteCheckShop", admin).getJSONArray("data"), shopId));
        assertFalse(hasId(get("/shopinfo/getAllCompleteCheckShop", admin).getJSONArray("data"), shopId));
        assertFalse(hasId(get("/shopinfo/allCompleteApplication", admin).getJSONArray("data"), shopId));
        // The remaining lists are only checked to answer OK.
        assertEquals("OK", get("/shopinfo/allUncompleteApplication", admin).getString("code"));
        assertEquals("OK", get("/shopinfo/allUncompleteCheckShop", admin).getString("code"));
        assertEquals("OK", post("/shopinfo/searchAllComplete", map(), admin).getString("code"));
    }

    @Test
    public void pictureListsPlaceFilesByTheirTypesLastDigit() {
        JSONObject dealer = newDealer();
        String token = dealer.getString("token");
        Integer shopId = dealer.getJSONObject("user").getJSONObject("shop").getInteger("id");
        // Added out of order, door2 before door0, so the read-back shows that sorting is by the
        // type's last digit.
        post("/prepareArchitecture/add", map("shopid", shopId, "type", "door2", "name", "b.png"), token);
        post("/prepareArchitecture/add", map("shopid", shopId, "type", "door0", "name", "a.png"), token);

        // For prefix "door" the list comes back ordered by that digit: a.png (door0), then b.png
        // (door2).
        JSONArray files = get("/shop/getPicByShopid/" + shopId + "/door", token).getJSONArray("data");
        assertEquals("a.png", files.getJSONObject(0).getString("name"));
        assertEquals("b.png", files.getJSONObject(1).getString("name"));
        // With a slot count of 3 the result maps "0", "1" and "2". door0 fills "0" and door2 fills
        // "2", and slot "1" has no file.
        JSONObject slots = get("/shop/getPicByShopid/" + shopId + "/door/3", token).getJSONObject("data");
        assertEquals("a.png", slots.getJSONObject("0").getString("name"));
        assertNull(slots.get("1"));
        assertEquals("b.png", slots.getJSONObject("2").getString("name"));
    }

    @Test
    public void accountsWithTheProjectPrincipalPrivilege() {
        JSONArray accounts = get("/findAccountsByPrivilegeCode", signIn("admin")).getJSONArray("data");
        // The privilege list includes the seeded development manager's account.
        assertTrue(accounts.toJSONString().contains("devmanager@gamma.example"));
    }

    @Test
    public void shopTypeWithALevelIsAddedChangedListedAndDeleted() {
        String admin = signIn("admin");
        String name = "店型" + System.nanoTime();
        // A type name comes first; adding the same name again gives the "already exists" message.
        JSONObject typeName = post("/shop/addShopType", map("shopType", name), admin).getJSONObject("data");
        Integer typeNameId = typeName.getInteger("id");
        assertEquals("类型已存在。", post("/shop/addShopType", map("shopType", name), admin).getString("message"));
        assertTrue(JSON.toJSONString(get("/shop/getShopTypeNames", admin).get("data")).contains(name));

        // A level hangs off a type name. A duplicate level and a level with no shopTypeId are both
        // refused, and the name ends up with exactly one level.
        Integer levelId = post("/shop/addShopLevel", map("shopTypeId", typeNameId, "shopLevel", "A"), admin)
                .getJSONObject("data").getInteger("id");
        assertEquals("店面级别已存在。", post("/shop/addShopLevel", map("shopTypeId", typeNameId, "shopLevel", "A"), admin).getString("message"));
        assertEquals("类型不存在。", post("/shop/addShopLevel", map("shopLevel", "B"), admin).getString("message"));
        assertEquals(1, get("/shop/getShopLevels/" + typeNameId, admin).getJSONArray("data").size());

        // The type entry ties the name, level and template 1 together; adding the same map twice
        // is refused as a duplicate.
        Map<String, Object> type = map("displayname", name, "shopLevel", "A", "shopTypeId", typeNameId,
                "shopLevelId", levelId, "status", true, "buildmoney", 100.0, "templateid", 1);
        Integer typeId = post("/shop/addShopTypes", type, admin).getJSONObject("data").getInteger("id");
        assertEquals("类型已存在。", post("/shop/addShopTypes", type, admin).getString("message"));
        assertTrue(hasId(get("/shop/getShopLevelsFromBuilder/" + typeNameId, admin).getJSONArray("data"), typeId));
        assertTrue(hasId(post("/shop/getShopLevelsFromBuilder2", map("displayname", name), admin).getJSONArray("data"), typeId));
        assertTrue(hasId(get("/shop/getShopTypes", admin).getJSONArray("data"), typeId));
        assertTrue(hasId(get("/shop/getShopTypeFromBuilder2", admin).getJSONArray("data"), typeId));
        // findShopType adds the organisation template's name to each type row.
        JSONObject withTemplate = row(get("/organization/findShopType", admin).getJSONArray("data"), typeId);
        assertEquals("4S店标准组织", withTemplate.getString("templatename"));

        // The same map with an id changes the entry; status false hides it from getUseShopTypes
        // until changeStatus turns it back on.
        type.put("id", typeId);
        type.put("buildmoney", 200.0);
        type.put("status", false);
        assertEquals(Boolean.TRUE, post("/shop/changeShopTypes", type, admin).getBoolean("data"));
        JSONObject changed = get("/shop/findById/" + typeId, admin).getJSONObject("data");
        assertEquals(200.0, changed.getDouble("buildmoney"), 0);
        assertFalse(changed.getBoolean("status"));
        assertFalse(hasId(get("/shop/getUseShopTypes", admin).getJSONArray("data"), typeId));
        post("/shop/changeStatus", map("id", typeId, "status", true), admin);
        assertTrue(hasId(get("/shop/getUseShopTypes", admin).getJSONArray("data"), typeId));

        // The order matters: the level and type name are refused while the type entry exists, and
        // accepted once it is deleted.
        assertEquals("ERROR", exchange(HttpMethod.DELETE, "/shop/deleteShopLevel/" + levelId, null, admin).getString("code"));
        assertEquals("ERROR", exchange(HttpMethod.DELETE, "/shop/deleteShopTypeName/" + typeNameId, null, admin).getString("code"));
        assertEquals("ok", exchange(HttpMethod.DELETE, "/shop/deleteShopTypes/" + typeId, null, admin).getString("data"));
        assertNull(get("/shop/findById/" + typeId, admin).get("data"));
        assertEquals(Boolean.TRUE, exchange(HttpMethod.DELETE, "/shop/deleteShopLevel/" + levelId, null, admin).getBoolean("data"));
        assertEquals(Boolean.TRUE, exchange(HttpMethod.DELETE, "/shop/deleteShopTypeName/" + typeNameId, null, admin).getBoolean("data"));
        assertFalse(JSON.toJSONString(get("/shop/getShopTypeNames", admin).get("data")).contains(name));
    }

    @Test
    public void shopTypeChecksAndPrivileges() {
        String admin = signIn("admin");
        // getShopLevelsFromBuilder2 needs a displayname and says so when it is missing.
        assertEquals("请先获取建店类型。", post("/shop/getShopLevelsFromBuilder2", map(), admin).getString("message"));
        assertEquals("id不存在", post("/shop/changeShopTypes", map("id", -1, "displayname", "x"), admin).getString("message"));
        // A dealer lacks the privilege to add type names and gets an error with the privilege
        // message.
        JSONObject refused = post("/shop/addShopType", map("shopType", "x" + System.nanoTime()), signIn("dealer"));
        assertEquals("ERROR", refused.getString("code"));
        assertEquals("权限不足", refused.getString("message"));
    }

    @Test
    public void archiveKeepsASnapshotOfTheShopView() {
        JSONObject dealer = newDealer();
        String token = dealer.getString("token");
        Integer shopId = dealer.getJSONObject("user").getJSONObject("shop").getInteger("id");

        // The archive record holds the shop id and a JSON string snapshot of the shop view, whose
        // id is the same shop.
        JSONObject archived = get("/shop/queryFinishList/" + shopId, token).getJSONObject("data");
        assertEquals(shopId, archived.getInteger("shopid"));
        assertEquals(shopId, JSON.parseObject(archived.getString("shopinfoviewjson")).getInteger("id"));
        assertEquals("shopid 不存在", get("/shop/queryFinishList/-1", token).getString("message"));
    }

    @Test
    public void electronicProtocolIsAcceptedThenReported() {
        JSONObject dealer = newDealer();
        String token = dealer.getString("token");
        Integer shopId = dealer.getJSONObject("user").getJSONObject("shop").getInteger("id");
        // Before acceptance the answer is anything but TRUE, so null or FALSE both pass.
        assertFalse(Boolean.TRUE.equals(get("/whetherAcceptElectronicProtocol/" + shopId, token).getBoolean("data")));

        post("/SubmitElectronicProtocol", map("id", shopId, "whetherAccept", true), token);

        assertEquals(Boolean.TRUE, get("/whetherAcceptElectronicProtocol/" + shopId, token).getBoolean("data"));
        // An unknown shop id gives FALSE instead of an error.
        assertEquals(Boolean.FALSE, get("/whetherAcceptElectronicProtocol/-1", token).getBoolean("data"));
    }
}
