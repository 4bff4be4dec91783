package com.midanor.dop.dealer.geely.dao;

import com.midanor.dop.dealer.geely.model.InCondition;
import com.midanor.dop.dealer.geely.model.Infomodify.Shopinfomodify;

import java.util.Date;
import java.util.List;
import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;

/**
 * 门店信息修改申请表数据库操作
 */


public interface IShopinfomodifyDao extends JpaRepository<Shopinfomodify, Integer> {

    /**
     * 根据门店ID查询
     * @param shopid
     * @return
     */
    List<Shopinfomodify> findByShopid(Integer shopid);

    /**
     * 根据状态查询
     * @param status
     * @return
     */
    List<Shopinfomodify> findByStatusIn(List<Integer> status);

    /***
     * 根据门店ID、状态值查询，status：0-已删除，1-已通过，2-审批中，3-已驳回，
     * @param shopid
     *
     * @param status
     * @return
     */
    List<Shopinfomodify> findByShopidAndStatusIn(Integer shopid, List<Integer> status);

    /**
     * 门店信息修改model、查询时间、IN查询条件
     * @param model 查询条件
     * @param updatetime 修改时间
     * @param wheres IN查询条件
     * @return
     */
    List<Shopinfomodify> queryModifyByShop(Shopinfomodify model, Date updatetime, InCondition... wheres);

    /**
     * 根据门店ID删除申请记录
     * @param shopid
     */
    void deleteByShopid(Integer shopid);

    Optional<Shopinfomodify> findByXxbgProcessInstanceId(String processInstanceId);
}
