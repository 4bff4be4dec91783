/*
 * Serializable Lombok bean for one system bulletin: its title and content, status, the editor's id
 * and display name, and separate publish, creation and update timestamps.
 */
package com.midanor.dop.workbench.dashboard.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 系统公告。status取BulletinStatus的值（0草稿，1已发布，2已撤回）
 */
@Data
public class BulletinDto implements Serializable {
    private static final long serialVersionUID = -3171950484418003166L;

    private Long id;

    private String title;

    private String content;

    private Integer status;

    private Long editorId;

    private String editor;

    private Date publishedAt;

    private Date createdAt;

    private Date updatedAt;
}
