/*
 * Builds the lists behind the design-check workflow. Each read selects shop views from the
 * shop-info-view DAO by design state; the query variants also match an example Shopinfoview and
 * its deadline. Each view is then passed to IShopService.getOnDutyRoles. In the variants that
 * filter by caller, the logged-in user comes from AuthorityFilter and the user's privileges from
 * the bridge service, and only the views that getOnDutyRoles adds to a fresh list are returned.
 * Survey and agent lookups by shop id either return null or throw when the record is missing, and
 * printLog writes one bracketed operation line to the class logger.
 */
package com.midanor.dop.dealer.geely.service.designcheck;

import com.midanor.dop.dealer.geely.dao.IShopInfoViewDao;
import com.midanor.dop.dealer.geely.dao.IShopTypeDao;
import com.midanor.dop.dealer.geely.dao.designCheck.IDesignSurveyDao;
import com.midanor.dop.dealer.geely.dao.designCheck.IExamineDao;
import com.midanor.dop.dealer.geely.dao.shop.IShopDao;
import com.midanor.dop.dealer.geely.enums.DesignStatus;
import com.midanor.dop.dealer.geely.filter.AuthorityFilter;
import com.midanor.dop.dealer.geely.model.InCondition;
import com.midanor.dop.dealer.geely.model.Shopinfoview;
import com.midanor.dop.dealer.geely.model.designCheck.DesignSurvey;
import com.midanor.dop.dealer.geely.model.designCheck.Examine;
import com.midanor.dop.dealer.geely.model.users.User;
import com.midanor.dop.dealer.geely.service.IShopService;
import com.midanor.dop.dealer.geely.service.bridge.IBridgeInfoService;
import com.midanor.dop.dealer.geely.service.users.IUserService;
import com.midanor.gamma.organization.dto.InstitutionDto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <pre>
 * 功 能: 设计祝查
 * </pre>
 */
@Service("designCheckService")
public class DesignCheckService implements IDesignCheckService {

    /**
     * Shared by the isStart trace in queryDraftList and by printLog.
     */
    private static final Logger logger = LoggerFactory.getLogger(DesignCheckService.class);

    @Autowired
    IDesignSurveyDao designSurveyDao;

    @Resource
    IUserService userService;

    @Autowired
    IShopDao shopDao;

    @Resource
    IShopService shopService;

    @Resource
    IShopTypeDao shopTypeDao;

    @Resource
    IShopInfoViewDao shopInfoViewDao;

    @Autowired
    IExamineDao examineDao;

    @Autowired
    IBridgeInfoService bridgeInfoService;

