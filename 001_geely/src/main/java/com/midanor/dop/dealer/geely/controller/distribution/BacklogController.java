/*
 * Exposes two GET endpoints over the workflow backlog service: one returns the backlog count, the
 * other a filtered, paged backlog query. Both methods follow the same pattern: call the service,
 * receive a Response, and convert it into a ResponseInfo for the client. On success the service
 * data is copied into the ResponseInfo. On failure only the code is set to ERROR and no data is
 * attached.
 */
package com.midanor.dop.dealer.geely.controller.distribution;

import com.midanor.commons.common.request.Response;
import com.midanor.dop.dealer.geely.model.ResponseInfo;
import com.midanor.dop.dealer.geely.service.mail.IWfBacklogService;
import com.midanor.dop.tdc.dto.BacklogQueryResponseDto;
import com.midanor.dop.tdc.enums.QueryStatus;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class BacklogController {

    private static final Logger log = LoggerFactory.getLogger(BacklogController.class);

    @Autowired
    IWfBacklogService backlogService;

    @RequestMapping(value = "/getBacklogCount", method = RequestMethod.GET)
    public ResponseInfo getBacklogCount() {

        // The count call takes no arguments, so nothing from the HTTP request affects which
        // backlog items are counted here.
        Response<Long> result = backlogService.countBacklog();

        ResponseInfo responseInfo = new ResponseInfo();
        if (result.isSuccess()) {
            responseInfo.setData(result.getData());
        } else {
            responseInfo.setCode("ERROR");
        }
        return responseInfo;
    }

    @RequestMapping(value = "/getBacklogInfo", method = RequestMethod.GET)
    public ResponseInfo getBacklogInfo(
            @RequestParam(value = "key", required = false) String key,
            @RequestParam(value = "status", required = false) String status,
            @RequestParam(value = "pageNo", required = false) Integer pageNo,
            @RequestParam(value = "pageSize", required = false) Integer pageSize)
    {
        // All four parameters are optional, so key, status, pageNo and pageSize may each be null.
        // Only status is converted, to a QueryStatus, before the call; the other three are passed
        // through unchanged.
        QueryStatus queryStatus = QueryStatus.conventQueryStatus(status);

        Response<BacklogQueryResponseDto> result = backlogService.queryBacklog(key, queryStatus, pageNo, pageSize);

        ResponseInfo responseInfo = new ResponseInfo();
        if (result.isSuccess()) {
            responseInfo.setData(result.getData());
        } else {
            responseInfo.setCode("ERROR");
        }
        return responseInfo;
    }
}
