/*
 * Exposes REST endpoints for a shop's staff members and for organisation posts, each handing its
 * arguments to one of two injected services. Staff-member results from IStaffMemberService are
 * wrapped in a new ResponseInfo here. The IOtherService methods already return a ResponseInfo,
 * which is passed back as is. The two POST endpoints that take PagingEmployee or UserofPost bodies
 * only unpack those objects into separate service arguments.
 */
package com.midanor.dop.dealer.geely.controller.helper;

import com.midanor.dop.dealer.geely.model.ResponseInfo;
import com.midanor.dop.dealer.geely.model.helper.PagingEmployee;
import com.midanor.dop.dealer.geely.model.helper.StaffMember;
import com.midanor.dop.dealer.geely.model.helper.UserofPost;
import com.midanor.dop.dealer.geely.service.helper.IOtherService;
import com.midanor.dop.dealer.geely.service.helper.IStaffMemberService;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * other controller
 */
@RestController
public class OtherController {

    /**
     * Serves the four /staffMember endpoints, whose plain results this controller wraps in
     * ResponseInfo.
     */
    @Resource
    IStaffMemberService staffMemberService;

    /**
     * Serves the organisation-tree and post endpoints, and builds their ResponseInfo itself.
     */
    @Resource
    IOtherService otherService;

    /**
     * get staff member list
     */
    @RequestMapping(value = "/staffMember/findStaffMemberByShopid/{shopid}",method = RequestMethod.GET)
    public ResponseInfo findStaffMemberByShopid(@PathVariable Integer shopid)
    {
        return new ResponseInfo(staffMemberService.findByShopid(shopid));
    }

    /**
     * find staff member
     */
    @RequestMapping(value = "/staffMember/findByShopidAndTypeid/{shopid}",method = RequestMethod.GET)
    public ResponseInfo findByShopidAndTypeid(@PathVariable Integer shopid, Integer typeid)
    {
        // shopid comes from the path, but typeid has no annotation, so Spring binds it from a
        // request parameter of that name; it is null when that parameter is absent.
        return new ResponseInfo(staffMemberService.findByShopidAndStaffmembertypeid(shopid, typeid));
    }

    /**
     * add staff member
     */
    @RequestMapping(value = "/staffMember/addStaffMember",method = RequestMethod.POST)
    public ResponseInfo addStaffMember(@RequestBody StaffMember staffMember) throws Exception {
        return new ResponseInfo(staffMemberService.addStaffMember(staffMember));
    }

    /**
     * get staffmember type
     */
    @RequestMapping(value = "/staffMember/findAllTypeByShopid/{shopid}",method = RequestMethod.GET)
    public ResponseInfo findAllTypeByShopid(@PathVariable Integer shopid) {
        // The type list for the shop is whatever the service's systemInfo call returns.
        return new ResponseInfo(staffMemberService.systemInfo(shopid));
    }
    /**
     * @return getOrgTreeRecursion
     */

    @RequestMapping(value = "/getOrgTreeRecursionIncludePost/{pid}", method = RequestMethod.GET)
    public ResponseInfo getOrgTreeRecursionIncludePost(@PathVariable Long pid) throws Exception {
        // Not wrapped again: the service's ResponseInfo is the response.
        return otherService.getOrgTreeRecursionIncludePost(pid);
    }


    /**
     * @param pagingEmployee
     * @return pagingEmployeeByPostId
     * @说明 分页根据岗位id查询人员
     */
    @RequestMapping(value = "/pagingEmployeeByPostId", method = RequestMethod.POST)
    public ResponseInfo pagingEmployeeByPostId(@RequestBody PagingEmployee pagingEmployee) throws Exception {
        // The body's post id, page number, page size and params become the four service arguments,
        // in that order.
        return otherService.pagingEmployeeByPostId(pagingEmployee.getPostId(), pagingEmployee.getPageNo(), pagingEmployee.getPageSize(), pagingEmployee.getParams());
    }
    /**
     * @param userofPost
     * @return addUserofPost
     * @说明 批量往岗位上增加人员
     */

    @RequestMapping(value = "/addUserofPost", method = RequestMethod.POST)
    public ResponseInfo addUserofPost(@RequestBody UserofPost userofPost) throws Exception {
        // Adds the body's account and employee data to the given post in one service call.
        return otherService.addUserofPost(userofPost.getPostId(), userofPost.getAccount(), userofPost.getEmployeeDto());
    }

}
