package com.midanor.dop.dealer.geely.config.scheduleConfig;

import com.midanor.dop.dealer.geely.controller.timer.TimerCheck;
import com.midanor.dop.dealer.geely.service.schedule.ScheduleService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.scheduling.annotation.Scheduled;

/**
 * Runs the scheduled jobs: the overdue-task handling (ScheduleService.taskDelayDeal, on the cron
 * schedule.scheduleRule; it does nothing while schedule.switchBol is false) and the check of
 * unaudited designs and constructions (TimerCheck.timer, on the cron timer.scheduleRule; switched
 * by timer.switchBol). A failing run is logged and the next run goes ahead.
 */
@Configuration
@EnableScheduling
public class ScheduleJobsConfig {

    private static final Logger log = LoggerFactory.getLogger(ScheduleJobsConfig.class);

    @Autowired
    ScheduleService scheduleService;

    @Autowired
    TimerCheck timerCheck;

    @Scheduled(cron = "${schedule.scheduleRule}")
    public void taskDelayDeal() {
        try {
            scheduleService.taskDelayDeal();
        } catch (RuntimeException e) {
            log.error("taskDelayDeal failed", e);
        }
    }

    @Scheduled(cron = "${timer.scheduleRule}")
    public void timerCheck() {
        try {
            timerCheck.timer();
        } catch (RuntimeException e) {
            log.error("timer check failed", e);
        }
    }
}
