// Stand-in for the backlog and message centre (tdc), a separate server that can't be had: in memory.
// It subscribes to the message broker's stand-in and keeps what the app publishes there.
package com.midanor.dop.tdc.stub;

import com.alibaba.rocketmq.common.message.Message;
import com.midanor.commons.notify.message.factory.Factory;
import com.midanor.commons.utils.json.Json;
import com.midanor.dop.tdc.dto.AppRegisterBatchDto;
import com.midanor.dop.tdc.dto.ItemAppSerialActionDto;
import com.midanor.dop.tdc.dto.ItemDetailDto;
import com.midanor.dop.tdc.dto.ItemFinishDto;
import com.midanor.dop.tdc.dto.ItemRemoveDto;
import com.midanor.dop.tdc.dto.MessageDetailDto;
import com.midanor.dop.tdc.enums.CreatorType;
import com.midanor.dop.tdc.enums.HandleStatus;
import com.midanor.dop.tdc.enums.HandleType;
import com.midanor.dop.tdc.enums.LevelType;
import com.midanor.dop.tdc.model.Backlog;
import com.midanor.dop.tdc.model.BacklogApp;
import com.midanor.dop.tdc.model.BacklogData;
import com.midanor.dop.tdc.model.BacklogHandle;
import com.midanor.dop.tdc.model.BacklogMessage;
import com.midanor.dop.tdc.runtime.AliOnsProperties;
import com.midanor.dop.tdc.service.BacklogOnsAssortedService;
import com.midanor.dop.tdc.service.MessageCenterOnsAssortedService;
import com.midanor.dop.tdc.util.BacklogDtoUtil;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * What the centre holds: backlogs (split into Backlog and BacklogData as BacklogDtoUtil does) with
 * one handle per handler, the registered apps, and the messages (one per receiver). It is fed by
 * the messages the app sends to the backlog topic, by tag: publishBacklog, updateBacklog,
 * finishBacklog, finishBacklogByAppSerial, removeBacklog, removeBacklogByAppSerial, appRegister
 * and createMessage. A removed backlog keeps its handles with status INVALID.
 */
public class InMemoryBacklogCentre {

    private static final Logger log = LoggerFactory.getLogger(InMemoryBacklogCentre.class);

    /** One held backlog. */
    public static final class Entry {
        public final Backlog backlog;
        public final BacklogData data;
        public final List<BacklogHandle> handles = new ArrayList<>();
        public final Date createdAt = new Date();

        Entry(Backlog backlog, BacklogData data) {
            this.backlog = backlog;
            this.data = data;
        }
    }

    private final Map<String, Entry> backlogs = new LinkedHashMap<>();
    private final Map<String, BacklogApp> apps = new LinkedHashMap<>();
    private final List<BacklogMessage> messages = new ArrayList<>();
    private final AtomicLong ids = new AtomicLong(1);

    public InMemoryBacklogCentre(Factory broker, AliOnsProperties onsProperties) {
        AliOnsProperties properties = onsProperties != null && onsProperties.getBacklogMqProperties() != null
                ? onsProperties : AliOnsProperties.defaultAliOnsProperties();
        String topic = properties.getBacklogMqProperties().getTopicId();
        broker.subscribe(topic, "*", this::onMessage);
        log.info("in-memory backlog centre subscribed to topic {}", topic);
    }

