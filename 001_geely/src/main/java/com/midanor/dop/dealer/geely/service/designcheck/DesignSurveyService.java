/*
 * Runs a shop's design review workflow. It records the chosen third-party design company, confirms
 * the survey, accepts first and final drafts, and passes each draft through rounds of reviewer
 * sign-off until the shop's status becomes construction. The state-changing steps load the Shop,
 * and for reviews also its Shopinfoview. Each checks that designstate is one it accepts, updates
 * designstate, status and the per-reviewer flags, then saves the Shop followed by the DesignSurvey
 * or Examine record. Parallel rounds keep one flag per reviewer on the Shop (0 pending, 1
 * rejected, 2 approved) and decide by multiplying them, and every rejection goes through shopSet,
 * which zeroes all flags. Mail and SMS go out through shopInfoService, and powerVerify maps a
 * numeric step code to the privilege the caller must hold.
 */
package com.midanor.dop.dealer.geely.service.designcheck;

import com.midanor.dop.dealer.geely.dao.designCheck.IDesignSurveyDao;
import com.midanor.dop.dealer.geely.dao.designCheck.IExamineDao;
import com.midanor.dop.dealer.geely.dao.shop.IShopDao;
import com.midanor.dop.dealer.geely.enums.BuildShopStatus;
import com.midanor.dop.dealer.geely.enums.DesignCheckStatus;
import com.midanor.dop.dealer.geely.enums.DesignCheckStatus2;
import com.midanor.dop.dealer.geely.enums.SgInShopStatus;
import com.midanor.dop.dealer.geely.exception.GlobalAuthenticationException;
import com.midanor.dop.dealer.geely.model.Mail;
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
import com.midanor.dop.dealer.geely.service.helper.IShopInfoService;
import com.midanor.dop.dealer.geely.service.users.IUserService;
import com.midanor.dop.dealer.geely.util.CommonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Resource;

import org.jetbrains.annotations.Contract;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * Spring bean named designSurveyService. All collaborators are field-injected, and the only
 * mutable state is on the Shop and survey entities loaded on each call, so the bean itself holds
 * nothing per request.
 */
@Service("designSurveyService")
public class DesignSurveyService implements IDesignSurveyService {
    /**
     * Used only by powerVerify, which logs at info level the privilege a step needs and the
     * running match count.
     */
    private static final Logger logger = LoggerFactory.getLogger(DesignSurveyService.class);
    @Autowired
    IDesignSurveyDao designSurveyDao;
    @Autowired
    IUserService userService;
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
     * Bound from the auth.switch property. powerVerify checks a privilege only when this is true
     * and a user is given; otherwise it returns true at once.
     */
    @Value("${auth.switch}")
    Boolean authSwitch;// 授权开关为true则启用授权

    @Autowired
    IBridgeInfoService bridgeInfoService;

    /**
     * Assigns the design company to a shop and stores its survey. The order is: validate the shop
     * state and the company, advance the shop to DESIGN_FIRST_QRCK, then insert or update the
     * single survey kept per shop.
     */
    @Override
    public DesignSurvey saveSurvey(DesignSurvey designSurvey) throws Exception {
    	
    	// isShops throws for a null or unknown shopid. The step runs only while the shop is in
    	// DESIGN_FIRST_TJCK, so calling it a second time after success fails with the flow-node
    	// error.
    	Shop shop = isShops(designSurvey.getShopid());
    	if (!shop.getDesignstate().equals(DesignCheckStatus.DESIGN_FIRST_TJCK)) {
			throw new Exception("流程节点错误，当前所在状态不支持此操作");
		}
    	
    	
        // The design company id is required and must resolve to an existing user; both checks run
        // before anything is written.
        if(designSurvey.getDesignid()==null){
            throw new Exception("三方设计管理公司不能为空");
        }

        if(userService.findUserById(designSurvey.getDesignid())==null){
            throw new Exception("三方设计管理公司不存在");
        }
        // DESIGN_FIRST_QRCK is the only state in which saveConfirm performs its full confirmation,
        // so this call has to come before saveConfirm.
        shop.setDesignstate(DesignCheckStatus.DESIGN_FIRST_QRCK);
        shop.setPrincipalid(designSurvey.getPrincipalid());
        // The survey's file is dropped here, so a file sent with this request is never stored; the
        // stored file comes from the one later copied by saveConfirm.
        designSurvey.setFile(null);

        // The shop keeps the design company id alongside the survey. getSurvey reads the company
        // from the survey's designid, not from the shop.
        shop.setDesignid(designSurvey.getDesignid());
        shopDao.save(shop);


        // Makes the save an upsert. If a survey already exists for this shop, its id is copied
        // onto the incoming object, so save overwrites that row instead of adding a second survey.
        // For example, an existing survey with id 12 for shop 5 gets replaced in place.
        designSurveyDao.findByShopid(designSurvey.getShopid()).ifPresent(t->designSurvey.setId(t.getId()));

        return designSurveyDao.save(designSurvey);
    }

    /**
     * Loads the shop's survey and fills its contact fields from the User whose id is the survey's
     * designid. The returned contacts, phone, name, case count and email therefore reflect that
     * user record at the time of reading.
     */
    @Override
    public DesignSurvey getSurvey(Integer shopid) throws Exception {
        DesignSurvey designSurvey = designSurveyDao.findByShopid(shopid).orElse(null);
        User user = userService.findUserById(designSurvey.getDesignid());

        designSurvey.setContacts(user.getContacts());
        designSurvey.setPhone(user.getCellphone());
        designSurvey.setDesignname(user.getName());
        designSurvey.setExamplenum(user.getCasenum());
        designSurvey.setEmail(user.getEmail());

        return designSurvey;
    }

	/**
	 * Confirms the survey. In DESIGN_FIRST_QRCK it copies file, start time, finish time and
	 * agreement onto the stored survey and advances the shop to DESIGN_FIRST_DTJCG. In any other
	 * state it only replaces the agreement, and only when one is supplied.
	 */
	@Override
	public DesignSurvey saveConfirm(DesignSurvey designSurvey) throws Exception {
		Shop shop = isShops(designSurvey.getShopid());
    	// Outside DESIGN_FIRST_QRCK a non-null agreement is still accepted, whatever the shop's
    	// current designstate. The shop is left untouched and only the stored survey's agreement
    	// field changes. Without an agreement the call fails with the flow-node error.
    	if (!shop.getDesignstate().equals(DesignCheckStatus.DESIGN_FIRST_QRCK)) {
    		if(designSurvey.getAgreement()!=null){
    			DesignSurvey designSurvey2= designSurveyDao.findByShopid(designSurvey.getShopid()).orElse(null);
        	    if(null==designSurvey2){
        	        throw new Exception("流程节点错误，当前所在状态不支持此操作");
        	    }
        	    designSurvey2.setAgreement(designSurvey.getAgreement());
        	    return designSurveyDao.save(designSurvey2);
    		}
			throw new Exception("流程节点错误，当前所在状态不支持此操作");
		}
		// DESIGN_FIRST_DTJCG is the state saveDraft requires before it accepts a first draft.
		shop.setDesignstate(DesignCheckStatus.DESIGN_FIRST_DTJCG);
		shopDao.save(shop);
		DesignSurvey designSurvey2= designSurveyDao.findByShopid(designSurvey.getShopid()).orElse(null);
	    if(null==designSurvey2){
	        throw new Exception("流程节点错误，当前所在状态不支持此操作");
	    }
	    // Only these four fields are taken from the request. The stored survey keeps its own id,
	    // designid and any draft fields, so a partial request cannot blank them.
	    designSurvey2.setFile(designSurvey.getFile());
	    designSurvey2.setStarttime(designSurvey.getStarttime());
	    designSurvey2.setFinishtime(designSurvey.getFinishtime());
	    designSurvey2.setAgreement(designSurvey.getAgreement());

		return designSurveyDao.save(designSurvey2);
	}

	/**
	 * Accepts a design draft from the design company. It needs a file URL and an existing survey.
	 * In DESIGN_FIRST_DTJCG the draft is stored as the first draft; in DESIGN_FIRST_TJZG it is
	 * stored as the final draft; any other state throws. The shop and survey are then saved and a
	 * notification mail is sent.
	 */
	@Override
	public UpDraft saveDraft(UpDraft draft) throws Exception {
        List<String> strs = Arrays.asList("wangfa.designer.submitDesignDraft");
        Mail m = new Mail();
        // The file URL is checked before the shop lookup, so a request without one fails with the
        // empty-draft message even if its shopid is invalid.
        if(draft.getFileurl()==null){
            throw new Exception("稿件不能为空");
        }
		// 设置稿件上传的审核
		Shop shop = isShops(draft.getShopid());
		Optional<DesignSurvey> designSurvey = designSurveyDao.findByShopid(draft.getShopid());
		// With no survey for the shop, the method returns null without changing state or notifying
		// anyone. Callers must read null as nothing saved.
		if(!designSurvey.isPresent()){
			return null;
		}
		
		// First-draft submission. The shop moves to DESIGN_FIRST_WFJL, which the four parallel
		// first-round reviewers (wfxmjl, shjl, shtzfzr, jxs) accept as their starting state.
		if(shop.getDesignstate().equals(DesignCheckStatus.DESIGN_FIRST_DTJCG)){
            shop.setDesignstate(DesignCheckStatus.DESIGN_FIRST_WFJL);
            shop.setStatus(BuildShopStatus.DESIGN_DRAFT_APPROVAL);
            // The survey is known to be present here, so the lambda always runs. It stores the URL
            // and opinion as the first draft, leaving any final draft fields as they are.
            designSurvey.ifPresent((e)->{
                e.setFirstdraft(draft.getFileurl());
                e.setFirstopinion(draft.getOpinion());

            });
            strs = Arrays.asList("wangfa.wf.developmentManager.checkDesignDraft");
            m.setContent("三方设计管理公司提交初稿，请审核");
            m.setSubject("三方设计管理公司提交初稿，请审核");
            // The SMS goes out before the shop is saved, so it is sent even if a later save fails.
            postSMS("SMS_43935025","网发","设计稿审核(初稿)","待网发审核","3","13800000000");

            // 提交初稿
			
		} else if(shop.getDesignstate().equals(DesignCheckStatus2.DESIGN_FIRST_TJZG)){
			// 提交终稿
			strs = Arrays.asList("wangfa.wf.developmentManager");
			m.setContent("三方设计管理公司提交终稿，请审核");
			m.setSubject("三方设计管理公司提交终稿，请审核");
			// Both branches set the same status; the design state and the SMS wording differ.
			if (draft.getBigchange()) {
				shop.setDesignstate(DesignCheckStatus2.DESIGN_FINAL_ZDGB__WFXMJL);
				
				shop.setStatus(BuildShopStatus.DESIGN_FINAL_APPROVAL);
                postSMS("SMS_43935025","网发","设计稿审核(初稿)","待网发审核","3","13800000000");


            } else {
				
				shop.setStatus(BuildShopStatus.DESIGN_FINAL_APPROVAL);
                shop.setDesignstate(DesignCheckStatus2.DESIGN_FINAL_TZFZRWFXMJL);
                postSMS("SMS_43935025","网发项目经理","设计稿审核(初稿)","待网发项目经理审核","3","13800000000");

            }
            // Stores the URL and opinion as the final draft; the first-draft fields set earlier
            // stay unchanged.
            designSurvey.ifPresent((e)->{
                e.setFinaldraft(draft.getFileurl());
                e.setFinalopinion(draft.getOpinion());

            });


		}else{ throw new Exception("流程节点错误，当前所在状态不支持此操作");}
        // Persists the new designstate and status first, then the survey. The mail below is sent
        // only after both saves return.
        shopDao.save(shop);
        // The survey was checked as present above, so orElse never actually supplies null here.
        designSurveyDao.save(designSurvey.orElse(null));

        // The mail carries the subject and content set in the chosen branch. Its recipients are
        // resolved by shopInfoService from the privilege list chosen in that branch.
        m.setTag("user");
        m.setToes(shopInfoService.getCountPrivilege(strs));
        shopInfoService.sendMail(m);

		// Returns the request object as received; nothing on it is changed by this method.
		return draft;
	}

