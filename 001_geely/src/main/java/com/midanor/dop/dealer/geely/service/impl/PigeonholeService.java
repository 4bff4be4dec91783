/*
 * Archives a snapshot of a shop's info view. savePigeonhole checks the shop id and loads the view
 * through shopService, then saves a new Pigeonhole holding the view's id, the whole view as a JSON
 * string and the current time. Each call builds a fresh Pigeonhole with no id set.
 */
package com.midanor.dop.dealer.geely.service.impl;

import com.alibaba.fastjson.JSON;
import com.midanor.dop.dealer.geely.dao.IPigeonholeDao;
import com.midanor.dop.dealer.geely.model.Pigeonhole;
import com.midanor.dop.dealer.geely.model.Shopinfoview;
import com.midanor.dop.dealer.geely.service.IPigeonholeService;
import com.midanor.dop.dealer.geely.service.IShopService;

import java.util.Date;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service(value = "pigeonholeService")
public class PigeonholeService implements IPigeonholeService{

    @Autowired
    IPigeonholeDao pigeonholeDao;

    @Autowired
    IShopService shopService;


    @Override
    public Pigeonhole savePigeonhole(Integer shopid) throws Exception {
        Pigeonhole pigeonhole = new Pigeonhole();

        Shopinfoview shopinfoview = isShopInfoView(shopid);
        // The stored shop id is taken from the loaded view, not copied from the argument.
        pigeonhole.setShopid(shopinfoview.getId());
        pigeonhole.setShopinfoviewjson(JSON.toJSONString(shopinfoview));
        pigeonhole.setUpdatetime(new Date());

        return pigeonholeDao.save(pigeonhole);
    }


    /**
     * A null shopid throws before any lookup, and a shop with no agent info throws too, so the
     * caller gets either a present view or an exception.
     */
    private Shopinfoview isShopInfoView(Integer shopid) throws Exception {

        if(shopid == null){

            throw new Exception("shopid 不能为空");
        }

        Optional<Shopinfoview> shopinfoview;
            shopinfoview = shopService.getAgentInfo(shopid);
            if(!shopinfoview.isPresent()){
            throw new Exception("shopid 不存在");
            }else {
            return shopinfoview.get();
            }




    }


}
