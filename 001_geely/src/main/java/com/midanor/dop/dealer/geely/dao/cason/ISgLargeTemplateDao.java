/*
 * Spring Data repository for stage templates, looked up one at a time by stage name.
 */
package com.midanor.dop.dealer.geely.dao.cason;

import com.midanor.dop.dealer.geely.model.cason.SgLargeTemplate;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ISgLargeTemplateDao extends JpaRepository<SgLargeTemplate, Integer> {
    /**
     * Empty when no template has that name.
     */
    Optional<SgLargeTemplate> findByStagename(String stagename);
}
