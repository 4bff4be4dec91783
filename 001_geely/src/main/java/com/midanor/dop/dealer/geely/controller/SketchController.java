/*
 * Takes in and returns dealer information-entry records as JSON under /shop: shareholders,
 * messages, financial statements, yearly sales maintenance, staff, bank deposits and share
 * composition. Storage is delegated to ISketchService, and every result is wrapped in
 * ResponseInfo. Most record types share one pattern: a save, a lookup by id, a lookup by
 * organisation id, and a delete that returns an empty ResponseInfo. Maintenance is the exception.
 * Saving flattens a nested map of three yearly blocks into one Maintenance entity stamped with the
 * current year. Reading rebuilds those blocks, and the by-org lookup keeps only the blocks that
 * still fall within the three years before today.
 */
package com.midanor.dop.dealer.geely.controller;

import com.midanor.dop.dealer.geely.model.ResponseInfo;
import com.midanor.dop.dealer.geely.model.sketch.Carshareholder;
import com.midanor.dop.dealer.geely.model.sketch.Csmessage;
import com.midanor.dop.dealer.geely.model.sketch.Financestatustable;
import com.midanor.dop.dealer.geely.model.sketch.Maintenance;
import com.midanor.dop.dealer.geely.model.sketch.Mfaform;
import com.midanor.dop.dealer.geely.model.sketch.Notcarshareholder;
import com.midanor.dop.dealer.geely.model.sketch.Nowbankdepositid;
import com.midanor.dop.dealer.geely.model.sketch.Peopleinfo;
import com.midanor.dop.dealer.geely.model.sketch.Sharesconstitute;
import com.midanor.dop.dealer.geely.service.IShopService;
import com.midanor.dop.dealer.geely.service.ISketchService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class SketchController {
    /**
     * Used only by saveMaintenance, to log the expected prior year next to the year submitted in
     * the "sixteen" block.
     */
    private static final Logger logger = LoggerFactory.getLogger(SketchController.class);

    /**
     * Handles storage for every endpoint here; its save overload is chosen at compile time from
     * the entity type each handler passes in.
     */
    @Autowired
    ISketchService iSketchService;

    @Autowired
    IShopService shopService;
    /*******************************经销商信息录入 开始************************************************/

    @RequestMapping(value = "/shop/saveCarshareholder", method = RequestMethod.POST)
    public ResponseInfo saveCarshareholder(@RequestBody Carshareholder carshareholder) throws Exception {
        return new ResponseInfo(iSketchService.save(carshareholder));
    }

    @RequestMapping(value = "/shop/getCarshareholder/{id}", method = RequestMethod.GET)
    public ResponseInfo getCarshareholder(@PathVariable Integer id) throws Exception {
        return new ResponseInfo(iSketchService.getCarshareholder(id));
    }

    @RequestMapping(value = "/shop/getCarshareholderByOrgId/{orgId}", method = RequestMethod.GET)
    public ResponseInfo getShopIdCarshareholder(@PathVariable Long orgId) throws Exception {
        return new ResponseInfo(iSketchService.getCarshareholderOrgId(orgId));
    }

    /**
     * Lookups by id take Integer while deletes take Long, so the same record id is parsed into
     * different types depending on the endpoint.
     */
    @RequestMapping(value = "/shop/deleteCarshareholder/{id}", method = RequestMethod.DELETE)
    public ResponseInfo deleteCarshareholder(@PathVariable Long id) throws Exception {
        iSketchService.deleteCarshareholder(id);
        return new ResponseInfo();
    }

    @RequestMapping(value = "/shop/saveCsmessage", method = RequestMethod.POST)
    public ResponseInfo saveCsmessage(@RequestBody Csmessage csmessage) throws Exception {
        return new ResponseInfo(iSketchService.save(csmessage));
    }

    @RequestMapping(value = "/shop/getCsmessage/{id}", method = RequestMethod.GET)
    public ResponseInfo get(@PathVariable Integer id) throws Exception {
        return new ResponseInfo(iSketchService.getCsmessage(id));
    }

    @RequestMapping(value = "/shop/getCsmessageByOrgId/{OrgId}", method = RequestMethod.GET)
    public ResponseInfo getShopId(@PathVariable Long OrgId) throws Exception {
        return new ResponseInfo(iSketchService.getCsmessageOrgId(OrgId));
    }

    @RequestMapping(value = "/shop/deleteCsmessage/{id}", method = RequestMethod.DELETE)
    public ResponseInfo delete(@PathVariable Integer id) throws Exception {
        iSketchService.deleteCsmessage(id);
        return new ResponseInfo();
    }

    @RequestMapping(value = "/shop/saveFinancestatustable", method = RequestMethod.POST)
    public ResponseInfo saveFinancestatustable(@RequestBody Financestatustable financestatustable) throws Exception {
        return new ResponseInfo(iSketchService.save(financestatustable));
    }

    @RequestMapping(value = "/shop/getFinancestatustable/{id}", method = RequestMethod.GET)
    public ResponseInfo getFinancestatustable(@PathVariable Integer id) throws Exception {
        return new ResponseInfo(iSketchService.getFinancestatustable(id));
    }

    @RequestMapping(value = "/shop/getFinancestatustableByOrgId/{orgId}", method = RequestMethod.GET)
    public ResponseInfo getFinancestatustableShopId(@PathVariable Long orgId) throws Exception {
        return new ResponseInfo(iSketchService.getFinancestatustableByOrgId(orgId));
    }

    @RequestMapping(value = "/shop/deleteFinancestatustable/{id}", method = RequestMethod.DELETE)
    public ResponseInfo deleteFinancestatustable(@PathVariable Long id) throws Exception {
        iSketchService.deleteFinancestatustable(id);
        return new ResponseInfo();
    }

    /**
     * The body is read as a raw map rather than an entity because the client sends three nested
     * yearly blocks that must be checked against the current year before being flattened into
     * Maintenance's per-year fields.
     */
    @RequestMapping(value = "/shop/saveMaintenance", method = RequestMethod.POST)
    public ResponseInfo saveMaintenance(@RequestBody Map<String, Object> maintenance) throws Exception {
        Calendar now = Calendar.getInstance();
        Integer year = now.get(Calendar.YEAR);
        // The blocks are positioned relative to the current year Y: "sixteen" must be Y-1,
        // "fifteen" Y-2 and "fourteen" Y-3.
        Integer lastYear = year - 1;
        Integer beforeLastYear = year - 2;
        Integer threeYearAgo = year - 3;
        // These casts throw ClassCastException if the client sends COHR or brand as anything other
        // than a JSON string; a missing key just gives null.
        String cohrString = (String) maintenance.get("COHR");
        String brandString = (String) maintenance.get("brand");
        Long Id = null;
        Object idObj = maintenance.get("id");
        if (idObj != null) {
            // Going through toString lets the id arrive as either a JSON number or a numeric
            // string; a non-numeric value throws NumberFormatException.
            Id = Long.parseLong(maintenance.get("id").toString());
        }
        // Each block is expected to hold year, marketShare, salesVolume and several. If any of the
        // three blocks is absent, the first get on it below throws NullPointerException.
        Map<String, Object> sixteen = (Map<String, Object>) maintenance.get("sixteen");
        Map<String, Object> fifteen = (Map<String, Object>) maintenance.get("fifteen");
        Map<String, Object> fourteen = (Map<String, Object>) maintenance.get("fourteen");

        Maintenance maintenance2 = new Maintenance();
        maintenance2.setCohr(cohrString);
        maintenance2.setBrand(brandString);
        maintenance2.setId(Id);
        // The record is stamped with the year it was saved in. getShopIdMaintenance compares this
        // stamp with the year at read time to decide which blocks are still shown.
        maintenance2.setYear(year);
        Object orgIdObj = maintenance.get("orgId");
        if (orgIdObj != null) {
            // orgId stays unset when omitted; otherwise it is parsed through toString like the id.
            maintenance2.setOrgId(Long.parseLong(orgIdObj.toString()));
        }
        maintenance2.setAgentNo((String) maintenance.get("agentNo"));

// 只有提交的年份与对应年份一致时才保存该年的销售信息
        logger.info("lastYear[]:" + lastYear + ",mapYear[]:" + sixteen.get("year"));
        // Integer.equals only matches another Integer of equal value. With Y-1 sent as a JSON
        // integer, the figures are copied; if the year is sent as a string or a mismatched value,
        // this block's three fields stay unset and the rest still saves.
        if (lastYear.equals(sixteen.get("year"))) {
            // An empty string is stored as 0. A null value fails on toString, and a non-numeric
            // one throws a NumberFormatException, aborting the whole save.
            maintenance2.setSixteenmarketshare("".equals(sixteen.get("marketShare")) ? 0 : Double.parseDouble(sixteen.get("marketShare").toString()));
            maintenance2.setSixteensalesvolume("".equals(sixteen.get("salesVolume")) ? 0 : Integer.parseInt(sixteen.get("salesVolume").toString()));
            maintenance2.setSixteenseveral("".equals(sixteen.get("several")) ? 0 : Integer.parseInt(sixteen.get("several").toString()));
        }
        // The same check for the block two years back; it runs independently, so any mix of the
        // three blocks can be stored.
        if (beforeLastYear.equals(fifteen.get("year"))) {
            maintenance2.setFifteenmarketshare("".equals(fifteen.get("marketShare")) ? 0 : Double.parseDouble(fifteen.get("marketShare").toString()));
            maintenance2.setFifteensalesvolume("".equals(fifteen.get("salesVolume")) ? 0 : Integer.parseInt(fifteen.get("salesVolume").toString()));
            maintenance2.setFifteenseveral("".equals(fifteen.get("several")) ? 0 : Integer.parseInt(fifteen.get("several").toString()));
        }

        // The same check for the block three years back.
        if (threeYearAgo.equals(fourteen.get("year"))) {
            maintenance2.setFourteenmarketshare("".equals(fourteen.get("marketShare")) ? 0 : Double.parseDouble(fourteen.get("marketShare").toString()));
            maintenance2.setFourteensalesvolume("".equals(fourteen.get("salesVolume")) ? 0 : Integer.parseInt(fourteen.get("salesVolume").toString()));
            maintenance2.setFourteenseveral("".equals(fourteen.get("several")) ? 0 : Integer.parseInt(fourteen.get("several").toString()));
        }


        // One entity carries all three years, so a single save writes or, when an id was given, is
        // expected to replace the whole record.
        return new ResponseInfo(iSketchService.save(maintenance2));
    }

    @RequestMapping(value = "/shop/getMaintenance/{id}", method = RequestMethod.GET)
    public ResponseInfo getMaintenance(@PathVariable Integer id) throws Exception {
        // Rebuilds the nested shape that saveMaintenance accepts, returning all three blocks
        // whatever year the record was stamped with. If the service returns null, the first getter
        // throws NullPointerException.
        Maintenance main = iSketchService.getMaintenance(id);
        Map<String, Double> fourteen = new HashMap<>();
        fourteen.put("marketShare", main.getFourteenmarketshare());
        // Integer counts are turned into Double via their string form, so every block map has a
        // single value type; a null count stays null instead of becoming 0.
        fourteen.put("salesVolume", main.getFourteensalesvolume() == null ? null : Double.parseDouble("" + main.getFourteensalesvolume()));
        fourteen.put("several", main.getFourteenseveral() == null ? null : Double.parseDouble("" + main.getFourteenseveral()));

        Map<String, Double> fifteen = new HashMap<>();
        fifteen.put("marketShare", main.getFifteenmarketshare());
        fifteen.put("salesVolume", main.getFifteensalesvolume() == null ? null : Double.parseDouble("" + main.getFifteensalesvolume()));
        fifteen.put("several", main.getFifteenseveral() == null ? null : Double.parseDouble("" + main.getFifteenseveral()));

        Map<String, Double> sixteen = new HashMap<>();
        sixteen.put("marketShare", main.getSixteenmarketshare());
        sixteen.put("salesVolume", main.getSixteensalesvolume() == null ? null : Double.parseDouble("" + main.getSixteensalesvolume()));
        sixteen.put("several", main.getSixteenseveral() == null ? null : Double.parseDouble("" + main.getSixteenseveral()));


        // The rebuilt blocks carry no "year" key, so a client posting this map back to
        // saveMaintenance must add one per block for those figures to be stored.
        Map<String, Object> map = new HashMap<>();
        map.put("COHR", main.getCohr());
        map.put("brand", main.getBrand());
        map.put("orgId", main.getOrgId());
        map.put("agentNo", main.getAgentNo());
        map.put("sixteen", sixteen);
        map.put("fifteen", fifteen);
        map.put("fourteen", fourteen);
        map.put("id", main.getId());
        return new ResponseInfo(map);
    }

    @RequestMapping(value = "/shop/getMaintenanceByOrgId/{orgId}", method = RequestMethod.GET)
    public ResponseInfo getShopIdMaintenance(@PathVariable Long orgId) throws Exception {
        // Returns every maintenance record for the organisation in the same nested shape. Each
        // block is filled only if its year is still among the three years before the current one.
        List<Maintenance> lm = iSketchService.getMaintenanceOrgId(orgId);
        List<Map<String, Object>> maps = new ArrayList<>();
        /**
         * 获取当前年份
         */
        Calendar now = Calendar.getInstance();
        Integer year = now.get(Calendar.YEAR);
        // An empty result from the service gives an empty list back to the client.
        for (Maintenance main : lm) {

            Map<String, Object> fourteen = new HashMap<>();
            // Counts are converted to Double up front for all blocks, including ones the window
            // check below may leave out.
            Double fourteensalesvolume = (main.getFourteensalesvolume()) == null ? null : Double.valueOf(Double.parseDouble(main.getFourteensalesvolume().toString()));
            Double fourteenseveral = (main.getFourteenseveral()) == null ? null : Double.valueOf(Double.parseDouble(main.getFourteenseveral().toString()));

            Map<String, Object> fifteen = new HashMap<>();
            Double fifteensalesvolume = (main.getFifteensalesvolume()) == null ? null : Double.valueOf(Double.parseDouble(main.getFifteensalesvolume().toString()));
            Double fifteenseveral = (main.getFifteenseveral()) == null ? null : Double.valueOf(Double.parseDouble(main.getFifteenseveral().toString()));

            Map<String, Object> sixteen = new HashMap<>();
            Double sisteensalesvolume = (main.getSixteensalesvolume()) == null ? null : Double.valueOf(Double.parseDouble(main.getSixteensalesvolume().toString()));
            Double sisteenseveral = (main.getSixteenseveral()) == null ? null : Double.valueOf(Double.parseDouble(main.getSixteenseveral().toString()));
            /**
             * 比较当前年份和录入年份，回显录入中的三年数据
             */
            if (year.equals(main.getYear())) {
                // With stored year S equal to the current year Y, the blocks cover Y-1 to Y-3, so
                // all three are within the window and filled.
                addYear(fourteen, main.getFourteenmarketshare(), fourteensalesvolume, fourteenseveral);
                addYear(fifteen, main.getFifteenmarketshare(), fifteensalesvolume, fifteenseveral);
                addYear(sixteen, main.getSixteenmarketshare(), sisteensalesvolume, sisteenseveral);

            } else if (year.equals((main.getYear() + 1))) {
                // When Y is S+1, the window is S down to S-2. "fourteen" (S-3) drops out, while
                // "fifteen" and "sixteen" keep their own keys rather than shifting into newer
                // slots.
                addYear(fifteen, main.getFifteenmarketshare(), fifteensalesvolume, fifteenseveral);
                addYear(sixteen, main.getSixteenmarketshare(), sisteensalesvolume, sisteenseveral);

            } else if (year.equals((main.getYear() + 2))) {
                // When Y is S+2, only "sixteen" (S-1) remains in the window. With any other gap,
                // all three blocks come back as empty maps. A null stored year throws
                // NullPointerException when it is unboxed for the +1 comparison.
                addYear(sixteen, main.getSixteenmarketshare(), sisteensalesvolume, sisteenseveral);
            }
            // Unlike getMaintenance, this map carries no agentNo.
            Map<String, Object> map = new HashMap<>();
            map.put("COHR", main.getCohr());
            map.put("brand", main.getBrand());
            map.put("orgId", main.getOrgId());
            map.put("sixteen", sixteen);
            map.put("fifteen", fifteen);
            map.put("fourteen", fourteen);
            map.put("id", main.getId());
            maps.add(map);

        }
        return new ResponseInfo(maps);
    }

    /**
     * Fills a block with the three keys the client expects. Blocks it is never called for stay
     * empty maps rather than null, so the client always finds all three block keys.
     */
    private void addYear(Map<String, Object> year, Double marketshare, Double salesvolume, Double several) {
        year.put("marketShare", marketshare);
        year.put("salesVolume", salesvolume);
        year.put("several", several);
    }

    @RequestMapping(value = "/shop/deleteMaintenance/{id}", method = RequestMethod.DELETE)
    public ResponseInfo deleteMaintenance(@PathVariable Long id) throws Exception {
        iSketchService.deleteMaintenance(id);
        return new ResponseInfo();
    }

    @RequestMapping(value = "/shop/saveMfaform", method = RequestMethod.POST)
    public ResponseInfo saveMfaform(@RequestBody Mfaform mfaform) throws Exception {
        return new ResponseInfo(iSketchService.save(mfaform));
    }

    @RequestMapping(value = "/shop/getMfaform/{id}", method = RequestMethod.GET)
    public ResponseInfo getMfaform(@PathVariable Integer id) throws Exception {
        return new ResponseInfo(iSketchService.getMfaform(id));
    }

    /**
     * This lookup is keyed by shopId, not orgId like the other by-owner lookups in this class.
     */
    @RequestMapping(value = "/shop/getMfaformByShopId/{shopId}", method = RequestMethod.GET)
    public ResponseInfo getShopIdMfaform(@PathVariable Integer shopId) throws Exception {
        return new ResponseInfo(iSketchService.getMfaformShopId(shopId));
    }

    @RequestMapping(value = "/shop/saveNotcarshareholder", method = RequestMethod.POST)
    public ResponseInfo saveNotcarshareholder(@RequestBody Notcarshareholder notcarshareholder) throws Exception {
        return new ResponseInfo(iSketchService.save(notcarshareholder));
    }

    @RequestMapping(value = "/shop/getNotcarshareholder/{id}", method = RequestMethod.GET)
    public ResponseInfo getNotcarshareholder(@PathVariable Integer id) throws Exception {
        return new ResponseInfo(iSketchService.getNotcarshareholder(id));
    }

    @RequestMapping(value = "/shop/getNotcarshareholderByOrgId/{orgId}", method = RequestMethod.GET)
    public ResponseInfo getShopIdNotcarshareholder(@PathVariable Long orgId) throws Exception {
        return new ResponseInfo(iSketchService.getNotcarshareholderOrgId(orgId));
    }

    @RequestMapping(value = "/shop/deleteNotcarshareholder/{id}", method = RequestMethod.DELETE)
    public ResponseInfo deleteNotcarshareholder(@PathVariable Long id) throws Exception {
        iSketchService.deleteNotcarshareholder(id);
        return new ResponseInfo();
    }


    @RequestMapping(value = "/shop/saveNowbankdepositid", method = RequestMethod.POST)
    public ResponseInfo saveNowbankdepositid(@RequestBody Nowbankdepositid nowbankdepositid) throws Exception {
        return new ResponseInfo(iSketchService.save(nowbankdepositid));
    }

    @RequestMapping(value = "/shop/getNowbankdepositid/{id}", method = RequestMethod.GET)
    public ResponseInfo getNowbankdepositid(@PathVariable Integer id) throws Exception {
        return new ResponseInfo(iSketchService.getNowbankdepositid(id));
    }

    @RequestMapping(value = "/shop/getNowbankdepositidByOrgId/{orgId}", method = RequestMethod.GET)
    public ResponseInfo getShopIdNowbankdepositid(@PathVariable Long orgId) throws Exception {
        return new ResponseInfo(iSketchService.getNowbankdepositidOrgId(orgId));
    }

    @RequestMapping(value = "/shop/deleteNowbankdepositid/{id}", method = RequestMethod.DELETE)
    public ResponseInfo deleteNowbankdepositid(@PathVariable Long id) throws Exception {
        iSketchService.deleteNowbankdepositid(id);
        return new ResponseInfo();
    }

    @RequestMapping(value = "/shop/savePeopleinfo", method = RequestMethod.POST)
    public ResponseInfo savePeopleinfo(@RequestBody Peopleinfo peopleinfo) throws Exception {
        return new ResponseInfo(iSketchService.save(peopleinfo));
    }

    @RequestMapping(value = "/shop/getPeopleinfo/{id}", method = RequestMethod.GET)
    public ResponseInfo getPeopleinfo(@PathVariable Integer id) throws Exception {
        return new ResponseInfo(iSketchService.getPeopleinfo(id));
    }

    @RequestMapping(value = "/shop/getPeopleinfoByOrgId/{orgId}", method = RequestMethod.GET)
    public ResponseInfo getShopIdPeopleinfo(@PathVariable Long orgId) throws Exception {
        return new ResponseInfo(iSketchService.getPeopleinfoOrgId(orgId));
    }

    @RequestMapping(value = "/shop/deletePeopleinfo/{id}", method = RequestMethod.DELETE)
    public ResponseInfo deletePeopleinfo(@PathVariable Long id) throws Exception {
        iSketchService.deletePeopleinfo(id);
        return new ResponseInfo();
    }

    @RequestMapping(value = "/shop/saveSharesconstitute", method = RequestMethod.POST)
    public ResponseInfo saveSharesconstitute(@RequestBody Sharesconstitute sharesconstitute) throws Exception {
        return new ResponseInfo(iSketchService.save(sharesconstitute));
    }

    @RequestMapping(value = "/shop/saveSharesconstitute2", method = RequestMethod.POST)
    public ResponseInfo saveSharesconstitute2(@RequestBody List<Sharesconstitute> sharesconstitutes) throws Exception {
        // Passes the whole list to the list overload of save, so several share-composition rows
        // are stored in one request.
        return new ResponseInfo(iSketchService.save(sharesconstitutes));
    }

    @RequestMapping(value = "/shop/getSharesconstitute/{id}", method = RequestMethod.GET)
    public ResponseInfo getSharesconstitute(@PathVariable Integer id) throws Exception {
        // Reads through getShar, and the matching delete uses deleteShar, rather than methods
        // named after Sharesconstitute.
        return new ResponseInfo(iSketchService.getShar(id));
    }

    @RequestMapping(value = "/shop/getSharesconstituteByOrgId/{orgId}", method = RequestMethod.GET)
    public ResponseInfo getShopIdSharesconstitute(@PathVariable Long orgId) throws Exception {
        return new ResponseInfo(iSketchService.getShareOrgId(orgId));
    }

    @RequestMapping(value = "/shop/deleteSharesconstitute/{id}", method = RequestMethod.DELETE)
    public ResponseInfo deleteSharesconstitute(@PathVariable Long id) throws Exception {
        iSketchService.deleteShar(id);
        return new ResponseInfo();
    }
}
