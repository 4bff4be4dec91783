/*
 * Groups one message theme's counts with its newest message; unread and total are boxed Longs, so
 * they stay null until set.
 */
package com.midanor.dop.tdc.dto;

import com.midanor.dop.tdc.enums.MessageTheme;
import lombok.Data;

import java.io.Serializable;

/**
 * 按主题展示的消息：主题、未读数、总数与最新一条消息
 */
@Data
public class MessageThemeDto implements Serializable {
    private static final long serialVersionUID = 4925147713530219861L;

    private MessageTheme theme;

    private Long unread;

    private Long total;

    private MessageBeanDto latest;
}
