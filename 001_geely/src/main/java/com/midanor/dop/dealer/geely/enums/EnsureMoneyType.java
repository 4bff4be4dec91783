package com.midanor.dop.dealer.geely.enums;

/**
 * 保证金类型
 */
public interface EnsureMoneyType {

        //建店
        Integer MONEY_BUILD_SHOP = 1;
        //运营
        Integer MONEY_YUNYING = 2;
        //提车
        Integer MONEY_GET_CARS = 3;

}
