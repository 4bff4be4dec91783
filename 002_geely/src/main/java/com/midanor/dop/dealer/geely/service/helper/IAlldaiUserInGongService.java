package com.midanor.dop.dealer.geely.service.helper;

import com.midanor.dop.dealer.geely.model.helper.AlldaiUserInGong;

import java.util.Date;
import java.util.List;

/**
 * 服务类
 */
public interface IAlldaiUserInGongService {

    /**
     * These two lookups take the same Integer parameter name but go in opposite directions, by
     * Gong id and by Dai id.
     */
    public List<AlldaiUserInGong> findAllDaiUserByGongId(Integer id);

    public List<AlldaiUserInGong> findAllGongUserByDaiId(Integer id);

    public List<AlldaiUserInGong> findAllGongUserByShopid(Integer id);

    public AlldaiUserInGong findById(Integer id);

    public List<AlldaiUserInGong> queryByCondition(AlldaiUserInGong param);

    /**
     * This overload takes six separate filter values, with shopid first. The other overload takes
     * one AlldaiUserInGong as the filter.
     */
    public List<AlldaiUserInGong> queryByCondition(Integer shopid, String username, String agentusername, String position,
                                                   Date birth, String userphone);
}
