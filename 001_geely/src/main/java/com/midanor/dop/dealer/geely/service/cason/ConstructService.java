/*
 * Manages construction templates and, for each shop, the construction plan built from them:
 * large-stage and detail-stage templates are upserted by name, and each shop gets large stages
 * (SgStage), detail stages (SgStageDetail), compensation-day records (ConstructTempDay) and a
 * BuildPeriod calendar. generateTempDay seeds one compensation-day row per large template.
 * generateSmallConstructStage saves the chosen detail stages of one large stage and marks its row
 * submitted. generateLargeConstructStage rebuilds the shop's stages and calendar from a Custommade
 * request. checkDetailStage records detail completions and moves the shop to the next unfinished
 * large stage. These three read the logged-in user from AuthorityFilter.currentLoginUser and
 * compare its openid with the shop view's principalid.
 */
package com.midanor.dop.dealer.geely.service.cason;

import com.midanor.dop.dealer.geely.dao.IShopInfoViewDao;
import com.midanor.dop.dealer.geely.dao.cason.IBuildPeriodDao;
import com.midanor.dop.dealer.geely.dao.cason.IConstructTempDayDao;
import com.midanor.dop.dealer.geely.dao.cason.ISgDetailTemplateDao;
import com.midanor.dop.dealer.geely.dao.cason.ISgLargeTemplateDao;
import com.midanor.dop.dealer.geely.dao.cason.ISgStageDao;
import com.midanor.dop.dealer.geely.dao.cason.ISgStageDetailDao;
import com.midanor.dop.dealer.geely.dao.shop.IShopDao;
import com.midanor.dop.dealer.geely.enums.ConstructStageFinishStatus;
import com.midanor.dop.dealer.geely.enums.SgInShopStatus;
import com.midanor.dop.dealer.geely.exception.BusinessException;
import com.midanor.dop.dealer.geely.filter.AuthorityFilter;
import com.midanor.dop.dealer.geely.model.BuildPeriod;
import com.midanor.dop.dealer.geely.model.Shop;
import com.midanor.dop.dealer.geely.model.Shopinfoview;
import com.midanor.dop.dealer.geely.model.cason.ConstructTempDay;
import com.midanor.dop.dealer.geely.model.cason.Constructions;
import com.midanor.dop.dealer.geely.model.cason.Custommade;
import com.midanor.dop.dealer.geely.model.cason.DetailConstruct;
import com.midanor.dop.dealer.geely.model.cason.SgDetailTemplate;
import com.midanor.dop.dealer.geely.model.cason.SgLargeTemplate;
import com.midanor.dop.dealer.geely.model.cason.SgStage;
import com.midanor.dop.dealer.geely.model.cason.SgStageDetail;
import com.midanor.dop.dealer.geely.model.users.User;
import com.midanor.dop.dealer.geely.service.mail.WfMailService;
import com.midanor.dop.dealer.geely.util.CalendarUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Resource;
import javax.transaction.Transactional;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered as the bean named sgLargeTemplateService, so injection by that name resolves to this
 * IConstructService implementation.
 */
@Service("sgLargeTemplateService")
public class ConstructService implements IConstructService {

    @Autowired
    ISgLargeTemplateDao sgLargeTemplateDao;

    @Autowired
    ISgDetailTemplateDao sgDetailTemplateDao;

    @Autowired
    ISgStageDetailDao sgStageDetailDao;

    @Autowired
    IShopInfoViewDao shopInfoViewDao;

    @Autowired
    IShopDao shopDao;

    @Autowired
    ISgStageDao sgStageDao;

    @Autowired
    IConstructTempDayDao constructTempDayDao;

    @Resource
    ISgStageService sgStageService;

    /**
     * Holds the shop's BuildPeriod calendar rows, which generateLargeConstructStage deletes and
     * regenerates on every run.
     */
    @Autowired
    IBuildPeriodDao builPeriodDao;

    @Resource
    ISgPlanService sgPlanService;

    @Autowired
    WfMailService wfMailService;

    @Override
    public List<SgLargeTemplate> findLargeTemplate() throws BusinessException {
        // Returns every large template; generateLargeConstructStage rejects a run when this list
        // is empty.
        return sgLargeTemplateDao.findAll();
    }

    @Override
    public List<SgDetailTemplate> findDetailTemplateByType(Integer typeid) throws Exception {
        // Ascending id order matters: generateLargeConstructStage creates a stage's default detail
        // rows in this order.
        return sgDetailTemplateDao.findByTypeidOrderByIdAsc(typeid);
    }

