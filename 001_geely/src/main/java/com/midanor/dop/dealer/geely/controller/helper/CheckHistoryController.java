/*
 * HTTP endpoints for the check records of a shop. They cover both the workflow actions that move a
 * record between steps and the queries that list records by step. Each action handler takes a
 * CheckHistory JSON body and passes it to the matching ICheckHistoryService method, whose result
 * becomes the ResponseInfo data. The list handlers differ only in which CheckStatus steps they
 * include or exclude for a shop id, so changing a step set changes what that view shows. One
 * handler also assembles a map holding all reports and the last one.
 */
package com.midanor.dop.dealer.geely.controller.helper;

import com.midanor.dop.dealer.geely.enums.CheckStatus;
import com.midanor.dop.dealer.geely.model.ResponseInfo;
import com.midanor.dop.dealer.geely.model.helper.CheckHistory;
import com.midanor.dop.dealer.geely.service.IShopService;
import com.midanor.dop.dealer.geely.service.helper.ICheckAgentUserService;
import com.midanor.dop.dealer.geely.service.helper.ICheckHistoryService;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class CheckHistoryController {
    @Resource
    ICheckHistoryService iCheckHistoryService;
    @Resource
    ICheckAgentUserService iCheckAgentUserService;
    @Autowired
    IShopService iShopService;

    /**
     * 提交检查
     */
    @RequestMapping(value = "/check/submitCheck", method = RequestMethod.POST)
    public ResponseInfo saveFileCheck(@RequestBody CheckHistory fileCheck) throws Exception {
        // Step transitions are decided by the service. The controller forwards the body as
        // received, so the same CheckHistory shape serves every action endpoint.
        return new ResponseInfo(iCheckHistoryService.submitCheck(fileCheck));
    }

    /**
     * 确认检查
     */
    @RequestMapping(value = "/check/confirmCheck", method = RequestMethod.POST)
    public ResponseInfo confirmCheck(@RequestBody CheckHistory fileCheck) throws Exception {
        return new ResponseInfo(iCheckHistoryService.confirmCheck(fileCheck));
    }

    /**
     * 安排检查
     */
    @RequestMapping(value = "/check/arrangeCheck", method = RequestMethod.POST)
    public ResponseInfo arrangeCheck(@RequestBody CheckHistory fileCheck) throws Exception {
        return new ResponseInfo(iCheckHistoryService.arrangeCheck(fileCheck));
    }

    /**
     * 上传报告
     */
    @RequestMapping(value = "/check/uploadReport", method = RequestMethod.POST)
    public ResponseInfo uploadReport(@RequestBody CheckHistory fileCheck) throws Exception {
        return new ResponseInfo(iCheckHistoryService.uploadReport(fileCheck));
    }

    /**
     * 领导审批
     */
    @RequestMapping(value = "/check/leadershipApproval", method = RequestMethod.POST)
    public ResponseInfo leadershipApproval(@RequestBody CheckHistory fileCheck) throws Exception {
        return new ResponseInfo(iCheckHistoryService.leadershipApproval(fileCheck));
    }

    /**
     * 根据企业ID获取申请步骤中的检查记录
     */
    @RequestMapping(value = "/checkHistory/getApplication/{shopid}", method = RequestMethod.GET)
    public ResponseInfo getApplicationByShopId(@PathVariable("shopid") Integer shopid) throws Exception {
        // Includes only the three application steps. The history route at
        // /check/checkHistory/{shopid} excludes exactly these three, so the two views never
        // overlap on them.
        return new ResponseInfo(iCheckHistoryService.findByShopidAndStepIsIn(shopid,
                Arrays.asList(CheckStatus.SUBMIT_APPLICATION, CheckStatus.DESIGN_CHECK_APPLICATION, CheckStatus.PROJECT_MANAGER_APPLICATION)));
    }

    /**
     * 根据企业ID获取检查记录，排除待重新提交、尚未检查、申请和提交报告步骤
     */
    @RequestMapping(value = "/check/checkHistory/{shopid}", method = RequestMethod.GET)
    public ResponseInfo findAllCheckHistoryByShopId(@PathVariable("shopid") Integer shopid) throws Exception {
        // Excludes six steps: the two also excluded by /check/allCheckHistory/{shopid}, the three
        // application steps, and SUBMIT_REPORT. A record at any other step is returned.
        return new ResponseInfo(iCheckHistoryService.findByShopidAndStepIsNotIn(shopid, Arrays.asList(CheckStatus.WAIT_RESUBMIT_APPLICATION, CheckStatus.NOT_FOR_CHECK_YET1, CheckStatus.SUBMIT_APPLICATION,
                CheckStatus.DESIGN_CHECK_APPLICATION, CheckStatus.PROJECT_MANAGER_APPLICATION, CheckStatus.SUBMIT_REPORT)));
    }

    /**
     * 根据企业ID获取检查记录，排除待重新提交和尚未检查的步骤
     */
    @RequestMapping(value = "/check/allCheckHistory/{shopid}", method = RequestMethod.GET)
    public ResponseInfo findCheckHistoryByShopId(@PathVariable("shopid") Integer shopid) throws Exception {
        // A narrower exclusion than the route above: application and report steps are kept, and
        // only WAIT_RESUBMIT_APPLICATION and NOT_FOR_CHECK_YET1 records are dropped.
        return new ResponseInfo(iCheckHistoryService.findByShopidAndStepIsNotIn(shopid, Arrays.asList(CheckStatus.WAIT_RESUBMIT_APPLICATION, CheckStatus.NOT_FOR_CHECK_YET1)));
    }

    /**
     * 根据企业ID获取所有检查记录
     */
    @RequestMapping(value = "/check/checkHistory/all/{shopid}", method = RequestMethod.GET)
    public ResponseInfo findAllCheckHistoryByShopIdAll(@PathVariable("shopid") Integer shopid) throws Exception {
        // No step filter is applied: every record of the shop is returned, whatever its step.
        return new ResponseInfo(iCheckHistoryService.findAllCheckHistoryByShopId(shopid));
    }

    /**
     * 根据企业ID获取步骤为-1或1的检查记录
     */
    @RequestMapping(value = "/check/checkHistoryin/{shopid}", method = RequestMethod.GET)
    public ResponseInfo findCheckHistoryAtStepsMinusOneAndOne(@PathVariable("shopid") Integer shopid) throws Exception {
        // Passes the literal step values -1 and 1, rather than CheckStatus constants, to the same
        // include method that the application view uses.
        return new ResponseInfo(iCheckHistoryService.findByShopidAndStepIsIn(shopid,Arrays.asList(-1, 1)));
    }

    /**
     * 根据id获取检查详情
     */
    @RequestMapping(value = "/CheckHistory/getById/{id}", method = RequestMethod.GET)
    public ResponseInfo findFileCheckById(@PathVariable("id") Integer id) {
        // The id comes from the path and is passed to findById unchanged.
        return new ResponseInfo(iCheckHistoryService.findById(id));
    }

    /**
     * 获取企业下所有检查报告，并找出最新的
     */
    @RequestMapping(value = "/checkHistory/getReportByShopid/{shopid}", method = RequestMethod.GET)
    public ResponseInfo getAllReportByShopid(@PathVariable("shopid") Integer shopid) throws Exception {
        // Only records at the SUBMIT_REPORT step are fetched, and this one list feeds both map
        // entries.
        List<CheckHistory> checkHistoryList = iCheckHistoryService.findByShopidAndStepIsIn(shopid, Arrays.asList(CheckStatus.SUBMIT_REPORT));
        Map<String, Object> result = new HashMap<>();
        result.put("allList", checkHistoryList);
        // When there are no reports, last holds the empty list itself rather than null, so clients
        // receive an empty array instead of a missing value.
        if (checkHistoryList.isEmpty()) {
            result.put("last", checkHistoryList);
        } else {
            // last is the final element in the order the service returns, e.g. with three reports
            // it is index 2. It is the newest report only if the service orders records oldest
            // first.
            result.put("last", checkHistoryList.get(checkHistoryList.size() - 1));
        }
        return new ResponseInfo(result);
    }


    /**
     * The handlers from here down each forward the CheckHistory body to the service method of the
     * same name, one per application or report stage, with no change in the controller.
     */
    @RequestMapping(value = "/check/submitApplication", method = RequestMethod.POST)
    public ResponseInfo submitApplication(@RequestBody CheckHistory checkHistory) throws Exception {
        return new ResponseInfo(iCheckHistoryService.submitApplication(checkHistory));
    }

    @RequestMapping(value = "/check/designCheckApplication", method = RequestMethod.POST)
    public ResponseInfo designCheckApplication(@RequestBody CheckHistory checkHistory) throws Exception {
        return new ResponseInfo(iCheckHistoryService.designCheckApplication(checkHistory));
    }

    @RequestMapping(value = "/check/projectManagerApplication", method = RequestMethod.POST)
    public ResponseInfo projectManagerApplication(@RequestBody CheckHistory checkHistory) throws Exception {
        return new ResponseInfo(iCheckHistoryService.projectManagerApplication(checkHistory));
    }

    @RequestMapping(value = "/check/submitReport", method = RequestMethod.POST)
    public ResponseInfo submitReport(@RequestBody CheckHistory checkHistory) throws Exception {
        return new ResponseInfo(iCheckHistoryService.submitReport(checkHistory));
    }

    @RequestMapping(value = "/check/projectManagerReport", method = RequestMethod.POST)
    public ResponseInfo projectManagerReport(@RequestBody CheckHistory checkHistory) throws Exception {
        return new ResponseInfo(iCheckHistoryService.projectManagerReport(checkHistory));
    }

    /**
     * parallelPending follows the same pattern; any branching between stages happens inside the
     * service.
     */
    @RequestMapping(value = "/check/parallelPending", method = RequestMethod.POST)
    public ResponseInfo parallelPending(@RequestBody CheckHistory checkHistory) throws Exception {
        return new ResponseInfo(iCheckHistoryService.parallelPending(checkHistory));
    }


    @RequestMapping(value = "/check/deputyManagerReport", method = RequestMethod.POST)
    public ResponseInfo deputyManagerReport(@RequestBody CheckHistory checkHistory) throws Exception {
        return new ResponseInfo(iCheckHistoryService.deputyManagerReport(checkHistory));
    }

    @RequestMapping(value = "/check/executiveManagerReport", method = RequestMethod.POST)
    public ResponseInfo executiveManagerReport(@RequestBody CheckHistory checkHistory) throws Exception {
        return new ResponseInfo(iCheckHistoryService.executiveManagerReport(checkHistory));
    }
}
