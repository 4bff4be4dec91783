/*
 * Exposes REST endpoints for a shop's preparation records and hands each request straight to the
 * matching injected service, wrapping whatever comes back in a ResponseInfo. Each of six record
 * kinds has a POST add route that takes the record as a JSON body, and a GET route by numeric id.
 * Every kind except the architecture files also has a GET route by shop id. Architecture, build
 * plan, construct and key job records have DELETE routes. Architecture records are Files handled
 * by the general files service rather than a dedicated prepare service, and no handler catches the
 * exceptions its service throws.
 */
package com.midanor.dop.dealer.geely.controller;

import com.midanor.dop.dealer.geely.model.Files;
import com.midanor.dop.dealer.geely.model.ResponseInfo;
import com.midanor.dop.dealer.geely.model.storeprepare.PrepareBuildPlan;
import com.midanor.dop.dealer.geely.model.storeprepare.PrepareCompany;
import com.midanor.dop.dealer.geely.model.storeprepare.PrepareConstruct;
import com.midanor.dop.dealer.geely.model.storeprepare.PrepareFinance;
import com.midanor.dop.dealer.geely.model.storeprepare.PrepareKeyJob;
import com.midanor.dop.dealer.geely.service.IFilesService;
import com.midanor.dop.dealer.geely.service.storeprepare.IPrepareBuildPlanService;
import com.midanor.dop.dealer.geely.service.storeprepare.IPrepareCompanyService;
import com.midanor.dop.dealer.geely.service.storeprepare.IPrepareConstructService;
import com.midanor.dop.dealer.geely.service.storeprepare.IPrepareFinanceService;
import com.midanor.dop.dealer.geely.service.storeprepare.IPrepareKeyJobService;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class StoreprepareController {
    @Resource
    IPrepareBuildPlanService iPrepareBuildPlanService;
    @Resource
    IPrepareCompanyService iPrepareCompanyService;
    @Resource
    IPrepareConstructService iPrepareConstructService;
    @Resource
    IPrepareFinanceService iPrepareFinanceService;
    @Resource
    IPrepareKeyJobService iPrepareKeyJobService;
    @Resource
    IFilesService iFilesService;

    /**
     * Architecture attachments are stored as generic Files records, so saving goes through the
     * files service and the client receives save's return value as the payload.
     */
    @RequestMapping(value = "/prepareArchitecture/add", method = RequestMethod.POST)
    public ResponseInfo addPrepareArchitecture(@RequestBody Files file) throws Exception {
        return new ResponseInfo(iFilesService.save(file));
    }

    /**
     * The id is bound from the path and must parse as an Integer; a non-numeric segment fails
     * conversion before this method runs.
     */
    @RequestMapping(value = "/prepareArchitecture/{id}", method = RequestMethod.GET)
    public ResponseInfo getPrepareArchitecture(@PathVariable Integer id) throws Exception {
        return new ResponseInfo(iFilesService.getFile(id));
    }

    /**
     * Deletes return an empty ResponseInfo once the service call returns; if the service throws,
     * the exception escapes instead, so an empty body means the call finished without error.
     */
    @RequestMapping(value = "/prepareArchitecture/{id}", method = RequestMethod.DELETE)
    public ResponseInfo deletePrepareArchitecture(@PathVariable Integer id) throws Exception {
        iFilesService.deleteById(id);
        return new ResponseInfo();
    }

    /**
     * The JSON body is bound to a PrepareBuildPlan and passed to save unchanged, with save's
     * return value as the payload.
     */
    @RequestMapping(value = "/prepareBuildPlan/add", method = RequestMethod.POST)
    public ResponseInfo addPrepareBuildPlan(@RequestBody PrepareBuildPlan data) throws Exception {
        return new ResponseInfo(iPrepareBuildPlanService.save(data));
    }

    @RequestMapping(value = "/prepareBuildPlan/{id}", method = RequestMethod.GET)
    public ResponseInfo getPrepareBuildPlan(@PathVariable Integer id) throws Exception {
        return new ResponseInfo(iPrepareBuildPlanService.getPrepareBuildPlan(id));
    }

    /**
     * Looks up by shop id rather than by record id, with the same Integer conversion; the /shopId/
     * prefix keeps this route apart from the /{id} GET route.
     */
    @RequestMapping(value = "/prepareBuildPlan/shopId/{shopid}", method = RequestMethod.GET)
    public ResponseInfo getPrepareBuildPlanByShopId(@PathVariable Integer shopid) throws Exception {
        return new ResponseInfo(iPrepareBuildPlanService.getPrepareBuildPlanByShopId(shopid));
    }

    /**
     * Same delete pattern as the architecture route: the response carries no payload.
     */
    @RequestMapping(value = "/prepareBuildPlan/{id}", method = RequestMethod.DELETE)
    public ResponseInfo delPrepareBuildPlan(@PathVariable Integer id) throws Exception {
        iPrepareBuildPlanService.deleteById(id);
        return new ResponseInfo();
    }

    /**
     * Company records have add, get by id and get by shop id routes, but no DELETE route in this
     * controller.
     */
    @RequestMapping(value = "/prepareCompany/add", method = RequestMethod.POST)
    public ResponseInfo addPrepareCompany(@RequestBody PrepareCompany data) throws Exception {
        return new ResponseInfo(iPrepareCompanyService.save(data));
    }

    @RequestMapping(value = "/prepareCompany/{id}", method = RequestMethod.GET)
    public ResponseInfo getPrepareCompany(@PathVariable Integer id) throws Exception {
        return new ResponseInfo(iPrepareCompanyService.getPrepareCompany(id));
    }

    @RequestMapping(value = "/prepareCompany/shopId/{shopid}", method = RequestMethod.GET)
    public ResponseInfo getPrepareCompanyByShopId(@PathVariable Integer shopid) throws Exception {
        return new ResponseInfo(iPrepareCompanyService.getPrepareCompanyByShopId(shopid));
    }

    /**
     * Construct records mirror the build plan routes: add, get by id, get by shop id and delete.
     */
    @RequestMapping(value = "/prepareConstruct/add", method = RequestMethod.POST)
    public ResponseInfo addPrepareConstruct(@RequestBody PrepareConstruct data) throws Exception {
        return new ResponseInfo(iPrepareConstructService.save(data));
    }

    @RequestMapping(value = "/prepareConstruct/{id}", method = RequestMethod.GET)
    public ResponseInfo getPrepareConstruct(@PathVariable Integer id) throws Exception {
        return new ResponseInfo(iPrepareConstructService.getPrepareConstruct(id));
    }

    @RequestMapping(value = "/prepareConstruct/shopId/{shopid}", method = RequestMethod.GET)
    public ResponseInfo getPrepareConstructByShopId(@PathVariable Integer shopid) throws Exception {
        return new ResponseInfo(iPrepareConstructService.getPrepareConstructByShopId(shopid));
    }

    @RequestMapping(value = "/prepareConstruct/{id}", method = RequestMethod.DELETE)
    public ResponseInfo delPrepareConstruct(@PathVariable Integer id) throws Exception {
        iPrepareConstructService.deleteById(id);
        return new ResponseInfo();
    }

    /**
     * Finance records, like company records, have an add route and two GET routes but no DELETE
     * route here.
     */
    @RequestMapping(value = "/prepareFinance/add", method = RequestMethod.POST)
    public ResponseInfo addPrepareFinance(@RequestBody PrepareFinance data) throws Exception {
        return new ResponseInfo(iPrepareFinanceService.save(data));
    }

    @RequestMapping(value = "/prepareFinance/{id}", method = RequestMethod.GET)
    public ResponseInfo getPrepareFinance(@PathVariable Integer id) throws Exception {
        return new ResponseInfo(iPrepareFinanceService.getPrepareFinance(id));
    }

    /**
     * This route's segment is the lowercase shopid, unlike the /shopId/ used by the other kinds,
     * so clients must use this exact spelling to reach it.
     */
    @RequestMapping(value = "/prepareFinance/shopid/{shopid}", method = RequestMethod.GET)
    public ResponseInfo getPrepareFinanceBysShopid(@PathVariable Integer shopid) throws Exception {
        return new ResponseInfo(iPrepareFinanceService.getPrepareFinanceByShopId(shopid));
    }

    /**
     * Key job records repeat the full four-route pattern of build plans and construct records.
     */
    @RequestMapping(value = "/prepareKeyJob/add", method = RequestMethod.POST)
    public ResponseInfo addPrepareKeyJob(@RequestBody PrepareKeyJob data) throws Exception {
        return new ResponseInfo(iPrepareKeyJobService.save(data));
    }

    @RequestMapping(value = "/prepareKeyJob/{id}", method = RequestMethod.GET)
    public ResponseInfo getPrepareKeyJob(@PathVariable Integer id) throws Exception {
        return new ResponseInfo(iPrepareKeyJobService.getPrepareKeyJob(id));
    }

    @RequestMapping(value = "/prepareKeyJob/shopId/{shopid}", method = RequestMethod.GET)
    public ResponseInfo getPrepareKeyJobByShopId(@PathVariable Integer shopid) throws Exception {
        return new ResponseInfo(iPrepareKeyJobService.getPrepareKeyJobByShopId(shopid));
    }

    /**
     * Returns an empty ResponseInfo once the service call returns without throwing.
     */
    @RequestMapping(value = "/prepareKeyJob/{id}", method = RequestMethod.DELETE)
    public ResponseInfo delPrepareKeyJob(@PathVariable Integer id) throws Exception {
        iPrepareKeyJobService.deleteById(id);
        return new ResponseInfo();
    }

}
