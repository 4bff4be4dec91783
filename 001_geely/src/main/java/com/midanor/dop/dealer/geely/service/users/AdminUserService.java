/*
 * Declares an empty class that implements IAdminUserService and adds no members.
 */
package com.midanor.dop.dealer.geely.service.users;

public class AdminUserService implements IAdminUserService{
}
