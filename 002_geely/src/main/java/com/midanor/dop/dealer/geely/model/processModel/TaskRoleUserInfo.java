/*
 * Pairs an operating role with its process task role, with accessors generated by Lombok @Data.
 */
package com.midanor.dop.dealer.geely.model.processModel;

import lombok.Data;

@Data
public class TaskRoleUserInfo {
  // 操作角色
  private String role;
  // 流程对应相应的任务角色
  private String taskRole;


}
