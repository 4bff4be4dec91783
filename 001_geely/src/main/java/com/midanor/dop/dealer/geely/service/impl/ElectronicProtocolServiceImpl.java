/*
 * Reads and updates a shop's acceptance flag for the electronic protocol, loading the shop through
 * shopDao by id. The read path treats an unknown shop as not accepted, while the submit path
 * rejects an unknown shop with an exception.
 */
package com.midanor.dop.dealer.geely.service.impl;

import com.midanor.dop.dealer.geely.dao.shop.IShopDao;
import com.midanor.dop.dealer.geely.model.Shop;
import com.midanor.dop.dealer.geely.service.ElectronicProtocolService;

import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ElectronicProtocolServiceImpl implements ElectronicProtocolService {

    private static final Logger logger = LoggerFactory.getLogger(ElectronicProtocolServiceImpl.class);

    @Autowired
    IShopDao shopDao;

    @Override
    public Boolean whetherAcceptElectronicProtocol(Integer shopId) throws Exception {
        // Returns false when no shop has this id; otherwise the stored flag is returned as it is,
        // even when it is null.
        Optional<Shop> shop = shopDao.findById(shopId);
        Boolean whetherAccept = false;
        if(shop.isPresent()){
            whetherAccept = shop.get().getWhetherAccept();
        }
        return whetherAccept;
    }

    @Override
    public void SubmitElectronicProtocol(Shop shop) throws Exception {
        logger.info("shop[]:" + shop);
        Optional<Shop> shopOptional = shopDao.findById(shop.getId());
        if(shopOptional.isPresent()){
            // Only the acceptance flag is taken from the submitted shop; the stored row keeps all
            // its other fields.
            shopOptional.get().setWhetherAccept(shop.getWhetherAccept());
            shopDao.save(shopOptional.get());
        }else{
            throw new Exception("用户不存在");
        }
    }

}
