/*
 * Holds one message as shown to a user, including its read and collected flags. It is filled
 * either field by field through the Lombok setters or in one step by copying a BacklogMessage.
 * @NoArgsConstructor is needed because declaring the copy constructor removes Java's implicit
 * no-arg one.
 */
package com.midanor.dop.tdc.dto;

import com.midanor.dop.tdc.enums.CreatorType;
import com.midanor.dop.tdc.enums.LevelType;
import com.midanor.dop.tdc.enums.MessageTheme;
import com.midanor.dop.tdc.model.BacklogMessage;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.Date;

/**
 * @Description:返回给前端的消息
 */
@Data
@NoArgsConstructor
public class MessageBeanDto implements Serializable {
    private static final long serialVersionUID = -2125036426340311782L;

    private String id;

    private String app;

    private String appTag;

    private Long creatorId;

    private String creatorName;

    private CreatorType creatorType;

    private LevelType level;

    private MessageTheme theme;

    private String title;

    private String content;

    private String callbackUrl;

    //是否已读
    private Boolean read;

    //是否收藏
    private Boolean collection;

    private Date createdAt;

    /**
     * message must not be null; the receiver's own id is not copied.
     */
    public MessageBeanDto(BacklogMessage message) {
        // Copies each value across without checks, so a null in the message stays null here, e.g.
        // an unset read flag stays null, not false.
        this.id = message.getId();
        this.app = message.getApp();
        this.appTag = message.getAppTag();
        this.creatorId = message.getCreatorId();
        this.creatorName = message.getCreatorName();
        this.creatorType = message.getCreatorType();
        this.level = message.getLevel();
        this.theme = message.getTheme();
        this.title = message.getTitle();
        this.content = message.getContent();
        this.callbackUrl = message.getCallbackUrl();
        // The source getters are getIsRead and getIsCollection, while these fields are read and
        // collection, so Lombok exposes them here as getRead and getCollection.
        this.read = message.getIsRead();
        this.collection = message.getIsCollection();
        this.createdAt = message.getCreatedAt();
    }
}
