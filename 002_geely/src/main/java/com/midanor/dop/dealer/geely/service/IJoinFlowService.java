package com.midanor.dop.dealer.geely.service;

import com.midanor.dop.dealer.geely.model.Shop;
import com.midanor.dop.dealer.geely.model.Verify;
import com.midanor.dop.dealer.geely.model.processModel.Business;
import com.midanor.dop.dealer.geely.model.users.User;

import java.util.List;

/**
 * 加盟 流程 审核入口
 *
 */
public interface IJoinFlowService {

    /**
     * 供前端调用   login的时候使用的审核按钮
     *
     * @param shopid
     * @param postUrl
     * @param domain
     * @throws Exception
     */
    public List<Verify> verifyDataSubmitting(Integer shopid, String postUrl, String domain) throws Exception;

    /**
     * 审核 审批驳回  入口 
     * 供前端 login调用
     *
     * @throws Exception
     */
    void stepVerify(Verify verify,User currentUser) throws Exception;

    /**
     * Takes only the shop id and returns the Shop, unlike verifyDataSubmitting, which also needs
     * the post URL and domain for its mail and returns Verify records.
     */
    Shop reVerifyDataSub(Integer shopId) throws Exception;

    /**
    	消息提醒门店
     */
	void notifyShop(Integer shopId, Business business)throws Exception;
	
	/**
	 * 消息提醒审核人员
	 */
	void notifyAct(Business business, Shop shop)throws Exception;

}
