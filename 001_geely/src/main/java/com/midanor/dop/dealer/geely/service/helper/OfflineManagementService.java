/*
 * Drives a shop through a multi-stage exit approval workflow, keeping the current stage as an
 * integer offline status on the Shop and appending one OfflineManagement record per action. Each
 * action method loads the shop by id and refuses the call unless the status fits that stage. It
 * then writes the next status, or WAIT_RESUBMIT_CHECK on a rejection, saves the shop, stamps the
 * record with the same Date and saves the record. The path runs from submitCheck through three
 * department reviews that may come in any order, then operativeCheck, technicianCheck and
 * generalManagerCheck, then offlinePublicity, offlineDispose, financialSettlement and
 * offlineAnnouncement. Submission and review steps also log the action and send mail, most of them
 * SMS too, while the find methods read stored records back by shop id and step.
 */
package com.midanor.dop.dealer.geely.service.helper;

import com.midanor.dop.dealer.geely.dao.helper.IOfflineManagementDao;
import com.midanor.dop.dealer.geely.enums.BuildShopStatus;
import com.midanor.dop.dealer.geely.enums.OfflineManagementStatus;
import com.midanor.dop.dealer.geely.model.Mail;
import com.midanor.dop.dealer.geely.model.Shop;
import com.midanor.dop.dealer.geely.model.Shopinfoview;
import com.midanor.dop.dealer.geely.model.helper.OfflineManagement;
import com.midanor.dop.dealer.geely.service.IShopService;
import com.midanor.dop.dealer.geely.util.CommonUtil;
import com.midanor.dop.dealer.geely.util.EmailUtil;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Besides the three injected collaborators the class keeps no fields, so all workflow state lives
 * in the shop rows and the stored records, and any call can be made from any request once the shop
 * is at the right status.
 */
@Service("offlineManagementService")
public class OfflineManagementService implements IOfflineManagementService {
    /**
     * Stores the per-action records and answers the step queries; the three department reviews
     * read its history to find out which department filled each earlier slot and whether it
     * passed.
     */
    @Autowired
    IOfflineManagementDao offlineManagementDao;

    /**
     * Loads and saves Shop rows, whose offline status carries the current stage between calls, and
     * supplies the agent view that gives the company name and the agent's mail address.
     */
    @Autowired
    IShopService shopService;

    /**
     * Supplies mail recipients for a privilege filter list and sends the mail and SMS
     * notifications built by the action methods.
     */
    @Resource
    IShopInfoService shopInfoService;

    /**
     * Opens or reopens the review chain. It is accepted on first submission and again after any
     * rejection has put the shop at WAIT_RESUBMIT_CHECK, and it always resets the shop to
     * WAIT_BUSINESS_CHECK2, so all three department reviews run again from the first slot.
     */
    @Override
    public OfflineManagement submitCheck(OfflineManagement offlineManagement) throws Exception {
        // An unknown shop id ends the call before anything is written.
        Optional<Shop> shop = shopService.getShopByShopIDOp(offlineManagement.getShopid());
        if (!shop.isPresent()) {
            throw new Exception("数据错误，shopid不存在，请检查参数");
        }

        Shop currentShop = shop.get();
        // Any other status means the chain is past submission or not opened; once this call has
        // moved the shop to WAIT_BUSINESS_CHECK2, a second submission fails here.
        if (currentShop.getOfflinestatus() != OfflineManagementStatus.WAIT_SUBMIT_CHECK &&
                currentShop.getOfflinestatus() != OfflineManagementStatus.WAIT_RESUBMIT_CHECK ) {
            throw new Exception(" 提交申请 流程已经完成 或者 未开始,请核实！");
        }
        //锁住当前提交（因为前一次是不通过会修改到这里，所以只能2个条件）；
        offlineManagement.setStep(OfflineManagementStatus.WAIT_SUBMIT_CHECK);
        // The reviewer field is left empty because a submission is not one of the labelled
        // department reviews.
        offlineManagement.setHuman("");
        // The record was given step WAIT_SUBMIT_CHECK above even on resubmission, so every
        // submission shares one step and findSubmitCheck can take the newest from that step alone.
        currentShop.setOfflinestatus(OfflineManagementStatus.WAIT_BUSINESS_CHECK2);

        //记录提交时间
        Date date = new Date();
        // The same Date instance is written to the shop here and to the record further down, so
        // both carry an identical timestamp.
        currentShop.setUpdateat(date);
        //门店状态改为退网
        currentShop.setStatus(BuildShopStatus.OFFLINE);

        // The shop is saved before the agent lookup and notifications; the record itself is saved
        // only at the end.
        shopService.save(currentShop);

        offlineManagement.setCreateat(date);

        // Optional.get throws NoSuchElementException when no agent view exists for the shop id,
        // and by then the shop row has already been saved.
        Shopinfoview shopinfoview = shopService.getAgentInfo(offlineManagement.getShopid()).get();
        String name = shopinfoview.getCompanyname();

        CommonUtil.printLog(name + " (" + offlineManagement.getShopid() + ") ", "退网管理", "步骤1 提交申请", "添加  提交申请", "fileurl,shopid,comment", "SHOPID");
        // An empty filter list is passed; generalManagerCheck is the only method here that passes
        // privilege keys.
        List<String> fiter = Arrays.asList();
        List<String> emails = shopInfoService.getCountPrivilege(fiter);
        // The subject template gets the raw company name, while the HTML body gets it through
        // escapeHtml, so characters such as < appear as text in the body.
        shopInfoService.sendMail(new Mail(
                EmailUtil.template("${type}:${name}-${moduleName}-${actionName},请查收！", "经销商", name, "退网管理", "提交申请"),
                "退网管理",
                EmailUtil.template("<i>${type}</i>:${name} 已经进入${moduleName}模块<b>${actionName}</b>流程.", "经销商", escapeHtml(name), "退网管理", "提交申请"),
                emails

        ));
        // These keys fill the parameters of the SMS template named by sendSms's first argument;
        // the submission message carries no result or comment.
        Map<String, String> map = new HashMap<>();
        map.put("userName", name);
        map.put("moduleName", "退网管理");
        map.put("actionName", "提交申请");

        shopInfoService.sendSms("SMS_44010035","13000000000",map);

        // The saved record, as returned by the DAO, is what callers receive.
        return offlineManagementDao.save(offlineManagement);
    }


