/*
 * Moves a shop's supply-material record through a fixed sequence of steps. Most steps load the
 * record by supply type and shop id, attach one uploaded file with its time, log the action, mail
 * a notice and save the record with the next status2 text. saveRelation creates or re-saves the
 * record and sets its first status. orderQuantity attaches file0 and marks it for review, and
 * supplyMaterialCheck passes or rejects that review and writes a CheckSupply audit row. The
 * contract, payment, delivery, arrival and final-confirmation uploads then fill file1 to file5.
 * None of these methods checks the stored status2 first, so the order of calls is kept by the
 * caller.
 */
package com.midanor.dop.dealer.geely.service.users;

import com.midanor.dop.dealer.geely.dao.shop.IShopDao;
import com.midanor.dop.dealer.geely.dao.users.ISupplyMaterialDao;
import com.midanor.dop.dealer.geely.enums.SupplyStatus;
import com.midanor.dop.dealer.geely.exception.BusinessException;
import com.midanor.dop.dealer.geely.exception.GlobalAuthenticationException;
import com.midanor.dop.dealer.geely.filter.AuthorityFilter;
import com.midanor.dop.dealer.geely.model.Mail;
import com.midanor.dop.dealer.geely.model.Shop;
import com.midanor.dop.dealer.geely.model.Shopinfoview;
import com.midanor.dop.dealer.geely.model.helper.CheckSupply;
import com.midanor.dop.dealer.geely.model.users.SupplyMaterial;
import com.midanor.dop.dealer.geely.model.users.User;
import com.midanor.dop.dealer.geely.service.IShopService;
import com.midanor.dop.dealer.geely.service.bridge.IBridgeInfoService;
import com.midanor.dop.dealer.geely.service.helper.ICheckSupplyService;
import com.midanor.dop.dealer.geely.service.helper.IShopInfoService;
import com.midanor.dop.dealer.geely.util.CommonUtil;
import com.midanor.dop.dealer.geely.util.EmailUtil;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Optional;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name "agentuserservice", so any lookup or qualifier by name must use
 * that string rather than a name derived from the class.
 */
@Service("agentuserservice")
public class SupplyMaterialService implements ISupplyMaterialService {
    @Autowired
    ISupplyMaterialDao supplyMaterialDao;
    @Autowired
    IBridgeInfoService bridgeInfoService;
    @Autowired
    IShopDao shopDao;
    /**
     * The service's own interface, injected by the container. The workflow methods look records up
     * through this bean instead of calling their own methods on this, so those lookups go through
     * the container-managed bean.
     */
    @Resource
    ISupplyMaterialService supplyMaterialService;
    @Resource
    IShopInfoService shopInfoService;
    @Resource
    IShopService shopService;
    @Resource
    ICheckSupplyService checkSupplyService;

    public List<SupplyMaterial> getList() {
        return supplyMaterialDao.findAll();
    }

    public SupplyMaterial saveSupply(SupplyMaterial agentUser) throws Exception {
        return supplyMaterialDao.save(agentUser);
    }

    /**
     * Returns null rather than an empty Optional when no record has this agentid.
     */
    public SupplyMaterial getSupply(Integer agentid) {
        return supplyMaterialDao.findByAgentid(agentid).orElse(null);
    }

    @Override
    public List<SupplyMaterial> findBySupplyOrgId(Long orgId) {
        return supplyMaterialDao.findByOrgId(orgId);
    }

    /**
     * The userid argument is matched against the record's agentid.
     */
    public SupplyMaterial findBySupplytypeAndAgentid(String supplytype, Integer userid) {
        return supplyMaterialDao.findBySupplytypeAndAgentid(supplytype, userid);
    }

    @Override
    public SupplyMaterial findBySupplytypeAndShopid(String supplytype, Integer shopid) {
        return supplyMaterialDao.findBySupplytypeAndShopid(supplytype, shopid);
    }

    @Override
    public SupplyMaterial findById(Integer id) {
        // Callers in this class treat a null result as a missing record and throw.
        return supplyMaterialDao.findById(id);
    }

