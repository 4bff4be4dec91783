/*
 * Reads and saves a shop's inspection supply materials through the check-supply DAO. Lookups
 * filter by shop id and supply type, and saveSupply returns whatever the DAO's save returns.
 */
package com.midanor.dop.dealer.geely.service.helper;

import com.midanor.dop.dealer.geely.dao.helper.ICheckSupplyDao;
import com.midanor.dop.dealer.geely.model.helper.CheckSupply;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <pre>
 * 功 能: 代办启动查验资料服务
 * </pre>
 */
@Service("checkSupplyService")
public class CheckSupplyService implements ICheckSupplyService {

	@Autowired
	ICheckSupplyDao checkSupplyDao;

	@Override
	public List<CheckSupply> findByShopidAndSupplytype(Integer shopid, String supplytype) {
		// Both shop id and supply type must match.
		return checkSupplyDao.findByShopidAndSupplytype(shopid, supplytype);
	}

	@Override
	public CheckSupply saveSupply(CheckSupply cs) {
		return checkSupplyDao.save(cs);
	}

}