    /**
     * 销售部门审核；
     */
    @Override
    public OfflineManagement businessCheck(OfflineManagement offlineManagement)
            throws Exception {
        // Sales review. The three department reviews share the slots WAIT_BUSINESS_CHECK2 to
        // WAIT_BUSINESS_CHECK4 in whatever order the departments act: the first to act takes slot
        // 2, the next slot 3 and the last slot 4.
        Optional<Shop> shop = shopService.getShopByShopIDOp(offlineManagement.getShopid());
        if (!shop.isPresent()) {
            throw new Exception("数据错误，shopid不存在，请检查参数");
        }

        Shop currentShop = shop.get();
        // The range test and the later plus-one step both depend on the three slots being
        // consecutive integers.
        if (currentShop.getOfflinestatus() < OfflineManagementStatus.WAIT_BUSINESS_CHECK2 ||
                currentShop.getOfflinestatus() > OfflineManagementStatus.WAIT_BUSINESS_CHECK4) {
            throw new Exception(" 销售部门审核 流程已经完成 或者 未开始,请核实！");
        }

        // Stays true unless the last of the three reviews rejects or finds an earlier rejection.
        boolean result1 = true;
        // This is the third review when the status is two above WAIT_BUSINESS_CHECK2, and a
        // rejection by it fails the whole round. Boolean.FALSE.equals makes a null isverify count
        // as not rejecting in this test.
        if (currentShop.getOfflinestatus() - OfflineManagementStatus.WAIT_BUSINESS_CHECK2 == 2
                && Boolean.FALSE.equals(offlineManagement.getIsverify())) {
            result1 = false;
        }
        // The first reviewer in a round has no earlier slot to inspect, so the history scan runs
        // only at slot 3 or 4.
        if (currentShop.getOfflinestatus() != OfflineManagementStatus.WAIT_BUSINESS_CHECK2) {
            String stringTemp = "";
            int temp = currentShop.getOfflinestatus();
            // Walks back over the filled slots. At slot 4 the loop runs twice, reading the records
            // at slot 3 and then slot 2; at slot 3 it runs once, reading slot 2.
            for (int i = 0; i < temp - OfflineManagementStatus.WAIT_BUSINESS_CHECK2; i++) {
                List<OfflineManagement> offlines = offlineManagementDao.findByShopidAndStep
                        (currentShop.getId(), currentShop.getOfflinestatus() - 1 - i);
                // Only the last record the DAO returns for each step is looked at. After a
                // resubmission that is the record of the current round, since each slot is
                // refilled before the next reviewer scans it.
                stringTemp = offlines.get(offlines.size() - 1).getHuman();
                // Finding this department's own label on an earlier slot means sales has already
                // acted in this round, so a second sales review is refused before anything is
                // saved.
                if (stringTemp.equals("销售")) {
                    throw new Exception(" 销售部门审核 流程已经完成,请核实！");
                } else if ((temp - OfflineManagementStatus.WAIT_BUSINESS_CHECK2 == 2
                ) && offlines.get(offlines.size() - 1).getIsverify() == false) {
                    //如果是最后一个审核，并且前面有审核失败的话，则结果是失败的；
                    result1 = false;
                    continue;
                }
            }
        }

        // With result1 true the status moves up one slot, so a rejection by the first or second
        // reviewer still advances the chain and only counts when the third review scans it.
        // Example: sales rejects at slot 2, after-sales passes at slot 3, market manager passes at
        // slot 4; the scan finds the slot-2 rejection and the shop goes to WAIT_RESUBMIT_CHECK.
        if (result1) {
            offlineManagement.setStep(currentShop.getOfflinestatus());
            //加1
            currentShop.setOfflinestatus(currentShop.getOfflinestatus() + 1);
        } else
            //前面审核有失败，退回重新提交
        {
            // Both branches store the record under the slot the shop was in, which is the step a
            // later reviewer's scan reads back.
            offlineManagement.setStep(currentShop.getOfflinestatus());
            currentShop.setOfflinestatus
                    (OfflineManagementStatus.WAIT_RESUBMIT_CHECK);
        }

        // This label must match the string tested in the scan above, or a repeat sales review in
        // the same round would no longer be caught.
        offlineManagement.setHuman("销售");
        //记录审核时间
        Date date = new Date();
        currentShop.setUpdateat(date);

        shopService.save(currentShop);

        offlineManagement.setCreateat(date);
        Shopinfoview shopinfoview = shopService.getAgentInfo(offlineManagement.getShopid()).get();
        String name = shopinfoview.getCompanyname();
        String agentEmail = shopinfoview.getEmail();
        List<String> fiter = Arrays.asList();
        List<String> emails = shopInfoService.getCountPrivilege(fiter);
        // Department reviews add the agent's own address to the privileged recipients, which
        // submitCheck does not.
        emails.add(agentEmail);
        Boolean result = offlineManagement.getIsverify();
        // The comparison unboxes isverify, so it must be non-null here; it chooses the pass or the
        // reject log line, mail and SMS.
        if (result == true) {
            CommonUtil.printLog(name + " (" + offlineManagement.getShopid() + ") ", "退网管理", "2--4 等待销售&售后&市场经理审核", "销售部门审核", "isverify,shopid,comment", "销售部门审核通过");
            shopInfoService.sendMail(new Mail(
                    EmailUtil.template("${type}:${name}-${moduleName}-${actionName},请查收！", "经销商", name, "退网管理", "销售部门审核"),
                    "退网管理",
                    EmailUtil.template("<i>${type}</i>:${name} 已经进入${moduleName}模块<b>${actionName}</b>流程;<br>审核结果为:<b>${result}</b>;<br>审核意见为:<b>${comment}</b>.", "经销商", escapeHtml(name), "退网管理", "销售部门审核", "通过", escapeHtml(offlineManagement.getComment())),
                    emails
            ));
            Map<String, String> map = new HashMap<>();
            map.put("userName", name);
            map.put("moduleName", "退网管理");
            map.put("actionName", "等待销售&售后&市场经理审核");

            shopInfoService.sendSms("SMS_44010035","13000000000",map);
        } else {
            CommonUtil.printLog(name + " (" + offlineManagement.getShopid() + ") ", "退网管理", "2--4 等待销售&售后&市场经理审核", "销售部门审核", "isverify,shopid,comment", "销售部门审核不通过");
            shopInfoService.sendMail(new Mail(
                    EmailUtil.template("${type}:${name}-${moduleName}-${actionName},请查收！", "经销商", name, "退网管理", "销售部门审核"),
                    "退网管理",
                    EmailUtil.template("<i>${type}</i>:${name} 已经进入${moduleName}模块<b>${actionName}</b>流程;<br>审核结果为:<b>${result}</b>;<br>审核意见为:<b>${comment}</b>.", "经销商", escapeHtml(name), "退网管理", "销售部门审核", "不通过", escapeHtml(offlineManagement.getComment())),
                    emails
            ));
            Map<String, String> map = new HashMap<>();
            map.put("userName", name);
            map.put("moduleName", "退网管理");
            map.put("actionName", "等待销售&售后&市场经理审核");
            // The reject SMS uses a second template and also carries the result, the reviewer's
            // comment and a deadline value of 3.
            map.put("result", "不通过");
            map.put("comment", offlineManagement.getComment());
            map.put("deadline", "3");
            shopInfoService.sendSms("SMS_43990002","13000000000",map);
        }


        // The record is saved last, after the shop status change and the notifications.
        return offlineManagementDao.save(offlineManagement);
    }

