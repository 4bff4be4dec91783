/*
 * Spring Data repository for business-area rows, looked up or removed by shop id.
 */
package com.midanor.dop.dealer.geely.dao.cason;

import com.midanor.dop.dealer.geely.model.cason.Bsbusinessarea;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface IBsbusinessareaDao extends JpaRepository<Bsbusinessarea, Integer> {
    List<Bsbusinessarea> findByShopid(Integer shopid);

    /**
     * Removes every business-area row for that shop.
     */
    void deleteByShopid(Integer shopid);
}
