// Stand-in for the maker's organisation, account and privilege platform (com.midanor.gamma), which can't be had: in-memory.
package com.midanor.gamma.privilege.service;

import com.midanor.commons.common.request.Paging;
import com.midanor.commons.common.request.Response;
import com.midanor.gamma.privilege.model.Role;

/** Reads roles. */
public interface RoleReadService {

    /** Roles of the application (null: all); pages count from 1, no page size gives all. */
    Response<Paging<Role>> pagingRole(Integer pageNo, Integer pageSize, String appName);

    Response<Role> findByCode(String code);
}