    /**
     * 售后部门审核；
     */
    @Override
    public OfflineManagement businessCheck2(OfflineManagement offlineManagement)
            throws Exception {
        // After-sales review, sharing the slot scheme and history scan of businessCheck; only the
        // label and the texts of the notifications differ.
        Optional<Shop> shop = shopService.getShopByShopIDOp(offlineManagement.getShopid());
        if (!shop.isPresent()) {
            throw new Exception("数据错误，shopid不存在，请检查参数");
        }

        Shop currentShop = shop.get();
        if (currentShop.getOfflinestatus() < OfflineManagementStatus.WAIT_BUSINESS_CHECK2 ||
                currentShop.getOfflinestatus() > OfflineManagementStatus.WAIT_BUSINESS_CHECK4) {
            throw new Exception(" 售后部门审核 流程已经完成 或者 未开始,请核实！");
        }

        boolean result1 = true;
        // Example: after-sales acts second, at slot 3, and rejects. This test is false, the status
        // moves to slot 4, and the rejection takes effect only when the third reviewer scans slot
        // 3.
        if (currentShop.getOfflinestatus() - OfflineManagementStatus.WAIT_BUSINESS_CHECK2 == 2
                && Boolean.FALSE.equals(offlineManagement.getIsverify())) {
            result1 = false;
        }
        if (currentShop.getOfflinestatus() != OfflineManagementStatus.WAIT_BUSINESS_CHECK2) {
            String stringTemp = "";
            int temp = currentShop.getOfflinestatus();
            for (int i = 0; i < temp - OfflineManagementStatus.WAIT_BUSINESS_CHECK2; i++) {
                List<OfflineManagement> offlines = offlineManagementDao.findByShopidAndStep
                        (currentShop.getId(), currentShop.getOfflinestatus() - 1 - i);
                stringTemp = offlines.get(offlines.size() - 1).getHuman();
                // Matching its own label on an earlier slot means after-sales already reviewed in
                // this round, so the call stops here.
                if (stringTemp.equals("售后")) {
                    throw new Exception(" 售后部门审核 流程已经完成,请核实！");
                } else if ((temp - OfflineManagementStatus.WAIT_BUSINESS_CHECK2 == 2
                ) && offlines.get(offlines.size() - 1).getIsverify() == false) {
                    //如果是最后一个审核，并且前面有审核失败的话，则结果是失败的；
                    result1 = false;
                    continue;
                }
            }
        }

        // A pass by the third reviewer moves the status one past WAIT_BUSINESS_CHECK4, which is
        // how the shop reaches the next stage.
        if (result1) {
            offlineManagement.setStep(currentShop.getOfflinestatus());
            //加1
            currentShop.setOfflinestatus(currentShop.getOfflinestatus() + 1);
        } else
            //前面审核有失败，退回重新提交
        {
            offlineManagement.setStep(currentShop.getOfflinestatus());
            currentShop.setOfflinestatus
                    (OfflineManagementStatus.WAIT_RESUBMIT_CHECK);
        }

        // This label is what the scan above matches to refuse a repeat after-sales review, so both
        // strings must stay equal.
        offlineManagement.setHuman("售后");
        //记录审核时间
        Date date = new Date();
        currentShop.setUpdateat(date);

        shopService.save(currentShop);

        offlineManagement.setCreateat(date);

        Shopinfoview shopinfoview = shopService.getAgentInfo(offlineManagement.getShopid()).get();
        String name = shopinfoview.getCompanyname();
        String agentEmail = shopinfoview.getEmail();
        List<String> fiter = Arrays.asList();
        List<String> emails = shopInfoService.getCountPrivilege(fiter);
        // The agent's address joins the privileged recipients for both the pass and the reject
        // mail.
        emails.add(agentEmail);
        Boolean result = offlineManagement.getIsverify();
        // isverify is unboxed here and must be non-null, even though the earlier third-review test
        // tolerated null.
        if (result == true) {
            CommonUtil.printLog(name + " (" + offlineManagement.getShopid() + ") ", "退网管理", "2--4 等待销售&售后&市场经理审核", "售后部门审核", "isverify,shopid,comment", "售后部门审核通过");
            shopInfoService.sendMail(new Mail(
                    EmailUtil.template("${type}:${name}-${moduleName}-${actionName},请查收！", "经销商", name, "退网管理", "售后部门审核"),
                    "退网管理",
                    EmailUtil.template("<i>${type}</i>:${name} 已经进入${moduleName}模块<b>${actionName}</b>流程;<br>审核结果为:<b>${result}</b>;<br>审核意见为:<b>${comment}</b>.", "经销商", escapeHtml(name), "退网管理", "售后部门审核", "通过", escapeHtml(offlineManagement.getComment())),
                    emails
            ));
            Map<String, String> map = new HashMap<>();
            map.put("userName", name);
            map.put("moduleName", "退网管理");
            map.put("actionName", "等待销售&售后&市场经理审核");

            shopInfoService.sendSms("SMS_44010035","13000000000",map);

        } else {
            CommonUtil.printLog(name + " (" + offlineManagement.getShopid() + ") ", "退网管理", "2--4 等待销售&售后&市场经理审核", "售后部门审核", "isverify,shopid,comment", "售后部门审核不通过");
            shopInfoService.sendMail(new Mail(
                    EmailUtil.template("${type}:${name}-${moduleName}-${actionName},请查收！", "经销商", name, "退网管理", "售后部门审核"),
                    "退网管理",
                    EmailUtil.template("<i>${type}</i>:${name} 已经进入${moduleName}模块<b>${actionName}</b>流程;<br>审核结果为:<b>${result}</b>;<br>审核意见为:<b>${comment}</b>.", "经销商", escapeHtml(name), "退网管理", "售后部门审核", "不通过", escapeHtml(offlineManagement.getComment())),
                    emails
            ));
            Map<String, String> map = new HashMap<>();
            map.put("userName", name);
            map.put("moduleName", "退网管理");
            map.put("actionName", "等待销售&售后&市场经理审核");
            map.put("result", "不通过");
            map.put("comment", offlineManagement.getComment());
            map.put("deadline", "3");
            shopInfoService.sendSms("SMS_43990002","13000000000",map);
        }


        // Returns the DAO's saved record.
        return offlineManagementDao.save(offlineManagement);
    }

