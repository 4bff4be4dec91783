// Stand-in for the workbench dashboard server, which can't be had: in memory, from a small seed
// (dashboard/header-apps.json on the classpath).
package com.midanor.dop.workbench.dashboard.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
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
import com.midanor.dop.workbench.dashboard.service.SystemWidgetReadService;
import com.midanor.gamma.login.data.LoginUser;
import com.midanor.gamma.privilege.dto.PrivilegeBriefDto;
import com.midanor.gamma.wbapp.center.dto.AppDto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.core.io.ClassPathResource;
import org.springframework.util.StreamUtils;

/**
 * getHeaderApps returns the apps registered for the user's current category (addedApps; no
 * deletedApps). Only that is used by the app; the other operations are refused.
 */
public class InMemorySystemWidgetReadService implements SystemWidgetReadService {

    public static final String SEED = "dashboard/header-apps.json";

    private final Map<Long, AppDto> apps = new LinkedHashMap<>();
    private final Map<String, List<Long>> appsByCategory = new LinkedHashMap<>();

    public InMemorySystemWidgetReadService() throws IOException {
        String json;
        try (InputStream in = new ClassPathResource(SEED).getInputStream()) {
            json = StreamUtils.copyToString(in, StandardCharsets.UTF_8);
        }
        JSONObject seed = JSON.parseObject(json);
        JSONArray appList = seed.getJSONArray("apps");
        for (int i = 0; i < appList.size(); i++) {
            JSONObject a = appList.getJSONObject(i);
            AppDto app = new AppDto();
            app.setId(a.getLong("id"));
            app.setCode(a.getString("code"));
            app.setName(a.getString("name"));
            app.setUrl(a.getString("url"));
            apps.put(app.getId(), app);
        }
        JSONObject categories = seed.getJSONObject("categories");
        for (String category : categories.keySet()) {
            appsByCategory.put(category, categories.getJSONArray(category).toJavaList(Long.class));
        }
    }

    @Override
    public Response<AppListDto> getHeaderApps(LoginUser loginUser) {
        if (loginUser == null || loginUser.getAccountId() == null) {
            return Response.fail("user is required");
        }
        List<AppDto> added = new ArrayList<>();
        for (Long id : appsByCategory.getOrDefault(loginUser.getCurrentCategory(), Collections.emptyList())) {
            AppDto app = apps.get(id);
            if (app != null) {
                added.add(app);
            }
        }
        AppListDto dto = new AppListDto();
        dto.setAddedApps(added);
        dto.setDeletedApps(new ArrayList<>());
        return Response.ok(dto);
    }

    @Override
    public Response<PersonalInfoDto> getPersonalInfo() {
        throw new UnsupportedOperationException("getPersonalInfo: not used by the app");
    }

    @Override
    public Response<Paging<WidgetDto>> pageWidgets(Integer pageNo, Integer pageSize, Map<String, Object> criteria) {
        throw new UnsupportedOperationException("pageWidgets: not used by the app");
    }

    @Override
    public Response<WidgetDto> getWidgetById(Long widgetId) {
        throw new UnsupportedOperationException("getWidgetById: not used by the app");
    }

    @Override
    public Response<Map<String, List<ConfigType>>> getDisplayTypes() {
        throw new UnsupportedOperationException("getDisplayTypes: not used by the app");
    }

    @Override
    public Response<Map<String, List<ConfigType>>> getWidgetTypes() {
        throw new UnsupportedOperationException("getWidgetTypes: not used by the app");
    }

    @Override
    public Response<Map<String, List<ConfigType>>> getSubTypes() {
        throw new UnsupportedOperationException("getSubTypes: not used by the app");
    }

    @Override
    public Response<AppsWidgetsDto> usercategoryGetAppsAndWidgets(Integer pageNo, Integer pageSize, Map<String, Object> criteria) {
        throw new UnsupportedOperationException("usercategoryGetAppsAndWidgets: not used by the app");
    }

    @Override
    public Response<Paging<UsercategoryDto>> getUsercategoryList(Integer pageNo, Integer pageSize, Map<String, Object> criteria) {
        throw new UnsupportedOperationException("getUsercategoryList: not used by the app");
    }

    @Override
    public Response<AppListDto> userGetAppsDetail() {
        throw new UnsupportedOperationException("userGetAppsDetail: not used by the app");
    }

    @Override
    public Response<List<SimpleTree<String, PrivilegeBriefDto>>> getPrivileges() {
        throw new UnsupportedOperationException("getPrivileges: not used by the app");
    }

    @Override
    public Response<WidgetListDto> userGetWidgetsDetail() {
        throw new UnsupportedOperationException("userGetWidgetsDetail: not used by the app");
    }

    @Override
    public Response<List<ConfigType>> getBulletinStatus() {
        throw new UnsupportedOperationException("getBulletinStatus: not used by the app");
    }

    @Override
    public Response<Paging<BulletinDto>> pageBulletins(Integer pageNo, Integer pageSize, Map<String, Object> criteria) {
        throw new UnsupportedOperationException("pageBulletins: not used by the app");
    }

    @Override
    public Response<Paging<BulletinDto>> userGetBulletins(Integer pageNo, Integer pageSize) {
        throw new UnsupportedOperationException("userGetBulletins: not used by the app");
    }

    @Override
    public Response<List<WbUsercategory>> getAllUsercategories() {
        throw new UnsupportedOperationException("getAllUsercategories: not used by the app");
    }

    @Override
    public Response<BulletinDto> getBulletinById(Long bulletinId) {
        throw new UnsupportedOperationException("getBulletinById: not used by the app");
    }
}
