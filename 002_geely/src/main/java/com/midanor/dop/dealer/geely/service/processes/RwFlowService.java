package com.midanor.dop.dealer.geely.service.processes;

import com.midanor.dop.dealer.geely.model.Shopinfoview;
import com.midanor.dop.dealer.geely.model.processModel.RwCurrentTaskDto;
import com.midanor.dop.dealer.geely.model.processModel.RwQueryRequest;
import com.midanor.dop.dealer.geely.model.processModel.TaskInfo;

import java.util.List;

/**
 * getRwCompleteTasks and getRwNoMyselfTasks declare no checked exception, unlike the other three.
 * getOneProcessInfo takes a whole TaskInfo, while FollowUp takes only a shop id.
 */
public interface RwFlowService {
    /**
     * 流转中的任务(建店，变更，撤店)
     * @param shopInfo
     * @return
     * @throws Exception
     */
    List<TaskInfo> getCurrentRwTasks(Shopinfoview shopInfo) throws Exception;

    /**
     * 完成的任务(建店，变更，撤店)
     * @param queryRequest
     * @return
     * @throws Exception
     */
    List<TaskInfo> getRwCompleteTasks(RwQueryRequest queryRequest);

    /**
     * 【中转建店】已结束任务
     * @param queryRequest
     * @return
     */
    List<TaskInfo> getRwNoMyselfTasks(RwQueryRequest queryRequest);

    /**
     * 通过流程实例id获取流程具体信息
     * @param taskInfo
     * @return
     * @throws Exception
     */
    RwCurrentTaskDto getOneProcessInfo(TaskInfo taskInfo) throws Exception;

    /**
     * 运营跟进
     * @param shopId
     * @return
     * @throws Exception
     */
    RwCurrentTaskDto FollowUp(Integer shopId) throws Exception;
}
