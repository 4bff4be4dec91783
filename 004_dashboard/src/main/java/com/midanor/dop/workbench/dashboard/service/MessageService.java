/*
 * Declares three parameterless read operations that return backlog data wrapped in Response, each
 * marked @Export; no shared state or call order is defined.
 */
package com.midanor.dop.workbench.dashboard.service;

import com.midanor.commons.common.request.Response;
import com.midanor.dop.workbench.dashboard.dto.BacklogAppDto;
import com.midanor.dop.workbench.dashboard.dto.BacklogMessageDto;
import com.midanor.vision.client.Export;

import java.util.List;

public interface MessageService {

    @Export
    Response<List<BacklogAppDto>> getUrgentBacklogs();

    @Export
    Response<List<BacklogAppDto>> getUnfinishBacklogs();

    /**
     * Unlike the two methods above, this returns BacklogMessageDto elements instead of
     * BacklogAppDto.
     */
    @Export
    Response<List<BacklogMessageDto>> getBacklogMessages();
}
