/*
 * Serializable Lombok bean for one source application on the dashboard: its id, tag, raw and
 * display names, icon URL, and backlogCount, the number of backlogs it holds.
 */
package com.midanor.dop.workbench.dashboard.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 工作台上的一个待办来源应用及其待办数量
 */
@Data
public class BacklogAppDto implements Serializable {
    private static final long serialVersionUID = -6023517264128870143L;

    private Long appId;

    //待办事项数量
    private Integer backlogCount;

    //来源应用名称
    private String app;

    //应用唯一标识
    private String appTag;

    //应用名称（展示用）
    private String appName;

    //应用图标URL地址
    private String appIcon;
}
