/*
 * Builds a query response from BacklogMessage entities: the constructor wraps each in a
 * MessageBeanDto, while the app list and total are stored as given. The nested
 * MessageAppResponseDto copies a BacklogApp's app, tag, id and name into its fields.
 */
package com.midanor.dop.tdc.dto;

import com.midanor.dop.tdc.model.BacklogApp;
import com.midanor.dop.tdc.model.BacklogMessage;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@NoArgsConstructor
@Data
public class MessageQueryResponseDto implements Serializable {

    private static final long serialVersionUID = -8549210571810052448L;

    private List<MessageBeanDto> messages;

    private Long total;

    private List<MessageAppResponseDto> apps;

    public MessageQueryResponseDto(List<BacklogMessage> messages, List<MessageAppResponseDto> apps, Long total) {
        // A null message list leaves messages null rather than empty, so readers must null-check
        // it; an empty list yields an empty one.
        if (null != messages) {
            this.messages = new ArrayList<>();
            for (BacklogMessage messageBean : messages) {
                this.messages.add(new MessageBeanDto(messageBean));
            }
        }
        this.apps = apps;
        this.total = total;
    }

    @Data
    @NoArgsConstructor
    public static class MessageAppResponseDto implements Serializable {

        private static final long serialVersionUID = -1469710544177410258L;

        private String app;

        private Long appId;

        private String appTag;

        private String appName;

        /**
         * Field names differ: tag becomes appTag and id becomes appId.
         */
        public MessageAppResponseDto(BacklogApp backlogApp) {
            this.app = backlogApp.getApp();
            this.appTag = backlogApp.getTag();
            this.appId = backlogApp.getId();
            this.appName = backlogApp.getName();
        }
    }
}
