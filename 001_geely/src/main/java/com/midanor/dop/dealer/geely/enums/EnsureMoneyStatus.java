package com.midanor.dop.dealer.geely.enums;

//保证金流程
public interface EnsureMoneyStatus {

    //    等待缴纳保证金
    Integer WAIT_MOENY = 1;
    //  已缴纳
    Integer AlREADY_GIVE_MONEY = 2;
    //  缴纳过期
    Integer MONEY_TIMEOUT = -1;

}
