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
     * 通过shopId 查询shopinfochange
     *
     * @param shopId
     * @return
     * @throws Exception
     */
    public InfoList getChangeInfomation(String shopId) throws Exception;

    /**
     * Overloads getChangeInfo by parameter type. Passing a list of shop ids selects this one,
     * which returns modify records, not an InfoList.
     */
    List<Shopinfomodify> getChangeInfo(List<Integer> shopids);
    List<Shopinfomodify> searchModify(Shopinfomodify shopinfomodify);

    /**
     * Takes the org id as Integer, unlike the Long org ids used in DealerInfo and IShopService.
     */
    public List<Shopinfomodify> getChangeInfoList(Integer orgid,List<Integer> modifytypes);

    /**
     * Looks up by the change record's id, not by a shop id.
     */
    public Shopinfomodify getHistoryChange(Integer id) throws Exception;


    /**
     * 变更经销商信息   提交审核
     * @param infoList
     * @param shopId
     * @throws Exception
     */
    public void submintChangeInfo(InfoList infoList,String shopId) throws Exception;

    /**
     * 提交变更信息审核
     *
     * @param shopId
     * @param opinion
     * @param result(yes/no)
     * @return
     */
    public String submitCheckInformation(String shopId, String userId, String opinion, String result) throws Exception;

    /**
     * Unlike the other submitCheck methods, this one also takes the Shopinfochange alongside the
     * shopId string.
     */
    public String submitCheckDirector(Shopinfochange shopinfochange,String shopId, String userId, String opinion, String result) throws Exception;

    public String submitCheckBuild(String shopId, String userId, String opinion, String result) throws Exception;

    public String submitCheckChief(String shopId, String userId, String opinion, String result) throws Exception;

    public String submitCheckVice(String shopId, String userId, String opinion, String result) throws Exception;

    public String submitCheckManager(String shopId, String userId, String opinion, String result) throws Exception;


}
