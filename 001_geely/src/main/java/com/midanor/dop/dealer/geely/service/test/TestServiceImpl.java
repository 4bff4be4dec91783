/*
 * Drives the workflow engine and shop data by hand. testMenu starts an "xxbgFlow" process once and
 * ties it to shop 358. test3 asks RwFlowService for the process info of one fixed task, and test4
 * moves the engine's current tasks forward through nine completion rounds. The static isStart flag
 * is the only state kept between calls; test only logs, and test1 and test2 do nothing.
 */
package com.midanor.dop.dealer.geely.service.test;

import com.midanor.dop.dealer.geely.dao.IShopInfoViewDao;
import com.midanor.dop.dealer.geely.dao.shop.IShopDao;
import com.midanor.dop.dealer.geely.dao.shopTask.IShopTaskSqlDao;
import com.midanor.dop.dealer.geely.model.Shop;
import com.midanor.dop.dealer.geely.model.Shopinfoview;
import com.midanor.dop.dealer.geely.model.processModel.CurrentTaskDto;
import com.midanor.dop.dealer.geely.model.processModel.FlowAuditData;
import com.midanor.dop.dealer.geely.model.processModel.TaskInfo;
import com.midanor.dop.dealer.geely.service.bridge.IBridgeInfoService;
import com.midanor.dop.dealer.geely.service.helper.IOtherService;
import com.midanor.dop.dealer.geely.service.menu.MenuService;
import com.midanor.dop.dealer.geely.service.processes.ProcessService;
import com.midanor.dop.dealer.geely.service.processes.RwFlowService;
import com.midanor.dop.dealer.geely.service.users.IUserService;
import com.midanor.flowbase.service.ProcessManageService;
import com.midanor.gamma.account.service.AccountPrivilegeReadService;
import com.midanor.gamma.account.service.AccountReadService;
import com.midanor.gamma.organization.service.EmployeePrivilegeReadService;
import com.midanor.gamma.organization.service.EmployeeReadService;
import com.midanor.gamma.organization.service.OrgDistrictReadService;
import com.midanor.gamma.organization.service.OrganizationReadService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.flowable.engine.runtime.ProcessInstance;
import org.flowable.engine.task.Task;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TestServiceImpl implements TestService {
    private static final Logger log = LoggerFactory.getLogger(TestServiceImpl.class);
    @Autowired
    IUserService userService;
    @Resource
    IOtherService otherService;
    /**
     * required = false lets the context start without this bean, leaving the field null; the same
     * holds for the other optional read services below.
     */
    @Autowired(required = false)
    AccountReadService accountReadService;

    @Autowired(required = false)
    EmployeeReadService employeeReadService;

    @Autowired(required = false)
    OrganizationReadService organizationReadService;
    @Autowired
    MenuService menuService;

    @Autowired(required = false)
    OrgDistrictReadService orgDistrictReadService;

    @Autowired
    RwFlowService rwFlowService;

    @Autowired
    IShopInfoViewDao shopInfoViewDao;

    @Autowired
    IShopInfoViewDao iShopInfoViewDao;

    @Autowired
    ProcessService processService;

    @Autowired
    IShopTaskSqlDao iShopTaskSqlDao ;

    @Autowired
    ProcessManageService processManageService;

    @Autowired(required = false)
    AccountPrivilegeReadService accountPrivilegeReadService;

    @Autowired
    IBridgeInfoService bridgeInfoService;

    @Autowired(required = false)
    EmployeePrivilegeReadService employeePrivilegeReadService;

    @Autowired
    IShopDao shopDao;



    @Override
    public void testMenu(){
        // The static flag guards the block, so repeated calls do not start another process
        // instance.
        if(!isStart){
            ProcessInstance rwInstance = processManageService.startProcessByProcessId("xxbgFlow");
            // Shop 358 must exist, since the returned shop is used directly to store the new
            // instance id.
            Shop shop = shopDao.findOne(358);
            shop.setJdProcessInstanceId(rwInstance.getProcessInstanceId());
            shopDao.save(shop);
            // Any exception from saveNextTaskInfo is swallowed, so the started process and the
            // shop link stay in place and isStart still becomes true.
            try {
                processService.saveNextTaskInfo(rwInstance.getProcessInstanceId(), 358, null, null, null);
            } catch (Exception e) {
            }
            isStart = true;
        }
        log.info("test end!");
    }

    @Override
    public void test3() throws Exception{
        // Fixed inputs: process instance "7501", the candidate group name and shop 312 go into a
        // TaskInfo with an empty Shopinfoview, and the result of getOneProcessInfo is not kept.
        String proid = "7501";
        String role = "develop.wf.wf.developmentManager.checkJoin";
        Integer shopId = 312;
        TaskInfo taskInfo = new TaskInfo();
        CurrentTaskDto currentTaskDto = new CurrentTaskDto();
        currentTaskDto.setProcessInstanceId(proid);
        currentTaskDto.setGroupName(role);
        Shopinfoview shopinfoview = new Shopinfoview();
        taskInfo.setShopId(shopId);
        taskInfo.setCurrentTaskDto(currentTaskDto);
        taskInfo.setShopinfoview(shopinfoview);
        rwFlowService.getOneProcessInfo(taskInfo);
    }

    @Override
    public void test4() throws Exception{
        // Runs indexes 1 through 9, one completion round per index against the engine's current
        // tasks.
        int start = 1;
        int end = 10;
        ProcessInstance rwInstance = null;
        for (int index = start; index < end; index++) {
            String processInstanceId = null;
            if (index == 0) {
                rwInstance = processManageService.startProcessByProcessId("rwFlow", null);
            } else {
                List<Task> taskList;
                taskList = processManageService.getAllDTCurrentTasks();
                // With exactly one current task, it is completed with flag "1"; at index 3 the two
                // assignees are added as the next multi-task assignee list.
                if (taskList.size() == 1) {
                    Task task = taskList.get(0);
                    FlowAuditData flowAuditData = new FlowAuditData();
                    flowAuditData.setFlag("1");
                    if (index == 3) {
                        List<String> assigners = new ArrayList<String>();
                        assigners.add("assignee_a");
                        assigners.add("assignee_b");
                        flowAuditData.setNextMulTaskAssigneeList(assigners);
                    }
                    // The audit data is set before completeTask so it is recorded against the task
                    // while it is still active.
                    processManageService.setTaskLocalVariable(task.getId(), flowAuditData);
                    processManageService.completeTask(task.getId());
                } else {
                    for (Task task : taskList) {
                        FlowAuditData flowAuditData = new FlowAuditData();
                        flowAuditData.setFlag("3");
                        processManageService.setTaskLocalVariable(task.getId(), flowAuditData);
                        processManageService.completeTask(task.getId());
                    }
                }
            }
        }
    }

    @Override
    public void test1() throws Exception {
    }

    /**
     * Only logs a completion message.
     */
    @Override
    public void test() throws Exception {

        log.info("测试完成");
    }

    public void test2() throws Exception{
    }

    /**
     * Public and static, so it is shared across instances; testMenu sets it true after its first
     * run, and nothing shown resets it.
     */
    public static Boolean isStart = false;
}
