/*
 * Serializable value-description pair for one option. Lombok supplies accessors plus an empty and
 * an all-fields constructor, so new ConfigType(value, desc) builds one directly.
 */
package com.midanor.dop.workbench.dashboard.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * 一项可选配置：值与描述，如BulletinStatus的(1, "已发布")
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ConfigType implements Serializable {
    private static final long serialVersionUID = 5093372409611860617L;

    private Integer value;

    private String desc;
}
