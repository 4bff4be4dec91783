/*
 * Builds a dynamic JPA criteria query over Recruitinfo. Predicates from a sample object, an
 * optional deadline and any number of field-in-list conditions are gathered into one list and
 * combined in a single where clause.
 */
package com.midanor.dop.dealer.geely.dao.recruit.impl;

import com.midanor.dop.dealer.geely.model.InCondition;
import com.midanor.dop.dealer.geely.model.rectuit.Recruitinfo;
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

/**
 * 招聘信息实现接口
 */
public class IRecruitInfoDaoImpl {

    /**
     * Container-injected EntityManager that supplies the criteria builder and runs the query.
     */
    @PersistenceContext
    EntityManager em;

    
    /**
     * 根据查询条件返回职位招聘信息
     * 
     * @param shop
     * @param deadline
     * @param inConditions
     * @return
     */
    // 第一个参数为查询条件,deadline为截止时间
    public List<Recruitinfo> queryByRecruitinfo(Recruitinfo shop, Date deadline, InCondition... inConditions) {

        CriteriaBuilder cb = em.getCriteriaBuilder();
        CriteriaQuery<Recruitinfo> criteriaQuery = cb.createQuery(Recruitinfo.class);
        Root<Recruitinfo> register = criteriaQuery.from(Recruitinfo.class);
        List<Predicate> predicates = new ArrayList<Predicate>();

        if(shop != null) {
            try {
				// Hands the sample, the predicate list, the builder and the root to
				// CommonUtil.covertPojo. An exception is only printed, so the query still runs
				// with whatever predicates the list holds.
				CommonUtil.covertPojo(shop, predicates, cb, register);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
        
        if (deadline != null) {
            // The comparison is strict, so a row whose recruittime equals the deadline is left
            // out.
            predicates.add(cb.lessThan(register.get("recruittime"), deadline));
        }

        if (inConditions != null) {
            for (InCondition inCondition : inConditions) {
                // Each condition's name must be a Recruitinfo attribute. For example, name status
                // with conditions 1 and 2 becomes status IN (1, 2).
                predicates.add(register.get(inCondition.getName()).in(inCondition.getConditions()));
            }
        }
        // Several predicates passed to where are joined with AND. An empty array adds no
        // restriction, so every row is returned.
        criteriaQuery.where(predicates.toArray(new Predicate[0]));
        TypedQuery<Recruitinfo> typedQuery = em.createQuery(criteriaQuery);
        return typedQuery.getResultList();
    }

}
