/*
 * Spring Data repository reading shop info view rows filtered by status.
 */
package com.midanor.dop.dealer.geely.dao.cason;

import com.midanor.dop.dealer.geely.model.Shopinfoview;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ITempShopInfoViewDao extends JpaRepository<Shopinfoview, Integer> {
    /**
     * The comparison is strictly greater: passing 0 returns rows with status 1 and above, highest
     * id first.
     */
    List<Shopinfoview> findByStatusGreaterThanOrderByIdDesc(Integer status);
}
