/*
 * Serializable Lombok bean for one user category, with its id, code and name.
 */
package com.midanor.dop.workbench.dashboard.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 用户类型
 */
@Data
public class UsercategoryDto implements Serializable {
    private static final long serialVersionUID = -1424651092716305380L;

    private Long id;

    private String code;

    private String name;
}
