/*
 * Thin pass-through to IPrepareConstructDao for a shop's construction records: save returns the
 * object it was given, reads go by id or by shop, and delete goes by id. Save does no lookup, so a
 * shop can collect many records.
 */
package com.midanor.dop.dealer.geely.service.storeprepare;

import com.midanor.dop.dealer.geely.dao.storeprepare.IPrepareConstructDao;
import com.midanor.dop.dealer.geely.model.storeprepare.PrepareConstruct;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Example;
import org.springframework.stereotype.Service;

@Service("prepareConstructService")
public class PrepareConstructService implements IPrepareConstructService {

    @Autowired
    IPrepareConstructDao iPrepareConstructDao;

    @Override
    public PrepareConstruct save(PrepareConstruct data) throws Exception {
        iPrepareConstructDao.save(data);
        return data;
    }

    @Override
    public PrepareConstruct getPrepareConstruct(Integer id) {
        return iPrepareConstructDao.findOne(id);
    }

    @Override
    public List<PrepareConstruct> getPrepareConstructByShopId(Integer shopid) {
        // Only shopid is set on this probe; the example matcher skips null properties, so every
        // row of that shop comes back.
        PrepareConstruct p= new PrepareConstruct();
        p.setShopid(shopid);
        return iPrepareConstructDao.findAll(Example.of(p));
    }

    @Override
    public void deleteById(Integer id) {
        iPrepareConstructDao.delete(id);
    }
}
