package com.midanor.dop.dealer.geely.service.processes;

import com.midanor.dop.dealer.geely.model.processModel.AllStatus;
import com.midanor.dop.dealer.geely.model.processModel.RwCurrentTaskDto;
import com.midanor.gamma.organization.dto.InstitutionDto;
import com.midanor.gamma.privilege.model.Role;

import java.util.List;

/**
 * Queries on JD process state. Every method declares throws Exception, so callers must catch or
 * propagate it. Lookups take either a task id as a String or a shop id as an Integer.
 * getFinishJdProcessInfo needs both a shop id and a child process type.
 */
public interface JdFlowService {
    /**
     * 通过任务id获取流程具体信息
     * @param taskId
     * @return
     * @throws Exception
     */
    RwCurrentTaskDto getJdProcessInfo(String taskId) throws Exception;

    /**
     * 精典门店信息不全补录
     * @param shopId
     * @return
     * @throws Exception
     */
    RwCurrentTaskDto getXxbgProcessInstanceInfo(Integer shopId) throws Exception;

    /**
     * 完成状态获取流程实例信息
     * @param shopId
     * @param childprocessType
     * @return
     * @throws Exception
     */
    RwCurrentTaskDto getFinishJdProcessInfo(Integer shopId, Integer childprocessType) throws Exception;
    
    /**
     * 获取总角色
     * @return
     * @throws Exception
     */
    List<Role> getAllRoles() throws Exception;
    
    /**
     * 获取门店在JD名下的人员
     * @param shopId
     * @return
     * @throws Exception
     */
    InstitutionDto getDesignerByshopId(Integer shopId) throws Exception;
    
    /**
     * 获取各个节点人员的名称及状态
     * @param shopId
     * @return
     * @throws Exception
     */
    AllStatus getCurrentStatus(Integer shopId) throws Exception;
}
