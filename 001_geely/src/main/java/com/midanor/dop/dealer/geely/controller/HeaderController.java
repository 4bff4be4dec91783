/*
 * Gives the page header what it needs. One endpoint returns the configured dashboard and user
 * domains. Another fetches the header apps of the logged-in user by building an EcpLoginUser from
 * AuthorityFilter.currentLoginUser and calling SystemWidgetReadService. A third reports whether a
 * shop is formal through IShopService.
 */
package com.midanor.dop.dealer.geely.controller;

import com.midanor.commons.common.request.Response;
import com.midanor.dop.dealer.geely.filter.AuthorityFilter;
import com.midanor.dop.dealer.geely.model.ResponseInfo;
import com.midanor.dop.dealer.geely.model.users.User;
import com.midanor.dop.dealer.geely.service.IShopService;
import com.midanor.dop.dealer.geely.util.CommonUtil;
import com.midanor.dop.workbench.dashboard.dto.AppListDto;
import com.midanor.dop.workbench.dashboard.service.SystemWidgetReadService;
import com.midanor.gamma.organization.dto.EcpLoginUser;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class HeaderController {
    private static final Logger logger = LoggerFactory.getLogger(HeaderController.class);
    /**
     * Both domains come from properties with no default, so Spring fails at startup if either key
     * is missing.
     */
    @Value("${global.domain.dashboard}")
    String dashboard;

    @Value("${global.domain.user}")
    String userDo;

    /**
     * Because injection is optional, this field stays null when no such bean exists in the
     * context.
     */
    @Autowired(required = false)
    SystemWidgetReadService systemWidgetReadService;

    @Autowired
    IShopService shopService;

    /**
     * @Description: 获取环境对应的顶部地址
     * @return com.midanor.dop.dealer.geely.model.ResponseInfo
     */
    @RequestMapping(value = "/getDashboard",method = RequestMethod.GET)
    public ResponseInfo getDomain() {
        // The map keys "dashboard" and "userDo" are the names the client reads the two domains
        // under.
        Map<String, String> domainParams = new HashMap<>();
        domainParams.put("dashboard",dashboard);
        domainParams.put("userDo",userDo);
        return new ResponseInfo(domainParams);
    }

    /**
     * @Description: header应用
     * @return com.midanor.dop.dealer.geely.model.ResponseInfo
     */
    @RequestMapping(value = "/getHeaderApp",method = RequestMethod.GET)
    public ResponseInfo getHeaderApp() {
        // The user comes from AuthorityFilter.currentLoginUser. Its openid becomes the account id
        // and its category the current category sent to the widget service.
        User user = AuthorityFilter.currentLoginUser.get();
        EcpLoginUser ecpLoginUser = new EcpLoginUser();
        ecpLoginUser.setAccountId(user.getOpenid());
        ecpLoginUser.setCurrentCategory(user.getCategory());
        logger.info("user:"+CommonUtil.objectToJson(user));
        logger.info("ecpLoginUser:"+CommonUtil.objectToJson(ecpLoginUser));
        Response<AppListDto> appListDtoResponse = systemWidgetReadService.getHeaderApps(ecpLoginUser);
        // Success and failure are only logged. The whole Response is returned either way, so the
        // caller must check its success flag itself.
        if (appListDtoResponse.isSuccess()) {
            logger.info("success! code="+appListDtoResponse.getCode()+";data="+appListDtoResponse.getData());
        } else{
            logger.info("failure! code="+appListDtoResponse.getCode()+";data="+appListDtoResponse.getData());
        }
        return new ResponseInfo(appListDtoResponse);
    }

    /**
     * @Description: 判断门店是否正式
     * @param shopId
     * @return com.midanor.dop.dealer.geely.model.ResponseInfo
     */
    @RequestMapping(value = "/isFormal/{shopId}",method = RequestMethod.GET)
    public ResponseInfo getHeaderApp(@PathVariable Integer shopId) throws Exception {
        // This overload shares the name getHeaderApp but is mapped separately. A failure from
        // isFormal is passed on to ExceptionController.
        return new ResponseInfo(shopService.isFormal(shopId));
    }

}