    @Override
    public List<SgDetailTemplate> findAllDetailTemplate() throws BusinessException {
        return sgDetailTemplateDao.findAll();
    }

    /**
     * Upserts a large template keyed by stagename, after requiring a positive cycle; for example a
     * cycle of 0 is rejected with a BusinessException.
     */
    @Override
    public SgLargeTemplate updateLargeTemplate(SgLargeTemplate sglargetemplate) throws BusinessException {
        if(sglargetemplate == null){
            throw new BusinessException("模版数据不能为空，请检查参数");
        }else{
            if(sglargetemplate.getCycle() <= 0)
                throw new BusinessException("天数应该大于0");

            // When a template with the same stagename already exists, its id is copied onto the
            // argument so that save overwrites that row instead of inserting a duplicate name.
            sgLargeTemplateDao.findByStagename(sglargetemplate.getStagename()).ifPresent(t->{
                sglargetemplate.setId(t.getId());
            });

            sgLargeTemplateDao.save(sglargetemplate);
            return sglargetemplate;
        }
    }

    /**
     * Upserts a detail template keyed by the pair (typeid, detailstagename); unlike the large
     * template, no field besides null is checked.
     */
    @Override
    public SgDetailTemplate updateDetailTemplate(SgDetailTemplate sgdetailtemplate) throws BusinessException {
        if(sgdetailtemplate == null){
            throw new BusinessException("模版数据不能为空，请检查参数");
        }else{
            sgDetailTemplateDao.findByTypeidAndDetailstagename(sgdetailtemplate.getTypeid(),sgdetailtemplate.getDetailstagename()).ifPresent(t->{
                sgdetailtemplate.setId(t.getId());
            });
            sgDetailTemplateDao.save(sgdetailtemplate);
            return sgdetailtemplate;
        }
    }

