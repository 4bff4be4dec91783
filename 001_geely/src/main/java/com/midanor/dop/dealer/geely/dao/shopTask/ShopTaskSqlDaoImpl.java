/*
 * Builds and runs JPA Criteria queries that list shop workflow tasks from two read models,
 * ShopTaskInfoView and Shopinfoview. Each method turns its non-null, non-blank filter arguments
 * into predicates and adds any fixed condition of its own. It ANDs them together, sorts newest
 * first, and either returns every match or cuts one page out of the result. The methods share no
 * state besides the injected EntityManager, and any one of them can be called on its own in any
 * order.
 */
package com.midanor.dop.dealer.geely.dao.shopTask;

import com.midanor.dop.dealer.geely.enums.AuditStatus;
import com.midanor.dop.dealer.geely.model.Shopinfoview;
import com.midanor.dop.dealer.geely.model.processModel.shopTask.ShopTaskInfoView;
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Repository;
import org.springframework.stereotype.Service;

/**
 * Implements IShopTaskSqlDao on the injected EntityManager and keeps no per-call state of its own.
 */
@Repository
@Service
public class ShopTaskSqlDaoImpl implements IShopTaskSqlDao {

    private static final Logger log = LoggerFactory.getLogger(ShopTaskSqlDaoImpl.class);
    /**
     * Container-injected persistence context used by every query method. Each call builds a fresh
     * criteria query from it, so nothing carries over between calls.
     */
    @PersistenceContext
    EntityManager em;

    /**
     * Returns tasks whose next handling role is one of the caller's roles or the caller's own
     * openId. Whichever other filters are given narrow the list, and the newest task comes first.
     */
    @Override
    public List<ShopTaskInfoView> queryCurrentTasksByCondition(List<String> roleAndRegions, Long openId, String dealerName, String linkman, String taskName, Date createTime, String shop_type, String shopLevel, Integer processType, Integer childprocessType, Integer page, Integer count) {
        CriteriaBuilder cb = em.getCriteriaBuilder();
        CriteriaQuery<ShopTaskInfoView> criteriaQuery = cb.createQuery(ShopTaskInfoView.class);
        Root<ShopTaskInfoView> register = criteriaQuery.from(ShopTaskInfoView.class);
        List<Predicate> predicates = new ArrayList<>();

        //角色
        List<String> needRolesAndOpenId = new ArrayList<>();
        // The roles are copied into a new list so the openId can be appended without changing the
        // caller's list. A null or empty roleAndRegions leaves only the openId.
        if(roleAndRegions!=null && roleAndRegions.size()>0){
            for (String role:roleAndRegions) {
                needRolesAndOpenId.add(role);
            }
        }

        // openId must not be null, since toString is called on it. Example: roles ["A","B"] with
        // openId 42 give the IN list ("A","B","42"), so nextHandleRole is compared as text.
        needRolesAndOpenId.add(openId.toString());
        if(needRolesAndOpenId!=null && needRolesAndOpenId.size()>0){
            predicates.add(register.get("nextHandleRole").in(needRolesAndOpenId));
            for (String str:needRolesAndOpenId) {
                // Each value that goes into the IN list is logged at info level, one line per
                // value.
                log.info(str);
            }
        }

        //经销商名称
        if (!CommonUtil.stringIsEmputy(dealerName)) {
            // Substring match: dealerName "abc" becomes the pattern %abc% and matches companyname
            // anywhere in its text.
            predicates.add(cb.like(register.get("companyname"), "%" + dealerName + "%"));
        }
        //联系人
        if (!CommonUtil.stringIsEmputy(linkman)) {
            predicates.add(cb.like(register.get("linkman"), "%" + linkman + "%"));
        }
        //任务名称
        if (!CommonUtil.stringIsEmputy(taskName)) {
            // Unlike the dealer name and contact filters, the task name must match exactly.
            predicates.add(cb.equal(register.get("nextTaskName"), taskName));
        }

        //创建时间
        if (createTime != null) {
            // Strict comparison: only tasks created before createTime are kept, so a task created
            // at exactly that instant is dropped.
            predicates.add(cb.lessThan(register.get("nextTaskCreateTime"), createTime));
        }
        //经销商类型
        if (!CommonUtil.stringIsEmputy(shop_type)) {
            predicates.add(cb.equal(register.get("shopgenre"), shop_type));
        }
        //经销商等级
        if (!CommonUtil.stringIsEmputy(shopLevel)) {
            predicates.add(cb.equal(register.get("shopLevel"), shopLevel));
        }
        //流程类型
        if (processType != null) {
            predicates.add(cb.equal(register.get("nextProcessType"), processType));
        }
        //任务类型
        if (childprocessType != null) {
            predicates.add(cb.equal(register.get("nextChildprocessType"), childprocessType));
        }

        // All collected predicates are ANDed. If none were added, the query has no restriction and
        // returns every row of the view.
        criteriaQuery.where(predicates.toArray(new Predicate[0]));
        // Newest next task first, which also sets the order the page window below is cut from.
        criteriaQuery.orderBy(cb.desc(register.get("nextTaskCreateTime")));

        TypedQuery<ShopTaskInfoView> typedQuery = null;
        // page is zero-based and count is the page size: page 2 with count 10 skips 20 rows and
        // returns at most 10. When page is given, count must be non-null as well, because page *
        // count unboxes both.
        if (page == null) {
            typedQuery = em.createQuery(criteriaQuery);
        } else {
            typedQuery = em.createQuery(criteriaQuery).setFirstResult(page * count).setMaxResults(count);
        }
        return typedQuery.getResultList();
    }

