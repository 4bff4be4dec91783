package com.midanor.dop.dealer.geely.service;

import com.midanor.dop.dealer.geely.model.Files;
import com.midanor.dop.dealer.geely.model.InCondition;
import com.midanor.dop.dealer.geely.model.Shop;
import com.midanor.dop.dealer.geely.model.Shopinfoview;
import com.midanor.dop.dealer.geely.model.helper.Account;
import com.midanor.dop.dealer.geely.model.users.Basic;
import com.midanor.dop.dealer.geely.model.users.User;

import java.util.Date;
import java.util.List;
import java.util.Optional;

/**
 * shop service 操作 （查询 保存 修改状态等）
 *
 */
public interface IShopService {

    /**
     * shop基本操作
     *
     * @param shop
     * @return
     * @throws Exception
     */
    public Shop save(Shop shop) throws Exception;

    /**
     * 门店基础信息
     *
     * @param basic
     * @return
     */
    public Basic save(Basic basic) throws Exception;

    /**
     * Returns a Shop directly. The Optional variant getShopByShopIDOp takes the same Integer id.
     */
    public Shop getShop(Integer id);

    /**
     * Returns the shops of an org. The getOrgId(Integer) overload below goes the other way and
     * returns an org id.
     */
    List<Shop> getOrgId(Long orgId);

    /**
     * 根据userid 获取Shop
     *
     * @param userid
     * @return
     */
    Shop getShopByUserID(Long userid);


    /**
     * 返回 shop可为空
     *
     * @param userid
     * @return
     */
    Optional<Shop> getShopByUserIDOp(Long userid);

    /**
     * Takes an Integer id, while getBasicByShopID takes an org id as Long.
     */
    public Basic getBasic(Integer id);

    /**
     * Despite the method name, the Long here is an org id: it finds the Basic with that org id.
     */
    Basic getBasicByShopID(Long orgid);

    /**
     * 查询
     *
     * @param shopinfoview
     * @return
     */
    public List<Shopinfoview> queryShop(Shopinfoview shopinfoview);
    
    /**
     * 查询
     *
     * @param shopinfoview
     * @return
     */
    public List<Shopinfoview> queryShop(Shopinfoview shopinfoview,List<InCondition> inConditions);

    /**
     * 根据shopid和类型查询图片
     *
     * @param shopid 门店id
     * @param type   类型（说明书，意向书，加盟书，申请书等）
     * @return List<Files>
     */
    List<Files> getPicByShopid(Integer shopid, String type);

    /**
     * Optional counterpart of getShop; an absent shop comes back empty.
     */
    Optional<Shop> getShopByShopIDOp(Integer shopid);

    /**
     * 查询店铺一些基本信息（shop的basic信息 legalrep和contact基本信息）
     *
     * @param shopid
     * @return
     */
    Optional<Shopinfoview> getAgentInfo(Integer shopid);

    /**
     * Takes the user id as Integer, while getShopByUserID and getShopByUserIDOp take Long.
     */
    Optional<Shopinfoview> getShopinfoviewByUserid(Integer userid);

    List<Shopinfoview> getAllUncompleteCheckShop();

    List<Shopinfoview> getAllCompleteCheckShop();
    
    
    /**
     * 根据userid 查询shop
     * @param id
     * @return
     */
    List<Shop> findByDesignid(Long id);

    /**
     * 根据状态 打印dd表
     * @param states
     */
	void logShopsInDesignStates(List<Integer> states);
	
	/**
	 * 根据状态 打印dd表
	 * @param states
	 */
	void logShopsInCheckStates(List<Integer> states);
	
	/**
	 * 根据ids分别查询
	 * @param ids
	 * @return
	 */
	List<Shopinfoview> getAllShopinfoviews(List<Integer> ids);
	
	/**
	 * 根据agentno查询list
	 */
	List<Shop> findByAgentno(String agentno);
	
	 List<Shopinfoview> queryByCondition(String city, Integer status, String others,Date start, Date end);

	List<Shopinfoview> queryByShopCondition(Shopinfoview shopinfoview,
			List<Integer> status);
	
	/**
	 * 查找未完成审核：审核步骤查找，通用方法
	 * 
	 * @return
	 */
	List<Shopinfoview> allUncompleteCheckShop();

	/**
	 * 查找已完成审核：审核步骤查找，通用方法
	 * 
	 * @return
	 */
	List<Shopinfoview> allCompleteCheckShop();

	/**
	 * 查找待处理事件，根据待办确认sql
	 * 
	 * @return
	 */
	List<Shopinfoview> commmonCheckShopIn(List<Integer> status);

	/**
	 * Separate from save(Shop); both declare Exception and return the Shop.
	 */
	Shop updateShop(Shop shop) throws Exception;

	/**
	 * Three overloads: by shop id, by a Shopinfoview, or by a Shopinfoview with user, privilege codes
	 * and a list that collects the shops the user can act on. Only this one declares Exception.
	 */
	String getOnDutyRoles(Integer shopId) throws Exception;

	String getOnDutyRoles(Shopinfoview shopinfoview);

	String getOnDutyRoles(Shopinfoview shopinfoview, User user,
			List<String> privilege, List<Shopinfoview> shopsReturn);

	List<Account> getAccountByRegionAndPrivilege(Long businessRegionId, List<String> privileges)
			throws Exception;

	public List<Account> getAccountsByPrivilegeCode(List<String> privilegeCode) throws Exception;

	/**
	 * Takes a shop id and returns an org id as Long, the reverse of getOrgId(Long).
	 */
	Long getOrgId(Integer shopId);

    /**
     * Boxed Boolean; unboxing a null result throws NullPointerException.
     */
    Boolean isFormal(Integer shopId) throws Exception;

}
