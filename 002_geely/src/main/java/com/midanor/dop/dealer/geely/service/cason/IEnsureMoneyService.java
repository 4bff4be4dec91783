package com.midanor.dop.dealer.geely.service.cason;

import com.midanor.dop.dealer.geely.model.cason.EnsureMoney;

import java.util.Date;
import java.util.List;

/**
 * 保证金
 *
 */
public interface IEnsureMoneyService {

    /**
     * 保证金概览查询
     *
     * @return
     */
    List<EnsureMoney> getOverView();

    /**
     * 按保证金类型查询保证金
     *
     * @param type
     * @return
     */
    List<EnsureMoney> getOverView(Integer type);

    /**
     * 查询某个具体保证金
     *
     * @param shopId
     * @param moneyType
     * @return
     */
    EnsureMoney findByShopIdAndMoneytype(Integer shopId, Integer moneyType);

    /**
     * 添加一条保证金记录
     *
     * @param ensureMoney
     * @return
     */
    EnsureMoney addOne(EnsureMoney ensureMoney);

    /**
     * 添加一条保证金记录
     *
     * @param ensuremoneytype
     * @param shopid
     * @param money
     * @return
     */
    EnsureMoney addOneInside(Integer ensuremoneytype, Integer shopid, Double money, Date deadline, String guid,
                             String agentno);

    /**
     * 对每条保证金信息进行设置并修改
     *
     * @param ensureMoney 【key：保证金类型主键id；value：保证金抵顶距离天数距离当前的天数】
     * @return
     */
    EnsureMoney setWithUpade(EnsureMoney ensureMoney) throws Exception;

    /**
     * 查看保证金列表时,提示已经缴纳的保证金是否在页面挨着保证金传入的距离当前天数的范围内
     * * 如果是则返回true,不是则返回false(保证金抵顶距离天数(已设置距离当前天数)+--每满足一年则在距离当前天数基础上加365天--)
     * return
     * true,
     * false,
     */
    Boolean remind(EnsureMoney ensureMoney) throws Exception;

    /**
     * 创建施工模块保证金
     *
     * @param shopId
     * @return
     */
    EnsureMoney getBuildingMoneyViewByShopId(Integer shopId);

    /**
     * 更新保证金并记录日志
     */
    EnsureMoney updateEnsureMoney(EnsureMoney ensureMoney) throws Exception;
}
