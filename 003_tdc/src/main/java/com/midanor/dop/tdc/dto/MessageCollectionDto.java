/*
 * Couples message ids and a user id with a Boolean collection flag; the all-args constructor takes
 * msgIds, collection, then userId, and json() serializes them.
 */
package com.midanor.dop.tdc.dto;

import com.midanor.commons.utils.json.Json;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@AllArgsConstructor
@NoArgsConstructor
@Data
public class MessageCollectionDto {
    private static final long serialVersionUID = 1715492502946366728L;

    private List<String> msgIds;

    private Boolean collection;

    private Long userId;

    public String json() {
        return Json.of(this, "{}");
    }
}
