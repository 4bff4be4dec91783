/*
 * Spring Data JPA repository for StaffMember rows, listed or deleted by shop id, optionally
 * narrowed to one staff member type.
 */
package com.midanor.dop.dealer.geely.dao.helper;

import com.midanor.dop.dealer.geely.model.helper.StaffMember;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

/**
 * 员工构成  的数据访问层
 */
public interface IStaffMemberDao extends JpaRepository<StaffMember,Integer> {

    List<StaffMember> findByShopid(Integer shopid);

    List<StaffMember> findByShopidAndStaffmembertypeid(Integer shopid, Integer staffmembertypeid);

    /**
     * This is a derived delete, so callers must run it inside a transaction.
     */
    void deleteByShopid(Integer shopid);
}
