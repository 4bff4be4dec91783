/*
 * Spring Data repository for stage models, found by a stage name paired with a thiningstage value.
 */
package com.midanor.dop.dealer.geely.dao.cason;

import com.midanor.dop.dealer.geely.model.cason.SgStageModel;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ISgStageModelDao extends JpaRepository<SgStageModel, Integer> {
    /**
     * Both values must match; the result is empty when the pair is absent.
     */
    Optional<SgStageModel> findByStagenameAndThiningstage(String stagename, String thiningstage);
}
