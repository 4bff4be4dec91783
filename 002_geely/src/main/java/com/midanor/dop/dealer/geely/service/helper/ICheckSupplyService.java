/*
 * Declares a lookup of CheckSupply records by shop id and a supply type string, and a save that
 * returns a CheckSupply.
 */
package com.midanor.dop.dealer.geely.service.helper;

import com.midanor.dop.dealer.geely.model.helper.CheckSupply;

import java.util.List;

/**
 * 服务类
 */
public interface ICheckSupplyService {

    public List<CheckSupply> findByShopidAndSupplytype(Integer shopid, String supplytype);

    public CheckSupply saveSupply(CheckSupply checkSupply);
}
