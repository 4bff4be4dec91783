/*
 * Spring Data JPA repository for Recruitlearn rows keyed by Integer, with one name-derived lookup
 * by recruitid.
 */
package com.midanor.dop.dealer.geely.dao.recruit;

import com.midanor.dop.dealer.geely.model.rectuit.Recruitlearn;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface IRecruitLearnDao extends JpaRepository<Recruitlearn, Integer> {

    public List<Recruitlearn> findByRecruitid(Integer recruitid);


}
