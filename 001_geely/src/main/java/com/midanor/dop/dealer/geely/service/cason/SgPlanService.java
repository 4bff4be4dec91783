/*
 * Keeps one construction-preparation record (SgPlan) per shop and runs the review of its
 * construction drawings. Each write method first checks that the shop's status has reached
 * BuildShopStatus.CONSTRUCTION. It then creates or updates the shop's SgPlan, keeping the
 * drawing-check status on the SgPlan and on the Shop in step. saveSgInputfile moves a submission
 * to WAIT_CHECK, and checkInputFile then sets CHECK_TRUE or CHECK_FLASE. Every successful write
 * ends with an email and an SMS sent through IShopInfoService, addressed using the company name
 * from the shop info view.
 */
package com.midanor.dop.dealer.geely.service.cason;

import com.midanor.dop.dealer.geely.dao.IShopInfoViewDao;
import com.midanor.dop.dealer.geely.dao.cason.IBssDao;
import com.midanor.dop.dealer.geely.dao.cason.ISgPlanDao;
import com.midanor.dop.dealer.geely.dao.shop.IShopDao;
import com.midanor.dop.dealer.geely.enums.BuildShopStatus;
import com.midanor.dop.dealer.geely.enums.SgCheckDrawStatus;
import com.midanor.dop.dealer.geely.model.Mail;
import com.midanor.dop.dealer.geely.model.Shop;
import com.midanor.dop.dealer.geely.model.Shopinfoview;
import com.midanor.dop.dealer.geely.model.cason.AfterSgSubmitView;
import com.midanor.dop.dealer.geely.model.cason.SgPlan;
import com.midanor.dop.dealer.geely.model.users.User;
import com.midanor.dop.dealer.geely.service.IShopService;
import com.midanor.dop.dealer.geely.service.designcheck.IDesignCheckService;
import com.midanor.dop.dealer.geely.service.designcheck.IDesignSurveyService;
import com.midanor.dop.dealer.geely.service.helper.IShopInfoService;
import com.midanor.dop.dealer.geely.service.users.IUserService;
import com.midanor.dop.dealer.geely.util.CommonUtil;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("SgPlanService")
public class SgPlanService implements ISgPlanService {

    /**
     * findByShopid returns an Optional, so every method here treats a shop as having at most one
     * SgPlan.
     */
    @Autowired
    ISgPlanDao sgPlanDao;
    @Autowired
    IBssDao bssDao;
    @Autowired
    IShopDao shopDao;

    @Resource
    IShopService shopService;

    @Resource
    IDesignCheckService designCheckService;
    @Resource
    IDesignSurveyService designSurveyService;

    @Resource
    IUserService userService;

    @Resource
    IShopInfoService shopInfoService;
    /**
     * Supplies the company name for every notification and the designer id used by
     * afterSubmitView.
     */
    @Autowired
    IShopInfoViewDao shopInfoViewDao;


    /**
     * Creates the record when the shop has none. Otherwise it copies only the six document fields
     * onto the stored record, leaving files, check status and opinion unchanged. It returns the
     * argument, not the stored entity.
     */
    @Override
    public SgPlan saveSgPlan(SgPlan sg) throws Exception {
        Shop shop = shopDao.findById(sg.getShopid()).orElse(null);
        if (shop == null) {
            throw new Exception("当前shop不存在，请检查shopid");
        }
        // Status values compare as numbers, so any stage at or beyond CONSTRUCTION is accepted.
        if (shop.getStatus() < BuildShopStatus.CONSTRUCTION) {
            throw new Exception("流程节点错误，当前所在状态不支持此操作");
        }
        Optional<SgPlan> sgPlan = sgPlanDao.findByShopid(sg.getShopid());
        if (!sgPlan.isPresent()) {
            sgPlanDao.save(sg);
        } else {
            sgPlan.get().setEia(sg.getEia());
            sgPlan.get().setThegauge(sg.getThegauge());
            sgPlan.get().setCiviltender(sg.getCiviltender());
            sgPlan.get().setDecoratetender(sg.getDecoratetender());
            sgPlan.get().setApplication(sg.getApplication());
            sgPlan.get().setFirefighting(sg.getFirefighting());
            sgPlanDao.save(sgPlan.get());
        }

        // Notifications go out after the save, and each call looks up the shop info view again. A
        // shop with no view row throws here after the record has already been written.
        sendNomalEmail(Arrays.asList(""), "经销商", findShopInfoViewByshopid(sg.getShopid()).getCompanyname(), "施工管理",
                "提交施工准备", "", "", "");
        sendSms("SMS_44010035", "13000000000", findShopInfoViewByshopid(sg.getShopid()).getCompanyname(), "施工管理",
                "提交施工准备");

        return sg;
    }

