/*
 * Declares queries that list shop workflow tasks as ShopTaskInfoView or Shopinfoview rows. Most
 * methods share one set of filters: shop name, agent number, aptitude type, a start time, process
 * definition name, task name, process type and a design or check status, ending with start and
 * length integers. The two current-task queries also take a list of ids to leave out, plus a
 * position id or a user id.
 */
package com.midanor.dop.dealer.geely.dao.shopTask;

import com.midanor.dop.dealer.geely.model.Shopinfoview;
import com.midanor.dop.dealer.geely.model.processModel.shopTask.ShopTaskInfoView;

import java.util.Date;
import java.util.List;

public interface IShopTaskSqlDao {


	/**
	 * 查询当前环节所有Task
	 * @param unRequiredIdList
	 * @param positionId
	 * @return
	 */
	List<ShopTaskInfoView> queryCurrentTasksByCondition(List<String> unRequiredIdList, Long positionId,String agentno,
			String shopname, String aptitudetype,Date startTime,String proc_def_name,String taskname,Integer processtype,Integer designstate,Integer start,Integer length);

	/**
	 * 查询其他TASK信息
	 * @param unRequiredIdList
	 * @param userid
	 * @return
	 */
	List<ShopTaskInfoView> queryOtherCurrentTasksByCondition(List<String> unRequiredIdList,Long userid,String agentno,
			String shopname,String aptitudetype,Date startTime,String proc_def_name,String taskname,Integer processtype,Integer checkstatus,Integer start,Integer length);

	/**
	 * Uses the same kinds of filters without an exclusion list or id, but in a different order
	 * with shopname first, so callers cannot reuse argument lists from the methods above.
	 */
	List<Shopinfoview> queryZhongzTasksByCondition( String shopname, String agentno,
			String taskname, Date starttime, String proc_def_name, String aptitudetype, Integer processtype,
			Integer checkstatus,Integer start,Integer length);

	/**
	 * This method and getJdHaveAuditTasksByJpa share one parameter order starting with
	 * proc_def_name. Several adjacent parameters are Strings, so swapping two of them still
	 * compiles and quietly filters the wrong field.
	 */
	List<Shopinfoview> getRwHaveAuditTasksByJpa(String proc_def_name, String shopname, Date starttime, String agentno, String aptitudetype,
                                         Integer processtype, Integer checkstatus, Integer start, Integer length);

	List<Shopinfoview> getJdHaveAuditTasksByJpa(String proc_def_name, String shopname, Date starttime, String agentno, String aptitudetype,
			Integer processtype, Integer checkstatus, Integer start, Integer length);
	
	/**
	 * 根据流程id和子流程得到所有Task
	 * @param processtype
	 * @param childprocess
	 * @return
	 */
	public List<ShopTaskInfoView> getTaskByProcessTypeAndChildType(Integer processtype, Integer childprocess);

}
