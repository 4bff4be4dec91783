/*
 * Spring Data JPA repository for UserType, read by id or by name.
 */
package com.midanor.dop.dealer.geely.dao.users;

import com.midanor.dop.dealer.geely.model.users.UserType;

import org.springframework.data.jpa.repository.JpaRepository;

public interface IUserTypeDao extends JpaRepository<UserType, Integer> {
    UserType findById(Integer id);
    UserType findByName(String name);
}
