/*
 * Handles user accounts, institutions and login sessions on top of external account and
 * organization services, a bridge service, a shop service and a Redis list DAO. Most user lookups
 * end in getUserByAccountId, which turns the employee service's login user into a User. Email,
 * name and role searches first page accounts, then call it for each account. Sessions store a
 * Token in a Redis list keyed by its token string, so saveSession must run before
 * getTokenInSession can find it, and deleteSession removes it. Failed read responses become null,
 * empty results or a blank Account, while register and addSupplyAndDesignInstitution throw.
 */
package com.midanor.dop.dealer.geely.service.users;

import com.midanor.commons.common.request.Paging;
import com.midanor.commons.common.request.Response;
import com.midanor.dop.dealer.geely.dao.redis.RedisListDao;
import com.midanor.dop.dealer.geely.enums.ErrorConstans;
import com.midanor.dop.dealer.geely.model.ResponseInfo;
import com.midanor.dop.dealer.geely.model.Shop;
import com.midanor.dop.dealer.geely.model.Token;
import com.midanor.dop.dealer.geely.model.users.User;
import com.midanor.dop.dealer.geely.service.IShopService;
import com.midanor.dop.dealer.geely.service.bridge.IBridgeInfoService;
import com.midanor.dop.dealer.geely.service.helper.OtherService;
import com.midanor.dop.dealer.geely.util.CommonUtil;
import com.midanor.gamma.account.model.Account;
import com.midanor.gamma.account.service.AccountReadService;
import com.midanor.gamma.account.service.AccountWriteService;
import com.midanor.gamma.organization.dto.EcpLoginUser;
import com.midanor.gamma.organization.dto.InsItemDto;
import com.midanor.gamma.organization.dto.InstitutionDto;
import com.midanor.gamma.organization.model.OrgContact;
import com.midanor.gamma.organization.service.EmployeeReadService;
import com.midanor.gamma.organization.service.OrganizationReadService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;
import org.springframework.stereotype.Service;

@Service("userService")
public class UserService implements IUserService {
	@Resource
	IShopService shopService;

	@Resource
	IBridgeInfoService bridgeInfoService;

	@Autowired
	RedisListDao redisListDao;

	/**
	 * Optional injection: the field stays null when no bean is available, and every path through
	 * getUserByAccountId then throws NullPointerException.
	 */
	@Autowired(required = false)
	EmployeeReadService employeeReadService;

	/**
	 * Optional like employeeReadService; the email, name and role searches and
	 * findAccountByAccountId depend on it.
	 */
	@Autowired(required = false)
	AccountReadService accountReadService;

	@Autowired
	AccountWriteService accountWriteService;

	/**
	 * Optional; the institution lookups and queries need it to be present.
	 */
	@Autowired(required = false)
	OrganizationReadService organizationReadService;
	
	@Autowired
	OtherService otherService;

	/**
	 * Searches accounts by email and takes only the first account returned. It returns null when
	 * the call fails, nothing matches or the login user cannot be loaded.
	 */
	public User findUserByEmail(String email) {
		User user = null;
		List<Long> userIds = null;
		// The email goes in the sixth argument position; the other filters are null.
		Response<Paging<Account>> pagingResponse = accountReadService.pagingAccount(null, null, userIds, null, null, email, null, null, null);
		Account account = null;
		if(pagingResponse.isSuccess()){
			Paging<Account> accountPaging = pagingResponse.getResult();
			if(accountPaging.getData() != null && accountPaging.getData().size() > 0){
				account = accountPaging.getData().get(0);
			}
		}
		if(account != null){
			Long accountId = account.getId();
			user = getUserByAccountId(accountId);
		}
		return user;
	}

	/**
	 * Returns null when the employee service reports failure; otherwise it converts the login user
	 * with CommonUtil.generateUser.
	 */
	public User getUserByAccountId(Long accountId) {
		User user = null;
		Response responseEcpLoginUser = employeeReadService.getLoginUser(accountId);
		if(responseEcpLoginUser.isSuccess()){
			// The Response is raw, so this cast is unchecked; a result of any other type throws
			// ClassCastException.
			EcpLoginUser ecpLoginUser = (EcpLoginUser)responseEcpLoginUser.getResult();
			user = CommonUtil.generateUser(ecpLoginUser);
		}
		return user;
	}

	@Override
	public User findUserById(Long id) {

		// Treats the id as an account id. A shop is attached only when one exists for the user's
		// openid; otherwise shop stays unset.
		User u = getUserByAccountId(id);
		if (u != null) {
			shopService.getShopByUserIDOp(u.getOpenid()).ifPresent(u::setShop);
		}
		return u;
	}
	
