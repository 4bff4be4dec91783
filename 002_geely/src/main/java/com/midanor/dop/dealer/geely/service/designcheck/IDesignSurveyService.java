package com.midanor.dop.dealer.geely.service.designcheck;

import com.midanor.dop.dealer.geely.model.designCheck.DesignSurvey;
import com.midanor.dop.dealer.geely.model.designCheck.Examine;
import com.midanor.dop.dealer.geely.model.designCheck.UpDraft;
import com.midanor.dop.dealer.geely.model.users.User;

import java.util.List;

/**
 * 需求调研
 */
public interface IDesignSurveyService {
    /**
     * 选点申请提交
     *
     * @param survey
     * @return DesignSurvey
     * @throws Exception
     */
    public DesignSurvey saveSurvey(DesignSurvey survey) throws Exception;

    /**
     * Unlike getExamine, this lookup declares a checked Exception, so callers must catch or
     * rethrow it.
     */
    public DesignSurvey getSurvey(Integer shopid) throws Exception;

    /**
     * 现场查勘/四方确认
     *
     * @param survey
     * @return DesignSurvey
     * @throws Exception
     */
    public DesignSurvey saveConfirm(DesignSurvey survey) throws Exception;

    /**
     * 提交初稿审批申请
     *
     * @param draft
     * @return UpDraft
     * @throws Exception
     */
    public UpDraft saveDraft(UpDraft draft) throws Exception;

    /**
     * 审批流程
     */
    List<Examine> getExamine(Integer shopid);

    /**
     * The result is a boxed Boolean, so using it directly as an if condition throws
     * NullPointerException if null comes back. Each approval method that follows takes an Examine
     * and returns one. Most zg-prefixed and zgwgb-prefixed methods share the rest of their name
     * with an unprefixed method, such as wfxmjl, zgwfxmjl and zgwgbwfxmjl. Those variants are
     * separate entry points, so a change to one stage method is not carried over to its namesakes.
     */
    public Boolean powerVerify(User user, Integer status) throws Exception;

    /**
     * 区域经理项目审批
     *
     * @param examine
     * @return Examine
     * @throws Exception
     */
    public Examine wfxmjl(Examine examine) throws Exception;


    /**
     * 事后总经审批
     *
     * @param examine
     * @return Examine
     * @throws Exception
     */
    public Examine shjl(Examine examine) throws Exception;


    /**
     * 建筑所三级审批
     *
     * @param examine
     * @return Examine
     * @throws Exception
     */
    public Examine jxs(Examine examine) throws Exception;


    /**
     * 事后容器相关
     *
     * @param examine
     * @return Examine
     * @throws Exception
     */
    public Examine shtzfzr(Examine examine) throws Exception;


    /**
     * 区域规划经理审批
     *
     * @param examine
     * @return Examine
     * @throws Exception
     */
    public Examine wfjl(Examine examine) throws Exception;


    /**
     * 建筑所二级审批流程
     *
     * @param examine
     * @return Examine
     * @throws Exception
     */
    public Examine tzfzr(Examine examine) throws Exception;


    /**
     * 区域总经审批
     *
     * @param examine
     * @return Examine
     * @throws Exception
     */
    public Examine wfzj(Examine examine) throws Exception;


    /**
     * 事后副总审批
     *
     * @param examine
     * @return Examine
     * @throws Exception
     */
    public Examine shzj(Examine examine) throws Exception;

    /**
     * 建筑所一级审批流程
     *
     * @param examine
     * @return Examine
     * @throws Exception
     */
    public Examine fzjl(Examine examine) throws Exception;


    /**
     * 建筑所一级审批流程
     *
     * @param examine
     * @return Examine
     * @throws Exception
     */
    public Examine zjl(Examine examine) throws Exception;


    /**
     * 综改区域-预审批流程
     *
     * @param examine
     * @return Examine
     * @throws Exception
     */
    public Examine zgwfxmjl(Examine examine) throws Exception;

    /**
     * 综改事后预审批
     *
     * @param examine
     * @return Examine
     * @throws Exception
     */
    public Examine zgshjl(Examine examine) throws Exception;

    /**
     * 综改事后审批
     *
     * @param examine
     * @return Examine
     * @throws Exception
     */
    public Examine zgshtzfzr(Examine examine) throws Exception;

    /**
     * 建筑所一级审批流程
     *
     * @param examine
     * @return Examine
     * @throws Exception
     */
    public Examine zgjxs(Examine examine) throws Exception;

    /**
     * 综改区域预审批2
     *
     * @param examine
     * @return Examine
     * @throws Exception
     */
    public Examine zgwfjl(Examine examine) throws Exception;

    /**
     * 容器建筑所二级审批流程
     *
     * @param examine
     * @return Examine
     * @throws Exception
     */
    public Examine zgtzfzr(Examine examine) throws Exception;

    /**
     * 综改
     *
     * @param examine
     * @return Examine
     * @throws Exception
     */
    public Examine zgwfzj(Examine examine) throws Exception;

    /**
     * 综改事后一级审批流程
     *
     * @param examine
     * @return Examine
     * @throws Exception
     */
    public Examine zgshzj(Examine examine) throws Exception;

    /**
     * 综改工区
     *
     * @param examine
     * @return Examine
     * @throws Exception
     */
    public Examine zgfzjl(Examine examine) throws Exception;

    /**
     * 综改工区
     *
     * @param examine
     * @return Examine
     * @throws Exception
     */
    public Examine zgzjl(Examine examine) throws Exception;

    /**
     * 综改改扩建区域预审批岗位
     *
     * @param examine
     * @return Examine
     * @throws Exception
     */
    public Examine zgwgbwfxmjl(Examine examine) throws Exception;

    /**
     * 综改改扩建一级审批流程
     *
     * @param examine
     * @return Examine
     * @throws Exception
     */
    public Examine zgwgbwfjl(Examine examine) throws Exception;

    /**
     * 综改改扩建事后审批流程
     *
     * @param examine
     * @return Examine
     * @throws Exception
     */
    public Examine zgwgbtzfzr(Examine examine) throws Exception;

    /**
     * 综改改扩建区域预审批
     *
     * @param examine
     * @return Examine
     * @throws Exception
     */
    public Examine zgwgbwfzj(Examine examine) throws Exception;

    /**
     * 事后工区审批
     *
     * @param examine
     * @return Examine
     * @throws Exception
     */
    public Examine zgwgbfzjl(Examine examine) throws Exception;


}
