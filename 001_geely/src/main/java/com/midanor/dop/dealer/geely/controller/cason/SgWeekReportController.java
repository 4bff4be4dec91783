/*
 * Handles weekly construction reports for a shop: viewing one report by shop and order number,
 * listing a shop's reports by order number, writing a report and reviewing it. Write endpoints
 * call designCheckService.printLog, and every service result is wrapped in ResponseInfo.
 */
package com.midanor.dop.dealer.geely.controller.cason;

import com.midanor.dop.dealer.geely.model.BuildPeriod;
import com.midanor.dop.dealer.geely.model.ResponseInfo;
import com.midanor.dop.dealer.geely.service.cason.ISgWeekReportService;
import com.midanor.dop.dealer.geely.service.designcheck.IDesignCheckService;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class SgWeekReportController {

    @Resource
    ISgWeekReportService sgWeekReportService;

    @Resource
    IDesignCheckService designCheckService;

    @RequestMapping(value = "/SgWeekRepork/getview")
    public ResponseInfo getView(Integer shopid, Integer orderno ) throws Exception{
            return new ResponseInfo(sgWeekReportService.reviewByShopIdAndOrderno(shopid,orderno));
    }

    /**
     * The other endpoints here use the /SgWeekRepork prefix while this one uses /SgWeekReport, so
     * clients must use each path exactly as mapped.
     */
    @RequestMapping(value = "/SgWeekReport/writeinReport",method = RequestMethod.POST)
    public ResponseInfo writeinWeekReport(@RequestBody BuildPeriod buildPeriod) throws Exception{
         // The result is discarded, so only the call's effects matter here. An exception it throws
         // stops the request before logging and writing.
         sgWeekReportService.reviewByShopIdAndOrderno(buildPeriod.getShopid(),buildPeriod.getOrderno());
         designCheckService.printLog("shopid:"+buildPeriod.getShopid(),"施工周报","填写施工周报","save","","","");
         return new ResponseInfo(sgWeekReportService.writeInWeekReport(buildPeriod)) ;
    }

    @RequestMapping(value = "/SgWeekRepork/getOverView")
    public ResponseInfo getOverView(Integer shopid) throws Exception{
        return new ResponseInfo(sgWeekReportService.getBpByShopIdOrderByOrderno(shopid));
    }

    @RequestMapping(value = "/SgWeekRepork/checkReport",method = RequestMethod.POST)
    public ResponseInfo checkWeekReport(@RequestBody BuildPeriod buildPeriod ) throws Exception{
        // Labelled designid, but the value logged is the report's userid.
        designCheckService.printLog("designid:"+buildPeriod.getUserid(),"施工周报","审核施工周报","save","","","");
        return new ResponseInfo(sgWeekReportService.checkWeekReport(buildPeriod));
    }

}
