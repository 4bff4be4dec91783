/*
 * Maintains shop types, the shop type names and the shop levels under them, and keeps them
 * consistent with the shops that use them. Shop types are unique by display name plus level, names
 * are unique by text, and levels are unique within their type id. Deleting or deactivating a
 * record first checks whether it is still in use. Shop type rows are checked against the shop info
 * view, and names and levels against the shop type table. Deleting a name goes through
 * ShopTypeManage so that its levels go with it.
 */
package com.midanor.dop.dealer.geely.service;

import com.midanor.dop.dealer.geely.dao.IShopInfoViewDao;
import com.midanor.dop.dealer.geely.dao.IShopLevelDao;
import com.midanor.dop.dealer.geely.dao.IShopTypeDao;
import com.midanor.dop.dealer.geely.dao.IShopTypeNameDao;
import com.midanor.dop.dealer.geely.enums.ErrorConstans;
import com.midanor.dop.dealer.geely.manage.ShopTypeManage;
import com.midanor.dop.dealer.geely.model.ShopLevel;
import com.midanor.dop.dealer.geely.model.ShopType;
import com.midanor.dop.dealer.geely.model.ShopTypeName;
import com.midanor.dop.dealer.geely.util.SortTools;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import javax.transaction.Transactional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("shoptypeService")
@Transactional
public class ShopTypeService implements IShopTypeService {

    private final static Logger logger = LoggerFactory.getLogger(ShopTypeService.class);

    @Autowired
    IShopInfoViewDao shopInfoViewDao;
    @Autowired
    IShopTypeDao shopTypeDao;
    @Autowired
    IShopTypeNameDao shopTypeNameDao;
    @Autowired
    IShopLevelDao shopLevelDao;
    @Autowired
    ShopTypeManage shopTypeManage;


    @Override
    public List<ShopType> getShopTypes() {
        return shopTypeDao.findAll(SortTools.basicSort("asc", "displayname"));
    }

    //供建店流程使用，只展示去重的店类型
    @Override
    public List<ShopType> getShopTypesFromBuilder() {
        // The types are deduplicated by display name, and only the first row in findAll order is
        // kept. For rows (A,1),(A,2),(B,1) the result is (A,1),(B,1).
        List<ShopType> shopTypes = shopTypeDao.findAll();
        List<String> shopTypeList = new ArrayList<>();
        List<ShopType> types = new ArrayList<>();
        if (shopTypes.size() > 0) {
            for (ShopType shopTypeTemp : shopTypes) {
                String shopType = shopTypeTemp.getDisplayname();
                if (!shopTypeList.contains(shopType)) {
                    shopTypeList.add(shopType);
                    types.add(shopTypeTemp);
                }
            }
        }
        return types;
    }

    //供建店流程使用，获取该类型的店级别
    @Override
    public List<ShopType> getShopLevelsFromBuilder(Integer shopTypeId) throws Exception {
        // A missing id is rejected before the lookup, so the DAO never receives null.
        if (shopTypeId == null) {
            throw new Exception(ErrorConstans.ERROE_22);
        }

        return shopTypeDao.findByShopTypeId(shopTypeId);
    }

    //供修改基础信息中店级别使用，获取该类型的店级别
    @Override
    public List<ShopType> getShopLevelsFromBuilder(ShopType shopType) throws Exception {

        String displayName = shopType.getDisplayname();
        if (displayName == null) {
            throw new Exception(ErrorConstans.ERROE_22);
        }

        // All shop type rows sharing this display name are returned, which gives every level
        // defined for that type.
        return shopTypeDao.findByDisplayname(displayName);
    }

    //获取所有可用的店类型选项
    @Override
    public List<ShopType> getShopUseTypes() {
        return shopTypeDao.findByStatus(true);
    }

    @Override
    public Object addShopType(ShopType shopType) throws Exception {
        // A second row with the same display name and level is refused, whatever its status.
        if (shopTypeDao.findByDisplaynameAndShopLevel(shopType.getDisplayname(), shopType.getShopLevel()).isPresent()) {
            throw new Exception(ErrorConstans.ERROE_05);
        }
        return shopTypeDao.save(shopType);
    }

    @Override
    public Object addShopType(ShopTypeName shopTypeName) throws Exception {

        Integer shopTypeId = shopTypeName.getId();
        String typeName = shopTypeName.getShopType();
        // When editing an existing name whose text is unchanged, the method returns null without
        // saving anything.
        if (shopTypeId != null) {
            ShopTypeName shopType = shopTypeNameDao.findOne(shopTypeId);
            if (shopType.getShopType().equals(typeName)) {
                return null;
            }
        }

        // A new name, or a renamed one, is refused if any record already has that text, including
        // the record being edited under another name.
        if (shopTypeNameDao.findByShopType(typeName).isPresent()) {
            throw new Exception(ErrorConstans.ERROE_05);
        }

        return shopTypeNameDao.save(shopTypeName);
    }

