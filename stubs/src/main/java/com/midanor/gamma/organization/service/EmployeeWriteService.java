// Stand-in for the maker's organisation, account and privilege platform (com.midanor.gamma), which can't be had: in-memory.
package com.midanor.gamma.organization.service;

import com.midanor.commons.common.request.Response;
import com.midanor.gamma.account.model.Account;
import com.midanor.gamma.organization.dto.EmployeeCreateDto;

/** Adds people to posts, removes them and changes their status. */
public interface EmployeeWriteService {

    /** Creates an account and an employee on the post; the data is the new account's id. */
    Response<Long> addUserofPost(Long postId, Account account, EmployeeCreateDto employeeCreateDto);

    Response<Boolean> deleteEmployeeAndRef(Long employeeId);

    Response<Boolean> updateStatus(Long employeeId, Integer status);
}
