package com.midanor.dop.dealer.geely.model.backlog;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 待办工单与待办的关联: which backlog entry (of which handler) belongs to which workflow task, so
 * that the entry can be finished when the task is done.
 */
@Entity
@Table(name = "nd_task_backlog_realation")
public class TaskBackLogRealation implements Serializable {

    // 主键
    private Integer id;
    // 工单（流程任务）ID
    private String taskId;
    // 待办ID
    private String backlogId;
    // 待办处理人
    private Long openId;

    @Id
    @GeneratedValue
    @Column(name = "id", unique = true, nullable = false)
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    @Column(name = "task_id")
    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    @Column(name = "backlog_id")
    public String getBacklogId() {
        return backlogId;
    }

    public void setBacklogId(String backlogId) {
        this.backlogId = backlogId;
    }

    @Column(name = "open_id")
    public Long getOpenId() {
        return openId;
    }

    public void setOpenId(Long openId) {
        this.openId = openId;
    }
}
