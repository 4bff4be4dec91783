package com.midanor.dop.dealer.geely.dao;

import com.midanor.dop.dealer.geely.model.InCondition;
import com.midanor.dop.dealer.geely.model.Shopinfoview;
import com.midanor.dop.dealer.geely.model.helper.AgentHelper;
import com.midanor.dop.dealer.geely.model.helper.AlldaiUserInGong;
import com.midanor.dop.dealer.geely.model.helper.CheckAgentUser;

import java.util.Date;
import java.util.List;

public interface IShopinfoViewImplDao {

    List<Shopinfoview> queryByCondition(String shopname, Integer designstate,
                                             String shopcode, Date startTime, Date entTime);
    /***
     * 查询门店信息
     * @param shopinfoview
     * @param updatetime
     * @return
     */
    List<Shopinfoview> queryByShop(Shopinfoview shopinfoview, Date updatetime);

    /**
     * 根据ID倒序查询门店
     *
     * @param shopinfoview
     * @param updatetime
     * @param wheres:
     * @return
     */
    List<Shopinfoview> queryByShopOrderByIdDesc(Shopinfoview shopinfoview, Date updatetime, InCondition... wheres);

    /***
     * 按时间范围查询门店信息
     *
     * @param shopinfoview
     * @param cratetimemin
     * @param cratetimemax
     * @param updatetimemin
     * @param updatetimemax
     * @param updatetime
     * @param wheres        :checkstatus, status,processInstanceId [{name:'状态名',value:['状态1','状态2']}]
     * @return
     */
    List<Shopinfoview> queryByShop(Shopinfoview shopinfoview, Date cratetimemin, Date cratetimemax,
                                   Date updatetimemin, Date updatetimemax, Date updatetime, InCondition... wheres);

    /***
     * 根据状态值获取门店信息
     * @param shopinfoview
     * @param statusRange：['状态1','状态2',.....]
     * @return
     */
    List<Shopinfoview> queryByShopyCondition(Shopinfoview shopinfoview, List<Integer> statusRange);

    /***
     * 根据状态值查询审批中的
     *
     * @param checkAgentUser
     * @param statuses
     * @return
     */
    List<CheckAgentUser> queryByCheckAgentUserCondition(CheckAgentUser checkAgentUser, List<Integer> statuses);

    /***
     * 根据条件查询门店
     * @param agentHelper
     * @return
     */
    List<AgentHelper> queryByShopCondition(AgentHelper agentHelper);

    /***
     * 查询已经通过的我的工程
     * @param alldaiUserInGong
     * @return
     */
    List<AlldaiUserInGong> queryByAlldaiUserInGongCondition(AlldaiUserInGong alldaiUserInGong);

    /***
     * 根据修改时间查询门店，按ID倒序
     *
     * @param shopinfoview
     * @param updatetime
     * @param wheres       :checkstatus, status,processInstanceId
     * @return
     */
    List<Shopinfoview> queryByShopAndUpdatetimeOrderByIdDesc(Shopinfoview shopinfoview, Date updatetime, InCondition... wheres);

    /***
     * 查询特定类型或不特定类型的机构
     * @param displayname
     * @param shoptype
     * @param startTime
     * @param endTime
     * @return
     */
    List<Shopinfoview> queryOrganization(String displayname, Integer shoptype, Date startTime, Date endTime);
}
