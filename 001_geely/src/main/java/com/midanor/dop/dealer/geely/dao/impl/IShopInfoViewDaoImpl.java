/*
 * Builds JPA Criteria queries over the Shopinfoview view and three helper entities. Each method
 * turns its non-null arguments, or the non-null fields of an example object, into predicates that
 * are joined with AND and sorted by descending id (basicid for CheckAgentUser). A null argument or
 * field drops its filter, so a call with nothing set returns every row. The Shopinfoview methods
 * that take an example shop first pass it to CommonUtil.covertPojo with the predicate list,
 * builder and root. They then append deadline cutoffs, one-sided or two-sided date ranges and
 * optional IN filters, building a fresh query from the injected EntityManager on every call.
 */
package com.midanor.dop.dealer.geely.dao.impl;

import com.midanor.dop.dealer.geely.dao.IShopinfoViewImplDao;
import com.midanor.dop.dealer.geely.enums.AuditStatus;
import com.midanor.dop.dealer.geely.model.InCondition;
import com.midanor.dop.dealer.geely.model.Shopinfoview;
import com.midanor.dop.dealer.geely.model.helper.AgentHelper;
import com.midanor.dop.dealer.geely.model.helper.AlldaiUserInGong;
import com.midanor.dop.dealer.geely.model.helper.CheckAgentUser;
import com.midanor.dop.dealer.geely.util.CommonUtil;

import java.util.ArrayList;
import java.util.Calendar;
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
public class IShopInfoViewDaoImpl implements IShopinfoViewImplDao {
  @PersistenceContext
  EntityManager em;

  /**
   * Lower fallback for a date range that has only an end: the epoch, so the range still becomes a
   * BETWEEN with a fixed lower bound.
   */
  private Date BEGIN_WITH_1970 = new Date(0);
  /**
   * Upper fallback for a date range that has only a start, so the range stays closed on both sides
   * for BETWEEN.
   */
  private Date END_WITH_2099 = new Date(4100774399000L);

  /**
   * Free-form search over the view where each argument is optional and independent of the others;
   * all filters that apply must hold together.
   */
  @Override
  public List<Shopinfoview> queryByCondition(String city, Integer status, String others,
      Date start, Date end) {

    CriteriaBuilder cb = em.getCriteriaBuilder();
    CriteriaQuery<Shopinfoview> criteriaQuery = cb.createQuery(Shopinfoview.class);

    Root<Shopinfoview> register = criteriaQuery.from(Shopinfoview.class);
    List<Predicate> predicates = new ArrayList<Predicate>();
    // city is matched as a prefix of tradearea, so a city value of A matches tradearea values that
    // start with A, but not ones that only contain it later.
    if (city != null) {
      predicates.add(
          cb.like(register.<String>get("tradearea"), city + "%"));
    }

    if (status != null) {
      predicates.add(
          cb.equal(register.<String>get("status"), status));
    }

    // others is searched as a substring in three columns joined by OR, so one matching column is
    // enough. For example, others = 138 keeps a row whose mobiletelephone contains 138 even if
    // linkphone and companyname do not.
    if (others != null) {
      predicates.add(cb.or(
          cb.like(register.<String>get("linkphone"), "%" + others + "%"),
          cb.like(register.<String>get("companyname"), "%" + others + "%"),
          cb.like(register.<String>get("mobiletelephone"), "%" + others + "%"))
      );
    }

    // The createtime range is applied only when both bounds are given; a lone start or a lone end
    // is ignored. BETWEEN includes both endpoints.
    if (start != null && end != null) {
      predicates.add(cb.between(
          register.<Date>get("createtime"), start, end));
    }

    // Passing several predicates to where combines them with AND; an empty array leaves the query
    // unfiltered.
    criteriaQuery.where(predicates.toArray(new Predicate[0]));
    criteriaQuery.orderBy(cb.desc(register.get("id")));
    TypedQuery<Shopinfoview> typedQuery = em.createQuery(criteriaQuery);

    return typedQuery.getResultList();

  }