    @Override
    public Boolean deleteShopTypeName(Integer id) throws Exception {

        //使用中
        if (!shopTypeDao.findByShopTypeId(id).isEmpty()) {
            throw new Exception(ErrorConstans.ERROE_21);
        }

        try {
            shopTypeManage.deleteShopType(id);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public List<ShopTypeName> getShopTypeNames() {
        return shopTypeNameDao.findAll();
    }

    @Override
    public Object addShopLevel(ShopLevel shopLevel) throws Exception {
        Integer levelId = shopLevel.getId();
        String levelName = shopLevel.getShopLevel();
        if (levelId != null) {
            ShopLevel level = shopLevelDao.findOne(levelId);
            if (level.getShopLevel().equals(levelName)) {
                return null;
            }
        }

        // Uniqueness is checked within one shop type: the same level text can exist under
        // different type ids.
        Optional<ShopLevel> shopLevelOptional = shopLevelDao.findByShopTypeIdAndShopLevel(shopLevel.getShopTypeId(), levelName);
        if (shopLevelOptional.isPresent()) {
            throw new Exception(ErrorConstans.ERROE_20);
        }
        // The missing type id is only checked after the duplicate lookup, so that lookup may run
        // with a null type id.
        if (shopLevel.getShopTypeId() == null) {
            throw new Exception(ErrorConstans.ERROE_06);
        }

        return shopLevelDao.save(shopLevel);
    }

    @Override
    public List<ShopLevel> getShopLevels(Integer shopTypeId) throws Exception {
        if (null == shopTypeId) throw new Exception(ErrorConstans.ERROE_06);
        return shopLevelDao.findByShopTypeId(shopTypeId);
    }

    @Override
    public Boolean deleteShopLevel(Integer id) throws Exception {
        //店级别使用中
        if (!shopTypeDao.findByShopLevelId(id).isEmpty()) throw new Exception(ErrorConstans.ERROE_21);

        try {
            shopLevelDao.delete(id);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    @Override
    @Transactional(value = Transactional.TxType.REQUIRES_NEW,rollbackOn = Exception.class)
    public Object changeShopType(ShopType shopType) throws Exception {
        ShopType sp = shopTypeDao.findOne(shopType.getId());
        if (sp != null) {
            // If the name and level match this same id, the key is unchanged, so the record is
            // saved and its status is applied. A match on another id is a duplicate. No match
            // means a new key, saved once deactivation is confirmed allowed.
            Optional<ShopType> oshoptype = shopTypeDao.findByDisplaynameAndShopLevel(shopType.getDisplayname(), shopType.getShopLevel());
            if (oshoptype.isPresent()) {
                if (Objects.equals(oshoptype.get().getId(), shopType.getId())) {
                    shopTypeDao.save(shopType);
                    // Even with the key unchanged, the status goes through changeStatus, so
                    // deactivating a shop type that a shop uses still throws.
                    return changeStatus(oshoptype.get().getId(), shopType.getStatus());
                }
                throw new Exception(ErrorConstans.ERROE_05);
            }
            // Boolean.FALSE.equals treats a null status as not deactivating, so a null status
            // skips the usage check.
            if (Boolean.FALSE.equals(shopType.getStatus()) && !shopInfoViewDao.findByShoptype(shopType.getId()).isEmpty()) {
                throw new Exception("建店类型使用中，不可停用");
            }
            return shopTypeDao.save(shopType);
        }
        throw new Exception("id不存在");
    }

    @Override
    public Boolean deleteShopType(Integer id) {
        //使用中，不可删除
        if (!shopInfoViewDao.findByShoptype(id).isEmpty()) {
            // Unlike the other delete methods, an in-use type is reported by returning false
            // instead of throwing.
            return false;
        }
        shopTypeDao.delete(id);
        return true;
    }

    @Override
    public Boolean changeStatus(Integer id, Boolean status) throws Exception {
        // A null status means no change is requested, and it reports success without reading the
        // record.
        if (status == null) {
            return true;
        }
        // Only deactivation is checked against usage; activation is always allowed.
        if (!status) {
            //使用中，不可停用
            if (!shopInfoViewDao.findByShoptype(id).isEmpty()) {
                throw new Exception("建店类型使用中，不可停用");
            }
        }
        ShopType e = shopTypeDao.findOne(id);
        // The record is saved only when its stored status differs from the requested one.
        if (status != e.getStatus()) {
            e.setStatus(status);
            shopTypeDao.save(e);
        }
        return true;
    }

    @Override
    public ShopType findById(Integer id) {
        // Zero is treated like a missing id, so findById(0) returns null without querying.
        if (null == id || id == 0) return null;
        return shopTypeDao.findOne(id);
    }
}
