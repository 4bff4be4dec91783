/*
 * Builds and runs a JPA Criteria query over AgentHelper rows, adding one filter per non-null
 * argument and returning matches by descending id. The filters are combined with AND, so each
 * supplied argument narrows the result; with every argument null, all rows come back.
 */
package com.midanor.dop.dealer.geely.dao.helper.impl;

import com.midanor.dop.dealer.geely.model.helper.AgentHelper;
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
public class IAgentHelperDaoImpl {
	@PersistenceContext 
	EntityManager em;

	/**
	 * 任务池数据查询
	 */
	
	public List<AgentHelper> queryByCondition( String companyname, String contacts, Date endTime,
			String shoptype, Integer agreementstatus, Integer authorizationstatus) {
		
		CriteriaBuilder cb = em.getCriteriaBuilder();
		CriteriaQuery<AgentHelper> criteriaQuery = cb.createQuery(AgentHelper.class);
		Root<AgentHelper> register = criteriaQuery.from(AgentHelper.class);
		
		// Only filters whose argument is non-null are collected, so a null argument puts no
		// condition on its column.
		List<Predicate> predicates = new ArrayList<>();
		if(companyname!=null) {
			// Substring match: companyname "abc" becomes the pattern "%abc%", which matches any
			// value containing abc.
			predicates.add(cb.like(register.<String>get("companyname"), "%"+companyname+"%"));
		}
		if(contacts!=null) {
			predicates.add(cb.like(register.get("contacts"), "%"+contacts+"%"));
		}
		if(endTime != null){
			// Inclusive upper bound on updateat, after the date passes through
			// CommonUtil.endOfDay; there is no lower bound.
			predicates.add(cb.lessThanOrEqualTo(register.<Date>get("updateat"),CommonUtil.endOfDay(endTime)));
		}
		if(shoptype!=null) {
			predicates.add(cb.like(register.<String>get("shoptype"), "%"+shoptype+"%"));
		}
		if(agreementstatus!=null) {
			predicates.add(cb.equal(register.<Integer>get("agreementstatus"), agreementstatus));
		}
		if(authorizationstatus!=null) {
			predicates.add(cb.equal(register.<Integer>get("authorizationstatus"), authorizationstatus));
		}
		// An empty predicate array leaves the query unrestricted.
		criteriaQuery.where(predicates.toArray(new Predicate[0]));
		// Descending id order puts the highest ids first.
		criteriaQuery.orderBy(cb.desc(register.get("id")));
		TypedQuery<AgentHelper> typedQuery = em.createQuery(criteriaQuery);
		return typedQuery.getResultList();
	}
}
