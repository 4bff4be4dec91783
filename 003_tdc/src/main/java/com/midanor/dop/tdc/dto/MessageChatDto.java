/*
 * Carries one chat message between two members, with sender, receiver, text, read flag and
 * creation time; Lombok @Data supplies the accessors, equals and hashCode.
 */
package com.midanor.dop.tdc.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 成员之间的一条聊天消息
 */
@Data
public class MessageChatDto implements Serializable {
    private static final long serialVersionUID = -5390420806946911347L;

    private String id;

    private Long creatorId;

    private String creatorName;

    private Long receiveUserId;

    private String content;

    private Boolean read;

    private Date createdAt;
}
