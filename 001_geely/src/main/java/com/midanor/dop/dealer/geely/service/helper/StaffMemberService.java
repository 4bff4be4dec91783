/*
 * Reads and writes a shop's staff members through IStaffMemberDao. It also builds a per-shop
 * summary that joins names by staff type and adds deposit amounts from IEnsureMoneyService. The
 * find and add methods delegate straight to the DAO, and delete first loads the shop's members and
 * then removes that list.
 */
package com.midanor.dop.dealer.geely.service.helper;

import com.midanor.dop.dealer.geely.dao.helper.IStaffMemberDao;
import com.midanor.dop.dealer.geely.enums.EnsureMoneyType;
import com.midanor.dop.dealer.geely.enums.StaffMemberStatus;
import com.midanor.dop.dealer.geely.model.cason.EnsureMoney;
import com.midanor.dop.dealer.geely.model.helper.StaffMember;
import com.midanor.dop.dealer.geely.service.cason.IEnsureMoneyService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("staffMemberService")
public class StaffMemberService implements IStaffMemberService {
	
	@Autowired
    IStaffMemberDao staffMemberDao;
	
	@Resource
	IEnsureMoneyService ensureMoneyService;

	@Override
	public List<StaffMember> findByShopid(Integer shopid) {
		return staffMemberDao.findByShopid(shopid);
	}

	@Override
	public List<StaffMember> findByShopidAndStaffmembertypeid(Integer shopid,Integer staffmembertypeid){
		return staffMemberDao.findByShopidAndStaffmembertypeid(shopid, staffmembertypeid);
	}

	@Override
	public StaffMember addStaffMember(StaffMember staffMember) throws Exception {
		return staffMemberDao.save(staffMember);
	}

	@Override
	public void addStaffMemberList(List<StaffMember> staffMembers) throws Exception {
		staffMemberDao.save(staffMembers);		
	}

	@Override
	public void delete(Integer shopid) {
		// A shop with no members yields an empty list, which is still passed on for deletion.
		List<StaffMember> ls = this.findByShopid(shopid);
		staffMemberDao.delete(ls);
	}

	@Override
	public Map<String, Object> systemInfo(Integer shopid) {
		//获取人员信息
		Map<String, Object> result = new HashMap<String,Object>();
		// Each of the three staff types is queried separately. Their keys are always present in
		// the result, holding an empty string when the shop has no member of that type.
		List<StaffMember> buildshopMemberList = this.findByShopidAndStaffmembertypeid(shopid, StaffMemberStatus.BUILD_SHOP);
		List<StaffMember> developerMemberList = this.findByShopidAndStaffmembertypeid(shopid, StaffMemberStatus.DEVELOPER);
		List<StaffMember> maintenanceofficerMemberList = this.findByShopidAndStaffmembertypeid(shopid, StaffMemberStatus.MAINTENANCE_OFFICER);
		result.put("buildshop",mergeString(buildshopMemberList));
		result.put("developer",mergeString(developerMemberList));
		result.put("maintenanceofficer",mergeString(maintenanceofficerMemberList));
		//获取建店保障金
		EnsureMoney ensureMoney = ensureMoneyService.findByShopIdAndMoneytype(shopid, EnsureMoneyType.MONEY_BUILD_SHOP);
		// The deposit keys appear only when a record exists, so a missing buildmoney or
		// opreatemoney key means no record was found, not zero.
		if (ensureMoney != null) {
			result.put("buildmoney", ensureMoney.getMoney());
		}
		//获取运营保障金
		EnsureMoney ensureMoney2 = ensureMoneyService.findByShopIdAndMoneytype(shopid, EnsureMoneyType.MONEY_YUNYING);
		if (ensureMoney2 != null) {
			result.put("opreatemoney", ensureMoney2.getMoney());
		}
		
		return result;
	}
	/**
	 * 合并人员姓名为一个字符串，以逗号分隔
	 * @param staffMemberList
	 * @return
	 */
	private String mergeString(List<StaffMember> staffMemberList) {
		// Joins names in list order, with a comma after every name but the last. For [A, B, C],
		// i=0 and i=1 give listSize - i of 3 and 2, so commas follow; i=2 gives 1, producing
		// "A,B,C". An empty list returns "", and a null name is appended as "null".
		String nameList ="";
		if (!staffMemberList.isEmpty()) {
			int listSize = staffMemberList.size();
			for (int i = 0; i < listSize; i++) {
				nameList +=staffMemberList.get(i).getName();
				if (listSize - i > 1) {
					nameList +=",";
				}
			}
		}
		return nameList;
	}

}
