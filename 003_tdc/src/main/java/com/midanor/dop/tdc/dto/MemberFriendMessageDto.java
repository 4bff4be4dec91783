/*
 * Carries one message from a member to another user: the sender's id and name, the receiver's id
 * and the text, with Lombok accessors.
 */
package com.midanor.dop.tdc.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 成员发给好友的消息
 */
@Data
public class MemberFriendMessageDto implements Serializable {
    private static final long serialVersionUID = 1093508772946603174L;

    private Long creatorId;

    private String creatorName;

    private Long receiveUserId;

    private String content;
}
