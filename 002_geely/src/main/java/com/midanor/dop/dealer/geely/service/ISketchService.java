package com.midanor.dop.dealer.geely.service;

import com.midanor.dop.dealer.geely.model.sketch.Carshareholder;
import com.midanor.dop.dealer.geely.model.sketch.Csmessage;
import com.midanor.dop.dealer.geely.model.sketch.Financestatustable;
import com.midanor.dop.dealer.geely.model.sketch.Maintenance;
import com.midanor.dop.dealer.geely.model.sketch.Mfaform;
import com.midanor.dop.dealer.geely.model.sketch.Notcarshareholder;
import com.midanor.dop.dealer.geely.model.sketch.Nowbankdepositid;
import com.midanor.dop.dealer.geely.model.sketch.Peopleinfo;
import com.midanor.dop.dealer.geely.model.sketch.Sharesconstitute;

import java.util.List;

/**
 * 草图 service
 *
 */
public interface ISketchService {


    /**
     * Sharesconstitute操作
     *
     * @param sharesconstitute
     * @return
     * @throws Exception
     */
    public Sharesconstitute save(Sharesconstitute sharesconstitute) throws Exception;
    
    /**
     * 股权构成批量添加
     *
     * @param sharesconstitutes
     * @return
     * @throws Exception
     */
    public List<Sharesconstitute> save(List<Sharesconstitute> sharesconstitutes) throws Exception;

    /**
     * Gets one record by Integer id, while deleteShar takes a Long. Convert the id when moving
     * from one to the other.
     */
    public Sharesconstitute getShar(Integer id);

    /**
     * Org ids are Long here, matching DealerInfo.orgId.
     */
    public List<Sharesconstitute> getShareOrgId(Long orgId);

    /**
     * Deletes by org id, as opposed to deleteShar, which deletes by a single id.
     */
    public void deleteShareByOrgId(Long orgId);

    public void deleteShar(Long id);


    /**
     * 基本信息 功能
     *
     * @param peopleinfo
     * @return
     * @throws Exception
     */
    public Peopleinfo save(Peopleinfo peopleinfo) throws Exception;

    /**
     * 一次性保存间接股东信息
     * @param peopleinfos
     * @return
     * @throws Exception
     */
    public List<Peopleinfo> savePeopleinfo(List<Peopleinfo> peopleinfos) throws Exception;

    /**
     * Same pattern as shares: get by Integer id, list and delete by Long org id, delete one by
     * Long id.
     */
    public Peopleinfo getPeopleinfo(Integer id);

    public List<Peopleinfo> getPeopleinfoOrgId(Long orgId);

    public void deletePeopleinfoByOrgId(Long orgId);

    public void deletePeopleinfo(Long id);


    /**
     * 车股东信息
     *
     * @param carshareholder
     * @return
     * @throws Exception
     */
    public Carshareholder save(Carshareholder carshareholder) throws Exception;

    public Carshareholder getCarshareholder(Integer id);

    public List<Carshareholder> getCarshareholderOrgId(Long orgId);

    /**
     * Deletes by Long id, while getCarshareholder takes an Integer.
     */
    public void deleteCarshareholder(Long id);


    /**
     * 非车股东信息
     *
     * @param notcarshareholder
     * @return
     * @throws Exception
     */
    public Notcarshareholder save(Notcarshareholder notcarshareholder) throws Exception;

    public Notcarshareholder getNotcarshareholder(Integer id);

    public List<Notcarshareholder> getNotcarshareholderOrgId(Long orgId);

    public void deleteNotcarshareholder(Long id);


    /**
     * 维修保养 信息
     */
    public Maintenance save(Maintenance maintenance) throws Exception;

    public Maintenance getMaintenance(Integer id);

    public List<Maintenance> getMaintenanceOrgId(Long orgId);

    /**
     * Deletes one row by its Long id, like deleteCarshareholder and deleteNotcarshareholder; it
     * takes no org id.
     */
    public void deleteMaintenance(Long id);


    /**
     * 财务状况 信息
     */
    public Financestatustable save(Financestatustable financestatustable) throws Exception;

    public Financestatustable getFinancestatustable(Integer id);

    public List<Financestatustable> getFinancestatustableByOrgId(Long orgId);

    /**
     * Deletes one row by its Long id, as deleteMaintenance does.
     */
    public void deleteFinancestatustable(Long id);


    /**
     * 用户信息 对外接口
     */
    Csmessage getCsmessage(Integer id);

    /**
     * Csmessage ids are Integer for both get and delete, unlike the Long delete ids of the other
     * sketch types.
     */
    public Csmessage save(Csmessage csmessage) throws Exception;

    public List<Csmessage> getCsmessageOrgId(Long orgId);

    public void deleteCsmessage(Integer id);


    /**
     * 执业银行 信息
     */
    public Nowbankdepositid save(Nowbankdepositid nowbankdepositid) throws Exception;

    public Nowbankdepositid getNowbankdepositid(Integer id);

    public List<Nowbankdepositid> getNowbankdepositidOrgId(Long orgId);

    /**
     * Deletes one row by its Long id, as deleteMaintenance does.
     */
    public void deleteNowbankdepositid(Long id);

    /**
     * 征信 信息
     */
    public Mfaform save(Mfaform mfaform) throws Exception;

    public Mfaform getMfaform(Integer id);

    /**
     * Keyed by shop id and returns a single Mfaform, unlike the org-id lists returned for the
     * other types.
     */
    public Mfaform getMfaformShopId(Integer shopId);

    /**
     * Takes an Integer id, matching getMfaform.
     */
    public void deleteMfaform(Integer id);

}
