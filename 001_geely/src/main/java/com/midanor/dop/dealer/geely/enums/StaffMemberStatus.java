/*
 * Integer role codes 1 to 3 for staff members, shared as interface constants.
 */
package com.midanor.dop.dealer.geely.enums;

public interface StaffMemberStatus {

    public static final Integer BUILD_SHOP = 1;

    public static final Integer DEVELOPER = 2;

    public static final Integer MAINTENANCE_OFFICER = 3;

}
