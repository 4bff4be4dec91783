/*
 * Declares the backlog service contract: registering and looking up applications, querying,
 * counting and reading backlogs, per-user reminder settings, and the workbench view. Every method
 * wraps its result in a Response. Methods marked with Export list their parameter names in the
 * same order as the Java parameters, so the LoginUser argument is published under the name user.
 * Registration, unregistration and every setting change carry no Export mark; of the setting
 * methods, only the work-day query does. Query time bounds are passed as Long values, while
 * setting periods use Date.
 */
package com.midanor.dop.tdc.service;

import com.midanor.commons.common.request.Paging;
import com.midanor.commons.common.request.Response;
import com.midanor.dop.tdc.dto.AppRegisterBatchDto;
import com.midanor.dop.tdc.dto.BacklogDto;
import com.midanor.dop.tdc.dto.BacklogQueryRequestDto;
import com.midanor.dop.tdc.dto.BacklogQueryResponseDto;
import com.midanor.dop.tdc.dto.PagingBacklogRequest;
import com.midanor.dop.tdc.dto.UserSettingDto;
import com.midanor.dop.tdc.dto.WorkbenchResponseDto;
import com.midanor.dop.tdc.enums.LevelType;
import com.midanor.dop.tdc.enums.QueryStatus;
import com.midanor.dop.tdc.model.BacklogApp;
import com.midanor.dop.tdc.model.BacklogSetting;
import com.midanor.gamma.login.data.LoginUser;
import com.midanor.vision.client.Export;

import java.util.Date;
import java.util.List;

/**
 * Several overloads differ in how the target is identified. One addBacklogSetting takes a
 * LevelType with an app and tag, the other an operation string. One modifyBacklogSetting takes a
 * whole BacklogSetting, the other a user, setting id and operation with the new period, reminder
 * times and automatic id. One registerApp takes a batch DTO, the other separate strings.
 * queryBacklog takes filters and paging as separate arguments, while pagingBacklog and listBacklog
 * take a single request object. pagingBacklog returns a Paging of BacklogDto.
 */
public interface BacklogAssortedService {
    /**
     * 查询应用的id
     */
    @Export(paramNames = {"app", "tag"})
    Response<Long> queryAppId(String app, String tag);

    /**
     * 应用注册
     */
    Response<Long> registerApp(AppRegisterBatchDto appRegisterDto);

    /**
     * 应用注册
     */
    Response<Long> registerApp(String app, String appName, String appIndexUrl, String type, String tag);

    /**
     * 应用注销
     */
    Response<Long> unregisterApp(String app, String appTag);

    /**
     * 根据应用查询其地址
     */
    @Export(paramNames = {"app", "appTag"})
    Response<String> queryAppTargetUrl(String app, String appTag);

    /**
     * 待办查询
     */
    @Export(paramNames = {"user", "app", "appTag", "beginTime", "endTime", "key", "status", "pageNo", "pageSize"})
    Response<BacklogQueryResponseDto> queryBacklog(LoginUser loginUser, String app, String appTag, Long beginTime, Long endTime,
                               String key, QueryStatus status, Integer pageNo, Integer pageSize);

    /**
     * 待办查询扩展接口
     */
    @Export(paramNames = {"pagingBacklogRequest", "user"})
    Response<Paging<BacklogDto>> pagingBacklog(PagingBacklogRequest pagingBacklogRequest, LoginUser loginUser);

    /**
     * 待办详情
     */
    @Export(paramNames = "backlogId")
    Response<BacklogDto> queryBacklogById(String backlogId);

    /**
     * 获取待办数
     */
    @Export(paramNames = {"user", "app", "appTag", "beginTime", "endTime"})
    Response<Long> countBacklog(LoginUser loginUser, String app, String appTag, Long beginTime, Long endTime);

    /**
     * 获取待办完成数
     */
    @Export(paramNames = {"user", "app", "appTag", "beginTime", "endTime"})
    Response<Long> queryBacklogHandleTimeStatistics(LoginUser loginUser, String app, String appTag, Long beginTime, Long endTime);

    /**
     * 修改用户工作日待办设置
     */
    Response<Boolean> modifyBacklogSettingByWorkDay(LoginUser loginUser, Boolean workDayEnable, List<String> timeSettings, List<Long> automaticIds);

    /**
     * 用户待办设置
     */
    @Export(paramNames = {"user"})
    Response<UserSettingDto> queryBacklogSettingByWorkDay(LoginUser loginUser);

    /**
     * 创建待办设置
     */
    Response<Long> addBacklogSetting(LoginUser loginUser, LevelType levelType, String app, String appTag, Date beginTime, Date endTime, String[] reminderTimes, Long automatic);

    /**
     * 更新
     */
    Response<Long> modifyBacklogSetting(BacklogSetting backlogSetting);

    /**
     * 创建待办设置
     */
    Response<Long> addBacklogSetting(LoginUser loginUser, String operation, Date beginTime, Date endTime, String[] reminderTimes, Long automatic);

    /**
     * 修改待办设置
     */
    Response<Long> modifyBacklogSetting(LoginUser loginUser, Long settingId, String operation, Date startReminder, Date endTime, String[] reminderTime, Long automatic);

    /**
     * 删除待办设置
     */
    Response<Long> removeBacklogSetting(LoginUser loginUser, Long settingId);


    /**
     * 获取Workbench
     */
    @Export(paramNames = {"user"})
    Response<WorkbenchResponseDto> queryWorkbench(LoginUser loginUser);

    /**
     * 查询待办列表
     */
    @Export(paramNames = "backlogQueryRequestDto")
    Response<BacklogQueryResponseDto> listBacklog(BacklogQueryRequestDto backlogQueryRequestDto);


    /**
     * 获取待办应用列表
     */
    @Export
    Response<List<BacklogApp>> listBacklogApp();
}
