package com.midanor.dop.dealer.geely.service;

import com.midanor.dop.dealer.geely.model.Position;

import java.util.List;

/**
 * Position lookups by shop type string, parent id or job name. Each one returns a list that can
 * hold several matches.
 */
public interface IPositionService {

    /**
     * @Description 根据shoptype查询户籍列表
     * @return
     */
    List<Position> findByShoptype(String shopType);

    /**
     * 根据id查询
     *
     * @param id
     * @return
     */
    List<Position> findByParentId(Integer id);


    /**
     * 根据名称
     * @param jobName
     * @return
     */
    List<Position> findbyJobname(String jobName);

}
