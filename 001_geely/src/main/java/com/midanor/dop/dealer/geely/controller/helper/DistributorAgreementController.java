/*
 * Runs two six-stage document workflows per shop and serves lookups of the records they produce:
 * distributor agreement records tagged "jxsxy" and brand authorization records tagged "ppsqs".
 * Each POST handler checks that the shop's status field for its workflow matches the stage the
 * requested step expects, advances it, logs the action and sends a mail and an SMS. It then saves
 * the shop and stores the submitted record under its tag. Those status fields are the only state
 * carried between calls, so steps must come in order 1 to 6, and a failed check at step 2 returns
 * the flow to step 1.
 */
package com.midanor.dop.dealer.geely.controller.helper;

import com.midanor.dop.dealer.geely.enums.DistributorAgreementStatus;
import com.midanor.dop.dealer.geely.model.Mail;
import com.midanor.dop.dealer.geely.model.ResponseInfo;
import com.midanor.dop.dealer.geely.model.Shop;
import com.midanor.dop.dealer.geely.model.Shopinfoview;
import com.midanor.dop.dealer.geely.model.helper.DistributorAgreement;
import com.midanor.dop.dealer.geely.service.IShopService;
import com.midanor.dop.dealer.geely.service.helper.IDistributorAgreementService;
import com.midanor.dop.dealer.geely.service.helper.IShopInfoService;
import com.midanor.dop.dealer.geely.util.CommonUtil;
import com.midanor.dop.dealer.geely.util.EmailUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class DistributorAgreementController {

    /**
     * Stores and queries the step records; both workflows share it and are told apart only by the
     * type string passed in.
     */
    @Resource
    IDistributorAgreementService dAService;

    /**
     * Supplies the Shop entity whose status fields gate every step, and the agent view that
     * provides the company name and email used in notifications.
     */
    @Resource
    IShopService shopService;

    /**
     * Resolves mail recipients from a privilege key and sends the mail and SMS notifications for
     * each step.
     */
    @Resource
    IShopInfoService shopInfoService;

    /**
     * 经销商协议流程
     * 第1步，经销协议上传
     * 第2步，检核，不通过则回到第1步
     * 第3步，邮寄
     * 第4步，经销商盖章
     * 第5步，等待验收
     * 第6步，存档
     */
    @RequestMapping(value = "/distributorAgreement", method = RequestMethod.POST)
    public ResponseInfo addDistributorAgreement(@RequestBody DistributorAgreement da) throws Exception {
        // An unknown shopid fails here, before any status is read or changed.
        Optional<Shop> shop = shopService.getShopByShopIDOp(da.getShopid());
        if (!shop.isPresent()) {
            throw new Exception("数据错误，shopid不存在，请检查参数");
        }
        Shop currentShop = shop.get();
        // A null step must be rejected before the switch, because switching on a null Integer
        // unboxes it and throws a NullPointerException.
        if(da.getStep()==null || da.getStep().equals("")){
            throw new Exception(" 属性 step 空指针 异常 ");
        }
        // Each case first rejects a finished workflow, so a repeat call gets the "already
        // finished" message rather than the generic order error. It then requires the exact status
        // its stage expects; any mismatch throws before anything is saved or sent.
        switch (da.getStep()) {
            case 1:
                if (currentShop.getAgreementstatus().equals(DistributorAgreementStatus.FINISH)) {
                    throw new Exception(" 经销商协议 已经完成,请核实！");
                }
                // Step 1 is accepted from two states: the initial wait for upload, and after a
                // rejection at step 2. This is how a failed check loops back for resubmission.
                if (!currentShop.getAgreementstatus().equals(DistributorAgreementStatus.REJECT_CHECK_FAIL) && !currentShop.getAgreementstatus().equals(DistributorAgreementStatus.WAIT_UPLOAD_AGREEMENT)) {
                    throw new Exception(" 经销商协议 流程异常,请核实！");
                }
                // The stored record's step is overwritten with the status constant, not the raw
                // request number, so lookups by step must pass that stored value.
                da.setStep(DistributorAgreementStatus.WAIT_UPLOAD_AGREEMENT);
                // The status change is only on the in-memory entity until shopService.save at the
                // end. An exception thrown before then leaves the persisted status unchanged.
                currentShop.setAgreementstatus(DistributorAgreementStatus.WAIT_CHECK);
                // Optional.get() throws NoSuchElementException when the shop has no agent view.
                // That aborts the request after the status was changed in memory but before it is
                // saved.
                Shopinfoview shopinfoview=shopService.getAgentInfo(da.getShopid()).get();
                String name = shopinfoview.getCompanyname();
                // The log entry records the company name with the shop id, the module, the step
                // label, the handler and the request fields used.
                CommonUtil.printLog(name + " ("+da.getShopid()+")","经销协议","1 经销协议上传","addDistributorAgreement()","fileurl,shopid,step","SHOPID");
                // Recipients for this step come from the privilege key passed to
                // getCountPrivilege. Each step of each workflow uses its own key.
                List<String> emails = this.shopInfoService.getCountPrivilege(Arrays.asList("develop.wf.wf.submitSalesDocument"));
                //发送邮件
                this.shopInfoService.sendMail(new Mail(EmailUtil.template("${type}:${name}-${moduleName}-${actionName},请查收！","经销商",name,"经销协议","经销协议上传"),
                        "经销协议", EmailUtil.template("<i>${type}</i>:${name} 已经进入${moduleName}模块<b>${actionName}</b>流程.","经销商",name,"经销协议","经销协议上传"),emails));
                //发送短信
                Map<String, String> map = new HashMap<>();
                // SMS parameters are passed as a name-to-value map (userName, moduleName,
                // actionName) for the given template code. Every branch builds a fresh map.
                map.put("userName",name);
                map.put("moduleName","经销协议");
                map.put("actionName","经销协议上传");
                // Every sendSms call in this class goes to the same fixed number. Only the
                // rejection at step 2 uses a different template code.
                this.shopInfoService.sendSms("SMS_44010035", "13000000000", map);
                break;
            case 2:
                if (currentShop.getAgreementstatus().equals(DistributorAgreementStatus.FINISH)) {
                    throw new Exception(" 经销商协议 已经完成,请核实！");
                }
                if (!currentShop.getAgreementstatus().equals(DistributorAgreementStatus.WAIT_CHECK)) {
                    throw new Exception(" 经销商协议 流程异常,请核实！");
                }
                // Unboxing getIsverify() into a primitive throws NullPointerException if the
                // request leaves isverify out.
                boolean res = da.getIsverify();
                shopinfoview =shopService.getAgentInfo(da.getShopid()).get();
                name = shopinfoview.getCompanyname();
                String agentEmail = shopinfoview.getEmail();
                emails = new ArrayList<>();
                // A rejection mails only the agent's own address from the agent view, instead of a
                // privilege-based list. The status drops to REJECT_CHECK_FAIL, which step 1
                // accepts again.
                if (!res) {
                    emails.add(agentEmail);
                    CommonUtil.printLog(name + " ("+da.getShopid()+")","经销协议","2 检核","addDistributorAgreement()","isverify,shopid,step,comment","审核不通过");
                    this.shopInfoService.sendMail(new Mail(EmailUtil.template("${type}:${name}-${moduleName}-${actionName},请查收！","经销商",name,"经销协议","检核"),
                            "经销协议", EmailUtil.template("<i>${type}</i>:${name} 已经进入${moduleName}模块<b>${actionName}</b>流程;<br>审核结果为:<b>${result}</b>;<br>审核意见为:<b>${comment}</b>.","经销商",name,"经销协议","检核","不通过",""+da.getComment()),emails));
                    currentShop.setAgreementstatus(DistributorAgreementStatus.REJECT_CHECK_FAIL);
                    // The rejection SMS carries result, comment and deadline parameters on top of
                    // the three common ones. HashMap accepts a null comment here.
                    map = new HashMap<>();
                    map.put("userName",name);
                    map.put("moduleName","经销协议");
                    map.put("actionName","检核");
                    map.put("result","不通过");
                    map.put("comment",da.getComment());
                    map.put("deadline","3");
                    this.shopInfoService.sendSms("SMS_43990002", "13000000000", map);
                } else {
                    // An approval notifies the accounts returned for the waiting-check privilege
                    // key and moves the status to WAIT_SEND_POST, which only step 3 accepts.
                    emails= this.shopInfoService.getCountPrivilege(Arrays.asList("develop.wf.wf.waitCheckSalesDocument"));
                    CommonUtil.printLog(name + " ("+da.getShopid()+")","经销协议","2 检核","addDistributorAgreement()","isverify,shopid,step,comment","审核通过");
                    this.shopInfoService.sendMail(new Mail(EmailUtil.template("${type}:${name}-${moduleName}-${actionName},请查收！","经销商",name,"经销协议","检核"),
                            "经销协议", EmailUtil.template("<i>${type}</i>:${name} 已经进入${moduleName}模块<b>${actionName}</b>流程;<br>审核结果为:<b>${result}</b>;<br>审核意见为:<b>${comment}</b>.","经销商",name,"经销协议","检核","通过",""+da.getComment()),emails));
                    currentShop.setAgreementstatus(DistributorAgreementStatus.WAIT_SEND_POST);
                    map = new HashMap<>();
                    map.put("userName",name);
                    map.put("moduleName","经销协议");
                    map.put("actionName","检核");
                    this.shopInfoService.sendSms("SMS_44010035", "13000000000", map);
                }
                // Both outcomes are stored with step WAIT_CHECK, so approval and rejection records
                // share one step value. The isverify and comment fields from the request tell them
                // apart.
                da.setStep(DistributorAgreementStatus.WAIT_CHECK);
                break;
            case 3:
                if (currentShop.getAgreementstatus().equals(DistributorAgreementStatus.FINISH)) {
                    throw new Exception(" 经销商协议 已经完成,请核实！");
                }
                if (!currentShop.getAgreementstatus().equals(DistributorAgreementStatus.WAIT_SEND_POST)) {
                    throw new Exception(" 经销商协议 流程异常,请核实！");
                }
                // From step 3 on, the record's step is the status the shop held before this call.
                // For example, a shop in WAIT_SEND_POST produces a record with step
                // WAIT_SEND_POST.
                da.setStep(currentShop.getAgreementstatus());
                // The status advances by adding one. Step 4 accepts only WAIT_DISTRIBUTOR_SEAL, so
                // the chain depends on that constant being one above WAIT_SEND_POST.
                currentShop.setAgreementstatus(currentShop.getAgreementstatus() + 1);
                shopinfoview = shopService.getAgentInfo(da.getShopid()).get();
                name = shopinfoview.getCompanyname();
                // Recipients are read after the status change, but the lookup does not depend on
                // the shop's status.
                emails = this.shopInfoService.getCountPrivilege(Arrays.asList("develop.wf.wf.checkSalesDocumentDelivery"));
                CommonUtil.printLog(name + " ("+da.getShopid()+")","经销协议","3 邮寄","addDistributorAgreement()","expressname,shopid,step,expressnum","SHOPID");
                this.shopInfoService.sendMail(new Mail(EmailUtil.template("${type}:${name}-${moduleName}-${actionName},请查收！","经销商",name,"经销协议","邮寄"),
                        "经销协议", EmailUtil.template("<i>${type}</i>:${name} 已经进入${moduleName}模块<b>${actionName}</b>流程.","经销商",name,"经销协议","邮寄"),emails));
                //发送短信
                map = new HashMap<>();
                map.put("userName",name);
                map.put("moduleName","经销协议");
                map.put("actionName","邮寄");
                this.shopInfoService.sendSms("SMS_44010035", "13000000000", map);
                break;
            case 4:
                if (currentShop.getAgreementstatus().equals(DistributorAgreementStatus.FINISH)) {
                    throw new Exception(" 经销商协议 已经完成,请核实！");
                }
                // Step 4 accepts only WAIT_DISTRIBUTOR_SEAL, the value step 3 reaches by adding
                // one.
                if (!currentShop.getAgreementstatus().equals(DistributorAgreementStatus.WAIT_DISTRIBUTOR_SEAL)) {
                    throw new Exception(" 经销商协议 流程异常,请核实！");
                }
                da.setStep(currentShop.getAgreementstatus());
                // Adding one again yields the value that step 5's guard must find, WAIT_ACCEPT.
                currentShop.setAgreementstatus(currentShop.getAgreementstatus() + 1);
                shopinfoview = shopService.getAgentInfo(da.getShopid()).get();
                name = shopinfoview.getCompanyname();
                emails = this.shopInfoService.getCountPrivilege(Arrays.asList("develop.wf.wf.checkSalesDocumentConfirm"));
                CommonUtil.printLog(name + " ("+da.getShopid()+")","经销协议","4 经销商盖章","addDistributorAgreement()","expressname,shopid,step,expressnum","SHOPID");
                this.shopInfoService.sendMail(new Mail(EmailUtil.template("${type}:${name}-${moduleName}-${actionName},请查收！","经销商",name,"经销协议","经销商盖章"),
                        "经销协议", EmailUtil.template("<i>${type}</i>:${name} 已经进入${moduleName}模块<b>${actionName}</b>流程.","经销商",name,"经销协议","经销商盖章"),emails));
                //发送短信
                map = new HashMap<>();
                map.put("userName",name);
                map.put("moduleName","经销协议");
                map.put("actionName","经销商盖章");
                this.shopInfoService.sendSms("SMS_44010035", "13000000000", map);
                break;
            case 5:
                if (currentShop.getAgreementstatus().equals(DistributorAgreementStatus.FINISH)) {
                    throw new Exception(" 经销商协议 已经完成,请核实！");
                }
                // Step 5 accepts only WAIT_ACCEPT and moves on by one, to the value step 6
                // expects, WAIT_ARCHIVE.
                if (!currentShop.getAgreementstatus().equals(DistributorAgreementStatus.WAIT_ACCEPT)) {
                    throw new Exception(" 经销商协议 流程异常,请核实！");
                }
                da.setStep(currentShop.getAgreementstatus());
                currentShop.setAgreementstatus(currentShop.getAgreementstatus() + 1);
                shopinfoview = shopService.getAgentInfo(da.getShopid()).get();
                name = shopinfoview.getCompanyname();
                emails = this.shopInfoService.getCountPrivilege(Arrays.asList("develop.wf.wf.checkSalesDocumentExam"));
                CommonUtil.printLog(name + " ("+da.getShopid()+")","经销协议","5 协议 等待验收","addDistributorAgreement()","fileurl,shopid,step","SHOPID");
                this.shopInfoService.sendMail(new Mail(EmailUtil.template("${type}:${name}-${moduleName}-${actionName},请查收！","经销商",name,"经销协议","等待验收"),
                        "经销协议", EmailUtil.template("<i>${type}</i>:${name} 已经进入${moduleName}模块<b>${actionName}</b>流程.","经销商",name,"经销协议","等待验收"),emails));
                //发送短信
                map = new HashMap<>();
                map.put("userName",name);
                map.put("moduleName","经销协议");
                map.put("actionName","等待验收");
                this.shopInfoService.sendSms("SMS_44010035", "13000000000", map);
                break;
            case 6:
                if (currentShop.getAgreementstatus().equals(DistributorAgreementStatus.FINISH)) {
                    throw new Exception(" 经销商协议 已经完成,请核实！");
                }
                // Step 6 accepts only WAIT_ARCHIVE. After it the status is one above WAIT_ARCHIVE,
                // and later calls are checked against FINISH.
                if (!currentShop.getAgreementstatus().equals(DistributorAgreementStatus.WAIT_ARCHIVE)) {
                    throw new Exception(" 经销商协议 流程异常,请核实！");
                }
                da.setStep(currentShop.getAgreementstatus());
                // Unlike the brand authorization flow, which assigns FINISH by name, this closing
                // transition reaches its final value by arithmetic.
                currentShop.setAgreementstatus(currentShop.getAgreementstatus() + 1);
                shopinfoview = shopService.getAgentInfo(da.getShopid()).get();
                name = shopinfoview.getCompanyname();
                emails = this.shopInfoService.getCountPrivilege(Arrays.asList("develop.wf.wf.checkSalesDocumentArchive"));
                CommonUtil.printLog(name + " ("+da.getShopid()+")","经销协议","6 存档","addDistributorAgreement()","expressname,shopid,step,expressnum","SHOPID");
                this.shopInfoService.sendMail(new Mail(EmailUtil.template("${type}:${name}-${moduleName}-${actionName},请查收！","经销商",name,"经销协议","存档"),
                        "经销协议", EmailUtil.template("<i>${type}</i>:${name} 已经进入${moduleName}模块<b>${actionName}</b>流程.","经销商",name,"经销协议","存档"),emails));
                map = new HashMap<>();
                map.put("userName",name);
                map.put("moduleName","经销协议");
                map.put("actionName","存档");
                this.shopInfoService.sendSms("SMS_44010035", "13000000000", map);
                break;
            // A step outside 1 to 6 is always rejected. A finished workflow still gets the more
            // specific "already finished" message.
            default:
                if (currentShop.getAgreementstatus().equals(DistributorAgreementStatus.FINISH)) {
                    throw new Exception(" 经销商协议 已经完成,请核实！");
                }
                throw new Exception(" 经销商协议 流程异常,请核实！");
        }
        // One Date instance stamps both the shop's update time and the record's creation time, so
        // the two match exactly.
        Date date = new Date();
        currentShop.setUpdateat(date);
        // The shop is saved before the record is added, so the status change is persisted first.
        this.shopService.save(currentShop);
        // The "jxsxy" tag is what the lookup endpoints filter on to keep agreement records apart
        // from brand authorization records stored through the same service.
        da.setType("jxsxy");
        da.setCreateat(date);
        // The response wraps whatever addDistributorAgreement returns for the stored record.
        return new ResponseInfo(dAService.addDistributorAgreement(da));
    }

    /**
     * 找当前步骤的最后一条记录
     */
    @RequestMapping(value = "/distributorAgreement/findByShopidAndStep", method = RequestMethod.POST)
    public ResponseInfo findDistributorAgreement(@RequestBody DistributorAgreement da) throws Exception {
        // Only the shop's existence is checked here. Its status plays no part in the lookup.
        Optional<Shop> shop = shopService.getShopByShopIDOp(da.getShopid());
        if (!shop.isPresent()) {

            throw new Exception("数据错误，shopid不存在，请检查参数");
        }
        DistributorAgreement distributorAgreementTemp = null;
        // The step passed in is matched against the stored step value. That value is the status
        // constant written by addDistributorAgreement, not the request's step number.
        List<DistributorAgreement> dAList = dAService.findByShopidAndStepAndType(da.getShopid(), da.getStep(), "jxsxy");
        if (!dAList.isEmpty()) {
            // The last list element is returned as the latest record for that step. Which record
            // that is depends on the order the service returns.
            distributorAgreementTemp = dAList.get(dAList.size() - 1);
        }
        // With no matching records the response payload is null, not an empty list.
        return new ResponseInfo(distributorAgreementTemp);
    }

    /**
     * Mirrors the distributor agreement flow on the shop's authorizationstatus field, with
     * brand-specific privilege keys and the "ppsqs" tag. From step 3 on, each transition assigns
     * the next stage by name instead of adding one.
     */
    @RequestMapping(value = "/brandAuthorization", method = RequestMethod.POST)
    public ResponseInfo addBrandAuthorization(@RequestBody DistributorAgreement da) throws Exception  {
        Optional<Shop> shop = shopService.getShopByShopIDOp(da.getShopid());
        if (!shop.isPresent()) {
            throw new Exception("数据错误，shopid不存在，请检查参数");

        }
        Shop currentShop = shop.get();
        // A null step is rejected before the switch for the same unboxing reason as in
        // addDistributorAgreement.
        if(da.getStep()==null||da.getStep().equals("")){
            throw new Exception(" 属性 step 空指针 异常 ");
        }
        switch (da.getStep()) {
            case 1:
                if (currentShop.getAuthorizationstatus().equals(DistributorAgreementStatus.FINISH)) {
                    throw new Exception(" 品牌授权书 已经完成,请核实！");
                }
                // Step 1 is accepted from the initial upload wait or after a failed check, so a
                // rejected authorization can be resubmitted here.
                if (!currentShop.getAuthorizationstatus().equals(DistributorAgreementStatus.REJECT_CHECK_FAIL) && !currentShop.getAuthorizationstatus().equals(DistributorAgreementStatus.WAIT_UPLOAD_AGREEMENT)) {
                    throw new Exception(" 品牌授权书 流程异常,请核实！");
                }
                // As in the agreement flow, the stored step is the status constant, which
                // findBrandAuthorization must be given to find this record.
                da.setStep(DistributorAgreementStatus.WAIT_UPLOAD_AGREEMENT);
                currentShop.setAuthorizationstatus(DistributorAgreementStatus.WAIT_CHECK);
                Shopinfoview shopinfoview = shopService.getAgentInfo(da.getShopid()).get();
                String name = shopinfoview.getCompanyname();
                CommonUtil.printLog(name + " ("+da.getShopid()+")","品牌授权书","1 经销协议上传","addBrandAuthorization()","fileurl,shopid,step","SHOPID");
                List<String> emails = this.shopInfoService.getCountPrivilege(Arrays.asList("develop.wf.wf.submitBrandAuth"));
                //发送邮件
                this.shopInfoService.sendMail(new Mail(EmailUtil.template("${type}:${name}-${moduleName}-${actionName},请查收！","经销商",name,"品牌授权书","经销协议上传"),
                        "品牌授权书", EmailUtil.template("<i>${type}</i>:${name} 已经进入${moduleName}模块<b>${actionName}</b>流程.","经销商",name,"品牌授权书","经销协议上传"),emails));
                //发送短信
                Map<String, String> map = new HashMap<>();
                map.put("userName",name);
                map.put("moduleName","品牌授权书");
                map.put("actionName","经销协议上传");
                this.shopInfoService.sendSms("SMS_44010035", "13000000000", map);
                break;
            case 2:
                if (currentShop.getAuthorizationstatus().equals(DistributorAgreementStatus.FINISH)) {
                    throw new Exception(" 品牌授权书 已经完成,请核实！");
                }
                if (!currentShop.getAuthorizationstatus().equals(DistributorAgreementStatus.WAIT_CHECK)) {
                    throw new Exception("品牌授权书 流程异常,请核实！");
                }
                // A missing isverify throws NullPointerException on unboxing, before any
                // notification is sent.
                boolean res = da.getIsverify();
                shopinfoview = shopService.getAgentInfo(da.getShopid()).get();
                name = shopinfoview.getCompanyname();
                String agentEmail = shopinfoview.getEmail();
                emails = new ArrayList<>();
                // A rejection notifies only the agent's email and resets the status to
                // REJECT_CHECK_FAIL, reopening step 1.
                if (!res) {
                    emails.add(agentEmail);
                    CommonUtil.printLog(name + " ("+da.getShopid()+")","品牌授权书","2 检核","addBrandAuthorization()","isverify,shopid,step,comment","审核不通过");
                    this.shopInfoService.sendMail(new Mail(EmailUtil.template("${type}:${name}-${moduleName}-${actionName},请查收！","经销商",name,"品牌授权书","检核"),
                            "品牌授权书", EmailUtil.template("<i>${type}</i>:${name} 已经进入${moduleName}模块<b>${actionName}</b>流程;<br>审核结果为:<b>${result}</b>;<br>审核意见为:<b>${comment}</b>.","经销商",name,"品牌授权书","检核","不通过",""+da.getComment()),emails));
                    currentShop.setAuthorizationstatus(DistributorAgreementStatus.REJECT_CHECK_FAIL);
                    map = new HashMap<>();
                    map.put("userName",name);
                    map.put("moduleName","品牌授权书");
                    map.put("actionName","检核");
                    map.put("result","不通过");
                    map.put("comment",da.getComment());
                    map.put("deadline","3");
                    this.shopInfoService.sendSms("SMS_43990002", "13000000000", map);
                } else {
                    // An approval moves the status to WAIT_SEND_POST, the only state step 3
                    // accepts.
                    currentShop.setAuthorizationstatus(DistributorAgreementStatus.WAIT_SEND_POST);
                    emails = this.shopInfoService.getCountPrivilege(Arrays.asList("develop.wf.wf.waitBrandAuth"));
                    CommonUtil.printLog(name + " ("+da.getShopid()+")","品牌授权书","2 检核","addBrandAuthorization()","isverify,shopid,step,comment","审核通过");
                    this.shopInfoService.sendMail(new Mail(EmailUtil.template("${type}:${name}-${moduleName}-${actionName},请查收！","经销商",name,"品牌授权书","检核"),
                            "品牌授权书", EmailUtil.template("<i>${type}</i>:${name} 已经进入${moduleName}模块<b>${actionName}</b>流程;<br>审核结果为:<b>${result}</b>;<br>审核意见为:<b>${comment}</b>.","经销商",name,"品牌授权书","检核","通过",""+da.getComment()),emails));
                    map = new HashMap<>();
                    map.put("userName",name);
                    map.put("moduleName","品牌授权书");
                    map.put("actionName","检核");
                    this.shopInfoService.sendSms("SMS_44010035", "13000000000", map);
                }
                // Approval and rejection records are both stored with step WAIT_CHECK and differ
                // only in the request's isverify and comment.
                da.setStep(DistributorAgreementStatus.WAIT_CHECK);
                break;
            case 3:
                if (currentShop.getAuthorizationstatus().equals(DistributorAgreementStatus.FINISH)) {
                    throw new Exception(" 品牌授权书 已经完成,请核实！");
                }
                if (!currentShop.getAuthorizationstatus().equals(DistributorAgreementStatus.WAIT_SEND_POST)) {
                    throw new Exception(" 品牌授权书 流程异常,请核实！");
                }
                // The record's step is the status before this transition, WAIT_SEND_POST here.
                da.setStep(currentShop.getAuthorizationstatus());
                // The next stage is assigned by name, so this flow does not rely on the constants
                // being consecutive.
                currentShop.setAuthorizationstatus(DistributorAgreementStatus.WAIT_DISTRIBUTOR_SEAL);
                shopinfoview = shopService.getAgentInfo(da.getShopid()).get();
                name = shopinfoview.getCompanyname();
                emails = this.shopInfoService.getCountPrivilege(Arrays.asList("develop.wf.wf.brandAuthDelivery"));
                CommonUtil.printLog(name + " ("+da.getShopid()+")","品牌授权书","3 邮寄","addDistributorAgreement()","expressname,shopid,step,expressnum","SHOPID");
                this.shopInfoService.sendMail(new Mail(EmailUtil.template("${type}:${name}-${moduleName}-${actionName},请查收！","经销商",name,"品牌授权书","邮寄"),
                        "品牌授权书", EmailUtil.template("<i>${type}</i>:${name} 已经进入${moduleName}模块<b>${actionName}</b>流程.","经销商",name,"品牌授权书","邮寄"),emails));
                //短信
                map = new HashMap<>();
                map.put("userName",name);
                map.put("moduleName","品牌授权书");
                map.put("actionName","邮寄");
                this.shopInfoService.sendSms("SMS_44010035", "13000000000", map);
                break;
            case 4:
                if (currentShop.getAuthorizationstatus().equals(DistributorAgreementStatus.FINISH)) {
                    throw new Exception(" 品牌授权书 已经完成,请核实！");
                }
                if (!currentShop.getAuthorizationstatus().equals(DistributorAgreementStatus.WAIT_DISTRIBUTOR_SEAL)) {
                    throw new Exception(" 品牌授权书 流程异常,请核实！");
                }
                da.setStep(currentShop.getAuthorizationstatus());
                // WAIT_ACCEPT is the only state step 5 accepts, so stages cannot be skipped.
                currentShop.setAuthorizationstatus(DistributorAgreementStatus.WAIT_ACCEPT);
                shopinfoview = shopService.getAgentInfo(da.getShopid()).get();
                name = shopinfoview.getCompanyname();
                emails = this.shopInfoService.getCountPrivilege(Arrays.asList("develop.wf.wf.brandAuthConfirm"));
                CommonUtil.printLog(name + " ("+da.getShopid()+")","品牌授权书","4 经销商盖章","addDistributorAgreement()","expressname,shopid,step,expressnum","SHOPID");
                this.shopInfoService.sendMail(new Mail(EmailUtil.template("${type}:${name}-${moduleName}-${actionName},请查收！","经销商",name,"品牌授权书","经销商盖章"),
                        "品牌授权书", EmailUtil.template("<i>${type}</i>:${name} 已经进入${moduleName}模块<b>${actionName}</b>流程.","经销商",name,"品牌授权书","经销商盖章"),emails));
                //短信
                map = new HashMap<>();
                map.put("userName",name);
                map.put("moduleName","品牌授权书");
                map.put("actionName","经销商盖章");
                this.shopInfoService.sendSms("SMS_44010035", "13000000000", map);
                break;
            case 5:
                if (currentShop.getAuthorizationstatus().equals(DistributorAgreementStatus.FINISH)) {
                    throw new Exception(" 品牌授权书 已经完成,请核实！");
                }
                if (!currentShop.getAuthorizationstatus().equals(DistributorAgreementStatus.WAIT_ACCEPT)) {
                    throw new Exception(" 品牌授权书 流程异常,请核实！");
                }
                da.setStep(currentShop.getAuthorizationstatus());
                // WAIT_ARCHIVE is the only state step 6 accepts.
                currentShop.setAuthorizationstatus(DistributorAgreementStatus.WAIT_ARCHIVE);
                shopinfoview = shopService.getAgentInfo(da.getShopid()).get();
                name = shopinfoview.getCompanyname();
                emails = this.shopInfoService.getCountPrivilege(Arrays.asList("develop.wf.wf.brandAuthExam"));
                CommonUtil.printLog(name + " ("+da.getShopid()+")","品牌授权书","5 协议 等待验收","addDistributorAgreement()","fileurl,shopid,step","SHOPID");
                this.shopInfoService.sendMail(new Mail(EmailUtil.template("${type}:${name}-${moduleName}-${actionName},请查收！","经销商",name,"品牌授权书","等待验收"),
                        "品牌授权书", EmailUtil.template("<i>${type}</i>:${name} 已经进入${moduleName}模块<b>${actionName}</b>流程.","经销商",name,"品牌授权书","等待验收"),emails));
                //短信
                map = new HashMap<>();
                map.put("userName",name);
                map.put("moduleName","品牌授权书");
                map.put("actionName","等待验收");
                shopInfoService.sendSms("SMS_44010035", "13000000000", map);
                break;
            case 6:
                if (currentShop.getAuthorizationstatus().equals(DistributorAgreementStatus.FINISH)) {
                    throw new Exception(" 品牌授权书 已经完成,请核实！");
                }
                if (!currentShop.getAuthorizationstatus().equals(DistributorAgreementStatus.WAIT_ARCHIVE)) {
                    throw new Exception(" 品牌授权书 流程异常,请核实！");
                }
                da.setStep(currentShop.getAuthorizationstatus());
                // Setting FINISH makes every later call, for any step, fail at its first guard
                // with the "already finished" message.
                currentShop.setAuthorizationstatus(DistributorAgreementStatus.FINISH);
                shopinfoview = shopService.getAgentInfo(da.getShopid()).get();
                name = shopinfoview.getCompanyname();
                emails = this.shopInfoService.getCountPrivilege(Arrays.asList("develop.wf.wf.brandAuthArchive"));
                CommonUtil.printLog(name + " ("+da.getShopid()+")","品牌授权书","6 存档","addDistributorAgreement()","expressname,shopid,step,expressnum","SHOPID");
                this.shopInfoService.sendMail(new Mail(EmailUtil.template("${type}:${name}-${moduleName}-${actionName},请查收！","经销商",name,"品牌授权书","存档"),
                        "品牌授权书", EmailUtil.template("<i>${type}</i>:${name} 已经进入${moduleName}模块<b>${actionName}</b>流程.","经销商",name,"品牌授权书","存档"),emails));
                //短信
                map = new HashMap<>();
                map.put("userName",name);
                map.put("moduleName","品牌授权书");
                map.put("actionName","存档");
                shopInfoService.sendSms("SMS_44010035", "13000000000", map);
                break;
            // A step outside 1 to 6 always throws. A finished authorization reports that it is
            // finished.
            default:
                if (currentShop.getAuthorizationstatus().equals(DistributorAgreementStatus.FINISH)) {
                    throw new Exception(" 品牌授权书 已经完成,请核实！");
                }
                throw new Exception(" 品牌授权书 流程异常,请核实！");
        }
        // One timestamp is shared by the shop's update time and the record's creation time.
        Date date = new Date();
        currentShop.setUpdateat(date);
        this.shopService.save(currentShop);
        // The "ppsqs" tag separates brand authorization records from agreement records in the
        // shared store.
        da.setType("ppsqs");
        da.setCreateat(date);
        return new ResponseInfo(dAService.addDistributorAgreement(da));
    }


    @RequestMapping(value = "/brandAuthorization/findByShopidAndStep", method = RequestMethod.POST)
    public ResponseInfo findBrandAuthorization(@RequestBody DistributorAgreement da) throws Exception {
        // Only the shop's existence is checked before the lookup.
        Optional<Shop> shop = shopService.getShopByShopIDOp(da.getShopid());
        if (!shop.isPresent()) {
            throw new Exception("数据错误，shopid不存在，请检查参数");

        }
        DistributorAgreement distributorAgreementTemp  = null;
        // The step must be the stored status value, as written by addBrandAuthorization, for a
        // match.
        List<DistributorAgreement> dAList =dAService.findByShopidAndStepAndType(da.getShopid(),da.getStep(),"ppsqs");
        if(!dAList.isEmpty()) {
            // The final list element is taken as the latest record, relying on the service's
            // result order.
            distributorAgreementTemp = dAList.get(dAList.size() - 1);
        }
        return new ResponseInfo(distributorAgreementTemp);
    }

    /**
     * 查所有经销商协议及最后一条
     */
    @RequestMapping(value = "/distributorAgreement/findDAByShopId/{shopid}", method = RequestMethod.GET)
    public ResponseInfo findDistributorAgreementsByShopId(@PathVariable("shopid") Integer shopid) {
        // No existence check is made here. An unknown shopid yields an empty list and a null shop
        // view instead of an error.
        List<DistributorAgreement> ls = this.dAService.findByShopidAndType(shopid, "jxsxy");
        Shopinfoview shop = this.shopService.getAgentInfo(shopid).orElse(null);
        Map<String, Object> result = new HashMap<>();
        result.put("distributorAgreement", ls);
        result.put("shop", shop);
        // With no records, "last" holds the empty list itself. Otherwise it holds a single record,
        // so clients see a list or an object under the same key.
        if (ls.isEmpty()) {
            result.put("last", ls);
        } else {
            result.put("last", ls.get(ls.size() - 1));
        }
        return new ResponseInfo(result);
    }

    @RequestMapping(value = "/brandAuthorization/findBAByShopId/{shopid}", method = RequestMethod.GET)
    public ResponseInfo findBrandAuthorizationsByShopId(@PathVariable("shopid") Integer shopid) {
        // Same shape as the agreement lookup, but filtered on "ppsqs" and keyed
        // "brandAuthorization".
        List<DistributorAgreement> ls = this.dAService.findByShopidAndType(shopid,"ppsqs");
        Shopinfoview shop = this.shopService.getAgentInfo(shopid).orElse(null);
        Map<String, Object> result = new HashMap<>();
        result.put("brandAuthorization", ls);
        result.put("shop", shop);
        // As above, "last" is the empty list when there are no records, and the final record
        // otherwise.
        if (ls.isEmpty()) {
            result.put("last", ls);
        } else {
            result.put("last", ls.get(ls.size() - 1));
        }
        return new ResponseInfo(result);
    }

    /**
     * 通过id查找
     */
    @RequestMapping(value = "/distributorAgreement/findById/{id}", method = RequestMethod.GET)
    public ResponseInfo findByIdDistributorAgreement(@PathVariable("id") Integer id) {
        // The id is passed straight to the service, with no type filter. A record from either
        // workflow is returned as the service gives it.
        return new ResponseInfo(this.dAService.findById(id));
    }

}