	/**
	 * Returns the review history for one shop, ordered by record id; an unknown shopid is passed
	 * straight to the DAO and is not checked here.
	 */
	@Override
	public List<Examine> getExamine(Integer shopid) {
		return examineDao.findByShopidOrderById(shopid);
	}

    /**
     * Shared lookup for every state-changing step. A null id and a missing shop throw different
     * messages, and a returned Shop is never null.
     */
    @Contract("null -> fail")
    private Shop isShops(Integer shopid) throws Exception {
        if (shopid == null) {
            throw new Exception("shopid 不能为空");
        }
        Shop shop = shopDao.findOne(shopid);
        if (null==shop) {
            throw new Exception("shopid 不存在");
        }
        return shop;
    }
	
	/**
	 * One of four parallel first-draft reviewers, together with shjl, shtzfzr and jxs. Each
	 * records its own vote in a flag on the Shop. The round is decided only once all four flags
	 * are non-zero, by multiplying them.
	 */
	@Override
	public Examine wfxmjl(Examine examine) throws Exception {
		Shopinfoview shopinfoview = isShopInfoView(examine.getShopid());
		Shop shop = isShops(examine.getShopid());
		examine.setChecktime(new Date());

		// DESIGN_FIRST_WFJL is the state saveDraft sets on a first draft. The other three are the
		// follow-up states the sibling reviewers leave behind, so each parallel reviewer may act
		// in any of these four states.
		if (shop.getDesignstate() != DesignCheckStatus.DESIGN_FIRST_WFJL && shop.getDesignstate() !=DesignCheckStatus2.DESIGN_FIRST_SHJL
				&& shop.getDesignstate() !=DesignCheckStatus2.DESIGN_FIRST_JXS 
				&& shop.getDesignstate() !=DesignCheckStatus2.DESIGN_FIRST_SHTZFZR ) {
			throw new Exception("流程节点错误，当前所在状态不支持此操作");
		}else if(shop.getWfxmjl()!=0){
			throw new Exception("流程节点错误，当前所在状态不支持此操作");
		}else if(examine.getState()<1){
			shop.setWfxmjl(1);
		}else{
			shop.setWfxmjl(2);
		}
		// Default next state after this vote; the branches below may replace it.
		shop.setDesignstate(DesignCheckStatus2.DESIGN_FIRST_SHJL);
		// Flags are 0, 1 or 2, so the product is 16 only when all four are 2 (2*2*2*2). The round
		// then passes to the wfjl and tzfzr pair.
		if(shop.getWfxmjl()*shop.getShjl()*shop.getJxs()*shop.getShtzfzr()==16){
			postEmail(Arrays.asList(""), "经销商", shopinfoview.getCompanyname() ,"设计稿审核(初稿)","网发项目经理,售后经理,经销商,售后图纸负责人","通过",examine.getOpinion(),"3");
			postSMS("SMS_43935025","网发经理,售后经理","设计稿审核(初稿)","待网发经理和售后经理审核","3","13800000000");
            // DESIGN_FIRST_WFJL is the entry state for wfjl and tzfzr. Their own flags are still 0
            // while the four flags here remain 2, which is what separates the second round from
            // the first.
            shop.setDesignstate(DesignCheckStatus2.DESIGN_FIRST_WFJL);
            shop.setStatus(BuildShopStatus.DESIGN_DRAFT_APPROVAL);
		}
		else if(shop.getWfxmjl()*shop.getShjl()*shop.getJxs()*shop.getShtzfzr()!=0){
			// shopSet zeroes every flag and returns the shop to DESIGN_FIRST_DTJCG, the state in
			// which saveDraft accepts a new first draft.
			shop=shopSet(shop, DesignCheckStatus2.DESIGN_FIRST_DTJCG, BuildShopStatus.REJECT_DESIGN_DRAFT_APPROVAL);
			postEmail(Arrays.asList(""), "经销商", shopinfoview.getCompanyname() ,"设计稿审核","经销商,三方设计管理公司","不通过",examine.getOpinion(),"3");
		}else if(shop.getWfxmjl()*shop.getShjl()*shop.getJxs()*shop.getShtzfzr()==0){
			 if(shop.getShjl()==0){
				shop.setDesignstate(DesignCheckStatus2.DESIGN_FIRST_SHJL);
			}else if(shop.getShtzfzr()==0){
				shop.setDesignstate(DesignCheckStatus2.DESIGN_FIRST_SHTZFZR);
			}
		}
		// The shop is saved before the review record. The Examine carries the checktime set at the
		// start of the call.
		shopDao.save(shop);
		return examineDao.save(examine);
	}

    /**
     * Parallel first-draft reviewer for the shjl flag. It follows the same vote-and-multiply rules
     * as wfxmjl, with DESIGN_FIRST_SHTZFZR as its default next state.
     */
    @Override
    public Examine shjl(Examine examine) throws Exception {
        Shop shop = isShops(examine.getShopid());
        Shopinfoview shopinfoview = isShopInfoView(examine.getShopid());
        examine.setChecktime(new Date());

        if (shop.getDesignstate() != DesignCheckStatus.DESIGN_FIRST_WFJL && shop.getDesignstate() !=DesignCheckStatus2.DESIGN_FIRST_SHJL
                && shop.getDesignstate() !=DesignCheckStatus2.DESIGN_FIRST_JXS
                && shop.getDesignstate() !=DesignCheckStatus2.DESIGN_FIRST_SHTZFZR) {
            throw new Exception("流程节点错误，当前所在状态不支持此操作");
        }else if(shop.getShjl()!=0){
            throw new Exception("流程节点错误，当前所在状态不支持此操作");
        }else if(examine.getState()<1){
            shop.setShjl(1);
        }else{
            shop.setShjl(2);
        }
        shop.setDesignstate(DesignCheckStatus2.DESIGN_FIRST_SHTZFZR);
		// Same decision as in wfxmjl: 16 means all approved, any other non-zero value means all
		// voted with a rejection, and 0 means a vote is still missing.
		if(shop.getWfxmjl()*shop.getShjl()*shop.getJxs()*shop.getShtzfzr()==16){
			postEmail(Arrays.asList(""), "经销商", shopinfoview.getCompanyname() ,"设计稿审核(初稿)","网发项目经理,售后经理,经销商,售后图纸负责人","通过",examine.getOpinion(),"3");
			postSMS("SMS_43935025","网发经理,售后经理","设计稿审核(初稿)","待网发经理和售后经理审核","3","13800000000");
            shop.setDesignstate(DesignCheckStatus2.DESIGN_FIRST_WFJL);
            shop.setStatus(BuildShopStatus.DESIGN_DRAFT_APPROVAL);
		}
		else if(shop.getWfxmjl()*shop.getShjl()*shop.getJxs()*shop.getShtzfzr()!=0){
			shop=shopSet(shop, DesignCheckStatus2.DESIGN_FIRST_DTJCG, BuildShopStatus.REJECT_DESIGN_DRAFT_APPROVAL);
            postEmail(Arrays.asList(""), "经销商", shopinfoview.getCompanyname() ,"设计稿审核","经销商,三方设计管理公司","不通过",examine.getOpinion(),"3");

		}else if(shop.getWfxmjl()*shop.getShjl()*shop.getJxs()*shop.getShtzfzr()==0){
			 // When wfxmjl is pending, the shop moves to DESIGN_FIRST_WFXMJL. When only jxs is
			 // pending, it keeps DESIGN_FIRST_SHTZFZR, which is among the states jxs accepts.
			 if(shop.getWfxmjl()==0){
				shop.setDesignstate(DesignCheckStatus2.DESIGN_FIRST_WFXMJL);
			}else if(shop.getShtzfzr()==0){
				shop.setDesignstate(DesignCheckStatus2.DESIGN_FIRST_SHTZFZR);
			}
		}
        shopDao.save(shop);
        return examineDao.save(examine);
    }

