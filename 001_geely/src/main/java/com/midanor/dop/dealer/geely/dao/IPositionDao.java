package com.midanor.dop.dealer.geely.dao;

import com.midanor.dop.dealer.geely.model.Position;

import java.util.List;
import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;

public interface IPositionDao extends JpaRepository<Position, Integer> {

    /***
     * 根据门店Id获取门店人员
     * @param shopid 门店ID
     * @return
     */
    List<Position> findByShopid(Integer shopid);

    /***
     * 根据门店类型获取门店职位配置权限信息
     * @param shoptype 门店类型
     * @return
     */
    List<Position> findByShoptype(String shoptype);

    /***
     * 根据职位名称获取门店人员信息
     * @param jobname 职位名称
     * @return
     */
    List<Position> findByJobname(String jobname);

    /***
     * 根据门店id  职位名称 查询门店人员信息
     * @param shopid
     * @param jobname
     * @return
     */
    Optional<Position> findByShopidAndJobname(Integer shopid, String jobname);

    /***
     * 根据门店id  职位编码 查询门店人员信息
     * @param shopid
     * @param jobcode
     * @return
     */
    Optional<Position> findByShopidAndJobcode(Integer shopid, Integer jobcode);

    /***
     * 根据用户ID查询门店人员职位信息
     * @param jobcode
     * @return
     */
    Optional<Position> findByJobcode(Long jobcode);

    /***
     * 根据用户ID查询门店人员职位信息
     * @param jobcodes
     * @return
     */
    List<Position> findByJobcodeIn(List<Long> jobcodes);
}
