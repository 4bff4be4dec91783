/*
 * Passes a shop's build-plan records to IPrepareBuildPlanDao: save stores the given object and
 * returns it, reads go by id or by shop, and delete goes by id. Save does no lookup by shop, so
 * one shop may hold many plans.
 */
package com.midanor.dop.dealer.geely.service.storeprepare;

import com.midanor.dop.dealer.geely.dao.storeprepare.IPrepareBuildPlanDao;
import com.midanor.dop.dealer.geely.model.storeprepare.PrepareBuildPlan;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Example;
import org.springframework.stereotype.Service;

@Service("prepareBuildPlanService")
public class PrepareBuildPlanService implements IPrepareBuildPlanService {

    @Autowired
    IPrepareBuildPlanDao iPrepareBuildPlanDao;

    @Override
    public PrepareBuildPlan save(PrepareBuildPlan data) throws Exception {
        iPrepareBuildPlanDao.save(data);
        return data;
    }

    @Override
    public PrepareBuildPlan getPrepareBuildPlan(Integer id) {
        return iPrepareBuildPlanDao.findOne(id);
    }

    @Override
    public List<PrepareBuildPlan> getPrepareBuildPlanByShopId(Integer shopid) {
        // Query by example: null properties on the probe are skipped, so rows match on shopid
        // alone.
        PrepareBuildPlan p= new PrepareBuildPlan();
        p.setShopid(shopid);
        return iPrepareBuildPlanDao.findAll(Example.of(p));
    }

    @Override
    public void deleteById(Integer id) {
        iPrepareBuildPlanDao.delete(id);
    }
}
