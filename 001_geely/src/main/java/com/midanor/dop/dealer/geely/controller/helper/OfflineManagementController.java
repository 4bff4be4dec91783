/*
 * HTTP endpoints for the offline business records of a shop: creating a record, moving it through
 * a series of check and settlement actions, and listing records for a shop. Action handlers take
 * an OfflineManagement JSON body and pass it to the IOfflineManagementService method of the
 * matching name; the return value becomes the ResponseInfo data. Query handlers take a shop id and
 * call a lookup on the same service. The exception is the agent list, which comes from
 * IAgentHelperService. Two GET routes build a ResponseInfo without calling any service.
 */
package com.midanor.dop.dealer.geely.controller.helper;

import com.midanor.dop.dealer.geely.enums.OfflineManagementStatus;
import com.midanor.dop.dealer.geely.model.ResponseInfo;
import com.midanor.dop.dealer.geely.model.helper.OfflineManagement;
import com.midanor.dop.dealer.geely.service.helper.IAgentHelperService;
import com.midanor.dop.dealer.geely.service.helper.IOfflineManagementService;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class OfflineManagementController {
    @Resource
    IOfflineManagementService offlineManagementService;
    @Resource
    IAgentHelperService iAgentHelperService;

    /**
     * 获取所有线下代办人
     */
    @RequestMapping(value= "/offline", method = RequestMethod.GET)
    public ResponseInfo findByDesignid() throws Exception {
        // No design id is taken here: the route has no parameters and returns every offline agent
        // from the helper service.
        return new ResponseInfo(iAgentHelperService.findAllOfflineDaiUser());
    }

    /**
     * 线下业务创建
     * @param offlineManagement 参数
     * @return ResponseInfo
     */
    @RequestMapping(value = "/offline/submitCheck", method = RequestMethod.POST)
    public ResponseInfo submitCheckOfflineManagement(@RequestBody OfflineManagement offlineManagement) throws Exception {
        // Shares its name with the GET handler for /offline/submitCheck/{shopid} below. The two
        // are Java overloads told apart by parameter list, and Spring tells them apart by route
        // and HTTP method.
        return new ResponseInfo(offlineManagementService.submitCheck(offlineManagement));
    }

    /**
     * 业务检查
     * @param offlineManagement 参数
     * @return ResponseInfo
     */
    @RequestMapping(value = "/offline/businessCheck", method = RequestMethod.POST)
    public ResponseInfo businessCheckOfflineManagement(@RequestBody OfflineManagement offlineManagement) throws Exception {
        // businessCheck, businessCheck2 and businessCheck3 are three separate routes, each bound
        // to the service method with the same suffix. The controller treats all three identically.
        return new ResponseInfo(offlineManagementService.businessCheck(offlineManagement));
    }

    /**
     * 业务检查2
     * @param offlineManagement 参数
     * @return ResponseInfo
     */
    @RequestMapping(value = "/offline/businessCheck2", method = RequestMethod.POST)
    public ResponseInfo businessCheckOfflineManagement2(@RequestBody OfflineManagement offlineManagement) throws Exception {
        return new ResponseInfo(offlineManagementService.businessCheck2(offlineManagement));
    }

    /**
     * 业务检查3
     * @param offlineManagement 参数
     * @return ResponseInfo
     */
    @RequestMapping(value = "/offline/businessCheck3", method = RequestMethod.POST)
    public ResponseInfo businessCheckOfflineManagement3(@RequestBody OfflineManagement offlineManagement) throws Exception {
        return new ResponseInfo(offlineManagementService.businessCheck3(offlineManagement));
    }


    /**
     * 运营检查
     * @param offlineManagement 参数
     * @return ResponseInfo
     */
    @RequestMapping(value = "/offline/operativeCheck", method = RequestMethod.POST)
    public ResponseInfo operativeCheckOfflineManagement(@RequestBody OfflineManagement offlineManagement) throws Exception {
        return new ResponseInfo(offlineManagementService.operativeCheck(offlineManagement));
    }

    /**
     * 技术经理检查
     * @param offlineManagement 参数
     * @return ResponseInfo
     */
    @RequestMapping(value = "/offline/technicianCheck", method = RequestMethod.POST)
    public ResponseInfo technicianCheckOfflineManagement(@RequestBody OfflineManagement offlineManagement) throws Exception {
        return new ResponseInfo(offlineManagementService.technicianCheck(offlineManagement));
    }

    /**
     * 总经理检查
     * @param offlineManagement 参数
     * @return ResponseInfo
     */
    @RequestMapping(value = "/offline/generalManagerCheck", method = RequestMethod.POST)
    public ResponseInfo generalManagerCheckOfflineManagement(@RequestBody OfflineManagement offlineManagement) throws Exception {
        return new ResponseInfo(offlineManagementService.generalManagerCheck(offlineManagement));
    }

    /**
     * 根据企业id查询公示信息
     * @param shopid        企业id
     * @return ResponseInfo
     * @throws Exception    Exception
     */
    @RequestMapping(value = "/offline/offlinePublicity/{shopid}", method = RequestMethod.GET)
    public ResponseInfo offlinePublicity(@PathVariable("shopid")Integer shopid) throws Exception {
        Map<String, Object> result = new HashMap<>();
        // Unlike the other endpoints, the service result is nested under the key info in a map
        // rather than set as the data directly.
        result.put("info", offlineManagementService.offlinePublicity(shopid));
        return new ResponseInfo(result);
    }

    /**
     * 返回空结果
     * @param shopid        企业id
     * @return ResponseInfo
     */
    @RequestMapping(value = "/offline/offlineDispose/{shopid}", method = RequestMethod.GET)
    public ResponseInfo offlineDispose(@PathVariable("shopid")Integer shopid) {
        return new ResponseInfo();
    }

    /**
     * 线下业务处理
     * @param offlineManagement 参数
     * @return ResponseInfo
     * @throws Exception Exception
     */
    @RequestMapping(value = "/offline/offlineDispose", method = RequestMethod.POST)
    public ResponseInfo offlineDisposePost(@RequestBody OfflineManagement offlineManagement) throws Exception {
        // This POST on /offline/offlineDispose calls the service. The GET with a shop id under the
        // same prefix is a separate handler above.
        return new ResponseInfo(offlineManagementService.offlineDispose(offlineManagement));
    }

    /**
     * 财务结算
     * @param offlineManagement 参数
     * @return ResponseInfo
     * @throws Exception Exception
     */
    @RequestMapping(value = "/offline/financialSettlement", method = RequestMethod.POST)
    public ResponseInfo financialSettlement(@RequestBody OfflineManagement offlineManagement) throws Exception {
        // Financial settlement is forwarded like the check actions, and any step checks happen
        // inside the service.
        return new ResponseInfo(offlineManagementService.financialSettlement(offlineManagement));
    }

    /**
     * 返回空结果
     * @param shopid                企业id
     * @return ResponseInfo
     */
    @RequestMapping(value = "/offline/offlineAnnouncement/{shopid}", method = RequestMethod.GET)
    public ResponseInfo offlineAnnouncement(@PathVariable("shopid")Integer shopid) {
        return new ResponseInfo();
    }

    /**
     * 根据企业id查询待提交检查状态的审核列表
     * @param shopid                企业id
     * @return ResponseInfo
     */
    @RequestMapping(value = "/offline/application/{shopid}", method = RequestMethod.GET)
    public ResponseInfo offlineApplication(@PathVariable("shopid")Integer shopid) {
        // The status argument is fixed to WAIT_SUBMIT_CHECK, so this view returns only what
        // findAuditingList matches for that status and shop.
        return new ResponseInfo(offlineManagementService.findAuditingList(shopid, OfflineManagementStatus.WAIT_SUBMIT_CHECK));
    }

    /**
     * 根据企业id查询提交检查的记录
     * @param shopid                企业id
     * @return ResponseInfo
     */
    @RequestMapping(value = "/offline/submitCheck/{shopid}", method = RequestMethod.GET)
    public ResponseInfo submitCheckOfflineManagement(@PathVariable("shopid")Integer shopid) throws Exception {
        // Same path prefix as the POST action, but the shop id comes from the path and the method
        // is GET, so requests here never reach the POST handler.
        return new ResponseInfo(offlineManagementService.findSubmitCheck(shopid) );
    }

    /**
     * 根据企业id查询所有检查记录
     * @param shopid                企业id
     * @return ResponseInfo
     */
    @RequestMapping(value = "/offline/allCheck/{shopid}", method = RequestMethod.GET)
    public ResponseInfo allCheckOfflineManagement(@PathVariable("shopid")Integer shopid) throws Exception {
        // Returns the shop's check records through findByShopidAllCheck, with no status filter
        // applied in the controller.
        return new ResponseInfo(offlineManagementService.findByShopidAllCheck(shopid) );
    }

    /**
     * 根据企业id和步骤获取记录
     */
    @RequestMapping(value = "/offline/findByShopidAndStep", method = RequestMethod.GET)
    public ResponseInfo findByShopidAndStep(Integer shopid, Integer step) throws Exception {
        // shopid and step carry no annotations, so Spring binds them from request parameters of
        // the same names, e.g. ?shopid=5&step=2. An omitted parameter arrives as null and is
        // passed on to the service.
        return new ResponseInfo(offlineManagementService.findByShopidAndStep(shopid,step));
    }

}