    @Override
    public SupplyMaterial saveRelation(SupplyMaterial supplyMaterial) throws Exception {
        // Rejects an unknown shopid before anything is logged or saved.
        Optional<Shop> shop = shopService.getShopByShopIDOp(supplyMaterial.getShopid());
        if (!shop.isPresent()) {
            throw new Exception("数据错误，shopid不存在，请检查参数");
        }
        // Optional.get() throws NoSuchElementException if getAgentInfo finds no agent info even
        // though the shop itself exists. The company name is used only in the log line here.
        Shopinfoview shopinfoview = shopService.getAgentInfo(supplyMaterial.getShopid()).get();
        String name = shopinfoview.getCompanyname();
        CommonUtil.printLog(name + " (" + supplyMaterial.getShopid() + ") ",
                "供货管理", "网发给经销商指定供应商", " 经销商 分配了 供应商",
                "...", "SHOPID (parameter 太多,故省略)");
        // getIsl picks the starting status2. When it is true, the record waits for the
        // order-quantity upload that orderQuantity handles. When it is false, a not-involved text
        // is stored instead.
        if (supplyMaterial.getIsl()) {
            supplyMaterial.setStatus2("待上传订单数量");
        } else {
            supplyMaterial.setStatus2("不涉及");
        }
        // The update time is set to now on every call. A supply record that already has an id
        // keeps its stored creation time.
        supplyMaterial.setUpdateat(new Date());
        SupplyMaterial existing = supplyMaterial.getId() == null ? null : supplyMaterialDao.findById(supplyMaterial.getId());
        // For example, re-saving id 7 whose stored row has a createat keeps that time. A null id,
        // an id with no stored row, or a stored row whose createat is null gets the current time
        // instead.
        supplyMaterial.setCreateat(existing != null && existing.getCreateat() != null ? existing.getCreateat() : new Date());
        return supplyMaterialDao.save(supplyMaterial);
    }

    @Override
    public Boolean haveAuth(Integer shopId) throws Exception {
        // The argument and shop-existence checks run before the login check, so a bad shopId gives
        // a BusinessException even when nobody is logged in.
        if (shopId == null) {
            throw new BusinessException("shopId 不能为空");
        }
        Shop shop = shopDao.findOne(shopId);
        if (shop == null) {
            throw new BusinessException("shopId 不存在");
        }
        // A missing login raises GlobalAuthenticationException instead of returning false.
        User user = AuthorityFilter.currentLoginUser.get();
        if (user == null) {
            throw new GlobalAuthenticationException("未登录，登录信息获取失败");
        }
        Boolean auth = true;
        // Access is granted only when the logged-in user's openid equals the shop's principalid.
        // For example, openid "u1" against principalid "u1" gives true, and any other value gives
        // false.
        if (!user.getOpenid().equals(shop.getPrincipalid())) {
            auth = false;
        }
        return auth;
    }

    @Override
    public SupplyMaterial orderQuantity(SupplyMaterial supplyMaterial) throws Exception {
        // Finds the one record for the incoming supplytype and shopid. Only file0 is copied from
        // the argument onto it; the argument's other fields feed the lookup and the log but are
        // not stored.
        SupplyMaterial supMaterial = supplyMaterialService.findBySupplytypeAndShopid(supplyMaterial.getSupplytype(), supplyMaterial.getShopid());
        if (supMaterial == null) {
            throw new Exception("数据错误，记录不存在，请检查参数");
        }
        supMaterial.setFile0(supplyMaterial.getFile0());
        supMaterial.setFile0time(new Date());
        // Recipients are fetched by getCountPrivilege for these three permission codes. Each step
        // passes its own third code, so each step reaches a somewhat different group.
        List emails = shopInfoService.getCountPrivilege(Arrays.asList("develop.wf.wf.viewSupplyFlow", "develop.wf.dealer.viewSupplyFlow", "develop.wf.supplier.submitOrderNum"));
        //消息发送
        Shopinfoview shopinfoview = shopService.getAgentInfo(supMaterial.getShopid()).get();
        String name = shopinfoview.getCompanyname();
        CommonUtil.printLog(name + " (" + supplyMaterial.getShopid() + ") ",
                "供货管理", "1上传合同", "供应商上传合同",
                "supplytype,shopid,file1", "SHOPID");
        // The mail goes out before the record is saved, so a failure in the later save still
        // leaves the notice sent.
        shopInfoService.sendMail(new Mail(
                EmailUtil.template("${type}:${name}-${moduleName}-${actionName},请查收！", "经销商", name,
                        "供货管理", "供应商上传合同"),
                "供货管理",
                EmailUtil.template("<i>${type}</i>:${name} 已经进入${moduleName}模块<b>${actionName}</b>流程.",
                        "经销商", escapeHtml(name), "供货管理", "供应商上传合同"),
                emails));
        supMaterial.setUpdateat(new Date());
        supMaterial.setStatus2("订单数量待审核");
        // supplystatus moves to SUPPLY_WAIT_CONFIRM as well as status2. supplyMaterialCheck later
        // overwrites it with the reviewer's SUPPLY_PASS or SUPPLY_REJECT.
        supMaterial.setSupplystatus(SupplyStatus.SUPPLY_WAIT_CONFIRM);
        return supplyMaterialDao.save(supMaterial);
    }

