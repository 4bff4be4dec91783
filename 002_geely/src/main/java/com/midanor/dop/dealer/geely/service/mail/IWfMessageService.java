package com.midanor.dop.dealer.geely.service.mail;

import com.midanor.commons.common.request.Response;
import com.midanor.dop.tdc.dto.MessageQueryResponseDto;
import com.midanor.dop.tdc.enums.LevelType;

import java.util.List;

/** 消息服务 */
public interface IWfMessageService {

    /** 发送消息 */
    Response<String> sendMessage(LevelType levelType, String title, String content, String callbackUrl,
            List<Long> receiveUserIdList);

    /** 查询未读消息数量 */
    Response<Long> countMessage();

    /** 条件查询门户消息 */
    Response<MessageQueryResponseDto> queryMessage(String key, Boolean collection, Boolean read, Integer pageNo,
            Integer pageSize);
}
