/*
 * Exercises the shop endpoints that keep a dealer's profile forms over HTTP, through the
 * WebTestSupport helpers, and then the dealer summary that DealerService builds from those forms.
 * Most tests pick a fresh org id from System.nanoTime, so each run starts from empty per-org lists
 * and exact counts can be asserted. The rest work on a newly registered dealer's own org and shop,
 * because the customer-service message, the MFA form and the summary each need data tied to that
 * org or shop. The summary test writes the forms over HTTP and the Basic row straight through the
 * DAO, then reads the joined result in-process.
 */
package com.midanor.dop.dealer.geely.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.midanor.dop.dealer.geely.dao.shop.IBasicDao;
import com.midanor.dop.dealer.geely.model.users.Basic;
import com.midanor.dop.dealer.geely.model.users.DealerInfo;
import com.midanor.dop.dealer.geely.service.users.DealerService;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The dealer's profile forms (SketchController) and the dealer summary built from them.
 */
public class SketchTest extends WebTestSupport {

    /** The forms kept per org id with the same save / get / get-by-org / delete paths. */
    private static final List<String> ORG_FORMS = Arrays.asList("Carshareholder", "Notcarshareholder",
            "Sharesconstitute", "Peopleinfo", "Financestatustable", "Nowbankdepositid");

    /**
     * The service is called in-process rather than over HTTP, so the summary join is checked
     * without a controller in between.
     */
    @Autowired
    DealerService dealerService;

    /**
     * Writes the Basic row directly, since none of the requests in this class save one.
     */
    @Autowired
    IBasicDao basicDao;

    @Test
    public void orgFormsAreSavedReadByIdAndOrgAndDeleted() {
        String token = signIn("dealer");
        // A nanoTime org id differs from run to run, so the by-org list holds only the rows this
        // loop saves.
        long orgId = System.nanoTime();
        for (String form : ORG_FORMS) {
            // Two saves per form, so the by-org list should hold exactly 2; only the first one's
            // id is kept and later deleted.
            JSONObject first = post("/shop/save" + form, map("orgId", orgId, "agentNo", "A1"), token).getJSONObject("data");
            post("/shop/save" + form, map("orgId", orgId), token);
            Long id = first.getLong("id");
            // An insert fills createdTime; an update with an id fills modifiedTime instead.
            assertNotNull(form, first.getDate("createdTime"));

            assertEquals(form, Long.valueOf(orgId), get("/shop/get" + form + "/" + id, token).getJSONObject("data").getLong("orgId"));
            assertEquals(form, 2, get("/shop/get" + form + "ByOrgId/" + orgId, token).getJSONArray("data").size());

            // Sending the existing id makes this an update of the first row rather than a third
            // insert.
            JSONObject updated = post("/shop/save" + form, map("id", id, "orgId", orgId), token).getJSONObject("data");
            assertNotNull(form, updated.getDate("modifiedTime"));

            // Deleting the first row should leave the second, so the list shrinks from 2 to 1 and
            // the survivor has a different id.
            assertEquals(form, "OK", delete("/shop/delete" + form + "/" + id, token).getString("code"));
            JSONArray left = get("/shop/get" + form + "ByOrgId/" + orgId, token).getJSONArray("data");
            assertEquals(form, 1, left.size());
            assertTrue(form, !id.equals(left.getJSONObject(0).getLong("id")));
        }
    }

    @Test
    public void shareStructureListReplacesTheOrgsShares() {
        String token = signIn("dealer");
        long orgId = System.nanoTime();
        // One old share is saved first, so the 2 rows seen later prove the list save replaced it
        // rather than adding to it (which would give 3).
        post("/shop/saveSharesconstitute", map("orgId", orgId, "shareholder", "old"), token);

        // The body is a JSON array; post serialises the List with fastjson.
        JSONArray saved = post("/shop/saveSharesconstitute2", Arrays.asList(map("orgId", orgId, "shareholder", "a"),
                map("orgId", orgId, "shareholder", "b")), token).getJSONArray("data");
        assertEquals(2, saved.size());

        JSONArray shares = get("/shop/getSharesconstituteByOrgId/" + orgId, token).getJSONArray("data");
        assertEquals(2, shares.size());
        // The shares read back in the order the list was sent.
        assertEquals("a", shares.getJSONObject(0).getString("shareholder"));
        assertEquals("b", shares.getJSONObject(1).getString("shareholder"));
    }

