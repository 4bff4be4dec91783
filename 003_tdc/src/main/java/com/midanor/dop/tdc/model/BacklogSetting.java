/*
 * Holds one backlog item's reminder configuration, with the chosen reminder channels packed into a
 * single "|"-separated string in remindMask. publishBacklogSetting fills a new instance from a
 * RemindDto and leaves id, appId, version and the timestamps unset. The isXxxRemind checks and
 * getRemindTypes read that string back. Lombok generates the accessors, equals, hashCode and
 * toString.
 */
package com.midanor.dop.tdc.model;

import com.midanor.dop.tdc.dto.RemindDto;
import com.midanor.dop.tdc.enums.LevelType;
import com.midanor.dop.tdc.enums.RemindType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import lombok.Data;
import org.springframework.util.StringUtils;

@Data
public class BacklogSetting implements Serializable {

    private Long id;
    private Long userId;      //创建者id
    private LevelType level;  // 等级
    private Long appId;       //项目id
    private String backlogId; //事务id
    /**
     * Each token is a RemindType's toString form; publishBacklogSetting writes the mask, and
     * isRemindType and getRemindTypes split it on the literal pipe.
     */
    private String remindMask;//提醒类型，以“|”分隔
    private Long remindCycle; //重复提醒
    private Date remindStartedAt; //提醒开始时间
    private Date remindEndedAt; // 提醒结束时间
    private Long version;      //版本号
    private Date createdAt;
    private Date updatedAt;

    /**
     * Uses an exact, case-sensitive token match, and returns false rather than throwing when the
     * mask or the wanted type is null.
     */
    private Boolean isRemindType(String tType) {
        if (null == remindMask || null == tType) {
            return false;
        }
        String[] remindTypes = remindMask.split("\\|");
        if (remindTypes == null || remindTypes.length == 0) {
            return false;
        }
        for(String type : remindTypes) {
            if (type.equals(tType)) {
                return true;
            }
        }
        return false;
    }

    public Boolean isEmailRemind() {
       return isRemindType(RemindType.EMAIL.toString());
    }

    public Boolean isSMSRemind() {
        return isRemindType(RemindType.SMS.toString());
    }

    public Boolean isMessageRemind() {
        return isRemindType(RemindType.MESSAGE.toString());
    }

    public Boolean isNotificationRemind() {
        return isRemindType(RemindType.NOTIFICATION.toString());
    }

    public static BacklogSetting publishBacklogSetting(RemindDto dto) {
        BacklogSetting setting = new BacklogSetting();
        setting.setBacklogId(dto.getBacklogId());
        // A missing creator is stored as -1 rather than null.
        setting.setUserId(dto.getCreatorId() == null ? -1L:dto.getCreatorId());
        setting.setLevel(dto.getLevel() == null ? LevelType.NORMAL : dto.getLevel());
        RemindType[] type = dto.getRemindTypes();
        StringBuffer remindType = new StringBuffer();
        // With no types given, the mask defaults to MESSAGE alone, so isMessageRemind is true for
        // such settings.
        if (type == null || type.length == 0) {
            remindType.append(RemindType.MESSAGE.toString());
        }
        // The separator is added only between entries, so two types give "A|B" with no trailing
        // pipe; the null check in the condition skips the loop after the default above.
        for (int i = 0;type != null && i < type.length;i++) {
            remindType.append(type[i]);
            if (i != type.length -1) {
                remindType.append("|");
            }
        }
        setting.setRemindMask(remindType.toString());
        setting.setRemindCycle(dto.getRemindCycle());
        setting.setRemindStartedAt(dto.getRemindStartedAt());
        setting.setRemindEndedAt(dto.getRemindEndedAt());
        return setting;
    }

    /**
     * Returns null for a null or empty mask but an empty array when every token is unrecognised,
     * so callers must handle both.
     */
    public RemindType[] getRemindTypes () {
        if (StringUtils.isEmpty(remindMask)) {
            return null;
        }
        List<RemindType> types = new ArrayList<>();
        Set<String> set = new HashSet<>();
        String[] s = remindMask.split("\\|");
        // Keeps the first occurrence of each token, in mask order. Unknown tokens are dropped.
        for(String key : s) {
            if (!set.contains(key)) {
                set.add(key);
                if (key.equals(RemindType.EMAIL.toString())) {
                    types.add(RemindType.EMAIL);
                } else if (key.equals(RemindType.SMS.toString())) {
                    types.add(RemindType.SMS);
                } else if (key.equals(RemindType.MESSAGE.toString())) {
                    types.add(RemindType.MESSAGE);
                } else if (key.equals(RemindType.NOTIFICATION.toString())) {
                    types.add(RemindType.NOTIFICATION);
                }
            }
        }
        return types.toArray(new RemindType[types.size()]);
    }

}
