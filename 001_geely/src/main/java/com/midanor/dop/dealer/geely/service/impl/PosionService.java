/*
 * Read-only pass-through from the position service interface to positionDao, with lookups by shop
 * type, by shop and by job name.
 */
package com.midanor.dop.dealer.geely.service.impl;

import com.midanor.dop.dealer.geely.dao.IPositionDao;
import com.midanor.dop.dealer.geely.model.Position;
import com.midanor.dop.dealer.geely.service.IPositionService;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service(value = "posionService")
public class PosionService implements IPositionService {

    @Resource
    IPositionDao positionDao;

    public List<Position> findByShoptype(String shoptype) {
        return positionDao.findByShoptype(shoptype);
    }

    public List<Position> findByParentId(Integer parentid) {
        // The parent id is used as the shop id in the lookup.
        return positionDao.findByShopid(parentid);
    }

    public List<Position> findbyJobname(String jobname) {
        return positionDao.findByJobname(jobname);
    }

}
