/*
 * Serves the interview workflow over HTTP, with shop/ paths for a single shop's records and wf/
 * paths for saving records, listing them by a numeric status code and recording review or
 * interview results as Recruithistory entries. Each handler passes its input to IRecruitService
 * and wraps whatever comes back in a ResponseInfo; the controller keeps no state of its own. The
 * submit, review and interview-result handlers first write an audit line through
 * IDesignCheckService.printLog, so that entry is written before the service call runs and stays
 * even if that call throws.
 */
package com.midanor.dop.dealer.geely.controller.recruit;

import com.alibaba.fastjson.JSON;
import com.midanor.dop.dealer.geely.enums.RecruitStatus;
import com.midanor.dop.dealer.geely.model.ResponseInfo;
import com.midanor.dop.dealer.geely.model.cason.organization.Recruitinfoinfoview;
import com.midanor.dop.dealer.geely.model.rectuit.Recruit;
import com.midanor.dop.dealer.geely.model.rectuit.Recruithistory;
import com.midanor.dop.dealer.geely.model.rectuit.Recruitinfo;
import com.midanor.dop.dealer.geely.service.designcheck.IDesignCheckService;
import com.midanor.dop.dealer.geely.service.recruit.IRecruitService;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class RecruitController {
    /**
     * Used only by saveInterviewResult, to log the status after it may have been rewritten.
     */
    private static final Logger logger = LoggerFactory.getLogger(RecruitController.class);
    @Resource
    IRecruitService recruitService;
    @Resource
    IDesignCheckService designCheckService;

    /**
     * 面试者保存面试信息
     */
    @RequestMapping(value = "wf/saveRecruit", method = RequestMethod.POST)
    public ResponseInfo saveRecruit(@RequestBody Recruit recruit) throws Exception {
        // Only a null jobcode is rejected; an empty string still reaches the service. Checking
        // first means no save is attempted for such a request.
        if(recruit.getRecruitinfo().getJobcode()==null){
            throw new Exception("jobcode不能为空，请检查");
        }
        // Whatever saveRecruitInfo returns is sent back unchanged inside the ResponseInfo.
        return new ResponseInfo(this.recruitService.saveRecruitInfo(recruit));
    }

    /** 面试者提交面试信息 */
    @RequestMapping(value = "shop/submitRecruit/{recruitId}", method = RequestMethod.GET)
    public ResponseInfo submitRecruit(@PathVariable Integer recruitId) throws Exception {
        // The log line carries the id, the module label and the action label; the last three
        // arguments are left as empty strings.
        designCheckService.printLog("recruitId:" + recruitId,"面试","提交面试者信息","save","","","");
        this.recruitService.submitRecruitInfo(recruitId);
        // The result of submitRecruitInfo is not passed on, so the caller gets an empty
        // ResponseInfo on success and only learns of failure through the thrown exception.
        return new ResponseInfo();
    }

    @RequestMapping(value = "shop/getRecruitinfo/{shopid}", method = RequestMethod.GET)
    public ResponseInfo agentGetRecruitinfoList(@PathVariable Integer shopid) {
        return new ResponseInfo(this.recruitService.getRecruitinfoListByShopid(shopid));
    }

    @RequestMapping(value = "wf/getRecruitinfoWithoutCheck", method = RequestMethod.GET)
    public ResponseInfo getRecruitinfoWithoutCheck() {
        // Status code 2 is shared with queryRecruitinfoWithoutCheck, so the unfiltered list and
        // the filtered query cover the same records.
        return new ResponseInfo(this.recruitService.getRecruitinfoList(2));
    }

    @RequestMapping(value = "wf/getAlreadyRecruitinfo", method = RequestMethod.GET)
    public ResponseInfo getAlreadyRecruitinfo() {
        // Status code 3 pairs with queryAlreadyRecruitinfo in the same way that 2 pairs the two
        // "WithoutCheck" endpoints.
        return new ResponseInfo(this.recruitService.getRecruitinfoList(3));
    }

    @RequestMapping(value = "wf/queryRecruitinfoWithoutCheck", method = RequestMethod.POST)
    public ResponseInfo queryRecruitinfoWithoutCheck(@RequestBody Recruitinfo recruitinfo) {
        // The posted Recruitinfo acts as the filter, while the status code is fixed by the
        // endpoint and is not taken from the body.
        return new ResponseInfo(this.recruitService.queryRecruitinfoList(recruitinfo, 2));
    }

    @RequestMapping(value = "wf/queryAlreadyRecruitinfo", method = RequestMethod.POST)
    public ResponseInfo queryAlreadyRecruitinfo(@RequestBody Recruitinfo recruitinfo) {
        return new ResponseInfo(this.recruitService.queryRecruitinfoList(recruitinfo, 3));
    }

    /**超管审核并添加面试信息*/
    @RequestMapping(value = "wf/saveRecruitResult", method = RequestMethod.POST)
    public ResponseInfo saveRecruitResult(@RequestBody Recruithistory recruithistory) throws Exception {
        // The id is read from the Recruithistory body and logged before the result is saved.
        designCheckService.printLog("recruitId:"+recruithistory.getId(),"面试","审核并添加面试信息","save","","","");
        return new ResponseInfo(this.recruitService.saveRecruitResult(recruithistory));
    }

    /**网发管理员添加面试信息*/
    @RequestMapping(value = "wf/saveInterviewResult", method = RequestMethod.POST)
    public ResponseInfo saveInterviewResult(@RequestBody Recruithistory recruithistory) throws Exception {
        designCheckService.printLog("recruitId:"+recruithistory.getId(),"面试","网发添加面试结果","save","","","");
        // Only PASS_WF_INTERVIEWNEXT is rewritten, to NEED_WF_REINTERVIEW, before the save. Every
        // other status reaches saveInterviewResult exactly as it was posted.
        if(recruithistory.getStatus()== RecruitStatus.PASS_WF_INTERVIEWNEXT){
            //面试通过，修改状态，可以下一次面试
            recruithistory.setStatus(RecruitStatus.NEED_WF_REINTERVIEW);
        }
        // Logs the status after any rewrite, so the log shows the value actually handed to the
        // service.
        logger.info(JSON.toJSONString(recruithistory.getStatus()));
        return new ResponseInfo(this.recruitService.saveInterviewResult(recruithistory));
    }

    @RequestMapping(value = "wf/getRecruit/{id}", method = RequestMethod.GET)
    public ResponseInfo getRecruit(@PathVariable Integer id) {
        return new ResponseInfo(this.recruitService.getRecruit(id));
    }

    @RequestMapping(value = "wf/getPassInfoList", method = RequestMethod.GET)
    public ResponseInfo getPassList() {
        // Code 4 here and code 5 in getNotPassList follow the same scheme as the 2 and 3 lists
        // above.
        return new ResponseInfo(this.recruitService.getRecruitinfoList(4));
    }

    @RequestMapping(value = "wf/getNotPassList", method = RequestMethod.GET)
    public ResponseInfo getNotPassList() {
        return new ResponseInfo(this.recruitService.getRecruitinfoList(5));
    }

    /**获取当前在职(该门店提交面试后显示出回任意面试者的信息,面试状态和面试次数)*/
    @GetMapping(path = "shop/findOnPositionRecruitinfoByShopid/{shopid}")
    public ResponseInfo findRecruitinfoByShopid(@PathVariable("shopid") Integer shopid) throws Exception {
        // The three shop lookups below differ only in which service query they call, and each one
        // takes the shop id from the path.
        return new ResponseInfo(recruitService.findOnPositionRecruitinfoByShopid(shopid));
    }
    /**获取当前待就职(该门店提交面试后显示出回任意面试者的信息,面试状态和面试次数)*/
    @GetMapping(path = "shop/findWaitPositionRecruitinfoByShopid/{shopid}")
    public ResponseInfo findWaitPositionRecruitinfoByShopid(@PathVariable("shopid") Integer shopid) throws Exception {
        return new ResponseInfo(recruitService.findWaitPositionRecruitinfoByShopid(shopid));
    }
    /**获取当前已辞退(该门店提交面试后显示出回任意面试者的信息,面试状态和面试次数)*/
    @GetMapping(path = "shop/findDismissRecruitinfoByShopid/{shopid}")
    public ResponseInfo findDismissRecruitinfoByShopid(@PathVariable("shopid") Integer shopid) throws Exception {
        return new ResponseInfo(recruitService.findDismissRecruitinfoByShopid(shopid));
    }

    /**
     * This overloads the shop-id handler's Java name. Spring tells the two apart by path and
     * method, and Java by parameter type, so renaming one does not affect the other.
     */
    @RequestMapping(path = "/queryRecruitinfoView", method = RequestMethod.POST)
    public ResponseInfo findRecruitinfoByShopid(@RequestBody Recruitinfoinfoview recruitinfoinfoview) throws Exception {
        return new ResponseInfo(recruitService.queryByRecruitinfo(recruitinfoinfoview));
    }

}