    /**
     * Parallel first-draft reviewer for the shtzfzr flag. It follows the same rules as wfxmjl,
     * with DESIGN_FIRST_JXS as its default next state.
     */
    @Override
    public Examine shtzfzr(Examine examine) throws Exception {
        Shop shop = isShops(examine.getShopid());
        Shopinfoview shopinfoview = isShopInfoView(examine.getShopid());
        examine.setChecktime(new Date());

        if (shop.getDesignstate() != DesignCheckStatus.DESIGN_FIRST_WFJL && shop.getDesignstate() !=DesignCheckStatus2.DESIGN_FIRST_SHJL
                && shop.getDesignstate() !=DesignCheckStatus2.DESIGN_FIRST_JXS
                && shop.getDesignstate() !=DesignCheckStatus2.DESIGN_FIRST_SHTZFZR) {
            throw new Exception("流程节点错误，当前所在状态不支持此操作");
        }else if(shop.getShtzfzr()!=0){
            throw new Exception("流程节点错误，当前所在状态不支持此操作");
        }else if(examine.getState()<1){
            shop.setShtzfzr(1);
        }else{
            shop.setShtzfzr(2);
        }
        shop.setDesignstate(DesignCheckStatus2.DESIGN_FIRST_JXS);
		// On all-approved the state returns to DESIGN_FIRST_WFJL for the wfjl and tzfzr pair; the
		// status is set to design draft approval.
		if(shop.getWfxmjl()*shop.getShjl()*shop.getJxs()*shop.getShtzfzr()==16){
            shop.setDesignstate(DesignCheckStatus2.DESIGN_FIRST_WFJL);
            shop.setStatus(BuildShopStatus.DESIGN_DRAFT_APPROVAL);
			postEmail(Arrays.asList(""), "经销商", shopinfoview.getCompanyname() ,"设计稿审核(初稿)","网发项目经理,售后经理,经销商,售后图纸负责人","通过",examine.getOpinion(),"3");
			postSMS("SMS_43935025","网发经理,售后经理","设计稿审核(初稿)","待网发经理和售后经理审核","3","13800000000");

		}
		else if(shop.getWfxmjl()*shop.getShjl()*shop.getJxs()*shop.getShtzfzr()!=0){
			shop=shopSet(shop, DesignCheckStatus2.DESIGN_FIRST_DTJCG, BuildShopStatus.REJECT_DESIGN_DRAFT_APPROVAL);
            postEmail(Arrays.asList(""), "经销商", shopinfoview.getCompanyname() ,"设计稿审核","经销商,三方设计管理公司","不通过",examine.getOpinion(),"3");

		}else if(shop.getWfxmjl()*shop.getShjl()*shop.getJxs()*shop.getShtzfzr()==0){
			 // When wfxmjl or shjl is pending, the state moves to theirs; if only jxs is pending,
			 // the shop keeps DESIGN_FIRST_JXS.
			 if(shop.getWfxmjl()==0){
				shop.setDesignstate(DesignCheckStatus2.DESIGN_FIRST_WFXMJL);
			}else if(shop.getShjl()==0){
				shop.setDesignstate(DesignCheckStatus2.DESIGN_FIRST_SHJL);
			}
		}
        shopDao.save(shop);
        return examineDao.save(examine);
    }

    /**
     * Parallel first-draft reviewer for the jxs flag. Its default next state is DESIGN_FIRST_WFJL,
     * a state all four parallel reviewers accept.
     */
    @Override
    public Examine jxs(Examine examine) throws Exception {
        Shop shop = isShops(examine.getShopid());
        Shopinfoview shopinfoview = isShopInfoView(examine.getShopid());
        examine.setChecktime(new Date());

        if (shop.getDesignstate() != DesignCheckStatus.DESIGN_FIRST_WFJL && shop.getDesignstate() !=DesignCheckStatus2.DESIGN_FIRST_SHJL
                && shop.getDesignstate() !=DesignCheckStatus2.DESIGN_FIRST_JXS
                && shop.getDesignstate() !=DesignCheckStatus2.DESIGN_FIRST_SHTZFZR) {
            throw new Exception("流程节点错误，当前所在状态不支持此操作");
        }else if(shop.getJxs()!=0){
            throw new Exception("流程节点错误，当前所在状态不支持此操作");
        }else if(examine.getState()<1){
            shop.setJxs(1);
        }else{
            shop.setJxs(2);
        }
        // Because DESIGN_FIRST_WFJL is accepted by all four parallel reviewers and by the wfjl
        // pair, the flags alone decide who may still act while the shop is in this state.
        shop.setDesignstate(DesignCheckStatus2.DESIGN_FIRST_WFJL);
		if(shop.getWfxmjl()*shop.getShjl()*shop.getJxs()*shop.getShtzfzr()==16){
			postEmail(Arrays.asList(""), "经销商", shopinfoview.getCompanyname() ,"设计稿审核(初稿)","网发项目经理,售后经理,经销商,售后图纸负责人","通过",examine.getOpinion(),"3");
			postSMS("SMS_43935025","网发经理,售后经理","设计稿审核(初稿)","待网发经理和售后经理审核","3","13800000000");
            shop.setDesignstate(DesignCheckStatus2.DESIGN_FIRST_WFJL);
            shop.setStatus(BuildShopStatus.DESIGN_DRAFT_APPROVAL);
		}
		else if(shop.getWfxmjl()*shop.getShjl()*shop.getJxs()*shop.getShtzfzr()!=0){
			shop=shopSet(shop, DesignCheckStatus2.DESIGN_FIRST_DTJCG, BuildShopStatus.REJECT_DESIGN_DRAFT_APPROVAL);
            postEmail(Arrays.asList(""), "经销商", shopinfoview.getCompanyname() ,"设计稿审核","经销商,三方设计管理公司","不通过",examine.getOpinion(),"3");

		}else if(shop.getWfxmjl()*shop.getShjl()*shop.getJxs()*shop.getShtzfzr()==0){
			 // Checks the other three flags in a fixed order, wfxmjl, then shjl, then shtzfzr, and
			 // moves to the first one still at 0.
			 if(shop.getWfxmjl()==0){
				shop.setDesignstate(DesignCheckStatus2.DESIGN_FIRST_WFXMJL);
			}else if(shop.getShjl()==0){
				shop.setDesignstate(DesignCheckStatus2.DESIGN_FIRST_SHJL);
			}else if(shop.getShtzfzr()==0){
				shop.setDesignstate(DesignCheckStatus2.DESIGN_FIRST_SHTZFZR);
			}
		}
        shopDao.save(shop);
        return examineDao.save(examine);
    }

    /**
     * First member of the second first-draft round, paired with tzfzr. It accepts
     * DESIGN_FIRST_WFJL, left by the four-way approval, or DESIGN_FIRST_TZFZR, left by its own
     * earlier step.
     */
    @Override
    public Examine wfjl(Examine examine) throws Exception {
        Shop shop = isShops(examine.getShopid());
        Shopinfoview shopinfoview = isShopInfoView(examine.getShopid());
        examine.setChecktime(new Date());

        if (shop.getDesignstate() != DesignCheckStatus2.DESIGN_FIRST_TZFZR
                && shop.getDesignstate() != DesignCheckStatus2.DESIGN_FIRST_WFJL) {
            throw new Exception("流程节点错误，当前所在状态不支持此操作");
        }else if(shop.getWfjl()!=0){
            throw new Exception("流程节点错误，当前所在状态不支持此操作");
        }else if(examine.getState()<1){
            shop.setWfjl(1);
        }else{
            shop.setWfjl(2);
        }
        shop.setDesignstate(DesignCheckStatus2.DESIGN_FIRST_TZFZR);
		// With two flags the product is 4 only when both are 2. A product of 2 (2*1) or 1 (1*1)
		// means both voted and at least one rejected. 0 means tzfzr has not voted, and the state
		// simply stays DESIGN_FIRST_TZFZR from above.
		if(shop.getWfjl()*shop.getTzfzr()==4){
			postEmail(Arrays.asList(""), "经销商", shopinfoview.getCompanyname() ,"设计稿审核(初稿)","网发经理,售后经理","通过",examine.getOpinion(),"3");
			postSMS("SMS_43935025","网发总监,售后总监","设计稿审核(初稿)","待网发总监和售后总监审核","3","13800000000");
            shop.setStatus(BuildShopStatus.DESIGN_DRAFT_APPROVAL);
            // DESIGN_FIRST_WFZJ starts the third round, handled by wfzj and shzj.
            shop.setDesignstate(DesignCheckStatus2.DESIGN_FIRST_WFZJ);
		}
		else if(shop.getWfjl()*shop.getTzfzr()!=0){
			// Same rejection as the parallel round: all flags are zeroed and the shop returns to
			// DESIGN_FIRST_DTJCG for a new first draft.
			shop=shopSet(shop, DesignCheckStatus2.DESIGN_FIRST_DTJCG, BuildShopStatus.REJECT_DESIGN_DRAFT_APPROVAL);
            postEmail(Arrays.asList(""), "经销商", shopinfoview.getCompanyname() ,"设计稿审核","经销商,三方设计管理公司","不通过",examine.getOpinion(),"3");

        }
        shopDao.save(shop);
        return examineDao.save(examine);
    }

    /**
     * Second member of the pair with wfjl. It records the tzfzr flag and decides the round by the
     * same product of two flags.
     */
    @Override
    public Examine tzfzr(Examine examine) throws Exception {
        Shop shop = isShops(examine.getShopid());
        Shopinfoview shopinfoview = isShopInfoView(examine.getShopid());
        examine.setChecktime(new Date());

        if (shop.getDesignstate() != DesignCheckStatus2.DESIGN_FIRST_TZFZR
                && shop.getDesignstate() != DesignCheckStatus2.DESIGN_FIRST_WFJL) {
            throw new Exception("流程节点错误，当前所在状态不支持此操作");
        }else if(shop.getTzfzr()!=0){
            throw new Exception("流程节点错误，当前所在状态不支持此操作");
        }else if(examine.getState()<1){
            shop.setTzfzr(1);
        }else{
            shop.setTzfzr(2);
        }
        shop.setDesignstate(DesignCheckStatus2.DESIGN_FIRST_WFZJ);
		if(shop.getWfjl()*shop.getTzfzr()==4){
			postEmail(Arrays.asList(""), "经销商", shopinfoview.getCompanyname() ,"设计稿审核(初稿)","网发经理,售后经理","通过",examine.getOpinion(),"3");
			postSMS("SMS_43935025","网发总监,售后总监","设计稿审核(初稿)","待网发总监和售后总监审核","3","13800000000");
            shop.setStatus(BuildShopStatus.DESIGN_DRAFT_APPROVAL);
            shop.setDesignstate(DesignCheckStatus2.DESIGN_FIRST_WFZJ);
		}
		else if(shop.getWfjl()*shop.getTzfzr()!=0){
			shop=shopSet(shop, DesignCheckStatus2.DESIGN_FIRST_DTJCG, BuildShopStatus.REJECT_DESIGN_DRAFT_APPROVAL);
            postEmail(Arrays.asList(""), "经销商", shopinfoview.getCompanyname() ,"设计稿审核","经销商,三方设计管理公司","不通过",examine.getOpinion(),"3");

		}else if(shop.getWfjl()*shop.getTzfzr()==0){
			shop.setDesignstate(DesignCheckStatus2.DESIGN_FIRST_WFJL);
		}
		shopDao.save(shop);
		return examineDao.save(examine);
	}

