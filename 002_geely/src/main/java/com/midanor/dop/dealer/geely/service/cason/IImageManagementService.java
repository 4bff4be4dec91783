/*
 * Declares the image-check operations: submitting a check detail, reading its rollback history and
 * attached files, and listing ImageManagementView overviews by status, shop or a filter view, plus
 * the check period.
 */
package com.midanor.dop.dealer.geely.service.cason;

import com.midanor.dop.dealer.geely.model.Shopinfoview;
import com.midanor.dop.dealer.geely.model.cason.ImageFiles;
import com.midanor.dop.dealer.geely.model.cason.ImageManageDetail;
import com.midanor.dop.dealer.geely.model.cason.ImageManagementView;

import java.util.List;

/**
 * 形象管理
 *
 */
public interface IImageManagementService {

    /**
     * 提交形象检查
     *
     * @param detail
     * @return
     */
    ImageManageDetail checkImage(ImageManageDetail detail) throws Exception;

    /**
     * 回退历史
     *
     * @return
     */
    List<ImageManageDetail> gethistory(Integer imageId);

    /**
     * Saves a batch of image files and returns a list of them; it may throw.
     */
    List<ImageFiles> saveFiles(List<ImageFiles> imageFiles) throws Exception;

    List<ImageFiles> getFilesByImageid(Integer imageId);

    /**
     * 状态查询
     *
     * @return
     */
    List<ImageManagementView> getOverviewBystatus(Integer status);

    /**
     * Keyed by image id, unlike getCheckStatusByShopId, which is keyed by shop id.
     */
    Integer getStatusByImageid(Integer imageId) throws Exception;

    ImageManageDetail getLastActionUnderStatus(Integer status);

    /**
     * Takes no condition argument and returns Shopinfoview rows, not ImageManagementView.
     */
    List<Shopinfoview> getOverviewByCondition();

    /**
     * 获取所有状态
     *
     * @return
     */
    List<ImageManagementView> getOverview();

    /**
     * 获取单个状态
     *
     * @param shopId
     * @return
     */
    List<ImageManagementView> getOverviewByShopid(Integer shopId);

    Integer getCheckStatusByShopId(Integer shopId) throws Exception;

    /**
     * 获取检查周期
     *
     * @return
     */
    String getPeriod() throws Exception;


    /**
     * The filter is passed as an ImageManagementView.
     */
    List<ImageManagementView> queryImageManagementView(ImageManagementView view);
}
