/*
 * Serializable backlog payload: source app and tag, callback target with its type and title,
 * serial number and type, extension data and content. Lombok supplies accessors, equals, hashCode
 * and a no-argument constructor.
 */
package com.midanor.dop.tdc.model;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * 待办的业务数据：来源应用、回调目标与待办编号
 */
@Data
@NoArgsConstructor
public class BacklogData implements Serializable {
    private static final long serialVersionUID = 3176094524861300714L;
    private String backlogId;   // 事务ID
    private String app;         // 来源应用名称
    private String appTag;      // 应用唯一标识
    private String appData;     // 业务扩展内容
    private String target;      // 回调地址
    private String targetType;  // 回调业务类型
    private String serialNumber; // 待办编号
    private String serialType;  // 待办类型
    private String targetTitle; // 回调通知内容
    private String content;     // 内容
}
