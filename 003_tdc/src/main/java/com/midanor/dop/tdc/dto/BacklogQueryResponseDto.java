/*
 * Result of a backlog query, holding the page of backlogs, the related app list and the overall
 * total.
 */
package com.midanor.dop.tdc.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * @Description:待办事项查询结果
 */
@Data
public class BacklogQueryResponseDto implements Serializable {

    private static final long serialVersionUID = -5820021256525570014L;
    //消息列表
    private List<BacklogDto> backlogs;

    //总消息数量
    private Long total;

    //应用列表
    private List<MessageQueryResponseDto.MessageAppResponseDto> apps;

    public BacklogQueryResponseDto() {
    }

    public BacklogQueryResponseDto(List<BacklogDto> backlogs,List<MessageQueryResponseDto.MessageAppResponseDto> apps,Long total) {

        this.backlogs = backlogs;
        // A null total is stored as 0, so an object built with this constructor never has a null
        // total.
        this.total = total  == null ? 0 : total;
        this.apps = apps;
    }
}
