package com.midanor.dop.dealer.geely.service.schedule;

import com.midanor.dop.dealer.geely.model.Shopinfoview;
import com.midanor.flowbase.model.engine.DTTaskEntityImpl;

import java.util.List;

/**
 * Takes no arguments and returns nothing, so it can be invoked from a scheduled trigger.
 */
public interface ScheduleService {
    /**
     * 任务到期提醒
     */
    void taskDelayDeal();

    /** The accounts that hold the task: its fixed users and its roles' accounts (by region where it says so). */
    List<Long> getOpenIdsByRoles(DTTaskEntityImpl dtTaskEntity, Shopinfoview shopinfoview);

    Shopinfoview getShopinfoview(DTTaskEntityImpl dtTaskEntity);
}
