/*
 * An empty interface that declares no methods to implement.
 */
package com.midanor.dop.dealer.geely.service.users;

public interface ISupplierUserService {
}
