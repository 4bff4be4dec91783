/*
 * Holds one backlog item's reminder settings (level, app and tag, time window, channel names and
 * cycle) and can render itself as JSON text through the shared Json helper.
 */
package com.midanor.dop.tdc.dto;

import com.midanor.commons.utils.json.Json;
import com.midanor.dop.tdc.enums.LevelType;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 某一个待办的设置对象
 */
@Data
public class SettingDetailDto implements Serializable{
    private static final long serialVersionUID = -1373179335076863317L;
    private Long id;
    private LevelType level;
    private String app;
    private String appTag;
    private String backlogId;
    private Date beginTick;
    private Date endTick;
    private String[] reminds;
    private Long remindCycle;

    public String json(){
        return Json.of(this, "{}");
    }
}
