/*
 * Holds a user's reminder preferences: a work-day flag, the enabled channels as strings, and a
 * list of reminder times. The four public checks each ask the private matcher whether one
 * RemindType constant's toString() text appears in the stored list.
 */
package com.midanor.dop.tdc.dto;

import com.midanor.dop.tdc.enums.RemindType;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class UserSettingDto implements Serializable {
    private static final long serialVersionUID = -8920892910926941538L;
    private Boolean isWorkDay;
    private List<String> remindTypes;
    private List<Long> remindTimes;

    public UserSettingDto() {}

    public UserSettingDto(Boolean isWorkDay,
            List<String> remindTypes, List<Long> remindTimes) {
        this.isWorkDay = isWorkDay;
        this.remindTimes = remindTimes;
        this.remindTypes = remindTypes;
    }

    /**
     * Scans the list and returns true on the first exact, case-sensitive match. It returns false
     * when the list or the argument is null, so an unset preference counts as the channel being
     * off. For example, a list holding only SMS's toString() text makes isSMSRemind true and
     * isEmailRemind false.
     */
    private Boolean isRemindType(String tType) {
        if (null != this.remindTypes && null != tType) {
            for (String type : this.remindTypes) {
                if (type.equals(tType)) {
                    return true;
                }
            }
            return false;
        }

        return false;
    }

    /**
     * The stored strings must equal the enum constant's toString() exactly; any other spelling or
     * case never matches.
     */
    public Boolean isEmailRemind() {
        return this.isRemindType(RemindType.EMAIL.toString());
    }

    public Boolean isSMSRemind() {
        return this.isRemindType(RemindType.SMS.toString());
    }

    public Boolean isMessageRemind() {
        return this.isRemindType(RemindType.MESSAGE.toString());
    }

    public Boolean isNotificationRemind() {
        return this.isRemindType(RemindType.NOTIFICATION.toString());
    }
}
