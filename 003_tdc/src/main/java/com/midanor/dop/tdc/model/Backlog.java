/*
 * Holds the core of one backlog item: its id, creator, priority, reminder window, scheduled send
 * time, title and auto-close flag, with Lombok accessors.
 */
package com.midanor.dop.tdc.model;

import com.midanor.dop.tdc.enums.LevelType;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.Date;

/**
 * 待办事项本身；业务数据在BacklogData，处理人在BacklogHandle，均以同一个ID关联
 */
@Data
@NoArgsConstructor
public class Backlog implements Serializable {
    /**
     * Fixed serialization id; changing it breaks deserializing instances serialized under the old
     * value.
     */
    private static final long serialVersionUID = -1271386612496410365L;
    private String id;          // 事务ID
    private Long creatorId;     // 创建人ID
    private LevelType level;    // 优先级
    private Date startupAt;     // 提醒开始时间
    private Date invalidateAt;  // 提醒结束时间
    private Date appointedTime; // 定时发送时间
    private String title;       // 标题
    private Boolean autoFinish; // 是否自动关闭
}
