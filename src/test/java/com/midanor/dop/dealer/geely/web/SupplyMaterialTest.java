/*
 * Drives a shop's material supply over HTTP through its stages, with each call made by the role
 * that owns that step: admin relates a supplier org to the shop and reviews, the supplier uploads
 * the order, contract, shipping, arrival and installation files, and the dealer uploads the
 * payment. Each answer's status2 is the stage label checked after every step. Each test registers
 * a new shop, so lists can be searched for that shop id alone. Other tests cover the lists and
 * searches that should find the shop, and the checks that refuse bad input.
 */
package com.midanor.dop.dealer.geely.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.midanor.dop.dealer.geely.enums.SupplyStatus;
import com.midanor.epsilon.mc.service.Outbox;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The supply of a shop's materials over HTTP: a supplier related to a shop, the order and
 * its uploads through to the installation, and the lists and searches that find it.
 */
public class SupplyMaterialTest extends WebTestSupport {

    /**
     * Captured outgoing mail, looked up by recipient address to see the review notice.
     */
    @Autowired
    Outbox outbox;

    /**
     * The supplier org that relations name and that the lookups by supplier org (gong id) query.
     */
    private static final long SUPPLIER_ORG = 3004L;

    /**
     * Registers and signs in with a new email, asserting the registration answers OK, and returns
     * only the id of the shop that sign-in creates.
     */
    private Integer newShop() {
        String email = "supply" + System.nanoTime() + "@example.com";
        assertEquals("OK", get("/register?mobile=13911115555&email=" + email + "&nickname=supply-dealer&password=123456", null).getString("code"));
        return get("/getInfoByCode?code=code=" + email + "&rurl=http://localhost/", null)
                .getJSONObject("data").getJSONObject("user").getJSONObject("shop").getInteger("id");
    }

    /**
     * Builds a material line with shopid and supplytype biaoshi; the key/value pairs are put
     * afterwards, so a pair can replace supplytype. The pairs must alternate String keys and
     * values: an odd count throws ArrayIndexOutOfBoundsException, and a key that is not a String
     * throws ClassCastException.
     */
    private JSONObject line(Integer shopId, Object... pairs) {
        JSONObject o = new JSONObject();
        o.put("shopid", shopId);
        o.put("supplytype", "biaoshi");
        for (int i = 0; i < pairs.length; i += 2) {
            o.put((String) pairs[i], pairs[i + 1]);
        }
        return o;
    }

    /**
     * The full answer is the assertion message, so a refused step shows the server's reply.
     */
    private String stage(JSONObject answer) {
        assertEquals(answer.toJSONString(), "OK", answer.getString("code"));
        return answer.getJSONObject("data").getString("status2");
    }

    private static boolean hasShop(JSONArray rows, Integer shopId) {
        // Fails with NullPointerException if shopId or the rows array is null.
        return rows.stream().anyMatch(r -> shopId.equals(((JSONObject) r).getInteger("shopid")));
    }

    @Test
    public void supplyGoesFromRelationThroughOrderAndUploadsToInstallation() {
        String admin = signIn("admin");
        String supplier = signIn("supplier");
        Integer shopId = newShop();

        // Only admin's relation with isl true starts the steps; the supplier then uploads the
        // order.
        assertEquals("待上传订单数量", stage(post("/supplyMaterial/saveRelation", line(shopId, "orgId", SUPPLIER_ORG, "isl", true), admin)));
        JSONObject ordered = post("/supplyMaterial/orderQuantity", line(shopId, "file0", "order.xlsx"), supplier);
        assertEquals("订单数量待审核", stage(ordered));
        assertEquals(SupplyStatus.SUPPLY_WAIT_CONFIRM, ordered.getJSONObject("data").getInteger("supplystatus"));
        Integer id = ordered.getJSONObject("data").getInteger("id");

        // The review passes the order; the comment is made unique per run so the mail search below
        // finds only this review.
        JSONObject check = new JSONObject();
        check.put("id", id);
        check.put("supplystatus", SupplyStatus.SUPPLY_PASS);
        String comment = "同意" + System.nanoTime();
        check.put("comment", comment);
        assertEquals("待上传合同", stage(post("/supplyMaterial/check", check, admin)));
        // the review is mailed to those who follow the supply (the dealer's role among them)
        assertTrue(outbox.to("dealer@gamma.example").stream()
                .anyMatch(m -> m.getSubject().contains("网发审核") && m.getBody().contains(comment)));
        JSONObject reviewed = new JSONObject();
        reviewed.put("shopid", shopId);
        reviewed.put("supplytype", "biaoshi");
        // The review record for the shop and material type keeps the comment.
        JSONObject checkSupply = post("/checkSupply/supplyByShopid", reviewed, admin);
        assertEquals(comment, checkSupply.getJSONArray("data").getJSONObject(0).getString("comment"));

        assertEquals("待首付款确认", stage(post("/supplyMaterial/uploadhetong", line(shopId, "file1", "contract.pdf"), supplier)));
        // The payment step is uploaded with the dealer's token, not the supplier's.
        assertEquals("待发货", stage(post("/supplyMaterial/uploadshoufukuan", line(shopId, "file2", "payment.jpg"), signIn("dealer"))));
        assertEquals("待确认签收", stage(post("/supplyMaterial/uploadghsfh", line(shopId, "file3", "shipping.jpg"), supplier)));
        assertEquals("待确认安装完成", stage(post("/supplyMaterial/uploadghsdaohuo", line(shopId, "file4", "arrival.jpg"), supplier)));
        assertEquals("合同供货完成结束", stage(post("/supplyMaterial/uploadghsanzhuang", line(shopId, "file5", "installed.jpg"), supplier)));

        JSONObject biaoshi = get("/supplyMaterial/biaoshi/" + shopId, admin).getJSONObject("data");
        assertEquals("installed.jpg", biaoshi.getString("file5"));
        // The shop lists 6 materials although only biaoshi was related; the finished biaoshi comes
        // first, and the next is an unarranged line of another type.
        JSONArray all = get("/supplyMaterial/" + shopId, admin).getJSONArray("data");
        assertEquals(6, all.size());
        assertEquals("合同供货完成结束", all.getJSONObject(0).getString("status2"));
        assertEquals("未安排", all.getJSONObject(1).getString("status2"));
        assertEquals("道具", all.getJSONObject(1).getString("supplytype"));
    }

