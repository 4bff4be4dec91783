/*
 * Moves one shop through its design workflow: storing the design survey and drafts, then running
 * chained audit stages for the first draft and for the final draft. Each audit method reads the
 * logged-in user, requires the shop's designstate to equal its own stage, and matches the user's
 * privileges from bridgeInfoService against that stage's list. It then records a vote in one of
 * eight flag fields on the Shop and either advances designstate or sends it back to a
 * draft-submission state. It saves an Examine record and the shop, then sends a stage mail.
 * Callers must invoke stages in designstate order, and both final-draft paths end in
 * completeDesignState.
 */
package com.midanor.dop.dealer.geely.service.design;

import com.alibaba.fastjson.JSON;
import com.midanor.dop.dealer.geely.dao.designCheck.IDesignSurveyDao;
import com.midanor.dop.dealer.geely.dao.designCheck.IExamineDao;
import com.midanor.dop.dealer.geely.dao.shop.IShopDao;
import com.midanor.dop.dealer.geely.enums.AuditStatus;
import com.midanor.dop.dealer.geely.enums.BuildShopStatus;
import com.midanor.dop.dealer.geely.enums.DesignStatus;
import com.midanor.dop.dealer.geely.enums.ErrorConstans;
import com.midanor.dop.dealer.geely.enums.MailConstants;
import com.midanor.dop.dealer.geely.enums.SgInShopStatus;
import com.midanor.dop.dealer.geely.exception.BusinessException;
import com.midanor.dop.dealer.geely.exception.GlobalAuthenticationException;
import com.midanor.dop.dealer.geely.filter.AuthorityFilter;
import com.midanor.dop.dealer.geely.model.Shop;
import com.midanor.dop.dealer.geely.model.Shopinfoview;
import com.midanor.dop.dealer.geely.model.designCheck.DesignSurvey;
import com.midanor.dop.dealer.geely.model.designCheck.Examine;
import com.midanor.dop.dealer.geely.model.designCheck.UpDraft;
import com.midanor.dop.dealer.geely.model.users.User;
import com.midanor.dop.dealer.geely.service.IBacklogService;
import com.midanor.dop.dealer.geely.service.IShopService;
import com.midanor.dop.dealer.geely.service.bridge.IBridgeInfoService;
import com.midanor.dop.dealer.geely.service.cason.IConstructService;
import com.midanor.dop.dealer.geely.service.designcheck.IDesignCheckService;
import com.midanor.dop.dealer.geely.service.helper.IShopInfoService;
import com.midanor.dop.dealer.geely.service.mail.WfMailService;
import com.midanor.dop.dealer.geely.service.users.IUserService;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Holds no workflow state of its own. Progress between calls lives in the persisted Shop:
 * designstate plus the per-role vote flags that resetIdentifyBit clears.
 */
@Service
public class DesignService implements IDesignService {

    private static final Logger logger = LoggerFactory.getLogger(DesignService.class);

    /**
     * Survey rows are looked up by shop id, so each method here treats one survey per shop as the
     * record to read or overwrite.
     */
    @Autowired
    IDesignSurveyDao designSurveyDao;
    /**
     * Used only to check that the chosen design company id resolves to an institution before a
     * survey is stored.
     */
    @Autowired
    IUserService userService;
    /**
     * Stores one Examine per recorded vote. Its shop/numstate/statename lookup is what refuses a
     * repeated vote before saving.
     */
    @Autowired
    IExamineDao examineDao;
    @Autowired
    IDesignCheckService designCheckService;
    @Autowired
    IShopDao shopDao;
    @Resource
    IShopInfoService shopInfoService;
    @Resource
    IShopService shopService;
    @Resource
    IBacklogService backlogService;
    @Resource
    IConstructService constructService;
    /**
     * Returns the privilege strings held by an account openid. Every audit method filters these
     * against its stage's neededAuth list to decide which votes the caller may cast.
     */
    @Autowired
    IBridgeInfoService bridgeInfoService;
    /**
     * Called after each audit's saves with the stage just audited (not the new state), the
     * pass/reject status and the request's URLs.
     */
    @Autowired
    WfMailService wfMailService;

    /**
     * Creates or replaces the survey for a shop and copies its principal and design company onto
     * the shop. The shop object is changed in memory only; persisting it is left to the caller.
     */
    @Override
    public void submitDesignSurvey(DesignSurvey designSurvey, Shop shop) throws BusinessException {

        if (designSurvey.getDesignid() == null) {
            throw new BusinessException("三方设计管理公司不能为空");
        }

        // A non-null id is not enough: it must resolve through userService, otherwise the survey
        // is refused before anything is written.
        if (userService.findInstitution(designSurvey.getDesignid()) == null) {
            throw new BusinessException("三方设计管理公司不存在");
        }

        // The shop id always comes from the shop argument, so a shopid sent inside the survey is
        // overwritten.
        designSurvey.setShopid(shop.getId());
        shop.setPrincipalid(designSurvey.getPrincipalid());
        shop.setDesignid(designSurvey.getDesignid());

        // Reusing the stored row's id makes the following save replace that row rather than add a
        // second survey for the same shop. With no stored survey, the id stays as supplied.
        designSurveyDao.findByShopid(designSurvey.getShopid()).ifPresent(t -> designSurvey.setId(t.getId()));
        designSurveyDao.save(designSurvey);

    }

    /**
     * Lets only the shop's construction principal confirm a survey that was already submitted. The
     * user is matched by openid against shop.principalid, which submitDesignSurvey sets from the
     * survey.
     */
    @Override
    public void confirmDesignSurvey(DesignSurvey designSurvey, Shop shop) throws BusinessException {
        User user = AuthorityFilter.currentLoginUser.get();
        if (user == null) {
            throw new BusinessException("当前用户未登录，请检查");
        }

        // A logged-in user whose openid differs from principalid is refused. A null principalid
        // also fails, because equals(null) is false.
        if (!user.getOpenid().equals(shop.getPrincipalid())) {
            throw new BusinessException("当前权限不足，该流程只能由建设负责人审核");
        }

        designSurvey.setShopid(shop.getId());

        // Confirmation updates an existing survey and never creates one, so submitDesignSurvey
        // must have run first for this shop.
        DesignSurvey designSurvey2 = designSurveyDao.findByShopid(shop.getId()).orElse(null);
        if (null == designSurvey2) {
            throw new BusinessException("勘察内容未提交");
        }
        // Only file, start and finish times and agreement are taken from the request. Every other
        // stored field, including both drafts and their opinions, is kept as it was.
        designSurvey2.setFile(designSurvey.getFile());
        designSurvey2.setStarttime(designSurvey.getStarttime());
        designSurvey2.setFinishtime(designSurvey.getFinishtime());
        designSurvey2.setAgreement(designSurvey.getAgreement());
        designSurveyDao.save(designSurvey2);
    }

    /**
     * Stores a draft file URL and opinion on the shop's survey. isDraft true fills the first-draft
     * fields and false fills the final-draft fields. The shop itself is not saved here.
     */
    @Override
    public void submitDraft(UpDraft draft, Shop shop) throws BusinessException {

        draft.setShopid(shop.getId());
        // getIsDraft is unboxed at the branch below, so a null value ends in a
        // NullPointerException rather than a BusinessException.
        Boolean isDraft = draft.getIsDraft();
        if (draft.getFileurl() == null || draft.getFileurl().isEmpty()) {
            throw new BusinessException("设计稿不能为空");
        }
        Optional<DesignSurvey> designSurvey = designSurveyDao.findByShopid(shop.getId());

        // With no survey for the shop, the draft is dropped without an error and nothing is saved,
        // even though the file URL passed validation.
        if (designSurvey.isPresent() == false) {
            return;
        }
        if (isDraft) {
            designSurvey.ifPresent(e -> {
                e.setFirstdraft(draft.getFileurl());
                e.setFirstopinion(draft.getOpinion());
            });
        } else {
            designSurvey.ifPresent(e -> {
                e.setFinaldraft(draft.getFileurl());
                e.setFinalopinion(draft.getOpinion());
            });
            // bigchange is copied onto the shop only for final drafts. First drafts leave it
            // untouched.
            shop.setBigchange(draft.getBigchange());
        }
        // The survey is known to be present here, so orElse(null) always yields the edited survey.
        designSurveyDao.save(designSurvey.orElse(null));

    }

