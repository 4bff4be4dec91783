/*
 * Serializable pair of strings; Lombok @Data generates accessors, equals, hashCode and toString.
 */
package com.midanor.dop.dealer.geely.model.processModel;

import lombok.Data;

import java.io.Serializable;

@Data
public class AllStatus implements Serializable {
    private String rwInfo;
    private String jdInfo;
}
