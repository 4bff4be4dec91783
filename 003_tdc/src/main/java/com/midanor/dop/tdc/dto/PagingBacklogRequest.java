/*
 * Holds paging and filters for a backlog query, including serial number and type. Unlike
 * BacklogQueryRequestDto it has no userId field, and Lombok @Data supplies every accessor.
 */
package com.midanor.dop.tdc.dto;

import com.midanor.dop.tdc.enums.QueryStatus;
import lombok.Data;

import java.io.Serializable;

/**
 * @Description:待办查询扩展接口的条件：queryBacklog的条件外加待办编号与类型
 */
@Data
public class PagingBacklogRequest implements Serializable {
    private static final long serialVersionUID = -1838516297470362871L;

    private String app;

    private String appTag;

    private Long beginTime;

    private Long endTime;

    private String key;

    private QueryStatus status;

    private String serialNumber;

    private String serialType;

    private Integer pageNo;

    private Integer pageSize;
}
