/*
 * Declares an empty class that implements IDesignUserService and adds no members.
 */
package com.midanor.dop.dealer.geely.service.users;

public class DesignUserService implements IDesignUserService {
}
