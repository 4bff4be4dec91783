/*
 * Holds one registered app-and-tag row: a numeric database id, the app, its tag and a display
 * name, with Lombok accessors.
 */
package com.midanor.dop.tdc.model;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * 注册到待办中心的应用：一个应用的每个Tag一条
 */
@Data
@NoArgsConstructor
public class BacklogApp implements Serializable {
    private static final long serialVersionUID = -7786071468214062418L;
    private Long id;      // 数据库ID
    private String app;   // 应用名称
    private String tag;   // 应用Tag
    private String name;  // 展示名称
}