    /**
     * First member of the third first-draft round, paired with shzj. Unlike the earlier rounds,
     * its state check reads designstate from the Shopinfoview, while the flags are read from the
     * Shop.
     */
    @Override
    public Examine wfzj(Examine examine) throws Exception {
        Shop shop = isShops(examine.getShopid());
        Shopinfoview shopinfoview = isShopInfoView(examine.getShopid());
        examine.setChecktime(new Date());

        if (shopinfoview.getDesignstate() != DesignCheckStatus2.DESIGN_FIRST_WFZJ
                && shopinfoview.getDesignstate() != DesignCheckStatus2.DESIGN_FIRST_SHZJ) {
            throw new Exception("流程节点错误，当前所在状态不支持此操作");
        }else if(shop.getWfzj()!=0){
            throw new Exception("流程节点错误，当前所在状态不支持此操作");
        }else if(examine.getState()<1){
            shop.setWfzj(1);
        }else{
            shop.setWfzj(2);
        }
        shop.setDesignstate(DesignCheckStatus2.DESIGN_FIRST_SHZJ);
        // 4 means both directors' flags are 2, and the shop moves on to DESIGN_FIRST_FZJL for
        // fzjl. With no zero-product branch, a pending shzj leaves the state at DESIGN_FIRST_SHZJ,
        // which shzj accepts.
        if(shop.getShzj()*shop.getWfzj()==4){
            postEmail(Arrays.asList(""), "经销商", shopinfoview.getCompanyname() ,"设计稿审核(初稿)","网发总监,售后总监","通过",examine.getOpinion(),"3");
            postSMS("SMS_43935025","分管副总","设计稿审核(初稿)","待分管副总审核","3","13800000000");
            shop.setStatus(BuildShopStatus.DESIGN_DRAFT_APPROVAL);
            shop.setDesignstate(DesignCheckStatus2.DESIGN_FIRST_FZJL);
        }
        else if(shop.getShzj()*shop.getWfzj()!=0){
            shop=shopSet(shop, DesignCheckStatus2.DESIGN_FIRST_DTJCG, BuildShopStatus.REJECT_DESIGN_DRAFT_APPROVAL);
            postEmail(Arrays.asList(""), "经销商", shopinfoview.getCompanyname() ,"设计稿审核","经销商,三方设计管理公司","不通过",examine.getOpinion(),"3");

        }
        shopDao.save(shop);
        return examineDao.save(examine);
    }

    /**
     * Second member of the pair with wfzj. It records the shzj flag; when wfzj is still pending,
     * the state goes back to DESIGN_FIRST_WFZJ.
     */
    @Override
    public Examine shzj(Examine examine) throws Exception {
        Shop shop = isShops(examine.getShopid());
        Shopinfoview shopinfoview = isShopInfoView(examine.getShopid());
        examine.setChecktime(new Date());

        if (shopinfoview.getDesignstate() != DesignCheckStatus2.DESIGN_FIRST_WFZJ
                && shopinfoview.getDesignstate() != DesignCheckStatus2.DESIGN_FIRST_SHZJ) {
            throw new Exception("流程节点错误，当前所在状态不支持此操作");
        }else if(shop.getShzj()!=0){
            throw new Exception("流程节点错误，当前所在状态不支持此操作");
        }else if(examine.getState()<1){
            shop.setShzj(1);
        }else{
            shop.setShzj(2);
        }
        shop.setDesignstate(DesignCheckStatus2.DESIGN_FIRST_FZJL);
        if(shop.getShzj()*shop.getWfzj()==4){
            postEmail(Arrays.asList(""), "经销商", shopinfoview.getCompanyname() ,"设计稿审核(初稿)","网发总监,售后总监","通过",examine.getOpinion(),"3");
            postSMS("SMS_43935025","分管副总","设计稿审核(初稿)","待分管副总审核","3","13800000000");
            shop.setStatus(BuildShopStatus.DESIGN_DRAFT_APPROVAL);
            shop.setDesignstate(DesignCheckStatus2.DESIGN_FIRST_FZJL);
        }
        else if(shop.getShzj()*shop.getWfzj()!=0){
            shop=shopSet(shop, DesignCheckStatus2.DESIGN_FIRST_DTJCG, BuildShopStatus.REJECT_DESIGN_DRAFT_APPROVAL);
            postEmail(Arrays.asList(""), "经销商", shopinfoview.getCompanyname() ,"设计稿审核","经销商,三方设计管理公司","不通过",examine.getOpinion(),"3");
        }else if(shop.getShzj()*shop.getWfzj()==0){
            shop.setDesignstate(DesignCheckStatus2.DESIGN_FIRST_WFZJ);
        }
        shopDao.save(shop);
        return examineDao.save(examine);
    }

    /**
     * Single-reviewer step with no flag. It needs DESIGN_FIRST_FZJL in the Shopinfoview. A state
     * below 1 rejects through shopSet; otherwise the shop moves to DESIGN_FIRST_ZJL for zjl.
     */
    @Override
    public Examine fzjl(Examine examine) throws Exception {
        Shop shop = isShops(examine.getShopid());
        Shopinfoview shopinfoview = isShopInfoView(examine.getShopid());
        examine.setChecktime(new Date());

        if (shopinfoview.getDesignstate() != DesignCheckStatus2.DESIGN_FIRST_FZJL) {
            throw new Exception("流程节点错误，当前所在状态不支持此操作");
        }
        // Here the rejection mail is sent before shopSet runs, whereas the parallel rounds call
        // shopSet first. Both are done before the shop is saved.
        if(examine.getState()<1){
            postEmail(Arrays.asList(""), "经销商", shopinfoview.getCompanyname() ,"设计稿审核","经销商,三方设计管理公司","不通过",examine.getOpinion(),"3");
            shop=shopSet(shop, DesignCheckStatus2.DESIGN_FIRST_DTJCG, BuildShopStatus.REJECT_DESIGN_DRAFT_APPROVAL);
        }else{
            postEmail(Arrays.asList(""), "经销商", shopinfoview.getCompanyname() ,"设计稿审核(初稿)","分管副总","通过",examine.getOpinion(),"3");
            postSMS("SMS_43935025","远航总经理","设计稿审核(初稿)","待远航总经理审核","3","13800000000");
            // Approval does not touch the flags, so wfzj and shzj stay at 2 until zjl zeroes
            // everything.
            shop.setDesignstate(DesignCheckStatus2.DESIGN_FIRST_ZJL);
            shop.setStatus(BuildShopStatus.DESIGN_DRAFT_APPROVAL);

        }
        shopDao.save(shop);
        return examineDao.save(examine);
    }

    /**
     * Last first-draft step. Approval sets DESIGN_FIRST_TJZG, the state in which saveDraft accepts
     * the final draft. Rejection returns the shop to DESIGN_FIRST_DTJCG through shopSet.
     */
    @Override
    public Examine zjl(Examine examine) throws Exception {
        Shop shop = isShops(examine.getShopid());
        Shopinfoview shopinfoview = isShopInfoView(examine.getShopid());
        examine.setChecktime(new Date());
        if (shopinfoview.getDesignstate() != DesignCheckStatus2.DESIGN_FIRST_ZJL) {
            throw new Exception("流程节点错误，当前所在状态不支持此操作");
        }
        if(examine.getState()<1){
            postEmail(Arrays.asList(""), "经销商", shopinfoview.getCompanyname() ,"设计稿审核","经销商,三方设计管理公司","不通过",examine.getOpinion(),"3");
            shop=shopSet(shop, DesignCheckStatus2.DESIGN_FIRST_DTJCG, BuildShopStatus.REJECT_DESIGN_DRAFT_APPROVAL);
        }else{
            postEmail(Arrays.asList(""), "经销商", shopinfoview.getCompanyname() ,"设计稿审核(初稿)","远航总经理","通过",examine.getOpinion(),"3");
            // This SMS uses a different template id from the other first-draft notifications.
            postSMS("SMS_43940067","所有人","设计稿审核(初稿)","待远航总经理审核","3","13800000000");
            shop.setStatus(BuildShopStatus.DESIGN_DRAFT_APPROVAL);
            shop.setDesignstate(DesignCheckStatus2.DESIGN_FIRST_TJZG);

        }
        // Every flag is zeroed whatever the outcome, so the final-draft rounds start with all
        // reviewers pending. After a rejection shopSet has already zeroed them, and repeating it
        // changes nothing.
        shop.setWfxmjl(0);
        shop.setShzj(0);
        shop.setJxs(0);
        shop.setShjl(0);
        shop.setWfjl(0);
        shop.setTzfzr(0);
        shop.setWfzj(0);
        shop.setShtzfzr(0);
        shopDao.save(shop);
        return examineDao.save(examine);
    }

    /**
     * First of the four parallel final-draft reviewers on the bigchange path, along with zgshjl,
     * zgshtzfzr and zgjxs. It uses the same 0/1/2 flags and product rule as the first-draft round,
     * but with DESIGN_FINAL_ZDGB__ states.
     */
    @Override
    public Examine zgwfxmjl(Examine examine) throws Exception {
        Shopinfoview shopinfoview = isShopInfoView(examine.getShopid());
        Shop shop = isShops(examine.getShopid());
        examine.setChecktime(new Date());

        // The first condition compares the Shop's designstate and the other three compare the
        // Shopinfoview's. A shop passes if either source is in one of the accepted states.
        if (shop.getDesignstate() != DesignCheckStatus2.DESIGN_FINAL_ZDGB__WFXMJL && shopinfoview.getDesignstate() != DesignCheckStatus2.DESIGN_FINAL_ZDGB__SHJL
                && shopinfoview.getDesignstate() != DesignCheckStatus2.DESIGN_FINAL_ZDGB__JXS
                && shopinfoview.getDesignstate() != DesignCheckStatus2.DESIGN_FINAL_ZDGB__SHTZFZR ) {
            throw new Exception("流程节点错误，当前所在状态不支持此操作");
        }else if(shop.getWfxmjl()!=0){
            throw new Exception("流程节点错误，当前所在状态不支持此操作");
        }else if(examine.getState()<1){
            shop.setWfxmjl(1);
        }else{
            shop.setWfxmjl(2);
        }
        shop.setDesignstate(DesignCheckStatus2.DESIGN_FINAL_ZDGB__SHJL);
		// All four approved (product 16) moves the shop to DESIGN_FINAL_ZDGB__WFJL for zgwfjl and
		// zgtzfzr, with status design final approval.
		if(shop.getWfxmjl()*shop.getShjl()*shop.getJxs()*shop.getShtzfzr()==16){
			postEmail(Arrays.asList(""), "经销商", shopinfoview.getCompanyname() ,"设计稿审核(终稿)","网发项目经理,售后经理,经销商,售后图纸负责人","通过",examine.getOpinion(),"3");
			postSMS("SMS_43935025","网发经理,售后经理","设计稿审核(终稿)","待网发经理和售后经理审核","3","13800000000");
            shop.setDesignstate(DesignCheckStatus2.DESIGN_FINAL_ZDGB__WFJL);
            shop.setStatus(BuildShopStatus.DESIGN_FINAL_APPROVAL);
		}
		else if(shop.getWfxmjl()*shop.getShjl()*shop.getJxs()*shop.getShtzfzr()!=0){
			// A final-draft rejection returns the shop to DESIGN_FIRST_TJZG, where saveDraft
			// accepts a new final draft, and sets the reject-final status; all flags are zeroed.
			shop=shopSet(shop, DesignCheckStatus2.DESIGN_FIRST_TJZG, BuildShopStatus.REJECT_DESIGN_FINAL_APPROVAL);
            postEmail(Arrays.asList(""), "经销商", shopinfoview.getCompanyname() ,"设计稿审核(终稿)","经销商,三方设计管理公司","不通过",examine.getOpinion(),"3");

        }
		else if(shop.getWfxmjl()*shop.getShjl()*shop.getJxs()*shop.getShtzfzr()==0){
			 // The first pending reviewer is chosen in the order shjl, shtzfzr, jxs.
			 if(shop.getShjl()==0){
				shop.setDesignstate(DesignCheckStatus2.DESIGN_FINAL_ZDGB__SHJL);
			}else if(shop.getShtzfzr()==0){
				shop.setDesignstate(DesignCheckStatus2.DESIGN_FINAL_ZDGB__SHTZFZR);
			}else if(shop.getJxs()==0){
				shop.setDesignstate(DesignCheckStatus2.DESIGN_FINAL_ZDGB__JXS);
			}
		}
        shopDao.save(shop);
        return examineDao.save(examine);
    }

