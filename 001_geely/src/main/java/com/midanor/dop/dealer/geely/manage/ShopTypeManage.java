/*
 * Deletes a shop type name and every shop level under it in one Spring transaction, removing the
 * levels before the name so that any exception rolls back both deletions.
 */
package com.midanor.dop.dealer.geely.manage;

import com.midanor.dop.dealer.geely.dao.IShopLevelDao;
import com.midanor.dop.dealer.geely.dao.IShopTypeNameDao;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class ShopTypeManage {

    @Autowired
    IShopTypeNameDao shopTypeNameDao;
    @Autowired
    IShopLevelDao shopLevelDao;

    @Transactional(rollbackFor = Exception.class)
    public void deleteShopType(Integer id) {
        shopLevelDao.deleteByShopTypeId(id);
        shopTypeNameDao.delete(id);

    }

}
