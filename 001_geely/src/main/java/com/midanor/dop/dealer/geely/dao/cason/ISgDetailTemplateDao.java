/*
 * Spring Data repository for detail-stage templates grouped by typeid.
 */
package com.midanor.dop.dealer.geely.dao.cason;

import com.midanor.dop.dealer.geely.model.cason.SgDetailTemplate;

import java.util.List;
import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ISgDetailTemplateDao extends JpaRepository<SgDetailTemplate, Integer> {
    /**
     * Returns all templates of one type in ascending id order.
     */
    List<SgDetailTemplate> findByTypeidOrderByIdAsc(Integer typeid);

    /**
     * A type is expected to hold each detail stage name once; a repeated name makes the
     * single-result query throw.
     */
    Optional<SgDetailTemplate> findByTypeidAndDetailstagename(Integer typeid, String detailstagename);
}
