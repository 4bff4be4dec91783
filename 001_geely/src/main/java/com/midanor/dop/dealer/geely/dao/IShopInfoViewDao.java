/*
 * Read-only Spring Data repository for Shopinfoview. Because it extends the plain Repository, only
 * the methods declared here and the custom queries from IShopinfoViewImplDao are exposed, with no
 * inherited save or delete. Each method is a derived query built from its name.
 */
package com.midanor.dop.dealer.geely.dao;

import com.midanor.dop.dealer.geely.model.Shopinfoview;

import java.util.List;
import java.util.Optional;

import org.springframework.data.domain.Example;
import org.springframework.data.repository.Repository;

public interface IShopInfoViewDao extends Repository<Shopinfoview, Integer>, IShopinfoViewImplDao {

    /**
     * Empty Optional when no view row has this id.
     */
    Optional<Shopinfoview> findById(Integer id);

    List<Shopinfoview> findByIdIn(List<Integer> ids);

    /**
     * Query by example: the non-null properties of the probe must match.
     */
    List<Shopinfoview> findAll(Example example);

    List<Shopinfoview> findByTradeareaLike(String tradearea);

    List<Shopinfoview> findByCheckstatusGreaterThan(Integer checkStatus);

    List<Shopinfoview> findByCheckstatusOrderByIdDesc(Integer checkStatus);

    List<Shopinfoview> findByCheckstatusInOrderByIdDesc(List<Integer> checkStatus);

    List<Shopinfoview> findBySgstatusIn(List<Integer> status);

    List<Shopinfoview> findByStatus(Integer status);

    List<Shopinfoview> findByStatusGreaterThanOrderByIdDesc(Integer status);

    List<Shopinfoview> findByDesignid(Integer designid);

    List<Shopinfoview> findByDesignidAndStatusGreaterThan(Long designid, Integer status);

    List<Shopinfoview> findByStatusGreaterThanAndDesignid(Integer status, Long designid);

    List<Shopinfoview> findByShoptype(Integer shoptype);

    List<Shopinfoview> findByDesignidAndSgstatusIn(Long designid, List<Integer> status);

    /**
     * Both bounds are exclusive: arguments (1, 5) match designstate 2, 3 and 4.
     */
    List<Shopinfoview> findByDesignstateGreaterThanAndDesignstateLessThan(Integer designstate1, Integer designstate2);

    List<Shopinfoview> findByDesignstateGreaterThan(Integer designstate);

    /**
     * Matches designstate above the first argument while skipping the second, sorted with the
     * newest id first.
     */
    List<Shopinfoview> findByDesignstateGreaterThanAndDesignstateNotOrderByIdDesc(Integer designstate1, Integer designstate2);

    List<Shopinfoview> findByDesignstateGreaterThanAndDesignidAndDesignstateNot(Integer designstate, Long designid, Integer designstate1);

    List<Shopinfoview> findByDesignstateOrDesignstate(Integer designstate1, Integer designstate2);

    /**
     * Returns an Optional, so Spring Data throws if more than one row shares this applicant id.
     */
    Optional<Shopinfoview> findByShopapplyuserid(Integer shopapplyuserid);

    List<Shopinfoview> findByDesignstateOrderByIdDesc(Integer designstate);

    List<Shopinfoview> findByDesignstateAndDesignid(Integer designstate, Long designid);

    List<Shopinfoview> findByRwProcessInstanceId(String rwProcessInstanceId);

    List<Shopinfoview> findByJdProcessInstanceId(String jdProcessInstanceId);
}