    @Override
    public SgPlan getSgPlanByShopId(Integer shopid) {
        return sgPlanDao.findByShopid(shopid).orElse(null);
    }

    /**
     * The applicant submits either drawing files (isneedinputfile true) or a promise file. getShop
     * throws first if the shop id is unknown.
     */
    @Override
    public SgPlan saveSgInputfile(SgPlan sgPlan) throws Exception {
        Shop newshop = getShop(sgPlan.getShopid());
        if (newshop.getStatus() < BuildShopStatus.CONSTRUCTION) {
            throw new Exception("流程节点错误，当前所在状态不支持此操作");
        }
        SgPlan sg = sgPlanDao.findByShopid(sgPlan.getShopid()).orElse(null);
        if (sg != null) {
            // An existing record accepts a new submission only if it has never been checked (null)
            // or was rejected. WAIT_CHECK or CHECK_TRUE lead to the exception below.
            if (sg.getChecksgdrawstatus() == null || sg.getChecksgdrawstatus() == SgCheckDrawStatus.CHECK_FLASE) {
                // Once a promise file is stored, every later submission is refused, even after a
                // rejection.
                if (sg.getPromisefile() == null) {
                    sg.setInputfile(sgPlan.getInputfile());
                    sg.setPromisefile(sgPlan.getPromisefile());
                    sg.setIsneedinputfile(sgPlan.getIsneedinputfile());
                    // Only a drawing submission is put in the review queue, with both the SgPlan
                    // and the Shop set to WAIT_CHECK. A promise-file submission keeps its previous
                    // status (null or CHECK_FLASE).
                    if (sgPlan.getIsneedinputfile()) {
                        sg.setChecksgdrawstatus(SgCheckDrawStatus.WAIT_CHECK);
                        newshop.setSgdrawcheckstatus(SgCheckDrawStatus.WAIT_CHECK);
                    }
                    sg.setUpdatetime(new Date());
                    // The shop is saved even when its check status was not changed.
                    shopDao.save(newshop);
                    sgPlanDao.save(sg);
                } else {
                    throw new Exception("已经提交了承诺函，不需要再提交施工图");

                }
            } else {
                throw new Exception("流程节点错误，当前所在状态不支持此操作");
            }

        } else {
            // On a first submission the argument itself is stored, with the same WAIT_CHECK rule
            // as above.
            if (sgPlan.getIsneedinputfile()) {
                sgPlan.setChecksgdrawstatus(SgCheckDrawStatus.WAIT_CHECK);
                newshop.setSgdrawcheckstatus(SgCheckDrawStatus.WAIT_CHECK);
            }
            sgPlan.setUpdatetime(new Date());
            shopDao.save(newshop);
            sgPlanDao.save(sgPlan);
        }
        sendNomalEmail(Arrays.asList(""), "经销商", findShopInfoViewByshopid(sgPlan.getShopid()).getCompanyname(), "施工管理",
                "提交施工图", "", "", "");
        sendSms("SMS_44010035", "13000000000", findShopInfoViewByshopid(sgPlan.getShopid()).getCompanyname(), "施工管理",
                "提交施工图");

        // In the update branch this returns the caller's object, not the stored record.
        return sgPlan;
    }

    /**
     * Builds the post-submission page data without failing on missing rows. With no shop info
     * view, the designer and view stay unset. With no SgPlan, sgPlan stays unset. The designer is
     * set only when a user with the view's designid is found.
     */
    @Override
    public AfterSgSubmitView afterSubmitView(Integer shopid) throws Exception {
        AfterSgSubmitView vo = new AfterSgSubmitView();

        shopInfoViewDao.findById(shopid).ifPresent(shopinfoview -> {
            User user = userService.findUserByIdTemp(shopinfoview.getDesignid());
            if (user != null) {
                vo.setDesigner(user);
            }
            vo.setShopinfoview(shopinfoview);
        });

        sgPlanDao.findByShopid(shopid).ifPresent(sgplan -> {
            vo.setSgPlan(sgplan);
        });
        return vo;
    }

