/*
 * Looks up records that link agent users to the companies they belong to, by supply id, user id,
 * shop id or record id, each as one pass-through call to the link DAO. The two condition searches
 * differ in source: the field-list variant uses the link DAO, while the example-based variant uses
 * the shop-view DAO.
 */
package com.midanor.dop.dealer.geely.service.helper;

import com.midanor.dop.dealer.geely.dao.IShopInfoViewDao;
import com.midanor.dop.dealer.geely.dao.helper.IAlldaiUserInGongDao;
import com.midanor.dop.dealer.geely.model.helper.AlldaiUserInGong;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <pre>
 * 功 能: 代办小助手-代办机构隶属公司信息
 * </pre>
 */
@Service("alldaiUserInGongService")
public class AlldaiUserInGongService implements IAlldaiUserInGongService {

	@Autowired
	IAlldaiUserInGongDao alldaiUserInGongDao;

	@Autowired
	IShopInfoViewDao shopInfoViewDao;

	@Override
	public List<AlldaiUserInGong> findAllDaiUserByGongId(Integer id) {
		// The id is matched against the supplyid column.
		return alldaiUserInGongDao.findBySupplyid(id);
	}

	@Override
	public List<AlldaiUserInGong> findAllGongUserByDaiId(Integer id) {
		// The id is matched against the userid column.
		return alldaiUserInGongDao.findByUserid(id);
	}

	@Override
	public List<AlldaiUserInGong> findAllGongUserByShopid(Integer id) {
		return alldaiUserInGongDao.findByShopid(id);
	}

	@Override
	public AlldaiUserInGong findById(Integer id) {
		return alldaiUserInGongDao.findById(id);
	}

	public List<AlldaiUserInGong> queryByCondition(Integer supplyid, String companyname, String contacts, String status2, Date updateat,
			String shoptype) {
		return alldaiUserInGongDao.queryByCondition(supplyid, companyname, contacts, status2, updateat, shoptype);
	}

	@Override
	public List<AlldaiUserInGong> queryByCondition(AlldaiUserInGong alldaiUserInGong) {
		// Unlike the field-list overload, this one reads through the shop-view DAO using the whole
		// example object.
		return shopInfoViewDao.queryByAlldaiUserInGongCondition(alldaiUserInGong);
	}

}
