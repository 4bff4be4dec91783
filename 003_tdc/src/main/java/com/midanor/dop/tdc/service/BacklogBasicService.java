/*
 * Declares lower-level backlog operations: looking up a backlog record and its setting by backlog
 * id, listing handling records per user, creating, updating and removing reminders, and marking a
 * backlog handled.
 */
package com.midanor.dop.tdc.service;

import com.midanor.commons.common.request.Response;
import com.midanor.dop.tdc.dto.RemindDto;
import com.midanor.dop.tdc.enums.HandleStatus;
import com.midanor.dop.tdc.model.BacklogData;
import com.midanor.dop.tdc.model.BacklogHandle;
import com.midanor.dop.tdc.model.BacklogSetting;

import java.util.List;

/**
 * Reminder creation has three entry points (asynchronous, synchronous and plain), each taking a
 * RemindDto and returning a string in a Response. getBacklogDataByBacklogId and queryBacklogHandle
 * return models without that wrapper.
 */
public interface BacklogBasicService {
    /**
     * 根据待办ID查询待办
     */
    BacklogData getBacklogDataByBacklogId(String backlogId);

    /**
     * 待办处理记录查询
     */
    List<BacklogHandle> queryBacklogHandle(Long userId, Long beginTime, HandleStatus status, String key);

    /**
     * 异步创建待办提醒
     */
    Response<String> createAsyncBacklogRemind(RemindDto remindDto);

    /**
     * 同步创建待办提醒
     */
    Response<String> createSyncBacklogRemind(RemindDto remindDto);

    /**
     * 创建待办提醒
     */
    Response<String> createBacklogRemind(RemindDto remindDto);

    /**
     * 更新待办提醒
     */
    Response<String> updateBacklogRemind(RemindDto remindDto);

    /**
     * 删除待办提醒
     */
    Response<Boolean> removeBacklogRemind(String backlogId);

    /**
     * 处理待办
     */
    Response<Boolean> handleBacklog(String backlogId, Long userId);

    /**
     * 通过待办id获取待办设置
     * @param backlogId 待办Id
     */
    Response<BacklogSetting> getBacklogSettingByBacklogId(String backlogId);
}
