/*
 * Describes one backlog item to be sent: its timing, title and content, source app, callback
 * target, and who handles it (a user list or a group) together with a HandleType. The
 * seven-argument constructor sets defaults (NORMAL creator and level, autoFinish false). The
 * static factories build on it and each applies its own rule for choosing the handle type.
 * publishBacklogItemDetailDto instead copies nearly every field from a RemindDto. json turns the
 * whole object into a JSON string.
 */
package com.midanor.dop.tdc.dto;

import com.midanor.commons.utils.json.Json;
import com.midanor.dop.tdc.enums.CreatorType;
import com.midanor.dop.tdc.enums.HandleType;
import com.midanor.dop.tdc.enums.LevelType;
import lombok.Data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @Description 待办事项详情接口
 */
@Data
public class ItemDetailDto implements Serializable {
    private static final long serialVersionUID = 7101824051828644251L;

    //唯一标识
    private String id;

    // 发送消息的用户ID
    private Long creatorId;

    // 创建人类型
    private CreatorType creatorType;

    //优先级
    private LevelType level;

    //提醒开始时间
    private Date startupAt;

    //提醒结束时间
    private Date invalidateAt;

    //定时发送时间
    private Date appointedTime;

    //待办编号
    private String serialNumber;

    //待办类型
    private String serialType;

    //待办事项标题
    private String title;

    // 内容
    private String content;

    // 来源应用名称
    private String app;

    // 应用唯一标识
    private String appTag;

    //业务扩展内容
    private String appData;

    //回调地址
    private String callbackUrl;

    //回调业务类型
    private String callbackType;

    //回调通知内容
    private String callbackTitle;

    //是否自动关闭待办，默认为false
    private Boolean autoFinish;

    //指定用户处理备办
    private List<Long> handleUserIdList;

    //指定群组处理待办
    private Long handleGroupId;

    //处理类型，多人情况下的处理方式
    private HandleType handleType;

    public String json(){
        return Json.of(this, "{}");
    }

    public ItemDetailDto() {
    }

    public ItemDetailDto(Date startupAt, Date invalidateAt, String serialNumber, String title, String app, String appTag,
                         String callbackUrl) {
        // These defaults apply only here; id, content, appData, callbackType, callbackTitle and
        // the handler fields stay null until set.
        this.creatorType = CreatorType.NORMAL;
        this.level = LevelType.NORMAL;
        this.autoFinish = false;
        this.serialNumber = serialNumber;
        this.startupAt = startupAt;
        this.invalidateAt = invalidateAt;
        this.title = title;
        this.app = app;
        this.appTag = appTag;
        this.callbackUrl = callbackUrl;
    }

    /**
     * 添加处理待办用户
     *
     * @param handleUserId
     */
    public void addHandleUserId(Long handleUserId) {
        // The list is created on first use, so a fresh object accepts ids. If a list was already
        // set through setHandleUserIdList, ids are appended to that same list object.
        if (handleUserIdList == null)
            handleUserIdList = new ArrayList<>();

        handleUserIdList.add(handleUserId);
    }

    /**
     * 发一条待办指定用户
     *
     * @param app
     * @param appTag
     * @param callbackUrl
     */
    public static ItemDetailDto createBacklogWithSignalUser(Date startupAt, Date invalidateAt,String serialNumber, String title,
                                                            String app, String appTag, String callbackUrl, Long handleUserId) {
        ItemDetailDto itemDetailDto = new ItemDetailDto(startupAt, invalidateAt,serialNumber, title, app, appTag, callbackUrl);
        itemDetailDto.addHandleUserId(handleUserId);
        // The handle type is always SINGLE here, because exactly one handler id has just been
        // added.
        itemDetailDto.setHandleType(HandleType.SINGLE);
        return itemDetailDto;
    }

    /**
     * 发一条待办，给多个用户处理，若只有一个处理用户时，按照唯一处理待办的处理
     *
     * @param title
     * @param app
     * @param appTag
     * @param callbackUrl
     */
    public static ItemDetailDto createBacklogWithHandleUserList(Date startupAt, Date invalidateAt, String serialNumber,
                                                                String title, String app, String appTag, String callbackUrl,
                                                                List<Long> handleUserIdList,HandleType handleType) {
        ItemDetailDto itemDetailDto = new ItemDetailDto(startupAt,invalidateAt,serialNumber, title, app, appTag, callbackUrl);
        // The caller's list is stored as is. A null list throws NullPointerException at the size
        // check below.
        itemDetailDto.setHandleUserIdList(handleUserIdList);
        //在发出待办时，用户列表为单个时，按照单人处理待办处理
        if (1 == handleUserIdList.size())
            itemDetailDto.setHandleType(HandleType.SINGLE);
        else
            itemDetailDto.setHandleType(handleType);
        return itemDetailDto;
    }

    /**
     * 发一条待办给指定群组，以给定任务：handleType作为处理类型
     *
     * @param app
     * @param appTag
     * @param callbackUrl
     */
    public static ItemDetailDto createBacklogWithGroup(Date startupAt, Date invalidateAt, String serialNumber, String title,
                                                       String app, String appTag, String callbackUrl, Long handleGroupId,
                                                       HandleType handleType) {
        ItemDetailDto itemDetailDto = new ItemDetailDto(startupAt, invalidateAt,serialNumber, title, app, appTag, callbackUrl);
        itemDetailDto.setHandleGroupId(handleGroupId);
        // A null handleType falls back to MULTIPLE, unlike the user-list factory, which keeps
        // whatever was passed.
        itemDetailDto.setHandleType(null != handleType ? handleType : HandleType.MULTIPLE);
        return itemDetailDto;
    }

    /**
     * 生成要发送待办数据
     *
     * @param remindDto
     */
    public static ItemDetailDto publishBacklogItemDetailDto(RemindDto remindDto) {
        // serialNumber is always null for reminders. Several constructor defaults set here are
        // then overwritten by the copies below.
        ItemDetailDto itemDetailDto = new ItemDetailDto(remindDto.getStartupAt(), remindDto.getInvalidateAt(), null, remindDto.getTitle(),
                remindDto.getApp(), remindDto.getAppTag(), remindDto.getCallbackUrl());

        itemDetailDto.setId(remindDto.getBacklogId());
        itemDetailDto.setCreatorId(remindDto.getCreatorId());
        // Only creatorType gets a fallback. Level and autoFinish are copied as they are, so a null
        // in the RemindDto replaces the NORMAL and false defaults.
        itemDetailDto.setCreatorType(remindDto.getCreatorType() == null ? CreatorType.NORMAL : remindDto.getCreatorType());
        itemDetailDto.setLevel(remindDto.getLevel());
        itemDetailDto.setAutoFinish(remindDto.getAutoFinish());
        itemDetailDto.setAppData(remindDto.getAppData());
        itemDetailDto.setCallbackType(remindDto.getCallbackType());
        itemDetailDto.setCallbackTitle(remindDto.getCallbackTitle());
        itemDetailDto.setContent(remindDto.getContent());
        itemDetailDto.setHandleUserIdList(remindDto.getHandleUserIdList());
        itemDetailDto.setHandleGroupId(remindDto.getHandleGroupId());
        // The handle type is copied directly, without the one-user-means-SINGLE rule that
        // createBacklogWithHandleUserList applies.
        itemDetailDto.setHandleType(remindDto.getHandleType());

        return itemDetailDto;
    }
}
