/*
 * Spring Data JPA repository for Recruitinfo records keyed by Integer. Most methods get their
 * query from their name and filter by shop id, job code, position, number or status; In, Not and
 * NotIn turn list arguments into inclusion or exclusion filters. queryByRecruitinfo has no name
 * Spring Data can parse, and IRecruitInfoDaoImpl in this document declares a method with the same
 * signature that builds it as a criteria query.
 */
package com.midanor.dop.dealer.geely.dao.recruit;

import com.midanor.dop.dealer.geely.model.InCondition;
import com.midanor.dop.dealer.geely.model.rectuit.Recruitinfo;

import java.util.Date;
import java.util.List;
import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;

public interface IRecruitInfoDao extends JpaRepository<Recruitinfo, Integer> {


    /**
     * 根据status查询招聘信息
     *
     * @param status
     * @return
     */
    public List<Recruitinfo> findByStatusIn(List<Integer> status);


    public List<Recruitinfo> findByShopid(Integer shopid);
    

    /**
     * Matches one shop's rows whose position is one of the given strings and whose status is in
     * none of the given statuses.
     */
    public List<Recruitinfo> findByShopidAndPositionInAndStatusNotIn(Integer shopid, List<String> position, List<Integer> status);


    public List<Recruitinfo> findByShopidAndJobcode(Integer shopid, Integer jobcode);

    /**
     * The Optional is empty when no row has this number; if several rows match, Spring Data fails
     * instead of picking one.
     */
    public Optional<Recruitinfo> findByNumber(String number);

    public List<Recruitinfo> findByJobcode(Integer jobcode);
    
    public List<Recruitinfo> findByPosition(String position);

    public List<Recruitinfo> findByPositionInAndStatusNot(List<String> position, Integer status);
    
    public List<Recruitinfo> findByShopidAndStatus(Integer shopid, Integer status);

    public List<Recruitinfo> findByShopidAndStatusNot(Integer shopid, Integer status);

    public List<Recruitinfo> findByShopidAndStatusNotIn(Integer shopid, List<Integer> status);
    
    public List<Recruitinfo> findByShopidAndJobcodeAndStatusNot(Integer shopid, Integer jobcode,Integer status);

    public List<Recruitinfo> findByShopidAndJobcodeAndStatus(Integer shopid, Integer jobcode,Integer status);
    
    /**
     * 根据查询条件、截止时间及in条件查询招聘信息
     *
     * @param shop
     * @param deadline
     * @param conditions
     * @return
     */
    public List<Recruitinfo> queryByRecruitinfo(Recruitinfo shop, Date deadline, InCondition... conditions);

    /**
     * Derived delete that removes every recruitment row whose shopid equals the argument.
     */
    public void deleteByShopid(Integer id);


}
