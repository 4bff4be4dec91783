package com.midanor.dop.dealer.geely.service.cason;

import com.midanor.dop.dealer.geely.exception.BusinessException;
import com.midanor.dop.dealer.geely.model.Shop;
import com.midanor.dop.dealer.geely.model.cason.ConstructTempDay;
import com.midanor.dop.dealer.geely.model.cason.Custommade;
import com.midanor.dop.dealer.geely.model.cason.DetailConstruct;
import com.midanor.dop.dealer.geely.model.cason.SgDetailTemplate;
import com.midanor.dop.dealer.geely.model.cason.SgLargeTemplate;
import com.midanor.dop.dealer.geely.model.cason.SgStage;
import com.midanor.dop.dealer.geely.model.cason.SgStageDetail;

import java.util.List;

/**
 * 销售&施工
 *
 */
public interface IConstructService {

    /**
     * 查询建设计划大类
     *
     * @return
     * @throws BusinessException
     */
    List<SgLargeTemplate> findLargeTemplate() throws BusinessException;

    /**
     * 根据经销商类型查询详细计划
     *
     * @param shopType 经销商类型
     * @return
     * @throws Exception
     */
    List<SgDetailTemplate> findDetailTemplateByType(Integer shopType) throws Exception;

    /**
     * 查询所有详细建设计划模板
     *
     * @return
     * @throws BusinessException
     */
    List<SgDetailTemplate> findAllDetailTemplate() throws BusinessException;

    /**
     * 更新销售&施工大类模板
     *
     * @param sgLargeTemplate
     * @return
     * @throws BusinessException
     */
    SgLargeTemplate updateLargeTemplate(SgLargeTemplate sgLargeTemplate) throws BusinessException;


    /**
     * 更新销售&施工详细模板
     *
     * @param sgDetailTemplate
     * @return
     * @throws BusinessException
     */
    SgDetailTemplate updateDetailTemplate(SgDetailTemplate sgDetailTemplate) throws BusinessException;

    /**
     * 生成销售&施工大阶段目录树 并且写入定制计划的请求时间和完成时间
     *
     * @throws Exception
     */
    void generateLargeConstructStage(Custommade custommade, Shop shop) throws Exception;

    /**
     * 生成具体某一阶段的详细节点
     *
     * @param detailConstruct
     * @throws Exception
     */
    DetailConstruct generateSmallConstructStage(DetailConstruct detailConstruct) throws Exception;

    /**
     * 查询出当前店铺的销售&施工大阶段
     *
     * @param shopId
     * @return
     * @throws Exception
     */
    List<SgStage> findSgstage(Integer shopId) throws Exception;

    /**
     * 查询销售&施工具体某一阶段的节点列表
     *
     * @param shopid
     * @param largeSgStageTypeid
     * @return
     * @throws Exception
     */
    List<SgStageDetail> findSgStageDetailList(Integer shopid, Integer largeSgStageTypeid) throws Exception;

    /**
     * 查询具体节点信息
     *
     * @param shopid
     * @param detailname
     * @return
     * @throws Exception
     */
    SgStageDetail findSgStageDetail(Integer shopid, String detailname) throws Exception;

    /**
     * 销售&施工某一阶段的审核执行
     *
     * @param sgStages 销售&施工大阶段审核的时候传递进来的修改的详细阶段内容
     * @param shop
     * @return
     */
    Boolean checkDetailStage(List<SgStageDetail> sgStages, Shop shop) throws Exception;

    /**
     * Takes a whole Custommade and returns SgStage entries, the same element type that findSgstage
     * returns for a shop id.
     */
    List<SgStage> uploadOutfile(Custommade cus) throws Exception;

    /**
     * Reads ConstructTempDay rows for one shop id. Unlike generateTempDay, it declares no checked
     * exception, so callers need no try block.
     */
    List<ConstructTempDay> findTempDay(Integer shopId);

    /**
     * Returns the list it builds for the shop id, so callers receive the result directly. It
     * declares Exception, so every caller must catch or rethrow it.
     */
    List<ConstructTempDay> generateTempDay(Integer shopId) throws Exception;
}
