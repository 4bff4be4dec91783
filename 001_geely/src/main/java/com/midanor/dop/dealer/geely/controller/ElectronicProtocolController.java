package com.midanor.dop.dealer.geely.controller;

import com.midanor.dop.dealer.geely.model.ResponseInfo;
import com.midanor.dop.dealer.geely.model.Shop;
import com.midanor.dop.dealer.geely.service.ElectronicProtocolService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * Electronic protocol endpoints. Both pass service exceptions on so that
 * ExceptionController reports them.
 */
@RestController
public class ElectronicProtocolController {

    private static final Logger logger = LoggerFactory.getLogger(ElectronicProtocolController.class);

    @Autowired
    ElectronicProtocolService protocolService;

    /**
     * @Description: 是否接受电子协议
     * @param shopId
     * @return com.midanor.dop.dealer.geely.model.ResponseInfo
     */
    @RequestMapping(value = "/whetherAcceptElectronicProtocol/{shopId}",method = RequestMethod.GET)
    public ResponseInfo whetherAcceptElectronicProtocol(@PathVariable Integer shopId) {
        // Starts as false; if the service throws, the failure is passed on rather than reported
        // as "not accepted".
        Boolean whetherAccept = false;
        try {
            whetherAccept = protocolService.whetherAcceptElectronicProtocol(shopId);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        return new ResponseInfo(whetherAccept);
    }


    /**
     * @Description: 提交电子协议
     * @Param: shop
     * @return: com.midanor.dop.dealer.geely.model.ResponseInfo
     */
    @RequestMapping(value = "/SubmitElectronicProtocol",method = RequestMethod.POST)
    public ResponseInfo whetherAcceptElectronicProtocol(@RequestBody Shop shop) {
        // Relies on Shop's toString for the logged content.
        logger.info("shop[]:"+shop);
        // Failures are printed and passed on. The method returns an empty ResponseInfo only when
        // the submission succeeded.
        try {
            protocolService.SubmitElectronicProtocol(shop);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        return new ResponseInfo();
    }


}