    /**
     * 市场经理审核；
     */
    @Override
    public OfflineManagement businessCheck3(OfflineManagement offlineManagement)
            throws Exception {
        // Market manager review, the third department review using the same slots and history scan
        // as businessCheck.
        Optional<Shop> shop = shopService.getShopByShopIDOp(offlineManagement.getShopid());
        if (!shop.isPresent()) {
            throw new Exception("数据错误，shopid不存在，请检查参数");
        }

        Shop currentShop = shop.get();
        if (currentShop.getOfflinestatus() < OfflineManagementStatus.WAIT_BUSINESS_CHECK2 ||
                currentShop.getOfflinestatus() > OfflineManagementStatus.WAIT_BUSINESS_CHECK4) {
            throw new Exception(" 市场经理审核 流程已经完成 或者 未开始,请核实！");
        }

        //判断前面的审核是否已经过市场经理，以及是否合格！
        boolean result1 = true;
        // A market manager rejection ends the round only when it is the third review; as first or
        // second reviewer it still advances the slot.
        if (currentShop.getOfflinestatus() - OfflineManagementStatus.WAIT_BUSINESS_CHECK2 == 2
                && Boolean.FALSE.equals(offlineManagement.getIsverify())) {
            result1 = false;
        }
        if (currentShop.getOfflinestatus() != OfflineManagementStatus.WAIT_BUSINESS_CHECK2) {
            String stringTemp = "";
            int temp = currentShop.getOfflinestatus();
            for (int i = 0; i < temp - OfflineManagementStatus.WAIT_BUSINESS_CHECK2; i++) {
                List<OfflineManagement> offlines = offlineManagementDao.findByShopidAndStep
                        (currentShop.getId(), currentShop.getOfflinestatus() - 1 - i);
                stringTemp = offlines.get(offlines.size() - 1).getHuman();
                // Refuses a second market manager review in the same round by matching its own
                // label on an earlier slot.
                if (stringTemp.equals("市场经理")) {
                    throw new Exception("市场经理审核 流程已经完成,请核实！");
                } else if ((temp - OfflineManagementStatus.WAIT_BUSINESS_CHECK2 == 2
                ) && offlines.get(offlines.size() - 1).getIsverify() == false) {
                    //如果是最后一个审核，并且前面有审核失败的话，则结果是失败的；
                    result1 = false;
                    continue;
                }
            }
        }

        // Either outcome of the scan decides between one slot forward and a return to
        // WAIT_RESUBMIT_CHECK, which makes the next submitCheck restart all three reviews.
        if (result1) {
            offlineManagement.setStep(currentShop.getOfflinestatus());
            //加1
            currentShop.setOfflinestatus(currentShop.getOfflinestatus() + 1);
        } else
            //前面审核有失败，退回重新提交
        {
            offlineManagement.setStep(currentShop.getOfflinestatus());
            currentShop.setOfflinestatus
                    (OfflineManagementStatus.WAIT_RESUBMIT_CHECK);
        }

        // The label written here is the one the scan above compares against.
        offlineManagement.setHuman("市场经理");
        //记录审核时间
        Date date = new Date();
        currentShop.setUpdateat(date);

        shopService.save(currentShop);

        offlineManagement.setCreateat(date);

        Shopinfoview shopinfoview = shopService.getAgentInfo(offlineManagement.getShopid()).get();
        String name = shopinfoview.getCompanyname();
        String agentEmail = shopinfoview.getEmail();
        List<String> fiter = Arrays.asList();
        List<String> emails = shopInfoService.getCountPrivilege(fiter);
        // The agent's mail address is added to the privileged recipients, as in the other two
        // department reviews.
        emails.add(agentEmail);
        Boolean result = offlineManagement.getIsverify();
        if (result == true) {
            CommonUtil.printLog(name + " (" + offlineManagement.getShopid() + ") ", "退网管理", "2--4 等待销售&售后&市场经理审核", "市场经理审核", "isverify,shopid,comment", "市场经理审核通过");
            shopInfoService.sendMail(new Mail(
                    EmailUtil.template("${type}:${name}-${moduleName}-${actionName},请查收！", "经销商", name, "退网管理", "市场经理审核"),
                    "退网管理",
                    EmailUtil.template("<i>${type}</i>:${name} 已经进入${moduleName}模块<b>${actionName}</b>流程;<br>审核结果为:<b>${result}</b>;<br>审核意见为:<b>${comment}</b>.", "经销商", escapeHtml(name), "退网管理", "市场经理审核", "通过", escapeHtml(offlineManagement.getComment())),
                    emails
            ));
            Map<String, String> map = new HashMap<>();
            map.put("userName", name);
            map.put("moduleName", "退网管理");
            map.put("actionName", "等待销售&售后&市场经理审核");

            shopInfoService.sendSms("SMS_44010035","13000000000",map);

        } else {
            CommonUtil.printLog(name + " (" + offlineManagement.getShopid() + ") ", "退网管理", "2--4 等待销售&售后&市场经理审核", "市场经理审核", "isverify,shopid,comment", "市场经理审核不通过");
            shopInfoService.sendMail(new Mail(
                    EmailUtil.template("${type}:${name}-${moduleName}-${actionName},请查收！", "经销商", name, "退网管理", "市场经理审核"),
                    "退网管理",
                    EmailUtil.template("<i>${type}</i>:${name} 已经进入${moduleName}模块<b>${actionName}</b>流程;<br>审核结果为:<b>${result}</b>;<br>审核意见为:<b>${comment}</b>.", "经销商", escapeHtml(name), "退网管理", "市场经理审核", "不通过", escapeHtml(offlineManagement.getComment())),
                    emails
            ));
            Map<String, String> map = new HashMap<>();
            map.put("userName", name);
            map.put("moduleName", "退网管理");
            map.put("actionName", "等待销售&售后&市场经理审核");
            map.put("result", "不通过");
            map.put("comment", offlineManagement.getComment());
            map.put("deadline", "3");
            shopInfoService.sendSms("SMS_43990002","13000000000",map);
        }

        // Returns the DAO's saved record.
        return offlineManagementDao.save(offlineManagement);
    }



