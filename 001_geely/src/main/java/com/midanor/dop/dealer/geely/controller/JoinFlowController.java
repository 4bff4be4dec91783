/*
 * Spring REST handlers for a shop joining flow: submitting data, step-by-step and final review,
 * shop queries with role filtering, and two notify endpoints. Each handler checks its request body
 * and calls IJoinFlowService or IShopService through injected beans. It wraps the result in a
 * ResponseInfo. Checked input errors are thrown as a plain Exception with a fixed message. Four
 * handlers write an audit entry through IDesignCheckService.printLog. The query handlers read the
 * caller from AuthorityFilter.currentLoginUser and pass each shop through
 * IShopService.getOnDutyRoles.
 */
package com.midanor.dop.dealer.geely.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.midanor.dop.dealer.geely.enums.AuditStatus;
import com.midanor.dop.dealer.geely.filter.AuthorityFilter;
import com.midanor.dop.dealer.geely.model.Apply;
import com.midanor.dop.dealer.geely.model.InCondition;
import com.midanor.dop.dealer.geely.model.ResponseInfo;
import com.midanor.dop.dealer.geely.model.Shop;
import com.midanor.dop.dealer.geely.model.Shopinfoview;
import com.midanor.dop.dealer.geely.model.Token;
import com.midanor.dop.dealer.geely.model.Verify;
import com.midanor.dop.dealer.geely.model.users.User;
import com.midanor.dop.dealer.geely.service.IJoinFlowService;
import com.midanor.dop.dealer.geely.service.IShopService;
import com.midanor.dop.dealer.geely.service.IVerifyService;
import com.midanor.dop.dealer.geely.service.bridge.IBridgeInfoService;
import com.midanor.dop.dealer.geely.service.designcheck.IDesignCheckService;
import com.midanor.dop.dealer.geely.service.users.IUserService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.math.NumberUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * No per-request state is kept in fields. A handler gets everything from its arguments, the
 * injected services and AuthorityFilter.currentLoginUser.
 */
@RestController
@Deprecated
public class JoinFlowController {

    private static final Logger logger = LoggerFactory.getLogger(JoinFlowController.class);
    @Resource
    IJoinFlowService joinFlowService;
    @Resource
    IVerifyService verifyService;
    @Resource
    IShopService shopService;

    @Resource
    IDesignCheckService iDesignCheckService;
    @Autowired
    IUserService userService;
    @Autowired
    IBridgeInfoService bridgeInfoService;
    //1.资料上传
    @RequestMapping(path = "/verifyDataSubmitting", method = RequestMethod.POST)
    public ResponseInfo verifyDataSubmitting(@RequestBody Verify verify) throws Exception {

        // Only a missing body or a missing shop id is rejected. postUrl and domain are passed on
        // as given, null included.
        if (verify == null || verify.getShopid() == null) {
            throw new Exception("\u53c2\u6570\u4e0d\u6b63\u786e");
        }
        Integer sid = verify.getShopid();
        String postUrl = verify.getPostUrl();
        String domain = verify.getDomain();
        List<Verify> vs = joinFlowService.verifyDataSubmitting(sid, postUrl, domain);
        //至此get vs中verify&shop list，传至前台
        Apply apply = new Apply(sid, vs, null, null);
        // This is logged after the service call, so a submission that fails leaves no log entry.
        iDesignCheckService.printLog("shopid:"+verify.getShopid(),"\u5165\u7f51\u6a21\u5757","\u63d0\u4ea4\u5165\u7f51\u8d44\u6599","save","","","");
        return new ResponseInfo(apply);
    }

    @RequestMapping(path = "/stepVerify", method = RequestMethod.POST)
    public ResponseInfo stepVerify(@RequestBody Verify verify, HttpServletRequest request) throws Exception {

        if (verify == null || verify.getShopid() == null) {
            throw new Exception("\u53c2\u6570\u4e0d\u6b63\u786e");
        }
        // Unlike the other handlers, this logs before any work, using the body's user id. An entry
        // is written even when the token lookup or stepVerify throws.
        iDesignCheckService.printLog("wfid:"+verify.getUserId(),"\u5165\u7f51\u6a21\u5757","\u9010\u6b65\u5ba1\u6838\u5165\u7f51","save","","","");
        String authToken = request.getHeader("Authorization");
        // A missing Authorization header or an unknown token gives a null user, and stepVerify is
        // still called with it.
        Token token = userService.getTokenInSession(authToken);
        User u = token == null ? null : token.getUser();
        joinFlowService.stepVerify(verify,u);
        return new ResponseInfo();

    }

