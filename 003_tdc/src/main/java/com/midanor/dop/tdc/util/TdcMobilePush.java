/*
 * Sends mobile push messages and notifications through the aliyuncs push API, using one request
 * type per call: a general push, plus message and notice variants for Android and iOS. Spring
 * injects the credentials into aliPushProperties, then init builds the shared client that every
 * send method uses. Each send method copies fields from a TdcMobilePushRequest into an SDK request
 * over HTTPS POST and sends it synchronously. It logs the request ID and message ID, then returns
 * the message ID.
 */
package com.midanor.dop.tdc.util;

import com.aliyuncs.DefaultAcsClient;
import com.aliyuncs.http.MethodType;
import com.aliyuncs.http.ProtocolType;
import com.aliyuncs.profile.DefaultProfile;
import com.aliyuncs.profile.IClientProfile;
import com.aliyuncs.push.model.v20160801.PushMessageToAndroidRequest;
import com.aliyuncs.push.model.v20160801.PushMessageToAndroidResponse;
import com.aliyuncs.push.model.v20160801.PushMessageToiOSRequest;
import com.aliyuncs.push.model.v20160801.PushMessageToiOSResponse;
import com.aliyuncs.push.model.v20160801.PushNoticeToAndroidRequest;
import com.aliyuncs.push.model.v20160801.PushNoticeToAndroidResponse;
import com.aliyuncs.push.model.v20160801.PushNoticeToiOSRequest;
import com.aliyuncs.push.model.v20160801.PushNoticeToiOSResponse;
import com.aliyuncs.push.model.v20160801.PushRequest;
import com.aliyuncs.push.model.v20160801.PushResponse;
import com.midanor.dop.tdc.dto.TdcMobilePushRequest;
import com.midanor.dop.tdc.runtime.AliPushProperties;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * Registered as a Spring bean and turns on binding for AliPushProperties, so the injected field
 * below is filled from configuration before init runs.
 */
@Component
@EnableConfigurationProperties(AliPushProperties.class)
public class TdcMobilePush {
    private static final Logger log = LoggerFactory.getLogger(TdcMobilePush.class);

    /**
     * Read only in init, for the access key pair; changing these properties later has no effect on
     * the client that init already built.
     */
    @Autowired
    private AliPushProperties aliPushProperties ;

    /**
     * Stays null until init runs, so calling a send method on an instance Spring did not create
     * ends in a NullPointerException at getAcsResponse.
     */
    private DefaultAcsClient client;

    /**
     * Runs once, after dependency injection. The region is fixed to "cn-hangzhou" whatever the
     * configuration says. Only the access key ID is logged, never the secret.
     */
    @PostConstruct
    void init() {
        IClientProfile profile = DefaultProfile.getProfile("cn-hangzhou",
                aliPushProperties.getAccessKeyId(),
                aliPushProperties.getAccessKeySecret());
        client = new DefaultAcsClient(profile);
        // 只记录AccessKeyId，不输出密钥
        log.info("epsilon-tdc[]tdcMobilePush[]property is :{}",aliPushProperties.getAccessKeyId());

    }

