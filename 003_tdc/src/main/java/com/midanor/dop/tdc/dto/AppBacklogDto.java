/*
 * Holds one source app and a running count of its pending backlog items. The five-argument
 * constructor starts the count at 1, addBacklogCount adds one for each further item, and
 * updateBacklogApp refreshes the app, tag and name from a BacklogApp.
 */
package com.midanor.dop.tdc.dto;

import com.midanor.dop.tdc.model.BacklogApp;
import lombok.Data;

import java.io.Serializable;

/**
 * @Description:返回给前端的相应应用（包括其下属的消息数量）
 */
@Data
public class AppBacklogDto implements Serializable {

    private static final long serialVersionUID = -2534801123101569901L;

    private Long appId;

    //当前应用处于未处理待办事项的数量
    private Integer backlogCount;

    //消息来源应用名称
    private String app;

    //消息来源应用唯一标识
    private String appTag;

    //应用名称（展示用）
    private String appName;

    //应用图标URL地址
    private String appIcon;

    public AppBacklogDto() {
    }

    public AppBacklogDto(Long appId, String app, String appTag, String appName, String appIcon) {
        this.appId = appId;
        // The count starts at 1 because an entry is created for the first item found for the app.
        this.backlogCount = 1;
        this.app = app;
        this.appTag = appTag;
        this.appName = appName;
        this.appIcon = appIcon;
    }

    /**
     * Only call this on objects built with the five-argument constructor; after the no-argument
     * constructor backlogCount is null, and unboxing it throws NullPointerException.
     */
    public void addBacklogCount() {
        this.backlogCount++;
    }

    public void updateBacklogApp(BacklogApp backlogApp) {
        // A BacklogApp with a different id is ignored, and appIcon and backlogCount are never
        // changed here.
        if(!backlogApp.getId().equals(appId))
            return;

        this.app = backlogApp.getApp();
        this.appTag = backlogApp.getTag();
        this.appName = backlogApp.getName();
    }
}
