/*
 * Stores and finds dealer agreements through the agreement DAO. New agreements get their creation
 * time stamped before saving, and lookups go by id, by shop, or by shop combined with type and
 * step.
 */
package com.midanor.dop.dealer.geely.service.helper;

import com.midanor.dop.dealer.geely.dao.helper.IDistributorAgreementDao;
import com.midanor.dop.dealer.geely.model.helper.DistributorAgreement;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <pre>
 * 功 能: 经销商协议Service
 * </pre>
 */
@Service("distributorAgreementService")
public class DistributorAgreementService implements IDistributorAgreementService {

	@Autowired
	IDistributorAgreementDao ida;

	@Override
	public DistributorAgreement addDistributorAgreement(DistributorAgreement d) throws Exception {

		// The creation time is always overwritten with the current time, so any createat set by
		// the caller is replaced.
		d.setCreateat(new Date());

		// The saved entity returned by the DAO is handed back to the caller.
		return ida.save(d);
	}

	@Override
	public DistributorAgreement findById(Integer id) {
		return ida.findOne(id);
	}

	public List<DistributorAgreement> findByShopid(Integer shopid) {
		return ida.findByShopid(shopid);
	}

	@Override
	public List<DistributorAgreement> findByShopidAndType(Integer shopid, String type) {
		return ida.findByShopidAndType(shopid, type);
	}

	@Override
	public List<DistributorAgreement> findByShopidAndStepAndType(Integer shopid, Integer step, String type) {
		// All three criteria, shop id, step and type, must match.
		return ida.findByShopidAndStepAndType(shopid, step, type);
	}

}
