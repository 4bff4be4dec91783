/*
 * Covers the store preparation endpoints under /prepare*: three plan kinds that allow many rows
 * per shop, architecture files, and the company and finance records, of which each shop has only
 * one. Plan rows are kept per shop id, so a random shop id keeps the counts exact. Company and
 * finance need a real shop, because saving them links their ids into the shop record.
 */
package com.midanor.dop.dealer.geely.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;

import org.junit.Test;

/**
 * The store preparation plans (StoreprepareController), kept per shop.
 */
public class StoreprepareTest extends WebTestSupport {

    @Test
    public void plansAreAddedReadByIdAndShopAndDeleted() {
        String token = signIn("dealer");
        // Taking the value modulo 1,000,000,000 keeps it under Integer.MAX_VALUE (2,147,483,647),
        // so the cast cannot overflow; for example, 12,345,678,901,234 becomes 678,901,234.
        int shopId = (int) (System.nanoTime() % 1000000000);
        // The three plan kinds share the same add, get-by-id, by-shop and delete paths.
        for (String plan : Arrays.asList("prepareBuildPlan", "prepareConstruct", "prepareKeyJob")) {
            Integer id = post("/" + plan + "/add", map("shopid", shopId, "remark", "first"), token).getJSONObject("data").getInteger("id");
            // A second plan for the same shop adds a row, so the by-shop list holds 2.
            post("/" + plan + "/add", map("shopid", shopId, "remark", "second"), token);

            assertEquals(plan, "first", get("/" + plan + "/" + id, token).getJSONObject("data").getString("remark"));
            assertEquals(plan, 2, get("/" + plan + "/shopId/" + shopId, token).getJSONArray("data").size());

            delete("/" + plan + "/" + id, token);
            // A deleted plan reads back as null data rather than an ERROR code.
            assertNull(plan, get("/" + plan + "/" + id, token).get("data"));
            JSONArray left = get("/" + plan + "/shopId/" + shopId, token).getJSONArray("data");
            assertEquals(plan, 1, left.size());
            // The remaining row is the second one added.
            assertEquals(plan, "second", left.getJSONObject(0).getString("remark"));
        }
    }

    @Test
    public void architectureFilesAreAddedReadAndDeleted() {
        String token = signIn("dealer");
        // The shop id 1 here is not checked against the shops.
        Integer id = post("/prepareArchitecture/add", map("shopid", 1, "type", "architecture1", "name", "plan.pdf"), token)
                .getJSONObject("data").getInteger("id");
        assertEquals("plan.pdf", get("/prepareArchitecture/" + id, token).getJSONObject("data").getString("name"));
        delete("/prepareArchitecture/" + id, token);
        assertNull(get("/prepareArchitecture/" + id, token).get("data"));
    }

    @Test
    public void companyAndFinanceAreOnePerShopAndLinkedToIt() {
        JSONObject dealer = newDealer();
        String token = dealer.getString("token");
        Integer shopId = dealer.getJSONObject("user").getJSONObject("shop").getInteger("id");

        Integer companyId = post("/prepareCompany/add", map("shopid", shopId, "companyname", "甲"), token).getJSONObject("data").getInteger("id");
        // A second add for the same shop returns the existing id and overwrites the company name.
        assertEquals(companyId, post("/prepareCompany/add", map("shopid", shopId, "companyname", "乙"), token).getJSONObject("data").getInteger("id"));
        assertEquals("乙", get("/prepareCompany/" + companyId, token).getJSONObject("data").getString("companyname"));
        assertEquals(companyId, get("/prepareCompany/shopId/" + shopId, token).getJSONObject("data").getInteger("id"));

        Integer financeId = post("/prepareFinance/add", map("shopid", shopId, "workbail", "10"), token).getJSONObject("data").getInteger("id");
        assertEquals(financeId, post("/prepareFinance/add", map("shopid", shopId, "workbail", "20"), token).getJSONObject("data").getInteger("id"));
        assertEquals("20", get("/prepareFinance/" + financeId, token).getJSONObject("data").getString("workbail"));
        // The finance by-shop path is spelled with a lowercase shopid, unlike the company path.
        assertEquals(financeId, get("/prepareFinance/shopid/" + shopId, token).getJSONObject("data").getInteger("id"));

        // Saving the company and the finance record wrote their ids into the shop as newcpid and
        // fundingsid.
        JSONObject shop = get("/shop/" + shopId, token).getJSONObject("data");
        assertEquals(companyId, shop.getInteger("newcpid"));
        assertEquals(financeId, shop.getInteger("fundingsid"));

        // A shop id of -1 matches no shop, so both adds answer ERROR.
        assertEquals("ERROR", post("/prepareCompany/add", map("shopid", -1), token).getString("code"));
        assertEquals("ERROR", post("/prepareFinance/add", map("shopid", -1), token).getString("code"));
    }
}
