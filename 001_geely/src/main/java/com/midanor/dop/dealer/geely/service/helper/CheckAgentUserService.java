/*
 * Lists check-agent users for the startup inspection. Most reads select by design id and a set of
 * check statuses passed to the check-agent-user DAO; the query variants select by example through
 * the shop-view DAO. The two unfinished-list reads also set each record's needRoles to the label
 * of the role expected to act, via handleFinalInspectionFlow; the completed-list reads return
 * records untouched.
 */
package com.midanor.dop.dealer.geely.service.helper;

import com.midanor.dop.dealer.geely.dao.IShopInfoViewDao;
import com.midanor.dop.dealer.geely.dao.helper.ICheckAgentUserDao;
import com.midanor.dop.dealer.geely.enums.CheckStatus;
import com.midanor.dop.dealer.geely.model.helper.CheckAgentUser;

import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <pre>
 * 功 能: 代办启动查验人员或查验
 * </pre>
 */
@Service("checkAgentUserService")
public class CheckAgentUserService implements ICheckAgentUserService {

    @Autowired
    ICheckAgentUserDao iCheckAgentUserDao;

    @Autowired
    ICheckAgentUserService checkAgentUserService;

    @Autowired
    IShopInfoViewDao shopInfoDao;

    @Override
    public List<CheckAgentUser> findAllCheckAgentUser() {
        return iCheckAgentUserDao.findAll();
    }

    @Override
    public List<CheckAgentUser> findCheckAgentUserByShopid(Integer shopid) {
        return iCheckAgentUserDao.findByshopid(shopid);
    }

    @Override
    public List<CheckAgentUser> findByDesignid(Integer id) {
        // Every record of the design except those with check status 6.
        return iCheckAgentUserDao.findByDesignidAndCheckstatusNotIn(id, Arrays.asList(6));
    }

    @Override
    public List<CheckAgentUser> findByDesignidUnComplete(Integer id) {
        // Unfinished means one of the four application states listed. Each record is labelled in
        // place and the same list is returned.
        List<CheckAgentUser> agentUserList = iCheckAgentUserDao.findByDesignidAndCheckstatusIn(id, Arrays.asList(CheckStatus.WAIT_RESUBMIT_APPLICATION,
                CheckStatus.SUBMIT_APPLICATION, CheckStatus.DESIGN_CHECK_APPLICATION, CheckStatus.PROJECT_MANAGER_APPLICATION));
        agentUserList.forEach(this::handleFinalInspectionFlow);
        return agentUserList;
    }

    @Override
    public List<CheckAgentUser> queryByDesignidUn(CheckAgentUser cau) {
        // Example-based variant of findByDesignidUnComplete, with the same four states and the
        // same labelling.
        List<CheckAgentUser> agentUserList = shopInfoDao.queryByCheckAgentUserCondition(cau,
                Arrays.asList(CheckStatus.WAIT_RESUBMIT_APPLICATION, CheckStatus.SUBMIT_APPLICATION,
                        CheckStatus.DESIGN_CHECK_APPLICATION, CheckStatus.PROJECT_MANAGER_APPLICATION));
        agentUserList.forEach(this::handleFinalInspectionFlow);
        return agentUserList;
    }

    @Override
    public List<CheckAgentUser> findByDesignidComplete(Integer id) {
        // Only SUBMIT_REPORT, a narrower set than findByDesignidCompleteAll uses.
        return iCheckAgentUserDao.findByDesignidAndCheckstatusIn(id, Arrays.asList(CheckStatus.SUBMIT_REPORT));
    }

    @Override
    public List<CheckAgentUser> findByDesignidCompleteAll(Integer id) {
        // Any of these seven report-stage states, through CHECK_FINISHN, counts as complete here.
        return iCheckAgentUserDao.findByDesignidAndCheckstatusIn(id, Arrays.asList(CheckStatus.RESUBMIT_REPORT
                , CheckStatus.SUBMIT_REPORT
                , CheckStatus.PROJECT_MANAGER_REPORT
                , CheckStatus.NETWORK_MANAGER_REPORT
                , CheckStatus.DEPUTY_MANAGER_REPORT
                , CheckStatus.EXECUTIVE_MANAGER_REPORT
                , CheckStatus.CHECK_FINISHN));
    }

    @Override
    public List<CheckAgentUser> queryByDesignidCompleteAll(CheckAgentUser cau) {
        // Example-based variant of findByDesignidCompleteAll, with the same seven states.
        return shopInfoDao.queryByCheckAgentUserCondition(cau, Arrays.asList(CheckStatus.RESUBMIT_REPORT
                , CheckStatus.SUBMIT_REPORT
                , CheckStatus.PROJECT_MANAGER_REPORT
                , CheckStatus.NETWORK_MANAGER_REPORT
                , CheckStatus.DEPUTY_MANAGER_REPORT
                , CheckStatus.EXECUTIVE_MANAGER_REPORT
                , CheckStatus.CHECK_FINISHN));
    }

    /**
     * Lets callers supply their own status list to exclude, or to include in the next method.
     */
    public List<CheckAgentUser> findByDesignidAndCheckstatusNotIn(Integer id, List<Integer> cs) {
        return iCheckAgentUserDao.findByDesignidAndCheckstatusNotIn(id, cs);
    }

    public List<CheckAgentUser> findByDesignidAndCheckstatusIn(Integer id, List<Integer> cs) {
        return iCheckAgentUserDao.findByDesignidAndCheckstatusIn(id, cs);
    }

    /**
     * Maps the check status to a role label. The two waiting-check states give the dealer label,
     * DESIGN_CHECK_APPLICATION gives the design supervisor label, and PROJECT_MANAGER_APPLICATION
     * gives the project construction lead label. A status matching none of the three branches
     * keeps the unknown label. The record itself is changed and returned.
     */
    private CheckAgentUser handleFinalInspectionFlow(CheckAgentUser cau) {
        String result = "未知";
        Integer status = cau.getCheckstatus();

        if (status == CheckStatus.WAIT_SUBMIT_CHECK || status == CheckStatus.WAIT_RESUBMIT_CHECK) {
            result = "经销商";
        } else if (status == CheckStatus.DESIGN_CHECK_APPLICATION) {
            result = "设计监理";
        } else if (status == CheckStatus.PROJECT_MANAGER_APPLICATION) {
            result = "项目建设负责人";
        }
        cau.setNeedRoles(result);
        return cau;
    }
}
