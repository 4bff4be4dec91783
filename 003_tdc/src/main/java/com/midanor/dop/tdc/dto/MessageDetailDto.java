/*
 * Carries a request to send one message from a sender to the users in receiveUserIdList, with its
 * priority, title, content, callback address and source app. Lombok @Data supplies the accessors,
 * and json() passes the object to the shared Json helper.
 */
package com.midanor.dop.tdc.dto;

import com.midanor.commons.utils.json.Json;
import com.midanor.dop.tdc.enums.LevelType;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * @Description 发送消息接口
 */
@Data
public class MessageDetailDto implements Serializable {
    private static final long serialVersionUID = -6160313650312394512L;

    //唯一标识
    private String id;

    // 发送消息的用户ID
    private Long creatorId;

    // 发送人名称
    private String creatorName;

    //优先级
    private LevelType level;

    //标题
    private String title;

    // 内容
    private String content;

    //回调地址
    private String callbackUrl;

    // 来源应用名称
    private String app;

    //接收消息的用户
    private List<Long> receiveUserIdList;

    public String json() {
        return Json.of(this, "{}");
    }
}
