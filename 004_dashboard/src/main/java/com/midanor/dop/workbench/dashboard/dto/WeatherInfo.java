/*
 * Serializable Lombok bean describing one weather request: its date and caller IP, the configured
 * city, and today's and tomorrow's conditions.
 */
package com.midanor.dop.workbench.dashboard.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * Temperatures and weather codes are all Strings, so no parsing or units are handled here; only
 * the location flag is an Integer.
 */
@Data
public class WeatherInfo implements Serializable {


    private static final long serialVersionUID = 4100041774377593213L;
    /**
     * 天气请求日期
     */
    private String date;

    /**
     * 最后请求IP
     */
    private String lastIp;

    /**
     * IP是否在该配置地点
     */
    private Integer isLocation;

    /**
     * 配置地点
     */
    private String configCity;

    /**
     * 今日天气
     */
    private String todayWeather;

    /**
     * 今日天气代码
     */
    private String todayWeatherCode;

    /**
     * 当前温度
     */
    private String temperature;

    /**
     * 明日天气
     */
    private String nextWeather;

    /**
     * 明日天气代码
     */
    private String nextWeatherCode;

    /**
     * 明日温度：最低温度
     */
    private String nextLow;

    /**
     * 明日温度：最高温度
     */
    private String nextHigh;

    private String engnumber;

}
