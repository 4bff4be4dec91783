/*
 * Moves a dealer shop through a multi-step join approval workflow: submitting its data, per-step
 * audits gated by privilege checks, and the final onboarding that registers deposits and assigns a
 * dealer number. verifyDataSubmitting opens the flow by storing a step-0 Verify and marking the
 * shop submitted. stepVerify then takes one Verify per step, checks the caller's privilege for
 * that step, writes the result onto the shop, moves the shop's Verify records to history on
 * rejection or termination, and mails the outcome. notifyShop stores the join letter and creates
 * three deposit entries. notifyAct gives the shop a dealer number when it has none, stamps that
 * number on the organisation's related records, and marks the shop formal.
 */
package com.midanor.dop.dealer.geely.service;

import com.alibaba.fastjson.JSON;
import com.midanor.dop.dealer.geely.dao.IShopInfoViewDao;
import com.midanor.dop.dealer.geely.dao.IShopTypeDao;
import com.midanor.dop.dealer.geely.dao.shop.IBasicDao;
import com.midanor.dop.dealer.geely.dao.sketch.ICarshareholderDao;
import com.midanor.dop.dealer.geely.dao.sketch.IFinancestatustableDao;
import com.midanor.dop.dealer.geely.dao.sketch.IMaintenanceDao;
import com.midanor.dop.dealer.geely.dao.sketch.INotcarShareholderDao;
import com.midanor.dop.dealer.geely.dao.sketch.INowBankDepositDao;
import com.midanor.dop.dealer.geely.dao.sketch.IPeopleinfoDao;
import com.midanor.dop.dealer.geely.dao.sketch.ISharesconstituteDao;
import com.midanor.dop.dealer.geely.enums.AuditStatus;
import com.midanor.dop.dealer.geely.enums.CommonConstants;
import com.midanor.dop.dealer.geely.enums.DesignCheckStatus;
import com.midanor.dop.dealer.geely.enums.EnsureMoneyType;
import com.midanor.dop.dealer.geely.enums.ErrorConstans;
import com.midanor.dop.dealer.geely.enums.MailConstants;
import com.midanor.dop.dealer.geely.exception.BusinessException;
import com.midanor.dop.dealer.geely.exception.GlobalAuthenticationException;
import com.midanor.dop.dealer.geely.model.Shop;
import com.midanor.dop.dealer.geely.model.ShopType;
import com.midanor.dop.dealer.geely.model.Shopinfoview;
import com.midanor.dop.dealer.geely.model.Verify;
import com.midanor.dop.dealer.geely.model.helper.Account;
import com.midanor.dop.dealer.geely.model.processModel.Business;
import com.midanor.dop.dealer.geely.model.sketch.Carshareholder;
import com.midanor.dop.dealer.geely.model.sketch.Financestatustable;
import com.midanor.dop.dealer.geely.model.sketch.Maintenance;
import com.midanor.dop.dealer.geely.model.sketch.Notcarshareholder;
import com.midanor.dop.dealer.geely.model.sketch.Nowbankdepositid;
import com.midanor.dop.dealer.geely.model.sketch.Peopleinfo;
import com.midanor.dop.dealer.geely.model.sketch.Sharesconstitute;
import com.midanor.dop.dealer.geely.model.users.Basic;
import com.midanor.dop.dealer.geely.model.users.User;
import com.midanor.dop.dealer.geely.service.bridge.IBridgeInfoService;
import com.midanor.dop.dealer.geely.service.cason.IEnsureMoneyService;
import com.midanor.dop.dealer.geely.service.cason.IOrganizationService;
import com.midanor.dop.dealer.geely.service.helper.IShopInfoService;
import com.midanor.dop.dealer.geely.service.mail.WfMailService;
import com.google.common.base.Splitter;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.transaction.Transactional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * Every public method runs in a transaction because of the class-level annotation. Under the
 * javax.transaction default, only unchecked exceptions mark a rollback, so a plain Exception
 * thrown after a save does not undo that save. notifyShop overrides this and rolls back on any
 * Exception.
 */
@Service("joinFlowService")
@Transactional
public class JoinFlowService implements IJoinFlowService {

