/*
 * Manages a shop's construction stage plan. Stage templates are stored and read through the model
 * DAO. makeSgStage turns a submitted stage list into per-shop stage rows, splits the summed cycle
 * days into numbered build periods and moves the shop to SG_ING. checkAfterMakeComplete rewrites
 * those rows with finish data; once every stored stage is flagged finished it marks the shop
 * finished and moves it to inspection, and it sends a mail either way. Each write path first
 * requires a specific construction status through getCurrentSgStatusByShopid, so makeSgStage must
 * succeed before checkAfterMakeComplete can run.
 */
package com.midanor.dop.dealer.geely.service.cason;

import com.midanor.dop.dealer.geely.dao.IShopInfoViewDao;
import com.midanor.dop.dealer.geely.dao.cason.IBuildPeriodDao;
import com.midanor.dop.dealer.geely.dao.cason.ISgPlanDao;
import com.midanor.dop.dealer.geely.dao.cason.ISgStageDao;
import com.midanor.dop.dealer.geely.dao.cason.ISgStageModelDao;
import com.midanor.dop.dealer.geely.dao.shop.IShopDao;
import com.midanor.dop.dealer.geely.enums.AuditStatus;
import com.midanor.dop.dealer.geely.enums.BuildShopStatus;
import com.midanor.dop.dealer.geely.enums.MailConstants;
import com.midanor.dop.dealer.geely.enums.SgInShopStatus;
import com.midanor.dop.dealer.geely.exception.BusinessException;
import com.midanor.dop.dealer.geely.filter.AuthorityFilter;
import com.midanor.dop.dealer.geely.model.BuildPeriod;
import com.midanor.dop.dealer.geely.model.InCondition;
import com.midanor.dop.dealer.geely.model.Shop;
import com.midanor.dop.dealer.geely.model.Shopinfoview;
import com.midanor.dop.dealer.geely.model.cason.Constructions;
import com.midanor.dop.dealer.geely.model.cason.Custommade;
import com.midanor.dop.dealer.geely.model.cason.SgStage;
import com.midanor.dop.dealer.geely.model.cason.SgStageModel;
import com.midanor.dop.dealer.geely.model.users.User;
import com.midanor.dop.dealer.geely.service.ShopService;
import com.midanor.dop.dealer.geely.service.bridge.IBridgeInfoService;
import com.midanor.dop.dealer.geely.service.helper.IShopInfoService;
import com.midanor.dop.dealer.geely.service.mail.WfMailService;
import com.midanor.dop.dealer.geely.service.users.IUserService;
import com.midanor.dop.dealer.geely.util.CalendarUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("sgStageService")
public class SgStageService implements ISgStageService {

    @Autowired
    ISgStageModelDao sgStageModelDao; //施工模版的dao

    @Autowired
    ISgStageDao sgStageDao;

    @Resource
    SgWeekReportService sgWeekReportService;

    @Autowired
    IBuildPeriodDao builPeriodDao;

    @Autowired
    IShopDao shopDao;

    @Autowired
    IShopInfoViewDao shopInfoViewDao;

    @Autowired
    ISgPlanDao sgPlanDao;

    @Resource
    IUserService userService;

    @Resource
    ShopService shopService;

    @Resource
    IShopInfoService shopInfoService;

    @Autowired
    WfMailService wfMailService;

    @Autowired
    IBridgeInfoService bridgeInfoService;

    @Override
    public List<SgStageModel> getModel() {
        return sgStageModelDao.findAll();
    }

    @Override
    public SgStageModel saveModel(SgStageModel s1) throws Exception {
        // A template with the same stage name and detail stage name lends its id to s1, so save
        // updates that row instead of adding a second one; this happens before the cycle check, so
        // s1 may carry the id even when the method throws.
        sgStageModelDao.findByStagenameAndThiningstage(s1.getStagename(), s1.getThiningstage())
                .ifPresent(t ->
                        s1.setId(t.getId()));
        // Only negative cycles are rejected; a template with a zero-day cycle is accepted.
        if (s1.getCycle() < 0) {
            throw new Exception("周期天数不能小于零");
        }

        sgStageModelDao.save(s1);

        return s1;
    }

