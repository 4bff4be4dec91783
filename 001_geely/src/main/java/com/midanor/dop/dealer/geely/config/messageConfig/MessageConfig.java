package com.midanor.dop.dealer.geely.config.messageConfig;

import java.util.ArrayList;
import java.util.List;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * The message templates, bound from message.templates in application.yml: a list of {id, title,
 * context}. Empty when none are configured.
 */
@Component
@ConfigurationProperties(prefix = "message")
public class MessageConfig {

    private List<MessageTemplate> templates = new ArrayList<>();

    public List<MessageTemplate> getTemplates() {
        return templates;
    }

    public void setTemplates(List<MessageTemplate> templates) {
        this.templates = templates;
    }
}
