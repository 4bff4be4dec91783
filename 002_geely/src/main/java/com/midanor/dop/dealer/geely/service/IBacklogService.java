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
     * @param id
     * @param setatus
     * @return
     */
    public Backlog saveLog(Integer id,Date time, String remark, Integer objectid, Integer objecttype, String objectvalue, Boolean setatus,String remark1,String remark2,String remark3) throws Exception;
}