    /**
     * First-draft audit, shared by the dealer (jxs), the construction principal (wfxmjl) and the
     * drawing holder (tzfzr). Each call records one vote. A rejection from any of them resets all
     * flags and returns the shop to WAIT_SUBMIT_DRAFT. The shop advances to WAIT_SECOND_AUDIT only
     * when the product of the three flags equals 1.
     */
    @Override
    public Examine firstDraftAudit(Examine examine) throws Exception {
        Boolean isAllPass = false;
        User user = AuthorityFilter.currentLoginUser.get();
        if (user == null) {
            throw new GlobalAuthenticationException("未登录，登录信息获取失败");
        }
        // The info view supplies shopapplyuserid for the dealer check and principalid for the
        // principal check. The Shop entity holds the flags and state being changed.
        Shopinfoview shopinfoview = isShopInfoView(examine.getShopid());
        Shop shop = isShops(examine.getShopid());
        if (shop.getDesignstate() != DesignStatus.WAIT_FIRST_AUDIT) {
            throw new BusinessException("流程节点错误");
        }
        String neededAuth = "develop.wf.wf.drawingHolder.checkDesignDraft";
        List<String> privileges = bridgeInfoService.getPrivilegesByAccount(user.getOpenid());
        // owns keeps the caller's privileges that exactly equal one entry of the comma-split
        // neededAuth, after trimming. For example, ["
        // develop.wf.wf.drawingHolder.checkDesignDraft", "other"] gives owns =
        // ["develop.wf.wf.drawingHolder.checkDesignDraft"]. An empty privilege list gives an empty
        // owns.
        List<String> owns = privileges.parallelStream().map(e -> e.trim()).filter(Arrays.asList(neededAuth.trim().split(","))::contains).collect(Collectors.toList());

        // Only a state of 0 counts as a rejection. Any other value, such as 1 or 2, is recorded as
        // PASSED.
        Integer auditStatus = examine.getState() == 0 ? AuditStatus.REJECTED : AuditStatus.PASSED;
        boolean flag = auditStatus == AuditStatus.PASSED;
        boolean isChecked = false;
        // The dealer branch matches user.getId() against the shop applicant, while the principal
        // branch below matches by openid. A dealer may vote once: a jxs value other than UN_AUDIT
        // is refused outright and never falls through to other privileges.
        if (user.getRoles().contains("2")) { //经销商审核
            logger.info(JSON.toJSONString(user.getId()));
            logger.info(JSON.toJSONString(shopinfoview));
            if (!user.getId().equals(shopinfoview.getShopapplyuserid())) {
                throw new GlobalAuthenticationException("权限不足,该阶段只能由经销商审核");
            }
            if (shop.getJxs() != AuditStatus.UN_AUDIT) {
                throw new Exception("权限不足,请勿重复审核");
            }
            isChecked = true;
            shop.setJxs(auditStatus);
            examine.setStatename("经销商审核");
        } else if (privileges.contains("develop.wf.wf.developmentManager.developProjectPrincipal")) { //判断建设项目经理
            logger.info(JSON.toJSONString(shopinfoview.getPrincipalid()));
            logger.info(JSON.toJSONString(user.getOpenid()));
            // Both refusals need owns to be empty. For example, a null principalid with owns =
            // [checkDesignDraft] is not refused, and openid.equals(null) then leaves isChecked
            // false.
            if (shopinfoview.getPrincipalid() == null && owns.size() == 0) {
                throw new GlobalAuthenticationException("权限不足,该店铺未分配建设负责人");
            } else if (!user.getOpenid().equals(shopinfoview.getPrincipalid()) && owns.size() == 0) {
                throw new GlobalAuthenticationException("权限不足,该店铺未授权该建设负责人审核");
            }
            // If wfxmjl already has a value, or the caller is not this shop's principal, isChecked
            // stays false and the caller falls through to the drawing-holder vote below.
            if (AuditStatus.UN_AUDIT.equals(shop.getWfxmjl()) && user.getOpenid().equals(shopinfoview.getPrincipalid())) {
                isChecked = true;
                shop.setWfxmjl(auditStatus);
                examine.setStatename("建设项目负责人审核");
            }

        } else if (owns.size() <= 0) {
            throw new GlobalAuthenticationException("权限不足");
        }

        // Reached when no flag was set above: either the caller holds only the drawing-holder
        // privilege, or the caller's principal vote is already in or is not this shop's.
        if (!isChecked) {
            AtomicInteger count = new AtomicInteger(0);
            // tzfzr is skipped only when it is already PASSED, so the drawing holder can overwrite
            // an unaudited or other value. count rises for every entry that is not skipped, so a
            // zero count means every owned vote is already cast.
            for (String power : owns) {

                if (power.contains("develop.wf.wf.drawingHolder.checkDesignDraft")) {    //网发图纸负责人
                    if (shop.getTzfzr() == AuditStatus.PASSED) continue;
                    shop.setTzfzr(auditStatus);
                    examine.setStatename("网发图纸负责人审核");
                }
                count.incrementAndGet();
            }
            // Also reached by a principal whose vote is recorded and who has no drawing-holder
            // privilege: owns is empty, the loop never runs, and count stays 0.
            if (count.get() == 0) {
                throw new BusinessException("您所拥有的所有审核权限都已经审核完成，请勿重复审核。");
            }
        }


        // A rejection clears all eight flags, so every role must vote again once a new draft comes
        // back to this stage.
        if (!flag) {  //流程倒流
            resetIdentifyBit(shop);
            shop.setDesignstate(DesignStatus.WAIT_SUBMIT_DRAFT);
        } else if (shop.getJxs() * shop.getWfxmjl() * shop.getTzfzr() == 1) {  //审核全部通过
            isAllPass = true;
            shop.setDesignstate(DesignStatus.WAIT_SECOND_AUDIT);
        }

        examine.setAuditorname(user.getName());   // 审核人
        examine.setAuditor(user.getId());
        examine.setChecktime(new Date());     // 审核时间
        // The lookup uses the statename chosen above and the request's numstate. A second vote by
        // the same role with the same numstate is refused with ERROE_01. Because this runs before
        // any save, the flag and state changes made above are not persisted in that case.
        List<Examine> oldExamineList = examineDao.findByShopidAndNumstateAndStatename(examine.getShopid(), examine.getNumstate(), examine.getStatename());
        if (oldExamineList != null && oldExamineList.size() > 0) {
            throw new Exception(ErrorConstans.ERROE_01);
        }

        // The examine row is written before the shop. Both saves finish before any mail is
        // attempted.
        examineDao.save(examine);
        shopDao.save(shop);


        String postUrl = examine.getPostUrl();
        String domain = examine.getDomain();
        try {
            // isAllPass tells the mailer whether this vote moved the shop to the next stage.
            wfMailService.sendJdMail(BuildShopStatus.DESIGN_DRAFT_APPROVAL, DesignStatus.WAIT_FIRST_AUDIT, shop.getId(), auditStatus,
                    isAllPass, false, false, postUrl, null, domain);
        } catch (Exception e) {
            new BusinessException(MailConstants.SEND_MAIL_ERROR);
        }

        return examine;
    }

