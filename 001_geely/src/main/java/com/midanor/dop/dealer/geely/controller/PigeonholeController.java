/*
 * Maps a GET on shop/queryFinishList/{shopid} to IPigeonholeService.savePigeonhole and returns its
 * result in a ResponseInfo.
 */
package com.midanor.dop.dealer.geely.controller;

import com.midanor.dop.dealer.geely.model.ResponseInfo;
import com.midanor.dop.dealer.geely.service.IPigeonholeService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class PigeonholeController {

    @Autowired
    IPigeonholeService pigeonholeService;

    /**
     * The path's shop id goes to savePigeonhole as is, and any exception from it reaches the
     * caller, since nothing is caught here.
     */
    @RequestMapping(value = "shop/queryFinishList/{shopid}", method = RequestMethod.GET)
    public ResponseInfo queryFinishList(@PathVariable Integer shopid) throws Exception {
        return new ResponseInfo(pigeonholeService.savePigeonhole(shopid));
    }

}
