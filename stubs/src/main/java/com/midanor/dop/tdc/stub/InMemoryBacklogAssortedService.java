// Stand-in for the backlog centre (tdc), a separate server that can't be had: answers from the
// backlogs the in-memory centre holds.
package com.midanor.dop.tdc.stub;

import com.midanor.commons.common.request.Paging;
import com.midanor.commons.common.request.Response;
import com.midanor.dop.tdc.dto.AppRegisterBatchDto;
import com.midanor.dop.tdc.dto.BacklogDto;
import com.midanor.dop.tdc.dto.BacklogQueryRequestDto;
import com.midanor.dop.tdc.dto.BacklogQueryResponseDto;
import com.midanor.dop.tdc.dto.MessageQueryResponseDto;
import com.midanor.dop.tdc.dto.PagingBacklogRequest;
import com.midanor.dop.tdc.dto.UserSettingDto;
import com.midanor.dop.tdc.dto.WorkbenchResponseDto;
import com.midanor.dop.tdc.enums.HandleStatus;
import com.midanor.dop.tdc.enums.LevelType;
import com.midanor.dop.tdc.enums.QueryStatus;
import com.midanor.dop.tdc.model.BacklogApp;
import com.midanor.dop.tdc.model.BacklogHandle;
import com.midanor.dop.tdc.model.BacklogSetting;
import com.midanor.dop.tdc.service.BacklogAssortedService;
import com.midanor.gamma.login.data.LoginUser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * countBacklog and queryBacklog answer for the signed-in user: the backlogs with a handle whose
 * userId is the user's account id (LoginUser.accountId, as the app sends it). Only those and
 * queryBacklogById and listBacklogApp are used by the app; the other operations are refused.
 */
public class InMemoryBacklogAssortedService implements BacklogAssortedService {

    private final InMemoryBacklogCentre centre;

    public InMemoryBacklogAssortedService(InMemoryBacklogCentre centre) {
        this.centre = centre;
    }

    @Override
    public Response<Long> countBacklog(LoginUser loginUser, String app, String appTag, Long beginTime, Long endTime) {
        if (loginUser == null || loginUser.getAccountId() == null) {
            return Response.fail("user is required");
        }
        return Response.ok((long) select(loginUser.getAccountId(), app, appTag, beginTime, endTime, null, QueryStatus.UNFINISH).size());
    }

    /**
     * The user's backlogs of that app (and tag), started within [beginTime, endTime] when given,
     * whose title or content holds the key, in the given status (UNFINISH when null): UNFINISH and
     * FINISHED and INVALID by the user's handle; URGENT the unfinished ones of level URGENT; TIMEOUT
     * the unfinished ones past invalidateAt; NORMAL all. Newest first; pageNo is 1-based; the total
     * is unpaged.
     */
    @Override
    public Response<BacklogQueryResponseDto> queryBacklog(LoginUser loginUser, String app, String appTag, Long beginTime, Long endTime,
                                                          String key, QueryStatus status, Integer pageNo, Integer pageSize) {
        if (loginUser == null || loginUser.getAccountId() == null) {
            return Response.fail("user is required");
        }
        List<BacklogDto> all = select(loginUser.getAccountId(), app, appTag, beginTime, endTime, key, status == null ? QueryStatus.UNFINISH : status);
        int size = pageSize == null || pageSize <= 0 ? 10 : pageSize;
        int page = pageNo == null || pageNo <= 0 ? 1 : pageNo;
        int from = Math.min((page - 1) * size, all.size());
        int to = Math.min(from + size, all.size());
        Map<Long, MessageQueryResponseDto.MessageAppResponseDto> apps = new LinkedHashMap<>();
        for (BacklogDto dto : all) {
            BacklogApp backlogApp = centre.app(dto.getApp(), dto.getAppTag());
            if (backlogApp != null) {
                apps.putIfAbsent(backlogApp.getId(), new MessageQueryResponseDto.MessageAppResponseDto(backlogApp));
            }
        }
        return Response.ok(new BacklogQueryResponseDto(new ArrayList<>(all.subList(from, to)), new ArrayList<>(apps.values()), (long) all.size()));
    }

    private List<BacklogDto> select(Long userId, String app, String appTag, Long beginTime, Long endTime, String key, QueryStatus status) {
        List<BacklogDto> result = new ArrayList<>();
        Date now = new Date();
        for (InMemoryBacklogCentre.Entry entry : centre.backlogs()) {
            BacklogHandle handle = entry.handles.stream().filter(h -> userId.equals(h.getUserId())).findFirst().orElse(null);
            if (handle == null
                    || (app != null && !app.equals(entry.data.getApp()))
                    || (appTag != null && !appTag.equals(entry.data.getAppTag()))) {
                continue;
            }
            Date startedAt = entry.backlog.getStartupAt() != null ? entry.backlog.getStartupAt() : entry.createdAt;
            if ((beginTime != null && startedAt.getTime() < beginTime) || (endTime != null && startedAt.getTime() > endTime)) {
                continue;
            }
            if (key != null && !key.isEmpty() && !contains(entry.backlog.getTitle(), key) && !contains(entry.data.getContent(), key)) {
                continue;
            }
            boolean open = handle.getStatus() == HandleStatus.UNFINISH;
            boolean keep;
            switch (status) {
                case FINISHED:
                    keep = handle.getStatus() == HandleStatus.FINISHED;
                    break;
                case INVALID:
                    keep = handle.getStatus() == HandleStatus.INVALID;
                    break;
                case URGENT:
                    keep = open && entry.backlog.getLevel() == LevelType.URGENT;
                    break;
                case TIMEOUT:
                    keep = open && entry.backlog.getInvalidateAt() != null && entry.backlog.getInvalidateAt().before(now);
                    break;
                case NORMAL:
                    keep = true;
                    break;
                default:
                    keep = open;
            }
            if (keep) {
                result.add(toDto(entry, handle.getStatus()));
            }
        }
        result.sort(Comparator.comparing((BacklogDto d) -> d.getStartupAt() == null ? new Date(0) : d.getStartupAt()).reversed());
        return result;
    }

