/*
 * Holds a user id and backlog id; Lombok @Data supplies accessors, equals and hashCode, and json()
 * serializes it.
 */
package com.midanor.dop.tdc.dto;

import com.midanor.commons.utils.json.Json;
import lombok.Data;

import java.io.Serializable;

@Data
public class ItemRemoveDto implements Serializable{

    private static final long serialVersionUID = 7818066814442408129L;

    private Long userId;

    private String backlogId;

    public String json() {
        return Json.of(this, "{}");
    }
}