    /**
     * Mirror of queryCurrentTasksByCondition with the role test negated. It lists tasks whose next
     * handler is none of the caller's roles and not the caller's openId; all other filters,
     * ordering and paging are the same.
     */
    @Override
    public List<ShopTaskInfoView> queryOtherCurrentTasksByCondition(List<String> roleAndRegions, Long openId, String dealerName, String linkman, String taskName, Date createTime, String shop_type, String shopLevel, Integer processType, Integer childprocessType, Integer page, Integer count) {
        CriteriaBuilder cb = em.getCriteriaBuilder();
        CriteriaQuery<ShopTaskInfoView> criteriaQuery = cb.createQuery(ShopTaskInfoView.class);
        Root<ShopTaskInfoView> register = criteriaQuery.from(ShopTaskInfoView.class);
        List<Predicate> predicates = new ArrayList<>();

        //角色
        List<String> needRolesAndOpenId = new ArrayList<>();
        if(roleAndRegions!=null && roleAndRegions.size()>0){
            for (String role:roleAndRegions) {
                needRolesAndOpenId.add(role);
            }
        }
        // As above, openId must not be null, and the list always holds at least the openId.
        needRolesAndOpenId.add(openId.toString());
        if(needRolesAndOpenId!=null && needRolesAndOpenId.size()>0){
            // NOT IN over the same list. Under SQL three-valued logic, a null nextHandleRole makes
            // the IN test unknown, so its negation is not true and that row is left out too.
            // Unlike the method above, the list is not logged.
            predicates.add(register.get("nextHandleRole").in(needRolesAndOpenId).not());
        }

        //经销商名称
        if (!CommonUtil.stringIsEmputy(dealerName)) {
            predicates.add(cb.like(register.get("companyname"), "%" + dealerName + "%"));
        }
        //联系人
        if (!CommonUtil.stringIsEmputy(linkman)) {
            predicates.add(cb.like(register.get("linkman"), "%" + linkman + "%"));
        }
        //任务名称
        if (!CommonUtil.stringIsEmputy(taskName)) {
            predicates.add(cb.equal(register.get("nextTaskName"), taskName));
        }

        //创建时间
        if (createTime != null) {
            predicates.add(cb.lessThan(register.get("nextTaskCreateTime"), createTime));
        }
        //经销商类型
        if (!CommonUtil.stringIsEmputy(shop_type)) {
            predicates.add(cb.equal(register.get("shopgenre"), shop_type));
        }
        //经销商等级
        if (!CommonUtil.stringIsEmputy(shopLevel)) {
            predicates.add(cb.equal(register.get("shopLevel"), shopLevel));
        }
        //流程类型
        if (processType != null) {
            predicates.add(cb.equal(register.get("nextProcessType"), processType));
        }
        //任务类型
        if (childprocessType != null) {
            predicates.add(cb.equal(register.get("nextChildprocessType"), childprocessType));
        }

        criteriaQuery.where(predicates.toArray(new Predicate[0]));
        criteriaQuery.orderBy(cb.desc(register.get("nextTaskCreateTime")));

        TypedQuery<ShopTaskInfoView> typedQuery = null;
        if (page == null) {
            typedQuery = em.createQuery(criteriaQuery);
        } else {
            typedQuery = em.createQuery(criteriaQuery).setFirstResult(page * count).setMaxResults(count);
        }
        return typedQuery.getResultList();
    }

