/*
 * Serializable Lombok bean combining a plain, unpaged list of AppDto apps with widgets wrapped in
 * a Paging result.
 */
package com.midanor.dop.workbench.dashboard.dto;

import com.midanor.commons.common.request.Paging;
import com.midanor.gamma.wbapp.center.dto.AppDto;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class AppsWidgetsDto implements Serializable {

    private static final long serialVersionUID = 573761238693280945L;
    private List<AppDto> apps;
    private Paging<WidgetDto> widgets;
}
