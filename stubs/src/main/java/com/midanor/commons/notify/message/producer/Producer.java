// Stand-in for the maker's message-queue producer (com.midanor.commons.notify), which can't be
// had: sends into the in-memory broker of the Factory that made it.
package com.midanor.commons.notify.message.producer;

import com.alibaba.rocketmq.client.producer.SendResult;
import com.alibaba.rocketmq.client.producer.SendStatus;
import com.alibaba.rocketmq.common.message.Message;
import com.alibaba.rocketmq.common.message.MessageQueue;
import com.midanor.commons.notify.message.factory.Factory;

import java.util.UUID;

public class Producer {
    private final Factory broker;
    private volatile boolean started;

    public Producer(Factory broker) {
        this.broker = broker;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
    }

    public void shutdown() {
        started = false;
    }

    /**
     * Hands the message to the broker. A message without topic or body, or a producer that is not
     * started, is refused with an exception, as the real client does; an accepted message gets
     * SEND_OK.
     */
    public SendResult send(Message message) {
        if (!started) {
            throw new IllegalStateException("The producer service state not OK, maybe started once or not started");
        }
        if (message == null || message.getTopic() == null || message.getTopic().isEmpty()) {
            throw new IllegalArgumentException("the message topic is null");
        }
        if (message.getBody() == null || message.getBody().length == 0) {
            throw new IllegalArgumentException("the message body is empty");
        }
        String msgId = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        long queueOffset = broker.accept(message);
        return new SendResult(SendStatus.SEND_OK, msgId,
                new MessageQueue(message.getTopic(), broker.brokerName(), 0), queueOffset, null);
    }
}
