// Stand-in for the maker's message service (com.midanor.epsilon), which can't be had: the in-memory
// outbox where every mail and SMS ends up instead of leaving the machine; read back per recipient.
package com.midanor.epsilon.mc.service;

import com.midanor.epsilon.mc.module.OutboxMessage;
import com.midanor.epsilon.mc.module.Template;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Outbox {
    private final List<OutboxMessage> messages = new CopyOnWriteArrayList<>();

    void add(OutboxMessage message) {
        messages.add(message);
    }

    /** Everything sent so far, oldest first. */
    public List<OutboxMessage> all() {
        return new ArrayList<>(messages);
    }

    /** Everything sent to one mail address or mobile number, oldest first. */
    public List<OutboxMessage> to(String recipient) {
        List<OutboxMessage> result = new ArrayList<>();
        for (OutboxMessage m : messages) {
            if (m.getRecipient().equals(recipient)) {
                result.add(m);
            }
        }
        return result;
    }

    public List<OutboxMessage> byChannel(Template.Channel channel) {
        List<OutboxMessage> result = new ArrayList<>();
        for (OutboxMessage m : messages) {
            if (m.getChannel() == channel) {
                result.add(m);
            }
        }
        return result;
    }

    public void clear() {
        messages.clear();
    }
}
