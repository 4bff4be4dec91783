/*
 * Serves the task lists of the RW and JD flows and two audit endpoints. ProcessService fetches the
 * task lists from a ShopTaskInfoView body, and each list is wrapped in a ResponseInfo. An RW audit
 * needs a logged-in user and a shop id. It compares the shop's ShopProcessInfo rows read before
 * and after ProcessService.audit: ended tasks get their backlogs finished, and a new task of the
 * audited step takes over the audited task's backlogs. New tasks of other steps get one published
 * backlog, related to each task's handlers, before the mail goes out.
 */
package com.midanor.dop.dealer.geely.controller.processes;

import com.midanor.commons.common.request.Response;
import com.midanor.dop.dealer.geely.dao.processDao.IShopProcessInfoDao;
import com.midanor.dop.dealer.geely.enums.ErrorConstans;
import com.midanor.dop.dealer.geely.filter.AuthorityFilter;
import com.midanor.dop.dealer.geely.model.ResponseInfo;
import com.midanor.dop.dealer.geely.model.processModel.AuditData;
import com.midanor.dop.dealer.geely.model.processModel.ShopProcessInfo;
import com.midanor.dop.dealer.geely.model.processModel.TaskInfo;
import com.midanor.dop.dealer.geely.model.processModel.shopTask.ShopTaskInfoView;
import com.midanor.dop.dealer.geely.model.users.User;
import com.midanor.dop.dealer.geely.service.mail.WfBacklogService;
import com.midanor.dop.dealer.geely.service.mail.WfMailService;
import com.midanor.dop.dealer.geely.service.processes.ProcessService;
import com.midanor.dop.dealer.geely.service.schedule.ScheduleService;
import com.midanor.dop.tdc.enums.HandleType;
import com.midanor.dop.tdc.enums.LevelType;
import com.midanor.dop.tdc.service.BacklogOnsAssortedService;
import com.midanor.flowbase.service.ProcessManageService;
import com.midanor.flowbase.model.engine.DTTaskEntityImpl;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * general flow control method
 */
@RestController
public class ProcessController {

    private static final Logger log= LoggerFactory.getLogger(ProcessController.class);

    @Autowired
    ProcessService processService;

    /**
     * Optional: the context may start without this bean, but the RW audit loads each opened task
     * through it.
     */
    @Autowired(required = false)
    ProcessManageService processManageService;

    @Autowired
    WfMailService wfMailService;

    /**
     * Moves, finishes, publishes and relates backlogs during an RW audit.
     */
    @Autowired
    WfBacklogService wfBacklogService;

    @Autowired
    BacklogOnsAssortedService backlogOnsAssortedService;

    /**
     * Reads the shop's open-task rows; the audit compares two such reads to find the tasks it
     * ended and opened.
     */
    @Autowired
    IShopProcessInfoDao shopProcessInfoDao;

    /**
     * Resolves the open ids of the handlers of each task that an audit opens.
     */
    @Autowired
    ScheduleService scheduleService;


    /**
     * @说明: 请求当前未组用户未完成RW任务
     */
    @RequestMapping(value = "/getCurrentTasks", method = RequestMethod.POST)
    public ResponseInfo getCurrentRwTasks(@RequestBody ShopTaskInfoView shop) throws Exception {
        // 得到当前登录用户，openId和orgId
        User user= AuthorityFilter.currentLoginUser.get();
        // With no logged-in user the request stops with ERROE_03. The user is otherwise only
        // logged, and the service gets two null trailing arguments.
        if(user==null){
            throw new Exception(ErrorConstans.ERROE_03);
        }
        log.info("openId:" + user.getOpenid());
        log.info("orgId:" + user.getOrgid());
        // 调用RW的service
        List<TaskInfo> taskInfos = processService.getCurrentTasksByJpa(shop, null, null);
        return new ResponseInfo(taskInfos);
    }

    /**
     * @说明: 请求当前未组用户未完成RW任务
     */
    @RequestMapping(value = "/getRwZhongzTasks", method = RequestMethod.POST)
    public ResponseInfo getRwZhongzTasks(@RequestBody ShopTaskInfoView shop) throws Exception {
        List<TaskInfo> taskInfos = processService.getRwZhongzTasksByJpa(shop, null, null);
        return new ResponseInfo(taskInfos);
    }

    /**
     * @说明: 请求当前用户已审批的RW任务
     */
    @RequestMapping(value = "/getRwHaveAuditTasks", method = RequestMethod.POST)
    public ResponseInfo  getRwHaveAuditTasks(@RequestBody ShopTaskInfoView shop) throws Exception {
        // 调用RW的service
        List<TaskInfo> taskInfos = processService.getRwHaveAuditTasksByJpa(shop, null, null);
        return new ResponseInfo(taskInfos);
    }


    /**
     * @说明: 请求当前用户已完成的经典流程，相当于个人进度
     */
    @RequestMapping(value = "/getJdHaveAuditTasks", method = RequestMethod.POST)
    public ResponseInfo  getJdHaveAuditTasks(@RequestBody ShopTaskInfoView shop) throws Exception {
        // 调用RW的service
        List<TaskInfo> taskInfos = processService.getJdHaveAuditTasksByJpa(shop, null, null);
        return new ResponseInfo(taskInfos);
    }

