/*
 * Handles the construction preparation steps for a shop: uploading the preparation plan, uploading
 * the construction drawing or a promise letter in its place, reviewing the drawing along with a
 * technical briefing document, and reading these back. Write endpoints call
 * designCheckService.printLog before saving through sgPlanService. Every service result is wrapped
 * in a ResponseInfo.
 */
package com.midanor.dop.dealer.geely.controller.cason;

import com.midanor.dop.dealer.geely.model.ResponseInfo;
import com.midanor.dop.dealer.geely.model.cason.SgPlan;
import com.midanor.dop.dealer.geely.service.cason.ISgPlanService;
import com.midanor.dop.dealer.geely.service.designcheck.IDesignCheckService;
import com.midanor.dop.dealer.geely.service.helper.IShopInfoService;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class SgPlanController {

    @Resource
    ISgPlanService sgPlanService;

    @Resource
    IDesignCheckService designCheckService;

    @Resource
    IShopInfoService shopInfoService;

    @RequestMapping(value = "/shop/upSgPlan",method = RequestMethod.POST)
    public ResponseInfo upSgPlan(@RequestBody SgPlan sgPlan) throws Exception{
        // A null plan is rejected before logging, because the log message reads its shop id.
        if(sgPlan == null) throw  new Exception("参数不正确");

        // The log call comes before the save, so it runs even when saveSgPlan then throws.
        designCheckService.printLog("shopid："+sgPlan.getShopid(),"施工管理","上传施工准备资料","save","","","");

        return new ResponseInfo(sgPlanService.saveSgPlan(sgPlan));
    }


    @RequestMapping(value ="/shop/getSgPlan/{shopid}",method = RequestMethod.GET )
    public ResponseInfo getSgPlanByShopIdInfo(@PathVariable Integer shopid) throws Exception{
        return new ResponseInfo(sgPlanService.getSgPlanByShopId(shopid));
    }


    @RequestMapping(value="/shop/upSgDraw",method = RequestMethod.POST)
    public ResponseInfo upSgDraw(@RequestBody SgPlan sgPlan) throws Exception{

        designCheckService.printLog("shopid："+sgPlan.getShopid(),"施工管理","上传施工图","save","","","");
        // This check comes first because the flag is a Boolean that the following tests unbox.
        // Without it, a null flag would surface as a NullPointerException instead of this message.
        if(sgPlan.getIsneedinputfile()==null){
            throw new Exception("请明确是否需要施工图");
        }

        if(!sgPlan.getIsneedinputfile()&&sgPlan.getPromisefile()==null){
            throw new Exception("不需要施工图的情况下，请提交承诺函");
        }

        if(sgPlan.getIsneedinputfile()&&sgPlan.getInputfile()==null){
            throw new Exception("施工图不应该为空值");
        }

        // Together the four checks accept only two shapes: flag true with an input file and no
        // promise file, or flag false with a promise file and no input file. For example, flag
        // false with both files set passes the second check and fails here.
        if(sgPlan.getPromisefile()!=null&&sgPlan.getInputfile()!=null){
            throw new Exception("施工图和承诺函不应该同时存在");
        }

       return new ResponseInfo(sgPlanService.saveSgInputfile(sgPlan)) ;

    }

    @RequestMapping(value ="/Sg/aftersubmitview/{shopid}",method = RequestMethod.GET)
    public ResponseInfo aftersubmitview(@PathVariable Integer shopid) throws Exception{
        return new ResponseInfo(sgPlanService.afterSubmitView(shopid));
    }

    @RequestMapping(value = "/shop/checkSkillBook",method = RequestMethod.POST)
    public ResponseInfo checkSkillBook(@RequestBody SgPlan sgPlan) throws Exception {

        // This step is logged under the design id, not the shop id, before checkInputFile runs.
        designCheckService.printLog("designid："+sgPlan.getDesignid(),"施工管理","审核施工图，上传技术交底书","save","","","");

       return new ResponseInfo(sgPlanService.checkInputFile(sgPlan));

    }

    @RequestMapping(value = "/shop/getSkillBook/{shopid}",method = RequestMethod.GET)
    public ResponseInfo getSkillBook(@PathVariable Integer shopid) {
        return new ResponseInfo(sgPlanService.getSkillBook(shopid));
    }

}
