package com.midanor.dop.tdc.runtime;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * Bound from "ali-push.*" keys: the AccessKey pair of the Aliyun mobile push service.
 */
@ConfigurationProperties(prefix = "ali-push")
@Data
public class AliPushProperties {
    private String accessKeyId;
    private String accessKeySecret;
}