	@Override
	public User findUserByIdTemp(Long id) {

		// Same lookup and shop attachment as findUserById.
		User u = getUserByAccountId(id);
		if (u != null) {
			shopService.getShopByUserIDOp(u.getOpenid()).ifPresent(u::setShop);
		}
		return u;
	}

	/**
	 * Returns null when no account matches the name. Otherwise it returns one User per account,
	 * which may include null entries when a login user lookup fails.
	 */
	@Override
	public List<User> findUserByName(String name) {
		List<User> users = null;
		List<Long> userIds = null;
		// The name goes in the seventh argument position.
		Response<Paging<Account>> pagingResponse = accountReadService.pagingAccount(null, null, userIds, null, null, null, name, null, null);
		List<Account> accounts = null;
		if(pagingResponse.isSuccess()){
			Paging<Account> accountPaging = pagingResponse.getResult();
			if(accountPaging.getData() != null && accountPaging.getData().size() > 0){
				accounts = accountPaging.getData();
			}
		}
		if(accounts != null && accounts.size() > 0){
			users = new ArrayList<User>();
			for(Account account : accounts){
				User user = getUserByAccountId(account.getId());
				users.add(user);
			}
		}
		return users;
	}

	@Override
	public void deleteUserById(Long id) {
		accountWriteService.deleteAccount(id);
	}

	/**
	 * Lists users whose account category equals userTypeId, which is passed as the last paging
	 * filter. Null accounts are skipped, but a null User from getUserByAccountId is still added.
	 */
	public List<User> findOneRole(String userTypeId) {
		List<User> users = null;
		List<String> categories = new ArrayList<>();
		categories.add(userTypeId);
		List<Long> userIds = null;
		Response<Paging<Account>> pagingResponse = accountReadService.pagingAccount(null, null, userIds, null, null,
            null, null, null, categories);
		if(pagingResponse.isSuccess()){
			Paging<Account> accountPaging = pagingResponse.getResult();
			if(accountPaging.getData() != null && accountPaging.getData().size() > 0){
				users = new ArrayList<User>();
				for(int index = 0; index < accountPaging.getData().size(); index++){
					User user = null;
					Account account = null;
					account = accountPaging.getData().get(index);
					if(account != null){
						Long accountId = account.getId();
						user = getUserByAccountId(accountId);
						users.add(user);
					}
				}
			}
		}
		return users;
	}

	/**
	 * 注册用户
	 *
	 * @param user
	 * @return
	 */
	@Override
	public User register(User user) throws Exception {
		// The bridge receives the plain password, because BCrypt encoding happens only after this
		// call succeeds.
		ResponseInfo rs = (ResponseInfo) bridgeInfoService.createNetDevelopTempDealer(user.getName(), user.getEmail(), user.getCellphone(), user.getPassword());
		// Any code other than exactly "OK" aborts with the bridge's message, before any shop is
		// created.
		if (!"OK".equals(rs.getCode())) {
			throw new Exception(rs.getMessage());
		}

		// The bridge's data is read as the new organisation id; a non-numeric value throws
		// NumberFormatException here.
		user.setOrgid(Long.valueOf(rs.getData().toString()));
		user.setPassword(new BCryptPasswordEncoder().encode(user.getPassword()));
		user.setCreateAt(new Date());
		//自动创建shop
		Shop shop = new Shop();
		// The shop is tied to the user through the user's openid as its applicant id.
		shop.setShopapplyuserid(user.getOpenid());
		shopService.save(shop);
		return user;
	}


	public User save(User user) throws Exception {
		return user;
	}

	/**
	 * True only when findUserByEmail finds both an account and its login user; if the login user
	 * lookup fails, the email is reported as free.
	 */
	public Boolean isExist(String email) {
		Boolean rsltBol = false;
		User user = findUserByEmail(email);
		if(user != null){
			rsltBol = true;
		}


		return rsltBol;

	}

