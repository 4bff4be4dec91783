package com.midanor.dop.tdc.dto;

import com.midanor.commons.utils.json.Json;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * Finishes or removes backlogs by the app's own serial number rather than by backlog id. The
 * all-args constructor follows the fields: app, serialNumber, serialType, userId.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ItemAppSerialActionDto implements Serializable {
    private static final long serialVersionUID = -3360415937071420551L;

    private String app;

    private String serialNumber;

    private String serialType;

    private Long userId;

    public String json() {
        return Json.of(this, "{}");
    }
}
