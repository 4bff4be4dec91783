/*
 * Serializable Lombok bean for one message shown on the dashboard. Level is plain text here and
 * read is a Boolean flag, alongside the source app, title, content, callback URL and creation
 * time.
 */
package com.midanor.dop.workbench.dashboard.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 工作台上展示的一条消息
 */
@Data
public class BacklogMessageDto implements Serializable {
    private static final long serialVersionUID = 2239861930347861575L;

    private String id;

    private String app;

    private String appTag;

    private String title;

    private String content;

    private String callbackUrl;

    //优先级
    private String level;

    //是否已读
    private Boolean read;

    private Date createdAt;
}
