/*
 * Spring Data JPA repository for Shop records keyed by Integer, with every query derived from its
 * method name. Lookups cover the verification flag, design state thresholds, design id, check
 * status, applying user, agent number and organisation id. GreaterThan and LessThan are strict
 * bounds, so a design state equal to the bound is excluded.
 */
package com.midanor.dop.dealer.geely.dao.shop;

import com.midanor.dop.dealer.geely.model.Shop;

import java.util.List;
import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;

public interface IShopDao extends JpaRepository<Shop, Integer> {
    /**
     * 根据isverify,designstate查询商户信息
     *
     * @param isverify
     * @param designstate
     * @return
     */

    public List<Shop> findByIsverifyAndDesignstateLessThan(Boolean isverify, Integer designstate);

    /**
     * 根据designstate范围查询商户信息
     * @param designstateGreat
     * @param designstateLess
     * @return
     */
    public List<Shop> findByDesignstateGreaterThanAndDesignstateLessThan(Integer designstateGreat, Integer designstateLess);

    /**
     * 根据designstate查询商户信息
     *
     * @param designstate
     * @return
     */
    public List<Shop> findByDesignstateGreaterThan(Integer designstate);
    
    
    /**
     * 根据designstate,designid查询商户信息
     *
     * @param designstate，designid
     * @return
     */
    public List<Shop> findByDesignstateGreaterThanAndDesignid(Integer designstate,Integer designid);


    public List<Shop> findByDesignid(Long designid);

    public List<Shop> findByDesignstate(Integer designstate);
    
    public List<Shop> findByCheckstatus(Integer checkstatus);
    
    public List<Shop> findByShopapplyuserid(Integer shopapplyuserid);

    /**
     * Like uses the argument as the pattern unchanged, so the caller supplies any wildcards, for
     * example "%123%".
     */
    public List<Shop> findByAgentnoLike(String agentno);

    /**
     * This has the same signature as the inherited findById for Integer keys, so it behaves as the
     * standard primary-key lookup.
     */
    public Optional<Shop> findById(Integer code);

    /**
     * The Optional is empty when no shop has this agentno; several matches make the call fail
     * instead of returning one.
     */
    public Optional<Shop> findByAgentno(String agentno);

    public List<Shop> findByOrgId(Long code);
    
    



}
