/*
 * Declares user and organization operations: user lookups by email, name, id and openid, saving
 * and registering users, a session keyed by a String token, and institution and account lookups by
 * org or account id.
 */
package com.midanor.dop.dealer.geely.service.users;

import com.midanor.dop.dealer.geely.model.Token;
import com.midanor.dop.dealer.geely.model.users.User;
import com.midanor.gamma.account.model.Account;
import com.midanor.gamma.organization.dto.InstitutionDto;

import java.util.Date;
import java.util.List;

public interface IUserService {
    User findUserByEmail(String email);

    List<User> findUserByName(String name);

    User findUserById(Long id);

    User findUserByIdTemp(Long id);

    void deleteUserById(Long id);

    List<User> findOneRole(String userTypeId);

    /**
     * Both register and save take and return a User and may throw Exception.
     */
    User register(User user) throws Exception;

    User save(User user) throws Exception;

    Boolean isExist(String email);

     /**
      * Filters by name, contacts, creation date and a role-type String, and returns a list.
      */
     List<InstitutionDto> queryInstitutionByCondition(String name, String contacts, Date createat, String roleType);

    InstitutionDto findInstitution(Long orgId);

    /**
     * Unlike findUserById, this takes an openid and may throw Exception.
     */
    User findUserByOpenid(Long openId) throws Exception;

    /**
     * Returns a String. getTokenInSession and deleteSession take that String as their token.
     */
    String saveSession(User user);

    Token getTokenInSession(String token);

    void deleteSession(String token);

    InstitutionDto addSupplyAndDesignInstitution(User user) throws Exception;

    /**
     * Shares its signature with findInstitution and findInstitutionDtoByOrgId: each takes a Long
     * org id and returns an InstitutionDto.
     */
    InstitutionDto findByOrgId(Long orgId);

    Account findAccountByAccountId(Long accountId);

    InstitutionDto findInstitutionDtoByOrgId(Long orgId);

}