    @Test
    public void supplierAndShopListsAndSearchesFindTheSupply() {
        String admin = signIn("admin");
        Integer shopId = newShop();
        // agentid 10001 is what the supplyByDaiId lookup below queries.
        JSONObject related = post("/supplyMaterial/saveRelation", line(shopId, "orgId", SUPPLIER_ORG, "isl", true, "agentid", 10001, "addsupply", "否"), admin);
        Integer id = related.getJSONObject("data").getInteger("id");

        assertTrue(hasShop(get("/supplyMaterial/supplyByGongId/" + SUPPLIER_ORG, admin).getJSONArray("data"), shopId));
        assertTrue(hasShop(get("/roleUser/agentByGongId/" + SUPPLIER_ORG, admin).getJSONArray("data"), shopId));
        assertTrue(hasShop(get("/supplyMaterial/supplyByDaiId/10001", admin).getJSONArray("data"), shopId));
        assertTrue(hasShop(get("/supplyMaterial/supplyByShopid/" + shopId, admin).getJSONArray("data"), shopId));
        // The relation read by its id carries the shop id.
        assertEquals(shopId, get("/alldaiUserInGong/" + id, admin).getJSONObject("data").getInteger("shopid"));
        JSONObject bySupplier = new JSONObject();
        bySupplier.put("status2", "订单");
        // A search body holding only a status2 value still finds the shop.
        assertTrue(hasShop(post("/alldaiUserInGong/conditionSerach", bySupplier, admin).getJSONArray("data"), shopId));

        assertTrue(hasShop(get("/supplyMaterial/alldaiuser", admin).getJSONArray("data"), shopId));
        assertTrue(hasShop(get("/roleUser/agent", admin).getJSONArray("data"), shopId));
        // The supply is not finished, so the finished list leaves the shop out.
        assertFalse(hasShop(get("/supplyMaterial/alldaiuserFinish", admin).getJSONArray("data"), shopId));
        assertTrue(hasShop(post("/agentHelper/conditionSerach", new JSONObject(), admin).getJSONArray("data"), shopId));

        // a material awaiting its review marks the shop, whatever material follows it
        post("/supplyMaterial/orderQuantity", line(shopId, "file0", "order.xlsx"), signIn("supplier"));
        // A second material related after the pending order must not clear the shop's isAudit
        // mark.
        post("/supplyMaterial/saveRelation", line(shopId, "supplytype", "dengju", "orgId", SUPPLIER_ORG, "isl", true), admin);
        assertTrue(get("/supplyMaterial/alldaiuser", admin).getJSONArray("data").stream()
                .anyMatch(r -> shopId.equals(((JSONObject) r).getInteger("shopid")) && ((JSONObject) r).getBooleanValue("isAudit")));
    }

    @Test
    public void theCodesOwnChecks() {
        String admin = signIn("admin");
        Integer shopId = newShop();
        // not the shop's principal
        assertFalse(get("/supplyMaterial/haveAuth/" + shopId, admin).getBooleanValue("data"));
        // An unknown shop answers ERROR rather than false.
        assertEquals("ERROR", get("/supplyMaterial/haveAuth/-1", admin).getString("code"));
        // an unknown shop, an order without a relation
        assertEquals("ERROR", post("/supplyMaterial/saveRelation", line(-1, "isl", true), admin).getString("code"));
        // No relation has been saved for this shop yet, so an order is refused.
        assertEquals("ERROR", post("/supplyMaterial/orderQuantity", line(shopId, "file0", "x"), admin).getString("code"));
        // not taken into the system's supply: no steps
        assertEquals("不涉及", stage(post("/supplyMaterial/saveRelation", line(shopId, "supplytype", "dengju", "isl", false), admin)));
        // the review takes only pass or reject
        Integer id = post("/supplyMaterial/saveRelation", line(shopId, "orgId", SUPPLIER_ORG, "isl", true), admin).getJSONObject("data").getInteger("id");
        JSONObject check = new JSONObject();
        check.put("id", id);
        check.put("supplystatus", SupplyStatus.SUPPLY_NOTYET);
        assertEquals("ERROR", post("/supplyMaterial/check", check, admin).getString("code"));
        assertEquals("待上传订单数量", get("/supplyMaterial/biaoshi/" + shopId, admin).getJSONObject("data").getString("status2"));
    }
}