    /** Applies one message of the backlog topic. Unknown tags are ignored. */
    public synchronized void onMessage(Message message) {
        String body = new String(message.getBody(), StandardCharsets.UTF_8);
        String tag = message.getTags() == null ? "" : message.getTags();
        switch (tag) {
            case BacklogOnsAssortedService.publishBacklogTag:
                publish(Json.parse(body, ItemDetailDto.class));
                break;
            case BacklogOnsAssortedService.updateBacklogTag:
                update(Json.parse(body, ItemDetailDto.class));
                break;
            case BacklogOnsAssortedService.finishBacklogTag: {
                ItemFinishDto dto = Json.parse(body, ItemFinishDto.class);
                if (dto != null) {
                    setStatus(e -> e.backlog.getId().equals(dto.getBacklogId()), dto.getUserId(), HandleStatus.FINISHED);
                }
                break;
            }
            case BacklogOnsAssortedService.removeBacklogTag: {
                ItemRemoveDto dto = Json.parse(body, ItemRemoveDto.class);
                if (dto != null) {
                    setStatus(e -> e.backlog.getId().equals(dto.getBacklogId()), dto.getUserId(), HandleStatus.INVALID);
                }
                break;
            }
            case BacklogOnsAssortedService.finishBacklogByAppSerialTag:
                bySerial(Json.parse(body, ItemAppSerialActionDto.class), HandleStatus.FINISHED);
                break;
            case BacklogOnsAssortedService.removeBacklogByAppSerialTag:
                bySerial(Json.parse(body, ItemAppSerialActionDto.class), HandleStatus.INVALID);
                break;
            case BacklogOnsAssortedService.appRegisterTag:
                register(Json.parse(body, AppRegisterBatchDto.class));
                break;
            case MessageCenterOnsAssortedService.createMessageTag:
                createMessage(Json.parse(body, MessageDetailDto.class));
                break;
            default:
                log.debug("in-memory backlog centre: tag {} not handled", tag);
        }
    }

    private void publish(ItemDetailDto dto) {
        if (dto == null || dto.getId() == null) {
            return;
        }
        Map<String, Object> split = BacklogDtoUtil.createBacklogByDto(dto);
        Entry entry = new Entry((Backlog) split.get("backlog"), (BacklogData) split.get("backlogData"));
        addHandles(entry, dto);
        backlogs.put(dto.getId(), entry);
    }

    private void addHandles(Entry entry, ItemDetailDto dto) {
        if (dto.getHandleUserIdList() == null) {
            return;
        }
        for (Long userId : dto.getHandleUserIdList()) {
            if (userId == null || entry.handles.stream().anyMatch(h -> userId.equals(h.getUserId()))) {
                continue;
            }
            BacklogHandle handle = dto.getHandleType() == null || dto.getHandleType() == HandleType.SINGLE
                    ? new BacklogHandle(entry.backlog.getId(), userId)
                    : new BacklogHandle(entry.backlog.getId(), dto.getHandleGroupId() == null ? -1L : dto.getHandleGroupId(),
                    userId, dto.getHandleType());
            handle.setId(ids.getAndIncrement());
            entry.handles.add(handle);
        }
    }

    private void update(ItemDetailDto dto) {
        if (dto == null || dto.getId() == null) {
            return;
        }
        Entry old = backlogs.get(dto.getId());
        if (old == null) {
            publish(dto);
            return;
        }
        Map<String, Object> split = BacklogDtoUtil.createBacklogByDto(dto);
        Entry entry = new Entry((Backlog) split.get("backlog"), (BacklogData) split.get("backlogData"));
        entry.handles.addAll(old.handles);
        addHandles(entry, dto);
        backlogs.put(dto.getId(), entry);
    }

    /**
     * Sets the status of the matching backlogs' handles: the given user's only, or all of them when
     * userId is null. A MULTIPLE handle finished by one of its group finishes the whole group.
     */
    private void setStatus(Predicate<Entry> which, Long userId, HandleStatus status) {
        for (Entry entry : backlogs.values()) {
            if (!which.test(entry)) {
                continue;
            }
            boolean groupDone = false;
            for (BacklogHandle handle : entry.handles) {
                if (userId == null || userId.equals(handle.getUserId())) {
                    change(handle, status);
                    groupDone |= status == HandleStatus.FINISHED && handle.getHandleType() == HandleType.MULTIPLE;
                }
            }
            if (groupDone) {
                entry.handles.stream().filter(h -> h.getHandleType() == HandleType.MULTIPLE).forEach(h -> change(h, status));
            }
        }
    }