  /**
   * Combines the example shop, a cutoff on createat strictly before deadline, the league and
   * check-finish ranges taken from the shop's own fields, and a workflow-step filter chosen by the
   * shop's query type.
   */
  @Override
  public List<Shopinfoview> queryByShop(Shopinfoview shop, Date deadline) {
    CriteriaBuilder cb = em.getCriteriaBuilder();
    CriteriaQuery<Shopinfoview> criteriaQuery = cb.createQuery(Shopinfoview.class);

    Root<Shopinfoview> register = criteriaQuery.from(Shopinfoview.class);
    List<Predicate> predicates = new ArrayList<Predicate>();
    if (shop != null) {
      // Any exception is printed and rethrown, so the query never runs with a partial set of
      // predicates.
      try {
        CommonUtil.covertPojo(shop, predicates, cb, register);
      } catch (Exception e) {
        e.printStackTrace();
        throw new IllegalStateException(e);
      }
    }
    if (deadline != null) {
      // lessThan is strict, so a row created exactly at deadline is excluded.
      predicates.add(cb.lessThan(register.get("createat"), deadline));
    }
    // Either bound alone is enough to add the range; the missing one falls back to the epoch or
    // the far upper bound. For example, orgstarttime set with orgendtime null gives leaguetime
    // BETWEEN orgstarttime AND END_WITH_2099.
    if (shop != null && (shop.getOrgstarttime() != null || shop.getOrgendtime() != null)) {
      Date s = shop.getOrgstarttime() != null ? shop.getOrgstarttime() : this.BEGIN_WITH_1970;
      Date e = shop.getOrgendtime() != null ? shop.getOrgendtime() : this.END_WITH_2099;
      predicates.add(cb.between(register.<Date>get("leaguetime"), s, e));
    }
    // Same one-sided handling as the league range, applied to checkfinishtime.
    if (shop != null && (shop.getCheckstarttime() != null || shop.getCheckendtime() != null)) {
      Date s = shop.getCheckstarttime() != null ? shop.getCheckstarttime() : this.BEGIN_WITH_1970;
      Date e = shop.getCheckendtime() != null ? shop.getCheckendtime() : this.END_WITH_2099;
      predicates.add(cb.between(register.<Date>get("checkfinishtime"), s, e));
    }
    // The query type selects which workflow step flags are matched
    Integer querytype = shop != null ? shop.getQuerytype() : null;
    if(querytype != null){
      // Type 1 keeps any step flag from AuditStatus.PASSED to AuditStatus.DAIDING inclusive, while
      // types 2 and 4 keep a single flag each. Any other value, 3 included, adds no step filter,
      // and so does a null shop.
      if(querytype == 1){
        Integer beginFlag = AuditStatus.PASSED;
        Integer endFlag = AuditStatus.DAIDING;
        predicates.add(cb.between(register.<Integer>get("rwcurrnetstepflag"), beginFlag, endFlag));
      }else if(querytype == 2){
        Integer flag = AuditStatus.BOHUI;
        predicates.add(cb.equal(register.<Integer>get("rwcurrnetstepflag"), flag));
      }else if(querytype == 4){
        Integer flag = AuditStatus.ZHONGZHI;
        predicates.add(cb.equal(register.<Integer>get("rwcurrnetstepflag"), flag));
      }
     }



    criteriaQuery.where(predicates.toArray(new Predicate[0]));
    criteriaQuery.orderBy(cb.desc(register.get("id")));
    TypedQuery<Shopinfoview> typedQuery = em.createQuery(criteriaQuery);

    return typedQuery.getResultList();

  }

