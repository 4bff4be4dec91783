/*
 * Handles deposit records over REST by passing each request to IEnsureMoneyService and wrapping
 * the result in ResponseInfo. Lookups go by shopid alone or by shopid with a money type. The
 * overview is served both unfiltered and filtered by money type, under separate paths. Only
 * updateEnsureMoney validates its input in the controller before delegating; the other handlers
 * pass bodies on as received.
 */
package com.midanor.dop.dealer.geely.controller.cason;

import com.midanor.dop.dealer.geely.model.ResponseInfo;
import com.midanor.dop.dealer.geely.model.cason.EnsureMoney;
import com.midanor.dop.dealer.geely.service.cason.IEnsureMoneyService;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class EnsureMoneyController {

    @Resource
    IEnsureMoneyService ensureMoneyService;

    /**
     * 查询所有保证金信息
     */
    @RequestMapping(value = "/ensuremoney/getoverview", method = RequestMethod.GET)
    public ResponseInfo getOverView() {
        // This parameterless overload returns the overview for every money type; the variant
        // taking moneytype sits at its own path.
        return new ResponseInfo(ensureMoneyService.getOverView());
    }

    /**
     * 初始化SHOPID在保证金表中内容
     */
    @RequestMapping(value = "/ensuremoney/setwithupdate", method = RequestMethod.POST)
    public ResponseInfo setWithUpdate(@RequestBody EnsureMoney e) throws Exception {
        // Sets up or updates the shop's deposit entry from the body, with no checks here.
        return new ResponseInfo(ensureMoneyService.setWithUpade(e));
    }

    /*
     * 提醒上缴保证金
     */
    @RequestMapping(value = "/ensuremoney/remind", method = RequestMethod.POST)
    public ResponseInfo remindOfMoney(@RequestBody EnsureMoney e) throws Exception {
        // The body is handed to remind unchanged, and any check of which shop to remind is left to
        // the service.
        return new ResponseInfo(ensureMoneyService.remind(e));
    }

    /**
     * 添加记录表信息
     */
    @RequestMapping(value = "/ensuremoney/addrecord/", method = RequestMethod.POST)
    public ResponseInfo addRecord(@RequestBody EnsureMoney e) {
        // The mapped path ends with a slash, and this handler declares no checked exception,
        // unlike the update handler.
        return new ResponseInfo(ensureMoneyService.addOne(e));
    }

    /**
     * 查询某个SHOPID对应的保证金信息
     */
    @RequestMapping(value = "/ensuremoney/getEnsure/{shopid}/{moneytype}", method = RequestMethod.GET)
    public ResponseInfo getEnsure(@PathVariable Integer shopid,@PathVariable Integer moneytype) {
        // Both shopid and moneytype are needed, so one shop can hold a separate entry per money
        // type.
        return new ResponseInfo(ensureMoneyService.findByShopIdAndMoneytype(shopid,moneytype));
    }

    /**
     * 查询某个SHOPID对应的SHOP 基础建设保证金视图信息
     */
    @RequestMapping(value = "/ensuremoney/getBuildingMoneyViewByShopId/{shopid}", method = RequestMethod.GET)
    public ResponseInfo getBuildingMoneyViewByShopId(@PathVariable Integer shopid) {
        // This reads the building-deposit view for a shop, which is separate from the per-type
        // lookup above.
        return new ResponseInfo(ensureMoneyService.getBuildingMoneyViewByShopId(shopid));
    }

    /**
     * 查看缴纳保证金信息
     */
    @RequestMapping(value = "/ensuremoney/getoverview/{moneytype}", method = RequestMethod.GET)
    public ResponseInfo getOverView(@PathVariable Integer moneytype) {
        return new ResponseInfo(ensureMoneyService.getOverView(moneytype));
    }


    /**
     * 修改保证金信息
     */
    @RequestMapping(value = "/ensureMoney/updateEnsureMoney", method = RequestMethod.POST)
    public ResponseInfo updateEnsureMoney(@RequestBody EnsureMoney ensureMoney) throws Exception {
        // The checks run in order and stop at the first failure: agent number, then paid amount,
        // then submit time. A paid amount of 0 passes, while null or -1 is rejected. This route
        // uses the /ensureMoney prefix, whose casing differs from the other handlers'
        // /ensuremoney.
        if (null == ensureMoney.getAgentno()) {
            throw new Exception("代理商编码不允许为空");
        }

        if (ensureMoney.getSubmittenmoney() == null || ensureMoney.getSubmittenmoney() < 0) {
            throw new Exception("已缴纳金额不能为空，或者小于0");
        }

        if (ensureMoney.getSubmittime() == null) {
            throw new Exception("请填写提交时间");
        }

        return new ResponseInfo(ensureMoneyService.updateEnsureMoney(ensureMoney));
    }


}
