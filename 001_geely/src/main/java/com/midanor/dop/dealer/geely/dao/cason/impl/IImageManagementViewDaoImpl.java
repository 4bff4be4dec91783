/*
 * Runs a JPA Criteria query over ImageManagementView rows, combining filters from an example
 * object, an updateAt cutoff and attribute-in-list conditions through the injected EntityManager.
 */
package com.midanor.dop.dealer.geely.dao.cason.impl;

import com.midanor.dop.dealer.geely.model.InCondition;
import com.midanor.dop.dealer.geely.model.cason.ImageManagementView;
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
public class IImageManagementViewDaoImpl {

    @PersistenceContext
    EntityManager em;

    /**
     * Each non-null argument adds predicates to one list, and the list is joined with AND at the
     * end. With every argument null, the query returns all rows, unordered.
     */
    public List<ImageManagementView> queryImageManagementView(ImageManagementView shop, Date deadline, InCondition... inConditions){
        CriteriaBuilder cb = em.getCriteriaBuilder();
        CriteriaQuery<ImageManagementView> criteriaQuery = cb.createQuery(ImageManagementView.class);
        Root<ImageManagementView> register = criteriaQuery.from(ImageManagementView.class);
        List<Predicate> predicates = new ArrayList<>();
        if (shop != null){
            try {
                // If the helper throws, its stack trace is printed and the query still runs with
                // whatever predicates are already in the list.
                CommonUtil.covertPojo(shop,predicates,cb,register);
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        if (deadline != null){
            // The comparison is strict, so a row whose updateAt equals the deadline is left out.
            predicates.add(cb.lessThan(register.get("updateAt"),deadline));
        }
        if(inConditions!=null){
            for (InCondition inCondition : inConditions) {
                // getName must name a mapped attribute of the view, or Root.get throws
                // IllegalArgumentException.
                predicates.add(register.get(inCondition.getName()).in(inCondition.getConditions()));
            }
        }
        criteriaQuery.where(predicates.toArray(new Predicate[]{}));
        TypedQuery<ImageManagementView> typedQuery = em.createQuery(criteriaQuery);
        return typedQuery.getResultList();
    }
}