    /**
     * Parallel final-draft reviewer for the shjl flag. The already-voted check comes first here
     * and reads the flag from the Shopinfoview; the state check follows.
     */
    @Override
    public Examine zgshjl(Examine examine) throws Exception {
        Shop shop = isShops(examine.getShopid());
        Shopinfoview shopinfoview = isShopInfoView(examine.getShopid());
        examine.setChecktime(new Date());

        if (shopinfoview.getShjl() != 0) {
            throw new Exception("流程节点错误，当前所在状态不支持此操作");
        } else if (shop.getDesignstate() != DesignCheckStatus2.DESIGN_FINAL_ZDGB__WFXMJL
                && shopinfoview.getDesignstate() != DesignCheckStatus2.DESIGN_FINAL_ZDGB__SHJL
                && shopinfoview.getDesignstate() != DesignCheckStatus2.DESIGN_FINAL_ZDGB__JXS
                && shopinfoview.getDesignstate() != DesignCheckStatus2.DESIGN_FINAL_ZDGB__SHTZFZR) {
            throw new Exception("流程节点错误，当前所在状态不支持此操作");
        } else if (examine.getState() < 1) {
            shop.setShjl(1);
        } else {
            shop.setShjl(2);
        }
        shop.setDesignstate(DesignCheckStatus2.DESIGN_FINAL_ZDGB__SHTZFZR);
        // Same product rule as zgwfxmjl. In this method the SMS is sent before the mail.
        if (shop.getWfxmjl() * shop.getShjl() * shop.getJxs() * shop.getShtzfzr() == 16) {
            postSMS("SMS_43935025", "网发经理,售后经理", "设计稿审核(终稿)", "待网发经理和售后经理审核", "3", "13800000000");
            postEmail(Arrays.asList(""), "经销商", shopinfoview.getCompanyname(), "设计稿审核(终稿)", "网发项目经理,售后经理,经销商,售后图纸负责人", "通过", examine.getOpinion(), "3");
            shop.setStatus(BuildShopStatus.DESIGN_FINAL_APPROVAL);
            shop.setDesignstate(DesignCheckStatus2.DESIGN_FINAL_ZDGB__WFJL);
        } else if (shop.getWfxmjl() * shop.getShjl() * shop.getJxs() * shop.getShtzfzr() != 0) {
            shop = shopSet(shop, DesignCheckStatus2.DESIGN_FIRST_TJZG, BuildShopStatus.REJECT_DESIGN_FINAL_APPROVAL);
            postEmail(Arrays.asList(""), "经销商", shopinfoview.getCompanyname(), "设计稿审核(终稿)", "经销商,三方设计管理公司", "不通过", examine.getOpinion(), "3");
        } else if (shop.getWfxmjl() * shop.getShjl() * shop.getJxs() * shop.getShtzfzr() == 0) {
            if (shop.getWfxmjl() == 0) {
                shop.setDesignstate(DesignCheckStatus2.DESIGN_FINAL_ZDGB__WFXMJL);
            } else if (shop.getShtzfzr() == 0) {
                shop.setDesignstate(DesignCheckStatus2.DESIGN_FINAL_ZDGB__SHTZFZR);
            }else if (shop.getJxs() == 0) {
                shop.setDesignstate(DesignCheckStatus2.DESIGN_FINAL_ZDGB__JXS);
            }
        }
        shopDao.save(shop);
        return examineDao.save(examine);
    }

    /**
     * Parallel final-draft reviewer for the shtzfzr flag. Its default next state is
     * DESIGN_FINAL_ZDGB__JXS, and its already-voted check reads the Shopinfoview flag.
     */
    @Override
    public Examine zgshtzfzr(Examine examine) throws Exception {
        Shop shop = isShops(examine.getShopid());
        Shopinfoview shopinfoview = isShopInfoView(examine.getShopid());
        examine.setChecktime(new Date());

        if (shopinfoview.getShtzfzr()!= 0) {
            throw new Exception("流程节点错误，当前所在状态不支持此操作");
        } else if (shop.getDesignstate() != DesignCheckStatus2.DESIGN_FINAL_ZDGB__WFXMJL
                && shopinfoview.getDesignstate() != DesignCheckStatus2.DESIGN_FINAL_ZDGB__SHJL
                && shopinfoview.getDesignstate() != DesignCheckStatus2.DESIGN_FINAL_ZDGB__JXS
                && shopinfoview.getDesignstate() != DesignCheckStatus2.DESIGN_FINAL_ZDGB__SHTZFZR) {
            throw new Exception("流程节点错误，当前所在状态不支持此操作");
        } else if (examine.getState() < 1) {
            shop.setShtzfzr(1);
        } else {
            shop.setShtzfzr(2);
        }
        shop.setDesignstate(DesignCheckStatus2.DESIGN_FINAL_ZDGB__JXS);
        if (shop.getWfxmjl() * shop.getShjl() * shop.getJxs() * shop.getShtzfzr() == 16) {
            postEmail(Arrays.asList(""), "经销商", shopinfoview.getCompanyname() ,"设计稿审核(终稿)","网发项目经理,售后经理,经销商,售后图纸负责人","通过",examine.getOpinion(),"3");
            postSMS("SMS_43935025","网发经理,售后经理","设计稿审核(终稿)","待网发经理和售后经理审核","3","13800000000");
            shop.setStatus(BuildShopStatus.DESIGN_FINAL_APPROVAL);
            shop.setDesignstate(DesignCheckStatus2.DESIGN_FINAL_ZDGB__WFJL);
        } else if (shop.getWfxmjl() * shop.getShjl() * shop.getJxs() * shop.getShtzfzr() != 0) {
            shop = shopSet(shop, DesignCheckStatus2.DESIGN_FIRST_TJZG, BuildShopStatus.REJECT_DESIGN_FINAL_APPROVAL);
            postEmail(Arrays.asList(""), "经销商", shopinfoview.getCompanyname() ,"设计稿审核(终稿)","经销商,三方设计管理公司","不通过",examine.getOpinion(),"3");

        } else if (shop.getWfxmjl()*shop.getShjl()*shop.getJxs()*shop.getShtzfzr()==0) {
            if (shop.getWfxmjl() == 0) {
                shop.setDesignstate(DesignCheckStatus2.DESIGN_FINAL_ZDGB__WFXMJL);
            } else if (shop.getShjl() == 0) {
                shop.setDesignstate(DesignCheckStatus2.DESIGN_FINAL_ZDGB__SHJL);
            }else if (shop.getJxs() == 0) {
                shop.setDesignstate(DesignCheckStatus2.DESIGN_FINAL_ZDGB__JXS);
            }
        }
        shopDao.save(shop);
        return examineDao.save(examine);
    }

    /**
     * Parallel final-draft reviewer for the jxs flag. Its default next state is
     * DESIGN_FINAL_ZDGB__WFJL, the same state the four-way approval sets.
     */
    @Override
    public Examine zgjxs(Examine examine) throws Exception {
        Shop shop = isShops(examine.getShopid());
        Shopinfoview shopinfoview = isShopInfoView(examine.getShopid());
        examine.setChecktime(new Date());

        if (shopinfoview.getJxs() != 0) {
            throw new Exception("流程节点错误，当前所在状态不支持此操作");
        } else if (shop.getDesignstate() != DesignCheckStatus2.DESIGN_FINAL_ZDGB__WFXMJL
                && shopinfoview.getDesignstate() != DesignCheckStatus2.DESIGN_FINAL_ZDGB__SHJL
                && shopinfoview.getDesignstate() != DesignCheckStatus2.DESIGN_FINAL_ZDGB__JXS
                && shopinfoview.getDesignstate() != DesignCheckStatus2.DESIGN_FINAL_ZDGB__SHTZFZR) {
            throw new Exception("流程节点错误，当前所在状态不支持此操作");
        } else if (examine.getState() < 1) {
            shop.setJxs(1);
        } else {
            shop.setJxs(2);
        }
        shop.setDesignstate(DesignCheckStatus2.DESIGN_FINAL_ZDGB__WFJL);
        if (shop.getWfxmjl() * shop.getShjl() * shop.getJxs() * shop.getShtzfzr() == 16) {
            postEmail(Arrays.asList(""), "经销商", shopinfoview.getCompanyname() ,"设计稿审核(终稿)","网发项目经理,售后经理,经销商,售后图纸负责人","通过",examine.getOpinion(),"3");
            postSMS("SMS_43935025","网发经理,售后经理","设计稿审核(终稿)","待网发经理和售后经理审核","3","13800000000");
            shop.setStatus(BuildShopStatus.DESIGN_FINAL_APPROVAL);
            shop.setDesignstate(DesignCheckStatus2.DESIGN_FINAL_ZDGB__WFJL);
        } else if (shop.getWfxmjl() * shop.getShjl() * shop.getJxs() * shop.getShtzfzr() != 0) {
            shop = shopSet(shop, DesignCheckStatus2.DESIGN_FIRST_TJZG, BuildShopStatus.REJECT_DESIGN_FINAL_APPROVAL);
            postEmail(Arrays.asList(""), "经销商", shopinfoview.getCompanyname() ,"设计稿审核(终稿)","经销商,三方设计管理公司","不通过",examine.getOpinion(),"3");

        } else if (shop.getWfxmjl() * shop.getShjl() * shop.getJxs() * shop.getShtzfzr() == 0) {
            // The first pending reviewer is chosen in the order wfxmjl, shjl, shtzfzr.
            if (shop.getWfxmjl() == 0) {
                shop.setDesignstate(DesignCheckStatus2.DESIGN_FINAL_ZDGB__WFXMJL);
            } else if (shop.getShjl() == 0) {
                shop.setDesignstate(DesignCheckStatus2.DESIGN_FINAL_ZDGB__SHJL);
            }else if (shop.getShtzfzr() == 0) {
                shop.setDesignstate(DesignCheckStatus2.DESIGN_FINAL_ZDGB__SHTZFZR);
            }
        }
        shopDao.save(shop);
        return examineDao.save(examine);
    }

