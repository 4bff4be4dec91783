/*
 * Serializable Lombok bean for the signed-in user: account id, display name, e-mail, mobile,
 * organisation id and name, and current user space code.
 */
package com.midanor.dop.workbench.dashboard.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 当前用户的个人信息与所在用户空间
 */
@Data
public class PersonalInfoDto implements Serializable {
    private static final long serialVersionUID = 7712209651983417207L;

    private Long accountId;

    private String displayName;

    private String email;

    private String mobile;

    private Long orgId;

    private String orgName;

    //当前用户空间（用户类型编码）
    private String currentCategory;
}
