package com.midanor.dop.tdc.model;

import com.midanor.dop.tdc.enums.CreatorType;
import com.midanor.dop.tdc.enums.LevelType;
import com.midanor.dop.tdc.enums.MessageTheme;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * One message as one receiver holds it: the read and collection flags belong to that receiver.
 */
@Data
public class BacklogMessage implements Serializable {
    private static final long serialVersionUID = 8411650257113926301L;

    private String id;            // 消息ID
    private String app;           // 来源应用名称
    private String appTag;        // 应用唯一标识
    private Long creatorId;       // 发送消息的用户ID
    private String creatorName;   // 发送人名称
    private CreatorType creatorType; // 创建人类型
    private LevelType level;      // 优先级
    private MessageTheme theme;   // 消息主题
    private String title;         // 标题
    private String content;       // 内容
    private String callbackUrl;   // 回调地址
    private Long receiveUserId;   // 接收用户ID
    private Boolean isRead;       // 是否已读
    private Boolean isCollection; // 是否收藏
    private Date createdAt;
    private Date updatedAt;
}
