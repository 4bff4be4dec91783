/*
 * Serializable Lombok bean pairing two lists of widget ids, one for added widgets and one for
 * deleted ones.
 */
package com.midanor.dop.workbench.dashboard.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class WidgetIdListDto implements Serializable {

    private static final long serialVersionUID = 3502651789843402235L;
    private List<Long> addedWidgets;
    private List<Long> deletedWidgets;

}