  /**
   * Works like queryByShop, except that the deadline cuts on updatetime and two more one-sided
   * ranges cover pshfactmeetingtime and cshfactmeetingtime. There is no query-type filter, and IN
   * conditions can be added.
   */
  @Override
  public List<Shopinfoview> queryByShopOrderByIdDesc(Shopinfoview shop, Date deadline,
      InCondition... inConditions) {
    CriteriaBuilder cb = em.getCriteriaBuilder();
    CriteriaQuery<Shopinfoview> criteriaQuery = cb.createQuery(Shopinfoview.class);

    Root<Shopinfoview> register = criteriaQuery.from(Shopinfoview.class);
    List<Predicate> predicates = new ArrayList<Predicate>();
    if (shop != null) {
      try {
        CommonUtil.covertPojo(shop, predicates, cb, register);
      } catch (Exception e) {
        e.printStackTrace();
        throw new IllegalStateException(e);
      }
    }
    if (deadline != null) {
      predicates.add(cb.lessThan(register.get("updatetime"), deadline));
    }
    if (shop != null && (shop.getOrgstarttime() != null || shop.getOrgendtime() != null)) {
      Date s = shop.getOrgstarttime() != null ? shop.getOrgstarttime() : this.BEGIN_WITH_1970;
      Date e = shop.getOrgendtime() != null ? shop.getOrgendtime() : this.END_WITH_2099;
      predicates.add(cb.between(register.<Date>get("leaguetime"), s, e));
    }
    if (shop != null && (shop.getCheckstarttime() != null || shop.getCheckendtime() != null)) {
      Date s = shop.getCheckstarttime() != null ? shop.getCheckstarttime() : this.BEGIN_WITH_1970;
      Date e = shop.getCheckendtime() != null ? shop.getCheckendtime() : this.END_WITH_2099;
      predicates.add(cb.between(register.<Date>get("checkfinishtime"), s, e));
    }

    // With pshstarttime alone set, the range runs from that time up to END_WITH_2099; with
    // pshendtime alone, it runs from the epoch up to that time.
    if (shop != null && (shop.getPshstarttime() != null || shop.getPshendtime() != null)) {
      Date s = shop.getPshstarttime() != null ? shop.getPshstarttime() : this.BEGIN_WITH_1970;
      Date e = shop.getPshendtime() != null ? shop.getPshendtime() : this.END_WITH_2099;
      predicates.add(cb.between(register.<Date>get("pshfactmeetingtime"), s, e));
    }

    if (shop != null && (shop.getCshstarttime() != null || shop.getCshendtime() != null)) {
      Date s = shop.getCshstarttime() != null ? shop.getCshstarttime() : this.BEGIN_WITH_1970;
      Date e = shop.getCshendtime() != null ? shop.getCshendtime() : this.END_WITH_2099;
      predicates.add(cb.between(register.<Date>get("cshfactmeetingtime"), s, e));
    }

    // Each InCondition limits the attribute it names to its list of values. The name is resolved
    // through Root.get, so it must be a Shopinfoview attribute, or the criteria API rejects it. A
    // call with no varargs passes an empty array, which adds nothing.
    if (inConditions != null) {
      for (InCondition inCondition : inConditions) {
        predicates.add(register.get(inCondition.getName())
            .in(inCondition.getConditions()));
      }
    }

    criteriaQuery.where(predicates.toArray(new Predicate[0]));
    criteriaQuery.orderBy(cb.desc(register.get("id")));
    TypedQuery<Shopinfoview> typedQuery = em.createQuery(criteriaQuery);

    return typedQuery.getResultList();

  }

