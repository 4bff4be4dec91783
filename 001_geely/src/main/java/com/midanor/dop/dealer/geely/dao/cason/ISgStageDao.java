/*
 * Spring Data repository for a shop's construction stages, looked up by stage name, detail stage,
 * stage type or finish flag.
 */
package com.midanor.dop.dealer.geely.dao.cason;

import com.midanor.dop.dealer.geely.model.cason.SgStage;

import java.util.List;
import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ISgStageDao extends JpaRepository<SgStage, Integer> {
    /**
     * All three values must match; an empty Optional means the shop has no such stage.
     */
    Optional<SgStage> findBySgstageAndDetailstageAndShopid(String sgstage, String detailstage,
                                                           Integer shopid);

    List<SgStage> findByShopid(Integer shopId);

    /**
     * Pass true or false to list the finished or unfinished stages of one shop.
     */
    List<SgStage> findByBitfinishAndShopid(Boolean bitFinish, Integer shopId);

    Optional<SgStage> findByShopidAndSgstage(Integer shopid, String sgstage);

    Optional<SgStage> findByShopidAndStagetypeid(Integer shopid, Integer stagetypeid);

    /**
     * Removes every stage of the shop.
     */
    void deleteByShopid(Integer shopId);

}
