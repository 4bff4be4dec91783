/*
 * Spring Data JPA repository for DesignSurvey rows, with derived lookups by shop id and design id.
 */
package com.midanor.dop.dealer.geely.dao.designCheck;

import com.midanor.dop.dealer.geely.model.designCheck.DesignSurvey;

import java.util.List;
import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;

/**
 * 设计审查表  的数据访问层
 */
public interface IDesignSurveyDao extends JpaRepository<DesignSurvey,Integer> {

    Optional<DesignSurvey> findById(Integer id);

    /**
     * The Optional result assumes at most one survey per shop; Spring Data throws if several rows
     * match.
     */
    Optional<DesignSurvey> findByShopid(Integer shopid);

    List<DesignSurvey> findByDesignid(Integer designid);

    void deleteByShopid(Integer shopid);
}
