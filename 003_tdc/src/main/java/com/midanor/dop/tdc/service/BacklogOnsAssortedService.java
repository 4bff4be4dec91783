/*
 * Turns backlog commands (app registration, publishing, updating, finishing and removing backlogs)
 * into messages on one topic, sent through ONSProducer rather than carried out here. Each method
 * builds a DTO, serializes it with json(), and sends it to the topic id from the backlog queue
 * settings with an operation tag and a null last argument. Only SendStatus.SEND_OK counts as
 * success. Registration returns a Boolean; the other operations return a Response holding an id or
 * serial number, or an error text. The array-based registerApp checks and converts its input, then
 * calls the batch overload.
 */
package com.midanor.dop.tdc.service;

import com.alibaba.rocketmq.client.producer.SendResult;
import com.alibaba.rocketmq.client.producer.SendStatus;
import com.midanor.commons.common.request.Response;
import com.midanor.dop.tdc.dto.AppRegisterBatchDto;
import com.midanor.dop.tdc.dto.ItemAppSerialActionDto;
import com.midanor.dop.tdc.dto.ItemDetailDto;
import com.midanor.dop.tdc.dto.ItemFinishDto;
import com.midanor.dop.tdc.dto.ItemRemoveDto;
import com.midanor.dop.tdc.runtime.AliOnsProperties;
import com.midanor.dop.tdc.util.ONSProducer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.stereotype.Component;
import org.springframework.util.StringUtils;

/**
 * Enabling AliOnsProperties registers the bound properties as a bean, which the constructor
 * receives.
 */
@Component
@EnableConfigurationProperties(AliOnsProperties.class)
public class BacklogOnsAssortedService {

    private static final Logger log = LoggerFactory.getLogger(BacklogOnsAssortedService.class);

    public static final String backlogRootKey = "backlog";
    /**
     * Each tag is passed as the message tag by one method, so messages sharing the topic can be
     * told apart by operation.
     */
    public static final String finishBacklogTag = "finishBacklog";
    public static final String finishBacklogByAppSerialTag = "finishBacklogByAppSerial";
    public static final String publishBacklogTag = "publishBacklog";
    public static final String updateBacklogTag = "updateBacklog";
    public static final String removeBacklogTag = "removeBacklog";
    public static final String removeBacklogByAppSerialTag = "removeBacklogByAppSerial";
    public static final String appRegisterTag = "appRegister";

    /**
     * Registration type stored in AppRegisterBatchDto; toString returns the text, so APP prints as
     * APP but MODULE prints as lowercase module.
     */
    public enum TYPE {
        APP("APP"), MODULE("module");
        final String type;

        TYPE(String text) {
            this.type = text;
        }

        @Override
        public String toString() {
            return this.type;
        }
    }

    /**
     * Both are set once by the constructor; the topic id is read from onsProperties on every send
     * rather than cached.
     */
    private final AliOnsProperties onsProperties;
    private final ONSProducer onsProducer;

    @Autowired(required = false)
    public BacklogOnsAssortedService(AliOnsProperties onsProperties,
            ONSProducer onsProducer) {
        this.onsProperties = onsProperties;
        this.onsProducer = onsProducer;
    }

    /**
     * 应用注册
     *
     */
    public Boolean registerApp(AppRegisterBatchDto appRegisterBatchDto) {
        // Success means only SendStatus.SEND_OK; any other status yields false.
        Boolean value = false;
        SendResult sendResult = onsProducer.sendMessage(onsProperties.getBacklogMqProperties().getTopicId(),
                appRegisterTag, appRegisterBatchDto.json(), null);
        if (sendResult.getSendStatus() == SendStatus.SEND_OK) {
            value = true;
        }
        return value;
    }