    /**
     * Second first-draft stage, with two parallel votes: the network manager (wfjl) and the
     * after-sales manager (shjl). Any rejection resets all flags and returns to WAIT_SUBMIT_DRAFT.
     * The shop advances to WAIT_THIRD_ADDIT only when wfjl times shjl equals 1.
     */
    @Override
    public Examine secondDraftAudit(Examine examine) throws Exception {
        Boolean isAllPass = false;
        User user = AuthorityFilter.currentLoginUser.get();
        if (user == null) {
            throw new GlobalAuthenticationException("未登录，登录信息获取失败");
        }
        Shop shop = isShops(examine.getShopid());
        if (shop.getDesignstate() != DesignStatus.WAIT_SECOND_AUDIT) {
            throw new BusinessException("流程节点错误");
        }
        String neededAuth = "develop.wf.wf.manager.checkDesignDraft,develop.wf.customerservice.manager.checkDesignDraft";
        List<String> privileges = bridgeInfoService.getPrivilegesByAccount(user.getOpenid());
        List<String> owns = privileges.parallelStream().map(e -> e.trim()).filter(Arrays.asList(neededAuth.trim().split(","))::contains).collect(Collectors.toList());

        Integer auditStatus = examine.getState() == 0 ? AuditStatus.REJECTED : AuditStatus.PASSED;
        boolean flag = auditStatus == AuditStatus.PASSED;

        if (owns.size() <= 0) {
            throw new GlobalAuthenticationException("权限不足");
        }

        AtomicInteger count = new AtomicInteger(0);
        // The trailing break stops after the first vote recorded, so a caller holding both
        // privileges casts one vote per call. For example, with wfjl already PASSED, the wf entry
        // continues and the customer-service entry sets shjl and breaks. The entry tried first
        // follows the order privileges came back in.
        for (String power : owns) {

            if (power.contains("develop.wf.wf.manager.checkDesignDraft")) {    //网发经理
                // The two skip tests differ: wfjl is skipped only when PASSED, while shjl is
                // skipped on any value other than UN_AUDIT.
                if (shop.getWfjl() == AuditStatus.PASSED) continue;
                shop.setWfjl(auditStatus);
                examine.setStatename("网发经理审核");
                count.incrementAndGet();
            } else if (power.contains("develop.wf.customerservice.manager.checkDesignDraft")) { //售后经理
                if (shop.getShjl() != AuditStatus.UN_AUDIT) continue;
                shop.setShjl(auditStatus);
                examine.setStatename("售后经理审核");
                count.incrementAndGet();
            } else {
                continue;
            }
            break;

        }

        if (count.get() == 0) {
            throw new BusinessException("您所拥有的所有审核权限都已经审核完成，请勿重复审核。");
        }

        if (!flag) {  //流程倒流
            resetIdentifyBit(shop);
            shop.setDesignstate(DesignStatus.WAIT_SUBMIT_DRAFT);
        } else if (shop.getWfjl() * shop.getShjl() == 1) {  //审核全部通过
            isAllPass = true;
            shop.setDesignstate(DesignStatus.WAIT_THIRD_ADDIT);
        }

        examine.setAuditorname(user.getName());   // 审核人
        examine.setAuditor(user.getId());
        examine.setChecktime(new Date());     // 审核时间
        List<Examine> oldExamineList = examineDao.findByShopidAndNumstateAndStatename(examine.getShopid(), examine.getNumstate(), examine.getStatename());
        if (oldExamineList != null && oldExamineList.size() > 0) {
            throw new Exception(ErrorConstans.ERROE_01);
        }

        examineDao.save(examine);
        shopDao.save(shop);


        try {
            wfMailService.sendJdMail(BuildShopStatus.DESIGN_DRAFT_APPROVAL, DesignStatus.WAIT_SECOND_AUDIT, shop.getId(), auditStatus,
                    isAllPass, false, false, examine.getPostUrl(), null, examine.getDomain());
        } catch (Exception e) {
            new BusinessException(MailConstants.SEND_MAIL_ERROR);
        }
        return examine;
    }

    /**
     * Third first-draft stage, with the same pattern as the second but for the network chief
     * (wfzj) and after-sales chief (shzj). Passing both moves the shop to
     * WAIT_VICE_PRESIDENT_AUDIT, and any rejection returns it to WAIT_SUBMIT_DRAFT.
     */
    @Override
    public Examine thirdDraftAudit(Examine examine) throws Exception {
        Boolean isAllPass = false;
        User user = AuthorityFilter.currentLoginUser.get();
        if (user == null) {
            throw new GlobalAuthenticationException("未登录，登录信息获取失败");
        }
        Shop shop = isShops(examine.getShopid());
        if (shop.getDesignstate() != DesignStatus.WAIT_THIRD_ADDIT) {
            throw new BusinessException("流程节点错误");
        }
        String neededAuth = "develop.wf.wf.chief.checkDesignDraft,develop.wf.customerservice.chief.checkDesignDraft";
        List<String> privileges = bridgeInfoService.getPrivilegesByAccount(user.getOpenid());
        List<String> owns = privileges.parallelStream().map(e -> e.trim()).filter(Arrays.asList(neededAuth.trim().split(","))::contains).collect(Collectors.toList());

        Integer auditStatus = examine.getState() == 0 ? AuditStatus.REJECTED : AuditStatus.PASSED;
        boolean flag = auditStatus == AuditStatus.PASSED;
        if (owns.size() <= 0) {
            throw new GlobalAuthenticationException("权限不足");
        }

        AtomicInteger count = new AtomicInteger(0);
        // One vote per call, as in the second stage. The same skip asymmetry applies: wfzj is
        // skipped only when PASSED, and shzj on any value other than UN_AUDIT.
        for (String power : owns) {

            if (power.contains("develop.wf.wf.chief.checkDesignDraft")) {    // 网发总监
                if (shop.getWfzj() == AuditStatus.PASSED) continue;
                shop.setWfzj(auditStatus);
                examine.setStatename("网发总监审核");
                count.incrementAndGet();
            } else if (power.contains("develop.wf.customerservice.chief.checkDesignDraft")) { // 售后总监
                if (shop.getShzj() != AuditStatus.UN_AUDIT) continue;
                shop.setShzj(auditStatus);
                examine.setStatename("售后总监审核");
                count.incrementAndGet();
            } else {
                continue;
            }
            break;

        }
        if (count.get() == 0) {
            throw new BusinessException("您所拥有的所有审核权限都已经审核完成，请勿重复审核。");
        }
        if (!flag) {  //流程倒流
            resetIdentifyBit(shop);
            shop.setDesignstate(DesignStatus.WAIT_SUBMIT_DRAFT);
        } else if (shop.getWfzj() * shop.getShzj() == 1) {  //审核全部通过
            isAllPass = true;
            shop.setDesignstate(DesignStatus.WAIT_VICE_PRESIDENT_AUDIT);
        }

        examine.setAuditorname(user.getName());   // 审核人
        examine.setAuditor(user.getId());
        examine.setChecktime(new Date());     // 审核时间
        List<Examine> oldExamineList = examineDao.findByShopidAndNumstateAndStatename(examine.getShopid(), examine.getNumstate(), examine.getStatename());
        if (oldExamineList != null && oldExamineList.size() > 0) {
            throw new Exception(ErrorConstans.ERROE_01);
        }

        examineDao.save(examine);
        shopDao.save(shop);


        try {
            wfMailService.sendJdMail(BuildShopStatus.DESIGN_DRAFT_APPROVAL, DesignStatus.WAIT_THIRD_ADDIT, shop.getId(), auditStatus,
                    isAllPass, false, false, examine.getPostUrl(), null, examine.getDomain());
        } catch (Exception e) {
            new BusinessException(MailConstants.SEND_MAIL_ERROR);
        }
        return examine;
    }

