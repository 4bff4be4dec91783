/*
 * Exposes two GET endpoints over the workflow message service: a message count and a filtered,
 * paged message query. Each calls the service, then maps its Response into a ResponseInfo. On
 * success it copies the data; on failure it sets only the code ERROR. The query endpoint first
 * turns its two integer flags into Booleans.
 */
package com.midanor.dop.dealer.geely.controller.distribution;

import com.midanor.commons.common.request.Response;
import com.midanor.dop.dealer.geely.model.ResponseInfo;
import com.midanor.dop.dealer.geely.service.mail.IWfMessageService;
import com.midanor.dop.tdc.dto.MessageQueryResponseDto;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class MessageController {

    private static final Logger log = LoggerFactory.getLogger(MessageController.class);

    @Autowired
    IWfMessageService messageService;

    @RequestMapping(value = "/getMessageCount", method = RequestMethod.GET)
    public ResponseInfo getMessageCount() {

        Response<Long> result = messageService.countMessage();

        ResponseInfo responseInfo = new ResponseInfo();
        if (result.isSuccess()) {
            responseInfo.setData(result.getData());
        } else {
            responseInfo.setCode("ERROR");
        }
        return responseInfo;
    }

    @RequestMapping(value = "/getMessageInfo", method = RequestMethod.GET)
    public ResponseInfo getMessageInfo(
            @RequestParam(value = "key", required = false) String key,
            @RequestParam(value = "collection", required = false) Integer collection,
            @RequestParam(value = "read", required = false) Integer read,
            @RequestParam(value = "pageNo", required = false) Integer pageNo,
            @RequestParam(value = "pageSize", required = false) Integer pageSize)
    {

        // Only the value 1 yields TRUE; null, 0 or any other number yields FALSE. So collection=2
        // and an omitted collection both reach the service as FALSE, just like collection=0.
        Boolean collectionB = (collection != null && collection.intValue() == 1) ? Boolean.TRUE : Boolean.FALSE;
        // Same rule as collection: read=1 gives TRUE, and everything else, including an absent
        // parameter, gives FALSE.
        Boolean readB = (read != null && read.intValue() == 1) ? Boolean.TRUE : Boolean.FALSE;
        // key, pageNo and pageSize are optional and may reach the service as null.
        Response<MessageQueryResponseDto> result = messageService.queryMessage(key, collectionB, readB, pageNo, pageSize);

        ResponseInfo responseInfo = new ResponseInfo();
        if (result.isSuccess()) {
            responseInfo.setData(result.getData());
        } else {
            responseInfo.setCode("ERROR");
        }
        return responseInfo;
    }

}
