// Stand-in for the maker's organisation, account and privilege platform (com.midanor.gamma), which can't be had: in-memory.
package com.midanor.gamma.stub;

import com.midanor.commons.common.request.Response;
import com.midanor.gamma.organization.dto.OrgBusinessRegionFullDto;
import com.midanor.gamma.organization.model.OrgDistrict;
import com.midanor.gamma.organization.service.OrgDistrictReadService;

import java.util.ArrayList;
import java.util.List;

/** Districts: id 200 is the country, its children the provinces, then cities (level 2) and districts (level 3). */
public class InMemoryOrgDistrictReadService implements OrgDistrictReadService {

    static final Long ROOT = 200L;

    private final GammaStore store;

    public InMemoryOrgDistrictReadService(GammaStore store) {
        this.store = store;
    }

    static OrgBusinessRegionFullDto dto(GammaStore.Region r) {
        OrgBusinessRegionFullDto d = new OrgBusinessRegionFullDto();
        d.setId(r.id);
        d.setName(r.name);
        return d;
    }

    @Override
    public Response<List<OrgBusinessRegionFullDto>> getAllBusinessRegions() {
        synchronized (store) {
            List<OrgBusinessRegionFullDto> list = new ArrayList<>();
            for (GammaStore.Region r : store.regions.values()) {
                list.add(dto(r));
            }
            return GammaStore.ok(list);
        }
    }

    @Override
    public Response<List<OrgBusinessRegionFullDto>> getBusinessRegionsByDistrict(Long districtId) {
        synchronized (store) {
            List<OrgBusinessRegionFullDto> list = new ArrayList<>();
            if (districtId != null && store.districts.containsKey(districtId)) {
                for (GammaStore.Region r : store.regions.values()) {
                    if (store.covers(r, districtId)) {
                        list.add(dto(r));
                    }
                }
            }
            return GammaStore.ok(list);
        }
    }

    @Override
    public Response<List<OrgDistrict>> getDistrictsByRegionIdAndLevel(Long regionId, Integer level) {
        synchronized (store) {
            GammaStore.Region r = regionId == null ? null : store.regions.get(regionId);
            if (r == null) {
                return GammaStore.fail("region.not.found");
            }
            List<OrgDistrict> list = new ArrayList<>();
            for (OrgDistrict d : store.districts.values()) {
                if ((level == null || level.equals(d.getLevel())) && !ROOT.equals(d.getId()) && store.covers(r, d.getId())) {
                    list.add(GammaStore.copy(d, OrgDistrict.class));
                }
            }
            return GammaStore.ok(list);
        }
    }

    @Override
    public Response<OrgDistrict> getRootOrgDistrict() {
        return findDistrictById(ROOT);
    }

    @Override
    public Response<List<OrgDistrict>> getChildreanDistricts(Long districtId) {
        synchronized (store) {
            List<OrgDistrict> list = new ArrayList<>();
            for (OrgDistrict d : store.children(districtId)) {
                list.add(GammaStore.copy(d, OrgDistrict.class));
            }
            return GammaStore.ok(list);
        }
    }

    @Override
    public Response<OrgDistrict> findDistrictById(Long districtId) {
        synchronized (store) {
            OrgDistrict d = districtId == null ? null : store.districts.get(districtId);
            return d == null ? GammaStore.<OrgDistrict>fail("district.not.found") : GammaStore.ok(GammaStore.copy(d, OrgDistrict.class));
        }
    }
}
