/*
 * Serves the agent-helper to-do lists. Most reads pass straight through to the agent-helper or
 * shop-view DAOs, while findAllDaiUser also reads each shop's supply materials to mark whether one
 * awaits confirmation. No state is kept between calls.
 */
package com.midanor.dop.dealer.geely.service.helper;

import com.midanor.dop.dealer.geely.dao.IShopInfoViewDao;
import com.midanor.dop.dealer.geely.dao.helper.IAgentHelperDao;
import com.midanor.dop.dealer.geely.dao.users.ISupplyMaterialDao;
import com.midanor.dop.dealer.geely.enums.CheckStatus;
import com.midanor.dop.dealer.geely.enums.SupplyStatus;
import com.midanor.dop.dealer.geely.model.helper.AgentHelper;
import com.midanor.dop.dealer.geely.model.users.SupplyMaterial;
import com.midanor.dop.dealer.geely.util.SortTools;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <pre>
 * 功 能: 代办小助手
 * </pre>
 */
@Service("agentHelperService")
public class AgentHelperService implements IAgentHelperService {

	@Autowired
	IAgentHelperDao agentHelperDao;

	@Resource
	IShopInfoViewDao shopInfoViewDao;
	
	@Autowired
	ISupplyMaterialDao supplyMaterialDao;

	@Override
	public List<AgentHelper> findAllDaiUser() {
		// All rows come back in SortTools.basicSort order; each row's isAudit is then set from the
		// materials of its shop, and the same list is returned.
		List<AgentHelper> allDuties = agentHelperDao.findAll(SortTools.basicSort());
		if(allDuties.size() > 0){
			for(AgentHelper ah : allDuties){
				Integer shopid = ah.getShopid();
				// One material query per row, so the cost grows with the row count. Example:
				// materials in states [other, wait-confirm] set isAudit to false, then to true,
				// and the loop stops.
				List<SupplyMaterial> ss = supplyMaterialDao.findByShopid(shopid);
				if(ss.size() > 0){
					// True as soon as one material awaits its confirmation, whatever follows it.
					// Shops with no materials keep isAudit unchanged.
					for(SupplyMaterial s : ss){
						// A material with a null addsupply counts as not waiting, even when its
						// status matches.
						if(s.getAddsupply() != null && s.getSupplystatus() == SupplyStatus.SUPPLY_WAIT_CONFIRM.intValue()){
							ah.setIsAudit(true);
							break;
						}else{
							ah.setIsAudit(false);
						}
					}
				}
			}
		}
		return allDuties;
	}

	@Override
	public List<AgentHelper> findAllDaiUserAndSupplyFinish() {
		// Rows whose check status is CHECK_FINISHN, with no material lookup.
		return agentHelperDao.findByCheckstatus(CheckStatus.CHECK_FINISHN);
	}

	@Override
	public List<AgentHelper> findAllOfflineDaiUser() {
		// Rows whose offline status is anything other than 1.
		return agentHelperDao.findByOfflinestatusNotIn(Collections.singletonList(1));
	}

	public List<AgentHelper> queryByCondition(String companyname, String contacts, Date endTime,
			String shoptype, Integer agreementstatus, Integer authorizationstatus) {
		// Forwards the filters unchanged to the DAO's own condition query.
		return agentHelperDao.queryByCondition(companyname, contacts, endTime, shoptype, agreementstatus, authorizationstatus);
	}

	@Override
	public List<AgentHelper> querybyAgentHelper(AgentHelper example) {
		// Searches by example through the shop-view DAO rather than the agent-helper DAO.
		return shopInfoViewDao.queryByShopCondition(example);
	}

}
