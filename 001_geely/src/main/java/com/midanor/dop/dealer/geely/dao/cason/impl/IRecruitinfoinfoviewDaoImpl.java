/*
 * Holds two JPA Criteria searches over Recruitinfoinfoview rows through an injected EntityManager.
 * One matches four text columns by substring; the other combines an example object, a time cutoff
 * and attribute-in-list conditions, then sorts by id.
 */
package com.midanor.dop.dealer.geely.dao.cason.impl;

import com.midanor.dop.dealer.geely.model.InCondition;
import com.midanor.dop.dealer.geely.model.cason.organization.Recruitinfoinfoview;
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

public class IRecruitinfoinfoviewDaoImpl{
    @PersistenceContext
    EntityManager em;

    /**
     * Each non-null argument adds a LIKE predicate and all of them are ANDed. Passing only name
     * "Li" builds the pattern "%Li%" and returns every row whose name contains Li; with all four
     * arguments null, every row is returned.
     */
    public List<Recruitinfoinfoview> queryByRecruitinfoinfoview(String companyname, String name,String agentno, String position){
        CriteriaBuilder cb=em.getCriteriaBuilder();
        CriteriaQuery<Recruitinfoinfoview> criteriaQuery=cb.createQuery(Recruitinfoinfoview.class);
        Root<Recruitinfoinfoview> register=criteriaQuery.from(Recruitinfoinfoview.class);
        List<Predicate> predicates=new ArrayList<>();
        if (companyname!=null){
            // The argument is wrapped without escaping, so a % or _ passed by a caller acts as a
            // pattern character.
            predicates.add(cb.like(register.get("companyname"),"%"+companyname+"%"));
        }
        if (name!=null){
            predicates.add(cb.like(register.get("name"),"%"+name+"%"));
        }
        if (agentno!=null){
            predicates.add(cb.like(register.get("agentno"),"%"+agentno+"%"));
        }
        if (position!=null){
            predicates.add(cb.like(register.get("position"),"%"+position+"%"));
        }
        criteriaQuery.where(predicates.toArray(new Predicate[]{}));
        TypedQuery<Recruitinfoinfoview> typedQuery=em.createQuery(criteriaQuery);
        return typedQuery.getResultList();
    }


    /**
     * Builds its filters in the same way as the substring search: example predicates first, then
     * the time cutoff, then the IN lists, all ANDed before the query runs.
     */
    public List<Recruitinfoinfoview> queryByRecruitinfo(Recruitinfoinfoview recruitinfoinfoview, Date deadline, InCondition... inConditions){
        CriteriaBuilder cb = em.getCriteriaBuilder();
        CriteriaQuery<Recruitinfoinfoview> criteriaQuery = cb.createQuery(Recruitinfoinfoview.class);
        Root<Recruitinfoinfoview> register = criteriaQuery.from(Recruitinfoinfoview.class);
        List<Predicate> predicates = new ArrayList<>();
        if (recruitinfoinfoview != null){
            try {
                // An exception here is printed and swallowed, and the remaining filters still run.
                CommonUtil.covertPojo(recruitinfoinfoview,predicates,cb,register);
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        if (deadline != null){
            // Rows whose time equals the deadline are excluded because the comparison is strict.
            predicates.add(cb.lessThan(register.get("time"),deadline));
        }
        if(inConditions!=null){
            for (InCondition inCondition : inConditions) {
                predicates.add(register.get(inCondition.getName()).in(inCondition.getConditions()));
            }
        }
        criteriaQuery.where(predicates.toArray(new Predicate[]{}));
        // Sorting by id in descending order puts the highest ids first.
        criteriaQuery.orderBy(cb.desc(register.get("id")));
        TypedQuery<Recruitinfoinfoview> typedQuery = em.createQuery(criteriaQuery);
        return typedQuery.getResultList();
    }


}