    /**
     * Holds one Verify record per shop and audit step; stepVerify reads it to reject a second
     * result for the same step.
     */
    @Resource
    IVerifyService verifyService;

    /**
     * Used by the audit methods for loading and saving shops and agent info. iShopService below
     * has the same type and is used by the dealer-number code.
     */
    @Resource
    IShopService shopService;

    @Resource
    IShopTypeDao shopTypeDao;

    /**
     * Creates the build-shop, operating and car-collection deposit entries in notifyShop.
     */
    @Resource
    IEnsureMoneyService ensureMoneyService;

    /**
     * notifyShop reads the operating and car-collection deposit amounts from this view.
     */
    @Resource
    IShopInfoViewDao iShopInfoViewDao;

    /**
     * Turns the shop type id on the view into the type code that becomes part of the dealer
     * number.
     */
    @Resource
    IShopTypeService iShopTypeService;

    @Resource
    IShopService iShopService;

    /**
     * Sends SMS through a template id plus a map of variables (see sendMoneySms).
     */
    @Autowired
    IShopInfoService shopInfoService;

    /**
     * Supplies the logged-in user's privilege list in stepVerify and turns the temporary dealer
     * into an official one in notifyAct.
     */
    @Autowired
    IBridgeInfoService bridgeInfoService;

    @Resource
    IOrganizationService organizationService;

    /**
     * Sends the result mails for both data submission and each audit step.
     */
    @Autowired
    WfMailService wfMailService;

    /**
     * This DAO and the seven below are all queried by orgId in notifyAct, so that a newly
     * generated dealer number can be written onto every record of the organisation.
     */
    @Autowired
    IBasicDao basicDao;

    @Autowired
    ISharesconstituteDao sharesconstituteDao;

    @Autowired
    IPeopleinfoDao peopleinfoDao;

    @Autowired
    ICarshareholderDao carshareholderDao;

    @Autowired
    INotcarShareholderDao notcarShareholderDao;

    @Autowired
    IMaintenanceDao maintenanceDao;

    @Autowired
    IFinancestatustableDao financestatustableDao;

    @Autowired
    INowBankDepositDao nowBankDepositDao;

    @Value("${auth.switch}")
    Boolean authSwitch;

    Logger logger = LoggerFactory.getLogger(JoinFlowService.class);


