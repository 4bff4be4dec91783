/*
 * Plain CRUD wrapper over IPrepareKeyJobDao for a shop's key-job entries: save stores and returns
 * its argument, lookups go by id or by shopid, and deletion goes by id. Save checks nothing, so
 * many entries per shop are allowed.
 */
package com.midanor.dop.dealer.geely.service.storeprepare;

import com.midanor.dop.dealer.geely.dao.storeprepare.IPrepareKeyJobDao;
import com.midanor.dop.dealer.geely.model.storeprepare.PrepareKeyJob;
import com.midanor.dop.dealer.geely.service.IShopService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Example;
import org.springframework.stereotype.Service;

@Service("prepareKeyJobService")
public class PrepareKeyJobService implements IPrepareKeyJobService {

    @Autowired
    IPrepareKeyJobDao iPrepareKeyJobDao;

    @Autowired
    IShopService iShopService;


    @Override
    public PrepareKeyJob save(PrepareKeyJob data) throws Exception {
        iPrepareKeyJobDao.save(data);
        return data;
    }

    @Override
    public PrepareKeyJob getPrepareKeyJob(Integer id) {
        return iPrepareKeyJobDao.findOne(id);
    }

    @Override
    public List<PrepareKeyJob> getPrepareKeyJobByShopId(Integer shopid) {
        // Query by example on shopid only; null fields of the probe do not constrain the match.
        PrepareKeyJob p= new PrepareKeyJob();
        p.setShopid(shopid);
        return iPrepareKeyJobDao.findAll(Example.of(p));
    }

    @Override
    public void deleteById(Integer id) {
        iPrepareKeyJobDao.delete(id);
    }
}