    @Override
    public SupplyMaterial supplyMaterialCheck(SupplyMaterial supplyMaterial) throws Exception {
        // The record is found by id here and the target supplystatus is mandatory. The upload
        // steps find the record by supplytype and shopid instead.
        if (supplyMaterial == null || supplyMaterial.getId() == null || supplyMaterial.getSupplystatus() == null) {
            throw new Exception("数据错误，请检查参数！");
        }
        SupplyMaterial supMaterial = supplyMaterialService.findById(supplyMaterial.getId());
        // This flag becomes the result stored in the CheckSupply row; only the pass branch sets it
        // to true.
        Boolean falg = false;
        if (supMaterial == null) {
            throw new Exception("数据错误，记录不存在，请检查参数！");
        }
        supMaterial.setSupplystatus(supplyMaterial.getSupplystatus());
        Shopinfoview shopinfoview = shopService.getAgentInfo(supMaterial.getShopid()).get();
        String name = shopinfoview.getCompanyname();
        String agentEmail = shopinfoview.getEmail();
        List emails = shopInfoService.getCountPrivilege(Arrays.asList("develop.wf.wf.viewSupplyFlow", "develop.wf.dealer.viewSupplyFlow", ""));
        // Appends the agent's own email, so the dealer hears the review result along with the
        // accounts found by permission code.
        emails.add(agentEmail);
        // Only SUPPLY_PASS and SUPPLY_REJECT are accepted. Any other status throws before a mail
        // is sent or anything is saved. The status was already copied onto the loaded record by
        // supMaterial.setSupplystatus(...) above, but that change is never saved on this path.
        if (SupplyStatus.SUPPLY_PASS.equals(supplyMaterial.getSupplystatus())) {
            // Passing moves status2 on to the contract-upload step that uploadContract handles.
            supMaterial.setStatus2("待上传合同");
            CommonUtil.printLog(" (" + supMaterial.getShopid() + ") ",
                    "供货管理", "网发审核", "网发审核供应商上传合同",
                    "supplytype,shopid,file1", "网发审核通过");

            shopInfoService.sendMail(new Mail(
                    EmailUtil.template("${type}:${name}-${moduleName}-${actionName},请查收！", "经销商", name,
                            "供货管理", "网发审核"),
                    "供货管理",
                    EmailUtil.template("<i>${type}</i>:${name} 已经进入${moduleName}模块<b>${actionName}</b>流程;<br>审核结果为:<b>${result}</b>;<br>审核意见为:<b>${comment}</b>.",
                            "经销商", escapeHtml(name), "供货管理", "网发审核", "通过", escapeHtml(supplyMaterial.getComment())),
                    emails));
            falg = true;
        } else if (SupplyStatus.SUPPLY_REJECT.equals(supplyMaterial.getSupplystatus())) {
            // Rejecting clears any uploaded contract file and its time. It resets status2 to the
            // same text saveRelation sets when getIsl is true, which sends the flow back to the
            // order-quantity upload.
            supMaterial.setFile1(null);
            supMaterial.setFile1time(null);
            supMaterial.setStatus2("待上传订单数量");
            CommonUtil.printLog(" (" + supplyMaterial.getShopid() + ") ",
                    "供货管理", "网发审核", "网发审核供应商上传合同",
                    "supplytype,shopid,file1", "网发审核不通过");
            // Same mail as the pass branch except for the result word. The reviewer comment is
            // HTML-escaped, and a null comment stays null.
            shopInfoService.sendMail(new Mail(
                    EmailUtil.template("${type}:${name}-${moduleName}-${actionName},请查收！", "经销商", name,
                            "供货管理", "网发审核"),
                    "供货管理",
                    EmailUtil.template("<i>${type}</i>:${name} 已经进入${moduleName}模块<b>${actionName}</b>流程;<br>审核结果为:<b>${result}</b>;<br>审核意见为:<b>${comment}</b>.",
                            "经销商", escapeHtml(name), "供货管理", "网发审核", "不通过", escapeHtml(supplyMaterial.getComment())),
                    emails));
        } else {
            throw new Exception("参数值错误，请检查！");
        }
        // Both branches that get this far stamp the update time here, so the audit row and the
        // record share roughly the same moment.
        supMaterial.setUpdateat(new Date());
        // The audit row is built from the record's shop and type, the pass flag, the reviewer
        // comment, the file0 under review, a fixed reviewer label and the current time.
        CheckSupply checkSupply = new CheckSupply(supMaterial.getShopid(), supMaterial.getSupplytype(), falg, supplyMaterial.getComment(), supMaterial.getFile0(), "网发", new Date());
        // The audit row is saved before the supply record, so it exists even if the final save
        // throws.
        checkSupplyService.saveSupply(checkSupply);
        return supplyMaterialDao.save(supMaterial);
    }

