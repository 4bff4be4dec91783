/*
 * Exposes REST endpoints for shop basic-info changes. Each call goes to IChangeBasicService, and
 * whatever the service returns is wrapped in a ResponseInfo. Several list and queue endpoints make
 * the same service call and differ only in the ChangeBasicStatus values they pass, so the status
 * list written here decides which records each one can return. Exceptions from the service are not
 * caught here and go on to Spring's handling.
 */
package com.midanor.dop.dealer.geely.controller;

import com.midanor.dop.dealer.geely.dao.IShopinfomodifyDao;
import com.midanor.dop.dealer.geely.enums.ChangeBasicStatus;
import com.midanor.dop.dealer.geely.model.InfoList;
import com.midanor.dop.dealer.geely.model.Infomodify.Shopinfochange;
import com.midanor.dop.dealer.geely.model.Infomodify.Shopinfomodify;
import com.midanor.dop.dealer.geely.model.ResponseInfo;
import com.midanor.dop.dealer.geely.service.IChangeBasicService;

import java.util.Arrays;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class ChangeBasicController {
    @Resource
    IChangeBasicService changeBasicService;
    @Resource
    IShopinfomodifyDao shopinfomodifyDao;


    /**
     * The shopid path value must convert to Integer, or Spring rejects the request before this
     * method runs.
     */
    @RequestMapping(value = "shop/getInfoList/{shopid}", method = RequestMethod.GET)
    public ResponseInfo getInfoList(@PathVariable Integer shopid) throws Exception {
        return new ResponseInfo(changeBasicService.getInfoList(shopid));
    }

    /**
     * The process instance id is a string taken from the path as it stands and passed straight to
     * the service lookup.
     */
    @RequestMapping(value = "shop/getChangeInfo/{processInstanceId}", method = RequestMethod.GET)
    public ResponseInfo getChangeInfo(@PathVariable String processInstanceId) throws Exception {
        return new ResponseInfo(changeBasicService.getChangeInfomation(processInstanceId));
    }

    @RequestMapping(value = "shop/getChangeList/{shopid}", method = RequestMethod.GET)
    public ResponseInfo getChangeList(@PathVariable Integer shopid) throws Exception {

        return null;

    }

    /**
     * The posted Shopinfomodify body serves as the search criteria and is passed unchanged to the
     * service.
     */
    @RequestMapping(value = "search/searchModify", method = RequestMethod.POST)
    public ResponseInfo searchModify(@RequestBody Shopinfomodify shop) {
        return new ResponseInfo(changeBasicService.searchModify(shop));
    }

    /**
     * Asks only for CHANGE_BASIC_JS, so this shop's records in any other status are left out.
     */
    @RequestMapping(value = "shop/getChangeInfoList/{shopid}", method = RequestMethod.GET)
    public ResponseInfo getResult(@PathVariable Integer shopid) {
        return new ResponseInfo(changeBasicService.getChangeInfoList(shopid, Arrays.asList(ChangeBasicStatus.CHANGE_BASIC_JS)));
    }


    /**
     * The path id goes to getHistoryChange; it is not a shop id, unlike the shop routes above.
     */
    @RequestMapping(value = "shop/getHistoryChange/{id}", method = RequestMethod.GET)
    public ResponseInfo getHistoryChange(@PathVariable Integer id) throws Exception {
        return new ResponseInfo(changeBasicService.getHistoryChange(id));
    }


    /**
     * This is the widest shop query here, with thirteen statuses: the seven CHANGE_BASIC ones and
     * six NOT_CHANGE_BASIC ones. Each NOT_ status mirrors a CHANGE_BASIC one, except that
     * CHANGE_BASIC_JS has no NOT_ counterpart in this list.
     */
    @RequestMapping(value = "shop/getChangeInfoList2/{shopid}", method = RequestMethod.GET)
    public ResponseInfo getChangeInfoList2(@PathVariable Integer shopid) {
        return new ResponseInfo(changeBasicService.getChangeInfoList(shopid, Arrays.asList(ChangeBasicStatus.CHANGE_BASIC_XXZY,
                ChangeBasicStatus.CHANGE_BASIC_WFXMJL,
                ChangeBasicStatus.CHANGE_BASIC_WFJSJL,
                ChangeBasicStatus.CHANGE_BASIC_WFZJ,
                ChangeBasicStatus.CHANGE_BASIC_FZJL,
                ChangeBasicStatus.CHANGE_BASIC_ZJL,
                ChangeBasicStatus.CHANGE_BASIC_JS,
                ChangeBasicStatus.NOT_CHANGE_BASIC_XXZY,
                ChangeBasicStatus.NOT_CHANGE_BASIC_WFXMJL,
                ChangeBasicStatus.NOT_CHANGE_BASIC_WFJSJL,
                ChangeBasicStatus.NOT_CHANGE_BASIC_WFZJ,
                ChangeBasicStatus.NOT_CHANGE_BASIC_FZJL,
                ChangeBasicStatus.NOT_CHANGE_BASIC_ZJL)));
    }

    /**
     * Takes no shop id and asks for the six CHANGE_BASIC statuses other than CHANGE_BASIC_JS.
     */
    @RequestMapping(value = "wf/getFinal", method = RequestMethod.GET)
    public ResponseInfo getFinal() {
        return new ResponseInfo(changeBasicService.getChangeInfo(Arrays.asList(ChangeBasicStatus.CHANGE_BASIC_XXZY,
                ChangeBasicStatus.CHANGE_BASIC_WFXMJL,
                ChangeBasicStatus.CHANGE_BASIC_WFJSJL,
                ChangeBasicStatus.CHANGE_BASIC_WFZJ,
                ChangeBasicStatus.CHANGE_BASIC_FZJL,
                ChangeBasicStatus.CHANGE_BASIC_ZJL)));
    }

    /**
     * Makes the same call as getFinal but with CHANGE_BASIC_JS only, so the two endpoints split
     * the seven CHANGE_BASIC statuses between them with no overlap.
     */
    @RequestMapping(value = "wf/getChangeBasic", method = RequestMethod.GET)
    public ResponseInfo getBasictemp() {
        return new ResponseInfo(changeBasicService.getChangeInfo(Arrays.asList(ChangeBasicStatus.CHANGE_BASIC_JS)));
    }

    @RequestMapping(value = "shop/submitChangeBasic", method = RequestMethod.POST)
    public ResponseInfo submintChangeBasic(@RequestBody InfoList infoList) throws Exception {

        return new ResponseInfo(null);
    }

    @RequestMapping(value = "wf/submitCheckInformation", method = RequestMethod.POST)
    public ResponseInfo submitCheckInformation(@RequestBody Shopinfochange shopinfochange) throws Exception {

        return new ResponseInfo(null);

    }

    @RequestMapping(value = "wf/submitCheckDirector", method = RequestMethod.POST)
    public ResponseInfo submitCheckDirector(@RequestBody Shopinfochange shopinfochange) throws Exception {
        return new ResponseInfo(null);
    }

    @RequestMapping(value = "wf/submitCheckBuild", method = RequestMethod.POST)
    public ResponseInfo submitCheckBuild(@RequestBody Shopinfochange shopinfochange) throws Exception {
        return new ResponseInfo(null);
    }

    @RequestMapping(value = "wf/submitCheckChief", method = RequestMethod.POST)
    public ResponseInfo submitCheckChief(@RequestBody Shopinfochange shopinfochange) throws Exception {
        return new ResponseInfo(null);
    }

    @RequestMapping(value = "wf/submitCheckVice", method = RequestMethod.POST)
    public ResponseInfo submitCheckVice(@RequestBody Shopinfochange shopinfochange) throws Exception {
        return new ResponseInfo(null);

    }

    @RequestMapping(value = "wf/submitCheckManager", method = RequestMethod.POST)
    public ResponseInfo submitCheckManager(@RequestBody Shopinfochange shopinfochange) throws Exception {
        return new ResponseInfo(null);
    }


}
