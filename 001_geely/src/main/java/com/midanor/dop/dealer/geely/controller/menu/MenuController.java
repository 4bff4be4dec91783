/*
 * Serves one GET endpoint that hands the whole servlet request to MenuService to load menu
 * information.
 */
package com.midanor.dop.dealer.geely.controller.menu;

import com.midanor.dop.dealer.geely.service.menu.MenuService;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * menu controller
 */
@RestController
public class MenuController {
    private static final Logger log= LoggerFactory.getLogger(MenuController.class);

    @Autowired
    MenuService menuService;

    /**
     * load menu info for the request
     * @param request
     */
    @RequestMapping(value = "/getMenu",method= RequestMethod.GET)
    public void getMenu(HttpServletRequest request) throws Exception {
        // The handler returns nothing, so this method puts nothing in the response body; whatever
        // menu input the service uses, it reads from the raw request.
        menuService.getMenuInfo(request);
    }


}
