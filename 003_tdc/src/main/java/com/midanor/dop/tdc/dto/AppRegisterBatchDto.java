/*
 * Carries an application registration request: the app identity, its registration type, and its
 * tags as three parallel lists. Lombok @Data generates the accessors, equals, hashCode and
 * toString, and json() hands the object to the shared Json helper.
 */
package com.midanor.dop.tdc.dto;

import com.midanor.commons.utils.json.Json;
import com.midanor.dop.tdc.service.BacklogOnsAssortedService;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 应用/模块注册：一个应用及其下属的多个Tag。tags、tagNames、tagIndexUrl按下标一一对应。
 */
@Data
public class AppRegisterBatchDto implements Serializable {
    private static final long serialVersionUID = 2917703364816512853L;

    //应用/模块名称
    private String app;

    //应用名称/模块中文名称
    private String appName;

    //应用主页地址/注册应用地址
    private String appIndexUrl;

    //注册类型
    private BacklogOnsAssortedService.TYPE type;

    //应用Tag
    private List<String> tags;

    //应用Tag名称
    private List<String> tagNames;

    //应用Tag地址
    private List<String> tagIndexUrl;

    public String json() {
        return Json.of(this, "{}");
    }
}