    @Override
    public Custommade makeSgStage(Custommade cus1) throws Exception {

        //先判断当前shopid的sgstatus是否为待制定施工阶段
        if (this.getCurrentSgStatusByShopid(cus1.getShopid()) != SgInShopStatus.WAIT_STAGEMAKE) {
            throw new Exception("当前状态不正确，请检查当前状态");
        }

        //判断是否有负数的cycle
        //先判断cycle天数是否总计为零
        Integer tempAllday = 0;
        // Sums the submitted cycles while rejecting negatives: cycles 3, 0 and 4 give 7, while a
        // single -1 throws before any row is written.
        for (Constructions c1 : cus1.getConstructions()) { //判断+计算总的cycle
            if (c1.getCycle() < 0) {
                throw new Exception("周期天数不能小于零");
            } else {
                tempAllday = tempAllday + c1.getCycle();
            }
        }
        // At least one template must exist, though the submitted stages are not matched against
        // the templates; after that a plan whose cycles add up to 0 (for example every stage at 0
        // days) is refused.
        if (this.getModel() == null || this.getModel().isEmpty()) {
            throw new Exception("施工模版为空，请先制定施工模版");
        } else {
            if (tempAllday.equals(new Integer(0))) {
                throw new Exception("阶段总天数不应为：0");
            }
        }

        //此处应该先获取数据库中shopid对应的施工进度详情，若发现有，则拿出来覆盖/存储新的

        List<SgStage> ss = new ArrayList<>();
        // Stored stage rows for the shop are indexed by detail stage name so a resubmitted stage
        // reuses its id and is overwritten; if two stored rows share a name, the later one in the
        // list wins, and stored stages missing from the submission stay as they are.
        List<SgStage> ss2 = sgStageDao.findByShopid(cus1.getShopid());
        Map<String, SgStage> ssMap = new HashMap<>();
        for (SgStage ss4:ss2) {
            ssMap.put(ss4.getDetailstage(), ss4);
        }

        cus1.getConstructions().forEach(t -> {
            SgStage s1 = new SgStage();
            if (ssMap.containsKey(t.getThiningstage())) {
                s1.setId(ssMap.get(t.getThiningstage()).getId());
            }
            // Every row carries the plan-wide construction start in totaltime, which
            // getViewAfterMakeComplete later reads back as the plan start.
            s1.setTotaltime(cus1.getConstructstart());
            s1.setSgstage(t.getStagename());
            s1.setDetailstage(t.getThiningstage());
            s1.setCycle(t.getCycle());
            s1.setCheckstandard(t.getCheckstandard());
            s1.setDetailstarttime(t.getStagetimestart());
            s1.setDetailendtime(t.getStagetimeend());
            s1.setShopid(cus1.getShopid());
            s1.setWfid(cus1.getWfid());
            ss.add(s1);
        });

        // The rows must be saved before the period split because getTotalDays reads cycles back
        // from the DAO rather than from the submission.
        sgStageDao.save(ss);

        /**
         * 将总共是N天的日历拆分成若干周期，记录在buildperiod里
         */
        List<BuildPeriod> bps = CalendarUtil.generatePeriod(cus1.getConstructstart(), this.getTotalDays(cus1.getShopid()));

        // Periods come from CalendarUtil.generatePeriod over the start date and getTotalDays,
        // which sums every stored stage of the shop, including older rows not resubmitted, so the
        // total can exceed the submitted sum; stored periods are indexed by orderno so regenerated
        // periods overwrite their predecessors.
        List<BuildPeriod> bps2 = builPeriodDao.findByShopid(cus1.getShopid());
        Map<Integer, BuildPeriod> bpsMap = new HashMap<>();
        for (BuildPeriod bps3:bps2) {
            bpsMap.put(bps3.getOrderno(), bps3);
        }

        // Each generated period is stamped with the shop, design and wf ids; stage rows get the
        // design id only in checkAfterMakeComplete.
        bps.forEach(b -> {
            if (bpsMap.containsKey(b.getOrderno())) {
                b.setId(bpsMap.get(b.getOrderno()).getId());
            }
            b.setShopid(cus1.getShopid());
            b.setDesignid(cus1.getDesignid());
            b.setWangfaid(cus1.getWfid());
        });
        // Stored periods whose orderno is higher than the new period count are not touched and
        // remain for the shop.
        builPeriodDao.save(bps);

        //修改SG进度状态
        shopDao.findById(cus1.getShopid()).ifPresent(t -> {
            // Moving the shop to SG_ING is what later allows checkAfterMakeComplete; if the shop
            // row is absent, nothing changes here and no error is raised.
            t.setSgstatus(SgInShopStatus.SG_ING); //施工中
            shopDao.save(t);
        });

        return cus1;
    }

