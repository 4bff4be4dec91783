package com.midanor.dop.dealer.geely.dao;

import com.midanor.dop.dealer.geely.model.Verify;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

/**
 * 流程数据库操作
 */

public interface IVerifyDao extends JpaRepository<Verify,Integer> {
    /**
     * 根据申请ID获流程信息
     * @param shopid
     * @return
     */
    List<Verify>findByShopid(Integer shopid);
    /***
     * 根据申请ID、步骤号查询审核流程
     * @param shopid
     * @param step
     * @return
     */
    List<Verify>findByShopidAndStep(Integer shopid,Integer step);
    /***
     * 根据申请ID、不为指定步骤号查询审核流程
     * @param shopid
     * @param step
     * @return
     */
    List<Verify>findByShopidAndStepNot(Integer shopid,Integer step);

    /**
     * 根据申请ID删除所有流程
     * @param shopid
     */
    void deleteByShopid(Integer shopid);


}