  /**
   * Combines the example shop, a cutoff on createtime strictly before deadline, the league and
   * check-finish ranges read from the shop's fields, and any IN conditions.
   */
  @Override
  public List<Shopinfoview> queryByShop(Shopinfoview shop, Date deadline, Date orgStartTime,
      Date orgEndTime, Date checkStartTime, Date checkEndTime, InCondition... inConditions) {
    CriteriaBuilder cb = em.getCriteriaBuilder();
    CriteriaQuery<Shopinfoview> criteriaQuery = cb.createQuery(Shopinfoview.class);

    Root<Shopinfoview> register = criteriaQuery.from(Shopinfoview.class);
    List<Predicate> predicates = new ArrayList<Predicate>();
    if (shop != null) {
      try {
        CommonUtil.covertPojo(shop, predicates, cb, register);
      } catch (Exception e) {
        e.printStackTrace();
        throw new IllegalStateException(e);
      }
    }
    if (deadline != null) {
      predicates.add(cb.lessThan(register.get("createtime"), deadline));
    }
    if (shop != null && (shop.getOrgstarttime() != null || shop.getOrgendtime() != null)) {
      Date s = shop.getOrgstarttime() != null ? shop.getOrgstarttime() : this.BEGIN_WITH_1970;
      Date e = shop.getOrgendtime() != null ? shop.getOrgendtime() : this.END_WITH_2099;
      predicates.add(cb.between(register.<Date>get("leaguetime"), s, e));
    }
    if (shop != null && (shop.getCheckstarttime() != null || shop.getCheckendtime() != null)) {
      Date s = shop.getCheckstarttime() != null ? shop.getCheckstarttime() : this.BEGIN_WITH_1970;
      Date e = shop.getCheckendtime() != null ? shop.getCheckendtime() : this.END_WITH_2099;
      predicates.add(cb.between(register.<Date>get("checkfinishtime"), s, e));
    }
    if (inConditions != null) {
      for (InCondition inCondition : inConditions) {
        predicates.add(register.get(inCondition.getName()).in(inCondition.getConditions()));
      }
    }
    criteriaQuery.where(predicates.toArray(new Predicate[0]));
    criteriaQuery.orderBy(cb.desc(register.get("id")));
    TypedQuery<Shopinfoview> typedQuery = em.createQuery(criteriaQuery);

    return typedQuery.getResultList();

  }

  /**
   * Reads its filters directly from shopinfoview, which must be non-null. Company name and link
   * man are substring matches, while display name and shop level must match exactly.
   */
  @Override
  public List<Shopinfoview> queryByShopyCondition(Shopinfoview shopinfoview,
      List<Integer> status) {
    CriteriaBuilder cb = em.getCriteriaBuilder();
    CriteriaQuery<Shopinfoview> criteriaQuery = cb.createQuery(Shopinfoview.class);

    Root<Shopinfoview> register = criteriaQuery.from(Shopinfoview.class);
    List<Predicate> predicates = new ArrayList<Predicate>();
    String companyname = shopinfoview.getCompanyname();
    if (companyname != null) {
      predicates.add(cb.like(register.get("companyname"), "%" + companyname + "%"));
    }
    String contacts = shopinfoview.getLinkman();
    if (contacts != null) {
      predicates.add(cb.like(register.get("linkman"), "%" + contacts + "%"));
    }
    Date updateat = shopinfoview.getUpdateat();

    // The bound is CommonUtil.endOfDay(updateat) rather than the raw value. Rows whose updatetime
    // equals that result still match, because the comparison is inclusive.
    if (updateat != null) {
      predicates.add(cb.lessThanOrEqualTo(register.get("updatetime"),
          CommonUtil.endOfDay(updateat)));
    }

    String shoptype = shopinfoview.getDisplayname();
    if (shoptype != null) {
      predicates.add(cb.equal(register.get("displayname"), shoptype));
    }

    String shopLevel = shopinfoview.getShopLevel();
    if (shopLevel != null) {
      predicates.add(cb.equal(register.get("shopLevel"), shopLevel));
    }

    // A non-null status list restricts checkstatus to those codes; a null list leaves checkstatus
    // unrestricted.
    if (status != null) {
      predicates.add(register.get("checkstatus").in(status));
    }

    criteriaQuery.where(predicates.toArray(new Predicate[0]));
    criteriaQuery.orderBy(cb.desc(register.get("id")));
    TypedQuery<Shopinfoview> typedQuery = em.createQuery(criteriaQuery);

    return typedQuery.getResultList();
  }

