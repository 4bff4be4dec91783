package com.midanor.dop.dealer.geely.dao.cason;

import com.midanor.dop.dealer.geely.model.PositionView;

import java.util.List;
import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;

/**
 * 职务dao
 */
public interface IPositionViewDao extends JpaRepository<PositionView, Integer> {

    /**
     * A shop may have several positions, so these return lists.
     */
    List<PositionView> findByShopid(Integer shopid);

    /**
     * Shoptype is a String here, compared by exact value.
     */
    List<PositionView> findByShoptype(String shoptype);

    /**
     * Lists because a jobname may recur; pair it with shopid for a single match.
     */
    List<PositionView> findByJobname(String jobname);


    /**
     * 通过网点id和职务名称获取职务信息
     *
     * @param shopid  网点id
     * @param jobname 职务名称
     * @return 返回职务数据
     */
    Optional<PositionView> findByShopidAndJobname(Integer shopid, String jobname);

    /**
     * 通过网点编号和职务id获取职务信息
     *
     * @param shopid     网点编号
     * @param jobpositid 职务id
     * @return 返回职务数据
     */
    Optional<PositionView> findByShopidAndJobcode(Integer shopid, Integer jobpositid);

    /**
     * 通过职务id获取职务信息
     *
     * @param jobpositid 职务id
     * @return 返回数据
     */
    Optional<PositionView> findByJobcode(Long jobpositid);


    /**
     * 通过职务id列表获取职务信息
     *
     * @param ids 职务id列表
     * @return 返回职务数据列表
     */
    List<PositionView> findByJobcodeIn(List<Long> ids);


}
