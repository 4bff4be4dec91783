/*
 * Keeps one company record per shop and links the shop back to it. Save first reuses the id of the
 * shop's existing record and stores the data. It then writes the resulting id into the shop's
 * newcpid and saves the shop through IShopService.
 */
package com.midanor.dop.dealer.geely.service.storeprepare;

import com.midanor.dop.dealer.geely.dao.storeprepare.IPrepareCompanyDao;
import com.midanor.dop.dealer.geely.model.Shop;
import com.midanor.dop.dealer.geely.model.storeprepare.PrepareCompany;
import com.midanor.dop.dealer.geely.service.IShopService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Example;
import org.springframework.stereotype.Service;

@Service("prepareCompanyService")
public class PrepareCompanyService implements IPrepareCompanyService {

    @Autowired
    IPrepareCompanyDao iPrepareCompanyDao;

    @Autowired
    IShopService iShopService;

    @Override
    public PrepareCompany save(PrepareCompany data) throws Exception {
        // Upsert by shop: copying the existing id makes save update that row instead of inserting
        // a second one for the same shop.
        iPrepareCompanyDao.findByShopid(data.getShopid()).ifPresent(t -> data.setId(t.getId()));
        iPrepareCompanyDao.save(data);
        // Runs after the save, so the shop link uses whatever id data holds at that point; the
        // shop for data.getShopid() must exist for setNewcpid to work.
        Shop s=iShopService.getShop(data.getShopid());
        s.setNewcpid(data.getId());
        iShopService.save(s);
        return data;
    }

    @Override
    public PrepareCompany getPrepareCompany(Integer id) {
        return iPrepareCompanyDao.findOne(id);
    }

    @Override
    public PrepareCompany getPrepareCompanyByShopId(Integer shopid) {
        PrepareCompany p= new PrepareCompany();
        p.setShopid(shopid);
        return iPrepareCompanyDao.findOne(Example.of(p));
    }
}
