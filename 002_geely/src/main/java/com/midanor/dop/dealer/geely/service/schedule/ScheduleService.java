package com.midanor.dop.dealer.geely.service.schedule;

/**
 * Takes no arguments and returns nothing, so it can be invoked from a scheduled trigger.
 */
public interface ScheduleService {
    /**
     * 任务到期提醒
     */
    void taskDelayDeal();
}
