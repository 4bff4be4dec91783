/*
 * Serializable Lombok bean for one dashboard widget: id and name, the type, subtype and
 * display-type codes, the data source, the owning app id, and its icon and URL.
 */
package com.midanor.dop.workbench.dashboard.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 工作台组件
 */
@Data
public class WidgetDto implements Serializable {
    private static final long serialVersionUID = -8829516573640216416L;

    private Long id;

    private String name;

    //组件类别
    private Integer widgetType;

    //组件应用子类别
    private Integer subType;

    //展示形式
    private Integer displayType;

    //数据来源
    private String datasource;

    //所属应用
    private Long appId;

    private String icon;

    private String url;
}