    /**
     * 运营经理审核；
     */
    @Override
    public OfflineManagement operativeCheck(OfflineManagement offlineManagement) throws Exception {
        // Operations review, the first stage after the three department reviews.
        Optional<Shop> shop = shopService.getShopByShopIDOp(offlineManagement.getShopid());
        if (!shop.isPresent()) {
            throw new Exception("数据错误，shopid不存在，请检查参数");
        }

        Shop currentShop = shop.get();
        // No shown code sets WAIT_OPERATIVE_CHECK by name, so the shop arrives here only when the
        // plus-one step after the last department pass yields that value.
        if (currentShop.getOfflinestatus() != OfflineManagementStatus.WAIT_OPERATIVE_CHECK) {
            throw new Exception(" 运营经理审核 流程已经完成 或者 未开始,请核实！");
        }

        // Assigning to a primitive boolean unboxes isverify, so a null value fails here before
        // anything is saved.
        boolean res = offlineManagement.getIsverify();
        if (res != true) {
            // The record is stored under WAIT_OPERATIVE_CHECK in both branches, which is one of
            // the steps findByShopidAllCheck returns.
            offlineManagement.setStep(OfflineManagementStatus.WAIT_OPERATIVE_CHECK);
            //退回重新提交
            currentShop.setOfflinestatus
                    (OfflineManagementStatus.WAIT_RESUBMIT_CHECK);
        } else {
            //记录下运营经理当前的审核；
            offlineManagement.setStep(OfflineManagementStatus.WAIT_OPERATIVE_CHECK);
            // A pass hands the shop to the network development review; a rejection above returns
            // it to WAIT_RESUBMIT_CHECK, so the next submission repeats the three department
            // reviews as well.
            currentShop.setOfflinestatus
                    (OfflineManagementStatus.WAIT_TECHNICIAN_CHECK);
        }

        //记录审核时间
        Date date = new Date();
        currentShop.setUpdateat(date);

        shopService.save(currentShop);

        offlineManagement.setCreateat(date);

        Shopinfoview shopinfoview = shopService.getAgentInfo(offlineManagement.getShopid()).get();
        String name = shopinfoview.getCompanyname();
        String agentEmail = shopinfoview.getEmail();
        List<String> fiter = Arrays.asList();
        List<String> emails = shopInfoService.getCountPrivilege(fiter);
        // The agent's address is added to the privileged recipients for both outcomes.
        emails.add(agentEmail);

        Boolean result = offlineManagement.getIsverify();
        if (result == true) {
            CommonUtil.printLog(name + " (" + offlineManagement.getShopid() + ") ", "退网管理", "步骤5 运营经理审核", "运营经理审核", "isverify,shopid,comment", "运营经理审核通过");
            shopInfoService.sendMail(new Mail(
                    EmailUtil.template("${type}:${name}-${moduleName}-${actionName},请查收！", "经销商", name, "退网管理", "运营经理审核"),
                    "退网管理",
                    EmailUtil.template("<i>${type}</i>:${name} 已经进入${moduleName}模块<b>${actionName}</b>流程;<br>审核结果为:<b>${result}</b>;<br>审核意见为:<b>${comment}</b>.", "经销商", escapeHtml(name), "退网管理", "运营经理审核", "通过", escapeHtml(offlineManagement.getComment())),
                    emails
            ));
            Map<String, String> map = new HashMap<>();
            map.put("userName", name);
            map.put("moduleName", "退网管理");
            // Unlike the three department reviews, which share one SMS action name, this step's
            // SMS names the step itself.
            map.put("actionName", "运营经理审核");

            shopInfoService.sendSms("SMS_44010035","13000000000",map);

        } else {
            CommonUtil.printLog(name + " (" + offlineManagement.getShopid() + ") ", "退网管理", "步骤5 运营经理审核", "运营经理审核", "isverify,shopid,comment", "运营经理审核不通过");
            shopInfoService.sendMail(new Mail(
                    EmailUtil.template("${type}:${name}-${moduleName}-${actionName},请查收！", "经销商", name, "退网管理", "运营经理审核"),
                    "退网管理",
                    EmailUtil.template("<i>${type}</i>:${name} 已经进入${moduleName}模块<b>${actionName}</b>流程;<br>审核结果为:<b>${result}</b>;<br>审核意见为:<b>${comment}</b>.", "经销商", escapeHtml(name), "退网管理", "运营经理审核", "不通过", escapeHtml(offlineManagement.getComment())),
                    emails
            ));
            Map<String, String> map = new HashMap<>();
            map.put("userName", name);
            map.put("moduleName", "退网管理");
            map.put("actionName", "运营经理审核");
            map.put("result", "不通过");
            map.put("comment", offlineManagement.getComment());
            map.put("deadline", "3");
            shopInfoService.sendSms("SMS_43990002","13000000000",map);
        }


        // Returns the DAO's saved record.
        return offlineManagementDao.save(offlineManagement);
    }