    /**
     * Runs in its own new transaction that rolls back on any Exception, so a failed permission or
     * cycle check below also undoes the deletes of the old stages and calendar made before it.
     */
    @Override
    @Transactional(value = Transactional.TxType.REQUIRES_NEW, rollbackOn = Exception.class)
    public void generateLargeConstructStage(Custommade custommade, Shop shop) throws Exception {
        // Ties the request to the shop, since later steps read shop data only through shopId.
        custommade.setShopid(shop.getId());
        //重新生成阶段时，将全部阶段重新设置为可编辑状态
        Integer shopId = shop.getId();
        // Reopens each requested stage type's compensation-day row (issubmit false), so its detail
        // stages can be submitted again through generateSmallConstructStage.
        for(Constructions construction : custommade.getConstructions()){
            constructTempDayDao.findByShopidAndStagetypeid(shopId,construction.getStagetypeid()).ifPresent(t->{
                t.setIssubmit(false);
                constructTempDayDao.save(t);
            });
        }

        //list of sgstage to delete
        List<SgStage> stages = sgStageDao.findByShopid(shopId);
        // The old stages and calendar of the shop are loaded and deleted in batch; both are fully
        // rebuilt below from the request.
        List<BuildPeriod> periods = builPeriodDao.findByShopid(shopId);
        sgStageDao.deleteInBatch(stages);
        builPeriodDao.deleteInBatch(periods);

        Optional<Shopinfoview> shopinfoview = shopInfoViewDao.findById(shopId);
        User user = AuthorityFilter.currentLoginUser.get();
        if (user == null)
            throw new Exception("当前用户未登录，请检查");
        // Only the shop's construction principal may rebuild the plan; the shop view supplies
        // principalid, matched against the user's openid.
        if (!user.getOpenid().equals(shopinfoview.get().getPrincipalid()) )
            throw new Exception("当前权限不足，该流程只能由建设负责人操作");

        // Each cycle must be within 0..365 days; for example 366 or -1 throws before anything new
        // is saved.
        for(Constructions construction : custommade.getConstructions()){
            if(construction.getCycle() < 0)
                throw new Exception("周期天数不能小于零");
            if(construction.getCycle() > 365)
                throw new Exception("请将周期天数设置小于365");

            List<SgStageDetail> nullSgStageDetailList = sgStageDetailDao.findByShopidAndStagetypeidAndIsinvolve(shopId,construction.getStagetypeid(),true);
            // If the shop already has detail rows for this stage type but none is involved, the
            // large cycle must be 0; for example three rows all with isinvolve false and cycle 5
            // throws.
            if((sgStageDetailDao.findByShopidAndStagetypeid(shopId,construction.getStagetypeid()).size() > 0)
                && construction.getCycle() != 0 && nullSgStageDetailList.size() == 0)
                throw new Exception("不涉及任一细化阶段的情况下，请保证大阶段天数为0");

        }

        if(findLargeTemplate() == null || findLargeTemplate().isEmpty()){
            throw new Exception("施工模版为空，请先制定施工模版");
        }
        // The request total must be positive, although the value stored on the stages is
        // recomputed from the cycles below.
        if(custommade.getTotaldays() <= 0){
                throw new Exception("阶段总天数不应小于等于0");
        }
        List<SgStage> ss = new ArrayList<>();
        List<SgStageDetail> ssdetail = new ArrayList<>();
        // A cycle of 0 removes the stage type: its detail rows are deleted and no SgStage is
        // built. Any other cycle yields a WAIT_START stage carrying the requested time range, wfid
        // and start date.
        custommade.getConstructions().forEach(t -> {
            SgStage s1 = new SgStage();
            List<SgStageDetail> IsNullSgStageDetailList = sgStageDetailDao.findByShopidAndStagetypeid(shopId,t.getStagetypeid());
            //如果大阶段的周期天数cycle = 0，则删除该阶段
            if(t.getCycle() == 0){
                sgStageDetailDao.deleteInBatch(IsNullSgStageDetailList);
            }else{
                s1.setSgstage(t.getStagename());
                s1.setCycle(t.getCycle());
                s1.setStagetypeid(t.getStagetypeid());
                s1.setCheckstandard(t.getCheckstandard());
                s1.setDetailstarttime(t.getStagetimestart());
                s1.setDetailendtime(t.getStagetimeend());
                s1.setTotaldays(custommade.getTotaldays());
                s1.setTotaltime(custommade.getConstructstart());
                s1.setShopid(shopId);
                s1.setWfid(custommade.getWfid());
                s1.setFinishstatus(ConstructStageFinishStatus.WAIT_START);
                ss.add(s1);
                //空的小阶段列表
                if(IsNullSgStageDetailList.size() == 0 && t.getCycle() > 0){
                    sgDetailTemplateDao.findByTypeidOrderByIdAsc(t.getStagetypeid()).forEach(x->{
                        SgStageDetail sgStageDetail = new SgStageDetail();
                        sgStageDetail.setStagetypeid(t.getStagetypeid());
                        sgStageDetail.setShopid(shopId);
                        sgStageDetail.setDetailstagename(x.getDetailstagename());
                        sgStageDetail.setCheckstandard(x.getCheckstandard());
                        sgStageDetail.setIsinvolve(true);
                        ssdetail.add(sgStageDetail);
                    });
                }
            }});

        //核验总天数
        Integer actualTotalDays = 0;
        // The stored total is the sum of the kept stage cycles, replacing the request's totaldays;
        // for example cycles 10, 0 and 5 keep two stages with total 15.
        for (SgStage sgStage : ss){
            actualTotalDays += sgStage.getCycle();
        }
        for(SgStage s: ss){
            s.setTotaldays(actualTotalDays);
        }
        sgStageDao.save(ss);
        sgStageDetailDao.save(ssdetail);

        // Detail rows marked as not involved are removed before the next pass, so a stage whose
        // rows were all excluded ends with no rows.
        List<SgStageDetail> waitDeleteList = sgStageDetailDao.findByShopidAndIsinvolve(shopId,false);
        deleteSmallConstructStage(waitDeleteList);

        //将sgstage中所有无细化阶段的阶段删除，并且重新计算totaldays
        custommade.getConstructions().forEach(t -> {
            List<SgStageDetail> IsNullSgStageDetailList = sgStageDetailDao.findByShopidAndStagetypeid(shopId,t.getStagetypeid());
            if(IsNullSgStageDetailList.size() == 0){
                sgStageDao.findByShopidAndStagetypeid(shopId,t.getStagetypeid()).ifPresent(x->{
                    sgStageDao.delete(x);
                });
                //重新算totaldays
                List<SgStage> tempStageList = sgStageDao.findByShopid(shopId);
                Integer finalTotalDays = 0;
                for(SgStage tempStage : tempStageList){
                    finalTotalDays += tempStage.getCycle();
                }
                for(SgStage stage : tempStageList){
                    stage.setTotaldays(finalTotalDays);
                }
                sgStageDao.save(tempStageList);
            }
        });

        //将新生成的shop的currentStage修改为第一个典型阶段
        if(!ss.isEmpty()){
            // The current stage becomes the first stage built in request order; its name comes
            // from the large template whose id equals that stagetypeid, matching how
            // generateTempDay uses template ids as stage type ids.
            shop.setCurrentstagetypeid(ss.get(0).getStagetypeid());
            SgLargeTemplate sgLargeTemplate = sgLargeTemplateDao.findOne(shop.getCurrentstagetypeid());
            if(sgLargeTemplate != null)
                shop.setCurrentstage(sgLargeTemplate.getStagename());
        }
        shopDao.save(shop);

        //生成日历表
        Integer weekReportDays = 0;
        // The calendar length is the stored total minus one, read from any saved stage since all
        // share one total; for example total 15 gives generatePeriod(start, 14).
        List<SgStage> weekStageList = sgStageDao.findByShopid(shopId);
        //若大阶段不为空，则调用stageList.get(0).getTotalDays;
        if(weekStageList.size() != 0)
            weekReportDays = weekStageList.get(0).getTotaldays() - 1;
        // With no stages left, or a total of 1, the length is 0; the else branch then asks for 1
        // day and forces each period's end time to the construction start.
        if(weekReportDays != 0){
            //大阶段不为零
            List<BuildPeriod> bps = CalendarUtil.generatePeriod(custommade.getConstructstart(),weekReportDays);
            bps.forEach(t->{
                t.setShopid(shopId);
                t.setDesignid(custommade.getDesignid());
                t.setWangfaid(custommade.getWfid());
            });
            builPeriodDao.save(bps);
        }else{
            List<BuildPeriod> bps = CalendarUtil.generatePeriod(custommade.getConstructstart(),weekReportDays + 1);
            bps.forEach(t->{
                t.setShopid(shopId);
                t.setDesignid(custommade.getDesignid());
                t.setWangfaid(custommade.getWfid());
                t.setEndtime(custommade.getConstructstart());
            });
            builPeriodDao.save(bps);
        }

        //经销商状态改为施工中
        shopDao.findById(shopId).ifPresent(t->{
            t.setSgstatus(SgInShopStatus.SG_ING);
            shopDao.save(t);
        });

    }