    /**
     * Installs a new TLS context's socket factory as the JVM-wide default for HttpsURLConnection.
     * Every later HTTPS connection in the process that doesn't set its own factory is affected.
     * Either exception is printed and swallowed, which leaves the previous default factory in
     * place.
     */
    private static void disableSslVerification() {
        try {
            // Use the platform's default trust managers for certificate chains
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, null, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts or restarts the audit. If no step-0 Verify exists yet, one is stored with flag 1; if
     * one exists, only the shop's failure flag is cleared. In both cases the shop is marked
     * submitted, its current step flag is set to PASSED, and it is saved before the notification
     * mail goes out. The returned list is the one read before any insert, so an empty list tells
     * the caller this was the first submission.
     */
    @Override
    public List<Verify> verifyDataSubmitting(Integer shopid, String postUrl, String domain) throws Exception {
        List<Verify> e = verifyService.findByShopidAndStep(shopid, 0);
        Shop shop = shopService.getShop(shopid);
        // Checked before any write, so a missing shop changes nothing.
        if (shop == null) {
            throw new Exception("店铺不存在");
        }
        if (e.isEmpty()) {
            Verify v = new Verify();
            v.setStep(0);
            v.setFlag(1);
            v.setVerifyDataSubmitting("资料已提交");
            v.setShopid(shopid);
            v.setTime(new Date());

            verifyService.save(v);
        } else {
            shop.setShenheshibaiflag(false);
        }
        shop.setUpdateat(new Date());
        shop.setVerifydatasubmitting(true);
        shop.setRwcurrnetstepflag(AuditStatus.PASSED);
        shop.setInfo("开发经理审核");
        shopService.save(shop);
        // Read after the shop is saved. A missing agent view or a mail failure therefore throws
        // after the shop changes have already been written in this transaction.
        Shopinfoview si = shopService.getAgentInfo(shopid).orElseThrow(() -> new Exception("shopid不存在"));
        wfMailService.sendMail(0, si, AuditStatus.PASSED, shop, true, postUrl, domain);
        return e;
    }


    /**
     * Records one audit result. It rejects a repeated step, checks that the user may audit this
     * step, splits verify.info into a progress text and a comment, handles the three parallel
     * chief reviews of steps 8–10, applies the pass, reject or terminate outcome to the shop, then
     * saves and mails.
     */
    @Override
    public void stepVerify(Verify verify, User user) throws Exception {
        Shopinfoview si = shopService.getAgentInfo(verify.getShopid()).orElseThrow(() -> new Exception("shopid不存在"));
        Shop shop = shopService.getShop(verify.getShopid());
        // Only one Verify may exist per shop and step, so a repeat submission for the same step
        // fails here before any change.
        List<Verify> oldVerifyList = verifyService.findByShopidAndStep(verify.getShopid(), verify.getStep());
        if (oldVerifyList != null && oldVerifyList.size() > 0) {
            //当前步骤的审核结果已经存在
            throw new Exception(ErrorConstans.ERROE_01);
        }

        int step = verify.getStep();
        List<String> owns = null;
        if (user == null) {
            throw new Exception("用户未登录");
        } else {
            if (user != null) {
                logger.info("入网权限验证，当前提交step=" + verify.getStep());
                String neededAuth = null;
                // Steps 1 and 2 are checked per region. The user's openid must match the id of one
                // of the accounts that hold the step's privilege in the shop's region. For
                // example, step 2 needs an account with the area manager privilege in
                // si.getRegionid().
                if (step >= 1 && step <= 2) {
                    switch (step) {
                        case 1://开发经理审核
                            neededAuth = "develop.wf.wf.developmentManager.checkJoin";
                            break;
                        case 2://大区经理审核
                            neededAuth = "develop.wf.wf.areamanager.checkJoin";
                            break;
                        default:
                            break;
                    }
                    //开发经理或大区经理审核
                    List<Account> mans = shopService.getAccountByRegionAndPrivilege(si.getRegionid(), Arrays.asList(neededAuth));
                    long count = mans.stream().map(e -> e.getId()).filter(e -> e.equals(user.getOpenid())).count();
                    if (count == 0) {
                        throw new GlobalAuthenticationException("权限不足，当前流程仅允许特定人员审核");
                    }
                } else {
                    // Every other step is checked against the user's own privilege list, with no
                    // region involved. Steps outside 3–14 leave neededAuth null, so no check runs
                    // and owns stays null.
                    switch (step) {
                        case 3:
                            neededAuth = "develop.wf.wf.developmentManager.checkInnerMeeting";
                            break;
                        case 4:
                            neededAuth = "develop.wf.wf.chief.checkJoin";
                            break;
                        case 5:
                            neededAuth = "develop.wf.ViceGeneralManager.checkJob";
                            break;
                        case 6:
                            neededAuth = "develop.wf.LeadGeneralManager.checkJob";
                            break;
                        case 7:
                            neededAuth = "develop.wf.wf.developmentManager.checkStateMeeting";
                            break;
                        case 8:
                            neededAuth = "develop.wf.wf.chief.checkJoin,develop.wf.sales.chief.checkJoin,develop.wf.customerservice.chief.checkJoin";
                            break;
                        case 9:
                            neededAuth = "develop.wf.wf.chief.checkJoin,develop.wf.sales.chief.checkJoin,develop.wf.customerservice.chief.checkJoin";
                            break;
                        case 10:
                            neededAuth = "develop.wf.wf.chief.checkJoin,develop.wf.sales.chief.checkJoin,develop.wf.customerservice.chief.checkJoin";
                            break;
                        case 11:
                            neededAuth = "develop.wf.ViceGeneralManager.checkJob";
                            break;
                        case 12:
                            neededAuth = "develop.wf.LeadGeneralManager.checkJob";
                            break;
                        case 13:
                            neededAuth = "develop.wf.VicePresident.checkJob";
                            break;
                        case 14:
                            neededAuth = "develop.wf.wf.developmentManager.checkNotifyJob";
                            break;
                        default:
                            break;
                    }
                    if (neededAuth != null) {
                        logger.info("needAuth=" + neededAuth);
                        List<String> privileges = bridgeInfoService.getPrivilegesByAccount(user.getOpenid());
                        logger.info("当前登录用户所拥有的权限：" + JSON.toJSONString(privileges));
                        // owns keeps the trimmed privileges that exactly equal one of the
                        // comma-separated needed names. Any single match is enough. For steps 8–10
                        // a user holding only the sales chief privilege gets owns = [the sales
                        // privilege].
                        owns = privileges.parallelStream()
                                .map(e -> e.trim())
                                .filter(Splitter.on(',').trimResults().splitToList(neededAuth)::contains)
                                .collect(Collectors.toList());
                        if (owns.size() <= 0) {
                            throw new GlobalAuthenticationException("权限不足");
                        }
                    }
                }
            }
        }
        shop.setUpdateat(new Date());
        Integer flag = verify.getFlag();
        // The first non-empty piece becomes the Verify's progress text and the second becomes the
        // shop's info. For example, "a,,b" yields [a, b]. info must contain at least one non-empty
        // piece, because strs.get(0) and strs.set(0, …) are used below.
        List<String> strss = Splitter.on(',')   // 逗号分隔
                .omitEmptyStrings()     // 去掉空字串
                .splitToList(verify.getInfo());    // 结果转成List
        // Copied into an ArrayList because Guava's splitToList returns an unmodifiable list, and
        // the chief branches replace item 0.
        ArrayList<String> strs = new ArrayList<>();
        strss.forEach(strs::add);
        //对特殊情况的流程进行校验
        if (step >= 8 && step <= 10) {
            logger.info("并行流程，进行特殊处理");
            if (owns != null) {
                // With exactly one matching privilege, that chief's field must still be UN_AUDIT;
                // otherwise the submission counts as a duplicate and is refused. On a rejection
                // the progress text is replaced with the chief-specific message.
                if (owns.size() == 1) {
                    String power = owns.get(0);
                    if (power.contains("develop.wf.wf.chief.checkJoin")) {//网发总监
                        if (shop.getJoinflowwfchiefstatus() != AuditStatus.UN_AUDIT) {//当前有人已经审核
                            throw new BusinessException("网发总监已经提交了审核信息，请勿重复提交！");
                        } else {
                            shop.setJoinflowwfchiefstatus(flag);
                            if (flag == AuditStatus.BOHUI) {
                                strs.set(0, "网发总监审核驳回请求，请重新提交");//加盟日志按',分割,第一项记录进度,第二项记录评论
                            }
                        }
                    } else if (power.contains("develop.wf.sales.chief.checkJoin")) {//销售总监
                        if (shop.getJoinflowsaleschiefstatus() != AuditStatus.UN_AUDIT) {//当前有人已经审核
                            throw new BusinessException("销售总监已经提交了审核信息，请勿重复提交！");
                        } else {
                            shop.setJoinflowsaleschiefstatus(flag);
                            if (flag == AuditStatus.BOHUI) {
                                strs.set(0, "销售总监审核驳回请求，请重新提交");
                            }
                        }
                    } else if (power.contains("develop.wf.customerservice.chief.checkJoin")) {//售后总监
                        if (shop.getJoinflowcschiefstatus() != AuditStatus.UN_AUDIT) {//当前有人已经审核
                            throw new BusinessException("售后总监已经提交了审核信息，请勿重复提交！");
                        } else {
                            shop.setJoinflowcschiefstatus(flag);
                            if (flag == AuditStatus.BOHUI) {
                                strs.set(0, "售后总监审核驳回请求，请重新提交");
                            }
                        }
                    }
                } else {
                    // With several matching privileges, owns is walked in order and the first
                    // chief field still at UN_AUDIT receives the flag, then the loop stops. Fields
                    // already audited are skipped. For example, owns = [network, sales] with the
                    // network field already set leads to the sales field being set. If no field
                    // was free, count stays 0 and the call fails.
                    AtomicInteger count = new AtomicInteger(0);
                    for (String power : owns) {
                        if (power.contains("develop.wf.wf.chief.checkJoin")) {
                            //network chief
                            if (shop.getJoinflowwfchiefstatus() != AuditStatus.UN_AUDIT) {
                                continue;
                            } else {
                                shop.setJoinflowwfchiefstatus(flag);
                                count.incrementAndGet();
                                if (flag == AuditStatus.BOHUI) {
                                    strs.set(0, "网发总监审核驳回请求，请重新提交");
                                }
                            }
                            break;
                        } else if (power.contains("develop.wf.sales.chief.checkJoin")) {
                            //sales chief
                            if (shop.getJoinflowsaleschiefstatus() != AuditStatus.UN_AUDIT) {
                                continue;
                            } else {
                                shop.setJoinflowsaleschiefstatus(flag);
                                count.incrementAndGet();
                                if (flag == AuditStatus.BOHUI) {
                                    strs.set(0, "销售总监审核驳回请求，请重新提交");
                                }
                            }
                            break;
                        } else if (power.contains("develop.wf.customerservice.chief.checkJoin")) {
                            //after sales chief
                            if (shop.getJoinflowcschiefstatus() != AuditStatus.UN_AUDIT) {
                                continue;
                            } else {
                                shop.setJoinflowcschiefstatus(flag);
                                count.incrementAndGet();
                                if (flag == AuditStatus.BOHUI) {
                                    strs.set(0, "售后总监审核驳回请求，请重新提交");
                                }
                            }
                            break;
                        }
                    }
                    if (count.get() == 0) {
                        throw new BusinessException("您所拥有的所有审核权限都已经审核完成，请勿重复审核。");
                    }
                }

            }
        }

        // A rejection sends the shop back to resubmission. It records the opinion as the failure
        // reason and resets all three chief fields, so the next round of steps 8–10 starts fresh.
        // The Verify is saved before move2History runs for the shop.
        if (flag == AuditStatus.BOHUI) {
            shop.setRwcurrnetstepflag(flag);
            shop.setVerifydatasubmitting(false);
            shop.setFailreason(verify.getOpinion());
            verify.setInfo(strs.get(0));

            shop.setJoinflowcschiefstatus(AuditStatus.UN_AUDIT);
            shop.setJoinflowsaleschiefstatus(AuditStatus.UN_AUDIT);
            shop.setJoinflowwfchiefstatus(AuditStatus.UN_AUDIT);
            verifyService.save(verify);
            verifyService.move2History(verify.getShopid());

        } else if (flag == AuditStatus.ZHONGZHI) {
            shop.setRwcurrnetstepflag(flag);
            shop.setFailreason(verify.getOpinion());
            verify.setInfo(strs.get(0));
            verifyService.save(verify);
            verifyService.move2History(verify.getShopid());
        } else {
            // Any other flag is stored as the current step flag, and the Verify stays where it is.
            shop.setRwcurrnetstepflag(flag);
            verify.setInfo(strs.get(0));
            verifyService.save(verify);
        }

        shop.setIsverify(verify.getIsVerify());
        // Without a second piece in info, the shop's info becomes an empty string.
        shop.setInfo(strs.size() > 1 ? strs.get(1) : "");
        //开发经理审核会议：记录实际会议时间
        if (step == 7) {
            // Only step 7 carries the actual meeting times, so they are copied only then.
            shop.setPshfactmeetingtime(verify.getPshfactmeetingtime());
            shop.setCshfactmeetingtime(verify.getCshfactmeetingtime());
        }
        // The shop is saved before the mail is sent. A mail failure is rethrown as a
        // BusinessException with the send-error message after the save has happened.
        shopService.save(shop);
        logger.info("审核人名字,verify.getName():" + verify.getName());
        //审核结果的邮件通知
        si.setAuditName(verify.getName());
        try {
            wfMailService.sendMail(verify.getStep(), si, flag, shop, false, verify.getPostUrl(), verify.getDomain());
        } catch (Exception e) {
            e.printStackTrace();
            throw new BusinessException(MailConstants.SEND_MAIL_ERROR);
        }
    }

    @Override
    public Shop reVerifyDataSub(Integer shopid) throws Exception {
        // Marks the shop submitted again and clears its failure flag. It creates no Verify and
        // sends no mail, and it assumes the shop exists.
        Shop shop = shopService.getShop(shopid);
        shop.setVerifydatasubmitting(true);
        shop.setShenheshibaiflag(false);
        shopService.save(shop);
        return shop;
    }


    /**
     * 经销店入网通知：更新店铺信息并登记保证金
     *
     * @param shopid   店铺id
     * @param business 业务参数
     * @throws Exception 参数不正确
     */
    @Override
    @Transactional(value = Transactional.TxType.REQUIRES_NEW, rollbackOn = Exception.class)
    public void notifyShop(Integer shopid, Business business) throws Exception {
        // Runs in its own new transaction that rolls back on any Exception. The shop update and
        // the three deposit entries therefore commit or fail together, independently of the
        // caller's transaction.
        if (shopid == null) {
            throw new Exception("参数不正确");
        }
        String file = business.getFile();
        Integer partnertype = business.getPartnertype();
        Double money = business.getMoney();
        // endtime is a millisecond count sent as text. If it is null or not numeric, parseLong
        // throws before anything is written.
        Date endtime = new Date(Long.parseLong(business.getEndtime()));
        Shop shop = shopService.getShop(shopid);
        shop.setInfo("待确认");
        shop.setJoinletterfilename(file);
        shop.setPartnertype(partnertype);
        shopService.save(shop);
        // Loaded after the shop is saved. An empty Optional makes get() throw, which rolls back
        // the shop update through rollbackOn.
        Optional<Shopinfoview> shopinfoview = iShopInfoViewDao.findById(shopid);

        //建店、经营和接车资金保证金
        ensureMoneyService.addOneInside(EnsureMoneyType.MONEY_BUILD_SHOP, shopid, money, endtime, shop.getGuid(), shop.getAgentno());
        // The build-shop amount comes from the request, while the operating and car-collection
        // amounts come from the view. All three entries share endtime and the shop's current guid
        // and agentno.
        ensureMoneyService.addOneInside(EnsureMoneyType.MONEY_YUNYING, shopid, shopinfoview.get().getOperatemoney123(), endtime, shop.getGuid(), shop.getAgentno());
        ensureMoneyService.addOneInside(EnsureMoneyType.MONEY_GET_CARS, shopid, shopinfoview.get().getGetcarmoney1(), endtime, shop.getGuid(), shop.getAgentno());
    }

    /**
     * 售前入网完成：尚无经销商号时生成经销商号，并转为正式经销商
     *
     * @param business 业务参数
     * @param shop     店铺
     * @throws Exception 网络或是其他错误
     */
    @Override
    public void notifyAct(Business business, Shop shop) throws Exception {
        // Fills in the proof, return note and key information. When the agent view has no dealer
        // number yet, it generates one and writes it to the shop, the Basic record and the seven
        // org lists. It then moves the design state forward, converts the temporary dealer to an
        // official one and marks the shop formal with a new guid. It never calls
        // shopService.save(shop) itself.
        Integer shopid = shop.getId();
        if (shopid == null) {
            throw new Exception(ErrorConstans.ERROE_02);
        }

        String moneyProof = business.getMoneyProof();
        String returnNote = business.getReturnNote();
        String keyInformation = business.getKeyInformation();
        Long orgid = shop.getOrgId();

        // All org records are loaded before any change so they can be stamped with the new number
        // in one pass. basic.get() further down throws if the organisation has no Basic record.
        Optional<Basic> basic = basicDao.findByOrgId(orgid);
        List<Sharesconstitute> sharesconstitutes = sharesconstituteDao.findByOrgId(orgid);
        List<Peopleinfo> peopleinfos = peopleinfoDao.findByOrgId(orgid);
        List<Carshareholder> carshareholders = carshareholderDao.findByOrgId(orgid);
        List<Notcarshareholder> notcarshareholders = notcarShareholderDao.findByOrgId(orgid);
        List<Maintenance> maintenances = maintenanceDao.findByOrgId(orgid);
        List<Financestatustable> financestatustables = financestatustableDao.findByOrgId(orgid);
        List<Nowbankdepositid> nowbankdepositids = nowBankDepositDao.findByOrgId(orgid);

        shop.setMoneyProof(moneyProof);
        shop.setReturnNote(returnNote);
        shop.setKeyInformation(keyInformation);
        shop.setInfo(CommonConstants.info[1]);

        String uid = null;
        Optional<Shopinfoview> shopinfoviewOptional = iShopService.getAgentInfo(shopid);
        Shopinfoview shopinfoview = new Shopinfoview();
        if (shopinfoviewOptional.isPresent()) {
            shopinfoview = shopinfoviewOptional.get();
            /**
             * 尚无经销商号时，在本步生成经销商号
             */
            if (shopinfoview.getAgentno() == null || shopinfoview.getAgentno().isEmpty()) {
                //1、按照城市编码+店铺类型+流水号生成经销商号
                String cityCode = getCityCode(shopinfoview);
                //店铺类型
                String shopTypeCode;
                // The dealer number is built from city code, shop type code and serial number, so
                // a missing type id or an unknown type stops the method here.
                if (null == shopinfoview.getShoptype()) {
                    throw new Exception(ErrorConstans.ERROE_24);
                }
                ShopType shopType = iShopTypeService.findById(shopinfoview.getShoptype());
                if (shopType == null) {
                    throw new Exception(ErrorConstans.ERROE_23);
                }
                shopTypeCode = shopType.getShoptype();

                // df pads the serial to at least two digits, and df2 pads the final value to six
                // digits. Example: city "571", type code "3", four shops matching "5713%" gives
                // serial "05" and uid "571305". If that number is taken, checkAgentNo returns
                // "571306", and df2 keeps it as "571306". The type code must be numeric for the
                // later parseInt.
                DecimalFormat df = new DecimalFormat("00");
                DecimalFormat df2 = new DecimalFormat("000000");
                // The lock is on this service object and covers only computing the number, not
                // saving it.
                synchronized (this) {
                    List<Shop> shops = iShopService.findByAgentno(cityCode + shopTypeCode + "%");
                    String serialNo = df.format(shops.size() + 1);
                    //2、判断经销商号是否已经存在，如果存在，经销商号流水号加1后再判断
                    uid = cityCode + shopTypeCode + serialNo;
                    uid = df2.format(Integer.parseInt(checkAgentNo(uid)));
                }

                // The same uid goes onto the shop, the Basic record and every org list, so they
                // stay linked by dealer number.
                shop.setAgentno(uid);
                basic.get().setAgentNo(uid);
                basicDao.save(basic.get());
                saveLists(sharesconstitutes, peopleinfos, carshareholders, notcarshareholders,
                        maintenances, financestatustables, nowbankdepositids, uid);
            }
        }
        /**
         * 设计状态处于首次未签订时，更新设计状态
         */
        if (shop.getDesignstate().equals(DesignCheckStatus.DESIGN_FIRST_WQD)) {
            // Only the first-time unsigned design state is advanced; any other state is left
            // unchanged.
            shop.setDesignstate(DesignCheckStatus.JD_PRE_START);
        }
        // The presence check comes after the numbering and design steps, so those in-memory
        // changes are already made when this throws. uid is still null here when the shop already
        // had a dealer number.
        if (!shopinfoviewOptional.isPresent()) {
            throw new Exception("店铺信息不存在");
        }
        bridgeInfoService.
                changeTempDealerToOfficial(shopinfoview.getTemplateid(), shopinfoview.getOrgid(), shopinfoview, uid);
        //记录加盟时间
        shop.setLeaguetime(new Date());
        // The guid is replaced with a new random UUID each time this runs, and the join time is
        // set to now.
        shop.setIsformal(true);
        //自动生成guid
        shop.setGuid(UUID.randomUUID().toString());
    }

    private void saveLists(List<Sharesconstitute> sharesconstitutes,
                           List<Peopleinfo> peopleinfos, List<Carshareholder> carshareholders,
                           List<Notcarshareholder> notcarshareholders, List<Maintenance> maintenances, List<Financestatustable> financestatustables,
                           List<Nowbankdepositid> nowbankdepositids, String uid) {
        // Stamps each entity with the dealer number and saves it one at a time. The size checks
        // only skip empty lists, and a null list would throw.
        if (sharesconstitutes.size() > 0) {
            for (Sharesconstitute sharesconstitute : sharesconstitutes) {
                sharesconstitute.setAgentNo(uid);
                sharesconstituteDao.save(sharesconstitute);
            }
        }
        if (peopleinfos.size() > 0) {
            for (Peopleinfo peopleinfo : peopleinfos) {
                peopleinfo.setAgentNo(uid);
                peopleinfoDao.save(peopleinfo);
            }
        }
        if (carshareholders.size() > 0) {
            for (Carshareholder carshareholder : carshareholders) {
                carshareholder.setAgentNo(uid);
                carshareholderDao.save(carshareholder);
            }
        }
        if (notcarshareholders.size() > 0) {
            for (Notcarshareholder notcarshareholder : notcarshareholders) {
                notcarshareholder.setAgentNo(uid);
                notcarShareholderDao.save(notcarshareholder);
            }
        }
        if (maintenances.size() > 0) {
            for (Maintenance maintenance : maintenances) {
                maintenance.setAgentNo(uid);
                maintenanceDao.save(maintenance);
            }
        }
        if (financestatustables.size() > 0) {
            for (Financestatustable financestatustable : financestatustables) {
                financestatustable.setAgentNo(uid);
                financestatustableDao.save(financestatustable);
            }
        }
        if (nowbankdepositids.size() > 0) {
            for (Nowbankdepositid nowbankdepositid : nowbankdepositids) {
                nowbankdepositid.setAgentNo(uid);
                nowBankDepositDao.save(nowbankdepositid);
            }
        }

    }

    /**
     * 获取城市代码
     *
     * @param shopinfoview 店铺信息
     * @return 城市代码
     */
    private String getCityCode(Shopinfoview shopinfoview) {
        // Falls back to "000" for a null view or a null area code. A code longer than three
        // characters loses only its first character, so "0571" becomes "571" but "12345" becomes
        // "2345". Shorter codes are returned unchanged.
        String string = "000";
        if (shopinfoview != null) {
            string = shopinfoview.getAreacode() != null ? shopinfoview.getAreacode() : "000";
            if (string.length() > 3) {
                string = string.substring(1);
            }
        }
        return string;

    }

    /**
     * 检查经销商号是否存在
     *
     * @param uid 经销商号
     * @return 未被占用的经销商号
     */
    private String checkAgentNo(String uid) {
        // If the number is taken, it adds 1 and left-pads with zeros to the same width, then
        // checks again recursively until it finds a free number. For example, "005713" becomes
        // "005714". uid must be numeric and within int range, and the recursion depth equals the
        // count of consecutive taken numbers.
        List<Shop> shops = iShopService.findByAgentno(uid);
        if (shops.size() > 0) {
            return uid = "" + checkAgentNo(String.format("%0" + uid.length() + "d", Integer.parseInt(uid) + 1));
        }
        return uid;
    }


    /**
     * 发送短信
     *
     * @param templateId      短信模板
     * @param mobile          联系方式
     * @param userName        姓名
     * @param deadline        期限
     * @param ensureMoneyType 类型
     * @param money           资金
     */
    private void sendMoneySms(String templateId, String mobile, String userName, String deadline,
                              String ensureMoneyType, String money) {
        //生成请求包体
        Map<String, String> map = new HashMap<>();
        // The map keys are the variable names sent with templateId to sendSms, and every value is
        // passed through as a string exactly as given.
        map.put("userName", userName);
        map.put("deadline", deadline);
        map.put("ensureMoneyType", ensureMoneyType);
        map.put("money", money);

        //发送短信
        shopInfoService.sendSms(templateId, mobile, map);
    }


}
