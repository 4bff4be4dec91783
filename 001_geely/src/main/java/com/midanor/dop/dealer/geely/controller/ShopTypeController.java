/*
 * Serves shop types, shop-type names and shop levels as JSON under /shop. Each handler passes its
 * path variable or request body straight to the injected IShopTypeService and wraps the service
 * result in a ResponseInfo. Requests share no state other than the injected service, and any
 * exception from the service leaves the handler unchanged. The delete-shop-type handler is the one
 * place with logic of its own: it turns a false service result into an exception.
 */
package com.midanor.dop.dealer.geely.controller;

import com.midanor.dop.dealer.geely.model.ResponseInfo;
import com.midanor.dop.dealer.geely.model.ShopLevel;
import com.midanor.dop.dealer.geely.model.ShopType;
import com.midanor.dop.dealer.geely.model.ShopTypeName;
import com.midanor.dop.dealer.geely.service.IShopTypeService;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class ShopTypeController {

    /**
     * Every handler calls this service, so swapping the backing implementation changes the
     * behaviour of all endpoints here at once.
     */
    @Resource
    IShopTypeService shopTypeService;

    /**
     * This path returns exactly what /shop/getShopTypeFromBuilder returns, because both call
     * getShopTypesFromBuilder.
     */
    @RequestMapping(value = "/shop/getShopTypes",method = RequestMethod.GET)
    public ResponseInfo getShopTypes() throws Exception {

        return new ResponseInfo(shopTypeService.getShopTypesFromBuilder());
    }

    @RequestMapping(value = "/shop/getShopTypeFromBuilder",method = RequestMethod.GET)
    public ResponseInfo getShopTypeFromBuilder() throws Exception {

        return new ResponseInfo(shopTypeService.getShopTypesFromBuilder());
    }

    /**
     * Despite its name, this "2" variant reads through getShopTypes rather than the builder-based
     * method used by the two endpoints above.
     */
    @RequestMapping(value = "/shop/getShopTypeFromBuilder2",method = RequestMethod.GET)
    public ResponseInfo getShopTypeFromBuilder2() throws Exception {

        return new ResponseInfo(shopTypeService.getShopTypes());
    }

    /**
     * Levels can be fetched here by a type id in the path, or through the POST variant below by
     * posting a whole ShopType; the two go to different overloads of getShopLevelsFromBuilder.
     */
    @RequestMapping(value = "/shop/getShopLevelsFromBuilder/{shopTypeId}",method = RequestMethod.GET)
    public ResponseInfo getShopLevelFromBuilder(@PathVariable Integer shopTypeId) throws Exception {

        return new ResponseInfo(shopTypeService.getShopLevelsFromBuilder(shopTypeId));
    }

    @RequestMapping(value = "/shop/getShopLevelsFromBuilder2",method = RequestMethod.POST)
    public ResponseInfo getShopLevelsFromBuilder2(@RequestBody ShopType shopType) throws Exception {

        return new ResponseInfo(shopTypeService.getShopLevelsFromBuilder(shopType));
    }

    @RequestMapping(value = "/shop/getUseShopTypes",method = RequestMethod.GET)
    public ResponseInfo getUseShopTypes() throws Exception {
        return new ResponseInfo(shopTypeService.getShopUseTypes());
    }
    /**
     * addShopTypes posts a full ShopType while addShopType posts a ShopTypeName. The service
     * overload is picked at compile time from the body's declared type, so the two paths write
     * different kinds of record.
     */
    @RequestMapping(value = "/shop/addShopTypes",method = RequestMethod.POST)
    public ResponseInfo addShopTypes(@RequestBody ShopType shopType) throws Exception {
        return new ResponseInfo(shopTypeService.addShopType(shopType));
    }

    @RequestMapping(value = "/shop/addShopType",method = RequestMethod.POST)
    public ResponseInfo addShopType(@RequestBody ShopTypeName shopTypeName) throws Exception {
        return new ResponseInfo(shopTypeService.addShopType(shopTypeName));
    }

    @RequestMapping(value = "/shop/deleteShopTypeName/{id}",method = RequestMethod.DELETE)
    public ResponseInfo deleteShopTypeName(@PathVariable Integer id) throws Exception {
        return new ResponseInfo(shopTypeService.deleteShopTypeName(id));
    }

    @RequestMapping(value = "/shop/getShopTypeNames",method = RequestMethod.GET)
    public ResponseInfo getShopTypeNames() throws Exception {
        return new ResponseInfo(shopTypeService.getShopTypeNames());
    }

    @RequestMapping(value = "/shop/addShopLevel",method = RequestMethod.POST)
    public ResponseInfo addShopLevel(@RequestBody ShopLevel shopLevel) throws Exception {

        return new ResponseInfo(shopTypeService.addShopLevel(shopLevel));
    }

    @RequestMapping(value = "/shop/getShopLevels/{shopTypeId}",method = RequestMethod.GET)
    public ResponseInfo getShopLevels(@PathVariable Integer shopTypeId) throws Exception {

        return new ResponseInfo(shopTypeService.getShopLevels(shopTypeId));
    }

    @RequestMapping(value = "/shop/deleteShopLevel/{id}",method = RequestMethod.DELETE)
    public ResponseInfo deleteShopLevel(@PathVariable Integer id) throws Exception {

        return new ResponseInfo(shopTypeService.deleteShopLevel(id));
    }

    @RequestMapping(value = "/shop/changeShopTypes",method = RequestMethod.POST)
    public ResponseInfo changeShopTypes(@RequestBody ShopType shopType) throws Exception {
        return new ResponseInfo(shopTypeService.changeShopType(shopType));
    }

    @RequestMapping(value = "/shop/deleteShopTypes/{id}",method = RequestMethod.DELETE)
    public ResponseInfo deleteShopTypes(@PathVariable Integer id) throws Exception {
        // A true result answers "ok". A false result throws an Exception whose message says the
        // type is in use by a dealer and cannot be deleted, so the caller gets no success body in
        // that case.
        if(shopTypeService.deleteShopType(id)){
            return new ResponseInfo("ok");
        }else {
            throw new Exception("经销商使用中，不可删除");
        }
    }

    @RequestMapping(value = "/shop/changeStatus",method = RequestMethod.POST)
    public ResponseInfo changeStatus(@RequestBody ShopType shopType) throws Exception {
        // Only the id and status fields of the posted ShopType are read; any other fields in the
        // body are ignored.
        return new ResponseInfo(shopTypeService.changeStatus(shopType.getId(),shopType.getStatus()));
    }

    @RequestMapping(value = "/shop/findById/{id}",method = RequestMethod.GET)
    public ResponseInfo findById(@PathVariable Integer id) throws Exception {
        return new ResponseInfo(shopTypeService.findById(id));
    }
}