    /**
     * Records the reviewer's decision on submitted drawings. getShop runs before the null check on
     * the record, so an unknown shop id fails before a missing record does. The status gate reads
     * the Shop's copy of the check status, not the SgPlan's.
     */
    @Override
    public SgPlan checkInputFile(SgPlan input) throws Exception {
        SgPlan sgPlan = sgPlanDao.findByShopid(input.getShopid()).orElse(null);
        Shop currentShop = getShop(input.getShopid());
        if (sgPlan == null) {
            throw new Exception("施工提交记录不存在，请检查数据库信息");
        }
        if (!sgPlan.getIsneedinputfile()) {
            throw new Exception("不需要施工图和技术交底书，请查看承诺函");
        }
        if (currentShop.getStatus() < BuildShopStatus.CONSTRUCTION) {
            throw new Exception("流程节点错误，当前流程不支持此操作");
        }
        // A rejected drawing set can be re-reviewed without resubmission, because CHECK_FLASE is
        // accepted here along with WAIT_CHECK.
        if (currentShop.getSgdrawcheckstatus() == SgCheckDrawStatus.WAIT_CHECK ||
                currentShop.getSgdrawcheckstatus() == SgCheckDrawStatus.CHECK_FLASE) {
            // A mutable buffer is used because the lambdas below cannot assign to a local
            // variable.
            StringBuffer checkresult = new StringBuffer();
            // Both entities are loaded again here, and input.getResult() decides the outcome. A
            // pass copies technicaltests, and a fail keeps the stored value. The opinion is
            // written in both cases, and both entities are saved.
            sgPlanDao.findByShopid(input.getShopid()).ifPresent(input2 -> {
                shopDao.findById(input.getShopid()).ifPresent(input3 -> {
                    if (input.getResult()) {
                        input2.setResult(true);
                        input2.setTechnicaltests(input.getTechnicaltests());
                        input3.setSgdrawcheckstatus(SgCheckDrawStatus.CHECK_TRUE);
                        input2.setChecksgdrawstatus(SgCheckDrawStatus.CHECK_TRUE);
                        checkresult.append("通过");

                    } else {
                        input2.setResult(false);
                        input2.setChecksgdrawstatus(SgCheckDrawStatus.CHECK_FLASE);
                        input3.setSgdrawcheckstatus(SgCheckDrawStatus.CHECK_FLASE);
                        checkresult.append("不通过");

                    }
                    input2.setOpinion(input.getOpinion());
                    sgPlanDao.save(input2);
                    shopDao.save(input3);

                });

            });
            // The notification branch repeats the same result test. A fail uses the check-fail
            // email and SMS, which also carry the result, the opinion and a deadline.
            if (input.getResult()) {
                sendNomalEmail(Arrays.asList(""), "经销商", findShopInfoViewByshopid(input.getShopid()).getCompanyname(),
                        "施工管理", "审核施工图", "通过", input.getOpinion(), "");
                sendSms("SMS_44010035", "13000000000", findShopInfoViewByshopid(sgPlan.getShopid()).getCompanyname(),
                        "施工管理", "提交施工图");

            } else {
                sendCheckFailEmail(Arrays.asList(""), "经销商", findShopInfoViewByshopid(input.getShopid()).getCompanyname(),
                        "施工管理", "审核施工图", "不通过", input.getOpinion(), "3");
                sendCheckFailSms("SMS_43990002", "13000000000",
                        findShopInfoViewByshopid(sgPlan.getShopid()).getCompanyname(), "施工管理", "提交施工图",
                        "3", "不通过", input.getOpinion());
            }

        } else {
            throw new Exception("流程节点错误，当前流程不支持此操作");
        }
        // Returns the reviewer's input object, not the updated record.
        return input;
    }

    /**
     * Performs the same lookup as getSgPlanByShopId and returns null when the shop has no record.
     */
    @Override
    public SgPlan getSkillBook(Integer shopid) {
        return sgPlanDao.findByShopid(shopid).orElse(null);
    }

    /**
     * Returns null both when no record exists and when the record has not yet been given a check
     * status.
     */
    public Integer getCurrentSgDrawStatusByShopid(Integer shopid) {
        SgPlan current = sgPlanDao.findByShopid(shopid).orElse(null);
        if (current != null) {
            return current.getChecksgdrawstatus();
        }
        return null;
    }

