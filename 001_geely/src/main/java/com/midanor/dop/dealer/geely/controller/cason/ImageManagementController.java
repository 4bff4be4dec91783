/*
 * Serves image management. Applicants upload image files and view images and their review history,
 * reviewers submit checks, and list endpoints return overviews by status, by shop or in full.
 * Upload, review and period change each write an operation log through
 * IDesignCheckService.printLog before delegating. The review period is written through
 * SystemConfigService but read back through IImageManagementService.getPeriod.
 */
package com.midanor.dop.dealer.geely.controller.cason;

import com.midanor.dop.dealer.geely.model.ResponseInfo;
import com.midanor.dop.dealer.geely.model.cason.ImageFiles;
import com.midanor.dop.dealer.geely.model.cason.ImageManageDetail;
import com.midanor.dop.dealer.geely.model.cason.ImageManagementView;
import com.midanor.dop.dealer.geely.service.SystemConfigService;
import com.midanor.dop.dealer.geely.service.cason.IImageManagementService;
import com.midanor.dop.dealer.geely.service.designcheck.IDesignCheckService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class ImageManagementController {

    @Resource
    IImageManagementService imageManagementService;

    @Resource
    SystemConfigService systemConfigService;

    @Resource
    IDesignCheckService designCheckService;


    /**
     * 2.1上传形象图片
     *
     * @param image_list
     * @return
     * @throws Exception
     */


    @RequestMapping(value = "/image/saveFiles", method = RequestMethod.POST)
    public ResponseInfo saveFiles(@RequestBody List<ImageFiles> image_list) throws Exception {
        // The list must be non-empty, because the log takes only the first image's shopid. The log
        // is written before the save, so a save that fails still leaves the log entry.
        designCheckService.printLog("shopid:" + image_list.get(0).getShopid(), "形象管理", "上传形象图片", "save", "", "", "");
        return new ResponseInfo(imageManagementService.saveFiles(image_list));
    }

    /**
     * 2.2.1审核人审核图片
     *
     * @param imageManageDetail
     * @return
     * @throws Exception
     */


    @RequestMapping(value = "/image/checkImage", method = RequestMethod.POST)
    public ResponseInfo checkImage(@RequestBody ImageManageDetail imageManageDetail) throws Exception {
        // The reviewer step is logged with the detail's wfid before the check is applied.
        designCheckService.printLog("wfid:" + imageManageDetail.getWfid(), "形象管理", "审核形象图片", "save", "", "", "");

        return new ResponseInfo(imageManagementService.checkImage(imageManageDetail));
    }

    /**
     * 2.2.2申请人查看图片imageid
     *
     * @param imageid
     * @return
     */


    @RequestMapping(value = "/image/getImage/{imageid}", method = RequestMethod.GET)
    public ResponseInfo getImage(@PathVariable Integer imageid) {
        // Images are fetched by imageid, not by shop.
        return new ResponseInfo(imageManagementService.getFilesByImageid(imageid));
    }

    /**
     * 2.2.3申请人查看imageid审核历史记录
     *
     * @param imageid
     * @return
     */


    @RequestMapping(value = "/image/getCheckHistory/{imageid}", method = RequestMethod.GET)
    public ResponseInfo getCheckhistory(@PathVariable Integer imageid) {
        // The review history is keyed by the same imageid as getImage.
        return new ResponseInfo(imageManagementService.gethistory(imageid));
    }


    /**
     * 2.3申请人设置形象管理周期
     *
     * @param ValueOfPeriod
     * @return
     */
    @RequestMapping(value = "/sys/setPeriod/{ValueOfPeriod}", method = RequestMethod.GET)
    public ResponseInfo setPeriod(@PathVariable String ValueOfPeriod) {
        // This GET changes configuration: the path value is passed to ChangePeriod as a string,
        // and the log entry carries "wfid:" with no id after it.
        designCheckService.printLog("wfid:", "形象管理", "设置周期", "save", "", "", "");
        return new ResponseInfo(systemConfigService.ChangePeriod(ValueOfPeriod));
    }


    /**
     * 4.1获取不同状态的形象列表
     *
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "/image/getListByCondition", method = RequestMethod.GET)
    public ResponseInfo getListByCondition() throws Exception {
        // This takes no filter input and returns the lists by state, unlike getOverview, which
        // takes a single status.
        return new ResponseInfo(imageManagementService.getOverviewByCondition());
    }

    /**
     * 4.2 根据状态查询形象列表
     *
     * @return
     */
    @RequestMapping(value = "/image/getOverview/{status}", method = RequestMethod.GET)
    public ResponseInfo getOverview(@PathVariable Integer status) {
        // One status value selects which records are listed.
        return new ResponseInfo(imageManagementService.getOverviewBystatus(status));
    }

    /**
     * 4.3 获取全部列表
     *
     * @return
     */
    @RequestMapping(value = "/image/getAll", method = RequestMethod.GET)
    public ResponseInfo getOverview() {

        // This parameterless overload returns every record, while the status variant is mapped to
        // /image/getOverview/{status}.
        return new ResponseInfo(imageManagementService.getOverview());
    }

    /**
     * 5.1 根据SHOPID对单个记录进行查询
     *
     * @param shopid
     * @return
     */
    @RequestMapping(value = "/image/getListByShopId/{shopid}", method = RequestMethod.GET)
    public ResponseInfo getOverviewByShopId(@PathVariable Integer shopid) {
        // A single shop's record is found by shopid.
        return new ResponseInfo(imageManagementService.getOverviewByShopid(shopid));
    }


    /**
     * 6.1.1 根据SHOPID查询审核状态
     *
     * @param shopid
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "/image/getCheckStatusByShopId/{shopid}", method = RequestMethod.GET)
    public ResponseInfo getCheckStatusByShopId(@PathVariable Integer shopid) throws Exception {
        // The review state is returned for the shop given in the path.
        return new ResponseInfo(imageManagementService.getCheckStatusByShopId(shopid));
    }

    /**
     * 6.2.1获取形象管理周期
     *
     * @throws Exception
     */
    @RequestMapping(value = "/image/getPeriod", method = RequestMethod.GET)
    public ResponseInfo getPeriod() throws Exception {
        // The period is read through IImageManagementService rather than the SystemConfigService
        // that setPeriod writes through.
        return new ResponseInfo(imageManagementService.getPeriod());
    }

    /**
     * 形象管理列表查询
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "/image/queryImageManagementView", method = RequestMethod.POST)
    public ResponseInfo queryImageManagementView(@RequestBody ImageManagementView imageManagementView) throws Exception {
        // The filters arrive in the POST body as an ImageManagementView rather than as path
        // values.
        return new ResponseInfo(imageManagementService.queryImageManagementView(imageManagementView));
    }

}