    @Override
    public SupplyMaterial uploadContract(SupplyMaterial supplyMaterial) throws Exception {
        // Same pattern as orderQuantity. The step finds the record by supplytype and shopid,
        // copies one file (here file1) with the current time, logs, mails the permission holders,
        // then saves with the next status2.
        SupplyMaterial supMaterial = supplyMaterialService.findBySupplytypeAndShopid(supplyMaterial.getSupplytype(), supplyMaterial.getShopid());
        if (supMaterial == null) {
            throw new Exception("数据错误，记录不存在，请检查参数");
        }
        supMaterial.setFile1(supplyMaterial.getFile1());
        supMaterial.setFile1time(new Date());
        List emails = shopInfoService.getCountPrivilege(Arrays.asList("develop.wf.wf.viewSupplyFlow", "develop.wf.dealer.viewSupplyFlow", "develop.wf.supplier.submitDocument"));
        //消息发送
        Shopinfoview shopinfoview = shopService.getAgentInfo(supMaterial.getShopid()).get();
        String name = shopinfoview.getCompanyname();
        CommonUtil.printLog(name + " (" + supplyMaterial.getShopid() + ") ",
                "供货管理", "1上传合同", "供应商上传合同",
                "supplytype,shopid,file1", "SHOPID");
        shopInfoService.sendMail(new Mail(
                EmailUtil.template("${type}:${name}-${moduleName}-${actionName},请查收！", "经销商", name,
                        "供货管理", "供应商上传合同"),
                "供货管理",
                EmailUtil.template("<i>${type}</i>:${name} 已经进入${moduleName}模块<b>${actionName}</b>流程.",
                        "经销商", escapeHtml(name), "供货管理", "供应商上传合同"),
                emails));
        supMaterial.setUpdateat(new Date());
        // The next step is the down-payment proof, recorded by uploadPayment; supplystatus is left
        // as the review set it.
        supMaterial.setStatus2("待首付款确认");
        return supplyMaterialDao.save(supMaterial);
    }

