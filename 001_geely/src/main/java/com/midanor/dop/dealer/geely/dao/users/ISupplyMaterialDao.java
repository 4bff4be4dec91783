/*
 * Spring Data JPA repository for SupplyMaterial, looked up by agent, shop, organisation, or a
 * supply type paired with an agent or a shop.
 */
package com.midanor.dop.dealer.geely.dao.users;

import com.midanor.dop.dealer.geely.model.users.SupplyMaterial;

import java.util.List;
import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ISupplyMaterialDao extends JpaRepository<SupplyMaterial, Integer> {

    Optional<SupplyMaterial> findByAgentid(Integer agentId);
    List<SupplyMaterial> findByShopid(Integer shopid);
    List<SupplyMaterial> findByOrgId(Long orgId);
    /**
     * Returns null when no row matches and throws when several rows do.
     */
    SupplyMaterial findBySupplytypeAndAgentid(String supplyType, Integer agentId);
    SupplyMaterial findBySupplytypeAndShopid(String supplyType, Integer ShopId);
    SupplyMaterial findById(Integer id);
}