    /**
     * 制定施工计划前根据施工模版生成阶段列表
     */
    public Custommade getModelWhenMakeSgStage() {
        // The construction list is attached to c before being filled, and the same list object
        // receives the entries; stage times are left empty for the caller to fill in before
        // makeSgStage.
        Custommade c = new Custommade();
        List<Constructions> cs = new ArrayList<>();
        c.setConstructions(cs);
        sgStageModelDao.findAll().forEach(t -> {
            Constructions con = new Constructions();
            con.setStagename(t.getStagename());
            con.setThiningstage(t.getThiningstage());
            con.setCycle(t.getCycle());
            con.setCheckstandard(t.getCheckstandard());
            cs.add(con);
        });
        return c;
    }

    /**
     * 施工完成后的详情
     */
    @Override
    public Custommade getViewAfterMakeComplete(Integer shopid) {
        // Plan-level fields (start, wf id, design id) are reassigned on every row, so the last
        // row's values win; with no stored rows only shopid is set and the list is empty.
        Custommade c = new Custommade();
        List<Constructions> cs = new ArrayList<>();
        c.setConstructions(cs);
        c.setShopid(shopid);
        sgStageDao.findByShopid(shopid).forEach(t -> {
            Constructions con = new Constructions();
            con.setStagename(t.getSgstage());
            con.setThiningstage(t.getDetailstage());
            con.setCycle(t.getCycle());
            con.setCheckstandard(t.getCheckstandard());
            con.setStagetimestart(t.getDetailstarttime());
            con.setStagetimeend(t.getDetailendtime());
            con.setBitfinish(t.getBitfinish());
            con.setFinishtime(t.getActualfinishtime());
            con.setStagestate(t.getIsdelay());
            cs.add(con);
            c.setConstructstart(t.getTotaltime());
            c.setWfid(t.getWfid());
            c.setDesignid(t.getDesignid());
        });
        return c;
    }

    //计算shopid对应的所有施工阶段的总天数
    public Integer getTotalDays(Integer shopid) {
        // Returns 0 when the shop has no stage rows; otherwise the sum of all stored cycles, e.g.
        // rows of 5 and 9 days give 14.
        Integer alldays = 0;
        if (!sgStageDao.findByShopid(shopid).isEmpty()) {
            for (SgStage s1 : sgStageDao.findByShopid(shopid)) {
                alldays = alldays + s1.getCycle();
            }
        }
        return alldays;
    }

