// Stand-in for the maker's message service (com.midanor.epsilon), which can't be had: one mail or
// SMS as it would have left, rendered, for one recipient.
package com.midanor.epsilon.mc.module;

import java.io.Serializable;
import java.util.Collections;
import java.util.Date;
import java.util.Map;

public class OutboxMessage implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String id;
    private final Template.Channel channel;
    private final String recipient;
    /** Mail: the sender alias; SMS: the signature. */
    private final String sender;
    private final String tag;
    private final String subject;
    private final String body;
    private final String templateId;
    private final Map<String, String> params;
    private final String businessId;
    private final Date sentAt;

    public OutboxMessage(String id, Template.Channel channel, String recipient, String sender, String tag,
                         String subject, String body, String templateId, Map<String, String> params,
                         String businessId, Date sentAt) {
        this.id = id;
        this.channel = channel;
        this.recipient = recipient;
        this.sender = sender;
        this.tag = tag;
        this.subject = subject;
        this.body = body;
        this.templateId = templateId;
        this.params = params == null ? Collections.<String, String>emptyMap() : Collections.unmodifiableMap(params);
        this.businessId = businessId;
        this.sentAt = sentAt;
    }

    public String getId() { return id; }
    public Template.Channel getChannel() { return channel; }
    public String getRecipient() { return recipient; }
    public String getSender() { return sender; }
    public String getTag() { return tag; }
    public String getSubject() { return subject; }
    public String getBody() { return body; }
    public String getTemplateId() { return templateId; }
    public Map<String, String> getParams() { return params; }
    public String getBusinessId() { return businessId; }
    public Date getSentAt() { return sentAt; }

    @Override
    public String toString() {
        return channel + " to " + recipient + " [" + subject + "] " + body;
    }
}