    /**
     * 网发经理审核；
     */
    @Override
    public OfflineManagement technicianCheck(OfflineManagement offlineManagement) throws Exception {
        // Network development review, accepted only after operativeCheck has passed.
        Optional<Shop> shop = shopService.getShopByShopIDOp(offlineManagement.getShopid());
        if (!shop.isPresent()) {
            throw new Exception("数据错误，shopid不存在，请检查参数");
        }

        Shop currentShop = shop.get();
        // Only WAIT_TECHNICIAN_CHECK is accepted, and operativeCheck's pass branch is the only
        // shown code that sets it.
        if (currentShop.getOfflinestatus() != OfflineManagementStatus.WAIT_TECHNICIAN_CHECK) {
            throw new Exception(" 网发经理审核 流程已经完成 或者 未开始,请核实！");
        }

        // isverify is unboxed into a primitive, so it must be set; a rejection sends the shop back
        // to WAIT_RESUBMIT_CHECK.
        boolean res = offlineManagement.getIsverify();
        if (res != true) {
            offlineManagement.setStep(OfflineManagementStatus.WAIT_TECHNICIAN_CHECK);
            //退回重新提交
            currentShop.setOfflinestatus
                    (OfflineManagementStatus.WAIT_RESUBMIT_CHECK);
        } else {
            //记录下网发经理当前的审核；
            offlineManagement.setStep(OfflineManagementStatus.WAIT_TECHNICIAN_CHECK);
            // A pass moves the shop to the general manager review, the last approval stage.
            currentShop.setOfflinestatus
                    (OfflineManagementStatus.WAIT_GENERAL_MANAGER_CHECK);
        }

        //记录审核时间
        Date date = new Date();
        currentShop.setUpdateat(date);

        shopService.save(currentShop);

        offlineManagement.setCreateat(date);

        Shopinfoview shopinfoview = shopService.getAgentInfo(offlineManagement.getShopid()).get();
        String name = shopinfoview.getCompanyname();
        String agentEmail = shopinfoview.getEmail();
        List<String> fiter = Arrays.asList();
        List<String> emails = shopInfoService.getCountPrivilege(fiter);
        // The agent's address joins the privileged recipients for the notification.
        emails.add(agentEmail);

        Boolean result = offlineManagement.getIsverify();
        if (result == true) {
            CommonUtil.printLog(name + " (" + offlineManagement.getShopid() + ") ", "退网管理", "步骤6 网发经理审核", "网发经理审核", "isverify,shopid,comment", "网发经理审核通过");
            shopInfoService.sendMail(new Mail(
                    EmailUtil.template("${type}:${name}-${moduleName}-${actionName},请查收！", "经销商", name, "退网管理", "网发经理审核"),
                    "退网管理",
                    EmailUtil.template("<i>${type}</i>:${name} 已经进入${moduleName}模块<b>${actionName}</b>流程;<br>审核结果为:<b>${result}</b>;<br>审核意见为:<b>${comment}</b>.", "经销商", escapeHtml(name), "退网管理", "网发经理审核", "通过", escapeHtml(offlineManagement.getComment())),
                    emails
            ));
            Map<String, String> map = new HashMap<>();
            map.put("userName", name);
            map.put("moduleName", "退网管理");
            map.put("actionName", "网发经理审核");

            shopInfoService.sendSms("SMS_44010035","13000000000",map);

        } else {
            CommonUtil.printLog(name + " (" + offlineManagement.getShopid() + ") ", "退网管理", "步骤6 网发经理审核", "网发经理审核", "isverify,shopid,comment", "网发经理审核不通过");
            shopInfoService.sendMail(new Mail(
                    EmailUtil.template("${type}:${name}-${moduleName}-${actionName},请查收！", "经销商", name, "退网管理", "网发经理审核"),
                    "退网管理",
                    EmailUtil.template("<i>${type}</i>:${name} 已经进入${moduleName}模块<b>${actionName}</b>流程;<br>审核结果为:<b>${result}</b>;<br>审核意见为:<b>${comment}</b>.", "经销商", escapeHtml(name), "退网管理", "网发经理审核", "不通过", escapeHtml(offlineManagement.getComment())),
                    emails
            ));
            Map<String, String> map = new HashMap<>();
            map.put("userName", name);
            map.put("moduleName", "退网管理");
            map.put("actionName", "网发经理审核");
            map.put("result", "不通过");
            map.put("comment", offlineManagement.getComment());
            map.put("deadline", "3");
            shopInfoService.sendSms("SMS_43990002","13000000000",map);
        }


        // Returns the DAO's saved record.
        return offlineManagementDao.save(offlineManagement);
    }

