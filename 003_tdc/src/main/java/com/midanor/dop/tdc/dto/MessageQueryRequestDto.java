/*
 * Holds the filters and paging for a message list query, with a Lombok accessor for each field.
 */
package com.midanor.dop.tdc.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * @Description:消息列表查询条件，与queryMessageByUserId的参数相同
 */
@Data
public class MessageQueryRequestDto implements Serializable {
    private static final long serialVersionUID = 3357251467713009829L;

    private Long userId;

    private String app;

    private String appTag;

    private Long beginTime;

    private Long endTime;

    private String key;

    /**
     * Boxed Booleans, so null is a third value distinct from false, and either flag can be left
     * unset.
     */
    private Boolean collection;

    private Boolean read;

    private Integer pageNo;

    private Integer pageSize;
}
