/*
 * REST endpoints that pass UserType list, lookup and create requests straight to IUserTypeService
 * and wrap each result in a ResponseInfo.
 */
package com.midanor.dop.dealer.geely.controller.users;

import com.midanor.dop.dealer.geely.model.ResponseInfo;
import com.midanor.dop.dealer.geely.model.users.UserType;
import com.midanor.dop.dealer.geely.service.users.IUserTypeService;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class UserTypeController {

    @Resource
    IUserTypeService userTypeService;

    /**
     * 查找所有UserType
     * @return
     */
    @RequestMapping(value = "/userType/getAllUserType", method = RequestMethod.GET)
    public ResponseInfo findAll(){
        // Returns whatever findByAll yields, with no paging or filtering here.
        return new ResponseInfo(userTypeService.findByAll());
    }


    /**
     * 通过id--- UserType
     * @param id
     * @return
     */
    @RequestMapping(value = "/userType/findUserTypeById/{id}", method = RequestMethod.GET)
    public ResponseInfo findById(@PathVariable Integer id){
        // The path id binds to an Integer, so a non-numeric value fails binding before the service
        // is called.
        return new ResponseInfo(userTypeService.findById(id));
    }

    /**
     * 通过名称--- UserType
     * @param name
     * @return
     */
    @RequestMapping(value = "/userType/findUserTypeByName/{name}", method = RequestMethod.GET)
    public ResponseInfo findByName(@PathVariable String name){
        return new ResponseInfo(userTypeService.findByName(name));
    }

    /**
     * 新增UserType
     * @param userType
     * @return
     */
    @RequestMapping(value = "/userType/addUserType/add", method = RequestMethod.POST)
    public ResponseInfo addUserType(UserType userType){
        // With no @RequestBody, Spring binds UserType from request parameters or form fields, not
        // from a JSON body. The reply is an empty ResponseInfo.
        userTypeService.addUserType(userType);
        return new ResponseInfo();
    }
}
