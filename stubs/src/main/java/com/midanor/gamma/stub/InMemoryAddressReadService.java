// Stand-in for the maker's organisation, account and privilege platform (com.midanor.gamma), which can't be had: in-memory.
package com.midanor.gamma.stub;

import com.alibaba.fastjson.JSON;
import com.midanor.commons.utils.json.JsonInThere;
import com.midanor.gamma.address.service.AddressReadService;
import com.midanor.gamma.organization.model.OrgDistrict;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class InMemoryAddressReadService implements AddressReadService {

    private final GammaStore store;

    public InMemoryAddressReadService(GammaStore store) {
        this.store = store;
    }

    @Override
    public JsonInThere getDistrictTreeInJson(Long regionId, Long timestamp, Long depth) {
        synchronized (store) {
            int levels = depth == null || depth < 1 ? Integer.MAX_VALUE : (int) Math.min(depth, Integer.MAX_VALUE);
            return new JsonInThere(JSON.toJSONString(below(regionId, levels)));
        }
    }

    private List<Map<String, Object>> below(Long id, int levels) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (OrgDistrict d : store.children(id)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", d.getId());
            m.put("pid", d.getPid());
            m.put("name", d.getName());
            m.put("level", d.getLevel());
            if (levels > 1) {
                m.put("children", below(d.getId(), levels - 1));
            }
            list.add(m);
        }
        return list;
    }
}
