/*
 * Spring Data JPA repository for ShopProcessInfo rows keyed by Integer. Each declared method gets
 * its query from its name: it finds or deletes records by shop id or by next task id, or finds
 * them by next process type together with next child process type.
 */
package com.midanor.dop.dealer.geely.dao.processDao;

import com.midanor.dop.dealer.geely.model.processModel.ShopProcessInfo;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface IShopProcessInfoDao extends JpaRepository<ShopProcessInfo, Integer>{
    
    /**
     * 根据shopId查询流程信息
     * @param code
     * @return
     */
    public List<ShopProcessInfo> findByShopId(Integer code);
    
    /**
     * 根据nextTaskId查询流程信息
     * @param position
     * @return
     */
    public List<ShopProcessInfo> findByNextTaskId(String position);
    
    /**
     * 根据shopId删除流程信息
     * @param code
     */
    public void deleteByShopId(Integer code);
    
    /**
     * 根据nextTaskId删除流程信息
     * @param nextTaskId
     */
    public void deleteByNextTaskId(String nextTaskId);  
    
    /**
     * 根据ProcessType，ChildProcess查询流程信息
     * @param processType,childProcess
     * @return
     */
    public List<ShopProcessInfo> findByNextProcessTypeAndAndNextChildprocessType(Integer processType, Integer childProcess); 
}