	@Override
	public List<InstitutionDto> queryInstitutionByCondition(String name, String contacts, Date createat, String roleType) {
		// Starts as an empty list, so callers get an empty result rather than null when nothing
		// matches.
		List<InstitutionDto> institutionDtos = new ArrayList<>();
		List<InsItemDto> insItemDtoList = new ArrayList<>();
		InstitutionDto institutionDto = null;
		List<String> categories = new ArrayList<>();
		// roleType becomes the single category filter, and createat is passed under the key
		// createdAtEnd.
		categories.add(roleType);
		Map<String, Object> map = new HashMap<>();
		map.put("name", name);
		map.put("categories", categories);
		map.put("createdAtEnd", createat);
		Response<Paging<InsItemDto>> pagingResponse = organizationReadService.pagingInstitution(null, null, map);
		if(pagingResponse.isSuccess()){
			 // On a failed response insItemDtoList keeps its initial empty list.
			 insItemDtoList = pagingResponse.getResult().getData();
		}
		if (insItemDtoList.size() > 0) {
			for (InsItemDto insItemDto : insItemDtoList) {
				// Each hit is reloaded as a full InstitutionDto; ids whose lookup fails are
				// skipped.
				institutionDto = findInstitution(insItemDto.getId());
				if (institutionDto == null) {
					continue;
				}
				// findAccountByAccountId returns a blank Account on failure, so the email set here
				// may be null instead of the call throwing.
				Account account = findAccountByAccountId(institutionDto.getAccountId());
				institutionDto.setEmail(account.getEmail());
 				institutionDtos.add(institutionDto);

			}
		}
		return institutionDtos;
	}

	/**
	 * Replaces any existing contacts with a single contact built from the account's email and
	 * display name.
	 */
	private void addContacts(Account account, InstitutionDto institutionDto) {
		List<OrgContact> orgContacts = new ArrayList<>();
		OrgContact contact = new OrgContact();
		contact.setEmail(account.getEmail());
		contact.setName(account.getDisplayName());
		orgContacts.add(contact);
		institutionDto.setContacts(orgContacts);
	}

	/**
	 * Returns null when the organization service reports failure.
	 */
	@Override
	public InstitutionDto findInstitution(Long orgId) {
		InstitutionDto institutionDto = null;
		Response<InstitutionDto> institutionDtoResponse = organizationReadService.getInstitution(orgId);
		if (institutionDtoResponse.isSuccess()) {
			institutionDto = institutionDtoResponse.getResult();
		}
		return institutionDto;
	}

	public User findUserByOpenid(Long openid) throws Exception {
		// The openid is used directly as the account id.
		return getUserByAccountId(openid);
	}

	@Override
	public String saveSession(User user) {
		// The token string is the Redis key and is also stored on the user before it is returned.
		Token token = new Token(user);
		redisListDao.push(token.getTokenStr(), token);
		user.setToken(token.getTokenStr());
		return token.getTokenStr();
	}

	@Override
	public Token getTokenInSession(String token) {
		// Stays null when the key holds no Token, which is what the method returns in that case.
		Token tokenObj = null;
		List<Token> tokenObjList = redisListDao.rangeToObject(token,
				Token.class);
		if (tokenObjList != null && tokenObjList.size() > 0) {
			tokenObj = tokenObjList.get(0);
		}
		return tokenObj;
	}

	@Override
	public void deleteSession(String token) {
		// Pops one element from the list stored under this key.
		redisListDao.pop(token);
	}

	@Override
	public InstitutionDto addSupplyAndDesignInstitution(User user) throws Exception {
		InstitutionDto institutionDto = null;
		// An email already tied to a user aborts with ErrorConstans.ERROE_12 before anything is
		// created.
		if (isExist(user.getEmail())) {
			throw new Exception(ErrorConstans.ERROE_12);
		} else {
			try{
				institutionDto = otherService.createInstitutionDesigner(user);
			}catch (DataIntegrityViolationException e){
				// Prints the constraint violation and rethrows it unchanged to the caller.
				e.printStackTrace();
				throw e;
			}
			
		}
		return institutionDto;
	}

	@Override
	public InstitutionDto findByOrgId(Long orgId) {
		// Same lookup as findInstitution: null when the organization service reports failure.
		InstitutionDto institutionDto = null;
		Response<InstitutionDto> institutionDtoResponse = organizationReadService.getInstitution(orgId);
		if(institutionDtoResponse.isSuccess()){
			institutionDto = institutionDtoResponse.getResult();
		}
		return institutionDto;
	}

	@Override
	public Account findAccountByAccountId(Long accountId) {
		Response<Account> accountResponse = accountReadService.findById(accountId);
		// Starts from a new empty Account, so a failed lookup yields a blank object rather than
		// null.
		Account account = new Account();
		if(accountResponse.isSuccess()){
			account = accountResponse.getData();
		}
		return account;
	}

	@Override
	public InstitutionDto findInstitutionDtoByOrgId(Long orgId) {
		// Returns null when the institution is not found; otherwise it fills the contacts from the
		// institution's owning account.
		InstitutionDto institutionDto = findByOrgId(orgId);
		if (institutionDto == null) {
			return null;
		}
		Long accountId = institutionDto.getAccountId();
		Account account = findAccountByAccountId(accountId);
		addContacts(account, institutionDto);
		return institutionDto;
	}
}
