/*
 * Serializable Lombok bean holding added and deleted apps as full AppDto objects rather than bare
 * Long ids.
 */
package com.midanor.dop.workbench.dashboard.dto;

import com.midanor.gamma.wbapp.center.dto.AppDto;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class AppListDto implements Serializable {
    private static final long serialVersionUID = -5423442865276447270L;
    private List<AppDto> addedApps;
    private List<AppDto> deletedApps;
}
