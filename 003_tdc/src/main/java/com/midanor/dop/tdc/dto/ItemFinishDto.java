/*
 * Pairs a user id with a backlog id and renders both as JSON through Json.of in json().
 */
package com.midanor.dop.tdc.dto;

import com.midanor.commons.utils.json.Json;
import lombok.Data;

import java.io.Serializable;

@Data
public class ItemFinishDto implements Serializable{
    private static final long serialVersionUID = -876266144340594046L;

    private Long userId;

    private String backlogId;

    public String json() {
        return Json.of(this, "{}");
    }
}