  /**
   * Applies the same filter pattern to AgentHelper rows: companyname and contacts as substrings,
   * shoptype and shopLevel exact, and updateat capped through CommonUtil.endOfDay. agentHelper
   * must be non-null, and there is no status filter.
   */
  @Override
  public List<AgentHelper> queryByShopCondition(AgentHelper agentHelper) {

    CriteriaBuilder cb = em.getCriteriaBuilder();
    CriteriaQuery<AgentHelper> criteriaQuery = cb.createQuery(AgentHelper.class);

    Root<AgentHelper> register = criteriaQuery.from(AgentHelper.class);
    List<Predicate> predicates = new ArrayList<Predicate>();
    String companyname = agentHelper.getCompanyname();
    if (companyname != null) {
      predicates.add(cb.like(register.get("companyname"), "%" + companyname + "%"));
    }
    String contacts = agentHelper.getContacts();
    if (contacts != null) {
      predicates.add(cb.like(register.get("contacts"), "%" + contacts + "%"));
    }
    Date updateat = agentHelper.getUpdateat();

    if (updateat != null) {
      predicates.add(cb.lessThanOrEqualTo(register.get("updateat"),
          CommonUtil.endOfDay(updateat)));
    }

    String shoptype = agentHelper.getShoptype();
    if (shoptype != null) {
      predicates.add(cb.equal(register.get("shoptype"), shoptype));
    }

    String shopLevel = agentHelper.getShopLevel();
    if (shopLevel != null) {
      predicates.add(cb.equal(register.get("shopLevel"), shopLevel));
    }

    criteriaQuery.where(predicates.toArray(new Predicate[0]));
    criteriaQuery.orderBy(cb.desc(register.get("id")));
    TypedQuery<AgentHelper> typedQuery = em.createQuery(criteriaQuery);

    return typedQuery.getResultList();
  }

  /**
   * Applies the same filters as queryByShopCondition to AlldaiUserInGong rows; alldaiUserInGong
   * must be non-null.
   */
  @Override
  public List<AlldaiUserInGong> queryByAlldaiUserInGongCondition(
      AlldaiUserInGong alldaiUserInGong) {
    CriteriaBuilder cb = em.getCriteriaBuilder();
    CriteriaQuery<AlldaiUserInGong> criteriaQuery = cb.createQuery(AlldaiUserInGong.class);

    Root<AlldaiUserInGong> register = criteriaQuery.from(AlldaiUserInGong.class);
    List<Predicate> predicates = new ArrayList<Predicate>();
    String companyname = alldaiUserInGong.getCompanyname();
    if (companyname != null) {
      predicates.add(cb.like(register.get("companyname"), "%" + companyname + "%"));
    }
    String contacts = alldaiUserInGong.getContacts();
    if (contacts != null) {
      predicates.add(cb.like(register.get("contacts"), "%" + contacts + "%"));
    }
    Date updateat = alldaiUserInGong.getUpdateat();

    if (updateat != null) {
      predicates.add(cb.lessThanOrEqualTo(register.get("updateat"),
          CommonUtil.endOfDay(updateat)));
    }

    String shoptype = alldaiUserInGong.getShoptype();
    if (shoptype != null) {
      predicates.add(cb.equal(register.get("shoptype"), shoptype));
    }

    String shopLevel = alldaiUserInGong.getShopLevel();
    if (shopLevel != null) {
      predicates.add(cb.equal(register.get("shopLevel"), shopLevel));
    }

    criteriaQuery.where(predicates.toArray(new Predicate[0]));
    criteriaQuery.orderBy(cb.desc(register.get("id")));
    TypedQuery<AlldaiUserInGong> typedQuery = em.createQuery(criteriaQuery);

    return typedQuery.getResultList();
  }

  /**
   * Works like queryByShopyCondition over CheckAgentUser, but filters on shopgenre instead of a
   * display name and orders by basicid rather than id.
   */
  @Override
  public List<CheckAgentUser> queryByCheckAgentUserCondition(
      CheckAgentUser checkAgentUser, List<Integer> status) {
    CriteriaBuilder cb = em.getCriteriaBuilder();
    CriteriaQuery<CheckAgentUser> criteriaQuery = cb.createQuery(CheckAgentUser.class);

    Root<CheckAgentUser> register = criteriaQuery.from(CheckAgentUser.class);
    List<Predicate> predicates = new ArrayList<Predicate>();
    String companyname = checkAgentUser.getCompanyname();
    if (companyname != null) {
      predicates.add(cb.like(register.get("companyname"), "%" + companyname + "%"));
    }
    String contacts = checkAgentUser.getContacts();
    if (contacts != null) {
      predicates.add(cb.like(register.get("contacts"), "%" + contacts + "%"));
    }
    Date updateat = checkAgentUser.getUpdateat();

    if (updateat != null) {
      predicates.add(cb.lessThanOrEqualTo(register.get("updateat"),
          CommonUtil.endOfDay(updateat)));
    }

    String shopgenre = checkAgentUser.getShopgenre();
    if (shopgenre != null) {
      predicates.add(cb.equal(register.get("shopgenre"), shopgenre));
    }

    String shopLevel = checkAgentUser.getShopLevel();
    if (shopLevel != null) {
      predicates.add(cb.equal(register.get("shopLevel"), shopLevel));
    }

    if (status != null) {
      predicates.add(register.get("checkstatus").in(status));
    }

    criteriaQuery.where(predicates.toArray(new Predicate[0]));
    criteriaQuery.orderBy(cb.desc(register.get("basicid")));
    TypedQuery<CheckAgentUser> typedQuery = em.createQuery(criteriaQuery);

    return typedQuery.getResultList();
  }

