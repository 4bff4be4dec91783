/*
 * UserType lookups by Integer id, by name or all at once, plus a void add.
 */
package com.midanor.dop.dealer.geely.service.users;

import com.midanor.dop.dealer.geely.model.users.UserType;

import java.util.List;

public interface IUserTypeService {
    UserType findById(Integer id);

    UserType findByName(String name);

    List<UserType> findByAll();

    void addUserType(UserType userType);
}
