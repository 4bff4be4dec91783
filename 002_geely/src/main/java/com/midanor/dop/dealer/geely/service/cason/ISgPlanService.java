package com.midanor.dop.dealer.geely.service.cason;

import com.midanor.dop.dealer.geely.model.cason.AfterSgSubmitView;
import com.midanor.dop.dealer.geely.model.cason.SgPlan;

import java.util.List;

/**
 * 销售&施工-计划&营业执照
 *
 */
public interface ISgPlanService {
    /**
     * Returns the saved plan. Unlike getSgPlanByShopId, it declares Exception.
     */
    SgPlan saveSgPlan(SgPlan plan) throws Exception;

    /**
     * Returns a single SgPlan for a shop id, not a list.
     */
    SgPlan getSgPlanByShopId(Integer shopId);

    /**
     * 保存营业执照
     *
     * @param sgPlan
     * @return
     */
    SgPlan saveSgInputfile(SgPlan sgPlan) throws Exception;

    /**
     * 点击提交营业执照后,返回提交营业执照日期,和计划的期望签约日期
     *
     * @param shopId
     * @return
     * @throws Exception
     */
    AfterSgSubmitView afterSubmitView(Integer shopId) throws Exception;

    /**
     * 部门审核营业执照
     *
     * @param sgPlan
     * @throws Exception
     */
    SgPlan checkInputFile(SgPlan sgPlan) throws Exception;

    /**
     * 查询技术手册
     *
     * @return
     */
    SgPlan getSkillBook(Integer shopId);

    /**
     * 根据shopId查询该二网销售和施工状态
     *
     * @param shopId
     * @return
     */
    Integer getCurrentSgDrawStatusByShopid(Integer shopId);

    /**
     * This is a separate method from getCurrentSgDrawStatusByShopid above, and only this one
     * declares Exception.
     */
    Integer getCurrentSgStatusByShopid(Integer shopId) throws Exception;


    /**
     * Takes a list of privilege codes; the mail goes to the accounts holding them. The seven values
     * are positional, so their order must match what the message expects.
     */
    void sendNomalEmail(List<String> codes, String type, String name, String moduleName, String actionName,
                        String result, String comment, String deadline) throws Exception;

    /**
     * Takes the same positional parameters as sendNomalEmail.
     */
    void sendCheckFailEmail(List<String> codes, String type, String name, String moduleName, String actionName,
                            String result, String comment, String deadline) throws Exception;

    /**
     * Takes an SMS template id, one mobile number and three template values, and declares no
     * checked exception.
     */
    void sendSms(String templateId, String mobile, String userName, String moduleName, String actionName);
}