    /**
     * Single-approver stage: one vice-president vote decides the outcome, so there is no flag to
     * record and no product to test.
     */
    @Override
    public Examine vicePresidentDraftAudit(Examine examine) throws Exception {
        User user = AuthorityFilter.currentLoginUser.get();
        if (user == null) {
            throw new GlobalAuthenticationException("未登录，登录信息获取失败");
        }
        Shop shop = isShops(examine.getShopid());
        if (shop.getDesignstate() != DesignStatus.WAIT_VICE_PRESIDENT_AUDIT) {
            throw new BusinessException("流程节点错误");
        }
        String neededAuth = "develop.wf.vicepresident.checkDesignDraft";
        List<String> privileges = bridgeInfoService.getPrivilegesByAccount(user.getOpenid());
        List<String> owns = privileges.parallelStream().map(e -> e.trim()).filter(Arrays.asList(neededAuth.trim().split(","))::contains).collect(Collectors.toList());

        Integer auditStatus = examine.getState() == 0 ? AuditStatus.REJECTED : AuditStatus.PASSED;
        boolean flag = auditStatus == AuditStatus.PASSED;
        if (owns.size() <= 0) {
            throw new GlobalAuthenticationException("权限不足");
        }

        // Flags are cleared on pass as well as on reject. The final-draft stages reuse jxs,
        // wfxmjl, tzfzr, wfjl, shjl, wfzj and shzj, so they start with every role unaudited.
        resetIdentifyBit(shop);

        if (!flag) {  //流程倒流
            shop.setDesignstate(DesignStatus.WAIT_SUBMIT_DRAFT);
        } else {  //审核全部通过
            shop.setDesignstate(DesignStatus.WAIT_PRESIDENT_AUDIT);
        }
        // The statename is fixed, so the duplicate check below allows one vice-president examine
        // per shop and numstate.
        examine.setStatename("分管副总审核");
        examine.setAuditorname(user.getName());   // 审核人
        examine.setAuditor(user.getId());
        examine.setChecktime(new Date());     // 审核时间

        List<Examine> oldExamineList = examineDao.findByShopidAndNumstateAndStatename(examine.getShopid(), examine.getNumstate(), examine.getStatename());
        if (oldExamineList != null && oldExamineList.size() > 0) {
            throw new Exception(ErrorConstans.ERROE_01);
        }

        examineDao.save(examine);

        shopDao.save(shop);


        try {
            wfMailService.sendJdMail(BuildShopStatus.DESIGN_DRAFT_APPROVAL, DesignStatus.WAIT_VICE_PRESIDENT_AUDIT, shop.getId(), auditStatus,
                    null, false, false, examine.getPostUrl(), null, examine.getDomain());
        } catch (Exception e) {
            new BusinessException(MailConstants.SEND_MAIL_ERROR);
        }
        return examine;
    }

    /**
     * Last first-draft stage. A single president vote either returns the shop to WAIT_SUBMIT_DRAFT
     * or opens the final-draft path at WAIT_FINAL_SUBMIT_DRAFT. All flags are cleared first.
     */
    @Override
    public Examine presidentDraftAudit(Examine examine) throws Exception {
        User user = AuthorityFilter.currentLoginUser.get();
        if (user == null) {
            throw new GlobalAuthenticationException("未登录，登录信息获取失败");
        }
        Shop shop = isShops(examine.getShopid());
        if (shop.getDesignstate() != DesignStatus.WAIT_PRESIDENT_AUDIT) {
            throw new BusinessException("流程节点错误");
        }
        String neededAuth = "develop.wf.president.checkDesignDraft";
        List<String> privileges = bridgeInfoService.getPrivilegesByAccount(user.getOpenid());
        List<String> owns = privileges.parallelStream().map(e -> e.trim()).filter(Arrays.asList(neededAuth.trim().split(","))::contains).collect(Collectors.toList());


        Integer auditStatus = examine.getState() == 0 ? AuditStatus.REJECTED : AuditStatus.PASSED;
        boolean flag = auditStatus == AuditStatus.PASSED;
        if (owns.size() <= 0) {
            throw new GlobalAuthenticationException("权限不足");
        }

        resetIdentifyBit(shop);
        if (!flag) {  //流程倒流
            shop.setDesignstate(DesignStatus.WAIT_SUBMIT_DRAFT);
        } else {  //审核全部通过
            // Passing leads to final-draft submission, not to an audit state. The final-draft
            // audits then start from whichever first-audit state the shop is moved to from there.
            shop.setDesignstate(DesignStatus.WAIT_FINAL_SUBMIT_DRAFT);
        }
        examine.setStatename("领克总经理审核");
        examine.setAuditorname(user.getName());   // 审核人
        examine.setAuditor(user.getId());
        examine.setChecktime(new Date());     // 审核时间

        List<Examine> oldExamineList = examineDao.findByShopidAndNumstateAndStatename(examine.getShopid(), examine.getNumstate(), examine.getStatename());
        if (oldExamineList != null && oldExamineList.size() > 0) {
            throw new Exception(ErrorConstans.ERROE_01);
        }

        examineDao.save(examine);
        shopDao.save(shop);


        try {
            // From this stage on, the mail also carries the request's jxsUrl, which the earlier
            // first-draft stages pass as null.
            wfMailService.sendJdMail(BuildShopStatus.DESIGN_DRAFT_APPROVAL, DesignStatus.WAIT_PRESIDENT_AUDIT, shop.getId(), auditStatus,
                    null, false, false, examine.getPostUrl(), examine.getJxsUrl(), examine.getDomain());
        } catch (Exception e) {
            new BusinessException(MailConstants.SEND_MAIL_ERROR);
        }
        return examine;
    }

