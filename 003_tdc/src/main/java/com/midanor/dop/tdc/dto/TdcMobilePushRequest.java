/*
 * Carries the settings for one mobile push: app key, target type and value, push and device types,
 * title, body and iOS environment. Each field has Lombok accessors, and json() passes the whole
 * object to the shared Json helper.
 */
package com.midanor.dop.tdc.dto;

import com.midanor.commons.utils.json.Json;
import lombok.Data;

import java.io.Serializable;

/**
 * @Description 移动推送请求。target/targetValue/pushType/deviceType/iOSApnsEnv取阿里云移动推送的取值
 */
@Data
public class TdcMobilePushRequest implements Serializable {
    private static final long serialVersionUID = -4651993474862212805L;

    // AppKey
    private Long appKey;

    //推送目标类型
    private String target;

    // 根据Target填写的类型对应的值
    private String targetValue;

    // 消息类型
    private String pushType;

    // 设备类型
    private String deviceType;

    // 推送配置: Title
    private String title;

    // 推送配置: Body
    private String body;

    //ios推送环境，Lombok生成getIOSApnsEnv
    private String iOSApnsEnv;

    public String json() {
        return Json.of(this, "{}");
    }
}
