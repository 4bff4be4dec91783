// Stand-in for the message centre (tdc), a separate server that can't be had: answers from the
// messages the in-memory centre holds.
package com.midanor.dop.tdc.stub;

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
import com.midanor.dop.tdc.model.BacklogApp;
import com.midanor.dop.tdc.model.BacklogMessage;
import com.midanor.dop.tdc.service.MessageCenterAssortedService;
import com.midanor.gamma.login.data.LoginUser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * countMessage and queryMessage answer for the signed-in user: the messages whose receiver is the
 * user's account id (LoginUser.accountId, as the app sends it). Only those and queryMessageDetail
 * are used by the app; the other operations are refused.
 */
public class InMemoryMessageCenterAssortedService implements MessageCenterAssortedService {

    private final InMemoryBacklogCentre centre;

    public InMemoryMessageCenterAssortedService(InMemoryBacklogCentre centre) {
        this.centre = centre;
    }

    /** The user's messages counted: unread, read, collected and all. */
    @Override
    public Response<MessageCountDto> countMessage(LoginUser user) {
        if (user == null || user.getAccountId() == null) {
            return Response.fail("user is required");
        }
        long unread = 0, read = 0, collected = 0, total = 0;
        for (BacklogMessage message : centre.messages()) {
            if (!user.getAccountId().equals(message.getReceiveUserId())) {
                continue;
            }
            total++;
            if (Boolean.TRUE.equals(message.getIsRead())) {
                read++;
            } else {
                unread++;
            }
            if (Boolean.TRUE.equals(message.getIsCollection())) {
                collected++;
            }
        }
        return Response.ok(new MessageCountDto(unread, read, collected, total));
    }

    /**
     * The user's messages of that app (and tag), created within [beginTime, endTime] when given,
     * whose title or content holds the key; read TRUE gives the read ones and FALSE the unread
     * ones; collection TRUE gives only the collected ones (FALSE does not filter). Newest first;
     * pageNo is 1-based; the total is unpaged.
     */
    @Override
    public Response<MessageQueryResponseDto> queryMessage(LoginUser user, String app, String appTag, Long beginTime,
                                                          Long endTime, String key, Boolean collection, Boolean read,
                                                          Integer pageNo, Integer pageSize) {
        if (user == null || user.getAccountId() == null) {
            return Response.fail("user is required");
        }
        List<BacklogMessage> all = new ArrayList<>();
        for (BacklogMessage m : centre.messages()) {
            if (!user.getAccountId().equals(m.getReceiveUserId())
                    || (app != null && !app.equals(m.getApp()))
                    || (appTag != null && !appTag.equals(m.getAppTag()))
                    || (beginTime != null && m.getCreatedAt().getTime() < beginTime)
                    || (endTime != null && m.getCreatedAt().getTime() > endTime)
                    || (key != null && !key.isEmpty() && !contains(m.getTitle(), key) && !contains(m.getContent(), key))
                    || (read != null && read != Boolean.TRUE.equals(m.getIsRead()))
                    || (Boolean.TRUE.equals(collection) && !Boolean.TRUE.equals(m.getIsCollection()))) {
                continue;
            }
            all.add(m);
        }
        all.sort(Comparator.comparing(BacklogMessage::getCreatedAt).reversed());
        int size = pageSize == null || pageSize <= 0 ? 10 : pageSize;
        int page = pageNo == null || pageNo <= 0 ? 1 : pageNo;
        int from = Math.min((page - 1) * size, all.size());
        int to = Math.min(from + size, all.size());
        Map<Long, MessageQueryResponseDto.MessageAppResponseDto> apps = new LinkedHashMap<>();
        for (BacklogMessage m : all) {
            BacklogApp backlogApp = centre.app(m.getApp(), m.getAppTag());
            if (backlogApp != null) {
                apps.putIfAbsent(backlogApp.getId(), new MessageQueryResponseDto.MessageAppResponseDto(backlogApp));
            }
        }
        return Response.ok(new MessageQueryResponseDto(new ArrayList<>(all.subList(from, to)), new ArrayList<>(apps.values()), (long) all.size()));
    }

    private static boolean contains(String text, String key) {
        return text != null && text.contains(key);
    }

    @Override
    public Response<MessageBeanDto> queryMessageDetail(LoginUser user, String id) {
        for (BacklogMessage m : centre.messages()) {
            if (m.getId().equals(id) && user != null && Objects.equals(user.getAccountId(), m.getReceiveUserId())) {
                return Response.ok(new MessageBeanDto(m));
            }
        }
        return Response.fail("message not found: " + id);
    }

    @Override
    public Response<MessageQueryResponseDto> queryMessageByUserId(Long userId, String app, String appTag, Long beginTime, Long endTime, String key, Boolean collection, Boolean read, Integer pageNo, Integer pageSize) {
        throw new UnsupportedOperationException("queryMessageByUserId: not used by the app");
    }

    @Override
    public Response<MessageBeanDto> getMessage(Long accountId, String id) {
        throw new UnsupportedOperationException("getMessage: not used by the app");
    }

    @Override
    public Response<Long> countUnreadMessage(LoginUser user) {
        throw new UnsupportedOperationException("countUnreadMessage: not used by the app");
    }

    @Override
    public Response<MessageBoxDto> getMessageByTheme(LoginUser user, String app, String appTag) {
        throw new UnsupportedOperationException("getMessageByTheme: not used by the app");
    }

    @Override
    public Response<MessageQueryResponseDto> queryMessageByTheme(LoginUser user, String app, String appTag, String theme, Integer pageNo, Integer pageSize) {
        throw new UnsupportedOperationException("queryMessageByTheme: not used by the app");
    }

    @Override
    public Response<MessageQueryResponseDto> listMessage(MessageQueryRequestDto messageQueryRequestDto) {
        throw new UnsupportedOperationException("listMessage: not used by the app");
    }

    @Override
    public Response<Boolean> mobilePush(String accountId, TdcMobilePushRequest mobilePushRequest) {
        throw new UnsupportedOperationException("mobilePush: not used by the app");
    }

    @Override
    public Response<Paging<BacklogMessage>> listMessageDistinctByCreator(LoginUser user, Boolean isRead, Boolean isCollection, Long beginTime, Long endTime, String creatorType, String keyword, Integer pageNo, Integer pageSize) {
        throw new UnsupportedOperationException("listMessageDistinctByCreator: not used by the app");
    }

    @Override
    public Response<MessageChatDto> getMemberMessageDetail(LoginUser user, String id) {
        throw new UnsupportedOperationException("getMemberMessageDetail: not used by the app");
    }

    @Override
    public Response<Paging<MessageChatDto>> getMessageChat(LoginUser user,Long creatorId) {
        throw new UnsupportedOperationException("getMessageChat: not used by the app");
    }

    @Override
    public Response<Integer> removeMessageChat(LoginUser user,List<String> messageIds,List<String> creatorIds) {
        throw new UnsupportedOperationException("removeMessageChat: not used by the app");
    }

    @Override
    public Response<String> memberSendMessage(MemberFriendMessageDto memberFriendMessageDto) {
        throw new UnsupportedOperationException("memberSendMessage: not used by the app");
    }
}