    /**
     * Final-draft counterpart of wfjl, paired with zgtzfzr. Both its flag check and its state
     * check read the Shopinfoview, and it accepts DESIGN_FINAL_ZDGB__WFJL or
     * DESIGN_FINAL_ZDGB__TZFZR.
     */
    @Override
    public Examine zgwfjl(Examine examine) throws Exception {
        Shop shop = isShops(examine.getShopid());
        Shopinfoview shopinfoview = isShopInfoView(examine.getShopid());
        examine.setChecktime(new Date());

        if (shopinfoview.getWfjl() != 0) {
            throw new Exception("流程节点错误，当前所在状态不支持此操作");
        } else if (shopinfoview.getDesignstate() != DesignCheckStatus2.DESIGN_FINAL_ZDGB__WFJL
                && shopinfoview.getDesignstate() != DesignCheckStatus2.DESIGN_FINAL_ZDGB__TZFZR) {
            throw new Exception("流程节点错误，当前所在状态不支持此操作");
        } else if (examine.getState() < 1) {
            shop.setWfjl(1);
        } else {
            shop.setWfjl(2);
        }
        shop.setDesignstate(DesignCheckStatus2.DESIGN_FINAL_ZDGB__TZFZR);
        // 4 means both are approved, and the shop moves to DESIGN_FINAL_ZDGB__WFZJ. With no zero
        // branch, a pending tzfzr leaves the state at DESIGN_FINAL_ZDGB__TZFZR, which zgtzfzr
        // accepts.
        if (shop.getTzfzr() * shop.getWfjl() == 4) {
            postEmail(Arrays.asList(""), "经销商", shopinfoview.getCompanyname() ,"设计稿审核(终稿)","网发经理,售后经理","通过",examine.getOpinion(),"3");
            postSMS("SMS_43935025","网发总监,售后总监","设计稿审核(终稿)","待网发总监和售后总监审核","3","13800000000");
            shop.setStatus(BuildShopStatus.DESIGN_FINAL_APPROVAL);
            shop.setDesignstate(DesignCheckStatus2.DESIGN_FINAL_ZDGB__WFZJ);
        } else if (shop.getTzfzr() * shop.getWfjl() != 0) {
            shop = shopSet(shop, DesignCheckStatus2.DESIGN_FIRST_TJZG, BuildShopStatus.REJECT_DESIGN_FINAL_APPROVAL);
            postEmail(Arrays.asList(""), "经销商", shopinfoview.getCompanyname() ,"设计稿审核(终稿)","经销商,三方设计管理公司","不通过",examine.getOpinion(),"3");

        }
        shopDao.save(shop);
        return examineDao.save(examine);
    }

    /**
     * Paired with zgwfjl and decided by the same product of two flags. When wfjl is still pending,
     * the shop goes back to DESIGN_FINAL_ZDGB__WFJL.
     */
    @Override
    public Examine zgtzfzr(Examine examine) throws Exception {
        Shop shop = isShops(examine.getShopid());
        Shopinfoview shopinfoview = isShopInfoView(examine.getShopid());
        examine.setChecktime(new Date());

        if (shopinfoview.getTzfzr() != 0) {
            throw new Exception("流程节点错误，当前所在状态不支持此操作");
        }else if (shopinfoview.getDesignstate() != DesignCheckStatus2.DESIGN_FINAL_ZDGB__WFJL
                && shopinfoview.getDesignstate() != DesignCheckStatus2.DESIGN_FINAL_ZDGB__TZFZR) {
            throw new Exception("流程节点错误，当前所在状态不支持此操作");
        } else if (examine.getState() < 1) {
            shop.setTzfzr(1);
        } else {
            shop.setTzfzr(2);
        }
        shop.setDesignstate(DesignCheckStatus2.DESIGN_FINAL_ZDGB__WFZJ);
        if (shop.getTzfzr() * shop.getWfjl() == 4) {
            postEmail(Arrays.asList(""), "经销商", shopinfoview.getCompanyname() ,"设计稿审核(终稿)","网发经理,图纸负责人","通过",examine.getOpinion(),"3");
            postSMS("SMS_43935025","网发总监,售后总监","设计稿审核(终稿)","待网发总监和售后总监审核","3","13800000000");
            shop.setStatus(BuildShopStatus.DESIGN_FINAL_APPROVAL);
            shop.setDesignstate(DesignCheckStatus2.DESIGN_FINAL_ZDGB__WFZJ);
        } else if (shop.getTzfzr() * shop.getWfjl() != 0) {
            shop = shopSet(shop, DesignCheckStatus2.DESIGN_FIRST_TJZG, BuildShopStatus.REJECT_DESIGN_FINAL_APPROVAL);
            postEmail(Arrays.asList(""), "经销商", shopinfoview.getCompanyname() ,"设计稿审核(终稿)","经销商,三方设计管理公司","不通过",examine.getOpinion(),"3");

        }else if (shop.getTzfzr() * shop.getWfjl() == 0) {
            shop.setDesignstate(DesignCheckStatus2.DESIGN_FINAL_ZDGB__WFJL);
        }
        shopDao.save(shop);
        return examineDao.save(examine);
    }

    /**
     * Final-draft counterpart of wfzj, paired with zgshzj. The state check passes when the Shop is
     * in DESIGN_FINAL_ZDGB__SHZJ or the view is in DESIGN_FINAL_ZDGB__WFZJ.
     */
    @Override
    public Examine zgwfzj(Examine examine) throws Exception {
        Shop shop = isShops(examine.getShopid());
        Shopinfoview shopinfoview = isShopInfoView(examine.getShopid());
        examine.setChecktime(new Date());

        if (shopinfoview.getWfzj() != 0) {
            throw new Exception("流程节点错误，当前所在状态不支持此操作");
        } else if (shop.getDesignstate() != DesignCheckStatus2.DESIGN_FINAL_ZDGB__SHZJ
                && shopinfoview.getDesignstate() != DesignCheckStatus2.DESIGN_FINAL_ZDGB__WFZJ) {
            throw new Exception("流程节点错误，当前所在状态不支持此操作");
        } else if (examine.getState() < 1) {
            shop.setWfzj(1);
        } else {
            shop.setWfzj(2);
        }
        shop.setDesignstate(DesignCheckStatus2.DESIGN_FINAL_ZDGB__SHZJ);
        // Both approved moves the shop to DESIGN_FINAL_ZDGB__FZJL. A pending shzj leaves
        // DESIGN_FINAL_ZDGB__SHZJ, the state set above.
        if (shop.getWfzj() * shop.getShzj() == 4) {
            postEmail(Arrays.asList(""), "经销商", shopinfoview.getCompanyname() ,"设计稿审核(终稿)","网发总监,售后总监审核","通过",examine.getOpinion(),"3");
            postSMS("SMS_43935025","分管副总","设计稿审核(终稿)","待分管副总审核","3","13800000000");
            shop.setStatus(BuildShopStatus.DESIGN_FINAL_APPROVAL);
            shop.setDesignstate(DesignCheckStatus2.DESIGN_FINAL_ZDGB__FZJL);
        } else if (shop.getWfzj() * shop.getShzj() != 0) {
            shop = shopSet(shop, DesignCheckStatus2.DESIGN_FIRST_TJZG, BuildShopStatus.REJECT_DESIGN_FINAL_APPROVAL);
            postEmail(Arrays.asList(""), "经销商", shopinfoview.getCompanyname() ,"设计稿审核(终稿)","经销商,三方设计管理公司","不通过",examine.getOpinion(),"3");

        }
        shopDao.save(shop);
        return examineDao.save(examine);
    }

    /**
     * Paired with zgwfzj. Unlike its siblings, the already-voted check reads the Shop's own shzj
     * flag.
     */
    @Override
    public Examine zgshzj(Examine examine) throws Exception {
        Shop shop = isShops(examine.getShopid());
        Shopinfoview shopinfoview = isShopInfoView(examine.getShopid());
        examine.setChecktime(new Date());

        if (shop.getShzj() != 0) {
            throw new Exception("流程节点错误，当前所在状态不支持此操作");
        }else if (shop.getDesignstate() != DesignCheckStatus2.DESIGN_FINAL_ZDGB__SHZJ
                && shopinfoview.getDesignstate() != DesignCheckStatus2.DESIGN_FINAL_ZDGB__WFZJ) {
            throw new Exception("流程节点错误，当前所在状态不支持此操作");
        } else if (examine.getState() < 1) {
            shop.setShzj(1);
        } else {
            shop.setShzj(2);
        }
        shop.setDesignstate(DesignCheckStatus2.DESIGN_FINAL_ZDGB__FZJL);
        if (shop.getWfzj() * shop.getShzj() == 4) {
            postEmail(Arrays.asList(""), "经销商", shopinfoview.getCompanyname() ,"设计稿审核(终稿)","网发总监,售后总监审核","通过",examine.getOpinion(),"3");
            shop.setStatus(BuildShopStatus.DESIGN_FINAL_APPROVAL);
            shop.setDesignstate(DesignCheckStatus2.DESIGN_FINAL_ZDGB__FZJL);
            postSMS("SMS_43935025","分管副总","设计稿审核(终稿)","待分管副总审核","3","13800000000");
        } else if (shop.getWfzj() * shop.getShzj() != 0) {
            shop = shopSet(shop, DesignCheckStatus2.DESIGN_FIRST_TJZG, BuildShopStatus.REJECT_DESIGN_FINAL_APPROVAL);
            postEmail(Arrays.asList(""), "经销商", shopinfoview.getCompanyname() ,"设计稿审核(终稿)","经销商,三方设计管理公司","不通过",examine.getOpinion(),"3");

        } else if (shop.getWfzj() * shop.getShzj() == 0) {
            // When wfzj is still pending, the shop goes back to DESIGN_FINAL_ZDGB__WFZJ.
            shop.setDesignstate(DesignCheckStatus2.DESIGN_FINAL_ZDGB__WFZJ);
        }
        shopDao.save(shop);
        return examineDao.save(examine);
    }