    /**
     * First stage of the final-draft path that starts at WAIT_FINAL_HUGE_FIRST_AUDIT. It collects
     * four votes: dealer, principal, network drawing holder and after-sales drawing holder. Any
     * rejection resets the flags and returns to WAIT_FINAL_SUBMIT_DRAFT. All four multiplying to 1
     * moves the shop to WAIT_FINAL_HUGE_SECOND_AUDIT.
     */
    @Override
    public Examine firstFinalDraftHugeAudit(Examine examine) throws Exception {
        Boolean isAllPass = false;
        User user = AuthorityFilter.currentLoginUser.get();
        if (user == null) {
            throw new GlobalAuthenticationException("未登录，登录信息获取失败");
        }
        Shopinfoview shopinfoview = isShopInfoView(examine.getShopid());
        Shop shop = isShops(examine.getShopid());
        if (shop.getDesignstate() != DesignStatus.WAIT_FINAL_HUGE_FIRST_AUDIT) {
            throw new BusinessException("流程节点错误");
        }
        String neededAuth = "develop.wf.wf.drawingHolder.checkFinalDesignDraft,develop.wf.customerservice.drawingHolder.checkFinalDesignDraft";
        List<String> privileges = bridgeInfoService.getPrivilegesByAccount(user.getOpenid());
        List<String> owns = privileges.parallelStream().map(e -> e.trim()).filter(Arrays.asList(neededAuth.trim().split(","))::contains).collect(Collectors.toList());

        Integer auditStatus = examine.getState() == 0 ? AuditStatus.REJECTED : AuditStatus.PASSED;
        boolean flag = auditStatus == AuditStatus.PASSED;

        boolean isChecked = false;
        // As in the first-draft audit, a dealer who has already voted is refused and cannot fall
        // through to other privileges.
        if (user.getRoles().contains("2")) { //经销商审核
            if (!user.getId().equals(shopinfoview.getShopapplyuserid())) {
                throw new GlobalAuthenticationException("权限不足,经销商只能审核自己的");
            }
            if (shop.getJxs() != AuditStatus.UN_AUDIT) {
                throw new Exception("权限不足,当前权限已审核过");
            }
            isChecked = true;
            shop.setJxs(auditStatus);
            examine.setStatename("经销商审核");

        } else if (privileges.contains("develop.wf.wf.developmentManager.developProjectPrincipal")) { //判断建设项目经理
            if (shopinfoview.getPrincipalid() == null && owns.size() == 0) {
                throw new GlobalAuthenticationException("权限不足,该店铺未分配建设负责人");
            } else if (!user.getOpenid().equals(shopinfoview.getPrincipalid()) && owns.size() == 0) {
                throw new GlobalAuthenticationException("权限不足,该店铺未授权该建设负责人审核");
            }

            // When the principal vote is already in, or the caller is not this shop's principal,
            // the caller may still vote through a drawing-holder privilege. Otherwise the call is
            // refused here rather than by the count check below.
            if (shop.getWfxmjl() != AuditStatus.UN_AUDIT || !user.getOpenid().equals(shopinfoview.getPrincipalid())) {
                if (owns.size() == 0) {
                    throw new Exception("权限不足,当前权限已审核过");
                }
                // 当前权限已审核,尝试走其他权限
            } else {
                isChecked = true;
                shop.setWfxmjl(auditStatus);
                examine.setStatename("建设项目负责人审核");
            }

        } else if (owns.size() <= 0) {
            throw new GlobalAuthenticationException("权限不足");
        }

        if (!isChecked) {

            AtomicInteger count = new AtomicInteger(0);
            // Both drawing-holder roles share one loop that stops after the first recorded vote.
            // tzfzr is skipped only when PASSED, and shtzfzr on any value other than UN_AUDIT.
            for (String power : owns) {
                if (power.contains("develop.wf.wf.drawingHolder.checkFinalDesignDraft")) {    //网发图纸负责人
                    if (shop.getTzfzr() == AuditStatus.PASSED) continue;
                    shop.setTzfzr(auditStatus);
                    examine.setStatename("网发图纸负责人审核");
                    count.incrementAndGet();
                } else if (power.contains("develop.wf.customerservice.drawingHolder.checkFinalDesignDraft")) { //售后图纸负责人
                    if (shop.getShtzfzr() != AuditStatus.UN_AUDIT) continue;
                    shop.setShtzfzr(auditStatus);
                    examine.setStatename("售后图纸负责人审核");
                    count.incrementAndGet();
                } else {
                    continue;
                }
                break;
            }
            if (count.get() == 0) {
                throw new BusinessException("您所拥有的所有审核权限都已经审核完成，请勿重复审核。");
            }

        }

        if (!flag) {  //流程倒流
            resetIdentifyBit(shop);
            shop.setDesignstate(DesignStatus.WAIT_FINAL_SUBMIT_DRAFT);
        } else if (shop.getJxs() * shop.getWfxmjl() * shop.getTzfzr() * shop.getShtzfzr() == 1) {  //审核全部通过
            isAllPass = true;
            shop.setDesignstate(DesignStatus.WAIT_FINAL_HUGE_SECOND_AUDIT);
        }

        examine.setAuditorname(user.getName());   // 审核人
        examine.setAuditor(user.getId());
        examine.setChecktime(new Date());     // 审核时间

        List<Examine> oldExamineList = examineDao.findByShopidAndNumstateAndStatename(examine.getShopid(), examine.getNumstate(), examine.getStatename());
        if (oldExamineList != null && oldExamineList.size() > 0) {
            throw new Exception(ErrorConstans.ERROE_01);
        }

        examineDao.save(examine);
        shopDao.save(shop);


        try {
            wfMailService.sendJdMail(BuildShopStatus.DESIGN_FINAL_APPROVAL, DesignStatus.WAIT_FINAL_HUGE_FIRST_AUDIT, shop.getId(), auditStatus,
                    isAllPass, false, false, examine.getPostUrl(), examine.getJxsUrl(), examine.getDomain());
        } catch (Exception e) {
            new BusinessException(MailConstants.SEND_MAIL_ERROR);
        }
        return examine;
    }

    /**
     * Second stage of the final path that starts at WAIT_FINAL_HUGE_FIRST_AUDIT, for the network
     * and after-sales managers using the checkFinalDesignDraft privileges. Passing both moves the
     * shop to WAIT_FINAL_HUGE_THIRD_ADDIT, and any rejection returns it to
     * WAIT_FINAL_SUBMIT_DRAFT.
     */
    @Override
    public Examine secondFinalDraftHugeAudit(Examine examine) throws Exception {
        User user = AuthorityFilter.currentLoginUser.get();
        if (user == null) {
            throw new GlobalAuthenticationException("未登录，登录信息获取失败");
        }
        Shop shop = isShops(examine.getShopid());

        if (shop.getDesignstate() != DesignStatus.WAIT_FINAL_HUGE_SECOND_AUDIT) {
            throw new BusinessException("流程节点错误");
        }
        String neededAuth = "develop.wf.wf.manager.checkFinalDesignDraft,develop.wf.customerservice.manager.checkFinalDesignDraft";
        List<String> privileges = bridgeInfoService.getPrivilegesByAccount(user.getOpenid());
        List<String> owns = privileges.parallelStream().map(e -> e.trim()).filter(Arrays.asList(neededAuth.trim().split(","))::contains).collect(Collectors.toList());

        Integer auditStatus = examine.getState() == 0 ? AuditStatus.REJECTED : AuditStatus.PASSED;
        boolean flag = auditStatus == AuditStatus.PASSED;

        if (owns.size() <= 0) {
            throw new GlobalAuthenticationException("权限不足");
        }

        AtomicInteger count = new AtomicInteger(0);
        for (String power : owns) {

            if (power.contains("develop.wf.wf.manager.checkFinalDesignDraft")) {    //网发经理
                if (shop.getWfjl() == AuditStatus.PASSED) continue;
                shop.setWfjl(auditStatus);
                examine.setStatename("网发经理审核");
                count.incrementAndGet();
            } else if (power.contains("develop.wf.customerservice.manager.checkFinalDesignDraft")) { //售后经理
                if (shop.getShjl() != AuditStatus.UN_AUDIT) continue;
                shop.setShjl(auditStatus);
                examine.setStatename("售后经理审核");
                count.incrementAndGet();
            } else {
                continue;
            }
            break;

        }

        if (count.get() == 0) {
            throw new BusinessException("您所拥有的所有审核权限都已经审核完成，请勿重复审核。");
        }

        // Declared after the vote loop, and set only when the two manager flags multiply to 1.
        Boolean isAllPass = false;
        if (!flag) {  //流程倒流
            resetIdentifyBit(shop);
            shop.setDesignstate(DesignStatus.WAIT_FINAL_SUBMIT_DRAFT);
        } else if (shop.getWfjl() * shop.getShjl() == 1) {  //审核全部通过
            isAllPass = true;
            shop.setDesignstate(DesignStatus.WAIT_FINAL_HUGE_THIRD_ADDIT);
        }

        examine.setAuditorname(user.getName());   // 审核人
        examine.setAuditor(user.getId());
        examine.setChecktime(new Date());     // 审核时间

        List<Examine> oldExamineList = examineDao.findByShopidAndNumstateAndStatename(examine.getShopid(), examine.getNumstate(), examine.getStatename());
        if (oldExamineList != null && oldExamineList.size() > 0) {
            throw new Exception(ErrorConstans.ERROE_01);
        }

        examineDao.save(examine);
        shopDao.save(shop);


        try {
            wfMailService.sendJdMail(BuildShopStatus.DESIGN_FINAL_APPROVAL, DesignStatus.WAIT_FINAL_HUGE_SECOND_AUDIT, shop.getId(), auditStatus,
                    isAllPass, false, false, examine.getPostUrl(), examine.getJxsUrl(), examine.getDomain());
        } catch (Exception e) {
            new BusinessException(MailConstants.SEND_MAIL_ERROR);
        }
        return examine;
    }

