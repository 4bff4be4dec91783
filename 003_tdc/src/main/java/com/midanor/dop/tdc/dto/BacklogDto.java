/*
 * Carries one backlog item to the front end: its scheduling and priority fields, the originating
 * app and callback details, an optional serial number and type, and the viewer's handle status.
 * Lombok @Data generates accessors, equals, hashCode and toString over every field.
 */
package com.midanor.dop.tdc.dto;

import com.midanor.dop.tdc.enums.HandleStatus;
import com.midanor.dop.tdc.enums.LevelType;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * @Description:返回给前端的待办事项：Backlog与其BacklogData合并，加上当前用户的处理状态
 */
@Data
public class BacklogDto implements Serializable {
    /**
     * Fixed serialization id; changing it makes previously serialized instances fail to
     * deserialize.
     */
    private static final long serialVersionUID = -4398250036721539520L;

    //唯一标识
    private String id;

    // 发送待办的用户ID
    private Long creatorId;

    //优先级
    private LevelType level;

    //提醒开始时间
    private Date startupAt;

    //提醒结束时间
    private Date invalidateAt;

    //定时发送时间
    private Date appointedTime;

    //待办事项标题
    private String title;

    //是否自动关闭待办
    private Boolean autoFinish;

    // 来源应用名称
    private String app;

    // 应用唯一标识
    private String appTag;

    //业务扩展内容
    private String appData;

    //回调地址
    private String target;

    //回调业务类型
    private String targetType;

    //回调通知内容
    private String targetTitle;

    //待办编号
    private String serialNumber;

    //待办类型
    private String serialType;

    // 内容
    private String content;

    //处理状态
    private HandleStatus status;
}
