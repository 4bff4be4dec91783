/*
 * Wraps a single message producer created from the injected Factory at startup. It exposes one
 * send method that encodes the text as UTF-8 and forwards it with a topic and tag.
 */
package com.midanor.dop.tdc.util;

import com.alibaba.rocketmq.client.producer.SendResult;
import com.alibaba.rocketmq.common.message.Message;
import com.midanor.commons.notify.message.factory.Factory;
import com.midanor.commons.notify.message.producer.Producer;
import com.google.common.base.Throwables;

import java.io.UnsupportedEncodingException;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ONSProducer {
    private Logger logger = LoggerFactory.getLogger(ONSProducer.class);
    /**
     * Static, so every instance of this class shares the producer; init replaces it each time it
     * runs.
     */
    private static Producer producer;
    @Autowired(required = false)
    private Factory factory;
    /**
     * Startup exceptions are logged, not rethrown, so the bean still loads; a producer that is
     * already started is left running.
     */
    @PostConstruct
    public void init() {
        try {
            producer = factory.createProducer();
            if(producer.isStarted()){
                logger.warn("tdc[]ONSProducer[]init[]is already started！！");
                return;
            }
            producer.start();
        } catch (Exception e) {
            logger.error("tdc[]ONSProducer[]init 异常 {}", Throwables.getStackTraceAsString(e));
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        producer.shutdown();
    }

    /**
     * Returns the producer's SendResult directly; callers judge success from its status.
     */
    public SendResult sendMessage(String topic, String tag, String message, String key) {
        Message msg = null;
        try {
            msg = new Message(topic, tag, message.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return producer.send(msg);
    }
}
