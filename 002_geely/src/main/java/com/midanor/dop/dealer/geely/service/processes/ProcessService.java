package com.midanor.dop.dealer.geely.service.processes;

import com.midanor.dop.dealer.geely.model.processModel.AuditData;
import com.midanor.dop.dealer.geely.model.processModel.BeforeTaskInfo;
import com.midanor.dop.dealer.geely.model.processModel.TaskInfo;
import com.midanor.dop.dealer.geely.model.processModel.shopTask.ShopTaskInfoView;
import com.midanor.dop.dealer.geely.model.users.User;

import java.util.List;

import org.flowable.engine.history.HistoricTaskInstance;

/**
 * Auditing and task-list queries. The four task-list queries take the same ShopTaskInfoView filter
 * plus pageNum and pageSize. The three getBeforeTaskInfos variants all return
 * List<BeforeTaskInfo>. They differ only in input: the task id alone, the task id with historic
 * tasks the caller has already loaded, or a task definition key with a process definition id.
 * getIdentificationIdAndRolesMap returns a String. It and the getBeforeTaskInfos variants declare
 * no checked exception, unlike the audit and query methods.
 */
public interface ProcessService {
    /**
     * 审核
     * @param auditData 审批结果实体
     */
    void audit(AuditData auditData) throws Exception;

    /**
     * 消息审核
     * @param auditData 消息实体
     */
    void msgAudit(AuditData auditData) throws Exception;

    /**
     * 保存下一个任务信息
     * @param processInstanceId 流程实例id
     * @param shopId 当前门店id
     * @param taskId 当前任务id
     * @param processType 流程类型
     * @param childProcessType 子流程类型
     */
    void saveNextTaskInfo(String processInstanceId, Integer shopId, String taskId, Integer processType,
                          Integer childProcessType) throws Exception;

    /**
     * 获取正在审核的任务
     * @param info
     * @param pageNum
     * @param pageSize
     * @return
     * @throws Exception
     */
    List<TaskInfo> getCurrentTasksByJpa(ShopTaskInfoView info, Integer pageNum, Integer pageSize) throws Exception;

    /**
     * 用户的角色（按区域审核的角色带区域id），即任务处理角色
     * @param user
     * @return
     */
    List<String> getRoleAndRegions(User user);

    /**
     * 任务信息转为任务列表
     * @param shopTaskInfoViews
     * @return
     */
    List<TaskInfo> generateTaskInfos(List<ShopTaskInfoView> shopTaskInfoViews);

    /**
     * 中转建店任务
     * @param info 条件
     * @return
     * @throws Exception
     */
    List<TaskInfo> getRwZhongzTasksByJpa(ShopTaskInfoView info, Integer pageNum, Integer pageSize) throws Exception;

    /**
     * 获取已审核任务(任务表和流程历史表)
     * @param info
     * @return
     * @throws Exception
     */
    List<TaskInfo> getRwHaveAuditTasksByJpa(ShopTaskInfoView info, Integer pageNum, Integer pageSize) throws Exception;

    /**
     * JD获取已审核任务(任务表和流程历史表)
     * @param info
     * @return
     * @throws Exception
     */
    List<TaskInfo> getJdHaveAuditTasksByJpa(ShopTaskInfoView info, Integer pageNum, Integer pageSize) throws Exception;

    /**
     * 获取车云所需身份证与角色
     * @param processInstanceId
     * @param identificationId
     * @return
     */
    String getIdentificationIdAndRolesMap(String processInstanceId, String identificationId);

    /**
     * 获取前面若干个任务id和名称
     * @param taskId
     * @return
     */
    List<BeforeTaskInfo> getBeforeTaskInfos(String taskId);

    /**
     * 获取前面若干个任务id和名称
     * @param taskId
     * @param historicTaskInstanceList
     * @return
     */
    List<BeforeTaskInfo> getBeforeTaskInfosByHis(String taskId, List<HistoricTaskInstance> historicTaskInstanceList);

    /**
     * 获取前面若干个任务id和名称
     * @param taskDefineKey
     * @param processDefieneId
     * @return
     */
    List<BeforeTaskInfo> getBeforeTaskInfosByProcess(String taskDefineKey, String processDefieneId);
}
