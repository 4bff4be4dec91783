/*
 * Spring Data repository for a shop's detailed construction stages, filtered by stage type, stage
 * name, detail stage name or the isinvolve flag.
 */
package com.midanor.dop.dealer.geely.dao.cason;

import com.midanor.dop.dealer.geely.model.cason.SgStageDetail;

import java.util.List;
import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ISgStageDetailDao extends JpaRepository<SgStageDetail, Integer> {
    List<SgStageDetail> findByShopidAndStagetypeid(Integer shopid, Integer stagetypeid);

    List<SgStageDetail> findByShopid(Integer shopid);

    List<SgStageDetail> findByShopidAndStagename(Integer shopid, String stagename);

    /**
     * Single result: a shop is expected to hold each detail stage name once, and duplicates make
     * the query throw.
     */
    Optional<SgStageDetail> findByShopidAndDetailstagename(Integer shop_id, String detailstagename);

    List<SgStageDetail> findByShopidAndIsinvolve(Integer shopid, Boolean isinvolve);

    /**
     * Narrows the stage-type list to detail rows whose isinvolve flag equals the given value.
     */
    List<SgStageDetail> findByShopidAndStagetypeidAndIsinvolve(Integer shopid, Integer stagetypeid, Boolean isinvolve);

    void deleteByShopid(Integer shopId);
}