    /**
     * 施工完成 点击完成的时候 要做一些事情
     * 判断当前状态是不是在施工中，&跟新施工进度的具体情况  &给JD发邮件 再更改施工状态
     */
    @Override
    public Custommade checkAfterMakeComplete(Custommade cus1) throws Exception {

        //先判断当前shopid的sgstatus是否为施工中
        if (this.getCurrentSgStatusByShopid(cus1.getShopid()) != SgInShopStatus.SG_ING) {
            // Completion data is accepted only while the shop is at SG_ING, so a shop already at
            // SG_FINISH cannot be resubmitted here.
            throw new Exception("当前状态不正确，请检查当前状态");
        }

        //判断是否有负数的cycle
        for (Constructions c1 : cus1.getConstructions()) {
            // Unlike makeSgStage, no template or zero-total check is made here; only negative
            // cycles are refused.
            if (c1.getCycle() < 0) {
                throw new Exception("周期天数不能小于零");
            }
        }

        //此处应该先获取数据库中shopid对应的施工进度详情，若发现有，则拿出来覆盖/存储新的

        List<SgStage> ss = new ArrayList<>();
        // Same upsert by detail stage name as in makeSgStage, but each row is built fresh from the
        // submission and also takes delay state, actual finish time, finish flag and design id, so
        // only values sent by the client reach the row.
        List<SgStage> ss2 = sgStageDao.findByShopid(cus1.getShopid());
        Map<String, SgStage> ssMap = new HashMap<>();
        for (SgStage ss4:ss2) {
            ssMap.put(ss4.getDetailstage(), ss4);
        }

        cus1.getConstructions().forEach(t -> {
            SgStage s1 = new SgStage();
            if (ssMap.containsKey(t.getThiningstage())) {
                s1.setId(ssMap.get(t.getThiningstage()).getId());
            }
            s1.setTotaltime(cus1.getConstructstart());
            s1.setSgstage(t.getStagename());
            s1.setDetailstage(t.getThiningstage());
            s1.setCycle(t.getCycle());
            s1.setCheckstandard(t.getCheckstandard());
            s1.setDetailstarttime(t.getStagetimestart());
            s1.setDetailendtime(t.getStagetimeend());
            s1.setIsdelay(t.getStagestate());
            s1.setActualfinishtime(t.getFinishtime());
            s1.setBitfinish(t.getBitfinish());
            s1.setShopid(cus1.getShopid());
            s1.setWfid(cus1.getWfid());
            s1.setDesignid(cus1.getDesignid());
            ss.add(s1);
        });

        sgStageDao.save(ss);

        // Starts true and is ANDed with every stored row, including rows not in this submission; a
        // null finish flag counts as unfinished, and a shop with no stage rows leaves it true.
        boolean result = true;//判断所有阶段是否都已完成，为真时表示整个施工过程已完成

        List<SgStage> sgs = sgStageDao.findByShopid(cus1.getShopid());
        for (SgStage sg : sgs) {
            result = result && (sg.getBitfinish()!=null && sg.getBitfinish());
        }
        // REJECTED is sent in the mail unless every stage is finished, in which case the shop
        // moves to SG_FINISH and INSPECT and PASSED is sent instead.
        Integer auditStatus = AuditStatus.REJECTED;
        if (result) {
            //修改SG进度完工状态
            shopDao.findById(cus1.getShopid()).ifPresent(t -> {
                t.setSgstatus(SgInShopStatus.SG_FINISH); //完成阶段
                t.setStatus(BuildShopStatus.INSPECT); //状态变成验收阶段
                shopDao.save(t);
            });
            auditStatus = AuditStatus.PASSED;
        }

        //施工完成后发送邮件通知
        try {
            // The mail is sent in both outcomes with the CONSTRUCTION and SG_ING step, and a
            // failure while sending does not reach the caller, so the saved rows and status change
            // stand.
            wfMailService.sendJdMail(BuildShopStatus.CONSTRUCTION, SgInShopStatus.SG_ING, cus1.getShopid(),
                    auditStatus, null, false, false, cus1.getPostUrl(), cus1.getJxsUrl(), cus1.getDomain());
        } catch (Exception e) {
            new BusinessException(MailConstants.SEND_MAIL_ERROR);
        }

        return cus1;
    }

    @Override
    public void deletModel(Integer id) {
        sgStageModelDao.delete(id);
    }