    /**
     * Third stage of that final path, for the two chiefs. Passing both leads to
     * WAIT_FINAL_HUGE_VICE_PRESIDENT_AUDIT, and any rejection returns to WAIT_FINAL_SUBMIT_DRAFT.
     * It uses the same one-vote-per-call loop as the manager stage.
     */
    @Override
    public Examine thirdFinalDraftHugeAudit(Examine examine) throws Exception {
        User user = AuthorityFilter.currentLoginUser.get();
        if (user == null) {
            throw new GlobalAuthenticationException("未登录，登录信息获取失败");
        }
        Shop shop = isShops(examine.getShopid());

        if (shop.getDesignstate() != DesignStatus.WAIT_FINAL_HUGE_THIRD_ADDIT) {
            throw new BusinessException("流程节点错误");
        }
        String neededAuth = "develop.wf.wf.chief.checkFinalDesignDraft,develop.wf.customerservice.chief.checkFinalDesignDraft";
        List<String> privileges = bridgeInfoService.getPrivilegesByAccount(user.getOpenid());
        List<String> owns = privileges.parallelStream().map(e -> e.trim()).filter(Arrays.asList(neededAuth.trim().split(","))::contains).collect(Collectors.toList());

        Integer auditStatus = examine.getState() == 0 ? AuditStatus.REJECTED : AuditStatus.PASSED;
        boolean flag = auditStatus == AuditStatus.PASSED;
        if (owns.size() <= 0) {
            throw new GlobalAuthenticationException("权限不足");
        }

        AtomicInteger count = new AtomicInteger(0);
        for (String power : owns) {

            if (power.contains("develop.wf.wf.chief.checkFinalDesignDraft")) {
                if (shop.getWfzj() == AuditStatus.PASSED) continue;
                shop.setWfzj(auditStatus);
                examine.setStatename("网发总监审核");
                count.incrementAndGet();
            } else if (power.contains("develop.wf.customerservice.chief.checkFinalDesignDraft")) { //售后总监
                if (shop.getShzj() != AuditStatus.UN_AUDIT) continue;
                shop.setShzj(auditStatus);
                examine.setStatename("售后总监审核");
                count.incrementAndGet();
            } else {
                continue;
            }
            break;

        }
        if (count.get() == 0) {
            throw new BusinessException("您所拥有的所有审核权限都已经审核完成，请勿重复审核。");
        }

        Boolean isAllPass = false;
        if (!flag) {  //流程倒流
            resetIdentifyBit(shop);
            shop.setDesignstate(DesignStatus.WAIT_FINAL_SUBMIT_DRAFT);
        } else if (shop.getWfzj() * shop.getShzj() == 1) {  //审核全部通过
            isAllPass = true;
            shop.setDesignstate(DesignStatus.WAIT_FINAL_HUGE_VICE_PRESIDENT_AUDIT);
        }

        examine.setAuditorname(user.getName());   // 审核人
        examine.setAuditor(user.getId());
        examine.setChecktime(new Date());     // 审核时间

        List<Examine> oldExamineList = examineDao.findByShopidAndNumstateAndStatename(examine.getShopid(), examine.getNumstate(), examine.getStatename());
        if (oldExamineList != null && oldExamineList.size() > 0) {
            throw new Exception(ErrorConstans.ERROE_01);
        }

        examineDao.save(examine);
        shopDao.save(shop);


        try {
            wfMailService.sendJdMail(BuildShopStatus.DESIGN_FINAL_APPROVAL, DesignStatus.WAIT_FINAL_HUGE_THIRD_ADDIT, shop.getId(), auditStatus,
                    isAllPass, false, false, examine.getPostUrl(), examine.getJxsUrl(), examine.getDomain());
        } catch (Exception e) {
            new BusinessException(MailConstants.SEND_MAIL_ERROR);
        }
        return examine;
    }

    /**
     * Single vice-president vote on this final path. It clears all flags, then moves the shop to
     * WAIT_FINAL_HUGE_PRESIDENT_AUDIT on pass or WAIT_FINAL_SUBMIT_DRAFT on reject.
     */
    @Override
    public Examine vicePresidentFinalDraftHugeAudit(Examine examine) throws Exception {
        User user = AuthorityFilter.currentLoginUser.get();
        if (user == null) {
            throw new GlobalAuthenticationException("未登录，登录信息获取失败");
        }
        Shop shop = isShops(examine.getShopid());
        if (shop.getDesignstate() != DesignStatus.WAIT_FINAL_HUGE_VICE_PRESIDENT_AUDIT) {
            throw new BusinessException("流程节点错误");
        }
        String neededAuth = "develop.wf.vicepresident.checkFinalDesignDraft";
        List<String> privileges = bridgeInfoService.getPrivilegesByAccount(user.getOpenid());
        List<String> owns = privileges.parallelStream().map(e -> e.trim()).filter(Arrays.asList(neededAuth.trim().split(","))::contains).collect(Collectors.toList());

        Integer auditStatus = examine.getState() == 0 ? AuditStatus.REJECTED : AuditStatus.PASSED;
        boolean flag = auditStatus == AuditStatus.PASSED;
        if (owns.size() <= 0) {
            throw new GlobalAuthenticationException("权限不足");
        }
        resetIdentifyBit(shop);
        if (!flag) {  //流程倒流
            shop.setDesignstate(DesignStatus.WAIT_FINAL_SUBMIT_DRAFT);
        } else {  //审核全部通过
            shop.setDesignstate(DesignStatus.WAIT_FINAL_HUGE_PRESIDENT_AUDIT);
        }
        examine.setStatename("分管副总审核");
        examine.setAuditorname(user.getName());   // 审核人
        examine.setAuditor(user.getId());
        examine.setChecktime(new Date());     // 审核时间

        List<Examine> oldExamineList = examineDao.findByShopidAndNumstateAndStatename(examine.getShopid(), examine.getNumstate(), examine.getStatename());
        if (oldExamineList != null && oldExamineList.size() > 0) {
            throw new Exception(ErrorConstans.ERROE_01);
        }

        examineDao.save(examine);


        shopDao.save(shop);


        try {
            wfMailService.sendJdMail(BuildShopStatus.DESIGN_FINAL_APPROVAL, DesignStatus.WAIT_FINAL_HUGE_VICE_PRESIDENT_AUDIT, shop.getId(), auditStatus,
                    null, false, false, examine.getPostUrl(), examine.getJxsUrl(), examine.getDomain());
        } catch (Exception e) {
            new BusinessException(MailConstants.SEND_MAIL_ERROR);
        }
        return examine;
    }

    /**
     * Last approval on this final path. A pass ends the design phase through completeDesignState,
     * and a rejection returns the shop to WAIT_FINAL_SUBMIT_DRAFT.
     */
    @Override
    public Examine presidentFinalDraftHugeAudit(Examine examine) throws Exception {
        User user = AuthorityFilter.currentLoginUser.get();
        if (user == null) {
            throw new GlobalAuthenticationException("未登录，登录信息获取失败");
        }
        Shop shop = isShops(examine.getShopid());
        if (shop.getDesignstate() != DesignStatus.WAIT_FINAL_HUGE_PRESIDENT_AUDIT) {
            throw new BusinessException("流程节点错误");
        }
        String neededAuth = "develop.wf.president.checkFinalDesignDraft";
        List<String> privileges = bridgeInfoService.getPrivilegesByAccount(user.getOpenid());
        List<String> owns = privileges.parallelStream().map(e -> e.trim()).filter(Arrays.asList(neededAuth.trim().split(","))::contains).collect(Collectors.toList());

        Integer auditStatus = examine.getState() == 0 ? AuditStatus.REJECTED : AuditStatus.PASSED;
        boolean flag = auditStatus == AuditStatus.PASSED;
        if (owns.size() <= 0) {
            throw new GlobalAuthenticationException("权限不足");
        }
        resetIdentifyBit(shop);
        if (!flag) {  //流程倒流
            shop.setDesignstate(DesignStatus.WAIT_FINAL_SUBMIT_DRAFT);
        } else {  //审核全部通过
            // completeDesignState sets the same state again and also moves the shop into
            // construction. The shopDao.save below persists those changes too.
            shop.setDesignstate(DesignStatus.COMPLETE_DESIGN);
            completeDesignState(shop);
        }
        examine.setStatename("领克总经理审核");
        examine.setAuditorname(user.getName());   // 审核人
        examine.setAuditor(user.getId());
        examine.setChecktime(new Date());     // 审核时间

        List<Examine> oldExamineList = examineDao.findByShopidAndNumstateAndStatename(examine.getShopid(), examine.getNumstate(), examine.getStatename());
        if (oldExamineList != null && oldExamineList.size() > 0) {
            throw new Exception(ErrorConstans.ERROE_01);
        }

        examineDao.save(examine);
        shopDao.save(shop);


        try {
            wfMailService.sendJdMail(BuildShopStatus.DESIGN_FINAL_APPROVAL, DesignStatus.WAIT_FINAL_HUGE_PRESIDENT_AUDIT, shop.getId(), auditStatus,
                    null, false, false, examine.getPostUrl(), examine.getJxsUrl(), examine.getDomain());
        } catch (Exception e) {
            new BusinessException(MailConstants.SEND_MAIL_ERROR);
        }
        return examine;
    }

