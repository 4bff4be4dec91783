package com.midanor.dop.dealer.geely.service.mail;

import com.midanor.commons.common.request.Response;
import com.midanor.dop.dealer.geely.model.processModel.AuditData;
import com.midanor.dop.tdc.dto.BacklogQueryResponseDto;
import com.midanor.dop.tdc.enums.HandleType;
import com.midanor.dop.tdc.enums.LevelType;
import com.midanor.dop.tdc.enums.QueryStatus;

import java.util.Date;
import java.util.List;
import java.util.Map;

/** 办理服务 */
public interface IWfBacklogService {

    /** 注册待办 */
    Boolean registerBacklog();

    /** 发布待办 */
    @Deprecated
    Response<Map<String, List<Long>>> publishBacklog(AuditData auditData, Date startupAt, Date invalidateAt,
            LevelType levelType, HandleType handleType);

    /**
     * Non-deprecated overload. It returns one String result instead of a map of id lists, and
     * takes recipients directly as rolesIds.
     */
    Response<String> publishBacklog(LevelType levelType, Date startupAt, Date invalidateAt, String templateId,
            Map<String, String> replaceMap, List<Long> rolesIds, HandleType handleType);

    /** 查询未处理待办数量 */
    Response<Long> countBacklog();

    /** 条件查询待办 */
    Response<BacklogQueryResponseDto> queryBacklog(String key, QueryStatus status, Integer pageNo,
            Integer pageSize);

}