    @Override
    public SupplyMaterial uploadPayment(SupplyMaterial supplyMaterial) throws Exception {
        SupplyMaterial supMaterial = supplyMaterialService.findBySupplytypeAndShopid(supplyMaterial.getSupplytype(), supplyMaterial.getShopid());
        if (supMaterial == null) {
            throw new Exception("数据错误，记录不存在，请检查参数");
        }
        supMaterial.setFile2(supplyMaterial.getFile2());
        supMaterial.setFile2time(new Date());
        Shopinfoview shopinfoview = shopService.getAgentInfo(supMaterial.getShopid()).get();
        String name = shopinfoview.getCompanyname();
        // This step queries a different set of permission codes than the other steps, so a
        // different group of accounts gets the mail.
        List emails = shopInfoService.getCountPrivilege(Arrays.asList("wangfa.wf.viewSupplyFlow", "wangfa.supplier.submitDelivery", "develop.wf.supplier.submitBankSlips"));
        CommonUtil.printLog(" (" + supMaterial.getShopid() + ") ",
                "供货管理", "2 上传 首付款凭证", "经销商上传 首付款凭证",
                "supplytype,shopid,file2", "SHOPID");
        shopInfoService.sendMail(new Mail(
                EmailUtil.template("${type}:${name}-${moduleName}-${actionName},请查收！", "经销商", name,
                        "供货管理", "上传首付款凭证"),
                "供货管理",
                EmailUtil.template("<i>${type}</i>:${name} 已经进入${moduleName}模块<b>${actionName}</b>流程.",
                        "经销商", escapeHtml(name), "供货管理", "上传首付款凭证"),
                emails));
        supMaterial.setUpdateat(new Date());
        // status2 now waits for delivery, which uploadDeliver records with file3.
        supMaterial.setStatus2("待发货");
        return supplyMaterialDao.save(supMaterial);
    }

    @Override
    public SupplyMaterial uploadDeliver(SupplyMaterial supplyMaterial) throws Exception {
        SupplyMaterial supMaterial = supplyMaterialService.findBySupplytypeAndShopid(supplyMaterial.getSupplytype(), supplyMaterial.getShopid());
        if (supMaterial == null) {
            throw new Exception("数据错误，记录不存在，请检查参数");
        }
        // Only file3 and its time are taken over; earlier files on the record stay as they were.
        supMaterial.setFile3(supplyMaterial.getFile3());
        supMaterial.setFile3time(new Date());
        Shopinfoview shopinfoview = shopService.getAgentInfo(supMaterial.getShopid()).get();
        String name = shopinfoview.getCompanyname();
        List emails = shopInfoService.getCountPrivilege(Arrays.asList("develop.wf.wf.viewSupplyFlow", "develop.wf.dealer.viewSupplyFlow", "develop.wf.supplier.submitStartDelivery"));
        CommonUtil.printLog(name + " (" + supMaterial.getShopid() + ") ",
                "供货管理", "3 上传供货商发货凭证", "供应商上传供货商发货凭证",
                "supplytype,shopid,file3", "SHOPID");
        shopInfoService.sendMail(new Mail(
                EmailUtil.template("${type}:${name}-${moduleName}-${actionName},请查收！", "经销商", name,
                        "供货管理", "供应商上传发货凭证"),
                "供货管理",
                EmailUtil.template("<i>${type}</i>:${name} 已经进入${moduleName}模块<b>${actionName}</b>流程.",
                        "经销商", escapeHtml(name), "供货管理", "供应商上传发货凭证"),
                emails));
        supMaterial.setUpdateat(new Date());
        // status2 now waits for receipt confirmation, which uploadComfirm records with file4.
        supMaterial.setStatus2("待确认签收");
        return supplyMaterialDao.save(supMaterial);
    }

