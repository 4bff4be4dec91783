/*
 * Exposes RW flow queries through RwFlowService: two task lists from a RwQueryRequest body, one
 * process instance's information from a TaskInfo body, and a follow-up lookup by shop id. The list
 * endpoints set the service result on an empty ResponseInfo. The other two build a ResponseInfo
 * from the result and reject a missing shop id with ERROE_02.
 */
package com.midanor.dop.dealer.geely.controller.processes;

import com.midanor.dop.dealer.geely.dao.shop.IShopDao;
import com.midanor.dop.dealer.geely.enums.ErrorConstans;
import com.midanor.dop.dealer.geely.model.ResponseInfo;
import com.midanor.dop.dealer.geely.model.processModel.RwQueryRequest;
import com.midanor.dop.dealer.geely.model.processModel.TaskInfo;
import com.midanor.dop.dealer.geely.service.processes.RwFlowService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * RW flow control function
 */
@RestController
public class RwFlowController {

    private static final Logger log= LoggerFactory.getLogger(RwFlowController.class);

    /**
     * Every endpoint delegates to this service.
     */
    @Autowired
    RwFlowService rwFlowService;

    @Autowired
    IShopDao shopDao;

    /**
     * @param rwQueryRequest
     * @说明 已完成rw
     */
    @RequestMapping(value = "/getRwCompleteTasks", method = RequestMethod.POST)
    public ResponseInfo getRwCompleteTasks(@RequestBody RwQueryRequest rwQueryRequest) {
        // No input check here: the request body goes to the service as received, and the returned
        // list becomes the response data.
        ResponseInfo responseInfo = new ResponseInfo();
        List<TaskInfo> taskInfos = rwFlowService.getRwCompleteTasks(rwQueryRequest);
        responseInfo.setData(taskInfos);
        return responseInfo;
    }

    /**
     * @param rwQueryRequest
     * @说明 非当前用户的RW流程，此list是用用户注册获取的所有用于查询
     */

    @RequestMapping(value = "/getRwNoMyselfTasks", method = RequestMethod.POST)
    public ResponseInfo getRwNoMyselfTasks(@RequestBody RwQueryRequest rwQueryRequest) {
        // Same shape as the completed-task endpoint; which tasks are returned is decided inside
        // getRwNoMyselfTasks.
        ResponseInfo responseInfo = new ResponseInfo();
        //TODO 传参的时候，可能会传openID和orgId去获取，现在假定用户列表从dto中获取，参数写死
        List<TaskInfo> taskInfos = rwFlowService.getRwNoMyselfTasks(rwQueryRequest);
        responseInfo.setData(taskInfos);
        return responseInfo;
    }

    @RequestMapping(value = "/getOneRwProcessInstanceInfo", method = RequestMethod.POST)
    public ResponseInfo getOneRwProcessInstanceInfo( @RequestBody TaskInfo taskInfo) throws Exception {
        // The shop id is read from the TaskInfo body, not from the path, and must be set before
        // the service is called.
        if (taskInfo.getShopId()==null) {
            throw new Exception(ErrorConstans.ERROE_02);
        }
        return new ResponseInfo(rwFlowService.getOneProcessInfo(taskInfo));
    }

    @RequestMapping(value = "/followUp/{shopId}", method = RequestMethod.GET)
    public ResponseInfo FollowUp(@PathVariable Integer shopId) throws Exception {
        // A null shop id stops the request with ERROE_02 before the service lookup runs.
        if (shopId==null) {
            throw new Exception(ErrorConstans.ERROE_02);
        }
        // The service's follow-up result for the shop is wrapped unchanged.
        return new ResponseInfo(rwFlowService.FollowUp(shopId));
    }

}
