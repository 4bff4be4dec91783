/*
 * Declares reads and writes of SupplyMaterial records. They can be found by agent id, org id, shop
 * id, record id, or a supply type paired with an agent or shop id, and they can be saved or moved
 * through a run of update steps.
 */
package com.midanor.dop.dealer.geely.service.users;

import com.midanor.dop.dealer.geely.model.users.SupplyMaterial;

import java.util.List;

public interface ISupplyMaterialService {
    List<SupplyMaterial> getList();

    SupplyMaterial saveSupply(SupplyMaterial supplyMaterial) throws Exception;

    SupplyMaterial getSupply(Integer agentid);

    /**
     * Returns a list for an org id, while the two supply-type lookups below each return a single
     * record.
     */
    List<SupplyMaterial> findBySupplyOrgId(Long orgId);

    SupplyMaterial findBySupplytypeAndAgentid(String supplytype,Integer agentid);

    SupplyMaterial findBySupplytypeAndShopid(String supplytype,Integer shopid);

    /**
     * Same signature as getSupply, but the Integer here is the record's id, not an agent id.
     */
    SupplyMaterial findById(Integer id);

    SupplyMaterial saveRelation(SupplyMaterial supplyMaterial) throws Exception;

    /**
     * Takes a shop id and answers with a Boolean. It may throw Exception.
     */
    Boolean haveAuth(Integer shopId) throws Exception;

    /**
     * From here through uploadFinalComfirm, each step takes a SupplyMaterial, returns one and may
     * throw Exception.
     */
    SupplyMaterial orderQuantity(SupplyMaterial supply) throws Exception;

    SupplyMaterial supplyMaterialCheck(SupplyMaterial supply) throws Exception;

    SupplyMaterial uploadContract(SupplyMaterial supply) throws Exception;

    SupplyMaterial uploadPayment(SupplyMaterial supply) throws Exception;

    SupplyMaterial uploadDeliver(SupplyMaterial supply) throws Exception;

    SupplyMaterial uploadComfirm(SupplyMaterial supply) throws Exception;

    SupplyMaterial uploadFinalComfirm(SupplyMaterial supply) throws Exception;

    List<SupplyMaterial> getAllByShopid(Integer shopId);
}
