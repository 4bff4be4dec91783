/*
 * Serves region and district lookups over GET. Each lookup forwards to IBridgeInfoService and
 * wraps the result in ResponseInfo. Two endpoints narrow a service list in memory: cities keep
 * level-2 districts whose parent id equals the province id, and towns keep children whose parent
 * id equals the city id. Service exceptions are not caught here.
 */
package com.midanor.dop.dealer.geely.controller;

import com.midanor.commons.utils.json.JsonInThere;
import com.midanor.dop.dealer.geely.model.RegionDto;
import com.midanor.dop.dealer.geely.model.ResponseInfo;
import com.midanor.dop.dealer.geely.service.bridge.IBridgeInfoService;

import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class CityController {

    private Logger logger = LoggerFactory.getLogger(CityController.class);
    @Autowired
    IBridgeInfoService bridgeInfoService;

    @RequestMapping(path = "/getAllBusinessRegions",method = RequestMethod.GET)
    ResponseInfo getAllBusinessRegions() throws Exception {

            return new ResponseInfo(bridgeInfoService.getAllBusinessRegions());
    }

    /**
     * Both path values pass straight to the service, and each must convert to its numeric type or
     * Spring rejects the request.
     */
    @RequestMapping(path = "/getDistrictsByRegionIdAndLevel/{regionId}/{level}",method = RequestMethod.GET)
    ResponseInfo getDistrictsByRegionIdAndLevel(@PathVariable Long regionId, @PathVariable Integer level) throws Exception {

            return new ResponseInfo(bridgeInfoService.getDistrictsByRegionIdAndLevel(regionId,level));
    }

    @RequestMapping(path = "/getCitiesByRegionIdAndProvinceId/{regionId}/{provinceId}",method = RequestMethod.GET)
    ResponseInfo getCitiesByRegionIdAndProvinceId(@PathVariable Long regionId, @PathVariable Long provinceId) throws Exception {
            // Level 2 is fixed here; the province in the path is applied only by the filter below.
            List<RegionDto> regions = bridgeInfoService.getDistrictsByRegionIdAndLevel(regionId, 2);
            // Calling equals on the path value drops records with a null pid instead of throwing;
            // for example, with provinceId 11, pid 11 is kept and pid 12 is dropped.
            List<RegionDto> response =regions.stream().filter(e->provinceId.equals(e.getPid())).collect(Collectors.toList());
            return new ResponseInfo(response);
    }

    @RequestMapping(path = "/getTownsByRegionIdAndProvinceId/{cityId}",method = RequestMethod.GET)
    ResponseInfo getTownsByRegionIdAndProvinceId( @PathVariable Long cityId) throws Exception {

            // The service returns districts under the city; the filter below keeps only those
            // whose direct parent is the city itself.
            List<RegionDto> regions = bridgeInfoService.getChildreanDistricts(cityId);
            // If nothing matches, the collector gives an empty list rather than null, so the
            // response still carries a list.
            List<RegionDto> response =regions.stream().filter(e->cityId.equals(e.getPid())).collect(Collectors.toList());

            return new ResponseInfo(response);

    }

    @RequestMapping(path = "/getRootOrgDistrict",method = RequestMethod.GET)
    ResponseInfo getRootOrgDistrict() throws Exception {
            return new ResponseInfo(bridgeInfoService.getRootOrgDistrict());
    }

    @RequestMapping(path = "/getChildreanDistricts/{regionId}",method = RequestMethod.GET)
    ResponseInfo getChildreanDistricts( @PathVariable Long regionId) throws Exception {
            // Returns the whole tree under regionId as JsonInThere from getDistrictTreeInJson, not
            // a flat child list.
            JsonInThere response = bridgeInfoService.getDistrictTreeInJson(regionId);

            return new ResponseInfo(response);

    }

    @RequestMapping(path = "/getDistrictsById/{regionId}",method = RequestMethod.GET)
    ResponseInfo getDistrictsById( @PathVariable Long regionId) throws Exception {

            // Only the level string of the region is returned, not its district record.
            String cityLevel = bridgeInfoService.getCityLevel(regionId);
            return new ResponseInfo(cityLevel);

    }
}