    @Override
    public Shopinfoview getByShopId(Integer shopid) {
        // Returns null rather than throwing when no shop view has this id.
        return shopInfoViewDao.findById(shopid).orElse(null);
    }

    /**
     * 制定施工进度需要的前置 首页 列表
     */
    @Override
    public List<Shopinfoview> beforeMakeSgState() {
        // Lists shops in CONSTRUCTION and hands each to ShopService.getOnDutyRoles with the
        // current user, the privileges and shopsReturn; shopsReturn is what is returned. If the
        // privilege lookup fails, the error is printed and the empty privilege list is used.
        List<Shopinfoview> shopinfoviews =  shopInfoViewDao.findByStatus(BuildShopStatus.CONSTRUCTION);
        User user = AuthorityFilter.currentLoginUser.get();
        List<String> privilege = Collections.emptyList();
        List<Shopinfoview> shopsReturn = new ArrayList<>();
        try {
            privilege = bridgeInfoService.getPrivilegesByAccount(user.getOpenid());
        } catch(Exception e){
            e.printStackTrace();
        }
        for(Shopinfoview shopinfoview : shopinfoviews){
            shopService.getOnDutyRoles(shopinfoview, user, privilege,shopsReturn);
        }
        return shopsReturn;
    }


    @Override
    public List<Shopinfoview> beforeMakeSgState(Shopinfoview shop) {
        // Same role filtering as the no-argument overload, but the view query also applies the
        // fields of shop, its deadline and a CONSTRUCTION status condition.
        List<Shopinfoview> shopinfoviews = shopInfoViewDao.queryByShopOrderByIdDesc(shop,shop.getDeadline(), new InCondition("status", new Object[]{BuildShopStatus.CONSTRUCTION}));
        User user = AuthorityFilter.currentLoginUser.get();
        List<String> privilege = Collections.emptyList();
        List<Shopinfoview> shopsReturn = new ArrayList<>();
        try {
            privilege = bridgeInfoService.getPrivilegesByAccount(user.getOpenid());
        } catch(Exception e){
            e.printStackTrace();
        }
        for(Shopinfoview shopinfoview : shopinfoviews){
            shopService.getOnDutyRoles(shopinfoview, user, privilege,shopsReturn);
        }
        return shopsReturn;
    }

    @Override
    public List<Shopinfoview> SgDrawMangement(Integer designid) {
        // Covers every construction status from drawing rejected through finished, so shops still
        // waiting for drawings and shops already built appear together.
        List<Integer> ls = Arrays.asList(SgInShopStatus.SG_DRAW_REJECTED, SgInShopStatus.WAIT_SUBMIT_SGDRAW,
                SgInShopStatus.WAIT_SUBMIT_SKILLBOOK, SgInShopStatus.WAIT_STAGEMAKE,
                SgInShopStatus.SG_ING, SgInShopStatus.SG_FINISH);
        List<Shopinfoview> shopInfoView = shopInfoViewDao.findByDesignidAndSgstatusIn(designid.longValue(), ls);

        return shopInfoView;
    }

    @Override
    public List<Shopinfoview> SgDrawMangement(Shopinfoview shop) {
        // A missing drawing check status defaults to 0 so the query always filters on that column.
        if(shop.getSgdrawcheckstatus() == null){
            shop.setSgdrawcheckstatus(0);
        }
        List<Shopinfoview> shopinfoviews = shopInfoViewDao.queryByShopOrderByIdDesc(shop,shop.getDeadline(), new InCondition("designid", new Object[]{shop.getDesignid()}), new InCondition("sgdrawcheckstatus", new Object[]{shop.getSgdrawcheckstatus()}));
        return shopinfoviews;
    }

