package com.midanor.dop.dealer.geely.service;

import com.midanor.dop.dealer.geely.model.Backlog;

import java.util.Date;

/**
 * Backlog service interface
 *
 */
public interface IBacklogService {
    /**
     * 更改操作事项审核状态
     *
     * @param shopid
     * @param isfinish
     * @return
     */
    public Backlog saveLog(Integer shopid,Date proposertime, String typecode, Integer auditorid, Integer auditcycle, String parameter, Boolean isfinish,String addressee,String title,String content) throws Exception;
}
