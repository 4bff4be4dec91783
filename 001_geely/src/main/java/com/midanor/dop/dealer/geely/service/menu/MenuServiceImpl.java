/*
 * Spring service for MenuService whose getMenuInfo accepts the incoming HTTP request and returns
 * without reading it or changing any state.
 */
package com.midanor.dop.dealer.geely.service.menu;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class MenuServiceImpl implements MenuService{
    
    private static final Logger log = LoggerFactory.getLogger(MenuServiceImpl.class);

    @Override 
    public void getMenuInfo(HttpServletRequest httpServletRequest) {
    }
   
}
