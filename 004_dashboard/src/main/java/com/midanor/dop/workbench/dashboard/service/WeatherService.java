package com.midanor.dop.workbench.dashboard.service;

import com.midanor.commons.common.request.Response;
import com.midanor.dop.workbench.dashboard.dto.WeatherInfo;

/**
 * @description 天气接口
 */
public interface WeatherService {

    /**
     * 查询天气信息
     * @param localArea
     * @return
     */
    Response<WeatherInfo> getWeather(String localArea);

}
