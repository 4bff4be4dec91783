/*
 * Serializable Lombok row bean that ties a display-type code and a data source to a widget through
 * widgetId.
 */
package com.midanor.dop.workbench.dashboard.model;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.io.Serializable;

/**
 * 组件展示形式表
 */
@Data
@ToString
@EqualsAndHashCode
public class WbDisplayType implements Serializable {

    private static final long serialVersionUID = 3854076915623375113L;

    private Long id;

    private Long widgetId;

    private Integer displayType;

    private String datasource;
}