    /**
     * @param auditData
     * @throws Exception
     * @说明 REDESIGN node audit
     */
    @RequestMapping(path = "/rwAudit", method = {RequestMethod.POST})
    public void audit(@RequestBody AuditData auditData) throws Exception {
        // 判断是否登陆，返回用户信息
        User user= AuthorityFilter.currentLoginUser.get();
        if(user==null){
            throw new Exception(ErrorConstans.ERROE_03);
        }
        // 店铺id
        Integer shopId=auditData.getFlowAuditData().getShopId();
        if(shopId==null){
            throw new Exception(ErrorConstans.ERROE_02);
        }
        // the shop's open tasks before the audit: those after it that are new are the ones it opened
        List<ShopProcessInfo> openBefore = shopProcessInfoDao.findByShopId(shopId);
        // Recorded before the audit runs; it later decides whether mail is sent even when no task
        // opened.
        boolean clientFields = auditData.getFiledsMap() != null;
        try{
            processService.audit(auditData);
        }catch(Exception e){
            // The stack trace is printed and the exception rethrown, so a failed audit does no
            // backlog or mail work.
            e.printStackTrace();
            throw e;
        }

        // 发送的时候修改backlog的状态 shopId badnessType nextUserId dstTaskId
        Date startupAt=new Date();

        Date invalidateAt=null;

        LevelType levelType=LevelType.NORMAL;

        Boolean autoFinish=null;//should be null

        // each handler finishes his own: the judges of one step hold one backlog
        HandleType handleType=HandleType.SINGLE;

        // the tasks the audit opened; a new task of the audited step (pending) keeps the audited task's backlogs
        String auditedStep = openBefore.stream().filter(before -> before.getNextTaskId().equals(auditData.getTaskId()))
                .map(ShopProcessInfo::getNextTaskIdentificationId).findFirst().orElse(null);
        // Second read, taken after the audit. Example: before holds T1 (audited) and T2 of step A,
        // and after holds T3 and T4 of step B. T3 and T4 are new and of another step, so they go
        // to opened. T1 and T2 are gone from the list, so they are finished below.
        List<ShopProcessInfo> openAfter = shopProcessInfoDao.findByShopId(shopId);
        List<String> opened = new ArrayList<>();
        for (ShopProcessInfo next : openAfter) {
            // Rows are matched by next task id, which must be non-null because equals is called on
            // it.
            if (openBefore.stream().noneMatch(before -> before.getNextTaskId().equals(next.getNextTaskId()))) {
                // A new row of the audited step means that step is still pending, for example when
                // after holds T2 and a new T5 of step A: T1's backlogs move to T5 and no new
                // backlog is published for it. auditedStep is null when the audited task was not
                // among the rows read before; then every new row counts as opened.
                if (auditedStep != null && auditedStep.equals(next.getNextTaskIdentificationId())) {
                    wfBacklogService.moveBacklogs(auditData.getTaskId(), next.getNextTaskId());
                } else {
                    opened.add(next.getNextTaskId());
                }
            }
        }
        // the backlogs of the tasks the audit ended are done: the audited one's, and the other judges' when it
        // ends their step early
        openBefore.stream().filter(before -> openAfter.stream().noneMatch(after -> after.getNextTaskId().equals(before.getNextTaskId())))
                .forEach(before -> wfBacklogService.finishBacklogs(before.getNextTaskId()));
        // One publish covers all opened tasks; when none opened, no backlog is published.
        if (!opened.isEmpty()) {
            Response<Map<String, List<Long>>> published = wfBacklogService.publishBacklog(auditData, startupAt, invalidateAt, levelType, handleType);
            // If publishing fails, no task is related to the published backlogs, but the mail
            // below is still sent because opened is not empty.
            if (published.isSuccess()) {
                // each opened task's backlog ends with it for its own handlers only
                for (String taskId : opened) {
                    // Each task is loaded from the process engine, so that its shop view and roles
                    // give the open ids of its own handlers.
                    DTTaskEntityImpl task = processManageService.getDTTask(taskId);
                    wfBacklogService.relateBacklogs(taskId, published.getResult(),
                            scheduleService.getOpenIdsByRoles(task, scheduleService.getShopinfoview(task)));
                }
            }
        }


        //发送邮件: the step's own fields (the client sent none) go out once, with the backlog, when the next step's tasks open
        if (clientFields || !opened.isEmpty()) {
            // Mail goes out when the client sent fields or when tasks opened; a still-pending step
            // with no client fields sends none.
            wfMailService.sendMail(auditData, user);
        }
        return;
    }


    /**
     * messages node audit
     * @param  auditData
     * @throws Exception
     */
    @RequestMapping(path = "/msgAudit", method = {RequestMethod.POST})
    public void msgAudit(@RequestBody AuditData auditData) throws Exception {
        // 判断是否登陆，返回用户信息
        User user= AuthorityFilter.currentLoginUser.get();
        // The same login and shop-id checks as the RW audit, but a message audit does no backlog
        // or mail work in this method.
        if(user==null){
            throw new Exception(ErrorConstans.ERROE_03);
        }
        // 店铺id
        Integer shopId=auditData.getFlowAuditData().getShopId();
        if(shopId==null){
            throw new Exception(ErrorConstans.ERROE_02);
        }
        try{
            processService.msgAudit(auditData);
        }catch(Exception e){
            e.printStackTrace();
            throw e;
        }
        return;
    }


}
