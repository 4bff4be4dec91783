/*
 * Builds one JPA Criteria query over Shopinfomodify records. The query combines filters from an
 * example object handed to CommonUtil.covertPojo, a cutoff on time strictly before deadline and
 * optional IN filters, joined with AND and ordered by descending id.
 */
package com.midanor.dop.dealer.geely.dao.impl;

import com.midanor.dop.dealer.geely.model.InCondition;
import com.midanor.dop.dealer.geely.model.Infomodify.Shopinfomodify;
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
public class IShopinfomodifyDaoImpl {
  @PersistenceContext
  EntityManager em;

  public List<Shopinfomodify> queryModifyByShop(Shopinfomodify shop, Date deadline,
      InCondition... inConditions) {
    CriteriaBuilder cb = em.getCriteriaBuilder();
    CriteriaQuery<Shopinfomodify> criteriaQuery = cb.createQuery(Shopinfomodify.class);

    Root<Shopinfomodify> register = criteriaQuery.from(Shopinfomodify.class);
    List<Predicate> predicates = new ArrayList<Predicate>();
    // A failure in covertPojo is printed but not rethrown, so the method goes on to add the
    // remaining filters and run the query.
    if (shop != null) {
      try {
        CommonUtil.covertPojo(shop, predicates, cb, register);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    if (deadline != null) {
      predicates.add(cb.lessThan(register.get("time"), deadline));
    }

    // Each InCondition limits the attribute it names to its listed values; an empty varargs array
    // adds nothing.
    if (inConditions != null) {
      for (InCondition inCondition : inConditions) {
        predicates.add(register.get(inCondition.getName())
            .in(inCondition.getConditions()));
      }
    }

    criteriaQuery.where(predicates.toArray(new Predicate[0]));
    criteriaQuery.orderBy(cb.desc(register.get("id")));
    TypedQuery<Shopinfomodify> typedQuery = em.createQuery(criteriaQuery);

    return typedQuery.getResultList();
  }
}
