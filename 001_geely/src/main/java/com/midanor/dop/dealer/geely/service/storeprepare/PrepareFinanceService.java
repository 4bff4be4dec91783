/*
 * Keeps one finance record per shop when writing through save, then points the shop at it. An
 * existing record's id is reused, the data is stored, and the shop's fundingsid is set to that id
 * and saved via IShopService.
 */
package com.midanor.dop.dealer.geely.service.storeprepare;

import com.midanor.dop.dealer.geely.dao.storeprepare.IPrepareFinanceDao;
import com.midanor.dop.dealer.geely.model.Shop;
import com.midanor.dop.dealer.geely.model.storeprepare.PrepareFinance;
import com.midanor.dop.dealer.geely.service.IShopService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Example;
import org.springframework.stereotype.Service;

@Service("prepareFinanceService")
public class PrepareFinanceService implements IPrepareFinanceService {

    @Autowired
    IPrepareFinanceDao iPrepareFinanceDao;

    @Autowired
    IShopService shopService;

    @Override
    public PrepareFinance save(PrepareFinance data) throws Exception {
        // If the shop already has a finance record, taking its id turns this save into an update
        // of that row.
        iPrepareFinanceDao.findByShopid(data.getShopid()).ifPresent(t-> data.setId(t.getId()));
        iPrepareFinanceDao.save(data);
        Shop s =shopService.getShop(data.getShopid());
        s.setFundingsid(data.getId());
        shopService.save(s);
        return data;
    }

    @Override
    public PrepareFinance getPrepareFinance(Integer id) {
        return iPrepareFinanceDao.findOne(id);
    }

    @Override
    public PrepareFinance getPrepareFinanceByShopId(Integer shopid) {
        // The probe holds only shopid; since save keeps one record per shop, a single match is
        // expected here.
        PrepareFinance p= new PrepareFinance();
        p.setShopid(shopid);
        return iPrepareFinanceDao.findOne(Example.of(p));
    }


}
