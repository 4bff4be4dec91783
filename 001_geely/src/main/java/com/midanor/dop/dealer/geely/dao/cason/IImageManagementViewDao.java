/*
 * Spring Data repository reading the image view with its review status, listed by status or by
 * shop, plus a filtered query.
 */
package com.midanor.dop.dealer.geely.dao.cason;

import com.midanor.dop.dealer.geely.model.InCondition;
import com.midanor.dop.dealer.geely.model.cason.ImageManagementView;

import java.util.Date;
import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

//查询效果图图片以及审核状态
public interface IImageManagementViewDao extends JpaRepository<ImageManagementView, Integer> {
    /**
     * Filters on status and orders by shopId, then imageId, ascending, so each shop's images sit
     * together.
     */
    List<ImageManagementView> findByStatusOrderByShopIdAscImageId(Integer status);

    List<ImageManagementView> findByShopIdOrderByStatusAscImageId(Integer shopId);

    /**
     * Takes an example entity, a date and any number of InCondition filters; because the filters
     * are varargs, callers may pass none.
     */
    List<ImageManagementView> queryImageManagementView(ImageManagementView imageManagementView, Date date, InCondition... conditions);
}