    /**
     * 施工管理 正在施工详情列表
     */
    @Override
    public List<Shopinfoview> SgStageMangement(Integer designid) {
        // Takes views of this design id whose status is above DESIGN_FINAL_APPROVAL and decorates
        // each with ShopService.getOnDutyRoles before returning it.
        List<Shopinfoview> shopinfoview=shopInfoViewDao.findByDesignidAndStatusGreaterThan(designid.longValue(),BuildShopStatus.DESIGN_FINAL_APPROVAL);
        shopinfoview.forEach(shopService::getOnDutyRoles);
        return shopinfoview;
    }

    @Override
    public List<Shopinfoview> SgStageMangement(Shopinfoview shop){
        // Unlike the design id overload, which uses a greater-than status test, this filters on
        // exactly four statuses, from CONSTRUCTION to BUILD_SHOP_FINISH.
        List<Shopinfoview> shopinfoviews = shopInfoViewDao.queryByShopOrderByIdDesc(shop,shop.getDeadline(), new InCondition("designid", new Object[]{shop.getDesignid()}), new InCondition("status", new Object[]{
                BuildShopStatus.CONSTRUCTION, BuildShopStatus.FINAL_INSPECTION, BuildShopStatus.INSPECT, BuildShopStatus.BUILD_SHOP_FINISH}));

        shopinfoviews.forEach(shopService::getOnDutyRoles);

        return shopinfoviews;
    }
    /**
     * 施工管理 正在施工详情周报列表
     */
    @Override
    public List<Shopinfoview> wfStageMangement(Integer designid) {

        // Same status range as SgStageMangement by design id, but the views are returned without
        // on-duty role decoration.
        List<Shopinfoview> shopinfoviews = shopInfoViewDao.findByStatusGreaterThanAndDesignid(BuildShopStatus.DESIGN_FINAL_APPROVAL,designid.longValue());


        return shopinfoviews;
    }
    @Override
    public List<Shopinfoview> wfStageMangement(Shopinfoview shop){
        List<Shopinfoview> shopinfoviews = shopInfoViewDao.queryByShopOrderByIdDesc(shop,shop.getDeadline(), new InCondition("designid", new Object[]{shop.getDesignid()}), new InCondition("status", new Object[]{
                BuildShopStatus.CONSTRUCTION, BuildShopStatus.FINAL_INSPECTION, BuildShopStatus.INSPECT, BuildShopStatus.BUILD_SHOP_FINISH}));
        return shopinfoviews;
    }
    /**
     * 已完成施工的门店列表
     */
    @Override
    public List<Shopinfoview> getSgDone() {
        // Every status above CONSTRUCTION counts as construction done; the filtered overload lists
        // three such statuses explicitly.
        return shopInfoViewDao.findByStatusGreaterThanOrderByIdDesc(BuildShopStatus.CONSTRUCTION);
    }
    @Override
    public List<Shopinfoview> getSgDone(Shopinfoview shop){
        return shopInfoViewDao.queryByShopOrderByIdDesc(shop,shop.getDeadline(), new InCondition("status", new Object[]{
                BuildShopStatus.FINAL_INSPECTION, BuildShopStatus.INSPECT, BuildShopStatus.BUILD_SHOP_FINISH}));
    }

    @Override
    public SgStageModel findSgModelById(Integer id) throws Exception {
        return sgStageModelDao.findOne(id);
    }

    //根据当前shopid获取当前施工状态
    public Integer getCurrentSgStatusByShopid(Integer shopid) throws Exception {
        // An unknown shop id throws instead of returning null, so both status checks above fail
        // loudly on bad ids.
        Shop s1 = shopDao.findById(shopid).orElse(null);
        if (s1 != null) {
            return s1.getSgstatus();
        }
        throw new Exception("当前shopid不存在，找不到该shop");
    }

    //根据shopid获取shopinfoview
    private Shopinfoview findShopInfoViewByshopid(Integer shopid) throws Exception {
        // Throws rather than returning null when no shop view exists for the id.
        Shopinfoview s1 = shopInfoViewDao.findById(shopid).orElse(null);
        if (s1 != null) {
            return s1;
        }
        throw new Exception("shopid不存在，找不到该shop");
    }

}
