package com.midanor.dop.dealer.geely.dao.backlog;

import com.midanor.dop.dealer.geely.model.backlog.TaskBackLogRealation;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.transaction.annotation.Transactional;

/**
 * 待办工单与 设计与审核待办关联表
 */
public interface TaskBackLogDao extends JpaRepository<TaskBackLogRealation,Integer> {


    /**
     * 根据工单ID查询关联表
     *
     * @param taskId 　工单ID
     * @return　关联列表
     */
    List<TaskBackLogRealation> findByTaskId(String taskId);


    /**
     * 根据待办id和openId删除关联数据
     *
     * @param backlogId 待办id
     * @param openId    openId
     */
    @Transactional
    void deleteByBacklogIdAndOpenId(String backlogId, Long openId);
}