    /**
     * Unlike the SgPlan lookups, this throws instead of returning null when the shop is missing.
     */
    public Integer getCurrentSgStatusByShopid(Integer shopid) throws Exception {
        Shop currentShop = shopDao.findById(shopid).orElse(null);
        if (currentShop != null) {
            return currentShop.getSgstatus();
        }
        throw new Exception("shopid不存在，找不到该shop");
    }

    /**
     * Used by submission and review to stop early on an unknown shop id.
     */
    public Shop getShop(Integer shopid) throws Exception {
        Shop currentShop = shopDao.findById(shopid).orElse(null);
        if (currentShop != null) {
            return currentShop;
        }
        throw new Exception("shopid不存在，找不到该shop");
    }

    /**
     * Every notification depends on this lookup, so a shop without a view row makes the calling
     * write method throw.
     */
    private Shopinfoview findShopInfoViewByshopid(Integer shopid) throws Exception {
        Shopinfoview shopinfoview = shopInfoViewDao.findById(shopid).orElse(null);
        if (shopinfoview != null) {
            return shopinfoview;
        }
        throw new Exception("shopid不存在，找不到该shop");
    }

    /**
     * Throws instead of returning null, for callers that need the record to exist.
     */
    private SgPlan findCurrentSgPlan(Integer shopid) throws Exception {
        SgPlan sgPlan = sgPlanDao.findByShopid(shopid).orElse(null);
        if (sgPlan == null) {
            throw new Exception("当前施工准备记录没有找到，请检查shopid");
        }
        return sgPlan;
    }

    /**
     * Fills the ${...} placeholders in the subject and HTML body through
     * CommonUtil.designMmailtmp. All seven values are passed, although these templates use only
     * four. getCountPrivilege resolves recipients from strs.
     */
    public void sendNomalEmail(List<String> strs, String type, String name, String moduleName, String actionName,
                               String result, String comment, String deadline) throws Exception {

        Mail email = new Mail();
        String sub = CommonUtil.designMmailtmp("${type}:${name}-${moduleName}-${actionName},请查收！", type, name, moduleName,
                actionName, result, comment, deadline);
        email.setSubject(sub);
        String content = CommonUtil.designMmailtmp("<i>${type}</i>:${name} 已经进入${moduleName}模块<b>${actionName}</b>流程.",
                type, name, moduleName, actionName, result, comment, deadline);
        email.setContent(content);
        email.setTag("user");
        email.setToes(shopInfoService.getCountPrivilege(strs));
        shopInfoService.sendMail(email);
    }

    /**
     * Has the same shape as sendNomalEmail, but the body also shows the result, the review comment
     * and the deadline.
     */
    public void sendCheckFailEmail(List<String> strs, String type, String name, String moduleName, String actionName,
                                   String result, String comment, String deadline) throws Exception {

        Mail email = new Mail();
        String sub = CommonUtil.designMmailtmp("${type}:${name}-${moduleName}-${actionName},审批未通过,请查收！", type, name,
                moduleName, actionName, result, comment, deadline);
        email.setSubject(sub);
        String content = CommonUtil.designMmailtmp(
                "<i>${type}</i>:${name} 在${moduleName}模块<b>${actionName}</b>流程:<br>审核结果为:<b>${result}</b>;<br>审核意见为:<b>${comment}</b>;<br>请尽快处理,截止时间:<b>${deadline}</b>.",
                type, name, moduleName, actionName, result, comment, deadline);
        email.setContent(content);
        email.setTag("user");
        email.setToes(shopInfoService.getCountPrivilege(strs));
        shopInfoService.sendMail(email);
    }

    /**
     * The map keys must match the variable names expected by the SMS template identified by
     * templateId.
     */
    public void sendSms(String templateId, String mobile, String userName, String moduleName, String actionName) {
        Map<String, String> params = new HashMap<>();
        params.put("userName", userName);
        params.put("moduleName", moduleName);
        params.put("actionName", actionName);
        shopInfoService.sendSms(templateId, mobile, params);

    }

    /**
     * The parameter order puts deadline before result and comment. This differs from
     * sendCheckFailEmail, so callers must pass arguments positionally in this order.
     */
    private void sendCheckFailSms(String templateId, String mobile, String userName, String moduleName,
                                  String actionName, String deadline, String result, String comment) {
        Map<String, String> params = new HashMap<>();
        params.put("userName", userName);
        params.put("moduleName", moduleName);
        params.put("actionName", actionName);
        params.put("deadline", deadline);
        params.put("comment", comment);
        params.put("result", result);
        shopInfoService.sendSms(templateId, mobile, params);
    }
}
