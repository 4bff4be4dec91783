/*
 * Serializable Lombok row bean for one user category, with its code and name and its creation and
 * update timestamps.
 */
package com.midanor.dop.workbench.dashboard.model;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户类型表
 */
@Data
@ToString
@EqualsAndHashCode
public class WbUsercategory implements Serializable {

    private static final long serialVersionUID = -2570330563934052706L;

    private Long id;

    private String code;

    private String name;

    private Date createdAt;

    private Date updatedAt;
}
