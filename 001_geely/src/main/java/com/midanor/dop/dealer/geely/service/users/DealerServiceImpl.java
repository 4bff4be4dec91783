/*
 * Builds one DealerInfo per Basic row for a set of dealers, looked up either by organisation id or
 * by agent number. Each lookup method runs eight DAO queries with the same key list. It indexes
 * the seven supplementary result lists in hash maps by that key, then walks the Basic rows and
 * attaches whatever each map holds for the row's key. The Basic rows alone decide which dealers
 * appear and in what order, so supplementary rows with no matching Basic row are dropped. Both
 * methods share the injected DAOs and only call find queries on them.
 */
package com.midanor.dop.dealer.geely.service.users;

import com.midanor.dop.dealer.geely.dao.shop.IBasicDao;
import com.midanor.dop.dealer.geely.dao.sketch.ICarshareholderDao;
import com.midanor.dop.dealer.geely.dao.sketch.IFinancestatustableDao;
import com.midanor.dop.dealer.geely.dao.sketch.IMaintenanceDao;
import com.midanor.dop.dealer.geely.dao.sketch.INotcarShareholderDao;
import com.midanor.dop.dealer.geely.dao.sketch.INowBankDepositDao;
import com.midanor.dop.dealer.geely.dao.sketch.IPeopleinfoDao;
import com.midanor.dop.dealer.geely.dao.sketch.ISharesconstituteDao;
import com.midanor.dop.dealer.geely.model.sketch.Carshareholder;
import com.midanor.dop.dealer.geely.model.sketch.Financestatustable;
import com.midanor.dop.dealer.geely.model.sketch.Maintenance;
import com.midanor.dop.dealer.geely.model.sketch.Notcarshareholder;
import com.midanor.dop.dealer.geely.model.sketch.Nowbankdepositid;
import com.midanor.dop.dealer.geely.model.sketch.Peopleinfo;
import com.midanor.dop.dealer.geely.model.sketch.Sharesconstitute;
import com.midanor.dop.dealer.geely.model.users.Basic;
import com.midanor.dop.dealer.geely.model.users.DealerInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DealerServiceImpl implements DealerService {

	/**
	 * Source of the Basic rows, which drive the result list; the seven DAOs below only supply
	 * optional parts attached to each row.
	 */
	@Autowired
	IBasicDao basicDao;
	@Autowired
	ISharesconstituteDao sharesconstituteDao;
	@Autowired
	IPeopleinfoDao peopleinfoDao;
	@Autowired
	ICarshareholderDao carshareholderDao;
	@Autowired
	INotcarShareholderDao notcarShareholderDao;
	@Autowired
	IMaintenanceDao maintenanceDao;
	@Autowired
	IFinancestatustableDao financestatustableDao;
	@Autowired
	INowBankDepositDao nowBankDepositDao;

	/**
	 * Looks dealers up by organisation id. It returns null, not an empty list, when no Basic row
	 * matches; otherwise it returns one entry per Basic row, in the order basicDao returns them.
	 */
	public List<DealerInfo> getDealerInfosByOrgId(List<Long> orgIds) {

		// Stays null unless at least one Basic row is found further down.
		List<DealerInfo> dealerInfos = null;

		// All eight queries run before any assembly, so each table is queried once per call
		// however many dealers match.
		List<Basic> basics = basicDao.findByOrgIdIn(orgIds);
		List<Sharesconstitute> sharesconstitutes = sharesconstituteDao.findByOrgIdIn(orgIds);
		List<Peopleinfo> peopleinfos = peopleinfoDao.findByOrgIdIn(orgIds);
		List<Carshareholder> carshareholders = carshareholderDao.findByOrgIdIn(orgIds);
		List<Notcarshareholder> notcarshareholders = notcarShareholderDao.findByOrgIdIn(orgIds);
		List<Maintenance> maintenances = maintenanceDao.findByOrgIdIn(orgIds);
		List<Financestatustable> financestatustables = financestatustableDao.findByOrgIdIn(orgIds);
		List<Nowbankdepositid> nowbankdepositids = nowBankDepositDao.findByOrgIdIn(orgIds);

		// Keyed by orgId. When two rows share an orgId, put overwrites, so the later one in list
		// order is kept; for example, rows A (orgId 5) then B (orgId 5) leave only B.
		Map<Long, Sharesconstitute> sharesconstituteMap = new HashMap<Long, Sharesconstitute>();
		// A null or empty result leaves the map empty, so the get calls below return null instead
		// of failing.
		if(sharesconstitutes != null && sharesconstitutes.size() > 0){
			sharesconstituteMap = new HashMap<Long, Sharesconstitute>();
			for (int index = 0; index < sharesconstitutes.size(); index++) {
				sharesconstituteMap.put(sharesconstitutes.get(index).getOrgId(), sharesconstitutes.get(index));
			}
		}

		// Same indexing for people info; a dealer with no row here ends up with a null peopleinfo.
		Map<Long, Peopleinfo> peopleinfoMap = new HashMap<Long, Peopleinfo>();
		if(peopleinfos != null && peopleinfos.size() > 0){
			peopleinfoMap = new HashMap<Long, Peopleinfo>();
			for (int index = 0; index < peopleinfos.size(); index++) {
				peopleinfoMap.put(peopleinfos.get(index).getOrgId(), peopleinfos.get(index));
			}
		}

		// Car shareholder rows indexed by orgId; a duplicate orgId keeps the last row.
		Map<Long, Carshareholder> carshareholderMap = new HashMap<Long, Carshareholder>();
		if(carshareholders != null && carshareholders.size() > 0){
			carshareholderMap = new HashMap<Long, Carshareholder>();
			for (int index = 0; index < carshareholders.size(); index++) {
				carshareholderMap.put(carshareholders.get(index).getOrgId(), carshareholders.get(index));
			}
		}

		// Non-car shareholder rows indexed the same way; a missing table result leaves this map
		// empty.
		Map<Long, Notcarshareholder> notcarshareholderMap = new HashMap<Long, Notcarshareholder>();
		if(notcarshareholders != null && notcarshareholders.size() > 0){
			notcarshareholderMap = new HashMap<Long, Notcarshareholder>();
			for (int index = 0; index < notcarshareholders.size(); index++) {
				notcarshareholderMap.put(notcarshareholders.get(index).getOrgId(), notcarshareholders.get(index));
			}
		}

		// Maintenance rows by orgId, with the same last-row-wins rule for duplicates.
		Map<Long, Maintenance> maintenanceMap = new HashMap<Long, Maintenance>();
		if(maintenances != null && maintenances.size() > 0){
			maintenanceMap = new HashMap<Long, Maintenance>();
			for (int index = 0; index < maintenances.size(); index++) {
				maintenanceMap.put(maintenances.get(index).getOrgId(), maintenances.get(index));
			}
		}

		// Finance status rows by orgId; absent dealers get a null financestatustable.
		Map<Long, Financestatustable> financestatustableMap = new HashMap<Long, Financestatustable>();
		if(financestatustables != null && financestatustables.size() > 0){
			financestatustableMap = new HashMap<Long, Financestatustable>();
			for (int index = 0; index < financestatustables.size(); index++) {
				financestatustableMap.put(financestatustables.get(index).getOrgId(), financestatustables.get(index));
			}
		}

		// Bank deposit rows by orgId, built exactly like the maps above.
		Map<Long, Nowbankdepositid> nowbankdepositidMap = new HashMap<Long, Nowbankdepositid>();
		if(nowbankdepositids != null && nowbankdepositids.size() > 0){
			nowbankdepositidMap = new HashMap<Long, Nowbankdepositid>();
			for (int index = 0; index < nowbankdepositids.size(); index++) {
				nowbankdepositidMap.put(nowbankdepositids.get(index).getOrgId(), nowbankdepositids.get(index));
			}
		}

		// Without Basic rows nothing is built, even if the supplementary maps hold entries.
		if(basics != null && basics.size() > 0){
			dealerInfos = new ArrayList<DealerInfo>();

			DealerInfo dealerInfo = null;

			Basic basic = null;
			for (int index = 0; index < basics.size(); index++) {

				basic = basics.get(index);
				dealerInfo = new DealerInfo();
				// orgId and agentNo are copied from the Basic row so callers can read them without
				// unwrapping the Basic object.
				dealerInfo.setOrgId(basic.getOrgId());
				dealerInfo.setAgentNo(basic.getAgentNo());
				dealerInfo.setBasic(basic);
				// Each get returns null when that table had no row for this orgId. For example, a
				// dealer found only in Basic and Maintenance gets every part null except basic and
				// maintenance.
				dealerInfo.setCarshareholder(carshareholderMap.get(basic.getOrgId()));
				dealerInfo.setFinancestatustable(financestatustableMap.get(basic.getOrgId()));
				dealerInfo.setMaintenance(maintenanceMap.get(basic.getOrgId()));
				dealerInfo.setNotcarshareholder(notcarshareholderMap.get(basic.getOrgId()));
				dealerInfo.setNowbankdepositid(nowbankdepositidMap.get(basic.getOrgId()));
				dealerInfo.setPeopleinfo(peopleinfoMap.get(basic.getOrgId()));
				dealerInfo.setSharesconstitute(sharesconstituteMap.get(basic.getOrgId()));

				dealerInfos.add(dealerInfo);
			}
		}


		return dealerInfos;
	}

	/**
	 * Same assembly as getDealerInfosByOrgId, but every query and map is keyed by agent number. It
	 * also returns null when no Basic row matches.
	 */
	public List<DealerInfo> getDealerInfosByAgentNos(List<String> agentNos) {

		List<DealerInfo> dealerInfos = null;

		// The Basic rows returned here decide the result list; the other seven queries only fill
		// in optional parts.
		List<Basic> basics = basicDao.findByAgentNoIn(agentNos);
		List<Sharesconstitute> sharesconstitutes = sharesconstituteDao.findByAgentNoIn(agentNos);
		List<Peopleinfo> peopleinfos = peopleinfoDao.findByAgentNoIn(agentNos);
		List<Carshareholder> carshareholders = carshareholderDao.findByAgentNoIn(agentNos);
		List<Notcarshareholder> notcarshareholders = notcarShareholderDao.findByAgentNoIn(agentNos);
		List<Maintenance> maintenances = maintenanceDao.findByAgentNoIn(agentNos);
		List<Financestatustable> financestatustables = financestatustableDao.findByAgentNoIn(agentNos);
		List<Nowbankdepositid> nowbankdepositids = nowBankDepositDao.findByAgentNoIn(agentNos);

		// Keyed by agentNo. A later row with the same agent number replaces an earlier one.
		Map<String, Sharesconstitute> sharesconstituteMap = new HashMap<String, Sharesconstitute>();
		// Null or empty results leave an empty map, so lookups below yield null.
		if(sharesconstitutes != null && sharesconstitutes.size() > 0){
			sharesconstituteMap = new HashMap<String, Sharesconstitute>();
			for (int index = 0; index < sharesconstitutes.size(); index++) {
				sharesconstituteMap.put(sharesconstitutes.get(index).getAgentNo(), sharesconstitutes.get(index));
			}
		}

		// People info by agent number; duplicates keep the last row.
		Map<String, Peopleinfo> peopleinfoMap = new HashMap<String, Peopleinfo>();
		if(peopleinfos != null && peopleinfos.size() > 0){
			peopleinfoMap = new HashMap<String, Peopleinfo>();
			for (int index = 0; index < peopleinfos.size(); index++) {
				peopleinfoMap.put(peopleinfos.get(index).getAgentNo(), peopleinfos.get(index));
			}
		}

		// Car shareholder rows by agent number.
		Map<String, Carshareholder> carshareholderMap = new HashMap<String, Carshareholder>();
		if(carshareholders != null && carshareholders.size() > 0){
			carshareholderMap = new HashMap<String, Carshareholder>();
			for (int index = 0; index < carshareholders.size(); index++) {
				carshareholderMap.put(carshareholders.get(index).getAgentNo(), carshareholders.get(index));
			}
		}

		// Non-car shareholder rows by agent number.
		Map<String, Notcarshareholder> notcarshareholderMap = new HashMap<String, Notcarshareholder>();
		if(notcarshareholders != null && notcarshareholders.size() > 0){
			notcarshareholderMap = new HashMap<String, Notcarshareholder>();
			for (int index = 0; index < notcarshareholders.size(); index++) {
				notcarshareholderMap.put(notcarshareholders.get(index).getAgentNo(), notcarshareholders.get(index));
			}
		}

		// Maintenance rows by agent number.
		Map<String, Maintenance> maintenanceMap = new HashMap<String, Maintenance>();
		if(maintenances != null && maintenances.size() > 0){
			maintenanceMap = new HashMap<String, Maintenance>();
			for (int index = 0; index < maintenances.size(); index++) {
				maintenanceMap.put(maintenances.get(index).getAgentNo(), maintenances.get(index));
			}
		}

		// Finance status rows by agent number.
		Map<String, Financestatustable> financestatustableMap = new HashMap<String, Financestatustable>();
		if(financestatustables != null && financestatustables.size() > 0){
			financestatustableMap = new HashMap<String, Financestatustable>();
			for (int index = 0; index < financestatustables.size(); index++) {
				financestatustableMap.put(financestatustables.get(index).getAgentNo(), financestatustables.get(index));
			}
		}

		// Bank deposit rows by agent number.
		Map<String, Nowbankdepositid> nowbankdepositidMap = new HashMap<String, Nowbankdepositid>();
		if(nowbankdepositids != null && nowbankdepositids.size() > 0){
			nowbankdepositidMap = new HashMap<String, Nowbankdepositid>();
			for (int index = 0; index < nowbankdepositids.size(); index++) {
				nowbankdepositidMap.put(nowbankdepositids.get(index).getAgentNo(), nowbankdepositids.get(index));
			}
		}

		// The result stays null when the Basic query returns nothing.
		if(basics != null && basics.size() > 0){
			dealerInfos = new ArrayList<DealerInfo>();

			DealerInfo dealerInfo = null;

			Basic basic = null;
			for (int index = 0; index < basics.size(); index++) {

				basic = basics.get(index);
				dealerInfo = new DealerInfo();
				// orgId comes from the Basic row even though matching here uses the agent number.
				dealerInfo.setOrgId(basic.getOrgId());
				dealerInfo.setAgentNo(basic.getAgentNo());
				dealerInfo.setBasic(basic);
				// HashMap lookups use String.equals, so a part joins only when its agent number
				// matches the Basic row's character for character.
				dealerInfo.setCarshareholder(carshareholderMap.get(basic.getAgentNo()));
				dealerInfo.setFinancestatustable(financestatustableMap.get(basic.getAgentNo()));
				dealerInfo.setMaintenance(maintenanceMap.get(basic.getAgentNo()));
				dealerInfo.setNotcarshareholder(notcarshareholderMap.get(basic.getAgentNo()));
				dealerInfo.setNowbankdepositid(nowbankdepositidMap.get(basic.getAgentNo()));
				dealerInfo.setPeopleinfo(peopleinfoMap.get(basic.getAgentNo()));
				dealerInfo.setSharesconstitute(sharesconstituteMap.get(basic.getAgentNo()));

				dealerInfos.add(dealerInfo);
			}
		}


		return dealerInfos;
	}
}
