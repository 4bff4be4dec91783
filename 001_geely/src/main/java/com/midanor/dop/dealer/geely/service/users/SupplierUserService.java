/*
 * Declares an empty class that implements ISupplierUserService and adds no members.
 */
package com.midanor.dop.dealer.geely.service.users;

public class SupplierUserService implements ISupplierUserService{
}
