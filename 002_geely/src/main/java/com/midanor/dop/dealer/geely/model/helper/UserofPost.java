/*
 * Bundles a post id, a login Account and an EmployeeCreateDto into one holder, built either empty
 * and filled through setters or all at once through the three-argument constructor.
 */
package com.midanor.dop.dealer.geely.model.helper;

import com.midanor.gamma.account.model.Account;
import com.midanor.gamma.organization.dto.EmployeeCreateDto;

public class UserofPost {
    //岗位职务
    private Long postId;
    //登录账户
    private Account account;
    //员工信息
    private EmployeeCreateDto employeeDto;

    /**
     * Declaring the three-argument constructor would otherwise remove the implicit no-argument
     * one, so it is written out here.
     */
    public UserofPost(){}

    public UserofPost(Long postId, Account account, EmployeeCreateDto employeeDto) {
        this.postId = postId;
        this.account = account;
        this.employeeDto = employeeDto;
    }

    public Long getPostId() {
        return postId;
    }

    public void setPostId(Long postId) {
        this.postId = postId;
    }

    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public EmployeeCreateDto getEmployeeDto() {
        return employeeDto;
    }

    public void setEmployeeDto(EmployeeCreateDto employeeDto) {
        this.employeeDto = employeeDto;
    }
}
