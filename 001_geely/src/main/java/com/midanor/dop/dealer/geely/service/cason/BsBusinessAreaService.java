/*
 * Spring service that stores and reads a shop's business-area records, its single Bss record and
 * its file records through DAOs. Most methods pass straight to a DAO. saveBss does the real work:
 * it reuses the id of the shop's existing Bss, resolves the shop type, builds the trade area and
 * sales region from the region service, saves the Bss, and then points the shop at it.
 */
package com.midanor.dop.dealer.geely.service.cason;

import com.alibaba.fastjson.JSON;
import com.midanor.dop.dealer.geely.dao.IFilesDao;
import com.midanor.dop.dealer.geely.dao.IShopTypeDao;
import com.midanor.dop.dealer.geely.dao.cason.IBsbusinessareaDao;
import com.midanor.dop.dealer.geely.dao.cason.IBssDao;
import com.midanor.dop.dealer.geely.model.BusinessRegionDto;
import com.midanor.dop.dealer.geely.model.Files;
import com.midanor.dop.dealer.geely.model.RegionDto;
import com.midanor.dop.dealer.geely.model.Shop;
import com.midanor.dop.dealer.geely.model.ShopType;
import com.midanor.dop.dealer.geely.model.cason.Bsbusinessarea;
import com.midanor.dop.dealer.geely.model.cason.Bss;
import com.midanor.dop.dealer.geely.service.IShopService;
import com.midanor.dop.dealer.geely.service.bridge.IBridgeInfoService;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Example;
import org.springframework.stereotype.Service;

@Service("bsbusinessareaService")
public class BsBusinessAreaService implements IBsBusinessAreaService {

    private static final Logger logger = LoggerFactory.getLogger(BsBusinessAreaService.class);

    @Autowired
    IBsbusinessareaDao bsbusinessareadao;
    @Autowired
    IBssDao bssdao;
    @Autowired
    IFilesDao filedao;
    @Autowired
    IShopService shopService;
    @Autowired
    IBridgeInfoService bridgeInfoService;
    @Autowired
    IShopTypeDao shopTypeDao;

    @Override
    public Bsbusinessarea saveBsbu(Bsbusinessarea bsbu) throws Exception {
        bsbusinessareadao.save(bsbu);
        return bsbu;
    }

    public Bsbusinessarea getBsbu(Integer bsbuid) {
        return bsbusinessareadao.findOne(bsbuid);
    }

    @Override
    public List<Bsbusinessarea> getBsbuByShopId(Integer shopid) {
        // Query by example with only shopid set, so the result is every record for that shop;
        // Spring Data's default matcher ignores the null fields.
        Bsbusinessarea bsbu1 = new Bsbusinessarea();
        bsbu1.setShopid(shopid);
        return bsbusinessareadao.findAll(Example.of(bsbu1));
    }

    @Override
    public void deleteBsbusinessarea(Integer id) {
        bsbusinessareadao.delete(id);
    }

    @Override
    public Bss saveBss(Bss bss) throws Exception {
        // When the shop already has a Bss, its id is copied across so the save below updates that
        // row rather than adding another one.
        bssdao.findByShopid(bss.getShopid()).ifPresent(t -> bss.setId(t.getId()));

        Optional<ShopType> shopTypeOptional = shopTypeDao.findByDisplaynameAndShopLevel(bss.getShopgenre(), bss.getShopLevel());
        // If no type matches both genre and level, shoptype keeps whatever value the caller passed
        // in.
        shopTypeOptional.ifPresent(shopType -> bss.setShoptype(shopType.getId()));

        // The province is always looked up, and its name is used below without a null check, so
        // provinceid must resolve. City and district are optional.
        RegionDto province = bridgeInfoService.getRegionDtoById(bss.getProvinceid());
        RegionDto city = null;
        if (bss.getCityid() != null) {
            city = bridgeInfoService.getRegionDtoById(bss.getCityid());
        }
        RegionDto district = null;
        if (bss.getDistrictid() != null) {
            district = bridgeInfoService.getRegionDtoById(bss.getDistrictid());
        }

        List<String> ta = new ArrayList<>();
        ta.add(province.getName());
        if (city != null) ta.add(city.getName());
        if (district != null) ta.add(district.getName());
        // With a province and city but no district, the names join to "Province,City".
        String tradeArea = ta.stream().collect(Collectors.joining(","));
        bss.setTradearea(tradeArea);

        // The sales region is looked up by city id, or by province id when there is no city.
        Long saleId = city == null ? province.getId() : city.getId();
        List<BusinessRegionDto> regions = bridgeInfoService.getBusinessRegionDtoByCityId(saleId);
        if (regions != null && regions.size() > 0) {
            String region = regions.stream().map(BusinessRegionDto::getName).collect(Collectors.joining(","));
            bss.setRegion(region);
            // The region text joins every returned name, but regionid takes only the id of the
            // last entry.
            bss.setRegionid(regions.get(regions.size() - 1).getId());
            logger.info("根据CITYID获取区域成功,city: "+ JSON.toJSONString(city)+" 返回值： " + region);
        } else {
            // no business region found: report it and fall back to a default region
            Exception e = new Exception("无法根据CITYID获取区域,city: "+JSON.toJSONString(city)+" 返回值： " + JSON.toJSONString(regions));
            // The exception is only printed, not thrown, so saving carries on with the fixed
            // default region name and id below.
            e.printStackTrace();
            bss.setRegion("东区");
            bss.setRegionid(510090L);
        }

        // The area code comes from the same level, city or province, that was used for the region
        // lookup.
        bss.setAreacode(city == null ? province.getTelCode() : city.getTelCode());

        bssdao.save(bss);
        // The shop is updated only after the Bss save, so setBssid reads the id held after saving.
        Shop s = shopService.getShop(bss.getShopid());
        s.setBssid(bss.getId());
        shopService.save(s);
        return bss;
    }

    public Bss getBss(Integer bssid) {
        return bssdao.findOne(bssid);
    }

    @Override
    public Bss getBssByShopId(Integer shopid) {
        // Returns null, not an empty Optional, when the shop has no Bss.
        return bssdao.findByShopid(shopid).orElse(null);
    }

    @Override
    public void deleteFiles(Integer id) {
        filedao.delete(id);
    }

    @Override
    public List<Files> getFile(Integer shopid) {
        // Same query-by-example pattern as getBsbuByShopId, returning every file record for the
        // shop.
        Files bsbu1 = new Files();
        bsbu1.setShopid(shopid);
        return filedao.findAll(Example.of(bsbu1));
    }

}
