/*
 * REST handlers for shop records, their pictures, and shop lists grouped by check status. Most
 * handlers pass a path variable or body to IShopService and wrap the result in a ResponseInfo. The
 * list endpoints each choose a fixed set of CheckStatus values. Three of them then take the caller
 * from AuthorityFilter.currentLoginUser, load privileges through IBridgeInfoService, and let
 * IShopService.getOnDutyRoles build the list that is returned. The picture endpoint with a max
 * segment lays files out by the last character of their type.
 */
package com.midanor.dop.dealer.geely.controller;

import com.midanor.dop.dealer.geely.enums.CheckStatus;
import com.midanor.dop.dealer.geely.filter.AuthorityFilter;
import com.midanor.dop.dealer.geely.model.Files;
import com.midanor.dop.dealer.geely.model.ResponseInfo;
import com.midanor.dop.dealer.geely.model.Shop;
import com.midanor.dop.dealer.geely.model.Shopinfoview;
import com.midanor.dop.dealer.geely.model.users.User;
import com.midanor.dop.dealer.geely.service.IShopService;
import com.midanor.dop.dealer.geely.service.bridge.IBridgeInfoService;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class ShopController {
	@Resource
	IShopService shopService;
	@Autowired
	IBridgeInfoService bridgeInfoService;

	// 由shopid获取shopapplyload的归属人员id
	@RequestMapping("/shop/getUserId/shopid/{id}")
	public ResponseInfo getUserId(@PathVariable Integer id) throws Exception {
		// Loads the whole shop only to return its shopapplyuserid.
		Long userId = shopService.getShop(id).getShopapplyuserid();
		return new ResponseInfo(userId);
	}

	// 根据orgid从basic表获取对应的基本信息
	@RequestMapping("/shop/getBasic/shopid/{orgid}")
	public ResponseInfo saveBasic(@PathVariable Long orgid) throws Exception {
		// The orgid path value is passed to getBasicByShopID unchanged.
		return new ResponseInfo(shopService.getBasicByShopID(orgid));
	}

	/**
	 * getShop is overloaded: this GET reads by id, while the POST version below updates.
	 */
	@GetMapping("/shop/{id}")
	public ResponseInfo getShop(@PathVariable Integer id) throws Exception {
		return new ResponseInfo(shopService.getShop(id));
	}

	@GetMapping("/shopinfo/{shopid}")
	public ResponseInfo getShopInfo(@PathVariable Integer shopid) throws Exception {
		// An empty Optional from getAgentInfo becomes a null payload, not an error.
		return new ResponseInfo(shopService.getAgentInfo(shopid).orElse(null));
	}

	@RequestMapping(value = "/shop/updateShop", method = RequestMethod.POST)
	public ResponseInfo getShop(@RequestBody Shop shop) throws Exception {
		// Returns whatever updateShop returns for the posted shop.
		return new ResponseInfo(shopService.updateShop(shop));
	}

	@RequestMapping(value = "/shop/getPicByShopid/{shopid}/{key}", method = RequestMethod.GET)
	public ResponseInfo getPicByShopid(@PathVariable Integer shopid,@PathVariable String key) throws Exception {
		// 对应图片列表查询
		List<Files> files = shopService.getPicByShopid(shopid, key);

		// Files come back in the order getPicByShopid gives them, with no slotting.
		return new ResponseInfo(files);
	}

	// 按类型末位序号把图片放入0..max-1的位置，缺失的位置为null
	@RequestMapping(value = "/shop/getPicByShopid/{shopid}/{key}/{max}", method = RequestMethod.GET)
	public ResponseInfo getPicByShopid(@PathVariable Integer shopid,@PathVariable String key,@PathVariable Integer max) throws Exception {
		// 对应图片列表查询
		List<Files> files = shopService.getPicByShopid(shopid, key);

		// LinkedHashMap keeps the keys in slot order 0..max-1 when iterated. A max of 0 or less
		// gives an empty map.
		Map<Integer,Files> maps = new LinkedHashMap<>();
		for (int i = 0; i < max; i++) {
			Integer typeIndex = i;
			// Each slot is set to null first, so empty slots still appear as keys.
			maps.put(typeIndex, null);
			// All files are scanned for every slot, and a later match overwrites an earlier one.
			// With max 3 and types "a0", "a2", "b2", "a5", the result is {0: a0, 1: null, 2: b2};
			// a5 is dropped because 5 is not below max.
			files.stream().filter(file -> typeIndexOf(file).equals(typeIndex)).forEach(e -> maps.put(typeIndex,e));
		}

		return new ResponseInfo(maps);
	}

	/**
	 * Only the last character of the type is used, so "door12" gives 2 and only 0 to 9 are
	 * possible. A non-digit last character throws NumberFormatException, and an empty type throws
	 * StringIndexOutOfBoundsException.
	 */
	Integer typeIndexOf(Files file) {
		return Integer.valueOf(file.getType().substring(file.getType().length() -1 ));
	}

	@GetMapping("/shopinfo/getAllUncompleteCheckShop")
	public ResponseInfo getAllUncompleteCheckShop() throws Exception {
		return new ResponseInfo(shopService.getAllUncompleteCheckShop());
	}

	@GetMapping("/shopinfo/getAllCompleteCheckShop")
	public ResponseInfo getAllCompleteCheckShop() throws Exception {
		return new ResponseInfo(shopService.getAllCompleteCheckShop());
	}

	@GetMapping("/shopinfo/allUncompleteApplication")
	public ResponseInfo allUncompleteApplication () throws Exception {
		// These are the four application-stage statuses; the complete lists below use the report
		// statuses instead.
		List<Integer> status = Arrays.asList(CheckStatus.WAIT_RESUBMIT_APPLICATION,CheckStatus.SUBMIT_APPLICATION,CheckStatus.DESIGN_CHECK_APPLICATION,
				CheckStatus.PROJECT_MANAGER_APPLICATION);
		List<Shopinfoview> shopinfoviews =shopService.commmonCheckShopIn(status);
		User user = AuthorityFilter.currentLoginUser.get();
		// Privileges default to an empty list so the loop still runs if the lookup fails. The
		// catch also covers a null user, whose getOpenid call throws.
		List<String> privilege = Collections.emptyList();
		List<Shopinfoview> shopsReturn = new ArrayList<>();
		try {
			privilege = bridgeInfoService.getPrivilegesByAccount(user.getOpenid());
		} catch (Exception e) {
			e.printStackTrace();
		}
		for (Shopinfoview shopinfoview : shopinfoviews) {
			// shopsReturn is filled only through getOnDutyRoles, and it is what the endpoint
			// returns.
			shopService.getOnDutyRoles(shopinfoview, user,privilege,shopsReturn);
		}
		return new ResponseInfo(shopsReturn);
	}

	@GetMapping("/shopinfo/allCompleteApplication")
	public ResponseInfo allCompleteApplication () throws Exception {
		// Returns every shop in a report status or finished, without role filtering.
		return new ResponseInfo(shopService.commmonCheckShopIn(Arrays.asList(CheckStatus.RESUBMIT_REPORT,
				CheckStatus.SUBMIT_REPORT, CheckStatus.PROJECT_MANAGER_REPORT, CheckStatus.NETWORK_MANAGER_REPORT,CheckStatus.DEPUTY_MANAGER_REPORT
				,CheckStatus.EXECUTIVE_MANAGER_REPORT,CheckStatus.CHECK_FINISHN )));
	}

	@GetMapping("/shopinfo/completeApplicationAll")
	public ResponseInfo completeApplicationAll () throws Exception {
		// Same status list and result as allCompleteApplication, under a second path.
		return new ResponseInfo(shopService.commmonCheckShopIn(Arrays.asList(CheckStatus.RESUBMIT_REPORT,
				CheckStatus.SUBMIT_REPORT, CheckStatus.PROJECT_MANAGER_REPORT, CheckStatus.NETWORK_MANAGER_REPORT,CheckStatus.DEPUTY_MANAGER_REPORT
				,CheckStatus.EXECUTIVE_MANAGER_REPORT,CheckStatus.CHECK_FINISHN )));
	}

	@RequestMapping(value = "/shopinfo/searchUnApplication", method = RequestMethod.POST)
	public ResponseInfo searchAllUncompleteApplication(@RequestBody Shopinfoview info) throws ParseException {
		// Applies the posted filter on top of the same four application statuses. Roles are then
		// filtered exactly as in allUncompleteApplication.
		List<Shopinfoview> shopinfoviewList = shopService.queryByShopCondition(info, Arrays.asList(CheckStatus.WAIT_RESUBMIT_APPLICATION,CheckStatus.SUBMIT_APPLICATION,CheckStatus.DESIGN_CHECK_APPLICATION,
				CheckStatus.PROJECT_MANAGER_APPLICATION));
		User user = AuthorityFilter.currentLoginUser.get();
		List<String> privilege = Collections.emptyList();
		List<Shopinfoview> shopsReturn = new ArrayList<>();
		try {
			privilege = bridgeInfoService.getPrivilegesByAccount(user.getOpenid());
		} catch (Exception e) {
			e.printStackTrace();
		}
		for (Shopinfoview shopinfoview : shopinfoviewList) {
			shopService.getOnDutyRoles(shopinfoview, user,privilege,shopsReturn);
		}
		return new ResponseInfo(shopsReturn);
	}

	@RequestMapping(value = "/shopinfo/searchApplication", method = RequestMethod.POST)
	public ResponseInfo searchAllCompleteApplication(@RequestBody Shopinfoview info) throws ParseException {
		// Only SUBMIT_REPORT is matched here, which is narrower than the seven statuses of
		// searchCompleteApplicationAll.
		List<Shopinfoview> shopinfoviewList = shopService.queryByShopCondition(info, Collections.singletonList(CheckStatus.SUBMIT_REPORT));
		return new ResponseInfo(shopinfoviewList);
	}

	@RequestMapping(value = "/shopinfo/searchCompleteApplicationAll", method = RequestMethod.POST)
	public ResponseInfo searchCompleteApplicationAll(@RequestBody Shopinfoview info) throws ParseException {
		// Same seven statuses as allCompleteApplication, narrowed by the posted filter, with no
		// role filtering.
		List<Shopinfoview> shopinfoviewList = shopService.queryByShopCondition(info, Arrays.asList(CheckStatus.RESUBMIT_REPORT,
				CheckStatus.SUBMIT_REPORT, CheckStatus.PROJECT_MANAGER_REPORT, CheckStatus.NETWORK_MANAGER_REPORT,CheckStatus.DEPUTY_MANAGER_REPORT
				,CheckStatus.EXECUTIVE_MANAGER_REPORT,CheckStatus.CHECK_FINISHN));
		return new ResponseInfo(shopinfoviewList);
	}

	@GetMapping("/shopinfo/allUncompleteCheckShop")
	public ResponseInfo allUncompleteCheckShop() throws Exception {
		return new ResponseInfo(shopService.allUncompleteCheckShop());
	}

	@GetMapping("/shopinfo/allCompleteCheckShop")
	public ResponseInfo allCompleteCheckShop() throws Exception {
		return new ResponseInfo(shopService.allCompleteCheckShop());
	}

	@RequestMapping(value = "/shopinfo/searchAllUncomplete", method = RequestMethod.POST)
	public ResponseInfo searchAllUncomplete(@RequestBody Shopinfoview info) throws ParseException {
		// These are the six report statuses without CHECK_FINISHN, so finished shops are left out.
		// The role filtering matches allUncompleteApplication.
		List<Shopinfoview> shopinfoviewList = shopService.queryByShopCondition(info, Arrays.asList(CheckStatus.RESUBMIT_REPORT,
				CheckStatus.SUBMIT_REPORT, CheckStatus.PROJECT_MANAGER_REPORT, CheckStatus.NETWORK_MANAGER_REPORT,CheckStatus.DEPUTY_MANAGER_REPORT
				,CheckStatus.EXECUTIVE_MANAGER_REPORT));
		User user = AuthorityFilter.currentLoginUser.get();
		List<String> privilege = Collections.emptyList();
		List<Shopinfoview> shopsReturn = new ArrayList<>();
		try {
			privilege = bridgeInfoService.getPrivilegesByAccount(user.getOpenid());
		} catch (Exception e) {
			e.printStackTrace();
		}
		for (Shopinfoview shopinfoview : shopinfoviewList) {
			shopService.getOnDutyRoles(shopinfoview, user,privilege,shopsReturn);
		}
		return new ResponseInfo(shopsReturn);
	}

	@RequestMapping(value = "/shopinfo/searchAllComplete", method = RequestMethod.POST)
	public ResponseInfo searchAllComplete(@RequestBody Shopinfoview info) throws ParseException {
		// Only finished shops are matched, narrowed by the posted filter.
		List<Shopinfoview> shopinfoviewList = shopService.queryByShopCondition(info, Collections.singletonList(CheckStatus.CHECK_FINISHN));
		return new ResponseInfo(shopinfoviewList);
	}

	@GetMapping("/findAccountsByPrivilegeCode")
	public ResponseInfo findAccountsByPrivilegeCode() throws Exception {
		// Looks up accounts for a single fixed privilege code.
		return new ResponseInfo(shopService.getAccountsByPrivilegeCode(Arrays.asList("develop.wf.wf.developmentManager.developProjectPrincipal")));
	}
}
