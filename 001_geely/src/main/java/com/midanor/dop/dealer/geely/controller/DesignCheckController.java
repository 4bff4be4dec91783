/*
 * Serves the design-check workflow as REST endpoints. The list, query and lookup endpoints pass
 * their path or body values straight to IDesignCheckService and wrap the result in a ResponseInfo.
 * The two audit endpoints work differently. Each writes a log entry, loads the Shop and requires
 * the caller's numstate to equal the shop's stored design state. It then dispatches to the
 * IDesignService method for that stage. Any exception thrown here propagates to
 * ExceptionController, which turns it into an "ERROR" response with status 500.
 */
package com.midanor.dop.dealer.geely.controller;

import com.alibaba.fastjson.JSON;
import com.midanor.dop.dealer.geely.enums.DesignStatus;
import com.midanor.dop.dealer.geely.enums.ErrorConstans;
import com.midanor.dop.dealer.geely.model.ResponseInfo;
import com.midanor.dop.dealer.geely.model.Shop;
import com.midanor.dop.dealer.geely.model.Shopinfoview;
import com.midanor.dop.dealer.geely.model.designCheck.DesignSurvey;
import com.midanor.dop.dealer.geely.model.designCheck.Examine;
import com.midanor.dop.dealer.geely.model.designCheck.UpDraft;
import com.midanor.dop.dealer.geely.service.IShopService;
import com.midanor.dop.dealer.geely.service.design.IDesignService;
import com.midanor.dop.dealer.geely.service.designcheck.IDesignCheckService;
import com.midanor.dop.dealer.geely.service.designcheck.IDesignSurveyService;
import com.midanor.dop.dealer.geely.service.helper.IShopInfoService;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class DesignCheckController {

    private static final Logger logger = LoggerFactory.getLogger(DesignCheckController.class);

    /**
     * Backs every list, query and lookup endpoint here, and also receives the log entries written
     * through printLog.
     */
    @Resource
    IDesignCheckService designCheckService;

    @Resource
    IDesignSurveyService designSurveyService;

    @Resource
    IShopInfoService shopInfoService;

    /**
     * Provides one audit method per workflow stage; saveExamine2 and saveFinalExamine2 choose
     * which one to call from the shop's stored design state.
     */
    @Autowired
    IDesignService designService;

    /**
     * Loads the Shop whose design state the two audit endpoints check before dispatching.
     */
    @Autowired
    IShopService shopService;

    /**
     * 设计管理人员列表
     * 未完成/完成
     */
    @RequestMapping(value = "shop/getDesignList/{state}",method = RequestMethod.GET)
    public ResponseInfo designList(@PathVariable Integer state) {
        // The path value goes to the service unchanged; a segment that cannot bind to Integer
        // fails in Spring before this method runs and ends up in ExceptionController.
        return new ResponseInfo(designCheckService.getList(state));
    }

    /**
     * 查询所有设计商终稿
     */
    @RequestMapping(value = "shop/getDraftList/{isStart}",method = RequestMethod.GET)
    public ResponseInfo getDraftList(@PathVariable Boolean isStart) {
        return new ResponseInfo(designCheckService.queryDraftList(isStart));
    }

    /**
     * 设计管理人员列表（根据输入内容查询，后台处理）
     */
    @RequestMapping(value = "shop/queryDesignList",method = RequestMethod.POST)
    public ResponseInfo querydesignList(@RequestBody Shopinfoview shopinfoview) {
        // Uses the overload of getList that takes the filter object, so filtering by the submitted
        // fields happens on the server rather than on a fixed state.
        return new ResponseInfo(designCheckService.getList(shopinfoview));
    }

    /**
     * 终稿列表（根据输入内容查询，后台处理）
     */
    @RequestMapping(value = "shop/queryDraftList",method = RequestMethod.POST)
    public ResponseInfo queryDraftList(@RequestBody Shopinfoview shopinfoview) {
        return new ResponseInfo(designCheckService.queryDraftList(shopinfoview));
    }

    /**
     * 门店列表
     * 未完成
     * @param designid 设计管理人员ID
     */
    @RequestMapping(value = "designer/uncomplete/agentList/{designid}",method = RequestMethod.GET)
    public ResponseInfo getAgentList(@PathVariable Integer designid) {
        return new ResponseInfo(designCheckService.getAgentList(designid));
    }
    
    /**
     * 门店列表
     * 完成
     * @param designid 设计管理人员ID
     */
    @RequestMapping(value = "designer/complete/agentList/{designid}",method = RequestMethod.GET)
    public ResponseInfo getCompleteAgentList(@PathVariable Integer designid) {
        return new ResponseInfo(designCheckService.getCompleteAgentList(designid));
    }

    /**
     * 获取代理商信息
     * @param shopid 门店ID
     */
    @RequestMapping(value = "shop/getAgentInfo/{shopid}",method = RequestMethod.GET)
    public ResponseInfo getAgentInfo(@PathVariable Integer shopid) throws Exception {
        // A service exception is declared rather than caught, so ExceptionController reports it
        // with its message and status 500.
        return new ResponseInfo(designCheckService.getAgentInfo(shopid));
    }

    /**
     * 门店列表
     * 获取审核状态
     * @param shopid 门店ID
     */
    @RequestMapping(value = "shop/getExamine/{shopid}",method = RequestMethod.GET)
    public ResponseInfo getExamine(@PathVariable Integer shopid) {
        return new ResponseInfo(designCheckService.getExamine(shopid));
    }

    /**
     * 获取设计完成的门店列表
     */
    @RequestMapping(value = "shop/getFinishList",method = RequestMethod.GET)
    public ResponseInfo getFinishList() {
        return new ResponseInfo(designCheckService.getFinishList());
    }

    /**
     * 设计完成的门店列表查询
     */
    @RequestMapping(value = "shop/queryFinishList",method = RequestMethod.POST)
    public ResponseInfo queryFinishList(@RequestBody Shopinfoview shopinfoview) {
        return new ResponseInfo(designCheckService.queryFinishList(shopinfoview));
    }

    /**
     * 根据shopid查询勘察信息
     * @param shopid 门店ID
     */
    @RequestMapping(value = "shop/getSurvey/{shopid}",method = RequestMethod.GET)
    public ResponseInfo getSurvey(@PathVariable Integer shopid) throws Exception{
        return new ResponseInfo(designCheckService.getSurvey(shopid));
    }

    /**
     * 查询终稿最新一条数据（获取附件id）
     * @Param: [shopid]
     * @return: com.midanor.dop.dealer.geely.model.ResponseInfo
     */
    @RequestMapping(value = "shop/getDraftByShopid/{shopid}",method = RequestMethod.GET)
    public ResponseInfo getDraftByShopid(@PathVariable Integer shopid) {
        return new ResponseInfo(designCheckService.getDraft(shopid));
    }
    /**
     * 勘察信息录入
     */
    @RequestMapping(value = "shop/saveSurvey",method = RequestMethod.POST)
    public ResponseInfo saveSurvey(@RequestBody DesignSurvey designSurvey) throws Exception {
        // Both IDs are checked before the log entry is written, so a rejected survey leaves no
        // printLog record.
        if (designSurvey.getDesignid() == null || designSurvey.getPrincipalid() == null){
            throw new Exception("三方设计管理公司或建店负责人不能为空");
        }
        // String concatenation turns a missing shopid into the text "shopid:null" rather than
        // failing.
        designCheckService.printLog("shopid:"+designSurvey.getShopid(),"设计勘察","保存勘察信息","save","","","");
        // No ResponseInfo is returned, so Spring sends an empty body with a success status.
        return null;
    }
    
    /**
     * 勘察信息确认
     */
    @RequestMapping(value = "shop/saveConfirm",method = RequestMethod.POST)
    public ResponseInfo saveConfirm(@RequestBody DesignSurvey designSurvey) throws Exception {
        designCheckService.printLog("shopid:"+designSurvey.getShopid(),"设计勘察","保存勘察确认","save","","","");
        return null;
    }

    /**
     * 草稿文件上传
     */

    @RequestMapping(value = "shop/saveDraft",method = RequestMethod.POST)
    public ResponseInfo saveDraft(@RequestBody UpDraft draft) throws Exception {
        designCheckService.printLog("shopid:"+draft.getShopid(),"设计勘察","设计商上传稿件","save","","","");
        // Unlike saveSurvey and saveConfirm, this wraps null in a ResponseInfo, so the caller
        // still receives a ResponseInfo object.
        return new ResponseInfo(null);
    }
    
    @Deprecated
    @RequestMapping(value = "shop/saveExamine",method = RequestMethod.POST)
    public ResponseInfo saveExamine(@RequestBody Examine examine) throws Exception {
        // Every call throws, so the caller always gets ExceptionController's status-500 "ERROR"
        // response carrying this message.
        throw new Exception("弃用");
    }
    
    
    /**
     * 草稿审核文件上传
     */

    @Deprecated
    @RequestMapping(value = "shop/saveFinalExamine",method = RequestMethod.POST)
    public ResponseInfo saveFinalExamine(@RequestBody Examine examine) throws Exception {
       // Like saveExamine, this always throws and never reaches a service.
       throw new Exception("弃用");
    }
    
    
    /**
     * 草稿审核文件上传
     */
    @RequestMapping(value = "shop/saveExamine2",method = RequestMethod.POST)
    public ResponseInfo saveExamine2(@RequestBody Examine examine, HttpServletRequest request) throws Exception {
        // Logging comes before validation, so requests that are then rejected are still recorded.
        designCheckService.printLog("shopid:"+examine.getShopid(),"设计勘察","终稿件审核："+examine.getState(),"save","","","");
        // A null shopid is rejected before any lookup, because getShop is never called with null
        // here.
        if(examine.getShopid() == null){
            throw new Exception("shopid不存在");
        }
        Shop shop = shopService.getShop(examine.getShopid());
        if(shop == null){
            throw new Exception("shop不存在");
        }
        // This is the workflow stage the shop is stored at, and it alone decides which audit
        // method runs.
        int status = shop.getDesignstate();
        logger.info(JSON.toJSONString(status));
        // The submitted stage must match the stored one. For example, stored state 3 with numstate
        // 2 throws ERROE_01 and no audit method runs, so a review is never applied to a stage the
        // caller did not see.
        if(status != examine.getNumstate()){
            throw new Exception(ErrorConstans.ERROE_01);
        }
        Examine findExamine = null;
        // Five stage constants are handled, each with its own designService method. Any state
        // equal to none of them, including the final-draft stages, ends in "流程节点错误".
        if(status == DesignStatus.WAIT_FIRST_AUDIT.intValue()){
            findExamine = designService.firstDraftAudit(examine);
        }else if(status == DesignStatus.WAIT_SECOND_AUDIT.intValue()){
            findExamine = designService.secondDraftAudit(examine);
        }else if(status == DesignStatus.WAIT_THIRD_ADDIT.intValue()){
            findExamine = designService.thirdDraftAudit(examine);
        }else if(status == DesignStatus.WAIT_VICE_PRESIDENT_AUDIT.intValue()){
            findExamine = designService.vicePresidentDraftAudit(examine);
        }else if(status == DesignStatus.WAIT_PRESIDENT_AUDIT.intValue()){
            findExamine = designService.presidentDraftAudit(examine);
        }else{
            throw new Exception("流程节点错误");
        }

        // Returns whatever Examine the chosen stage method produced.
        return new ResponseInfo(findExamine);
    }


    /**
     * 草稿审核文件上传
     */
    @RequestMapping(value = "shop/saveFinalExamine2",method = RequestMethod.POST)
    public ResponseInfo saveFinalExamine2(@RequestBody Examine examine, HttpServletRequest request) throws Exception {
        // The same check sequence as saveExamine2 follows, with a different log text.
        designCheckService.printLog("shopid:"+examine.getShopid(),"设计勘察","稿件初次审核："+examine.getState(),"save","","","");
        if(examine.getShopid() == null){
            throw new Exception("shopid不存在");
        }
        Shop shop = shopService.getShop(examine.getShopid());
        if(shop == null){
            throw new Exception("shop不存在");
        }
        // Unlike saveExamine2, the stored stage is not logged here before the comparison.
        int status = shop.getDesignstate();
        if(status != examine.getNumstate()){
            throw new Exception(ErrorConstans.ERROE_01);
        }
        Examine findExamine = null;
        // Nine stage constants are handled. The five FINAL_HUGE states go to the
        // *FinalDraftHugeAudit methods and the remaining four go to the *FinalDraftNoneAudit
        // methods. Any other state is rejected.
        if(status == DesignStatus.WAIT_FINAL_HUGE_FIRST_AUDIT.intValue()){
            findExamine = designService.firstFinalDraftHugeAudit(examine);
        }else if(status == DesignStatus.WAIT_FINAL_HUGE_SECOND_AUDIT.intValue()){
            findExamine = designService.secondFinalDraftHugeAudit(examine);
        }else if(status == DesignStatus.WAIT_FINAL_HUGE_THIRD_ADDIT.intValue()){
            findExamine = designService.thirdFinalDraftHugeAudit(examine);
        }else if(status == DesignStatus.WAIT_FINAL_HUGE_VICE_PRESIDENT_AUDIT.intValue()){
            findExamine = designService.vicePresidentFinalDraftHugeAudit(examine);
        }else if(status == DesignStatus.WAIT_FINAL_HUGE_PRESIDENT_AUDIT.intValue()){
            findExamine = designService.presidentFinalDraftHugeAudit(examine);
        }else if(status == DesignStatus.WATT_FINAL_FIRST_AUDIT.intValue()){
            findExamine = designService.firstFinalDraftNoneAudit(examine);
        }else if(status == DesignStatus.WAIT_FINAL_PROJECT_CONSTRUCTION_MANAGER_AUDIT.intValue()){
            findExamine = designService.constructionManagerFinalDraftNoneAudit(examine);
        }else if(status == DesignStatus.WAIT_FINAL_WF_CHIEF_AUDIT.intValue()){
            findExamine = designService.chiefFinalDraftNoneAudit(examine);
        }else if(status == DesignStatus.WAIT_FINAL_VICE_PRESIDENT_AUDIT.intValue()){
            findExamine = designService.vicePresidentFinalDraftNoneAudit(examine);
        }else{
            throw new Exception("流程节点错误");
        }

        // Wraps the stage method's result exactly as saveExamine2 does.
        return new ResponseInfo(findExamine);
    }

}
