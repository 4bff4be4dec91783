package com.midanor.dop.dealer.geely.service;

import com.midanor.dop.dealer.geely.model.InfoList;
import com.midanor.dop.dealer.geely.model.Infomodify.Shopinfochange;
import com.midanor.dop.dealer.geely.model.Infomodify.Shopinfomodify;

import java.util.List;

/**
 * 变更service
 *
 */
public interface IChangeBasicService {

    /**
     * 查询A类或者B类
     *
     * @param shopId
     * @return
     */
    public InfoList getInfoList(Integer shopId) throws Exception;


    /**
     * 根据shopid查询本次数据变更
     *
     * @param shopId
     * @return ShopInfoChange等数据
     */
    public InfoList getChangeInfo(Integer shopId) throws Exception;





    /**
     * 通过processInstanceId 查询shopinfochange
     *
     * @param processInstanceId
     * @return
     * @throws Exception
     */
    public InfoList getChangeInfomation(String processInstanceId) throws Exception;

    /**
     * Overloads getChangeInfo by parameter type. Passing a list of statuses selects this one,
     * which returns modify records, not an InfoList.
     */
    List<Shopinfomodify> getChangeInfo(List<Integer> status);
    List<Shopinfomodify> searchModify(Shopinfomodify shopinfomodify);

    /**
     * Takes a shop id and the modify statuses to match.
     */
    public List<Shopinfomodify> getChangeInfoList(Integer shopid,List<Integer> status);

    /**
     * Looks up by the change record's id, not by a shop id.
     */
    public Shopinfomodify getHistoryChange(Integer id) throws Exception;


    /**
     * 变更经销商信息   提交审核
     * @param infoList
     * @param processInstanceId
     * @throws Exception
     */
    public void submintChangeInfo(InfoList infoList,String processInstanceId) throws Exception;

    /**
     * 提交变更信息审核
     *
     * @param processInstanceId
     * @param flag
     * @param processType
     * @param childprocessType
     * @return
     */
    public String submitCheckInformation(String processInstanceId, String flag, String processType, String childprocessType) throws Exception;

    /**
     * Unlike the other submitCheck methods, this one also takes the Shopinfochange alongside the
     * process instance id.
     */
    public String submitCheckDirector(Shopinfochange shopinfochange,String processInstanceId, String flag, String processType, String childprocessType) throws Exception;

    public String submitCheckBuild(String processInstanceId, String flag, String processType, String childprocessType) throws Exception;

    public String submitCheckChief(String processInstanceId, String flag, String processType, String childprocessType) throws Exception;

    public String submitCheckVice(String processInstanceId, String flag, String processType, String childprocessType) throws Exception;

    public String submitCheckManager(String processInstanceId, String flag, String processType, String childprocessType) throws Exception;


}
