package com.midanor.dop.dealer.geely.service.cason;

import com.midanor.dop.dealer.geely.model.Shopinfoview;
import com.midanor.dop.dealer.geely.model.cason.Custommade;
import com.midanor.dop.dealer.geely.model.cason.SgStageModel;

import java.util.List;

/**
 * 销售&施工-阶段
 *
 */
public interface ISgStageService {
    /**
     * sgStateModel list查询
     *
     * @return
     */
    List<SgStageModel> getModel();

    /**
     * 添加或修改model
     *
     * @return
     */
    SgStageModel saveModel(SgStageModel sgStageModel) throws Exception;

    /**
     * 删除SgStateModel
     *
     * @param modelId
     */
    void deletModel(Integer modelId);

    /**
     * 通过shopinfoview的shopid查询商户信息。表单提交的key
     *
     * @param shopId
     * @return
     */
    Shopinfoview getByShopId(Integer shopId);

    /**
     * 定制计划生成,如果要增加则defaultCustomeId为0.赋值就是更新
     *
     * @return
     */
    Custommade makeSgStage(Custommade cus) throws Exception;

    /**
     * 返回合作模式
     *
     * @return
     */
    Custommade getModelWhenMakeSgStage();

    /**
     * 计划生成后,查询规划表
     *
     * @return
     */
    Custommade getViewAfterMakeComplete(Integer shopId);

    /**
     * 查询出merges与动态填写规划天数的之和
     *
     * @param shopId
     * @return
     */
    Integer getTotalDays(Integer shopId);

    /**
     * 载入填写的天数部分
     *
     * @param cus
     * @return
     */
    Custommade checkAfterMakeComplete(Custommade cus) throws Exception;

    /**
     * 展示在定制前数据展示的主页面
     *
     * @return
     */
    List<Shopinfoview> beforeMakeSgState();

    /**
     * 带条件查询
     *
     * @param shopinfoview
     * @return
     */
    List<Shopinfoview> beforeMakeSgState(Shopinfoview shopinfoview);

    /**
     * 销售&施工-大阶段-查询所有二网销售&施工大阶段负责人，登录人信息（登录名），销售负责人，施工负责人，运营负责人
     *
     * @param designid 传递的设计商id
     * @return List<Shopinfoview>
     */
    List<Shopinfoview> SgDrawMangement(Integer designid);

    /**
     * 销售&施工-大阶段-带条件查询
     *
     * @param shopinfoview
     * @return
     */
    List<Shopinfoview> SgDrawMangement(Shopinfoview shopinfoview);

    /**
     * 根据设计商ID，当前账号提交营业执照到实地签约当前计划执行任务，实地签约完成到初步运营区域终端号分配计划执行任务，初步运营区域终端号分配审核
     *
     * @param designid
     * @return
     */
    List<Shopinfoview> SgStageMangement(Integer designid);

    /**
     * 销售&施工-阶段-带条件查询
     *
     * @param shopinfoview
     * @return
     */
    List<Shopinfoview> SgStageMangement(Shopinfoview shopinfoview);

    /**
     * Like SgStageMangement, this is an overload pair: this version selects by designer id.
     */
    List<Shopinfoview> wfStageMangement(Integer designid);

    /**
     * The filter-object overload of wfStageMangement; the passed Shopinfoview carries the query
     * conditions.
     */
    List<Shopinfoview> wfStageMangement(Shopinfoview shopinfoview);

    /**
     * 总部完成展示
     *
     * @return
     */
    List<Shopinfoview> getSgDone();

    /**
     * 销售&施工-大阶段-带条件查询
     *
     * @param shopinfoview
     * @return
     */
    List<Shopinfoview> getSgDone(Shopinfoview shopinfoview);

    /**
     * Has the same signature as getCurrentSgStatusByShopid in ISgPlanService. The two are separate
     * declarations, so changing one does not change the other.
     */
    Integer getCurrentSgStatusByShopid(Integer shopId) throws Exception;

    /**
     * 定制计划模板
     *
     * @param modelId
     * @return
     */
    SgStageModel findSgModelById(Integer modelId) throws Exception;
}