    /**
     * Selects views whose design state is strictly between -1 and WAIT_SUBMIT_DRAFT, that is,
     * every non-negative state below the draft stage. It then keeps only those the current user is
     * on duty for.
     */
    @Override
    public List<Shopinfoview> getList(int state) {
        // 1.获取运维申请列表
        List<Shopinfoview> shopinfoviews = shopInfoViewDao
                .findByDesignstateGreaterThanAndDesignstateLessThan(-1, DesignStatus.WAIT_SUBMIT_DRAFT);
        User user = AuthorityFilter.currentLoginUser.get();
        List<String> privilege = Collections.emptyList();
        List<Shopinfoview> shopsreturn = new ArrayList<>();
        // If the privilege lookup fails, the stack trace is printed and the empty list stays in
        // place, so filtering still runs with no privileges instead of aborting the request.
        try {
            privilege = bridgeInfoService.getPrivilegesByAccount(user.getOpenid());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // shopsreturn starts empty and is filled only inside getOnDutyRoles, so the caller
        // receives just the views that call appended.
        for (Shopinfoview shopinfoview : shopinfoviews) {
            shopService.getOnDutyRoles(shopinfoview, user, privilege, shopsreturn);
        }
        return shopsreturn;
    }

    /**
     * Query variant for the survey stage. It matches the example shop and its deadline, limits
     * design state to WAIT_SUBMIT_SURVEY or WAIT_CONFIRM_SURVEY, and fills duty roles on every
     * match without filtering by user.
     */
    @Override
    public List<Shopinfoview> getList(Shopinfoview shop) {
        List<Shopinfoview> shopinfoviews = shopInfoViewDao
                .queryByShopAndUpdatetimeOrderByIdDesc(shop, shop.getDeadline(),
                        new InCondition("designstate", new Object[]{DesignStatus.WAIT_SUBMIT_SURVEY,
                                DesignStatus.WAIT_CONFIRM_SURVEY}));
        for (Shopinfoview shopinfoview : shopinfoviews) {
            shopService.getOnDutyRoles(shopinfoview);
        }

        return shopinfoviews;
    }

    /**
     * Lists views past WAIT_CONFIRM_SURVEY but not COMPLETE_DESIGN, newest id first. When isstart
     * is true, every view is returned with its roles filled; when false, only those that
     * getOnDutyRoles adds for the current user. A null isstart throws NullPointerException when it
     * is unboxed at the if.
     */
    @Override
    public List<Shopinfoview> queryDraftList(Boolean isstart) {
        // 1.获取运维申请列表
        List<Shopinfoview> shopinfoviews = shopInfoViewDao
                .findByDesignstateGreaterThanAndDesignstateNotOrderByIdDesc(DesignStatus.WAIT_CONFIRM_SURVEY,
                        DesignStatus.COMPLETE_DESIGN);
        if (isstart) {
            for (Shopinfoview shopinfoview : shopinfoviews) {
                shopService.getOnDutyRoles(shopinfoview);
            }
            return shopinfoviews;
        }
        // 2.遍历获取待办用户信息
        User user = AuthorityFilter.currentLoginUser.get();
        List<String> privilege = Collections.emptyList();
        List<Shopinfoview> shopsreturn = new ArrayList<>();
        try {
            privilege = bridgeInfoService.getPrivilegesByAccount(user.getOpenid());
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (Shopinfoview shopinfoview : shopinfoviews) {
            shopService.getOnDutyRoles(shopinfoview, user, privilege, shopsreturn);
        }
        return shopsreturn;
    }

    @Override
    public List<Shopinfoview> queryDraftList(Shopinfoview shop) {
        List<Shopinfoview> shopinfoviews;
        // With no design state on the example, the search is limited to the draft and audit states
        // listed here. When a state is set, no state list is passed to the DAO.
        if (shop.getDesignstate() == null) {
            shopinfoviews = shopInfoViewDao.queryByShopAndUpdatetimeOrderByIdDesc(shop, shop.getDeadline(),
                    new InCondition("designstate", new Object[]{DesignStatus.WAIT_SUBMIT_DRAFT, DesignStatus.WAIT_FIRST_AUDIT,
                            DesignStatus.WAIT_SECOND_AUDIT, DesignStatus.WAIT_THIRD_ADDIT,
                            DesignStatus.WAIT_VICE_PRESIDENT_AUDIT, DesignStatus.WAIT_PRESIDENT_AUDIT,
                            DesignStatus.WAIT_FINAL_SUBMIT_DRAFT, DesignStatus.WAIT_FINAL_HUGE_FIRST_AUDIT,
                            DesignStatus.WAIT_FINAL_HUGE_SECOND_AUDIT, DesignStatus.WAIT_FINAL_HUGE_THIRD_ADDIT,
                            DesignStatus.WAIT_FINAL_HUGE_VICE_PRESIDENT_AUDIT, DesignStatus.WAIT_FINAL_HUGE_PRESIDENT_AUDIT,
                            DesignStatus.WATT_FINAL_FIRST_AUDIT, DesignStatus.WAIT_FINAL_PROJECT_CONSTRUCTION_MANAGER_AUDIT,
                            DesignStatus.WAIT_FINAL_WF_CHIEF_AUDIT, DesignStatus.WAIT_FINAL_VICE_PRESIDENT_AUDIT}));
        } else {
            shopinfoviews = shopInfoViewDao.queryByShopAndUpdatetimeOrderByIdDesc(shop, shop.getDeadline());
        }

        logger.info("isStart[]:" + shop.getIsStart());
        // Same split as queryDraftList(Boolean): a true isStart returns every match with roles
        // filled, otherwise the list is narrowed to the current user's duties.
        if (shop.getIsStart()) {
            for (Shopinfoview shopinfoview : shopinfoviews) {
                shopService.getOnDutyRoles(shopinfoview);
            }
            return shopinfoviews;
        }

        List<Shopinfoview> shopsreturn = new ArrayList<>();
        User user = AuthorityFilter.currentLoginUser.get();
        List<String> privilege = Collections.emptyList();
        try {
            privilege = bridgeInfoService.getPrivilegesByAccount(user.getOpenid());
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (Shopinfoview shopinfoview : shopinfoviews) {
            shopService.getOnDutyRoles(shopinfoview, user, privilege, shopsreturn);
        }
        return shopsreturn;
    }

    @Override
    public DesignSurvey getDraft(Integer shopid) {
        // Returns null, not an exception, when the shop has no survey record; getSurvey throws in
        // the same case.
        return designSurveyDao.findByShopid(shopid).orElse(null);
    }

    @Override
    public Shopinfoview getAgentInfo(Integer shopid) throws Exception {
        // A missing shop is reported by throwing a plain Exception, so callers never receive null
        // from this method.
        Shopinfoview ag = shopService.getAgentInfo(shopid).orElse(null);
        if (ag == null) {
            throw new Exception("shopid 不存在");
        }

        return ag;
    }

    @Override
    public List<Shopinfoview> getFinishList() {
        // Completed designs, newest first, each with its duty roles filled in place before the
        // same list is returned.
        List<Shopinfoview> shopinfoviews = shopInfoViewDao.findByDesignstateOrderByIdDesc(DesignStatus.COMPLETE_DESIGN);
        shopinfoviews.forEach(shopService::getOnDutyRoles);
        return shopinfoviews;
    }

    @Override
    public List<Shopinfoview> queryFinishList(Shopinfoview shop) {
        // Unlike getFinishList, the query result is returned as is, without duty roles.
        return shopInfoViewDao.queryByShopAndUpdatetimeOrderByIdDesc(shop, shop.getDeadline(),
                new InCondition("designstate", new Object[]{DesignStatus.COMPLETE_DESIGN}));
    }

    @Override
    public List<Shopinfoview> getAgentList(Integer designid) {
        // Views assigned to the given design id whose state is past WAIT_CONFIRM_SURVEY and not
        // COMPLETE_DESIGN. The id is widened to long for the DAO, so a null designid throws
        // NullPointerException.
        List<Shopinfoview> shopinfoviews = shopInfoViewDao
                .findByDesignstateGreaterThanAndDesignidAndDesignstateNot(DesignStatus.WAIT_CONFIRM_SURVEY, designid.longValue(), DesignStatus.COMPLETE_DESIGN);
        shopinfoviews.forEach(shopService::getOnDutyRoles);

        return shopinfoviews;
    }

    @Override
    public List<Shopinfoview> getCompleteAgentList(Integer designid) {
        // Completed counterpart of getAgentList for the same design id, with roles filled the same
        // way.
        List<Shopinfoview> shopinfoviews = shopInfoViewDao
                .findByDesignstateAndDesignid(DesignStatus.COMPLETE_DESIGN, designid.longValue());
        shopinfoviews.forEach(shopService::getOnDutyRoles);
        return shopinfoviews;
    }

    @Override
    public List<Examine> getExamine(Integer shopid) {
        // Examine records of the shop in ascending id order.
        return examineDao.findByShopidOrderById(shopid);
    }

    @Override
    public DesignSurvey getSurvey(Integer shopid) throws Exception {
        // A missing survey throws. Otherwise the institution found for the survey's designid
        // supplies the name written into designname before the survey is returned.
        DesignSurvey designSurvey = designSurveyDao.findByShopid(shopid).orElse(null);
        if (designSurvey == null) {
            throw new Exception("shopid 不存在");
        }
        InstitutionDto designInstitution = userService.findInstitution(designSurvey.getDesignid());
        userService.findAccountByAccountId(designInstitution.getAccountId());
        designSurvey.setDesignname(designInstitution.getName());
        return designSurvey;
    }

    @Override
    public void printLog(String userid, String model, String business, String method, String streamnum,
                         String parameter, String other) {
        // Each argument is wrapped in brackets after the OP_LOG prefix. For example, userid u1,
        // model m and all other arguments null give OP_LOG[u1][m][null][null][null][null][null],
        // because StringBuilder appends null as the text null.
        StringBuilder bf = new StringBuilder();
        bf.append("OP_LOG[").append(userid).append("][").append(model).append("][").append(business).append("][")
                .append(method).append("][").append(streamnum).append("][").append(parameter).append("][")
                .append(other).append("]");
        logger.info(bf.toString());
    }
}
