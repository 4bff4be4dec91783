/*
 * Splits a flat ItemDetailDto into a Backlog and its BacklogData and returns both in a map under
 * the keys "backlog" and "backlogData". Callers must read the two objects back by those exact
 * strings.
 */
package com.midanor.dop.tdc.util;

import com.midanor.commons.lang.HashMap;
import com.midanor.dop.tdc.dto.ItemDetailDto;
import com.midanor.dop.tdc.enums.LevelType;
import com.midanor.dop.tdc.model.Backlog;
import com.midanor.dop.tdc.model.BacklogData;

import java.util.Map;

public class BacklogDtoUtil {

    public static Map<String, Object> createBacklogByDto(ItemDetailDto itemDetailDto) {
        Backlog backlog = new Backlog();

        backlog.setId(itemDetailDto.getId());
        backlog.setCreatorId(itemDetailDto.getCreatorId());
        // A missing level defaults to LevelType.NORMAL; every other field is copied as-is,
        // including nulls.
        backlog.setLevel(null != itemDetailDto.getLevel() ? itemDetailDto.getLevel() : LevelType.NORMAL);
        backlog.setStartupAt(itemDetailDto.getStartupAt());
        backlog.setInvalidateAt(itemDetailDto.getInvalidateAt());
        backlog.setTitle(itemDetailDto.getTitle());
        backlog.setAutoFinish(itemDetailDto.getAutoFinish());
        backlog.setAppointedTime(itemDetailDto.getAppointedTime());

        BacklogData backlogData = new BacklogData();

        // Links the data to the backlog by reusing the same id that was set as backlog.id.
        backlogData.setBacklogId(itemDetailDto.getId());
        backlogData.setApp(itemDetailDto.getApp());
        backlogData.setAppTag(itemDetailDto.getAppTag());
        backlogData.setAppData(itemDetailDto.getAppData());
        // The callback fields are renamed: callbackUrl becomes target, callbackType becomes
        // targetType, and callbackTitle becomes targetTitle.
        backlogData.setTarget(itemDetailDto.getCallbackUrl());
        backlogData.setTargetType(itemDetailDto.getCallbackType());
        backlogData.setSerialNumber(itemDetailDto.getSerialNumber());
        backlogData.setSerialType(itemDetailDto.getSerialType());
        backlogData.setTargetTitle(itemDetailDto.getCallbackTitle());
        backlogData.setContent(itemDetailDto.getContent());

        // This is com.midanor.commons.lang.HashMap, not java.util.HashMap.
        Map<String, Object> map = new HashMap();
        map.put("backlog", backlog);
        map.put("backlogData", backlogData);

        return map;
    }
}
