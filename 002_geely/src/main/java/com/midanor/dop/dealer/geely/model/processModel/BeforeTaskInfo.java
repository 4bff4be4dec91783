/*
 * Serializable Lombok @Data holder of two strings, taskName and taskIdentificationId.
 */
package com.midanor.dop.dealer.geely.model.processModel;

import lombok.Data;

import java.io.Serializable;

@Data
public class BeforeTaskInfo implements Serializable {
    private String taskName;
    private String taskIdentificationId;
}