    /**
     * 领克总经理审核；
     */
    @Override
    public OfflineManagement generalManagerCheck(OfflineManagement offlineManagement) throws Exception {
        // General manager review, the last approval before the publicity period.
        Optional<Shop> shop = shopService.getShopByShopIDOp(offlineManagement.getShopid());
        if (!shop.isPresent()) {
            throw new Exception("数据错误，shopid不存在，请检查参数");
        }

        Shop currentShop = shop.get();
        // Only WAIT_GENERAL_MANAGER_CHECK is accepted, which technicianCheck's pass branch sets.
        if (currentShop.getOfflinestatus() != OfflineManagementStatus.WAIT_GENERAL_MANAGER_CHECK) {
            throw new Exception(" 领克总经理审核 流程已经完成 或者 未开始,请核实！");
        }

        // isverify is unboxed into a primitive and must be non-null; a rejection returns the shop
        // to WAIT_RESUBMIT_CHECK like the earlier stages.
        boolean res = offlineManagement.getIsverify();
        if (res != true) {
            offlineManagement.setStep(OfflineManagementStatus.WAIT_GENERAL_MANAGER_CHECK);
            //退回重新提交
            currentShop.setOfflinestatus
                    (OfflineManagementStatus.WAIT_RESUBMIT_CHECK);
        } else {
            //记录下领克总经理当前的审核；
            offlineManagement.setStep(OfflineManagementStatus.WAIT_GENERAL_MANAGER_CHECK);
            // Approval opens publicity, and offlinePublicity later takes the creation date of this
            // step's record as the start of the period.
            currentShop.setOfflinestatus
                    (OfflineManagementStatus.OFFLINE_PUBLICITY);
        }

        //记录审核时间
        Date date = new Date();
        currentShop.setUpdateat(date);

        shopService.save(currentShop);

        offlineManagement.setCreateat(date);

        Shopinfoview shopinfoview = shopService.getAgentInfo(offlineManagement.getShopid()).get();
        String name = shopinfoview.getCompanyname();
        String agentEmail = shopinfoview.getEmail();
        // The two privilege keys are handed to getCountPrivilege unchanged; every other method
        // here passes an empty list.
        List<String> fiter = Arrays.asList("wangfa.designer.confirmCheckApplication"
                , "wangfa.wf.maintenanceBuildShopType"
        );
        List<String> emails = shopInfoService.getCountPrivilege(fiter);
        emails.add(agentEmail);

        Boolean result = offlineManagement.getIsverify();
        // This step sends mail only; neither branch sends an SMS.
        if (result == true) {
            CommonUtil.printLog(name + " (" + offlineManagement.getShopid() + ") ", "退网管理", "步骤6 领克总经理审核", "领克总经理审核", "isverify,shopid,comment", "领克总经理审核通过");
            shopInfoService.sendMail(new Mail(
                    EmailUtil.template("${type}:${name}-${moduleName}-${actionName},请查收！", "经销商", name, "退网管理", "领克总经理审核"),
                    "退网管理",
                    EmailUtil.template("<i>${type}</i>:${name} 已经进入${moduleName}模块<b>${actionName}</b>流程;<br>审核结果为:<b>${result}</b>;<br>审核意见为:<b>${comment}</b>.", "经销商", escapeHtml(name), "退网管理", "领克总经理审核", "通过",escapeHtml(offlineManagement.getComment())),
                    emails
            ));

        } else {
            CommonUtil.printLog(name + " (" + offlineManagement.getShopid() + ") ", "退网管理", "步骤6 领克总经理审核", "领克总经理审核", "isverify,shopid,comment", "领克总经理审核不通过");
            shopInfoService.sendMail(new Mail(
                    EmailUtil.template("${type}:${name}-${moduleName}-${actionName},请查收！", "经销商", name, "退网管理", "领克总经理审核"),
                    "退网管理",
                    EmailUtil.template("<i>${type}</i>:${name} 已经进入${moduleName}模块<b>${actionName}</b>流程;<br>审核结果为:<b>${result}</b>;<br>审核意见为:<b>${comment}</b>.", "经销商", escapeHtml(name), "退网管理", "领克总经理审核", "不通过" ,escapeHtml(offlineManagement.getComment())),
                    emails
            ));
        }


        // Returns the DAO's saved record.
        return offlineManagementDao.save(offlineManagement);
    }
/**
     * 退网公示，返回公示期；
     */
    @Override
    public String offlinePublicity(Integer shopid) throws Exception {
        // Returns the publicity period as text and, on the first call after approval, moves the
        // shop on to disposal.
        Optional<Shop> shop = shopService.getShopByShopIDOp(shopid);
        if (!shop.isPresent()) {
            throw new Exception("数据错误，shopid不存在，请检查参数");
        }

        Shop currentShop = shop.get();
        // Any status at or beyond OFFLINE_PUBLICITY passes, so the period can still be read after
        // later stages.
        if (currentShop.getOfflinestatus()<OfflineManagementStatus.OFFLINE_PUBLICITY) {
            throw new Exception(" 退网公示 流程 未开始,请核实！");
        }

        String temp="";
        Date dateTemp = new Date();

        // Reads the general manager review records; the last one returned is taken as the approval
        // that opened publicity.
        List<OfflineManagement> omList = offlineManagementDao.findByShopidAndStepIsIn(shopid,
                Arrays.asList(
                        OfflineManagementStatus.WAIT_GENERAL_MANAGER_CHECK
                ));

        // Without such a record the method returns the empty string but still advances the status
        // below.
        if (!omList.isEmpty())
        {
            dateTemp=omList.get(omList.size() - 1).getCreateat();
            // Example: for an approval record created on a given day, the result is that day as
            // yyyy-MM-dd, then " ~ ", then whatever CommonUtil.afterNDay returns for the same Date
            // and 10.
            temp = new SimpleDateFormat("yyyy-MM-dd").format(
                    dateTemp) + " ~ " +
                    CommonUtil.afterNDay(dateTemp, 10);
        }

        // Only a shop exactly at OFFLINE_PUBLICITY is moved to OFFLINE_DISPOSE; later calls leave
        // the status alone and just return the period. No OfflineManagement record is written by
        // this method.
        if (currentShop.getOfflinestatus()==OfflineManagementStatus.OFFLINE_PUBLICITY)
        {
            currentShop.setOfflinestatus(
                    OfflineManagementStatus.OFFLINE_DISPOSE);
            Date date = new Date();
            currentShop.setUpdateat(date);
            shopService.save(currentShop);
        }
        return temp;
    }
    /**
     * 退网处理；
     */
    @Override
    public OfflineManagement offlineDispose(OfflineManagement offlineManagement) throws Exception {
        // Disposal step, which records the action and passes the shop to financial settlement,
        // with no log line or notifications.
        Optional<Shop> shop = shopService.getShopByShopIDOp(offlineManagement.getShopid());
        if (!shop.isPresent()) {
            throw new Exception("数据错误，shopid不存在，请检查参数");
        }

        Shop currentShop = shop.get();
        // OFFLINE_DISPOSE is set only by offlinePublicity, so that call must come first.
        if (currentShop.getOfflinestatus()!=OfflineManagementStatus.OFFLINE_DISPOSE) {
            throw new Exception(" 退网处理 流程已经完成 或者 未开始,请核实！");
        }

        //记录下退网处理；
        offlineManagement.setStep(OfflineManagementStatus.OFFLINE_DISPOSE);
            // The status advances unconditionally, since this step has no pass or reject outcome.
            currentShop.setOfflinestatus
                    (OfflineManagementStatus.FINANCIAL_SETTLEMENT);

        //记录处理时间
        Date date = new Date();
        currentShop.setUpdateat(date);

        shopService.save(currentShop);

        offlineManagement.setCreateat(date);

       // Returns the DAO's saved record.
       return offlineManagementDao.save(offlineManagement);
    }
    /**
     * 财务结算；
     */
    @Override
    public OfflineManagement financialSettlement(OfflineManagement offlineManagement) throws Exception {
        // Settlement step, with the same shape as offlineDispose: exact status check,
        // unconditional advance, one stored record.
        Optional<Shop> shop = shopService.getShopByShopIDOp(offlineManagement.getShopid());
        if (!shop.isPresent()) {
            throw new Exception("数据错误，shopid不存在，请检查参数");
        }

        Shop currentShop = shop.get();
        // FINANCIAL_SETTLEMENT is set only by offlineDispose.
        if (currentShop.getOfflinestatus()!=OfflineManagementStatus.FINANCIAL_SETTLEMENT) {
            throw new Exception(" 财务结算 流程已经完成 或者 未开始,请核实！");
        }

        //记录offlineManagement；
        offlineManagement.setStep(OfflineManagementStatus.FINANCIAL_SETTLEMENT);

            // Advancing to OFFLINE_ANNOUNCEMENT is what lets offlineAnnouncement succeed.
            currentShop.setOfflinestatus
                    (OfflineManagementStatus.OFFLINE_ANNOUNCEMENT);

        //记录时间
        Date date = new Date();
        currentShop.setUpdateat(date);

        shopService.save(currentShop);

        offlineManagement.setCreateat(date);

        // Returns the DAO's saved record.
        return offlineManagementDao.save(offlineManagement);
    }
    /**
     * 退网公告；
     */
    public String offlineAnnouncement(Integer shopid) throws Exception {
       // Announcement step; unlike the previous two it writes no OfflineManagement record.
       Optional<Shop> shop = shopService.getShopByShopIDOp(shopid);
        if (!shop.isPresent()) {
            throw new Exception("数据错误，shopid不存在，请检查参数");
        }


        Shop currentShop = shop.get();
        String temp="";
        // Accepts OFFLINE_ANNOUNCEMENT or any higher status and writes OFFLINE_ANNOUNCEMENT back,
        // so a higher value is set down to it; each successful call saves the shop again with a
        // fresh update time.
        if (currentShop.getOfflinestatus()>=OfflineManagementStatus.OFFLINE_ANNOUNCEMENT) {

            currentShop.setOfflinestatus
                    (OfflineManagementStatus.OFFLINE_ANNOUNCEMENT);

            //记录时间
            Date date = new Date();
            currentShop.setUpdateat(date);
            shopService.save(currentShop);
            // The value returned is always the empty string assigned above.
            return temp;
        }

        // Thrown whenever the status is below OFFLINE_ANNOUNCEMENT.
        throw new Exception(" 退网公示 流程 未开始,请核实！");
    }