    /**
     * First stage of the final path that starts at WATT_FINAL_FIRST_AUDIT, with only two votes:
     * principal and network drawing holder. The product of wfxmjl and tzfzr equal to 1 moves the
     * shop to WAIT_FINAL_PROJECT_CONSTRUCTION_MANAGER_AUDIT.
     */
    @Override
    public Examine firstFinalDraftNoneAudit(Examine examine) throws Exception {
        User user = AuthorityFilter.currentLoginUser.get();
        if (user == null) {
            throw new GlobalAuthenticationException("未登录，登录信息获取失败");
        }
        Shopinfoview shopinfoview = isShopInfoView(examine.getShopid());
        Shop shop = isShops(examine.getShopid());
        if (shop.getDesignstate() != DesignStatus.WATT_FINAL_FIRST_AUDIT) {
            throw new BusinessException("流程节点错误");
        }
        String neededAuth = "develop.wf.wf.drawingHolder.checkFinalDesignDraft";
        List<String> privileges = bridgeInfoService.getPrivilegesByAccount(user.getOpenid());
        List<String> owns = privileges.parallelStream().map(e -> e.trim()).filter(Arrays.asList(neededAuth.trim().split(","))::contains).collect(Collectors.toList());

        Integer auditStatus = examine.getState() == 0 ? AuditStatus.REJECTED : AuditStatus.PASSED;
        boolean flag = auditStatus == AuditStatus.PASSED;

        boolean isChecked = false;

        // There is no dealer branch in this stage, so jxs is neither set nor tested.
        if (privileges.contains("develop.wf.wf.developmentManager.developProjectPrincipal")) { //判断建设项目经理
            if (shopinfoview.getPrincipalid() == null && owns.size() == 0) {
                throw new GlobalAuthenticationException("权限不足,该店铺未分配建设负责人");
            } else if (!user.getOpenid().equals(shopinfoview.getPrincipalid()) && owns.size() == 0) {
                throw new GlobalAuthenticationException("权限不足,该店铺未授权该建设负责人审核");
            }

            if (shop.getWfxmjl() != AuditStatus.UN_AUDIT || !user.getOpenid().equals(shopinfoview.getPrincipalid())) {
                if (owns.size() == 0) {
                    throw new Exception("权限不足,当前权限已审核过");
                }
                // 当前权限已审核,尝试走其他权限
            } else {
                isChecked = true;
                shop.setWfxmjl(auditStatus);
                examine.setStatename("建设项目负责人审核");
            }

        } else if (owns.size() <= 0) {
            throw new GlobalAuthenticationException("权限不足");
        }

        if (!isChecked) {
            // Unlike the loops in other stages, tzfzr is set without checking its current value. A
            // drawing holder may therefore replace an earlier drawing-holder vote, and only the
            // duplicate examine check below can refuse the repeat.
            if (!owns.contains("develop.wf.wf.drawingHolder.checkFinalDesignDraft")) {
                throw new BusinessException("您所拥有的所有审核权限都已经审核完成，请勿重复审核。");
            }
            shop.setTzfzr(auditStatus);
            examine.setStatename("网发图纸负责人审核");
        }

        Boolean isAllPass = false;
        if (!flag) {  //流程倒流
            resetIdentifyBit(shop);
            shop.setDesignstate(DesignStatus.WAIT_FINAL_SUBMIT_DRAFT);
        } else if (shop.getWfxmjl() * shop.getTzfzr() == 1) {  //审核全部通过
            isAllPass = true;
            shop.setDesignstate(DesignStatus.WAIT_FINAL_PROJECT_CONSTRUCTION_MANAGER_AUDIT);
        }

        examine.setAuditorname(user.getName());   // 审核人
        examine.setAuditor(user.getId());
        examine.setChecktime(new Date());     // 审核时间

        List<Examine> oldExamineList = examineDao.findByShopidAndNumstateAndStatename(examine.getShopid(), examine.getNumstate(), examine.getStatename());
        if (oldExamineList != null && oldExamineList.size() > 0) {
            throw new Exception(ErrorConstans.ERROE_01);
        }

        examineDao.save(examine);
        shopDao.save(shop);


        try {
            wfMailService.sendJdMail(BuildShopStatus.DESIGN_FINAL_APPROVAL, DesignStatus.WATT_FINAL_FIRST_AUDIT, shop.getId(), auditStatus,
                    isAllPass, false, false, examine.getPostUrl(), examine.getJxsUrl(), examine.getDomain());
        } catch (Exception e) {
            new BusinessException(MailConstants.SEND_MAIL_ERROR);
        }

        return examine;
    }


    /**
     * Single construction-manager vote on the path that starts at WATT_FINAL_FIRST_AUDIT. It uses
     * the same manager privilege string as the other final path's second stage. A pass leads to
     * WAIT_FINAL_WF_CHIEF_AUDIT and a reject to WAIT_FINAL_SUBMIT_DRAFT.
     */
    @Override
    public Examine constructionManagerFinalDraftNoneAudit(Examine examine) throws Exception {
        User user = AuthorityFilter.currentLoginUser.get();
        if (user == null) {
            throw new GlobalAuthenticationException("未登录，登录信息获取失败");
        }
        Shop shop = isShops(examine.getShopid());
        if (shop.getDesignstate() != DesignStatus.WAIT_FINAL_PROJECT_CONSTRUCTION_MANAGER_AUDIT) {
            throw new BusinessException("流程节点错误");
        }
        String neededAuth = "develop.wf.wf.manager.checkFinalDesignDraft";
        List<String> privileges = bridgeInfoService.getPrivilegesByAccount(user.getOpenid());
        List<String> owns = privileges.parallelStream().map(e -> e.trim()).filter(Arrays.asList(neededAuth.trim().split(","))::contains).collect(Collectors.toList());

        Integer auditStatus = examine.getState() == 0 ? AuditStatus.REJECTED : AuditStatus.PASSED;
        boolean flag = auditStatus == AuditStatus.PASSED;
        if (owns.size() <= 0) {
            throw new GlobalAuthenticationException("权限不足");
        }

        resetIdentifyBit(shop);
        if (!flag) {  //流程倒流
            shop.setDesignstate(DesignStatus.WAIT_FINAL_SUBMIT_DRAFT);
        } else {  //审核全部通过
            shop.setDesignstate(DesignStatus.WAIT_FINAL_WF_CHIEF_AUDIT);
        }
        examine.setStatename("网络建设经理审核");
        examine.setAuditorname(user.getName());   // 审核人
        examine.setAuditor(user.getId());
        examine.setChecktime(new Date());     // 审核时间

        List<Examine> oldExamineList = examineDao.findByShopidAndNumstateAndStatename(examine.getShopid(), examine.getNumstate(), examine.getStatename());
        if (oldExamineList != null && oldExamineList.size() > 0) {
            throw new Exception(ErrorConstans.ERROE_01);
        }
        examineDao.save(examine);
        shopDao.save(shop);


        try {
            wfMailService.sendJdMail(BuildShopStatus.DESIGN_FINAL_APPROVAL, DesignStatus.WAIT_FINAL_PROJECT_CONSTRUCTION_MANAGER_AUDIT, shop.getId(), auditStatus,
                    null, false, false, examine.getPostUrl(), examine.getJxsUrl(), examine.getDomain());
        } catch (Exception e) {
            new BusinessException(MailConstants.SEND_MAIL_ERROR);
        }
        return examine;
    }

