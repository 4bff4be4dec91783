/*
 * Runs the weekly report cycle on build period rows keyed by shop id and period number. A
 * franchisee report moves a period from WAIT_SUBMIT or CHECK_FLASE to WAIT_CHECK. A review then
 * moves it from WAIT_CHECK to CHECK_TRUE or CHECK_FLASE. Each transition reads the status through
 * getCurrentStatusByShopidAndOrderno, which throws when the period row is absent, so periods
 * generated by SgStageService.makeSgStage must exist first.
 */
package com.midanor.dop.dealer.geely.service.cason;

import com.midanor.dop.dealer.geely.dao.IShopInfoViewDao;
import com.midanor.dop.dealer.geely.dao.cason.IBuildPeriodDao;
import com.midanor.dop.dealer.geely.enums.SgCheckStatus;
import com.midanor.dop.dealer.geely.model.BuildPeriod;
import com.midanor.dop.dealer.geely.model.Shopinfoview;
import com.midanor.dop.dealer.geely.service.ShopService;
import com.midanor.dop.dealer.geely.service.helper.IShopInfoService;

import java.util.Date;
import java.util.List;
import java.util.Optional;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("sgWeekReportService")
public class SgWeekReportService implements ISgWeekReportService {
    @Autowired
    IBuildPeriodDao builperioddao;

    @Autowired
    IShopInfoViewDao shopInfoViewDao;

    @Resource
    IShopInfoService shopInfoService;

    @Resource
    ShopService shopService;

    @Resource
    ISgStageService sgStageService;

    /**
     * 加盟商填写周报
     *
     * @param shopid      门店id
     * @param orderno     周期序号
     * @param description 周报描述
     * @param filename    附件文件名
     * @return 已修改的buildperiod对象
     */
    public BuildPeriod writeInWeekReport(Integer shopid, Integer orderno, String description, String filename) throws Exception {
        // Updates description, attachment name and update time on the stored period without any
        // status check; a missing period throws.
        BuildPeriod b1 = builperioddao.findByShopidAndOrderno(shopid, orderno).orElse(null);

        if (b1 != null && b1.getShopid() != null) {
            b1.setDescription(description);
            b1.setFilename(filename);
            b1.setUpdatetime(new Date());
            builperioddao.save(b1);
            return b1;
        } else {
            throw new Exception("没有找到该SHOP");
        }
    }

    /**
     * 查看周报细节，做一个通用的接口
     * 此通用接口，既可以查看，加盟商提交上来的周报，也可以查看已存在在buildperiod表中的某一条数据。
     *
     * @return 对应的buildperiod对象
     */
    @Override
    public BuildPeriod reviewByShopIdAndOrderno(Integer shopid, Integer orderno) throws Exception {
        // Works for periods in any status; a missing shop and period pair throws instead of
        // returning null.
        Optional<BuildPeriod> b1 = builperioddao.findByShopidAndOrderno(shopid, orderno);
        return b1.orElseThrow(() -> new Exception("没有找到该周报记录，请检查参数"));
    }

    @Override
    public List<BuildPeriod> getBpByShopIdOrderByOrderno(Integer shopid) throws Exception {
        return builperioddao.findByShopidOrderByOrderno(shopid);
    }

    /**
     * 加盟商提交周报
     * 先检查当前状态，如果状态错误，则不可以继续
     */
    @Override
    public BuildPeriod writeInWeekReport(BuildPeriod writein) throws Exception {
        // Both WAIT_SUBMIT and CHECK_FLASE are allowed, so a rejected report can be submitted
        // again; the status is looked up once for each comparison.
        if (this.getCurrentStatusByShopidAndOrderno(writein.getShopid(), writein.getOrderno()) != SgCheckStatus.WAIT_SUBMIT
                && this.getCurrentStatusByShopidAndOrderno(writein.getShopid(), writein.getOrderno()) != SgCheckStatus.CHECK_FLASE) {
            throw new Exception("流程节点错误，当前所在状态不支持此操作");
        }

        // The stored id is copied onto the incoming object so save updates that row; the client's
        // object, not the stored row, is what gets written.
        builperioddao.findByShopidAndOrderno(writein.getShopid(), writein.getOrderno()).ifPresent(e ->
                writein.setId(e.getId())
        );

        // The status is set here, whatever the client sent, so a submission always lands in
        // WAIT_CHECK.
        writein.setStatus(SgCheckStatus.WAIT_CHECK);
        writein.setUpdatetime(new Date()); //更新修改时间

        builperioddao.save(writein); //注意，做更新的时候直接覆盖，识别依靠的是主键的id

        return writein;
    }

    /**
     * 审核周报，根据审核结果修改状态
     * 先检查当前状态，如果状态错误，则不可以继续
     */
    @Override
    public BuildPeriod checkWeekReport(BuildPeriod writein) throws Exception {
        // A report can be reviewed only while it is in WAIT_CHECK, so each submission is reviewed
        // at most once.
        if (this.getCurrentStatusByShopidAndOrderno(writein.getShopid(), writein.getOrderno()) != SgCheckStatus.WAIT_CHECK) {
            throw new Exception("流程节点错误，当前所在状态不支持此操作");
        }

        builperioddao.findByShopidAndOrderno(writein.getShopid(), writein.getOrderno()).ifPresent(e ->
                writein.setId(e.getId())
        );

        // A negative result sets CHECK_FLASE, which writeInWeekReport accepts again for
        // resubmission; a positive result sets CHECK_TRUE, which ends the cycle for that period.
        if (writein.getCheckresult()) {
            writein.setStatus(SgCheckStatus.CHECK_TRUE);
        } else {
            writein.setStatus(SgCheckStatus.CHECK_FLASE);
        }
        writein.setUpdatetime(new Date()); //更新修改时间

        builperioddao.save(writein);

        return writein;
    }

    //根据shopid和orderno获取当前周报状态
    public Integer getCurrentStatusByShopidAndOrderno(Integer shopid, Integer orderno) throws Exception {
        // The status is read from the row matching both shop id and period number; when either
        // does not match, the method throws.
        BuildPeriod b1 = builperioddao.findByShopidAndOrderno(shopid, orderno).orElse(null);

        if (b1 != null) {
            return b1.getStatus();
        }
        throw new Exception("当前shopid不存在，请检查参数");
    }

    //根据shopid获取shopinfoview
    private Shopinfoview findShopInfoViewByshopid(Integer shopid) throws Exception {
        // Throws rather than returning null when no shop view exists for the id.
        Shopinfoview s1 = shopInfoViewDao.findById(shopid).orElse(null);
        if (s1 != null) {
            return s1;
        }
        throw new Exception("shopid不存在，找不到该shop");
    }

}