    @Test
    public void customerServiceMessageIsOnePerBankAndNeedsTheOrgsShop() {
        // A registered dealer has an org with a shop, which saveCsmessage requires (see the
        // negative org id below).
        JSONObject dealer = newDealer();
        String token = dealer.getString("token");
        Long orgId = dealer.getJSONObject("user").getLong("orgid");
        String bank = "bank" + System.nanoTime();

        Integer id = post("/shop/saveCsmessage", map("orgId", orgId, "xydjpjbank", bank, "xydjpj", "A"), token)
                .getJSONObject("data").getInteger("id");
        // The same org and bank reuse the record: same id, and the rating becomes AA (checked
        // below).
        JSONObject again = post("/shop/saveCsmessage", map("orgId", orgId, "xydjpjbank", bank, "xydjpj", "AA"), token).getJSONObject("data");
        assertEquals(id, again.getInteger("id"));
        // A different bank makes the org's second record, hence the count of 2.
        post("/shop/saveCsmessage", map("orgId", orgId, "xydjpjbank", bank + "2"), token);
        // another dealer naming the same bank keeps a record of its own
        JSONObject other = newDealer();
        post("/shop/saveCsmessage", map("orgId", other.getJSONObject("user").getLong("orgid"), "xydjpjbank", bank, "xydjpj", "B"), other.getString("token"));

        // The second save changed the first record's rating from A to AA.
        assertEquals("AA", get("/shop/getCsmessage/" + id, token).getJSONObject("data").getString("xydjpj"));
        assertEquals(2, get("/shop/getCsmessageByOrgId/" + orgId, token).getJSONArray("data").size());
        delete("/shop/deleteCsmessage/" + id, token);
        assertEquals(1, get("/shop/getCsmessageByOrgId/" + orgId, token).getJSONArray("data").size());

        // A negative org id belongs to no shop, so the save is refused with code ERROR.
        JSONObject noShop = post("/shop/saveCsmessage", map("orgId", -System.nanoTime(), "xydjpjbank", bank + "3"), token);
        assertEquals("ERROR", noShop.getString("code"));
    }

    @Test
    public void maintenanceKeepsTheThreeYearsBeforeThisOne() {
        String token = signIn("dealer");
        long orgId = System.nanoTime();
        // The three year blocks carry year-1, year-2 and year-3; for example, in 2024 they would
        // be 2023, 2022 and 2021.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // fifteen's values are empty strings, which read back as 0.0 below.
        Map<String, Object> form = map("COHR", "c", "brand", "吉利", "orgId", orgId,
                "sixteen", map("year", year - 1, "marketShare", "1.5", "salesVolume", "10", "several", "2"),
                "fifteen", map("year", year - 2, "marketShare", "", "salesVolume", "", "several", ""),
                "fourteen", map("year", year - 3, "marketShare", "0.5", "salesVolume", "3", "several", "1"));
        Long id = post("/shop/saveMaintenance", form, token).getJSONObject("data").getLong("id");
        // Saving the same map without an id adds a second record for the org, hence the by-org
        // count of 2.
        post("/shop/saveMaintenance", form, token);

        JSONObject read = get("/shop/getMaintenance/" + id, token).getJSONObject("data");
        assertEquals(10.0, read.getJSONObject("sixteen").getDouble("salesVolume"), 0);
        assertEquals(0.0, read.getJSONObject("fifteen").getDouble("marketShare"), 0);
        assertEquals(Long.valueOf(orgId), read.getLong("orgId"));
        JSONArray byOrg = get("/shop/getMaintenanceByOrgId/" + orgId, token).getJSONArray("data");
        assertEquals(2, byOrg.size());
        // Both records hold the same values, so the first row's fourteen block shows 0.5 whichever
        // record comes first.
        assertEquals(0.5, byOrg.getJSONObject(0).getJSONObject("fourteen").getDouble("marketShare"), 0);

        // With the id in the map, the next save updates that record, changing COHR from c to c2.
        form.put("id", id);
        form.put("COHR", "c2");
        post("/shop/saveMaintenance", form, token);
        assertEquals("c2", get("/shop/getMaintenance/" + id, token).getJSONObject("data").getString("COHR"));

        // a year the form gives wrongly is left out, and reads back empty
        ((Map<String, Object>) form.get("fourteen")).put("year", year - 4);
        // fourteen now says year-4, outside the three years before this one, so its values read
        // back null.
        post("/shop/saveMaintenance", form, token);
        assertNull(get("/shop/getMaintenance/" + id, token).getJSONObject("data").getJSONObject("fourteen").get("salesVolume"));

        // After the delete the org keeps its other record, while a read by the deleted id answers
        // ERROR.
        delete("/shop/deleteMaintenance/" + id, token);
        assertEquals(1, get("/shop/getMaintenanceByOrgId/" + orgId, token).getJSONArray("data").size());
        assertEquals("ERROR", get("/shop/getMaintenance/" + id, token).getString("code"));
    }

