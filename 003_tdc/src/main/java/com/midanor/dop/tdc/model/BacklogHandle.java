/*
 * Holds one user's handling record for a backlog item: the group and mode it is handled under, its
 * status, progress, web and app sync flags, and handling timestamps. Both constructors start
 * status at UNFINISH, progress at 0, sync flags at false, version at 0 and each date at
 * construction time; they differ only in how group and mode are set.
 */
package com.midanor.dop.tdc.model;

import com.midanor.dop.tdc.enums.HandleStatus;
import com.midanor.dop.tdc.enums.HandleType;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.Date;

@Data
@NoArgsConstructor
public class BacklogHandle implements Serializable {
    private static final long serialVersionUID = 5049298472516281223L;
    private Long id; // 数据库ID
    private String backlogId; // 事务ID
    private Long userId; // 用户ID

    //如果是用户创建就是固定值为－1ID
    private Long groupId; // 用户隶属于群组ID
    private HandleType handleType; // 群组处理模式
    private HandleStatus status; // 处理状态
    private Integer progress; // 进度
    private Boolean syncWeb; // 待办PC端
    private Boolean syncApp; // 待办App端
    private Date lastSyncAt; // 最后同步时间
    private Date firstHandleAt; // 首次处理时间
    private Date lastHandleAt; // 最近处理时间
    private Long version;
    private Date createdAt;
    private Date updatedAt;

    /**
     * Personal record: the group is set to -1 and the mode is fixed to SINGLE.
     */
    public BacklogHandle(String backlogId, Long userId) {
        this.backlogId = backlogId;
        this.userId = userId;
        this.groupId = -1L;
        this.handleType = HandleType.SINGLE;
        this.status = HandleStatus.UNFINISH;
        this.progress = 0;
        this.syncWeb = false;
        this.syncApp = false;
        // Each field gets its own new Date(), so the timestamps can differ by a few milliseconds.
        this.lastSyncAt = new Date();
        this.firstHandleAt = new Date();
        this.lastHandleAt = new Date();
        this.lastSyncAt = new Date();
        this.version = 0L;
        this.createdAt = new Date();
        this.updatedAt = new Date();
    }

    public BacklogHandle(String backlogId, Long groupId, Long userId, HandleType handleType) {
        this.backlogId = backlogId;
        this.userId = userId;
        this.groupId = groupId;
        // A null mode becomes MULTIPLE, so this constructor never leaves handleType null; for
        // example, passing null with groupId 7 yields MULTIPLE.
        this.handleType = handleType == null ? HandleType.MULTIPLE : handleType;
        this.status = HandleStatus.UNFINISH;
        this.progress = 0;
        this.syncWeb = false;
        this.syncApp = false;
        this.lastSyncAt = new Date();
        this.firstHandleAt = new Date();
        this.lastHandleAt = new Date();
        this.lastSyncAt = new Date();
        this.version = 0L;
        this.createdAt = new Date();
        this.updatedAt = new Date();
    }

}