    /**
     * Single network-chief vote on the same path. A pass leads to WAIT_FINAL_VICE_PRESIDENT_AUDIT
     * and a reject to WAIT_FINAL_SUBMIT_DRAFT. All flags are cleared on both outcomes.
     */
    @Override
    public Examine chiefFinalDraftNoneAudit(Examine examine) throws Exception {
        User user = AuthorityFilter.currentLoginUser.get();
        if (user == null) {
            throw new GlobalAuthenticationException("未登录，登录信息获取失败");
        }
        Shop shop = isShops(examine.getShopid());
        if (shop.getDesignstate() != DesignStatus.WAIT_FINAL_WF_CHIEF_AUDIT) {
            throw new BusinessException("流程节点错误");
        }
        String neededAuth = "develop.wf.wf.chief.checkFinalDesignDraft";
        List<String> privileges = bridgeInfoService.getPrivilegesByAccount(user.getOpenid());
        List<String> owns = privileges.parallelStream().map(e -> e.trim()).filter(Arrays.asList(neededAuth.trim().split(","))::contains).collect(Collectors.toList());

        Integer auditStatus = examine.getState() == 0 ? AuditStatus.REJECTED : AuditStatus.PASSED;
        boolean flag = auditStatus == AuditStatus.PASSED;
        if (owns.size() <= 0) {
            throw new GlobalAuthenticationException("权限不足");
        }

        resetIdentifyBit(shop);
        if (!flag) {  //流程倒流
            shop.setDesignstate(DesignStatus.WAIT_FINAL_SUBMIT_DRAFT);
        } else {  //审核全部通过
            shop.setDesignstate(DesignStatus.WAIT_FINAL_VICE_PRESIDENT_AUDIT);
        }
        examine.setStatename("网发总监审核");
        examine.setAuditorname(user.getName());   // 审核人
        examine.setAuditor(user.getId());
        examine.setChecktime(new Date());     // 审核时间

        List<Examine> oldExamineList = examineDao.findByShopidAndNumstateAndStatename(examine.getShopid(), examine.getNumstate(), examine.getStatename());
        if (oldExamineList != null && oldExamineList.size() > 0) {
            throw new Exception(ErrorConstans.ERROE_01);
        }
        examineDao.save(examine);
        shopDao.save(shop);

        try {
            wfMailService.sendJdMail(BuildShopStatus.DESIGN_FINAL_APPROVAL, DesignStatus.WAIT_FINAL_WF_CHIEF_AUDIT, shop.getId(), auditStatus,
                    null, false, false, examine.getPostUrl(), examine.getJxsUrl(), examine.getDomain());
        } catch (Exception e) {
            new BusinessException(MailConstants.SEND_MAIL_ERROR);

        }
        return examine;
    }

    /**
     * Last approval on the path that starts at WATT_FINAL_FIRST_AUDIT. There is no president
     * stage, so a passing vice-president vote completes the design directly.
     */
    @Override
    public Examine vicePresidentFinalDraftNoneAudit(Examine examine) throws Exception {
        User user = AuthorityFilter.currentLoginUser.get();
        if (user == null) {
            throw new GlobalAuthenticationException("未登录，登录信息获取失败");
        }
        Shop shop = isShops(examine.getShopid());
        if (shop.getDesignstate() != DesignStatus.WAIT_FINAL_VICE_PRESIDENT_AUDIT) {
            throw new BusinessException("流程节点错误");
        }
        String neededAuth = "develop.wf.vicepresident.checkFinalDesignDraft";
        List<String> privileges = bridgeInfoService.getPrivilegesByAccount(user.getOpenid());
        List<String> owns = privileges.parallelStream().map(e -> e.trim()).filter(Arrays.asList(neededAuth.trim().split(","))::contains).collect(Collectors.toList());

        Integer auditStatus = examine.getState() == 0 ? AuditStatus.REJECTED : AuditStatus.PASSED;
        boolean flag = auditStatus == AuditStatus.PASSED;
        if (owns.size() <= 0) {
            throw new GlobalAuthenticationException("权限不足");
        }
        resetIdentifyBit(shop);
        if (!flag) {  //流程倒流
            shop.setDesignstate(DesignStatus.WAIT_FINAL_SUBMIT_DRAFT);
        } else {  //审核全部通过
            // The state is set only inside completeDesignState here, unlike the president stage,
            // which sets COMPLETE_DESIGN before calling it.
            completeDesignState(shop);
        }
        examine.setStatename("分管副总审核");
        examine.setAuditorname(user.getName());   // 审核人
        examine.setAuditor(user.getId());
        examine.setChecktime(new Date());     // 审核时间

        List<Examine> oldExamineList = examineDao.findByShopidAndNumstateAndStatename(examine.getShopid(), examine.getNumstate(), examine.getStatename());
        if (oldExamineList != null && oldExamineList.size() > 0) {
            throw new Exception(ErrorConstans.ERROE_01);
        }
        examineDao.save(examine);

        shopDao.save(shop);

        try {
            wfMailService.sendJdMail(BuildShopStatus.DESIGN_FINAL_APPROVAL, DesignStatus.WAIT_FINAL_VICE_PRESIDENT_AUDIT, shop.getId(), auditStatus,
                    null, false, false, examine.getPostUrl(), examine.getJxsUrl(), examine.getDomain());
        } catch (Exception e) {
            new BusinessException(MailConstants.SEND_MAIL_ERROR);

        }
        return examine;
    }

    /**
     * Loads the Shop entity or refuses the request. Both a null id and an unknown id raise
     * BusinessException, so callers can use the result without null checks.
     */
    private Shop isShops(Integer shopid) throws BusinessException {        //判断shop是否存在
        if (shopid == null) {
            throw new BusinessException("shopid 不能为空");
        }
        Shop shopp = shopDao.findOne(shopid);
        if (shopp == null) {
            throw new BusinessException("shopid 不存在");
        }
        return shopp;
    }


    /**
     * Loads the shop's agent view for the applicant and principal checks. A null id or an empty
     * Optional becomes BusinessException, so an audit fails here before any flag changes.
     */
    Shopinfoview isShopInfoView(Integer shopid) throws BusinessException {        //判断shop是否存在
        if (shopid == null) {
            throw new BusinessException("shopid 不能为空");
        }
        Optional<Shopinfoview> shopinfoview = shopService.getAgentInfo(shopid);
        if (!shopinfoview.isPresent()) {
            throw new BusinessException("shopid 不存在");
        }
        return shopinfoview.get();
    }

    /**
     * Clears all eight vote flags in one place. Every rejection uses it, and so does every
     * single-approver stage on both outcomes. No vote from a previous round can then count toward
     * a product test.
     */
    private void resetIdentifyBit(Shop shop) {
        shop.setJxs(AuditStatus.UN_AUDIT);
        shop.setWfxmjl(AuditStatus.UN_AUDIT);
        shop.setTzfzr(AuditStatus.UN_AUDIT);
        shop.setShtzfzr(AuditStatus.UN_AUDIT);
        shop.setWfjl(AuditStatus.UN_AUDIT);
        shop.setShjl(AuditStatus.UN_AUDIT);
        shop.setWfzj(AuditStatus.UN_AUDIT);
        shop.setShzj(AuditStatus.UN_AUDIT);
    }

    /**
     * Moves a shop out of design and into construction: it sets the build status and construction
     * status, generates construction schedule days and marks the design complete. It does not save
     * the shop, so callers must persist it afterwards.
     */
    @Override
    public void completeDesignState(Shop shop) throws Exception {
        shop.setStatus(BuildShopStatus.CONSTRUCTION);
        shop.setSgstatus(SgInShopStatus.WAIT_STAGEMAKE);
        // Runs with the shop id only, so the shop changes made around it in memory are not what it
        // reads.
        constructService.generateTempDay(shop.getId());
        shop.setDesignstate(DesignStatus.COMPLETE_DESIGN);
    }
}
