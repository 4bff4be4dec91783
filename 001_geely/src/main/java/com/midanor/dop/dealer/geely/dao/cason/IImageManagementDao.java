/*
 * Spring Data repository for image records per shop, with status-based lists in two sort orders
 * and a single lookup by image id.
 */
package com.midanor.dop.dealer.geely.dao.cason;

import com.midanor.dop.dealer.geely.model.cason.ImageManagement;

import java.util.List;
import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;

public interface IImageManagementDao extends JpaRepository<ImageManagement, Integer> {
    /**
     * Sorted by shopid, then imageid, both ascending: rows (2,5), (1,9), (1,3) come back as (1,3),
     * (1,9), (2,5).
     */
    List<ImageManagement> findByStatusOrderByShopidAscImageid(Integer status);

    Optional<ImageManagement> findByImageid(Integer imageid);

    List<ImageManagement> findByStatusAndShopid(Integer status, Integer shopid);

    /**
     * One shop's images grouped by status ascending, then by imageid within each status.
     */
    List<ImageManagement> findByShopidOrderByStatusAscImageid(Integer shopid);

    void deleteByShopid(Integer shopId);
}
