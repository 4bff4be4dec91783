/*
 * Declares the remote message-center operations: querying, counting and reading a user's messages,
 * listing and removing member chats, and sending mobile pushes and member messages, each returning
 * a Response wrapper. Most methods carry @Export, whose paramNames array lists the parameter names
 * in the same order as the Java parameters. Adding, removing or reordering a parameter therefore
 * requires the same change in that array.
 */
package com.midanor.dop.tdc.service;

import com.midanor.commons.common.request.Paging;
import com.midanor.commons.common.request.Response;
import com.midanor.dop.tdc.dto.MemberFriendMessageDto;
import com.midanor.dop.tdc.dto.MessageBeanDto;
import com.midanor.dop.tdc.dto.MessageBoxDto;
import com.midanor.dop.tdc.dto.MessageChatDto;
import com.midanor.dop.tdc.dto.MessageCountDto;
import com.midanor.dop.tdc.dto.MessageQueryRequestDto;
import com.midanor.dop.tdc.dto.MessageQueryResponseDto;
import com.midanor.dop.tdc.dto.TdcMobilePushRequest;
import com.midanor.dop.tdc.model.BacklogMessage;
import com.midanor.gamma.login.data.LoginUser;
import com.midanor.vision.client.Export;

import java.util.List;

public interface MessageCenterAssortedService {

    /**
     * Filters by app and appTag, a beginTime to endTime range given as Long values, a keyword,
     * collection and read flags, and page number and size; the result type is shared with the
     * other query methods.
     */
    @Export(paramNames = {"user", "app", "appTag", "beginTime", "endTime", "key", "collection", "read", "pageNo", "pageSize"})
    public Response<MessageQueryResponseDto> queryMessage(LoginUser user, String app, String appTag, Long beginTime,
                                                          Long endTime, String key, Boolean collection, Boolean read,
                                                          Integer pageNo, Integer pageSize);

    /**
     * Same filters and paging as queryMessage, but the owner is given as a numeric userId instead
     * of a LoginUser.
     */
    @Export(paramNames = {"userId", "app", "appTag", "beginTime", "endTime", "key", "collection", "read", "pageNo", "pageSize"})
    public Response<MessageQueryResponseDto> queryMessageByUserId(Long userId, String app, String appTag, Long beginTime,
                                                                  Long endTime, String key, Boolean collection, Boolean read,
                                                                  Integer pageNo, Integer pageSize);

    @Export(paramNames = {"user", "id"})
    public Response<MessageBeanDto> queryMessageDetail(LoginUser user, String id);

    /**
     * Takes an accountId plus a message id rather than a LoginUser, unlike queryMessageDetail.
     */
    @Export(paramNames = {"accountId", "id"})
    public Response<MessageBeanDto> getMessage(Long accountId, String id);

    @Export(paramNames = {"user"})
    public Response<MessageCountDto> countMessage(LoginUser user);

    /**
     * Returns a single Long count, while countMessage returns a MessageCountDto.
     */
    @Export(paramNames = {"user"})
    public Response<Long> countUnreadMessage(LoginUser user);

    @Export(paramNames = {"user", "app", "appTag"})
    public Response<MessageBoxDto> getMessageByTheme(LoginUser user, String app, String appTag);

    @Export(paramNames = {"user", "app", "appTag", "theme", "pageNo", "pageSize"})
    public Response<MessageQueryResponseDto> queryMessageByTheme(LoginUser user, String app, String appTag, String theme, Integer pageNo, Integer pageSize);

    @Export(paramNames = {"messageQueryRequestDto"})
    Response<MessageQueryResponseDto> listMessage(MessageQueryRequestDto messageQueryRequestDto);

    /**
     * Here accountId is a String, whereas getMessage takes it as a Long.
     */
    @Export(paramNames = {"accountId", "mobilePushRequest"})
    Response<Boolean> mobilePush(String accountId, TdcMobilePushRequest mobilePushRequest);

    @Export(paramNames = {"user", "isRead", "isCollection", "beginTime", "endTime", "creatorType", "keyword", "pageNo", "pageSize"})
    Response<Paging<BacklogMessage>> listMessageDistinctByCreator(LoginUser user, Boolean isRead, Boolean isCollection,
                                                                  Long beginTime, Long endTime, String creatorType,
                                                                  String keyword, Integer pageNo, Integer pageSize);
    @Export(paramNames = {"user", "id"})
    Response<MessageChatDto> getMemberMessageDetail(LoginUser user, String id);

    /**
     * Returns a Paging result yet takes no page number or size, only a creatorId.
     */
    @Export(paramNames = {"user","creatorId"})
    Response<Paging<MessageChatDto>> getMessageChat(LoginUser user,Long creatorId);

    Response<Integer> removeMessageChat(LoginUser user,List<String> messageIds,List<String> creatorIds);

    Response<String> memberSendMessage(MemberFriendMessageDto memberFriendMessageDto);
}
