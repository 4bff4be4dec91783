/*
 * Spring Data repository over a recruitment info view, queried by shop and job code, by a set of
 * statuses, or through two filter methods.
 */
package com.midanor.dop.dealer.geely.dao.cason;

import com.midanor.dop.dealer.geely.model.InCondition;
import com.midanor.dop.dealer.geely.model.cason.organization.Recruitinfoinfoview;

import java.util.Date;
import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface IRecruitinfoinfoviewDao extends JpaRepository<Recruitinfoinfoview, Integer> {

    List<Recruitinfoinfoview> findByShopidAndJobcode(Integer shopid, Integer jobpositid);
    /**
     * Returns rows whose status equals any value in the list.
     */
    List<Recruitinfoinfoview> findByStatusIn(List<Integer> status);
    List<Recruitinfoinfoview> queryByRecruitinfoinfoview(String operateStatus,String bussinessnature, String jobpositionrank, String jobtypecode);
    /**
     * Combines an entity holding filter values with a date and any number of InCondition filters,
     * which may be none.
     */
    List<Recruitinfoinfoview> queryByRecruitinfo(Recruitinfoinfoview recruitinfoinfoview,Date date,InCondition... inConditions);
}
