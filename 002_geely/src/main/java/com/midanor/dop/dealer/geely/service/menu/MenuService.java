/*
 * One void method that receives the current servlet request.
 */
package com.midanor.dop.dealer.geely.service.menu;

import javax.servlet.http.HttpServletRequest;

public interface MenuService {
    public void getMenuInfo(HttpServletRequest request);
}
