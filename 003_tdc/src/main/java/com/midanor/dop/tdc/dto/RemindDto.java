/*
 * Carries one reminder request: the backlog item and its creator, its level and validity window,
 * app and callback details, the handling users or group, the reminder channels, and a repeat cycle
 * with its own start and end. Lombok's @Data generates the getters, setters, equals, hashCode and
 * toString from these fields.
 */
package com.midanor.dop.tdc.dto;

import com.midanor.dop.tdc.enums.CreatorType;
import com.midanor.dop.tdc.enums.HandleType;
import com.midanor.dop.tdc.enums.LevelType;
import com.midanor.dop.tdc.enums.RemindType;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@Data
public class RemindDto implements Serializable {
    private static final long serialVersionUID = 6323806176151939329L;

    private String backlogId;
    private Long creatorId;
    private CreatorType creatorType;

    private LevelType level;
    private Date startupAt;
    private Date invalidateAt;

    private String title;
    private String app;
    private String appTag;
    private String appData;
    private Boolean autoFinish;
    private String callbackUrl;
    private String callbackType;
    private String callbackTitle;

    private List<Long> handleUserIdList;
    private Long handleGroupId;

    private HandleType handleType;
    private String content;
    /**
     * A newly built object starts with settingRemind true and syncRemind false, so a caller that
     * sets neither gets those values.
     */
    private boolean settingRemind = true;
    private boolean syncRemind = false;

    private RemindType[] remindTypes;

    private String appkey;

    private Long remindCycle;
    private Date remindStartedAt;
    private Date remindEndedAt;
}
