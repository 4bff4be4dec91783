// Stand-in for the maker's message-queue client factory (com.midanor.commons.notify), which can't
// be had: an in-memory broker. Producers made here hand every accepted message, by topic and tag,
// to the subscribers registered with this factory; the accepted messages can be read back.
package com.midanor.commons.notify.message.factory;

import com.alibaba.rocketmq.common.message.Message;
import com.midanor.commons.notify.message.producer.Producer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Consumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Factory {
    private static final Logger log = LoggerFactory.getLogger(Factory.class);

    private static final String BROKER_NAME = "in-memory-broker";

    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();
    private final List<Message> accepted = new CopyOnWriteArrayList<>();
    private final AtomicLong offset = new AtomicLong();

    public Producer createProducer() {
        return new Producer(this);
    }

    /**
     * Registers a subscriber for a topic. The tag expression follows RocketMQ: "*" (or null/empty)
     * takes every tag, otherwise tags are separated by "||". Each accepted message is handed to
     * every matching subscriber, in the sender's thread, right after the broker accepts it.
     */
    public void subscribe(String topic, String tagExpression, Consumer<Message> listener) {
        if (topic == null || listener == null) {
            throw new IllegalArgumentException("topic and listener are required");
        }
        subscriptions.add(new Subscription(topic, tagExpression, listener));
    }

    public void unsubscribe(Consumer<Message> listener) {
        subscriptions.removeIf(s -> s.listener == listener);
    }

    /**
     * Every message accepted so far, in order of acceptance.
     */
    public List<Message> acceptedMessages() {
        return new ArrayList<>(accepted);
    }

    public List<Message> acceptedMessages(String topic, String tag) {
        List<Message> result = new ArrayList<>();
        for (Message m : accepted) {
            if (m.getTopic().equals(topic) && (tag == null || tag.equals(m.getTags()))) {
                result.add(m);
            }
        }
        return result;
    }

    public void clearAcceptedMessages() {
        accepted.clear();
    }

    /**
     * Called by a started producer: stores the message, gives it its queue offset and delivers it.
     * Returns the offset. A subscriber that fails does not undo the acceptance.
     */
    public long accept(Message message) {
        long queueOffset = offset.getAndIncrement();
        accepted.add(message);
        for (Subscription s : subscriptions) {
            if (s.matches(message)) {
                try {
                    s.listener.accept(message);
                } catch (RuntimeException e) {
                    log.error("in-memory broker: subscriber of topic {} failed on tag {}", s.topic, message.getTags(), e);
                }
            }
        }
        return queueOffset;
    }

    public String brokerName() {
        return BROKER_NAME;
    }

    private static final class Subscription {
        final String topic;
        final Set<String> tags;
        final Consumer<Message> listener;

        Subscription(String topic, String tagExpression, Consumer<Message> listener) {
            this.topic = topic;
            this.listener = listener;
            if (tagExpression == null || tagExpression.trim().isEmpty() || "*".equals(tagExpression.trim())) {
                this.tags = null;
            } else {
                Set<String> set = new HashSet<>();
                for (String t : Arrays.asList(tagExpression.split("\\|\\|"))) {
                    if (!t.trim().isEmpty()) {
                        set.add(t.trim());
                    }
                }
                this.tags = set;
            }
        }

        boolean matches(Message message) {
            return topic.equals(message.getTopic()) && (tags == null || tags.contains(message.getTags()));
        }
    }
}
