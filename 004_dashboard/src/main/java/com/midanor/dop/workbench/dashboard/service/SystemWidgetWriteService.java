package com.midanor.dop.workbench.dashboard.service;

import com.midanor.commons.common.request.Response;
import com.midanor.dop.workbench.dashboard.dto.AppIdListDto;
import com.midanor.dop.workbench.dashboard.dto.BulletinDto;
import com.midanor.dop.workbench.dashboard.dto.WidgetIdListDto;

import java.util.Map;

/**
 * @description 系统管理员操作应用、组件的接口
 */
public interface SystemWidgetWriteService {

    /**
     * 新增和编辑应用
     *
     * @param appIdListDto
     * @return
     */
    Response<Boolean> editApps(AppIdListDto appIdListDto);

    /**
     * 将应用从列表中移除
     *
     * @param appId
     * @return
     */
    Response<Boolean> deleteApp(Long appId);

    /**
     * 给按照用户类型分类的指定用户新增或编辑应用和组件
     *
     * @param criteria
     * @return
     */
    Response<Boolean> usercategoryEditAppsAndWidgets(Map<String, Object> criteria);

    /**
     * 管理员自定义组件列表
     *
     * @param widgetIdListDto
     * @return
     */
    Response<Boolean> editWidgets(WidgetIdListDto widgetIdListDto);

    /**
     * 添加公告
     *
     * @param bulletinDto
     * @return
     */
    Response<Long> addBulletin(BulletinDto bulletinDto);

    /**
     * 编辑公告
     *
     * @param bulletinDto
     * @return
     */
    Response<Boolean> editBulletin(BulletinDto bulletinDto);

    /**
     * 删除公告
     *
     * @param bulletinId
     * @return
     */
    Response<Boolean> deleteBulletin(Long bulletinId);

}