    //3. 终审
    @RequestMapping(path = "/reVerifyDataSub", method = RequestMethod.POST)
    public ResponseInfo reVerifyDataSub(@RequestBody Verify verify) throws Exception {

        if (verify == null || verify.getShopid() == null) {
            throw new Exception("\u53c2\u6570\u4e0d\u6b63\u786e");
        }
        Integer sid = verify.getShopid();
        // The final review uses only the shop id; the rest of the body serves just the log entry
        // below.
        Shop shop = joinFlowService.reVerifyDataSub(sid);
        // This is written only after reVerifyDataSub returns, so a failed review is not logged.
        iDesignCheckService.printLog("wfid:"+verify.getUserId(),"\u5165\u7f51\u6a21\u5757","\u4fdd\u5b58\u5ba1\u6838\u7ed3\u679c","save","","","");
        return new ResponseInfo(shop);

    }


    @RequestMapping(path = "/getShopByQuery", method = RequestMethod.POST)
    public ResponseInfo getShopByQuery(@RequestBody Shopinfoview shop) throws Exception {
        // Only a null body is rejected; an empty filter object goes to queryShop unchanged.
        if (shop == null)
            throw new Exception("\u53c2\u6570\u4e0d\u6b63\u786e");
        List<Shopinfoview> shops = shopService.queryShop(shop);

        User user = AuthorityFilter.currentLoginUser.get();
        // Errors from the privilege lookup are not caught here, so any failure fails the request,
        // including a null user making getOpenid throw. ShopController falls back to an empty
        // privilege list in the same case.
        List<String> privilege = bridgeInfoService.getPrivilegesByAccount(user.getOpenid());
        List<Shopinfoview> shopsReturn = new ArrayList<>();
        // getOnDutyRoles is the only code here that can put shops into shopsReturn, which is the
        // default response.
        for (Shopinfoview shopinfoview : shops) {
            shopService.getOnDutyRoles(shopinfoview, user,privilege,shopsReturn);
        }
        // For the ZHONGZHI query type the full query result is returned instead. getOnDutyRoles
        // has already run on every shop by then.
        if (AuditStatus.ZHONGZHI.equals(shop.getQuerytype()))
            return new ResponseInfo(shops);

        // Logs id plus needRoles for each shop and skips entries ending in a fixed marker. It runs
        // after the loop, so it sees the shops as getOnDutyRoles left them.
        logger.info("roles"+shops.stream().map(e -> e.getId()+e.getNeedRoles()).filter(e -> !e.endsWith("\u672a\u77e5")).collect(Collectors.joining(",")));
        return new ResponseInfo(shopsReturn);
    }

    @RequestMapping(path = "/getShopByQuery2", method = RequestMethod.POST)
    public ResponseInfo getShopByQuery2(@RequestBody String body) throws Exception {
        // The raw body is taken so that a filter and an optional list of IN conditions can arrive
        // together, e.g. {"shopinfoview":{...},"inconditions":[...]}. A body without shopinfoview
        // is rejected.
        JSONObject object = JSON.parseObject(body);
        if (!object.containsKey("shopinfoview"))
            throw new Exception("\u53c2\u6570\u4e0d\u6b63\u786e");


        Shopinfoview shop = JSON.parseObject(object.getString("shopinfoview"),Shopinfoview.class);
        List<InCondition> inConditions = null;
        if (object.containsKey("inconditions")) {
            // Without inconditions the list stays null, and queryShop receives null.
            inConditions = JSON.parseArray(object.getString("inconditions"),InCondition.class);
        }
        List<Shopinfoview> shops = shopService.queryShop(shop,inConditions);

        User user = AuthorityFilter.currentLoginUser.get();
        // This uses the one-argument getOnDutyRoles with no user or privileges. Every queried shop
        // is returned, not a filtered list.
        shops.forEach(shopService::getOnDutyRoles);
        logger.info(JSON.toJSONString(user));
        logger.info("roles"+shops.stream().map(e -> e.getId()+e.getNeedRoles()).filter(e -> !e.endsWith("\u672a\u77e5")).collect(Collectors.joining(",")));
        return new ResponseInfo(shops);
    }


