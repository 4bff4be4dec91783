/*
 * Routes construction-stage requests to IConstructService: template reads and updates for large
 * categories and detail items, per-shop stage and detail lookups, saving detail-level stages,
 * relocation data and a temporary-build check. Two POST handlers store nothing through
 * IConstructService. They look up the shop's applicant user id via IShopService.getAgentInfo and
 * only write an operation log through IDesignCheckService. Three handlers share the Java name
 * findSgStageDetailList and two share findDetailTemplate; they are told apart by path and
 * parameter types.
 */
package com.midanor.dop.dealer.geely.controller.cason;

import com.midanor.dop.dealer.geely.exception.BusinessException;
import com.midanor.dop.dealer.geely.model.ResponseInfo;
import com.midanor.dop.dealer.geely.model.Shopinfoview;
import com.midanor.dop.dealer.geely.model.cason.Custommade;
import com.midanor.dop.dealer.geely.model.cason.DetailConstruct;
import com.midanor.dop.dealer.geely.model.cason.SgDetailTemplate;
import com.midanor.dop.dealer.geely.model.cason.SgLargeTemplate;
import com.midanor.dop.dealer.geely.model.cason.SgStageDetail;
import com.midanor.dop.dealer.geely.service.IShopService;
import com.midanor.dop.dealer.geely.service.cason.IConstructService;
import com.midanor.dop.dealer.geely.service.designcheck.IDesignCheckService;

