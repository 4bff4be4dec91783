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
     * @param pm
     * @return Examine
     * @throws Exception
     */
    public Examine wfxmjl(Examine pm) throws Exception;


    /**
     * 事后总经审批
     *
     * @param shjl
     * @return Examine
     * @throws Exception
     */
    public Examine shjl(Examine shjl) throws Exception;


    /**
     * 建筑所三级审批
     *
     * @param jxs
     * @return Examine
     * @throws Exception
     */
    public Examine jxs(Examine jxs) throws Exception;


    /**
     * 事后容器相关
     *
     * @param shtzfzr
     * @return Examine
     * @throws Exception
     */
    public Examine shtzfzr(Examine shtzfzr) throws Exception;


    /**
     * 区域规划经理审批
     *
     * @param wfjl
     * @return Examine
     * @throws Exception
     */
    public Examine wfjl(Examine wfjl) throws Exception;


    /**
     * 建筑所二级审批流程
     *
     * @param tzfzr
     * @return Examine
     * @throws Exception
     */
    public Examine tzfzr(Examine tzfzr) throws Exception;


    /**
     * 区域总经审批
     *
     * @param wfzj
     * @return Examine
     * @throws Exception
     */
    public Examine wfzj(Examine wfzj) throws Exception;


    /**
     * 事后副总审批
     *
     * @param shzj
     * @return Examine
     * @throws Exception
     */
    public Examine shzj(Examine shzj) throws Exception;

    /**
     * 建筑所一级审批流程
     *
     * @param fzjl
     * @return Examine
     * @throws Exception
     */
    public Examine fzjl(Examine fzjl) throws Exception;


    /**
     * 建筑所一级审批流程
     *
     * @param zjl
     * @return Examine
     * @throws Exception
     */
    public Examine zjl(Examine zjl) throws Exception;


    /**
     * 综改区域-预审批流程
     *
     * @param zgwfxmjl
     * @return Examine
     * @throws Exception
     */
    public Examine zgwfxmjl(Examine zgwfxmjl) throws Exception;

    /**
     * 综改事后预审批
     *
     * @param zgshjl
     * @return Examine
     * @throws Exception
     */
    public Examine zgshjl(Examine zgshjl) throws Exception;

    /**
     * 综改事后审批
     *
     * @param zgshtzfzr
     * @return Examine
     * @throws Exception
     */
    public Examine zgshtzfzr(Examine zgshtzfzr) throws Exception;

    /**
     * 建筑所一级审批流程
     *
     * @param zgjxs
     * @return Examine
     * @throws Exception
     */
    public Examine zgjxs(Examine zgjxs) throws Exception;

    /**
     * 综改区域预审批2
     *
     * @param zgwfjl
     * @return Examine
     * @throws Exception
     */
    public Examine zgwfjl(Examine zgwfjl) throws Exception;

    /**
     * 容器建筑所二级审批流程
     *
     * @param zgtzfzr
     * @return Examine
     * @throws Exception
     */
    public Examine zgtzfzr(Examine zgtzfzr) throws Exception;

    /**
     * 综改
     *
     * @param zgwfzj
     * @return Examine
     * @throws Exception
     */
    public Examine zgwfzj(Examine zgwfzj) throws Exception;

    /**
     * 综改事后一级审批流程
     *
     * @param zgshzj
     * @return Examine
     * @throws Exception
     */
    public Examine zgshzj(Examine zgshzj) throws Exception;

    /**
     * 综改工区
     *
     * @param zgfzjl
     * @return Examine
     * @throws Exception
     */
    public Examine zgfzjl(Examine zgfzjl) throws Exception;

    /**
     * 综改工区
     *
     * @param zgzjl
     * @return Examine
     * @throws Exception
     */
    public Examine zgzjl(Examine zgzjl) throws Exception;

    /**
     * 综改改扩建区域预审批岗位
     *
     * @param zgwgbwfxmjl
     * @return Examine
     * @throws Exception
     */
    public Examine zgwgbwfxmjl(Examine zgwgbwfxmjl) throws Exception;

    /**
     * 综改改扩建一级审批流程
     *
     * @param zgwgbwfjl
     * @return Examine
     * @throws Exception
     */
    public Examine zgwgbwfjl(Examine zgwgbwfjl) throws Exception;

    /**
     * 综改改扩建事后审批流程
     *
     * @param zgwgbtzfzr
     * @return Examine
     * @throws Exception
     */
    public Examine zgwgbtzfzr(Examine zgwgbtzfzr) throws Exception;

    /**
     * 综改改扩建区域预审批
     *
     * @param zgwgbwfzj
     * @return Examine
     * @throws Exception
     */
    public Examine zgwgbwfzj(Examine zgwgbwfzj) throws Exception;

    /**
     * 事后工区审批
     *
     * @param zgwgbfzjl
     * @return Examine
     * @throws Exception
     */
    public Examine zgwgbfzjl(Examine zgwgbfzjl) throws Exception;


}