  /**
   * A narrower variant with the example shop, an updatetime cutoff strictly before deadline and IN
   * conditions, but none of the date ranges.
   */
  @Override
  public List<Shopinfoview> queryByShopAndUpdatetimeOrderByIdDesc(Shopinfoview shop, Date deadline,
      InCondition... inConditions) {
    CriteriaBuilder cb = em.getCriteriaBuilder();
    CriteriaQuery<Shopinfoview> criteriaQuery = cb.createQuery(Shopinfoview.class);

    Root<Shopinfoview> register = criteriaQuery.from(Shopinfoview.class);
    List<Predicate> predicates = new ArrayList<Predicate>();
    if (shop != null) {
      try {
        CommonUtil.covertPojo(shop, predicates, cb, register);
      } catch (Exception e) {
        e.printStackTrace();
        throw new IllegalStateException(e);
      }
    }
    if (deadline != null) {
      predicates.add(cb.lessThan(register.get("updatetime"), deadline));
    }

    if (inConditions != null) {
      for (InCondition inCondition : inConditions) {
        predicates.add(register.get(inCondition.getName())
            .in(inCondition.getConditions()));
      }
    }

    criteriaQuery.where(predicates.toArray(new Predicate[0]));
    criteriaQuery.orderBy(cb.desc(register.get("id")));
    TypedQuery<Shopinfoview> typedQuery = em.createQuery(criteriaQuery);

    return typedQuery.getResultList();

  }

  /**
   * Looks up organisations by a company-name substring, an exact generalmanagerstatus and a
   * createtime window that includes the whole end day.
   */
  @Override
  public List<Shopinfoview> queryOrganization(String companyname,
      Integer generalmanagerstatus, Date start, Date end) {

    CriteriaBuilder cb = em.getCriteriaBuilder();
    CriteriaQuery<Shopinfoview> criteriaQuery = cb.createQuery(Shopinfoview.class);

    Root<Shopinfoview> register = criteriaQuery.from(Shopinfoview.class);
    List<Predicate> predicates = new ArrayList<Predicate>();
    // The calendar is used only to shift the end date; the query reads nothing else from it.
    Calendar calendar = Calendar.getInstance();
    if (companyname != null) {
      predicates.add(
              cb.like(register.<String>get("companyname"), "%" + companyname + "%"));
    }

    if (generalmanagerstatus != null) {
      predicates.add(
              cb.equal(register.<String>get("generalmanagerstatus"), generalmanagerstatus));
    }

    if (start != null && end != null) {
      // Push the end date one day forward so the whole end day is included
      calendar.setTime(end);
      // Calendar.add rolls over month and year, so an end on the last day of a month moves to the
      // first of the next. Because BETWEEN is inclusive, a createtime exactly at that next
      // midnight also matches.
      calendar.add(Calendar.DAY_OF_MONTH,1);
      predicates.add(cb.between(
              register.<Date>get("createtime"), start, calendar.getTime()));
    }

    criteriaQuery.where(predicates.toArray(new Predicate[0]));
    criteriaQuery.orderBy(cb.desc(register.get("id")));
    TypedQuery<Shopinfoview> typedQuery = em.createQuery(criteriaQuery);

    return typedQuery.getResultList();

  }

}
