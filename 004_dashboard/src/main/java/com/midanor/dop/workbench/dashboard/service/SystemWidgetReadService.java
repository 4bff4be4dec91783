package com.midanor.dop.workbench.dashboard.service;

import com.midanor.commons.common.request.Paging;
import com.midanor.commons.common.request.Response;
import com.midanor.commons.common.tree.SimpleTree;
import com.midanor.dop.workbench.dashboard.dto.AppListDto;
import com.midanor.dop.workbench.dashboard.dto.AppsWidgetsDto;
import com.midanor.dop.workbench.dashboard.dto.BulletinDto;
import com.midanor.dop.workbench.dashboard.dto.ConfigType;
import com.midanor.dop.workbench.dashboard.dto.PersonalInfoDto;
import com.midanor.dop.workbench.dashboard.dto.UsercategoryDto;
import com.midanor.dop.workbench.dashboard.dto.WidgetDto;
import com.midanor.dop.workbench.dashboard.dto.WidgetListDto;
import com.midanor.dop.workbench.dashboard.model.WbUsercategory;
import com.midanor.gamma.login.data.LoginUser;
import com.midanor.gamma.privilege.dto.PrivilegeBriefDto;
import com.midanor.vision.client.Export;

import java.util.List;
import java.util.Map;

/**
 * @description 管理员读取个人应用组件接口
 */
public interface SystemWidgetReadService {

    /**
     * 获取用户空间和个人信息
     *
     * @return
     */
    @Export
    Response<PersonalInfoDto> getPersonalInfo();

    /**
     * 查询当前用户的组件
     *
     * @param pageNo
     * @param pageSize
     * @param criteria
     * @return
     */
    @Export(paramNames = {"pageNo", "pageSize", "criteria"})
    Response<Paging<WidgetDto>> pageWidgets(Integer pageNo, Integer pageSize,
                                            Map<String, Object> criteria);

    /**
     * 根据Id查询组件信息
     *
     * @param widgetId
     * @return
     */
    @Export(paramNames = {"widgetId"})
    Response<WidgetDto> getWidgetById(Long widgetId);

    /**
     * 查询所有展示形式
     *
     * @return
     */
    @Export
    Response<Map<String, List<ConfigType>>> getDisplayTypes();

    /**
     * 查询所有组件类别
     *
     * @return
     */
    @Export
    Response<Map<String, List<ConfigType>>> getWidgetTypes();

    /**
     * 查询所有组件应用子类别
     *
     * @return
     */
    @Export
    Response<Map<String, List<ConfigType>>> getSubTypes();

    /**
     * 获取所有能分配的应用/组件配置信息
     *
     * @param pageNo
     * @param pageSize
     * @param criteria
     * @return
     */
    @Export(paramNames = {"pageNo", "pageSize", "criteria"})
    Response<AppsWidgetsDto> usercategoryGetAppsAndWidgets(Integer pageNo, Integer pageSize,
                                                           Map<String, Object> criteria);

    /**
     * 查询用户类型列表
     *
     * @param pageNo
     * @param pageSize
     * @param criteria
     * @return
     */
    @Export(paramNames = {"pageNo", "pageSize", "criteria"})
    Response<Paging<UsercategoryDto>> getUsercategoryList(Integer pageNo, Integer pageSize,
                                                          Map<String, Object> criteria);

    /**
     * 获取所有应用列表
     *
     * @return
     */
    @Export
    Response<AppListDto> userGetAppsDetail();

    /**
     * 获取权限树
     *
     * @return
     */
    @Export
    Response<List<SimpleTree<String, PrivilegeBriefDto>>> getPrivileges();

    /**
     * 获取租户下个人空间配置信息
     *
     * @return
     */
    @Export(paramNames = {"loginUser"})
    Response<AppListDto> getHeaderApps(LoginUser loginUser);

    /**
     * 获取所有可选组件列表
     *
     * @return
     */
    @Export
    Response<WidgetListDto> userGetWidgetsDetail();

    /**
     * 获取系统公告状态
     *
     * @return
     */
    @Export
    Response<List<ConfigType>> getBulletinStatus();

    /**
     * 管理员查询公告列表
     *
     * @param pageNo
     * @param pageSize
     * @param criteria
     * @return
     */
    @Export(paramNames = {"pageNo", "pageSize", "criteria"})
    Response<Paging<BulletinDto>> pageBulletins(Integer pageNo, Integer pageSize, Map<String, Object> criteria);

    /**
     * APP普通用户查询公告列表
     *
     * @param pageNo
     * @param pageSize
     * @return
     */
    @Export(paramNames = {"pageNo", "pageSize"})
    Response<Paging<BulletinDto>> userGetBulletins(Integer pageNo, Integer pageSize);

    /**
     * 获取所有用户类型
     *
     * @return
     */
    @Export
    Response<List<WbUsercategory>> getAllUsercategories();

    /**
     * 根据主键查询公告
     *
     * @param bulletinId
     * @return
     */
    @Export(paramNames = {"bulletinId"})
    Response<BulletinDto> getBulletinById(Long bulletinId);

}
