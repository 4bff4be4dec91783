package com.midanor.dop.dealer.geely.model;

import lombok.Data;

/**
 * One business (sales) region: its id and name.
 */
@Data
public class BusinessRegionDto {
    private Long id;
    private String name;
}