    /**
     * Saves the detail stages of one large stage for a shop, with the same principal check as
     * generateLargeConstructStage. It then marks that stage type's compensation-day row as
     * submitted. It always returns null.
     */
    @Override
    public DetailConstruct generateSmallConstructStage(DetailConstruct detailConstruct) throws Exception {
        Optional<Shopinfoview> shopinfoview = shopInfoViewDao.findById(detailConstruct.getShopid());
        User user = AuthorityFilter.currentLoginUser.get();
        if (user == null)
            throw new Exception("当前用户未登录，请检查");
        if (!user.getOpenid().equals(shopinfoview.get().getPrincipalid()) )
            throw new Exception("当前权限不足，该流程只能由建设负责人操作");
        List<SgStageDetail> ssdetail = new ArrayList<>();
        Map<String,SgStageDetail> constructMap = new HashMap<>();

        //可能存在的真详细阶段列表
        List<SgStageDetail> DetailListInBase = sgStageDetailDao.findByShopidAndStagetypeid(detailConstruct.getShopid(),detailConstruct.getStagetypeid());
        for(SgStageDetail sgStageDetail : DetailListInBase){
            constructMap.put(sgStageDetail.getDetailstagename(),sgStageDetail);
        }
        detailConstruct.getSgStageDetailList().forEach(t -> {
            SgStageDetail newDetail = new SgStageDetail();
            // copyProperties copies every matching property, including any id the request item
            // carries; that id is replaced only when a stored row has the same name. For example,
            // with A and B stored and A and C sent, A is updated, C inserted and B left as is.
            BeanUtils.copyProperties(t,newDetail);
            newDetail.setShopid(detailConstruct.getShopid());
            newDetail.setWfid(detailConstruct.getUserid());
            newDetail.setStagetypeid(detailConstruct.getStagetypeid());
            if(constructMap.containsKey(t.getDetailstagename())){
                newDetail.setId(constructMap.get(t.getDetailstagename()).getId());
            }
            ssdetail.add(newDetail);

        });
        sgStageDetailDao.save(ssdetail);

        //补偿天数设置
        boolean isAllNull = true;
        // getIsinvolve is unboxed, so each request item needs a non-null isinvolve here.
        for(SgStageDetail tempStageDetail : detailConstruct.getSgStageDetailList()){
            if(tempStageDetail.getIsinvolve())
                isAllNull = false;
        }
        //如果全部为NULL,则补偿天数视为0
        if(isAllNull){
            // With nothing involved the compensation is 0 days; otherwise it is the cycle of the
            // large template whose id equals the stage type id.
            constructTempDayDao.findByShopidAndStagetypeid(detailConstruct.getShopid(),detailConstruct.getStagetypeid()).ifPresent(t->{
                t.setTempday(0);
                t.setIssubmit(true);
                constructTempDayDao.save(t);
            });
        }else{
            constructTempDayDao.findByShopidAndStagetypeid(detailConstruct.getShopid(),detailConstruct.getStagetypeid()).ifPresent(t->{
                t.setTempday(sgLargeTemplateDao.findOne(detailConstruct.getStagetypeid()).getCycle());
                t.setIssubmit(true);
                constructTempDayDao.save(t);
            });
        }
        return null;
    }

