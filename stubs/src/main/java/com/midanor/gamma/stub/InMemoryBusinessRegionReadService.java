// Stand-in for the maker's organisation, account and privilege platform (com.midanor.gamma), which can't be had: in-memory.
package com.midanor.gamma.stub;

import com.midanor.commons.common.request.Response;
import com.midanor.gamma.address.dto.BusinessRegionFullDto;
import com.midanor.gamma.address.service.BusinessRegionReadService;

import java.util.ArrayList;
import java.util.List;

public class InMemoryBusinessRegionReadService implements BusinessRegionReadService {

    private final GammaStore store;

    public InMemoryBusinessRegionReadService(GammaStore store) {
        this.store = store;
    }

    @Override
    public Response<List<BusinessRegionFullDto>> getAllBusinessRegions() {
        synchronized (store) {
            List<BusinessRegionFullDto> list = new ArrayList<>();
            for (GammaStore.Region r : store.regions.values()) {
                BusinessRegionFullDto d = new BusinessRegionFullDto();
                d.setId(r.id);
                d.setName(r.name);
                list.add(d);
            }
            return GammaStore.ok(list);
        }
    }
}