    /**
     * Uses the generic push request, the only method here that passes pushType and deviceType
     * through. The caller therefore picks message or notice and the target platform, instead of
     * picking the method. The iOS APNs environment is copied as well, though it only matters for
     * iOS devices.
     */
    public Long advancedPush(TdcMobilePushRequest mobilePushRequest) throws Exception{
        log.info("tdc[]tdcMobilePush[]advancedPush[]mobilePushRequest:{}",mobilePushRequest);
        // 创建推送请求
        PushRequest pushRequest = new PushRequest();
        //协议类型
        pushRequest.setProtocol(ProtocolType.HTTPS);
        //请求方法为POST
        pushRequest.setMethod(MethodType.POST);
        // AppKey
        pushRequest.setAppKey(mobilePushRequest.getAppKey());
        //推送目标类型
        pushRequest.setTarget(mobilePushRequest.getTarget());
        // 根据Target填写的类型对应的值
        pushRequest.setTargetValue(mobilePushRequest.getTargetValue());
        // 消息类型
        pushRequest.setPushType(mobilePushRequest.getPushType());
        // 设备类型
        pushRequest.setDeviceType(mobilePushRequest.getDeviceType());
        // 推送配置: Title
        pushRequest.setTitle(mobilePushRequest.getTitle());
        // 推送配置: Body
        pushRequest.setBody(mobilePushRequest.getBody());
        //ios推送环境
        pushRequest.setiOSApnsEnv(mobilePushRequest.getIOSApnsEnv());

        //发送请求
        PushResponse pushResponse = client.getAcsResponse(pushRequest);
        // Logging the request ID together with the message ID lets a failed or delayed delivery be
        // matched to the push service's own records.
        log.info("tdc[]tdcMobilePush[]advancedPush[]requestId:{},messageId:{}",pushResponse.getRequestId(),pushResponse.getMessageId());
        return pushResponse.getMessageId();
    }


    /**
     * Sends a message to Android with only app key, target, target value, title and body. The
     * request's pushType and deviceType are not used here because the request class itself fixes
     * the kind of push.
     */
    public Long pushMessageToAndroid(TdcMobilePushRequest mobilePushRequest) throws Exception {
        log.info("tdc[]tdcMobilePush[]pushMessageToAndroid[]mobilePushRequest:{}",mobilePushRequest);
        // 创建推送请求
        PushMessageToAndroidRequest androidRequest = new PushMessageToAndroidRequest();
        //协议类型
        androidRequest.setProtocol(ProtocolType.HTTPS);
        //请求方法为POST
        androidRequest.setMethod(MethodType.POST);
        // AppKey
        androidRequest.setAppKey(mobilePushRequest.getAppKey());
        //推送目标类型
        androidRequest.setTarget(mobilePushRequest.getTarget());
        // 根据Target填写的类型对应的值
        androidRequest.setTargetValue(mobilePushRequest.getTargetValue());
        // 推送配置: Title
        androidRequest.setTitle(mobilePushRequest.getTitle());
        // 推送配置: Body
        androidRequest.setBody(mobilePushRequest.getBody());

        // Blocks until the service answers. Any client or server error is thrown out of this
        // method unchanged, since nothing here catches it.
        PushMessageToAndroidResponse pushMessageToAndroidResponse = client.getAcsResponse(androidRequest);
        log.info("tdc[]tdcMobilePush[]pushMessageToAndroid[]requestId:{},messageId:{}",pushMessageToAndroidResponse.getRequestId(),pushMessageToAndroidResponse.getMessageId());
        return pushMessageToAndroidResponse.getMessageId();
    }

    /**
     * Like pushMessageToAndroid, but sends a notice and attaches extension parameters.
     */
    public Long pushNoticeToAndroid(TdcMobilePushRequest mobilePushRequest) throws Exception {
        log.info("tdc[]tdcMobilePush[]pushNoticeToAndroid[]mobilePushRequest:{}",mobilePushRequest);
        // 创建推送请求
        PushNoticeToAndroidRequest androidRequest = new PushNoticeToAndroidRequest();
        //协议类型
        androidRequest.setProtocol(ProtocolType.HTTPS);
        //请求方法为POST
        androidRequest.setMethod(MethodType.POST);
        // AppKey
        androidRequest.setAppKey(mobilePushRequest.getAppKey());
        //推送目标类型
        androidRequest.setTarget(mobilePushRequest.getTarget());
        // 根据Target填写的类型对应的值
        androidRequest.setTargetValue(mobilePushRequest.getTargetValue());
        // 推送配置: Title
        androidRequest.setTitle(mobilePushRequest.getTitle());
        // 推送配置: Body
        androidRequest.setBody(mobilePushRequest.getBody());
        //设定通知的扩展属性。
        androidRequest.setExtParameters("{\"k1\":\"v1\"}");

        PushNoticeToAndroidResponse pushNoticeToAndroidResponse = client.getAcsResponse(androidRequest);
        log.info("tdc[]tdcMobilePush[]pushNoticeToAndroid[]requestId:{},messageId:{}",pushNoticeToAndroidResponse.getRequestId(),pushNoticeToAndroidResponse.getMessageId());
        return pushNoticeToAndroidResponse.getMessageId();
    }

