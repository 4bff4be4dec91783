/*
 * A switchable check on unaudited work. When timer.switchBol is true, it hands IShopService one
 * list of design statuses and then one list of construction-report statuses, and the service does
 * the lookup and logging for each. The design list is always passed before the check list. With
 * the switch off, it logs a stop message and returns.
 */
package com.midanor.dop.dealer.geely.controller.timer;

import com.midanor.dop.dealer.geely.enums.CheckStatus;
import com.midanor.dop.dealer.geely.enums.DesignStatus;
import com.midanor.dop.dealer.geely.service.IShopService;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 检测未审核的定时器
 */
@Component
public class TimerCheck {

    private static final Logger log = LoggerFactory.getLogger(TimerCheck.class);
    @Autowired
    IShopService shopService;
    /**
     * A missing property resolves to false, so the check stays off unless timer.switchBol is set
     * to true.
     */
    @Value("${timer.switchBol:false}")
    Boolean timerBol;//true 表示开启这个定时器 false 表示关闭
    public void timer() {
        // Return early when the switch is off, so neither service call is made.
        if(!timerBol){
            log.info("Timer stop...");
            return;
        }
        log.info("Timer run...");
        //设计未审核
        List<Integer> designList = new ArrayList<>();
        // Statuses are collected as plain Integer codes from DesignStatus.
        designList.add(DesignStatus.WAIT_SECOND_AUDIT);
        designList.add(DesignStatus.WAIT_THIRD_ADDIT);
        designList.add(DesignStatus.WAIT_FINAL_HUGE_FIRST_AUDIT);
        designList.add(DesignStatus.WAIT_FINAL_HUGE_SECOND_AUDIT);
        designList.add(DesignStatus.WAIT_FINAL_HUGE_THIRD_ADDIT);
        // Adding a status to this list widens what the timer picks up.
        shopService.logShopsInDesignStates(designList);
        
        // These statuses come from CheckStatus and are kept in a list separate from the design
        // statuses.
        List<Integer> checkList = new ArrayList<>();// 施工未审核
        checkList.add(CheckStatus.PROJECT_MANAGER_REPORT);// 项目经理上传报备单
        checkList.add(CheckStatus.NETWORK_MANAGER_REPORT);// 网络经理上传报备单
        // This runs after the design-state call has returned, so its log output always follows the
        // design output.
        shopService.logShopsInCheckStates(checkList);
        log.info("Timer over...");
    }
}