    /**
     * 应用/模块注册接口
     *
     * @param app         应用/模块名称
     * @param appName     应用名称/模块中文名称
     * @param appIndexUrl 应用主页地址/注册应用地址
     * @param type        注册类型
     * @param tags        应用Tag
     * @param tagNames    应用Tag名称
     * @param tagIndexUrl 应用地址Tag地址
     * @return 是否注册成功
     */
    public Boolean registerApp(String app, String appName, String appIndexUrl,
            TYPE type, String[] tags, String[] tagNames, String[] tagIndexUrl) {
        // A null array counts as zero entries, so tags and tagNames may both be null, or one null
        // and the other empty; tagIndexUrl is not counted. Example: two tags with null tagNames
        // compares 2 against 0 and returns false without sending.
        int tagCount = null != tags ? tags.length : 0;
        int nameCount = null != tagNames ? tagNames.length : 0;
        if (tagCount != nameCount || StringUtils.isEmpty(app) || StringUtils.isEmpty(appName)) {
            return false;
        }
        AppRegisterBatchDto appRegisterBatchDto = new AppRegisterBatchDto();
        appRegisterBatchDto.setApp(app);
        appRegisterBatchDto.setAppIndexUrl(appIndexUrl);
        appRegisterBatchDto.setAppName(appName);
        appRegisterBatchDto.setType(type);
        // A null array leaves the matching list unset on the DTO rather than empty; a non-null one
        // is copied in order into a new ArrayList.
        if (null != tags) {
            List<String> tagList = new ArrayList<>();
            Collections.addAll(tagList, tags);
            appRegisterBatchDto.setTags(tagList);
        }
        if (null != tagNames) {
            List<String> tagNameList = new ArrayList<>();
            Collections.addAll(tagNameList, tagNames);
            appRegisterBatchDto.setTagNames(tagNameList);
        }
        if (null != tagIndexUrl) {
            List<String> tagIndexUrlList = new ArrayList<>();
            Collections.addAll(tagIndexUrlList, tagIndexUrl);
            appRegisterBatchDto.setTagIndexUrl(tagIndexUrlList);
        }
        // Delegates to the batch overload, so the message goes out with appRegisterTag and the
        // result is true only for SEND_OK.
        return registerApp(appRegisterBatchDto);

    }

    /**
     * 待办完成
     *
     * @param backlogId 待办id
     * @param userId    用户id
     */
    public Response<String> finishBacklog(String backlogId, Long userId) {
        ItemFinishDto itemFinishDto = new ItemFinishDto();
        itemFinishDto.setUserId(userId);
        itemFinishDto.setBacklogId(backlogId);
        Response<String> resp = new Response<>();
        // Unlike the app-serial variants, there is no check on backlogId or userId before sending.
        // On success the data is the given backlogId; otherwise the error text names both ids.
        SendResult sendResult = onsProducer.sendMessage(onsProperties.getBacklogMqProperties().getTopicId(),
                finishBacklogTag, itemFinishDto.json(), null);
        if (sendResult.getSendStatus() == SendStatus.SEND_OK) {
            resp.setData(backlogId);
        } else {
            resp.setError("fail to send finishBacklog MQ, backlogId: [ " + backlogId + " ], userId [ " + userId + " ]");
        }
        return resp;
    }

    public Response<String> finishBacklogByAppSerial(String app, String serialNumber, String serialType, Long userId) {
        Response<String> resp = new Response<>();
        // Rejects a null or empty app or serial number with an error before any message is built;
        // serialType and userId are not checked.
        if (StringUtils.isEmpty(app) || StringUtils.isEmpty(serialNumber)) {
            resp.setError("error param.");
            return resp;
        }
        ItemAppSerialActionDto itemAppSerialActionDto = new ItemAppSerialActionDto(app, serialNumber, serialType, userId);
        SendResult sendResult = onsProducer.sendMessage(onsProperties.getBacklogMqProperties().getTopicId(),
                finishBacklogByAppSerialTag, itemAppSerialActionDto.json(), null);
        // On success the response data is the serial number, not a backlog id.
        if (sendResult.getSendStatus() == SendStatus.SEND_OK) {
            resp.setData(serialNumber);
        } else {
            resp.setError("fail to send finishBacklogByAppSerial MQ, module [ " + app +
                    " ], serialNumber [ " + serialNumber + " ], serialType [ " + serialType + " ], userId [ " + userId + " ]");
        }
        return resp;
    }