    @RequestMapping(value = "/shop/notify", method = RequestMethod.POST)
    public ResponseInfo notifyShop(@RequestBody Map<String, Object> keys, HttpServletRequest request) throws Exception {
        //TODO wrong id shop不存在抛exception
        Object sid = keys.get("shopid");
        // shopid may arrive as a string or an integer: "12" and 12 both give 12. Another type such
        // as 12.5 leaves it null and triggers the error below, and a non-numeric string throws
        // NumberFormatException.
        Integer shopid = null;
        if (sid instanceof String)
            shopid = Integer.parseInt((String)sid);
        else if (sid instanceof Integer)
            shopid = (Integer)sid;
        if (shopid == null)
            throw new Exception("\u53c2\u6570\u4e0d\u6b63\u786e:\u4e0d\u5b58\u5728shopid");

        // money must be present, because toString on a missing key throws. Its text must then pass
        // NumberUtils.isNumber: "1500.50" passes and "abc" is rejected.
        String money = keys.get("money").toString();
        if (!NumberUtils.isNumber(money))
            throw new Exception("\u53c2\u6570\u4e0d\u6b63\u786e\uff1amoney\u65e0\u6cd5\u89e3\u6790\u4e3a\u6570\u5b57");

        double moneyvalue = Double.parseDouble(money);

        String partnertype = keys.get("partnertype").toString();
        if (!NumberUtils.isNumber(partnertype))
            throw new Exception("\u53c2\u6570\u4e0d\u6b63\u786e\uff1apartnertype\u65e0\u6cd5\u89e3\u6790\u4e3a\u6570\u5b57");

        // partnertype goes through the same check and is then read as an int, e.g. "2" gives 2.
        Integer partnertyperow = Integer.valueOf(Integer.parseInt(partnertype));
        Date date = null;
        try {
            // endtime is a count of milliseconds. A missing key, a non-integer such as "12.0", or
            // any other parse failure is rethrown with the fixed date message.
            Long dat = Long.valueOf(keys.get("endtime").toString());
            date = new Date(dat);
        } catch (Exception ex) {
            throw new Exception("date\u4e0d\u6b63\u786e");
        }

        String authToken = request.getHeader("Authorization");
        // Same token lookup as stepVerify: no header or an unknown token leaves u null.
        Token token = userService.getTokenInSession(authToken);
        User u = token == null ? null : token.getUser();

        String file = keys.get("file").toString();

        // The log entry is written only once every field above has parsed, and the response
        // carries no data.
        iDesignCheckService.printLog("shopid:"+shopid,"\u5165\u7f51\u6a21\u5757","\u901a\u77e5\u5165\u7f51","save","","","");
        return new ResponseInfo();
    }

    @RequestMapping(value = "/shop/notifyAct", method = RequestMethod.POST)
    public ResponseInfo notifyAct(@RequestBody Map<String, Object> keys) throws Exception {

        // shopid follows the same string-or-integer rule as notifyShop.
        Object sid = keys.get("shopid");
        Integer shopid = null;
        if (sid instanceof String)
            shopid = Integer.parseInt((String)sid);
        else if (sid instanceof Integer)
            shopid = (Integer)sid;
        if (shopid == null)
            throw new Exception("\u53c2\u6570\u4e0d\u6b63\u786e:\u4e0d\u5b58\u5728shopid");

        // All three keys must be present, because toString on a missing value throws
        // NullPointerException. The response carries no data.
        String moneyProof = keys.get("moneyProof").toString();
        String returnNote = keys.get("returnNote").toString();
        String keyInformation = keys.get("keyInformation").toString();

        //TODO wrong id shop不存在抛exception
        return new ResponseInfo();
    }
}
