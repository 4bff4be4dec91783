/*
 * Bundles what a workbench view returns: backlog apps, an unread message count, messages, and a
 * calendar value built from a given date. Lombok @Data and @NoArgsConstructor add accessors and an
 * empty constructor, and the four-argument constructor fills every field.
 */
package com.midanor.dop.tdc.dto;

import com.midanor.dop.tdc.util.ChinaCalendar;
import com.midanor.dop.tdc.util.ChinaDate;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@Data
@NoArgsConstructor
public class WorkbenchResponseDto implements Serializable {
    private static final long serialVersionUID = -6620577174950358304L;

    private List<AppBacklogDto> backlogApps;

    private ChinaDate chinaCalendar;

    private Long unreadMessageCount;

    private List<MessageBeanDto> messages;

    public WorkbenchResponseDto(Date date, List<AppBacklogDto> backlogApps, Long unreadMessageCount, List<MessageBeanDto> messages) {
        this.backlogApps = backlogApps;
        this.unreadMessageCount = unreadMessageCount;
        this.messages = messages;
        // The date is only converted into the calendar value here and is not stored itself.
        this.chinaCalendar = ChinaCalendar.chinaDate(date);
    }
}