    /**
     * Single-reviewer final step with no flag. Approval moves the shop to DESIGN_FINAL_ZDGB__ZJL
     * and leaves the status and flags unchanged; rejection goes through shopSet to
     * DESIGN_FIRST_TJZG.
     */
    @Override
    public Examine zgfzjl(Examine examine) throws Exception {
        Shop shop = isShops(examine.getShopid());
        Shopinfoview shopinfoview = isShopInfoView(examine.getShopid());
        examine.setChecktime(new Date());

        // A rejection and an approval both require DESIGN_FINAL_ZDGB__FZJL.
        if (examine.getState() < 1 && shop.getDesignstate() == DesignCheckStatus2.DESIGN_FINAL_ZDGB__FZJL) {
            shop=shopSet(shop, DesignCheckStatus2.DESIGN_FIRST_TJZG, BuildShopStatus.REJECT_DESIGN_FINAL_APPROVAL);
            postEmail(Arrays.asList(""), "经销商", shopinfoview.getCompanyname() ,"设计稿审核(终稿)","经销商,三方设计管理公司","不通过",examine.getOpinion(),"3");

        } else if (shop.getDesignstate() != DesignCheckStatus2.DESIGN_FINAL_ZDGB__FZJL) {
            throw new Exception("流程节点错误，当前所在状态不支持此操作");
        }else{
            postEmail(Arrays.asList(""), "经销商", shopinfoview.getCompanyname() ,"设计稿审核(终稿)","分管副总","通过",examine.getOpinion(),"3");

            shop.setDesignstate(DesignCheckStatus2.DESIGN_FINAL_ZDGB__ZJL);

            postSMS("SMS_43935025","远航总经理","设计稿审核(终稿)","待远航总经理审核","3","13800000000");


        }
        shopDao.save(shop);
        return examineDao.save(examine);
    }

    /**
     * Last step of the bigchange path. Approval sets DESIGN_FINAL_ZDGB__ZGWJ, status construction
     * and sub-status WAIT_STAGEMAKE. Rejection returns the shop to DESIGN_FIRST_TJZG.
     */
    @Override
    public Examine zgzjl(Examine examine) throws Exception {
        Shop shop = isShops(examine.getShopid());
        Shopinfoview shopinfoview = isShopInfoView(examine.getShopid());
        examine.setChecktime(new Date());

        // A rejection and an approval both require DESIGN_FINAL_ZDGB__ZJL.
        if (examine.getState() < 1 && shop.getDesignstate() == DesignCheckStatus2.DESIGN_FINAL_ZDGB__ZJL) {
            shop=shopSet(shop, DesignCheckStatus2.DESIGN_FIRST_TJZG, BuildShopStatus.REJECT_DESIGN_FINAL_APPROVAL);
            postEmail(Arrays.asList(""), "经销商", shopinfoview.getCompanyname() ,"设计稿审核(终稿)","经销商,三方设计管理公司","不通过",examine.getOpinion(),"3");

        } else if (shop.getDesignstate() != DesignCheckStatus2.DESIGN_FINAL_ZDGB__ZJL) {
            throw new Exception("流程节点错误，当前所在状态不支持此操作");
        }else{
            postEmail(Arrays.asList(""), "经销商", shopinfoview.getCompanyname() ,"设计稿审核(终稿)","远航总经理","通过",examine.getOpinion(),"3");
            shop.setDesignstate(DesignCheckStatus2.DESIGN_FINAL_ZDGB__ZGWJ);
            // Status and sub-status change together. Both are written by the shopDao.save below,
            // after generateTempDay has run.
            shop.setStatus(BuildShopStatus.CONSTRUCTION);
            shop.setSgstatus(SgInShopStatus.WAIT_STAGEMAKE);
            postSMS("SMS_43940067","所有人","设计稿审核(终稿)","待远航总经理审核","3","13800000000");
            // Runs only on approval, before the shop is saved.
            constructService.generateTempDay(examine.getShopid());
        }
        shopDao.save(shop);
        return examineDao.save(examine);
    }

    /**
     * Entry step of the non-bigchange final path set by saveDraft. One reviewer approves toward
     * DESIGN_FINAL_TZFZRWFJL or rejects through shopSet.
     */
    @Override
    public Examine zgwgbwfxmjl(Examine examine) throws Exception {
        Shop shop = isShops(examine.getShopid());
        Shopinfoview shopinfoview = isShopInfoView(examine.getShopid());
        examine.setChecktime(new Date());

        // A rejection and an approval both require
        // DESIGN_FINAL_TZFZRWFXMJL.
        if (examine.getState() < 1 && shop.getDesignstate() == DesignCheckStatus2.DESIGN_FINAL_TZFZRWFXMJL) {
            shop=shopSet(shop, DesignCheckStatus2.DESIGN_FIRST_TJZG, BuildShopStatus.REJECT_DESIGN_FINAL_APPROVAL);
            postEmail(Arrays.asList(""), "经销商", shopinfoview.getCompanyname() ,"设计稿审核(终稿)","经销商,三方设计管理公司","不通过",examine.getOpinion(),"3");

        } else if (shop.getDesignstate() != DesignCheckStatus2.DESIGN_FINAL_TZFZRWFXMJL) {
            throw new Exception("流程节点错误，当前所在状态不支持此操作");
        }else{
            postEmail(Arrays.asList(""), "经销商", shopinfoview.getCompanyname() ,"设计稿审核(终稿)","网发项目经理","通过",examine.getOpinion(),"3");
            postSMS("SMS_43935025","网发经理,图纸负责人","设计稿审核(终稿)","待网发经理和图纸负责人审核","3","13800000000");
            // DESIGN_FINAL_TZFZRWFJL is accepted by both zgwgbwfjl and zgwgbtzfzr, which then vote
            // as a pair.
            shop.setDesignstate(DesignCheckStatus2.DESIGN_FINAL_TZFZRWFJL);


        }
        shopDao.save(shop);
        return examineDao.save(examine);
    }

    /**
     * Pair member with zgwgbtzfzr on the non-bigchange path, using the wfjl flag. zjl zeroed that
     * flag at the end of the first-draft cycle, so it starts at 0 here.
     */
    @Override
    public Examine zgwgbwfjl(Examine examine) throws Exception {
        Shop shop = isShops(examine.getShopid());
        Shopinfoview shopinfoview = isShopInfoView(examine.getShopid());
        examine.setChecktime(new Date());

        if (shop.getDesignstate() != DesignCheckStatus2.DESIGN_FINAL_TZFZRWFJL
                && shop.getDesignstate() != DesignCheckStatus2.DESIGN_FINAL_TZFZR) {
            throw new Exception("流程节点错误，当前所在状态不支持此操作");
        }else if(shop.getWfjl()!=0){
            throw new Exception("流程节点错误，当前所在状态不支持此操作");
        }else if(examine.getState()<1){
            shop.setWfjl(1);
        }else{
            shop.setWfjl(2);
        }
        shop.setDesignstate(DesignCheckStatus2.DESIGN_FINAL_TZFZR);
		// Both approved (2*2 = 4) moves the shop to DESIGN_FINAL_TZFZRWFZJ without changing its
		// status. With tzfzr pending, the state stays DESIGN_FINAL_TZFZR, which zgwgbtzfzr
		// accepts.
		if(shop.getWfjl()*shop.getTzfzr()==4){
			postEmail(Arrays.asList(""), "经销商", shopinfoview.getCompanyname() ,"设计稿审核(终稿)","网发经理,图纸负责人","通过",examine.getOpinion(),"3");
			shop.setDesignstate(DesignCheckStatus2.DESIGN_FINAL_TZFZRWFZJ);
            postSMS("SMS_43935025","网发总监","设计稿审核(终稿)","待网发总监审核","3","13800000000");
        }
		else if(shop.getWfjl()*shop.getTzfzr()!=0){
			shop=shopSet(shop, DesignCheckStatus2.DESIGN_FIRST_TJZG, BuildShopStatus.REJECT_DESIGN_FINAL_APPROVAL);
            postEmail(Arrays.asList(""), "经销商", shopinfoview.getCompanyname() ,"设计稿审核(终稿)","经销商,三方设计管理公司","不通过",examine.getOpinion(),"3");

        }
        shopDao.save(shop);
        return examineDao.save(examine);
    }

    /**
     * Pair member with zgwgbwfjl, using the tzfzr flag. When wfjl is still pending, the shop
     * returns to DESIGN_FINAL_TZFZRWFJL.
     */
    @Override
    public Examine zgwgbtzfzr(Examine examine) throws Exception {
        Shop shop = isShops(examine.getShopid());
        Shopinfoview shopinfoview = isShopInfoView(examine.getShopid());
        examine.setChecktime(new Date());

        if (shop.getDesignstate() != DesignCheckStatus2.DESIGN_FINAL_TZFZRWFJL
                && shop.getDesignstate() != DesignCheckStatus2.DESIGN_FINAL_TZFZR) {
            throw new Exception("流程节点错误，当前所在状态不支持此操作");
        }else if(shop.getTzfzr()!=0){
            throw new Exception("流程节点错误，当前所在状态不支持此操作");
        }else if(examine.getState()<1){
            shop.setTzfzr(1);
        }else{
            shop.setTzfzr(2);
        }
        shop.setDesignstate(DesignCheckStatus2.DESIGN_FINAL_TZFZRWFZJ);
		if(shop.getWfjl()*shop.getTzfzr()==4){
			postEmail(Arrays.asList(""), "经销商", shopinfoview.getCompanyname() ,"设计稿审核(终稿)","网发经理,图纸负责人","通过",examine.getOpinion(),"3");
            postSMS("SMS_43935025","网发总监","设计稿审核(终稿)","待网发总监审核","3","13800000000");
			shop.setDesignstate(DesignCheckStatus2.DESIGN_FINAL_TZFZRWFZJ);
		}
		else if(shop.getWfjl()*shop.getTzfzr()!=0){
			shop=shopSet(shop, DesignCheckStatus2.DESIGN_FIRST_TJZG, BuildShopStatus.REJECT_DESIGN_FINAL_APPROVAL);
            postEmail(Arrays.asList(""), "经销商", shopinfoview.getCompanyname() ,"设计稿审核(终稿)","经销商,三方设计管理公司","不通过",examine.getOpinion(),"3");
        }else if(shop.getWfjl()*shop.getTzfzr()==0){
			shop.setDesignstate(DesignCheckStatus2.DESIGN_FINAL_TZFZRWFJL);
		}
        shopDao.save(shop);
        return examineDao.save(examine);
    }

    /**
     * Single-reviewer step on the non-bigchange path. Approval moves the shop to
     * DESIGN_FINAL_TZFZRFZJL for zgwgbfzjl.
     */
    @Override
    public Examine zgwgbwfzj(Examine examine) throws Exception {
        Shop shop = isShops(examine.getShopid());
        Shopinfoview shopinfoview = isShopInfoView(examine.getShopid());
        examine.setChecktime(new Date());

        // A rejection and an approval both require DESIGN_FINAL_TZFZRWFZJ.
        if (examine.getState() < 1 && shop.getDesignstate() == DesignCheckStatus2.DESIGN_FINAL_TZFZRWFZJ) {
            shop=shopSet(shop, DesignCheckStatus2.DESIGN_FIRST_TJZG, BuildShopStatus.REJECT_DESIGN_FINAL_APPROVAL);
            postEmail(Arrays.asList(""), "经销商", shopinfoview.getCompanyname() ,"设计稿审核(终稿)","经销商,三方设计管理公司","不通过",examine.getOpinion(),"3");

        } else if (shop.getDesignstate() != DesignCheckStatus2.DESIGN_FINAL_TZFZRWFZJ) {
            throw new Exception("流程节点错误，当前所在状态不支持此操作");
        }else{
            postSMS("SMS_43935025","分管副总","设计稿审核(终稿)","待分管副总审核","3","13800000000");
            postEmail(Arrays.asList(""), "经销商", shopinfoview.getCompanyname() ,"设计稿审核(终稿)","网发总监","通过",examine.getOpinion(),"3");

            shop.setDesignstate(DesignCheckStatus2.DESIGN_FINAL_TZFZRFZJL);

        }
        shopDao.save(shop);
        return examineDao.save(examine);
    }

