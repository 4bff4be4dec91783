/*
 * Holds one bulletin log record: the bulletin and editor ids, the editor name, previous and
 * present info text, and the bulletin's create and update times, with Lombok generating accessors,
 * equals, hashCode and toString.
 */
package com.midanor.dop.workbench.dashboard.model;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.io.Serializable;
import java.util.Date;

/**
 * 公告日志记录表
 */
@Data
@ToString
@EqualsAndHashCode
public class WbBulletinLog implements Serializable{

    private static final long serialVersionUID = -749590730735435521L;

    private Long id;

    private Long bulletinId;

    private Long editorId;

    private String editor;

    private String previousInfo;

    private String presentInfo;

    private Date bulletinCreateTime;

    private Date bulletinUpdateTime;
}
