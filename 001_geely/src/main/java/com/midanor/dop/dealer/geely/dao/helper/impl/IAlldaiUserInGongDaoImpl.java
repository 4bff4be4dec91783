/*
 * Runs a JPA Criteria search over AlldaiUserInGong rows for one required supplyid, narrowed by
 * whichever optional text and date filters are non-null, with results in descending id order.
 * Without a supplyid no query runs and the method throws instead.
 */
package com.midanor.dop.dealer.geely.dao.helper.impl;

import com.midanor.dop.dealer.geely.model.helper.AlldaiUserInGong;
import com.midanor.dop.dealer.geely.util.CommonUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.TypedQuery;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.springframework.stereotype.Repository;

@Repository
public class IAlldaiUserInGongDaoImpl {
	@PersistenceContext 
	EntityManager em;

	
	/**
	 * 表单搜索
	 */
	
	public List<AlldaiUserInGong> queryByCondition(Integer supplyid, String companyname, String contacts,
			String status2,Date updateat,String shoptype) throws Exception {
		CriteriaBuilder cb = em.getCriteriaBuilder();
		CriteriaQuery<AlldaiUserInGong> criteriaQuery = cb.createQuery(AlldaiUserInGong.class);
		Root<AlldaiUserInGong> register = criteriaQuery.from(AlldaiUserInGong.class);
		List<Predicate> predicates = new ArrayList<>();
		// supplyid is the one required filter, and every other condition is added inside this
		// branch, so results are always limited to a single supplyid.
		if(supplyid!=null) {
			predicates.add(cb.equal(register.<String>get("supplyid"), supplyid));
			if(companyname!=null) {
				predicates.add(cb.like(register.get("companyname"), "%"+companyname+"%"));
			}
			if(contacts!=null) {
				predicates.add(cb.like(register.get("contacts"), "%"+contacts+"%"));
			}
			if(status2!=null) {
				// status2 is matched as a substring, not exactly: "1" also matches "10".
				predicates.add(cb.like(register.get("status2"), "%"+status2+"%"));
			}
			if(updateat!=null){
				// Inclusive upper bound on updateat after CommonUtil.endOfDay; no lower bound
				// applies.
				predicates.add(cb.lessThanOrEqualTo(register.<Date>get("updateat"),CommonUtil.endOfDay(updateat)));
			}
			if(shoptype!=null) {
				predicates.add(cb.like(register.get("shoptype"), "%"+shoptype+"%"));
			}
			criteriaQuery.where(predicates.toArray(new Predicate[0]));
			criteriaQuery.orderBy(cb.desc(register.get("id")));
			TypedQuery<AlldaiUserInGong> typedQuery = em.createQuery(criteriaQuery);
			return typedQuery.getResultList();
		}else {
			// A null supplyid becomes a checked Exception, which callers must catch or declare.
			throw new Exception("供应商ID不能为空！");
		}
	}
	
	
	
}