    /**
     * Lists Shopinfoview rows in the ZHONGZHI step, most recently updated first. The shared filter
     * arguments map to this view's own columns: taskName to info, createTime to createat, and the
     * process types to processType and childprocessType.
     */
    @Override
    public List<Shopinfoview> queryZhongzTasksByCondition(String dealerName, String linkman, String taskName, Date createTime, String shop_type, String shopLevel, Integer processType, Integer childprocessType, Integer page, Integer count){
        CriteriaBuilder cb = em.getCriteriaBuilder();
        CriteriaQuery<Shopinfoview> criteriaQuery = cb.createQuery(Shopinfoview.class);
        Root<Shopinfoview> register = criteriaQuery.from(Shopinfoview.class);
        List<Predicate> predicates = new ArrayList<>();

        //经销商名称
        if (!CommonUtil.stringIsEmputy(dealerName)) {
            predicates.add(cb.like(register.get("companyname"), "%" + dealerName + "%"));
        }
        //联系人
        if (!CommonUtil.stringIsEmputy(linkman)) {
            predicates.add(cb.like(register.get("linkman"), "%" + linkman + "%"));
        }
        //任务名称
        if (!CommonUtil.stringIsEmputy(taskName)) {
            // The task name filter is compared with the info column, and the match must be exact.
            predicates.add(cb.equal(register.get("info"), taskName));
        }

        //创建时间
        if (createTime != null) {
            // Strictly before createTime, so rows created at exactly that instant are excluded.
            predicates.add(cb.lessThan(register.get("createat"), createTime));
        }
        //经销商类型
        if (!CommonUtil.stringIsEmputy(shop_type)) {
            predicates.add(cb.equal(register.get("shopgenre"), shop_type));
        }
        //经销商等级
        if (!CommonUtil.stringIsEmputy(shopLevel)) {
            predicates.add(cb.equal(register.get("shopLevel"), shopLevel));
        }
        //流程类型
        if (processType != null) {
            predicates.add(cb.equal(register.get("processType"), processType));
        }
        //任务类型
        if (childprocessType != null) {
            predicates.add(cb.equal(register.get("childprocessType"), childprocessType));
        }

        // This condition is always added, so only rows whose rwcurrnetstepflag equals
        // AuditStatus.ZHONGZHI come back, whatever other filters are passed.
        predicates.add(cb.equal(register.get("rwcurrnetstepflag"), AuditStatus.ZHONGZHI));

        criteriaQuery.where(predicates.toArray(new Predicate[0]));
        // Sorted by updateat rather than creation time, so paging follows each row's last change.
        criteriaQuery.orderBy(cb.desc(register.get("updateat")));

        TypedQuery<Shopinfoview> typedQuery = null;
        if (page == null) {
            typedQuery = em.createQuery(criteriaQuery);
        } else {
            // Same zero-based paging as above: page 1 with count 20 returns rows 20 to 39. A null
            // count with a non-null page fails on unboxing.
            typedQuery = em.createQuery(criteriaQuery).setFirstResult(page * count).setMaxResults(count);
        }
        return typedQuery.getResultList();
    }

    /**
     * Returns Shopinfoview rows flagged isformal, most recently updated first. The filters are the
     * same as in queryZhongzTasksByCondition except that there is no task name filter.
     */
    @Override
    public List<Shopinfoview> getRwHaveAuditTasksByJpa(String dealerName, String linkman, Date createTime, String shop_type, String shopLevel, Integer processType, Integer childprocessType, Integer page, Integer count) {

        CriteriaBuilder cb = em.getCriteriaBuilder();
        CriteriaQuery<Shopinfoview> criteriaQuery = cb.createQuery(Shopinfoview.class);
        Root<Shopinfoview> register = criteriaQuery.from(Shopinfoview.class);
        List<Predicate> predicates = new ArrayList<>();

        //经销商名称
        if (!CommonUtil.stringIsEmputy(dealerName)) {
            predicates.add(cb.like(register.get("companyname"), "%" + dealerName + "%"));
        }
        //联系人
        if (!CommonUtil.stringIsEmputy(linkman)) {
            predicates.add(cb.like(register.get("linkman"), "%" + linkman + "%"));
        }

        //创建时间
        if (createTime != null) {
            predicates.add(cb.lessThan(register.get("createat"), createTime));
        }
        //经销商类型
        if (!CommonUtil.stringIsEmputy(shop_type)) {
            predicates.add(cb.equal(register.get("shopgenre"), shop_type));
        }
        //经销商等级
        if (!CommonUtil.stringIsEmputy(shopLevel)) {
            predicates.add(cb.equal(register.get("shopLevel"), shopLevel));
        }
        //流程类型
        if (processType != null) {
            predicates.add(cb.equal(register.get("processType"), processType));
        }
        //任务类型
        if (childprocessType != null) {
            predicates.add(cb.equal(register.get("childprocessType"), childprocessType));
        }

        // Fixed condition added whatever arguments are passed, so rows whose isformal is false or
        // null never come back.
        predicates.add(cb.equal(register.get("isformal"), true));

        criteriaQuery.where(predicates.toArray(new Predicate[0]));
        criteriaQuery.orderBy(cb.desc(register.get("updateat")));

        TypedQuery<Shopinfoview> typedQuery = null;
        if (page == null){
            typedQuery = em.createQuery(criteriaQuery);
        }else {
            // Paging as in the other methods: firstResult is page * count and at most count rows
            // are returned.
            typedQuery = em.createQuery(criteriaQuery).setFirstResult(page*count).setMaxResults(count);
        }
        return typedQuery.getResultList();
    }