    public Response<String> publishBacklog(ItemDetailDto itemDetailDto) {
        // A fresh random UUID replaces any id already on the DTO before serializing, so the
        // message and the returned data carry the same id; the caller's DTO keeps the new id even
        // when the send fails.
        String backlogId = UUID.randomUUID().toString();
        itemDetailDto.setId(backlogId);
        Response<String> resp = new Response<>();
        SendResult sendResult = onsProducer.sendMessage(onsProperties.getBacklogMqProperties().getTopicId(),
                publishBacklogTag, itemDetailDto.json(), null);
        if (sendResult.getSendStatus() == SendStatus.SEND_OK) {
            resp.setData(backlogId);
        } else {
            resp.setError("fail to send publishBacklog MQ, itemDetailDto [ " + itemDetailDto + " ]");
        }
        return resp;
    }


    public Response<String> updateBacklog(ItemDetailDto itemDetailDto) {
        Response<String> resp = new Response<>();
        SendResult sendResult = onsProducer.sendMessage(onsProperties.getBacklogMqProperties().getTopicId(),
                updateBacklogTag, itemDetailDto.json(), null);
        if (sendResult.getSendStatus() == SendStatus.SEND_OK) {
            // Returns the id already on the DTO; unlike publishBacklog, no id is generated, so the
            // caller supplies the id of the backlog being updated.
            resp.setData(itemDetailDto.getId());
        } else {
            resp.setError("fail to send updateBacklog MQ, itemDetailDto [ " + itemDetailDto + " ]");
        }
        return resp;
    }

    public Response<String> removeBacklogByAppSerial(String app, String serialNumber, String serialType, Long userId) {
        Response<String> resp = new Response<>();
        // Same guard as finishBacklogByAppSerial; only the tag differs.
        if (StringUtils.isEmpty(app) || StringUtils.isEmpty(serialNumber)) {
            resp.setError("error param.");
            return resp;
        }
        ItemAppSerialActionDto itemAppSerialActionDto = new ItemAppSerialActionDto(app, serialNumber, serialType, userId);
        SendResult sendResult = onsProducer.sendMessage(onsProperties.getBacklogMqProperties().getTopicId(),
                removeBacklogByAppSerialTag, itemAppSerialActionDto.json(), null);
        if (sendResult.getSendStatus() == SendStatus.SEND_OK) {
            resp.setData(serialNumber);
        } else {
            resp.setError("fail to send removeBacklogByAppSerial MQ, module [ " + app +
                    " ], serialNumber [ " + serialNumber + " ], serialType [ " + serialType + " ], userId [ " + userId + " ]");
        }
        return resp;
    }

    public Response<String> removeBacklog(String backlogId, Long userId) {
        ItemRemoveDto itemRemoveDto = new ItemRemoveDto();
        itemRemoveDto.setUserId(userId);
        itemRemoveDto.setBacklogId(backlogId);
        Response<String> resp = new Response<>();
        // Mirrors finishBacklog, using an ItemRemoveDto and removeBacklogTag; the given backlogId
        // is returned on SEND_OK.
        SendResult sendResult = onsProducer.sendMessage(onsProperties.getBacklogMqProperties().getTopicId(),
                removeBacklogTag, itemRemoveDto.json(), null);
        if (sendResult.getSendStatus() == SendStatus.SEND_OK) {
            resp.setData(backlogId);
        } else {
            resp.setError("fail to send removeBacklog MQ, backlogId [ " + backlogId + " ], userId [ " + userId + " ]");
        }
        return resp;
    }
}
