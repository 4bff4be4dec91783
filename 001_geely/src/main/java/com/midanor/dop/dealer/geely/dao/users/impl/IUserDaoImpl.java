/*
 * Builds a JPA Criteria query over User from optional filters and returns the matching users,
 * highest id first.
 */
package com.midanor.dop.dealer.geely.dao.users.impl;

import com.midanor.dop.dealer.geely.model.users.User;
import com.midanor.dop.dealer.geely.util.CommonUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.TypedQuery;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Order;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.springframework.stereotype.Repository;

@Repository
public class IUserDaoImpl {

    /**
     * Injected by the persistence container.
     */
    @PersistenceContext
    EntityManager em;

    /**
     * Each non-null argument adds one restriction, and all restrictions are combined with AND;
     * when every argument is null, the query returns all users.
     */
    public List<User> queryByCondition(String name, String contacts, Date createAt, String roleType) {
        CriteriaBuilder cb = em.getCriteriaBuilder();

        CriteriaQuery<User> criteriaQuery = cb.createQuery(User.class);
        Root<User> register = criteriaQuery.from(User.class);
        List<Predicate> predicates = new ArrayList<>();

        if (name != null) {
            // The value is wrapped in % on both sides for a substring match, so any % or _ inside
            // it also acts as a wildcard.
            predicates.add(cb.like(register.<String>get("name"), "%" + name + "%"));
        }
        if (contacts != null) {
            predicates.add(cb.like(register.<String>get("contacts"), "%" + contacts + "%"));
        }

        if (createAt != null) {
            // Keeps users created at or before the instant CommonUtil.endOfDay derives from the
            // given date, not the date itself.
            predicates.add(cb.lessThanOrEqualTo(register.<Date>get("createAt"), CommonUtil.endOfDay(createAt)));
        }

        if (roleType != null) {
            predicates.add(cb.equal(register.<String>get("roles"), roleType));
        }

        criteriaQuery.where(predicates.toArray(new Predicate[0]));
        criteriaQuery.orderBy(new Order[]{cb.desc(register.get("id"))});
        TypedQuery<User> typedQuery = em.createQuery(criteriaQuery);
        return typedQuery.getResultList();
    }
}
