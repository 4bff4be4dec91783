/*
 * Serves the construction-stage workflow: maintaining stage templates, customizing and approving
 * the stages for a shop, and listing shops by design, stage, drawing review and completion. Each
 * list is available by path id or by a POSTed Shopinfoview filter. Write endpoints call
 * designCheckService.printLog, and the customize and approve endpoints first look up the shop's
 * applicant through shopService so the log can name it. Drawing lists are post-processed so each
 * row names the roles expected to act next.
 */
package com.midanor.dop.dealer.geely.controller.cason;

import com.midanor.dop.dealer.geely.enums.SgCheckDrawStatus;
import com.midanor.dop.dealer.geely.model.ResponseInfo;
import com.midanor.dop.dealer.geely.model.Shopinfoview;
import com.midanor.dop.dealer.geely.model.cason.Custommade;
import com.midanor.dop.dealer.geely.model.cason.SgStageModel;
import com.midanor.dop.dealer.geely.service.IShopService;
import com.midanor.dop.dealer.geely.service.cason.ISgStageService;
import com.midanor.dop.dealer.geely.service.designcheck.IDesignCheckService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class SgStageController {

    @Resource
    ISgStageService sgStageService;

    @Resource
    IDesignCheckService designCheckService;

    @Resource
    IShopService shopService;

    @RequestMapping("/wf/getSgStateModel")
    public ResponseInfo getSgStateModel() {
        return new ResponseInfo(sgStageService.getModel());
    }

    @RequestMapping(value = "/wf/changeSgStateModel",method = RequestMethod.POST)
    public ResponseInfo changeSgStateModel(@RequestBody SgStageModel sgStageModel) throws Exception {
        // The label reads wfid, but the value logged is the model's userid.
        designCheckService.printLog("wfid:"+sgStageModel.getUserid(),"施工阶段维护","修改施工阶段模版","save","","","");
        return new ResponseInfo(sgStageService.saveModel(sgStageModel));
    }

    @RequestMapping(value = "/wf/deletModel/{id}",method = RequestMethod.DELETE)
    public ResponseInfo deletModel(@PathVariable Integer id) throws Exception {
        // Deletion runs before the log call, so a failed delete is not logged. The log carries no
        // id after the wfid label, and an empty ResponseInfo is returned.
        sgStageService.deletModel(id);
        designCheckService.printLog("wfid:","施工阶段维护","删除施工阶段模版","delete","","","");
        return new ResponseInfo();
    }

    @RequestMapping(value = "/wf/getOneShopView/{shopid}",method = RequestMethod.GET)
    public ResponseInfo getOneShopView(@PathVariable Integer shopid) {
        return new ResponseInfo(sgStageService.getByShopId(shopid));
    }

    @RequestMapping(value = "/wf/makeSgState",method = RequestMethod.POST)
    public ResponseInfo makeSgState(@RequestBody Custommade custommade) throws Exception {
        // getAgentInfo returns an Optional. An absent shop leaves actorID at 0 and the log reads
        // wfid:0, while a shop whose applicant id is 42 logs wfid:42; a null applicant id would
        // log wfid:null.
        Shopinfoview shopinfoview = shopService.getAgentInfo(custommade.getShopid()).orElse(null);
        Long actorID = new Long(0);
        if (shopinfoview != null) {
            actorID = shopinfoview.getShopapplyuserid();
        }
        designCheckService.printLog("wfid:"+actorID,"施工管理","定制施工阶段","save","","","");
        // The applicant lookup only feeds the log, and makeSgStage receives the request body
        // unchanged.
        return new ResponseInfo(sgStageService.makeSgStage(custommade));
    }

    @RequestMapping(value = "/wf/getViewAfterMakeComplete/{shopid}",method = RequestMethod.GET)
    public ResponseInfo getViewAfterMakeComplete(@PathVariable Integer shopid) {
        return new ResponseInfo(sgStageService.getViewAfterMakeComplete(shopid));
    }
    @RequestMapping(value = "/wf/checkSgState",method = RequestMethod.POST)
    public ResponseInfo checkSgState(@RequestBody Custommade custommade) throws Exception {
        // This is the same applicant lookup as in makeSgState, used only for the log message
        // before the approval is checked.
        Shopinfoview shopinfoview = shopService.getAgentInfo(custommade.getShopid()).orElse(null);
        Long actorID = new Long(0);
        if (shopinfoview != null) {
            actorID = shopinfoview.getShopapplyuserid();
        }
        designCheckService.printLog("wfid:"+actorID,"施工管理","审核施工阶段","save","","","");
        return new ResponseInfo(sgStageService.checkAfterMakeComplete(custommade));
    }

    @GetMapping(path = "/wf/findSgModel")
    public ResponseInfo findSgModel(Integer id) throws Exception{
        return new ResponseInfo(sgStageService.findSgModelById(id));
    }

    @RequestMapping(value = "/wf/wfStageMangement/{designid}",method = RequestMethod.GET)
    public ResponseInfo wfStageMangement(@PathVariable Integer designid) throws Exception{
        return new ResponseInfo(sgStageService.wfStageMangement(designid));
    }

    @RequestMapping(value = "/wf/queryStageMangement",method = RequestMethod.POST)
    public ResponseInfo queryStageMangement(@RequestBody Shopinfoview shopinfoview) throws Exception{
        // This calls the same overloaded service method as the design-id endpoint above, but with
        // a Shopinfoview filter.
        return new ResponseInfo(sgStageService.wfStageMangement(shopinfoview));
    }
    @RequestMapping(value = "/wf/SgStageMangement/{id}",method = RequestMethod.GET)
    public ResponseInfo SgStageMangement(@PathVariable Integer id) throws Exception{
        return new ResponseInfo(sgStageService.SgStageMangement(id));
    }

    @RequestMapping(value = "/wf/querySgStageMangement",method = RequestMethod.POST)
    public ResponseInfo querySgStageMangement(@RequestBody Shopinfoview shopinfoview) throws Exception{
        return new ResponseInfo(sgStageService.SgStageMangement(shopinfoview));
    }

    @RequestMapping(value = "/wf/SgDrawMangement/{designid}",method = RequestMethod.GET)
    public ResponseInfo SgDrawMangement(@PathVariable Integer designid) throws Exception{
        // The service list must not be null, because forEach is called on it. Each row is changed
        // in place, so the response carries the needRoles set in handleConstrectDrawFlow.
        List<Shopinfoview> list = sgStageService.SgDrawMangement(designid);
        list.forEach(this::handleConstrectDrawFlow);
        return new ResponseInfo(list);
    }

    @RequestMapping(value = "/wf/querySgDrawMangement",method = RequestMethod.POST)
    public ResponseInfo querySgDrawMangement(@RequestBody Shopinfoview shopInfoView) throws Exception{
        // This applies the same role post-processing as the design-id variant, to the filtered
        // list instead.
        List<Shopinfoview> list = sgStageService.SgDrawMangement(shopInfoView);
        list.forEach(this::handleConstrectDrawFlow);
        return new ResponseInfo(list);
    }

    // Sets the roles that have to act next on the construction drawing, based on its check status.
    private String handleConstrectDrawFlow(Shopinfoview shopinfoview) {
        String result = "未知";
        // Each of the three named statuses gets a fixed role string: WAIT_SUBMIT names the dealer,
        // WAIT_CHECK the third-party design management company, and CHECK_FLASE both, joined by a
        // comma.
        if (shopinfoview.getSgdrawcheckstatus() == SgCheckDrawStatus.WAIT_SUBMIT) {
            result = "经销商";
        } else if (shopinfoview.getSgdrawcheckstatus() == SgCheckDrawStatus.WAIT_CHECK) {
            result = "三方设计管理公司";
        } else if (shopinfoview.getSgdrawcheckstatus() == SgCheckDrawStatus.CHECK_FLASE ) {
            result = "经销商,三方设计管理公司";
        }else {
            // Any other status defers to shopService.getOnDutyRoles, so the roles then come from
            // the shop row rather than from this method.
            result = shopService.getOnDutyRoles(shopinfoview);
        }
        // The roles are stored on the row itself; the forEach callers ignore the returned string.
        shopinfoview.setNeedRoles(result);
        return result;
    }

    /**
     * With no method given, this endpoint answers any HTTP method. The POST variant below filters
     * the same overview with a Shopinfoview.
     */
    @RequestMapping(value = "/wf/getOverViewBeforeMakeSgStage")
    public ResponseInfo getOverViewBeforeMakeSgStage(){
        return new ResponseInfo(sgStageService.beforeMakeSgState());
    }

    @RequestMapping(value ="/wf/queryOverViewBeforeMakeSgStage",method = RequestMethod.POST )
    public ResponseInfo queryOverViewBeforeMakeSgStage(@RequestBody Shopinfoview shopinfoview){
        return new ResponseInfo(sgStageService.beforeMakeSgState(shopinfoview));
    }

    /**
     * This also answers any HTTP method. querySgDone below is the filtered counterpart.
     */
    @RequestMapping(value = "/wf/getSgDone")
    public ResponseInfo getSgDone(){
        return new ResponseInfo(sgStageService.getSgDone());
    }

    @RequestMapping(value = "/wf/querySgDone",method = RequestMethod.POST)
    public ResponseInfo querygetSgDone(@RequestBody Shopinfoview shopinfoview){
        return new ResponseInfo(sgStageService.getSgDone(shopinfoview));
    }
}