    /**
     * Last step of the non-bigchange path. Approval sets status construction, sub-status
     * WAIT_STAGEMAKE and DESIGN_FINAL_TZFZRZGWJ. Rejection returns the shop to DESIGN_FIRST_TJZG.
     */
    @Override
    public Examine zgwgbfzjl(Examine examine) throws Exception {
        Shop shop = isShops(examine.getShopid());
        Shopinfoview shopinfoview = isShopInfoView(examine.getShopid());
        examine.setChecktime(new Date());

        // A rejection and an approval both require DESIGN_FINAL_TZFZRFZJL,
        // and only an approval reaches construction.
        if (examine.getState() < 1 && shop.getDesignstate() == DesignCheckStatus2.DESIGN_FINAL_TZFZRFZJL) {
            shop=shopSet(shop, DesignCheckStatus2.DESIGN_FIRST_TJZG, BuildShopStatus.REJECT_DESIGN_FINAL_APPROVAL);
            postEmail(Arrays.asList(""), "经销商", shopinfoview.getCompanyname() ,"设计稿审核(终稿)","经销商,三方设计管理公司","不通过",examine.getOpinion(),"3");

        } else if (shop.getDesignstate() != DesignCheckStatus2.DESIGN_FINAL_TZFZRFZJL) {
            throw new Exception("流程节点错误，当前所在状态不支持此操作");
        }else {
            postSMS("SMS_43940067","所有人","设计稿审核(终稿)","待分管副总审核","3","13800000000");
            postEmail(Arrays.asList(""), "经销商", shopinfoview.getCompanyname() ,"设计稿审核(终稿)","分管副总","通过",examine.getOpinion(),"3");
            shop.setStatus(BuildShopStatus.CONSTRUCTION);
            shop.setSgstatus(SgInShopStatus.WAIT_STAGEMAKE);
            // Runs only on approval, before the shop is saved, so it sees the shop's stored state
            // rather than the construction status set just above.
            constructService.generateTempDay(examine.getShopid());
            shop.setDesignstate(DesignCheckStatus2.DESIGN_FINAL_TZFZRZGWJ);
        }
        shopDao.save(shop);
        return examineDao.save(examine);
    }

    /**
     * Checks that a user holds the privilege tied to a numeric step code. The result is true or an
     * exception, never false.
     */
    @Override
    public Boolean powerVerify(User user, Integer status) throws Exception {

		// With a null user or the switch off, no check is made and the method returns true.
		if (user != null && authSwitch) {
			List<String> ls = new ArrayList<>();
			// Codes 3 to 12 map to first-draft checks and 21 to 25 and 31 to 40 to final-draft
			// checks; 21 and 31 require the same privilege. Any other code leaves the list empty,
			// and the call passes.
			switch (status) {
			case 3:
				ls = Arrays.asList("develop.wf.wf.developmentManager.checkDesignDraft");
				break;
			case 4:
				ls = Arrays.asList("develop.wf.wf.drawingHolder.checkDesignDraft");
				break;
			case 5:
				ls = Arrays.asList("develop.wf.customerservice.drawingHolder.checkDesignDraft");
				break;
			case 6:
				ls = Arrays.asList("develop.wf.dealer.checkDesignDraft");
				break;
			case 7:
				ls = Arrays.asList("develop.wf.wf.manager.checkDesignDraft");
				break;
			case 8:
				ls = Arrays.asList("develop.wf.customerservice.manager.checkDesignDraft");
				break;
			case 9:
				ls = Arrays.asList("develop.wf.wf.chief.checkDesignDraft");
				break;
			case 10:
				ls = Arrays.asList("develop.wf.customerservice.chief.checkDesignDraft");
				break;
			case 11:
				ls = Arrays.asList("develop.wf.vicepresident.checkDesignDraft");
				break;
			case 12:
				ls = Arrays.asList("develop.wf.president.checkDesignDraft");
				break;
			case 21:
				ls = Arrays.asList("develop.wf.wf.developmentManager.checkFinalDesignDraft");
				break;
			case 22:
				ls = Arrays.asList("develop.wf.wf.manager.checkFinalDesignDraft");
				break;
			case 23:
				ls = Arrays.asList("develop.wf.wf.drawingHolder.checkFinalDesignDraft");
				break;
			case 24:
				ls = Arrays.asList("develop.wf.wf.chief.checkFinalDesignDraft");
				break;
			case 25:
				ls = Arrays.asList("develop.wf.vicepresident.checkFinalDesignDraft");
				break;
			case 31:
				ls = Arrays.asList("develop.wf.wf.developmentManager.checkFinalDesignDraft");
				break;
			case 32:
				ls = Arrays.asList("develop.wf.wf.drawingHolder.checkFinalDesignDraft");
				break;
			case 33:
				ls = Arrays.asList("develop.wf.customerservice.drawingHolder.checkFinalDesignDraft");
				break;
			case 34:
				ls = Arrays.asList("develop.wf.dealer.checkFinalDesignDraft");
				break;
			case 35:
				ls = Arrays.asList("develop.wf.wf.manager.checkFinalDesignDraft");
				break;
			case 36:
				ls = Arrays.asList("develop.wf.customerservice.manager.checkFinalDesignDraft");
				break;
			case 37:
				ls = Arrays.asList("develop.wf.wf.chief.checkFinalDesignDraft");
				break;
			case 38:
                ls = Arrays.asList("develop.wf.customerservice.chief.checkFinalDesignDraft");
				break;
			case 39:
				ls = Arrays.asList("develop.wf.vicepresident.checkFinalDesignDraft");
				break;
			case 40:
				ls = Arrays.asList("develop.wf.president.checkFinalDesignDraft");
				break;
			default:
				break;
			}

			// The list holds at most one entry, so the loop below runs once.
			if (ls.size() > 0) {
				// 操作人openid
				List<String> privileges = bridgeInfoService.getPrivilegesByAccount(user.getOpenid());
				long count = 0;
				// 检查是否用拥有该功能权限
				for (String neededAuth : ls) {
					// Counts privileges equal to the needed one after trimming both sides. For
					// example, a held entry with surrounding spaces around the status-3 privilege
					// still counts as 1.
					count += privileges.parallelStream().map(e -> e.trim()).filter(neededAuth.trim()::equals).count();
					logger.info("当前装态需要的权限为:" + neededAuth);
					logger.info("权限值为" + count);
				}
				// No match raises GlobalAuthenticationException instead of returning false.
				if (count <= 0) {
					throw new GlobalAuthenticationException("权限不足");
				}
			}
		}
		return true;
	}

	/**
	 * Resolves the agent view of a shop through shopService and throws for a null id or an empty
	 * Optional. The review steps read designstate, some flags and the company name from this view.
	 */
	Shopinfoview isShopInfoView(Integer shopid) throws Exception {
		Shopinfoview shopinfoview;
		if (shopid == null) {
            throw new Exception("shopid 不能为空");
        }

		Optional<Shopinfoview> shopinfoview1 = shopService.getAgentInfo(shopid);
		if (shopinfoview1.isPresent()) {
			shopinfoview = shopinfoview1.get();
		} else {
			throw new Exception("shopid 不存在");
		}
		return shopinfoview;
	}

    /**
     * Used by every rejection. It sets designstate and the main status together and zeroes all
     * eight reviewer flags, so the next submission starts a fresh round. It changes and returns
     * the same Shop instance.
     */
    private  Shop shopSet(Shop shop,Integer Designstate,Integer mainStatus){
        shop.setDesignstate(Designstate);
        shop.setStatus(mainStatus);
        shop.setWfxmjl(0);
        shop.setShzj(0);
        shop.setJxs(0);
        shop.setShjl(0);
        shop.setWfjl(0);
        shop.setTzfzr(0);
        shop.setWfzj(0);
        shop.setShtzfzr(0);

        return shop;
    }

    /**
     * Builds and sends one mail. The subject is filled with the raw values; the HTML content gets
     * each value escaped first. The deadline has 天 appended, so "3" becomes "3天". Recipients come
     * from shopInfoService's privilege lookup for the given list.
     */
    private void postEmail(List<String> strs, String type, String name,String moduleName,String actionName,String result, String comment,String deadline) throws Exception {
        Mail m = new Mail();
        m.setSubject(CommonUtil.designMmailtmp("${type}:${name} 已经进入${moduleName}模块${actionName}流程,请尽快处理流程;截止时间:${deadline}.",type,name,moduleName,actionName,result,comment,deadline+"天"));
        // Escaping is applied only here because this template embeds values inside HTML tags, so a
        // comment containing < cannot add markup.
        m.setContent(CommonUtil.designMmailtmp("<i>${type}</i>:${name} 在${moduleName}模块<b>${actionName}</b>流程:<br>审核结果为:<b>${result}</b>;<br>审核意见为:<b>${comment}</b>;<br>请尽快处理,截止时间:<b>${deadline}</b>.",escapeHtml(type),escapeHtml(name),escapeHtml(moduleName),escapeHtml(actionName),escapeHtml(result),escapeHtml(comment),escapeHtml(deadline+"天")));
        m.setTag("user");
        m.setToes(shopInfoService.getCountPrivilege(strs));
        shopInfoService.sendMail(m);
    }
    /**
     * Null in gives null out. Each of & < > " ' is replaced in a single pass, e.g. a<b&c becomes
     * a&lt;b&amp;c, so nothing is escaped twice.
     */
    private static String escapeHtml(String s) {
        if (s == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(s.length());
        for (char c : s.toCharArray()) {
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
    /**
     * Packs the four template values into a map under fixed keys, with 天 appended to the deadline
     * as in postEmail. It then hands the template id, the mobile value and the map to
     * shopInfoService.sendSms.
     */
    private void postSMS(String templateId,String userName,String moduleName,String actionName,String deadline,String mobile) throws Exception{
        Map<String, String> map = new HashMap<String, String>();
        map.put("userName", userName);
        map.put("moduleName", moduleName);
        map.put("actionName", actionName);
        map.put("deadline", deadline+"天");
        shopInfoService.sendSms(templateId, mobile, map);
    }
    private void parallelFirstDesignCheck(Examine examine) throws Exception {
    }
}
