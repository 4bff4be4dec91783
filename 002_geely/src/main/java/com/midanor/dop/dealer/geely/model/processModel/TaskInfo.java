/*
 * Serializable bundle of a current task, a shop view, a shop id and a task id, with accessors
 * generated by Lombok @Data.
 */
package com.midanor.dop.dealer.geely.model.processModel;

import com.midanor.dop.dealer.geely.model.Shopinfoview;
import lombok.Data;

import java.io.Serializable;

@Data
public class TaskInfo implements Serializable{
  private CurrentTaskDto currentTaskDto;
  private Shopinfoview shopinfoview;
  private Integer shopId;
  private String taskId;


}