import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class ConstructController {

    @Resource
    IConstructService constructService;

    @Resource
    IDesignCheckService designCheckService;

    @Resource
    IShopService shopService;

    /**
     * 查询大类定制模板
     *
     * @return
     * @throws BusinessException
     */
    @RequestMapping(value = "/construct/findLargeTemplate", method = RequestMethod.GET)
    public ResponseInfo findLargeTemplate() throws BusinessException {
        // Takes no input and returns the large-category templates in full.
        return new ResponseInfo(constructService.findLargeTemplate());
    }

    /**
     * 查询细化项定制模板
     *
     * @param typeid
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "/construct/findDetailTemplate/{typeid}", method = RequestMethod.GET)
    public ResponseInfo findDetailTemplate(@PathVariable Integer typeid) throws Exception {
        // The typeid in the path narrows the detail templates to one category.
        return new ResponseInfo(constructService.findDetailTemplateByType(typeid));
    }

    /**
     * 查询所有细化模板
     */
    @RequestMapping(value = "/construct/findAllDetailTemplate")
    public ResponseInfo findDetailTemplate() throws BusinessException {
        // The mapping names no HTTP method, so any method reaches this handler. It overloads the
        // typeid variant above by taking no parameters and returning every detail template.
        return new ResponseInfo(constructService.findAllDetailTemplate());
    }


    /**
     * 查询全部大类施工阶段
     */
    @RequestMapping(value = "/construct/findStage/{shopid}", method = RequestMethod.GET)
    public ResponseInfo findStage(@PathVariable Integer shopid) throws Exception {
        // Stages are looked up per shop.
        return new ResponseInfo(constructService.findSgstage(shopid));
    }

    /**
     * 查询细化项列表
     *
     * @param shopid,stagetypeid
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "/construct/findSgStageDetailList/{shopid}/{stagetypeid}", method = RequestMethod.GET)
    public ResponseInfo findSgStageDetailList(@PathVariable Integer shopid,
                                              @PathVariable Integer stagetypeid) throws Exception {
        // The detail list is narrowed to one shop and then to one stage type id.
        return new ResponseInfo(constructService.findSgStageDetailList(shopid, stagetypeid));
    }

    /**
     * 查询细化项
     *
     * @param shopid,detailname
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "/construct/findSgStageDetail/{shopid}/{detailname}", method = RequestMethod.GET)
    public ResponseInfo findSgStageDetail(@PathVariable Integer shopid, @PathVariable String detailname) throws Exception {
        // The detail item is chosen by its name, which arrives as a path segment, together with
        // the shop.
        return new ResponseInfo(constructService.findSgStageDetail(shopid, detailname));
    }


    /**
     * 修改大类施工阶段模板
     *
     * @param sgLargeTemplate
     * @return
     */
    @RequestMapping(value = "/construct/updateLargeTemplate", method = RequestMethod.POST)
    public ResponseInfo updateLargeTemplate(@RequestBody SgLargeTemplate sgLargeTemplate) throws BusinessException {
        // The large-category template is updated from the body as sent, without checks here.
        return new ResponseInfo(constructService.updateLargeTemplate(sgLargeTemplate));
    }

    /**
     * 修改细化项施工阶段模板
     *
     * @param sgDetailTemplate
     * @return
     */
    @RequestMapping(value = "/construct/updateDetailTemplate", method = RequestMethod.POST)
    public ResponseInfo updateDetailTemplate(@RequestBody SgDetailTemplate sgDetailTemplate) throws BusinessException {
        return new ResponseInfo(constructService.updateDetailTemplate(sgDetailTemplate));
    }

    /**
     * 记录定制施工阶段的操作日志
     */
    @RequestMapping(value = "/construct/generateConstructStage", method = RequestMethod.POST)
    public ResponseInfo generateConstructStage(@RequestBody Custommade custommade) throws Exception {

        // A null body is rejected before its shopid is read.
        if (null == custommade) {
            throw new Exception("不支持空数据操作");
        }

        Optional<Shopinfoview> shopinfoviewOptional = shopService.getAgentInfo(custommade.getShopid());
        Shopinfoview shopinfoview = shopinfoviewOptional.orElse(null);
        // The actor id starts at 0 and is replaced by the shop's applicant user id when agent info
        // exists. So the log reads "wfid:0" for a shop with no agent info, and "wfid:57" for a
        // shop whose applicant id is 57.
        Long actorID = new Long(0);
        if (shopinfoview != null) {
            actorID = shopinfoview.getShopapplyuserid();
        }
        designCheckService.printLog("wfid:" + actorID, "施工管理", "定制施工阶段", "save", "", "", "");
        // The response carries no data, and the Custommade body is used only for its shopid; the
        // stage content itself is not saved here.
        return new ResponseInfo(null);
    }

    /**
     * 申请人保存小类施工阶段
     */
    @RequestMapping(value = "/construct/generateSmallConstructStage", method = RequestMethod.POST)
    public ResponseInfo generateSmallConstructStage(@RequestBody DetailConstruct detailConstruct) throws Exception {
        // Entries whose isinvolve is null are removed before saving, so a list of three with one
        // unset sends two to the service. A null body or a null list skips to the exception below.
        if (detailConstruct != null && detailConstruct.getSgStageDetailList() != null) {
            List<SgStageDetail> smallConstructStage =
                    detailConstruct.getSgStageDetailList().stream().filter(e -> e.getIsinvolve() != null).collect(Collectors.toList());
            detailConstruct.setSgStageDetailList(smallConstructStage);
            return new ResponseInfo(constructService.generateSmallConstructStage(detailConstruct));
        }
        throw new Exception("不支持空数据操作");

    }

    /**
     * 记录审核施工阶段的操作日志
     */
    @RequestMapping(value = "/construct/checkConstructStage", method = RequestMethod.POST)
    public ResponseInfo checkConstructStage(@RequestBody List<SgStageDetail> sgStageDetailList) throws Exception {

        // The list must be non-empty because only the first entry's shopid is used to find the
        // applicant for the log, and the other entries are never read.
        if (sgStageDetailList.size() <= 0) {
            throw new Exception("不支持空数据操作");
        }

        Optional<Shopinfoview> shopinfoviewOptional = shopService.getAgentInfo(sgStageDetailList.get(0).getShopid());

        Shopinfoview shopinfoview = shopinfoviewOptional.orElse(null);
        // This uses the same fallback as generateConstructStage: the logged actor is 0 when the
        // shop has no agent info.
        Long actorID = new Long(0);
        if (shopinfoview != null) {
            actorID = shopinfoview.getShopapplyuserid();
        }
        designCheckService.printLog("wfid:" + actorID, "施工管理", "审核施工阶段", "save", "", "", "");

        // As with generateConstructStage, the reviewed stages are only logged and no data is
        // returned.
        return new ResponseInfo(null);
    }


    /**
     * 填写外迁资料
     *
     * @param custommade
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "/construct/uploadOutfile", method = RequestMethod.POST)
    public ResponseInfo findSgStageDetailList(@RequestBody Custommade custommade) throws Exception {
        // Despite its shared name, this handler stores the Custommade body through uploadOutfile
        // rather than listing details.
        return new ResponseInfo(constructService.uploadOutfile(custommade));
    }

    /**
     * 查询店面是否存在临建
     *
     * @param shopid
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "/construct/findTempDay/{shopid}", method = RequestMethod.GET)
    public ResponseInfo findSgStageDetailList(@PathVariable Integer shopid) throws Exception {
        // The shopid in the path is passed to findTempDay, and the service result is returned as
        // is.
        return new ResponseInfo(constructService.findTempDay(shopid));
    }

}
