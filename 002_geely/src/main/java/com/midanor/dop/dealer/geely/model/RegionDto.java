package com.midanor.dop.dealer.geely.model;

import lombok.Data;

/**
 * One administrative district (province, city or town) as the region endpoints return it: pid is
 * the parent district's id.
 */
@Data
public class RegionDto {
    private Long id;
    private Long pid;
    private String name;
    private String telCode;
}
