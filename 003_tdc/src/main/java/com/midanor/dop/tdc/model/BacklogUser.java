/*
 * Holds one user's reminder preferences: the accepted reminder types, a workday-only flag, up to
 * ten notification times and the delay-notice settings.
 */
package com.midanor.dop.tdc.model;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class BacklogUser implements Serializable {
    /**
     * Fixed so that serialized instances stay readable after compatible changes to the class.
     */
    private static final long serialVersionUID = -5022534799731433551L;

    private Long id;

    private Long userId;

    //接受提醒类型
    private String reminds;
    //是否只在工作日发送提醒
    private Boolean isWorkDay;
    /**
     * The ten slots are independent nullable fields; this class enforces no order or range among
     * them.
     */
    private Long notifyTime1;
    private Long notifyTime2;
    private Long notifyTime3;
    private Long notifyTime4;
    private Long notifyTime5;
    private Long notifyTime6;
    private Long notifyTime7;
    private Long notifyTime8;
    private Long notifyTime9;
    private Long notifyTime10;

    //是否通知延迟情况
    private Boolean delayNotice;

    //通知时间间隔
    private Integer delayInterval;

    //版本号
    private Long version;

    private Date createdAt;

    private Date updatedAt;

}