    @Test
    public void mfaFormIsOnePerShopAndLinkedToIt() {
        JSONObject dealer = newDealer();
        String token = dealer.getString("token");
        // The user's shop is the empty one that sign-in gave the new dealer.
        Integer shopId = dealer.getJSONObject("user").getJSONObject("shop").getInteger("id");

        // One form per shop: the second save returns the same id, updates salestarget to 150 and
        // stamps the current year.
        Integer id = post("/shop/saveMfaform", map("shopid", shopId, "salestarget", "100", "forecastone", "200"), token)
                .getJSONObject("data").getInteger("id");
        JSONObject again = post("/shop/saveMfaform", map("shopid", shopId, "salestarget", "150"), token).getJSONObject("data");
        assertEquals(id, again.getInteger("id"));
        assertEquals(Integer.valueOf(Calendar.getInstance().get(Calendar.YEAR)), again.getInteger("year"));

        assertEquals("150", get("/shop/getMfaform/" + id, token).getJSONObject("data").getString("salestarget"));
        assertEquals(id, get("/shop/getMfaformByShopId/" + shopId, token).getJSONObject("data").getInteger("id"));
        // The shop record points back at its form through mfaformid.
        assertEquals(id, get("/shop/" + shopId, token).getJSONObject("data").getInteger("mfaformid"));

        // An unknown shop reads as null data, and saving for it answers ERROR.
        assertNull(get("/shop/getMfaformByShopId/-1", token).get("data"));
        assertEquals("ERROR", post("/shop/saveMfaform", map("shopid", -1), token).getString("code"));
    }

    @Test
    public void dealerSummaryJoinsTheFormsOfEachOrg() {
        String token = signIn("dealer");
        long orgId = System.nanoTime();
        String agentNo = "AG" + orgId;
        for (String form : ORG_FORMS) {
            post("/shop/save" + form, map("orgId", orgId, "agentNo", agentNo), token);
        }
        // Empty year maps are enough to save a maintenance record carrying agentNo and COHR.
        post("/shop/saveMaintenance", map("orgId", orgId, "agentNo", agentNo, "COHR", "c",
                "sixteen", map(), "fifteen", map(), "fourteen", map()), token);
        // The Basic row carries the same org id and agentNo, so both lookups below should find
        // this org's one summary.
        Basic basic = new Basic();
        basic.setOrgId(orgId);
        basic.setAgentNo(agentNo);
        basicDao.save(basic);

        // One DealerInfo per org, with the agent number, the maintenance COHR and the forms joined
        // in.
        List<DealerInfo> byOrg = dealerService.getDealerInfosByOrgId(Collections.singletonList(orgId));
        assertEquals(1, byOrg.size());
        assertEquals(agentNo, byOrg.get(0).getAgentNo());
        assertEquals("c", byOrg.get(0).getMaintenance().getCohr());
        assertEquals(Long.valueOf(orgId), byOrg.get(0).getNowbankdepositid().getOrgId());
        // The lookup by agent number reaches the same org's share structure.
        List<DealerInfo> byAgent = dealerService.getDealerInfosByAgentNos(Collections.singletonList(agentNo));
        assertEquals(Long.valueOf(orgId), byAgent.get(0).getSharesconstitute().getOrgId());
    }
}
