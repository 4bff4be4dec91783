package com.midanor.dop.workbench.dashboard.service;

import com.midanor.commons.common.request.Response;
import com.midanor.dop.workbench.dashboard.dto.WidgetDto;

/**
 * @description 普通用户的应用组件接口
 */
public interface CommonWidgetService {

    /**
     * 添加普通用户的应用组件
     *
     * @param widgetDto 组件信息
     * @return
     */
    Response<Long> addApplicationWidget(WidgetDto widgetDto);

    /**
     * 更新普通用户的应用组件
     *
     * @param widgetDto 组件信息
     * @return
     */
    Response<Boolean> updateCommonApplicationWidget(WidgetDto widgetDto);

    /**
     * 删除普通用户的应用组件
     *
     * @param widgetId 组件id
     * @return
     */
    Response<Boolean> deleteCommonApplicationWidget(Long widgetId);
}
