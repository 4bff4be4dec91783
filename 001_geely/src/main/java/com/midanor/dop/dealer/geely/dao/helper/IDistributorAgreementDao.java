/*
 * Spring Data JPA repository for DistributorAgreement rows, narrowed by shop id, then by type,
 * then by step and type.
 */
package com.midanor.dop.dealer.geely.dao.helper;

import com.midanor.dop.dealer.geely.model.helper.DistributorAgreement;

import java.util.List;
import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;

public interface IDistributorAgreementDao extends JpaRepository<DistributorAgreement,Integer> {

    Optional<DistributorAgreement> findById(Integer id);

    List<DistributorAgreement> findByShopid(Integer shopid);

    List<DistributorAgreement> findByShopidAndType(Integer shopid, String type);

    /**
     * All three arguments must match exactly. A null argument becomes an IS NULL test in a Spring
     * Data derived query.
     */
    List<DistributorAgreement> findByShopidAndStepAndType(Integer shopid, Integer step, String type);

    void deleteByShopid(Integer shopid);
}
