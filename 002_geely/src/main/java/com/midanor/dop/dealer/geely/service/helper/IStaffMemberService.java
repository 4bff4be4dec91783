package com.midanor.dop.dealer.geely.service.helper;

import com.midanor.dop.dealer.geely.model.helper.StaffMember;

import java.util.List;
import java.util.Map;

/**
 * 服务类
 */
public interface IStaffMemberService {

    public List<StaffMember> findByShopid(Integer shopid);

    public List<StaffMember> findByShopidAndStaffmembertypeid(Integer shopid, Integer staffmembertypeid);

    public StaffMember addStaffMember(StaffMember staffMember) throws Exception;

    /**
     * Unlike addStaffMember, the list form returns nothing, so callers do not get saved members
     * back.
     */
    public void addStaffMemberList(List<StaffMember> staffMemberList) throws Exception;

    /**
     * Deletes every staff member of the shop. This returns void and declares no checked exception,
     * so the caller gets no sign of whether any row existed.
     */
    public void delete(Integer shopid);
    
    /**
     * The result map is keyed by String with untyped values.
     */
    public Map<String,Object> systemInfo(Integer shopid);
}
