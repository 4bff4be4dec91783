/*
 * Spring Data repository for image detail rows, queried by shop, image id or status, and removable
 * per shop.
 */
package com.midanor.dop.dealer.geely.dao.cason;

import com.midanor.dop.dealer.geely.model.cason.ImageManageDetail;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface IImageManageDetailDao extends JpaRepository<ImageManageDetail, Integer> {
    List<ImageManageDetail> findByShopid(Integer shopId);

    List<ImageManageDetail> findByImageid(Integer imageid);

    List<ImageManageDetail> findByStatus(Integer status);

    /**
     * Deletes every detail row of the shop, loading each matching entity before removing it.
     */
    void deleteByShopid(Integer shopId);
}
