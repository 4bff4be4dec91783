/*
 * Serializable bean carrying a display type number and its datasource string, copied from a
 * WbDisplayType model when built from one.
 */
package com.midanor.dop.workbench.dashboard.dto;

import com.midanor.dop.workbench.dashboard.model.WbDisplayType;
import lombok.Data;

import java.io.Serializable;

@Data
public class DisplayTypeDto implements Serializable {

    private static final long serialVersionUID = 6931105351605820358L;
    private Integer displayType;
    private String datasource;

    public DisplayTypeDto() {
    }

    /**
     * A null argument leaves both fields null instead of throwing.
     */
    public DisplayTypeDto(WbDisplayType dt) {
        if (null != dt) {
            this.displayType = dt.getDisplayType();
            this.datasource = dt.getDatasource();
        }
    }
}
