/*
 * Publishes message-center write operations as MQ messages instead of applying them directly.
 * Create, update, delete, read-marking, collection-marking and mobile push each serialize a DTO to
 * JSON and send it to the same backlog topic, told apart only by a tag constant. Every method
 * reads the topic from onsProperties and sends through the shared ONSProducer. Each then maps
 * SendStatus.SEND_OK to success and any other status to an error Response, so success here
 * reflects only the send status.
 */
package com.midanor.dop.tdc.service;

import com.alibaba.rocketmq.client.producer.SendResult;
import com.alibaba.rocketmq.client.producer.SendStatus;
import com.midanor.commons.common.request.Response;
import com.midanor.dop.tdc.dto.MessageActionDto;
import com.midanor.dop.tdc.dto.MessageCollectionDto;
import com.midanor.dop.tdc.dto.MessageDetailDto;
import com.midanor.dop.tdc.dto.TdcMobilePushRequest;
import com.midanor.dop.tdc.runtime.AliOnsProperties;
import com.midanor.dop.tdc.util.ONSProducer;

import java.util.List;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@EnableConfigurationProperties({AliOnsProperties.class})
public class MessageCenterOnsAssortedService {

    private static final Logger log = LoggerFactory.getLogger(MessageCenterOnsAssortedService.class);

    // Each send method uses exactly one of these tags; readMessageTag and collectionMessageTag
    // hold plural strings, unlike their constant names.
    public static final String createMessageTag = "createMessage";
    public static final String updateMessageTag = "updateMessage";
    public static final String removeMessageTag = "removeMessage";
    public static final String readMessageTag = "readMessages";
    public static final String collectionMessageTag = "collectionMessages";
    public static final String tdcMobilePushTag = "tdcMobilePush";
    
    // Injection is optional, yet every send method dereferences this field for the topic id, so
    // the bean must be configured before any of them is called.
    @Autowired(required = false)
    private AliOnsProperties onsProperties;
    
    @Autowired
    private ONSProducer onsProducer;
    
    // The id is generated and set on the DTO before serializing, so the published JSON and the
    // returned data carry the same UUID. On a failed send the id is dropped and the error text
    // embeds the DTO's toString.
    public Response<String> createMessage(MessageDetailDto messageDetailDto) {
        String messageId = UUID.randomUUID().toString();
        messageDetailDto.setId(messageId);
        Response<String> resp = new Response<>();
        SendResult sendResult = onsProducer.sendMessage(onsProperties.getBacklogMqProperties().getTopicId(),
                createMessageTag, messageDetailDto.json(), null);
        if (sendResult.getSendStatus() == SendStatus.SEND_OK) {
            resp.setData(messageId);
        } else {
            resp.setError("fail to send createMessage MQ, messageDetailDto [ " + messageDetailDto + " ]");
        }
        return resp;
    }

    // Unlike createMessage, no id is generated: the returned data is whatever id the caller
    // already set on the DTO, which is null if it was never set.
    public Response<String> updateMessage(MessageDetailDto messageDetailDto) {
        Response<String> resp = new Response<>();
        SendResult sendResult = onsProducer.sendMessage(onsProperties.getBacklogMqProperties().getTopicId(),
                updateMessageTag, messageDetailDto.json(), null);
        if (sendResult.getSendStatus() == SendStatus.SEND_OK) {
            resp.setData(messageDetailDto.getId());
        } else {
            resp.setError("fail to send updateMessage MQ, messageDetailDto [ " + messageDetailDto + " ]");
        }
        return resp;
    }

    // Wraps the ids and userId in a MessageActionDto; on success the same msgIds list is echoed
    // back as data.
    public Response<List<String>> deleteMessage(Long userId, List<String> msgIds) {
        Response<List<String>> resp = new Response<>();
        MessageActionDto messageActionDto = new MessageActionDto(msgIds, userId);
        SendResult sendResult = onsProducer.sendMessage(onsProperties.getBacklogMqProperties().getTopicId(),
                removeMessageTag, messageActionDto.json(), null);
        if (sendResult.getSendStatus() == SendStatus.SEND_OK) {
            resp.setData(msgIds);
        } else {
            resp.setError("fail to send deleteMessage MQ, userId [ " + userId + " ], msgIds [ " + msgIds + " ]");
        }
        return resp;
    }

    // Same payload shape as deleteMessage; only the tag differs, so the tag is what separates a
    // read from a removal.
    public Response<List<String>> readMessages(Long userId, List<String> msgIds) {
        Response<List<String>> resp = new Response<>();
        MessageActionDto messageActionDto = new MessageActionDto(msgIds, userId);
        SendResult sendResult = onsProducer.sendMessage(onsProperties.getBacklogMqProperties().getTopicId(),
                readMessageTag, messageActionDto.json(), null);
        if (sendResult.getSendStatus() == SendStatus.SEND_OK) {
            resp.setData(msgIds);
        } else {
            resp.setError("fail to send readMessages MQ, userId [ " + userId + " ], msgIds [ " + msgIds + " ]");
        }
        return resp;
    }

    // The collection flag travels in the payload, so one tag covers both the true and the false
    // value of the flag.
    public Response<List<String>> collectionMessages(Long userId, List<String> msgIds, Boolean collection) {
        Response<List<String>> resp = new Response<>();
        MessageCollectionDto collectionDto = new MessageCollectionDto(msgIds, collection, userId);
        SendResult sendResult = onsProducer.sendMessage(onsProperties.getBacklogMqProperties().getTopicId(),
                collectionMessageTag, collectionDto.json(), null);
        if (sendResult.getSendStatus() == SendStatus.SEND_OK) {
            resp.setData(msgIds);
        } else {
            resp.setError("fail to send collectionMessages MQ, userId [ " + userId + " ], msgIds [ " + msgIds +
                    " ], collection [ " + collection + " ]");
        }
        return resp;
    }

    // Uses Response.ok and Response.fail rather than setting data, so success carries no payload.
    public Response<Boolean> tdcMobilePush(TdcMobilePushRequest tdcMobilePushRequest) {
        SendResult sendResult = onsProducer.sendMessage(onsProperties.getBacklogMqProperties().getTopicId(),
                tdcMobilePushTag, tdcMobilePushRequest.json(), null);
        if (sendResult.getSendStatus() == SendStatus.SEND_OK) {
            return Response.ok();
        }
        return Response.fail("fail to send tdc mobile push message.");
    }

}