    @Override
    public List<SgStage> findSgstage(Integer shopid) throws Exception {
        return sgStageDao.findByShopid(shopid);
    }

    @Override
    public List<SgStageDetail> findSgStageDetailList(Integer shopid,Integer largeSgStageTypeid) throws Exception {
        return sgStageDetailDao.findByShopidAndStagetypeid(shopid, largeSgStageTypeid);
    }

    @Override
    public SgStageDetail findSgStageDetail(Integer shopid, String detailname) throws Exception {
        // Returns null when the shop has no detail stage with that name.
        return sgStageDetailDao.findByShopidAndDetailstagename(shopid,detailname).orElse(null);
    }

    /**
     * Applies completion flags and finish times from the request to the stored detail rows of one
     * stage type, taken from the first request item. When every row of that type is finished, it
     * closes the large stage and points the shop at the next stage. It returns true only when no
     * large stage is left open. The passed Shop is changed but not saved here.
     */
    @Override
    public Boolean checkDetailStage(List<SgStageDetail> sgstagedetail, Shop shop) throws Exception {
        Boolean checkFlag = false;
        if(sgstagedetail == null){
            throw new Exception("不支持空数据操作");
        }
        Integer shopId = shop.getId();
        Optional<Shopinfoview> shopinfoview = shopInfoViewDao.findById(shopId);
        User user = AuthorityFilter.currentLoginUser.get();
        if (user == null)
            throw new Exception("当前用户未登录，请检查");
        // Access is granted to users whose category string contains "12" or to the shop's
        // construction principal; anyone else is refused.
        if (!user.getCategory().contains("12") && !user.getOpenid().equals(shopinfoview.get().getPrincipalid()) )
            throw new Exception("当前权限不足，该流程只能由建设负责人或者设计商人员操作");

        SgStage currentStage = sgStageDao.findByShopidAndStagetypeid(shopId,sgstagedetail.get(0).getStagetypeid()).orElse(null);
        if(currentStage == null){
            throw new Exception("对应大施工阶段未找到，请检查");
        }
        Map<String,SgStageDetail> sgStageDetailMap = new HashMap<>();
        for(SgStageDetail detail : sgstagedetail){
            sgStageDetailMap.put(detail.getDetailstagename(),detail);
        }
        List<SgStageDetail> sgStageDetailList = new ArrayList<>();
        List<Long> finishTime = new ArrayList<>();
        // Every stored row of the type is kept in the list, matched or not, and finish times are
        // gathered from all of them after the update, not only from the request items.
        sgStageDetailDao.findByShopidAndStagetypeid(shopId,sgstagedetail.get(0).getStagetypeid()).forEach(t->{
            if(sgStageDetailMap.containsKey(t.getDetailstagename())){
                t.setBitfinish(sgStageDetailMap.get(t.getDetailstagename()).getBitfinish());
                t.setActualfinishtime(sgStageDetailMap.get(t.getDetailstagename()).getActualfinishtime());
                // Any matched row moves the large stage to STAGE_ING; it stays so unless every row
                // turns out finished below.
                currentStage.setFinishstatus(ConstructStageFinishStatus.STAGE_ING);
            }
            if(t.getActualfinishtime() != null)
                finishTime.add(t.getActualfinishtime().getTime());
            sgStageDetailList.add(t);
        });
        sgStageDao.save(currentStage);

        Boolean allFinish = true;
        for(SgStageDetail detail : sgStageDetailList){
            // A null bitfinish counts as unfinished; for example flags true, true, null give
            // false.
            allFinish = allFinish && (detail.getBitfinish() != null ? detail.getBitfinish():false);
        }
        if(allFinish == true){
            // The stage finish time is the latest detail finish time; for example times 5, 9 and 7
            // give 9.
            long maxTime = finishTime.get(0);
            for(int i = 1;i < finishTime.size();i++){
                if(finishTime.get(i) > maxTime){
                    maxTime = finishTime.get(i);
                }
            }
            currentStage.setActualfinishtime(new Date(maxTime));
            currentStage.setBitfinish(true);
            currentStage.setFinishstatus(ConstructStageFinishStatus.STAGE_FINISH);

            currentStage.setIsdelay(false);
            // The stage is flagged as delayed only when that latest finish is after the planned
            // detail end time.
            if(maxTime > currentStage.getDetailendtime().getTime()){
                currentStage.setIsdelay(true);
            }
            sgStageDao.save(currentStage);

            //下一施工状态推荐
            List<Boolean> indexList = new ArrayList<>();
            List<SgStage> sgStageList = sgStageDao.findByShopid(shopId);
            sgStageList.forEach(t->{
                indexList.add(t.getBitfinish());
            });
            // The next stage is the first one, in findByShopid order, whose bitfinish is still
            // null; for example flags true, null, null select index 1. With none null, the shop is
            // marked SG_FINISH and true is returned.
            Integer NextStageTypeidIndex = indexList.indexOf(null);
            //判断是否还有没结束的大阶段，没有的话移除为施工完成,有的话返回下一个大阶段
            if(NextStageTypeidIndex != -1){
                shop.setCurrentstagetypeid(sgStageList.get(NextStageTypeidIndex).getStagetypeid());
            }else{
                checkFlag = true;
                shop.setSgstatus(SgInShopStatus.SG_FINISH);
            }

        }
        // The detail rows are saved after the stage, with the completion values applied above.
        sgStageDetailDao.save(sgStageDetailList);
        return checkFlag;
    }

