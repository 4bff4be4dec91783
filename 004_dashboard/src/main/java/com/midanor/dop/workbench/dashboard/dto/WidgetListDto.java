/*
 * Serializable Lombok bean holding added and deleted widgets as full WidgetDto objects instead of
 * bare Long ids.
 */
package com.midanor.dop.workbench.dashboard.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class WidgetListDto implements Serializable {

    private static final long serialVersionUID = 3502651789843402235L;
    private List<WidgetDto> addedWidgets;
    private List<WidgetDto> deletedWidgets;

}