    private static boolean contains(String text, String key) {
        return text != null && text.contains(key);
    }

    private static BacklogDto toDto(InMemoryBacklogCentre.Entry entry, HandleStatus status) {
        BacklogDto dto = new BacklogDto();
        dto.setId(entry.backlog.getId());
        dto.setCreatorId(entry.backlog.getCreatorId());
        dto.setLevel(entry.backlog.getLevel());
        dto.setStartupAt(entry.backlog.getStartupAt());
        dto.setInvalidateAt(entry.backlog.getInvalidateAt());
        dto.setAppointedTime(entry.backlog.getAppointedTime());
        dto.setTitle(entry.backlog.getTitle());
        dto.setAutoFinish(entry.backlog.getAutoFinish());
        dto.setApp(entry.data.getApp());
        dto.setAppTag(entry.data.getAppTag());
        dto.setAppData(entry.data.getAppData());
        dto.setTarget(entry.data.getTarget());
        dto.setTargetType(entry.data.getTargetType());
        dto.setTargetTitle(entry.data.getTargetTitle());
        dto.setSerialNumber(entry.data.getSerialNumber());
        dto.setSerialType(entry.data.getSerialType());
        dto.setContent(entry.data.getContent());
        dto.setStatus(status);
        return dto;
    }

    @Override
    public Response<BacklogDto> queryBacklogById(String backlogId) {
        for (InMemoryBacklogCentre.Entry entry : centre.backlogs()) {
            if (entry.backlog.getId().equals(backlogId)) {
                return Response.ok(toDto(entry, null));
            }
        }
        return Response.fail("backlog not found: " + backlogId);
    }

    @Override
    public Response<List<BacklogApp>> listBacklogApp() {
        return Response.ok(centre.apps());
    }

    /**
     * In this stub, this and every operation below it throws UnsupportedOperationException instead
     * of returning a Response, unlike the backlog centre's service, which answers these calls.
     */
    @Override
    public Response<Long> queryAppId(String app, String tag) {
        throw new UnsupportedOperationException("queryAppId: not used by the app");
    }

    @Override
    public Response<Long> registerApp(AppRegisterBatchDto appRegisterDto) {
        throw new UnsupportedOperationException("registerApp: not used by the app");
    }

    @Override
    public Response<Long> registerApp(String app, String appName, String appIndexUrl, String type, String tag) {
        throw new UnsupportedOperationException("registerApp: not used by the app");
    }

    @Override
    public Response<Long> unregisterApp(String app, String appTag) {
        throw new UnsupportedOperationException("unregisterApp: not used by the app");
    }

    @Override
    public Response<String> queryAppTargetUrl(String app, String appTag) {
        throw new UnsupportedOperationException("queryAppTargetUrl: not used by the app");
    }

    @Override
    public Response<Paging<BacklogDto>> pagingBacklog(PagingBacklogRequest pagingBacklogRequest, LoginUser loginUser) {
        throw new UnsupportedOperationException("pagingBacklog: not used by the app");
    }

    @Override
    public Response<Long> queryBacklogHandleTimeStatistics(LoginUser loginUser, String app, String appTag, Long beginTime, Long endTime) {
        throw new UnsupportedOperationException("queryBacklogHandleTimeStatistics: not used by the app");
    }

    @Override
    public Response<Boolean> modifyBacklogSettingByWorkDay(LoginUser loginUser, Boolean workDayEnable, List<String> timeSettings, List<Long> automaticIds) {
        throw new UnsupportedOperationException("modifyBacklogSettingByWorkDay: not used by the app");
    }

    @Override
    public Response<UserSettingDto> queryBacklogSettingByWorkDay(LoginUser loginUser) {
        throw new UnsupportedOperationException("queryBacklogSettingByWorkDay: not used by the app");
    }

    @Override
    public Response<Long> addBacklogSetting(LoginUser loginUser, LevelType levelType, String app, String appTag, Date beginTime, Date endTime, String[] reminderTimes, Long automatic) {
        throw new UnsupportedOperationException("addBacklogSetting: not used by the app");
    }

    @Override
    public Response<Long> modifyBacklogSetting(BacklogSetting backlogSetting) {
        throw new UnsupportedOperationException("modifyBacklogSetting: not used by the app");
    }

    @Override
    public Response<Long> addBacklogSetting(LoginUser loginUser, String operation, Date beginTime, Date endTime, String[] reminderTimes, Long automatic) {
        throw new UnsupportedOperationException("addBacklogSetting: not used by the app");
    }

    @Override
    public Response<Long> modifyBacklogSetting(LoginUser loginUser, Long settingId, String operation, Date startReminder, Date endTime, String[] reminderTime, Long automatic) {
        throw new UnsupportedOperationException("modifyBacklogSetting: not used by the app");
    }

    @Override
    public Response<Long> removeBacklogSetting(LoginUser loginUser, Long settingId) {
        throw new UnsupportedOperationException("removeBacklogSetting: not used by the app");
    }

    @Override
    public Response<WorkbenchResponseDto> queryWorkbench(LoginUser loginUser) {
        throw new UnsupportedOperationException("queryWorkbench: not used by the app");
    }

    @Override
    public Response<BacklogQueryResponseDto> listBacklog(BacklogQueryRequestDto backlogQueryRequestDto) {
        throw new UnsupportedOperationException("listBacklog: not used by the app");
    }
}
