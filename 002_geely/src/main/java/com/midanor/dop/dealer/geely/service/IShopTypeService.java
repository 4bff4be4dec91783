package com.midanor.dop.dealer.geely.service;

import com.midanor.dop.dealer.geely.model.ShopLevel;
import com.midanor.dop.dealer.geely.model.ShopType;
import com.midanor.dop.dealer.geely.model.ShopTypeName;

import java.util.List;

/**
 * @Description  门店类型
 */
public interface IShopTypeService {



    /**
     * @Description  query 直营1 代理2 形象3 备案4 列表
     * @return
     */
    List<ShopType> getShopTypes();


    /**
     * @Description  builder 门店类型
     * @return
     */
    List<ShopType> getShopTypesFromBuilder();

    /**
     * @Description builder 门店等级
     * @return
     */

    List<ShopType> getShopLevelsFromBuilder(Integer shoptypeid)throws Exception;

    /**
     * @Description builder 门店等级
     * @return
     */

    List<ShopType> getShopLevelsFromBuilder(ShopType parentshoptype)throws Exception;

    /**
     * @Description  直营1 代理2 形象3维护门店类型
     * @return
     */
    Object addShopType(ShopTypeName shopTypeName) throws Exception;

    /**
     * 变更门店类型状态
     *
     * @param id
     * @return
     */
    Boolean deleteShopTypeName(Integer id) throws Exception;

    /**
     * @Description  查询 直营, 代理, 形象门店
     * @return
     */
    List<ShopTypeName> getShopTypeNames();

    /**
     * @Description  builder 保存门店等级
     * @return
     */
    Object addShopLevel(ShopLevel shopLevel) throws Exception;

    /**
     * Takes the shop type id as Integer and declares Exception.
     */
    List<ShopLevel> getShopLevels(Integer shopTypeId) throws Exception;

    /**
     * shoplevel状态变统更
     *
     * @param id
     * @return
     */
    Boolean deleteShopLevel(Integer id) throws Exception;

    /**
     * @Description   获取 前段页面的 门店类型 头层
     * @return
     */
    List<ShopType> getShopUseTypes();

    /**
     *@Description 新增 门店类型以及 type_inside
     * @return
     * @throws Exception
     */
    Object addShopType(ShopType shopType) throws Exception;

    /**
     *@Description 更新 门店类型以及 type_inside
     * @return
     * @throws Exception
     */
    Object changeShopType(ShopType shopType) throws Exception;


    /**
     * Returns Boolean and declares no checked exception, unlike deleteShopTypeName and
     * deleteShopLevel.
     */
    Boolean deleteShopType(Integer id);

    /**
     *@Description 更新 shopType 仅仅是 status
     * @return
     * @throws Exception
     */
    Boolean changeStatus(Integer id,Boolean status) throws Exception;

    /**
     * Looks up a ShopType by id and declares no checked exception.
     */
    ShopType findById(Integer id);

}
