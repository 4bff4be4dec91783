package com.midanor.dop.dealer.geely.service.design;

import com.midanor.dop.dealer.geely.exception.BusinessException;
import com.midanor.dop.dealer.geely.exception.GlobalAuthenticationException;
import com.midanor.dop.dealer.geely.model.Shop;
import com.midanor.dop.dealer.geely.model.designCheck.DesignSurvey;
import com.midanor.dop.dealer.geely.model.designCheck.Examine;
import com.midanor.dop.dealer.geely.model.designCheck.UpDraft;

/**
 * Design-stage operations keyed on a Shop as the acting user. The submit and confirm methods
 * return nothing, so a caller learns of rejection only through a thrown BusinessException.
 */
public interface IDesignService {

    /**
     * 选点申请提交
     *
     * @param survey
     * @param shop
     * @throws BusinessException
     */
    public void submitDesignSurvey(DesignSurvey survey, Shop shop) throws BusinessException;

    /**
     * 现场查勘/四方确认
     *
     * @param survey
     * @param shop
     * @throws BusinessException
     */
    public void confirmDesignSurvey(DesignSurvey survey, Shop shop) throws BusinessException;

    /**
     * 提交初稿审批申请
     *
     * @param draft
     * @param shop
     * @throws BusinessException
     */
    public void submitDraft(UpDraft draft, Shop shop) throws BusinessException;

    /**
     * 初稿审批 -- 传输数据给对应的流程节点
     *
     * @param examine
     * @return
     * @throws BusinessException
     * @throws GlobalAuthenticationException
     * @throws Exception
     */
    public Examine firstDraftAudit(Examine examine) throws BusinessException, GlobalAuthenticationException, Exception;

    /**
     * Each audit below takes an Examine and returns one. Callers should keep the returned object,
     * because the signature does not say whether examine itself is updated.
     */
    public Examine secondDraftAudit(Examine examine) throws Exception;

    public Examine thirdDraftAudit(Examine examine) throws Exception;

    public Examine vicePresidentDraftAudit(Examine examine) throws Exception;

    public Examine presidentDraftAudit(Examine examine) throws Exception;

    /**
     * The FinalDraftHuge and FinalDraftNone stages are separate methods, so the caller chooses
     * which chain and stage to advance.
     */
    public Examine firstFinalDraftHugeAudit(Examine examine) throws Exception;

    public Examine secondFinalDraftHugeAudit(Examine examine) throws Exception;

    public Examine thirdFinalDraftHugeAudit(Examine examine) throws Exception;

    public Examine vicePresidentFinalDraftHugeAudit(Examine examine) throws Exception;

    public Examine presidentFinalDraftHugeAudit(Examine examine) throws Exception;

    /**
     * The FinalDraftNone chain ends at the vice-president stage here, with no president method as
     * in the other two chains.
     */
    public Examine firstFinalDraftNoneAudit(Examine examine) throws Exception;

    public Examine constructionManagerFinalDraftNoneAudit(Examine examine) throws Exception;

    public Examine chiefFinalDraftNoneAudit(Examine examine) throws Exception;

    public Examine vicePresidentFinalDraftNoneAudit(Examine examine) throws Exception;

    /**
     * The design is done: the shop enters construction (its temp days are made); the caller saves the shop.
     */
    public void completeDesignState(Shop shop) throws Exception;
}
