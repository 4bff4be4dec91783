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

    public List<AlldaiUserInGong> queryByCondition(AlldaiUserInGong alldaiUserInGong);

    /**
     * This overload takes six separate filter values, with supplyid first. The other overload takes
     * one AlldaiUserInGong as the filter.
     */
    public List<AlldaiUserInGong> queryByCondition(Integer supplyid, String companyname, String contacts, String status2,
                                                   Date updateat, String shoptype);
}
