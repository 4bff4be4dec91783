package com.midanor.dop.dealer.geely.service.mail;

import com.midanor.commons.common.request.Response;
import com.midanor.dop.dealer.geely.enums.CommonConstants;
import com.midanor.dop.dealer.geely.filter.AuthorityFilter;
import com.midanor.dop.dealer.geely.model.users.User;
import com.midanor.dop.tdc.dto.MessageCountDto;
import com.midanor.dop.tdc.dto.MessageDetailDto;
import com.midanor.dop.tdc.dto.MessageQueryResponseDto;
import com.midanor.dop.tdc.enums.LevelType;
import com.midanor.dop.tdc.service.MessageCenterAssortedService;
import com.midanor.dop.tdc.service.MessageCenterOnsAssortedService;
import com.midanor.gamma.organization.dto.EcpLoginUser;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class WfMessageService implements IWfMessageService {

    /**
     * This page size is used when the caller passes null or 0.
     */
    private static final Integer DEFAULT_PAGE_SIZE = 5;
    @Autowired
    MessageCenterOnsAssortedService messageCenterOnsAssortedService;

    /**
     * This injection is optional. When no such bean exists, countMessage and queryMessage throw
     * NullPointerException, while sendMessage uses the other, required service.
     */
    @Autowired(required = false)
    MessageCenterAssortedService messageCenterAssortedService;

    private Logger logger = LoggerFactory.getLogger(IWfBacklogService.class);

    public Response<String> sendMessage(LevelType levelType, String title, String content, String callbackUrl, List<Long> receiveUserIdList) {
        Response<String> result = new Response<>();
        MessageDetailDto messageDto = new MessageDetailDto();
        messageDto.setCreatorId((long) CommonConstants.WANGFA_IDENTIFIES.intValue());
        messageDto.setCreatorName(CommonConstants.APPNAME);
        messageDto.setLevel(levelType);
        //标题必填
        if (title != null && content != null && !title.equals("")) {
            messageDto.setTitle(title);
            messageDto.setContent(content);
            //url可选
            if (callbackUrl != null && callbackUrl.equals("")) {
                callbackUrl = null;
            }
            messageDto.setCallbackUrl(callbackUrl);
            messageDto.setApp(CommonConstants.APP);
            // For a null or empty recipient list nothing is sent, and the error is returned
            // instead.
            if (receiveUserIdList != null && receiveUserIdList.size() > 0) {
                messageDto.setReceiveUserIdList(receiveUserIdList);
                //发送信息
                result = messageCenterOnsAssortedService.createMessage(messageDto);
                if (result.isSuccess()) {
                    logger.info("send message success .......");
                } else {
                    logger.info("send message failure .......");
                }
            } else {
                result.setError("WfMessageService sendMessage receiveUserIdList is null");
            }
        } else {
            result.setError("WfMessageService sendMessage title or content is null");
        }
        return result;
    }

    @Override
    public Response<Long> countMessage() {
        // This reads the user held by AuthorityFilter. If no user is present, the next line throws
        // NullPointerException.
        User user = AuthorityFilter.currentLoginUser.get();
        EcpLoginUser ecpLoginUser = new EcpLoginUser();
        ecpLoginUser.setAccountId(user.getOpenid());
        ecpLoginUser.setCurrentCategory(user.getCategory());
        Response<Long> response = new Response<>();
        Response<MessageCountDto> result = messageCenterAssortedService.countMessage(ecpLoginUser);
        if (result.isSuccess()) {
            response.setResult(result.getResult().getUnread());
            logger.info("get message count success .......");
        } else {
            response.setError("get message count failure");
            logger.info("get message count failure .......");
        }
        return response;
    }

    @Override
    public Response<MessageQueryResponseDto> queryMessage(String key, Boolean collection, Boolean read, Integer pageNo, Integer pageSize) {
        User user = AuthorityFilter.currentLoginUser.get();

        EcpLoginUser ecpLoginUser = new EcpLoginUser();
        ecpLoginUser.setAccountId(user.getOpenid());
        ecpLoginUser.setCurrentCategory(user.getCategory());

        // Both time bounds stay null, so the query has no time window.
        Long beginTime = null;
        Long endTime = null;

        // An empty key means no keyword filter. A null collection or read flag becomes FALSE, and
        // a null or 0 page number becomes page 1. Negative values pass through unchanged.
        if (key != null && key.equals("")) {
            key = null;
        }
        if (collection == null) {
            collection = Boolean.FALSE;
        }
        if (read == null) {
            read = Boolean.FALSE;
        }
        if (pageNo == null || pageNo == 0) {
            pageNo = 1;
        }
        if (pageSize == null || pageSize == 0) {
            pageSize = DEFAULT_PAGE_SIZE;
        }
        Response<MessageQueryResponseDto> result = messageCenterAssortedService.queryMessage(ecpLoginUser, CommonConstants.APP, null, beginTime,
                endTime, key, collection, read, pageNo, pageSize);
        if (result.isSuccess()) {
            logger.info("get message list success .......");
        } else {
            logger.info("get message list failure .......");
        }
        return result;
    }
}
