/*
 * Holds the filters and paging for a backlog list query; every field is a boxed type, so an unset
 * filter arrives as null, and Lombok @Data supplies the accessors.
 */
package com.midanor.dop.tdc.dto;

import com.midanor.dop.tdc.enums.QueryStatus;
import lombok.Data;

import java.io.Serializable;

/**
 * @Description:待办列表查询条件，与queryBacklog的参数相同，用户以ID给出
 */
@Data
public class BacklogQueryRequestDto implements Serializable {
    private static final long serialVersionUID = 6084458813325871440L;

    private Long userId;

    private String app;

    private String appTag;

    private Long beginTime;

    private Long endTime;

    private String key;

    private QueryStatus status;

    private Integer pageNo;

    private Integer pageSize;
}
