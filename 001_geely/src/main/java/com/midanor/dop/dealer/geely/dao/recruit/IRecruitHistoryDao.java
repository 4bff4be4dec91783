/*
 * Spring Data JPA repository for Recruithistory rows keyed by Integer, with one name-derived
 * lookup by recruitinfoid.
 */
package com.midanor.dop.dealer.geely.dao.recruit;

import com.midanor.dop.dealer.geely.model.rectuit.Recruithistory;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface IRecruitHistoryDao extends JpaRepository<Recruithistory, Integer> {

    public List<Recruithistory> findByRecruitinfoid(Integer recruitinfoid);

	
}
