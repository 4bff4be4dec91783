/*
 * Exposes GET endpoints that look up process information for a shop or task through JdFlowService,
 * and wraps each result in a ResponseInfo. Endpoints keyed by a task or shop id in the path reject
 * a null id with ErrorConstans.ERROE_02 before calling the service. The role, current-status and
 * designer lookups pass their arguments through without a check.
 */
package com.midanor.dop.dealer.geely.controller.processes;

import com.midanor.dop.dealer.geely.enums.ErrorConstans;
import com.midanor.dop.dealer.geely.model.ResponseInfo;
import com.midanor.dop.dealer.geely.service.processes.JdFlowService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * JD flow controller
 */
@RestController
public class JdFlowController {

    private static final Logger log= LoggerFactory.getLogger(JdFlowController.class);

    /**
     * Every endpoint here delegates to this service; the controller keeps no state of its own.
     */
    @Autowired
    JdFlowService jdFlowService;

    /**
     * get JD process info by taskID
     * @param taskId
     * @throws Exception
     */
    @RequestMapping(value = "/getJdProcessInstanceInfo/{taskId}",method= RequestMethod.GET)
    public ResponseInfo getJdProcessInstanceInfo( @PathVariable String taskId) throws Exception {
        // The guard throws a plain Exception carrying ERROE_02, so the service is not called
        // without a task id.
        if (taskId==null) {
            throw new Exception(ErrorConstans.ERROE_02);
        }
        return new ResponseInfo(jdFlowService.getJdProcessInfo(taskId));
    }

    /**
     * get XXBG process info
     * @param shopId
     */
    @RequestMapping(value = "/getXxbgProcessInstanceInfo/{shopId}",method= RequestMethod.GET)
    public ResponseInfo getXxbgProcessInstanceInfo( @PathVariable Integer shopId) throws Exception {
        if (shopId==null) {
            throw new Exception(ErrorConstans.ERROE_02);
        }
        return new ResponseInfo(jdFlowService.getXxbgProcessInstanceInfo(shopId));
    }

    /**
     * get Finishing production process status
     * @throws Exception
     */
    @RequestMapping(value = "/getFinishJdProcessInfo/{shopId}/{childprocessType}",method= RequestMethod.GET)
    public ResponseInfo getFinishJdProcessInfo( @PathVariable Integer shopId, @PathVariable Integer childprocessType) throws Exception {
        // Only shopId is guarded; childprocessType goes to the service as received.
        if (shopId==null) {
            throw new Exception(ErrorConstans.ERROE_02);
        }
        return new ResponseInfo(jdFlowService.getFinishJdProcessInfo(shopId, childprocessType));
    }

    /**
     * get all roles info
     * @return ResponseInfo
     * @throws Exception
     */
    @RequestMapping(value = "/getAllRoles", method = RequestMethod.GET)
    public ResponseInfo getAllRoles() throws Exception {
        // Takes no input: the role list is whatever the service returns.
        return new ResponseInfo(jdFlowService.getAllRoles());
    }

    /**
     * get current status
     * @param shopId
     * @throws Exception
     */
    @RequestMapping(value = "/getCurrentStatus", method = RequestMethod.GET)
    public ResponseInfo getCurrentStatus(Integer shopId) throws Exception {
        // shopId is not a path variable here. Spring binds it from the shopId request parameter,
        // and since there is no guard it reaches the service as null when that parameter is
        // missing.
        return new ResponseInfo(jdFlowService.getCurrentStatus(shopId));
    }

    @RequestMapping(value = "/getDesignerByshopId/{shopId}", method = RequestMethod.GET)
    public ResponseInfo getDesignerByshopId(@PathVariable Integer shopId) throws Exception {
        // Designer lookup for the shop in the path, with no null check, unlike the other
        // shop-keyed endpoints above.
        return new ResponseInfo(jdFlowService.getDesignerByshopId(shopId));
    }
}
