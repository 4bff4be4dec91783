/*
 * Spring Data JPA repository for ShopHisTask entities with Integer keys, using only inherited
 * JpaRepository operations.
 */
package com.midanor.dop.dealer.geely.dao.hisShopTask;

import com.midanor.dop.dealer.geely.model.processModel.shopHisTask.ShopHisTask;

import org.springframework.data.jpa.repository.JpaRepository;

public interface IShopHisTaskDao extends JpaRepository<ShopHisTask, Integer>
{

}