    @Override
    public SupplyMaterial uploadComfirm(SupplyMaterial supplyMaterial) throws Exception {
        SupplyMaterial supMaterial = supplyMaterialService.findBySupplytypeAndShopid(supplyMaterial.getSupplytype(), supplyMaterial.getShopid());
        if (supMaterial == null) {
            throw new Exception("数据错误，记录不存在，请检查参数");
        }
        // Copies file4 from the argument, overwriting any file4 already stored for this record.
        supMaterial.setFile4(supplyMaterial.getFile4());
        supMaterial.setFile4time(new Date());
        Shopinfoview shopinfoview = shopService.getAgentInfo(supMaterial.getShopid()).get();
        String name = shopinfoview.getCompanyname();
        List emails = shopInfoService.getCountPrivilege(Arrays.asList("develop.wf.wf.viewSupplyFlow", "develop.wf.dealer.viewSupplyFlow", "develop.wf.supplier.submitConfirmDelivery"));
        CommonUtil.printLog(name + " (" + supMaterial.getShopid() + ") ",
                "供货管理", "4 上传供货商到货确认", "经销商上传供货商发货",
                "supplytype,shopid,file4", "SHOPID");
        shopInfoService.sendMail(new Mail(
                EmailUtil.template("${type}:${name}-${moduleName}-${actionName},请查收！", "经销商", name,
                        "供货管理", "上传供货商到货确认"),
                "供货管理",
                EmailUtil.template("<i>${type}</i>:${name} 已经进入${moduleName}模块<b>${actionName}</b>流程.",
                        "经销商", escapeHtml(name), "供货管理", "上传供货商到货确认"),
                emails));
        supMaterial.setUpdateat(new Date());
        // status2 now waits for confirmation that installation is complete, which
        // uploadFinalComfirm records with file5.
        supMaterial.setStatus2("待确认安装完成");
        return supplyMaterialDao.save(supMaterial);
    }

    @Override
    public SupplyMaterial uploadFinalComfirm(SupplyMaterial supplyMaterial) throws Exception {
        SupplyMaterial supMaterial = supplyMaterialService.findBySupplytypeAndShopid(supplyMaterial.getSupplytype(), supplyMaterial.getShopid());
        if (supMaterial == null) {
            throw new Exception("数据错误，记录不存在，请检查参数");
        }
        // Copies file5, the last file slot the workflow fills.
        supMaterial.setFile5(supplyMaterial.getFile5());
        supMaterial.setFile5time(new Date());
        Shopinfoview shopinfoview = shopService.getAgentInfo(supMaterial.getShopid()).get();
        String name = shopinfoview.getCompanyname();
        List emails = shopInfoService.getCountPrivilege(Arrays.asList("develop.wf.wf.viewSupplyFlow", "develop.wf.dealer.viewSupplyFlow", "develop.wf.supplier.submitFinshSetup"));
        CommonUtil.printLog(" (" + supMaterial.getShopid() + ") ",
                "供货管理", "5 上传 供货商安装完成确认", "经销商上传供货商发货",
                "supplytype,shopid,file5", "SHOPID");
        shopInfoService.sendMail(new Mail(
                EmailUtil.template("${type}:${name}-${moduleName}-${actionName},请查收！", "经销商", name,
                        "供货管理", "上传 供货商安装完成确认"),
                "供货管理",
                EmailUtil.template("<i>${type}</i>:${name} 已经进入${moduleName}模块<b>${actionName}</b>流程.",
                        "经销商", escapeHtml(name), "供货管理", "上传 供货商安装完成确认"),
                emails));
        supMaterial.setUpdateat(new Date());
        // This is the final status2 text of the upload sequence; no upload method in this class
        // moves the record on from here.
        supMaterial.setStatus2("合同供货完成结束");
        return supplyMaterialDao.save(supMaterial);
    }

    /**
     * Lists every supply record stored for the shop, without any status filter.
     */
    public List<SupplyMaterial> getAllByShopid(Integer shopid) {
        return supplyMaterialDao.findByShopid(shopid);
    }

    /**
     * Escapes the five HTML-special characters so company names and reviewer comments can go into
     * the HTML mail bodies. For example, "A&B <Co>" becomes "A&amp;B &lt;Co&gt;". A null input
     * returns null rather than an empty string. Only the HTML body templates pass values through
     * this; the first template in each mail gets the raw name.
     */
    private static String escapeHtml(String value) {
        if (value == null) {
            return null;
        }
        // The input length is only the starting capacity. Each escape makes the output longer, and
        // the builder grows as needed.
        StringBuilder sb = new StringBuilder(value.length());
        for (char c : value.toCharArray()) {
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                // Every other character, including non-ASCII company names, is copied unchanged,
                // so for example an input with no special characters comes back equal to itself.
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
