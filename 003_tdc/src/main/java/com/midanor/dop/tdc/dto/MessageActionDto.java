/*
 * Groups message ids with a user id; Lombok builds a no-arg constructor and an all-args one taking
 * msgIds then userId, and json() serializes them.
 */
package com.midanor.dop.tdc.dto;

import com.midanor.commons.utils.json.Json;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.List;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class MessageActionDto implements Serializable {

    private static final long serialVersionUID = 1715492502946366728L;

    private List<String> msgIds;

    private Long userId;

    public String json() {
        return Json.of(this, "{}");
    }
}