    /**
     * Same filters, ordering and paging as getRwHaveAuditTasksByJpa. Only the fixed flag differs:
     * here it is jdChildprocessCompleteFlag.
     */
    @Override
    public List<Shopinfoview> getJdHaveAuditTasksByJpa(String dealerName, String linkman, Date createTime, String shop_type, String shopLevel, Integer processType, Integer childprocessType, Integer page, Integer count) {
        CriteriaBuilder cb = em.getCriteriaBuilder();
        CriteriaQuery<Shopinfoview> criteriaQuery = cb.createQuery(Shopinfoview.class);
        Root<Shopinfoview> register = criteriaQuery.from(Shopinfoview.class);
        List<Predicate> predicates = new ArrayList<>();

        //经销商名称
        if (!CommonUtil.stringIsEmputy(dealerName)) {
            predicates.add(cb.like(register.get("companyname"), "%" + dealerName + "%"));
        }
        //联系人
        if (!CommonUtil.stringIsEmputy(linkman)) {
            predicates.add(cb.like(register.get("linkman"), "%" + linkman + "%"));
        }

        //创建时间
        if (createTime != null) {
            predicates.add(cb.lessThan(register.get("createat"), createTime));
        }
        //经销商类型
        if (!CommonUtil.stringIsEmputy(shop_type)) {
            predicates.add(cb.equal(register.get("shopgenre"), shop_type));
        }
        //经销商等级
        if (!CommonUtil.stringIsEmputy(shopLevel)) {
            predicates.add(cb.equal(register.get("shopLevel"), shopLevel));
        }
        //流程类型
        if (processType != null) {
            predicates.add(cb.equal(register.get("processType"), processType));
        }
        //任务类型
        if (childprocessType != null) {
            predicates.add(cb.equal(register.get("childprocessType"), childprocessType));
        }

        // Fixed condition added whatever arguments are passed, keeping only rows whose
        // jdChildprocessCompleteFlag is true.
        predicates.add(cb.equal(register.get("jdChildprocessCompleteFlag"), true));

        criteriaQuery.where(predicates.toArray(new Predicate[0]));
        criteriaQuery.orderBy(cb.desc(register.get("updateat")));

        TypedQuery<Shopinfoview> typedQuery = null;
        if (page == null){
            typedQuery = em.createQuery(criteriaQuery);
        }else {
            typedQuery = em.createQuery(criteriaQuery).setFirstResult(page*count).setMaxResults(count);
        }
        return typedQuery.getResultList();
    }

    /**
     * Unpaged lookup over ShopTaskInfoView by process type and child process type, newest next
     * task first. Either argument may be null to drop that test, and with both null every row of
     * the view is returned.
     */
    @Override
    public List<ShopTaskInfoView> getTaskByProcessTypeAndChildType(Integer processType, Integer childprocessType) {
        CriteriaBuilder cb = em.getCriteriaBuilder();
        CriteriaQuery<ShopTaskInfoView> criteriaQuery = cb.createQuery(ShopTaskInfoView.class);
        Root<ShopTaskInfoView> register = criteriaQuery.from(ShopTaskInfoView.class);
        List<Predicate> predicates = new ArrayList<>();

        //流程类型
        if (processType != null) {
            predicates.add(cb.equal(register.get("nextProcessType"), processType));
        }
        //任务类型
        if (childprocessType != null) {
            predicates.add(cb.equal(register.get("nextChildprocessType"), childprocessType));
        }

        criteriaQuery.where(predicates.toArray(new Predicate[0]));
        criteriaQuery.orderBy(cb.desc(register.get("nextTaskCreateTime")));

        // No setFirstResult or setMaxResults is applied, so the full matching list is loaded in a
        // single call.
        TypedQuery<ShopTaskInfoView> typedQuery = em.createQuery(criteriaQuery);
        return typedQuery.getResultList();
    }
}
