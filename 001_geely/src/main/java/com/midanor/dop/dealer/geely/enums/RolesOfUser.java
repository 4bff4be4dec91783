/*
 * Role codes kept as digit strings; ROLE_OF_TEMPUSER is the ROLE_OF_USER code 08 with 01 appended.
 */
package com.midanor.dop.dealer.geely.enums;

public interface RolesOfUser {

    String ROLE_OF_ADMIN = "09";
    String ROLE_OF_USER = "08";
    String ROLE_OF_TEMPUSER = "0801";
    String ROLE_OF_GONGUSER = "02";
    //建店部员工
    String ROLE_OF_DEUSER = "12";
}