    private static void change(BacklogHandle handle, HandleStatus status) {
        handle.setStatus(status);
        handle.setProgress(status == HandleStatus.FINISHED ? 100 : handle.getProgress());
        handle.setLastHandleAt(new Date());
        handle.setUpdatedAt(new Date());
        handle.setVersion(handle.getVersion() == null ? 1L : handle.getVersion() + 1);
    }

    private void bySerial(ItemAppSerialActionDto dto, HandleStatus status) {
        if (dto == null || dto.getApp() == null || dto.getSerialNumber() == null) {
            return;
        }
        setStatus(e -> dto.getApp().equals(e.data.getApp()) && dto.getSerialNumber().equals(e.data.getSerialNumber())
                && (dto.getSerialType() == null || dto.getSerialType().equals(e.data.getSerialType())), dto.getUserId(), status);
    }

    private void register(AppRegisterBatchDto dto) {
        if (dto == null || dto.getApp() == null) {
            return;
        }
        List<String> tags = dto.getTags();
        if (tags == null || tags.isEmpty()) {
            putApp(dto.getApp(), null, dto.getAppName());
            return;
        }
        for (int i = 0; i < tags.size(); i++) {
            String name = dto.getTagNames() != null && i < dto.getTagNames().size() ? dto.getTagNames().get(i) : dto.getAppName();
            putApp(dto.getApp(), tags.get(i), name);
        }
    }

    private void putApp(String app, String tag, String name) {
        String key = app + "\u0000" + tag;
        BacklogApp backlogApp = apps.get(key);
        if (backlogApp == null) {
            backlogApp = new BacklogApp();
            backlogApp.setId(ids.getAndIncrement());
            backlogApp.setApp(app);
            backlogApp.setTag(tag);
            apps.put(key, backlogApp);
        }
        backlogApp.setName(name);
    }

    /** One message per receiver, unread and not collected. */
    private void createMessage(MessageDetailDto dto) {
        if (dto == null || dto.getReceiveUserIdList() == null) {
            return;
        }
        List<Long> receivers = dto.getReceiveUserIdList();
        for (Long receiver : receivers) {
            BacklogMessage message = new BacklogMessage();
            message.setId(receivers.size() == 1 ? dto.getId() : dto.getId() + "-" + receiver);
            message.setApp(dto.getApp());
            message.setCreatorId(dto.getCreatorId());
            message.setCreatorName(dto.getCreatorName());
            message.setCreatorType(CreatorType.SYSTEM);
            message.setLevel(dto.getLevel() == null ? LevelType.NORMAL : dto.getLevel());
            message.setTitle(dto.getTitle());
            message.setContent(dto.getContent());
            message.setCallbackUrl(dto.getCallbackUrl());
            message.setReceiveUserId(receiver);
            message.setIsRead(false);
            message.setIsCollection(false);
            message.setCreatedAt(new Date());
            message.setUpdatedAt(message.getCreatedAt());
            messages.add(message);
        }
    }

    /** A copy of the held backlogs, in order of publication. */
    public synchronized List<Entry> backlogs() {
        return new ArrayList<>(backlogs.values());
    }

    public synchronized List<BacklogApp> apps() {
        return new ArrayList<>(apps.values());
    }

    /** A copy of the held messages, in order of creation. */
    public synchronized List<BacklogMessage> messages() {
        return new ArrayList<>(messages);
    }

    /** The registered app of that name and tag, or of that name alone when the tag is null. */
    public synchronized BacklogApp app(String app, String tag) {
        for (BacklogApp a : apps.values()) {
            if (Objects.equals(a.getApp(), app) && (tag == null || Objects.equals(a.getTag(), tag))) {
                return a;
            }
        }
        return null;
    }
}