    /**
     * Copies outputfile from the request onto the shop's stored stages, matched by stagetypeid.
     * Stages absent from the request keep their file, and for a repeated stagetypeid the last
     * request entry wins.
     */
    @Override
    public List<SgStage> uploadOutfile(Custommade custommade) throws Exception {
        List<SgStage> sgStageList = findSgstage(custommade.getShopid());
        Map<Integer,Constructions> constructionMap = new HashMap<>();
        for(Constructions construction : custommade.getConstructions()){
            constructionMap.put(construction.getStagetypeid(),construction);
        }
        sgStageList.forEach(t -> {
            if(constructionMap.containsKey(t.getStagetypeid()))
                t.setOutputfile(constructionMap.get(t.getStagetypeid()).getOutputfile());
        });
        sgStageDao.save(sgStageList);
        return sgStageList;

    }

    @Override
    public List<ConstructTempDay> findTempDay(Integer shopid){
        return constructTempDayDao.findByShopid(shopid);
    }

    @Override
    public List<ConstructTempDay> generateTempDay(Integer shopid) throws Exception {
        List<ConstructTempDay> constructTempDayList = new ArrayList<>();
        sgLargeTemplateDao.findAll().forEach(t -> {
            ConstructTempDay constructTempDay = new ConstructTempDay();
            constructTempDay.setTempday(t.getCycle());
            constructTempDay.setStagetypeid(t.getId());
            constructTempDay.setShopid(shopid);
            constructTempDayList.add(constructTempDay);
        });
        constructTempDayDao.save(constructTempDayList);
        return constructTempDayList;
    }


    /**
     * Resolves the shop view by id, throwing instead of returning null when the id is unknown.
     */
    private Shopinfoview findShopInfoViewByshopid(Integer shopid) throws Exception {
        Shopinfoview shopInfoView = shopInfoViewDao.findById(shopid).orElse(null);
        if(shopInfoView != null){
            return shopInfoView;
        }else
            throw new Exception("shopid不存在，找不到该shop");
    }

    /**
     * Resolves the shop entity by id, throwing when the id is unknown.
     */
    private Shop findCurrentShop(Integer shopid) throws Exception {
        Shop currentShop = shopDao.findById(shopid).orElse(null);
        if(currentShop != null){
            return currentShop;
        }else
            throw new Exception("shopid不存在，找不到该shop");
    }

    /**
     * Batch-deletes the given detail rows; generateLargeConstructStage passes the shop's rows that
     * are not involved.
     */
    private void deleteSmallConstructStage(List<SgStageDetail> sgStageDetailList){
        sgStageDetailDao.deleteInBatch(sgStageDetailList);
    }
}