    /**
     * 通过步骤ID，和shopid，返回一个OfflineManagement list；
     */

    @Override
    public List<OfflineManagement> findAuditingList(Integer shopid, Integer step) {
        // Runs the same DAO query as findByShopidAndStep, so both methods return identical lists
        // for the same arguments.
        return offlineManagementDao.findByShopidAndStep(shopid, step);
    }

    /**
     * 通过步骤ID，和shopid，返回一个OfflineManagement list；
     */

    @Override
    public List<OfflineManagement> findByShopidAndStep(Integer shopid, Integer step) {
        // Passes both arguments straight to the DAO; the list order is whatever the DAO returns.
        return offlineManagementDao.findByShopidAndStep(shopid, step);
    }

    /**
     * 通过shopid，返回步骤2到5的OfflineManagement list；
     */

    @Override
    public List<OfflineManagement> findByShopidAllCheck(Integer shopid) {
        // One query covers the three department review slots and the operations review, so records
        // from every round of resubmission at those steps come back together.
        return offlineManagementDao.findByShopidAndStepIsIn(shopid, Arrays.asList(OfflineManagementStatus.WAIT_BUSINESS_CHECK2,
                OfflineManagementStatus.WAIT_BUSINESS_CHECK3, OfflineManagementStatus.WAIT_BUSINESS_CHECK4,
                OfflineManagementStatus.WAIT_OPERATIVE_CHECK));
    }

    /**
     * 通过shopid，返回提交申请list的最后一个，没有则为null；
     */
    @Override
    public OfflineManagement findSubmitCheck(Integer shopid) {
        // Stays null when the shop has no submission record.
        OfflineManagement om = null;
        // Resubmissions share the WAIT_SUBMIT_CHECK step, so this list holds every submission, and
        // the last element of the returned list is taken as the newest.
        List<OfflineManagement> omList = offlineManagementDao.findByShopidAndStepIsIn(shopid, Arrays.asList(
                OfflineManagementStatus.WAIT_SUBMIT_CHECK));
        if (!omList.isEmpty())
            om = omList.get(omList.size() - 1);
        return om;
    }

    /**
     * Escapes the five HTML-special characters so a company name or reviewer comment shows as text
     * in the HTML mail body. Null comes back as null. Example: a<b & 'c' becomes a&lt;b &amp;
     * &#39;c&#39;.
     */
    private static String escapeHtml(String text) {
        if (text == null) {
            return null;
        }
        // Capacity starts at the input length; each escaped character adds three to five
        // characters, and the builder grows as needed.
        StringBuilder sb = new StringBuilder(text.length());
        // Each character is handled once, so text already containing &lt; comes out as &amp;lt;
        // rather than being left alone.
        for (char c : text.toCharArray()) {
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }


}