    /**
     * Sends a message to iOS. Unlike pushNoticeToIos and advancedPush, it does not pass the APNs
     * environment from the request, so the environment comes from whatever default the SDK or
     * service applies.
     */
    public Long pushMessageToIos(TdcMobilePushRequest mobilePushRequest) throws Exception {
        log.info("tdc[]tdcMobilePush[]pushMessageToIos[]mobilePushRequest:{}",mobilePushRequest);
        // 创建推送请求
        PushMessageToiOSRequest iOSRequest = new PushMessageToiOSRequest();
        //协议类型
        iOSRequest.setProtocol(ProtocolType.HTTPS);
        //请求方法为POST
        iOSRequest.setMethod(MethodType.POST);
        // AppKey
        iOSRequest.setAppKey(mobilePushRequest.getAppKey());
        //推送目标类型
        iOSRequest.setTarget(mobilePushRequest.getTarget());
        // 根据Target填写的类型对应的值
        iOSRequest.setTargetValue(mobilePushRequest.getTargetValue());
        // 推送配置: Title
        iOSRequest.setTitle(mobilePushRequest.getTitle());
        // 推送配置: Body
        iOSRequest.setBody(mobilePushRequest.getBody());

        PushMessageToiOSResponse pushMessageToiOSResponse = client.getAcsResponse(iOSRequest);
        log.info("tdc[]tdcMobilePush[]pushMessageToIos[]requestId:{},messageId:{}",pushMessageToiOSResponse.getRequestId(),pushMessageToiOSResponse.getMessageId());
        return pushMessageToiOSResponse.getMessageId();
    }

    /**
     * The only iOS path that sets the APNs environment on a dedicated request. It also attaches
     * fixed extension parameters, two pairs where the Android notice has one.
     */
    public Long pushNoticeToIos(TdcMobilePushRequest mobilePushRequest) throws Exception {
        log.info("tdc[]tdcMobilePush[]pushNoticeToIos[]mobilePushRequest:{}",mobilePushRequest);
        // 创建推送请求
        PushNoticeToiOSRequest iOSRequest = new PushNoticeToiOSRequest();
        //协议类型
        iOSRequest.setProtocol(ProtocolType.HTTPS);
        //请求方法为POST
        iOSRequest.setMethod(MethodType.POST);
        // AppKey
        iOSRequest.setAppKey(mobilePushRequest.getAppKey());
        //ios推送环境
        iOSRequest.setApnsEnv(mobilePushRequest.getIOSApnsEnv());
        //推送目标类型
        iOSRequest.setTarget(mobilePushRequest.getTarget());
        // 根据Target填写的类型对应的值
        iOSRequest.setTargetValue(mobilePushRequest.getTargetValue());
        // 推送配置: Title
        iOSRequest.setTitle(mobilePushRequest.getTitle());
        // 推送配置: Body
        iOSRequest.setBody(mobilePushRequest.getBody());
        //设定通知的扩展属性。
        iOSRequest.setExtParameters("{\"k1\":\"v1\",\"k2\":\"v2\"}");

        PushNoticeToiOSResponse pushNoticeToiOSResponse = client.getAcsResponse(iOSRequest);
        log.info("tdc[]tdcMobilePush[]pushNoticeToIos[]requestId:{},messageId:{}",pushNoticeToiOSResponse.getRequestId(),pushNoticeToiOSResponse.getMessageId());
        // The returned ID is the service's message ID. A null here would mean the response carried
        // none, and callers unboxing it to a long would then fail.
        return pushNoticeToiOSResponse.getMessageId();
    }

}
