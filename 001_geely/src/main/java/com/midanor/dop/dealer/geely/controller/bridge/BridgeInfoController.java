/*
 * Exposes three GET endpoints that wrap IBridgeInfoService results in ResponseInfo. Two of them
 * pass caller-supplied values straight to the service: a code with a return URL, or an openid from
 * the path. The third takes the caller from AuthorityFilter.currentLoginUser and returns that
 * account's role names as one comma-joined string.
 */
package com.midanor.dop.dealer.geely.controller.bridge;

import com.midanor.dop.dealer.geely.filter.AuthorityFilter;
import com.midanor.dop.dealer.geely.model.ResponseInfo;
import com.midanor.dop.dealer.geely.model.Roles;
import com.midanor.dop.dealer.geely.model.users.User;
import com.midanor.dop.dealer.geely.service.bridge.IBridgeInfoService;
import com.midanor.dop.dealer.geely.service.users.IUserService;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class BridgeInfoController {

    @Autowired
    IBridgeInfoService bridgeInfoService;

    @Autowired
    IUserService userService;

    @RequestMapping(path = "/getInfoByCode", method = RequestMethod.GET)
    ResponseInfo getInfoByCode(String code, String rurl) throws Exception {
        return new ResponseInfo(bridgeInfoService.getInfoByCode(code, rurl));
    }

    @RequestMapping(path = "/getPrivilegesByAccount/{openid}", method = RequestMethod.GET)
    ResponseInfo getPrivilegesByAccount(@PathVariable Long openid) throws Exception {
        return new ResponseInfo(bridgeInfoService.getPrivilegesByAccount(openid));
    }

    @RequestMapping(path = "/getAccountRoles", method = RequestMethod.GET)
    ResponseInfo getAccountRoles() throws Exception {
        User user = AuthorityFilter.currentLoginUser.get();
        // The fixed label is returned when there is no user or the user has no openid.
        String role = "网发";
        if(user != null && user.getOpenid() != null) {
            // Roles are fetched under code "09" and joined by name, so roles named A and B give
            // "A,B". An empty role list gives an empty string, not the fixed label.
            List<Roles> roles = bridgeInfoService.getAccountRoles(user.getOpenid(), "09");
            role = roles.stream().map(Roles::getName).collect(Collectors.joining(","));
        }
        return new ResponseInfo(role);
    }


}
