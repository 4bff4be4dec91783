/*
 * Serves the dealer organization screens from local tables and reaches remote data only through
 * IInstitutionService. Template listing first syncs the remote root templates into the local
 * table, and shop types are linked to templates by id. The home page first rewrites each shop's
 * general manager fields from active recruit records, then returns shops past a given build
 * status. Position detail refreshes the local Position from the remote post before reading its
 * view and the people under it. The other methods look up recruit and shop data, mark a person as
 * departed or filter shops.
 */
package com.midanor.dop.dealer.geely.service.cason;

import com.alibaba.fastjson.JSON;
import com.midanor.dop.dealer.geely.dao.IPositionDao;
import com.midanor.dop.dealer.geely.dao.IShopInfoViewDao;
import com.midanor.dop.dealer.geely.dao.IShopTypeDao;
import com.midanor.dop.dealer.geely.dao.IShopTypeViewDao;
import com.midanor.dop.dealer.geely.dao.cason.IOrgTemplateDao;
import com.midanor.dop.dealer.geely.dao.cason.IPositionViewDao;
import com.midanor.dop.dealer.geely.dao.cason.ITempShopInfoViewDao;
import com.midanor.dop.dealer.geely.dao.recruit.IRecruitInfoDao;
import com.midanor.dop.dealer.geely.dao.shop.IShopDao;
import com.midanor.dop.dealer.geely.enums.BuildShopStatus;
import com.midanor.dop.dealer.geely.enums.RecruitStatus;
import com.midanor.dop.dealer.geely.model.PositionView;
import com.midanor.dop.dealer.geely.model.Shop;
import com.midanor.dop.dealer.geely.model.ShopType;
import com.midanor.dop.dealer.geely.model.ShopTypeView;
import com.midanor.dop.dealer.geely.model.Shopinfoview;
import com.midanor.dop.dealer.geely.model.cason.organization.OrgTemplate;
import com.midanor.dop.dealer.geely.model.cason.organization.PositionPersonInfo;
import com.midanor.dop.dealer.geely.model.rectuit.Recruitinfo;
import com.midanor.dop.dealer.geely.service.IShopService;
import com.midanor.dop.dealer.geely.service.bridge.IBridgeInfoService;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("OrganizationService")
public class OrganizationService implements IOrganizationService {

    @Autowired
    IShopInfoViewDao shopInfoViewDao;
    @Autowired
    ITempShopInfoViewDao tempShopInfoViewDao;
    @Autowired
    IPositionDao positionDao;
    @Autowired
    IPositionViewDao positionViewDao;
    @Autowired
    IRecruitInfoDao recruitInfoDao;
    @Resource
    IShopService shopService;
    @Resource
    IInstitutionService institutionService;
    @Autowired
    IOrgTemplateDao orgTemplateDao;
    @Autowired
    IShopTypeViewDao shopTypeViewDao;
    @Autowired
    IShopTypeDao shopTypeDao;
    @Autowired
    IShopDao shopDao;
    @Autowired
    IBridgeInfoService bridgeInfoService;

    @Override
    public List<ShopTypeView> findShopTypeInfo() throws Exception {
        // Runs the template sync first, so a remote failure throws here and no shop types are
        // returned.
        saveOrgTemplate();
        return shopTypeViewDao.findAll();
    }

    @Override
    public ShopType assignTemplate(Integer shoptypeid, Integer templateid) {
        // An unknown shoptypeid saves nothing and returns null.
        Optional<ShopType> shopType = shopTypeDao.findById(shoptypeid);
        shopType.ifPresent(t->{
            t.setTemplateid(templateid);
            shopTypeDao.save(t);
        });
       return shopType.orElse(null);
    }

    @Override
    public List<Shopinfoview> findHomePageInfo() {
        Map<Integer,Recruitinfo> homeMap=new HashMap<>();
        // Only records with one of the two position titles that have not left count. putIfAbsent
        // keeps the first record per shop in query order, so if shop 7 has two matches the first
        // one's name and status win.
        List<Recruitinfo> recruitinfoList = recruitInfoDao.findByPositionInAndStatusNot(
                    Arrays.asList("领克总经理","店长"),RecruitStatus.DIMISSION);
        for(Recruitinfo r1: recruitinfoList){
            homeMap.putIfAbsent(r1.getShopid(),r1);
        }
        List<Shop> shopList = shopDao.findAll();
        shopList.forEach(t-> {
            if(homeMap.containsKey(t.getId())){
                t.setGeneralmanager(homeMap.get(t.getId()).getName());
                t.setGeneralmanagerstatus(homeMap.get(t.getId()).getStatus());
            } else {
                t.setGeneralmanager(null);
                t.setGeneralmanagerstatus(null);
            }
        });
        // Every shop is saved. Shops with no match have their manager name and status cleared.
        shopDao.save(shopList);

        //状态大于提交待入驻的证据。
        return tempShopInfoViewDao.findByStatusGreaterThanOrderByIdDesc(BuildShopStatus.WAIT_JOIN_COMPLETE);
    }

    @Override
    public List<Recruitinfo> findOrganizationInfoByShopid(Integer shopid) throws Exception {

        return recruitInfoDao.findByShopid(shopid);
    }

    @Override
    public PositionPersonInfo findPositionInfo(Integer shopid, Integer jobCode) throws Exception {
        PositionPersonInfo positionPersonInfo = new PositionPersonInfo();
        //找到岗位信息肯定不为空。
        Long jobcode1= Long.valueOf(jobCode+"");
        // Refreshes the local Position row from the remote post first, so the view read next
        // reflects it; a remote failure throws out of this method.
        institutionService.findPositionAndChange(jobcode1);
        Optional<PositionView> positionView = positionViewDao.findByJobcode(jobcode1);
        //获取本shop下的店的信息
        Optional<Shopinfoview> shopinfoview=shopInfoViewDao.findById(shopid);
        //岗位下面的人员信息，未离职的在前，离职的在后。
        List<Recruitinfo> recruitinfoList = recruitInfoDao.findByShopidAndJobcodeAndStatusNot(
                shopid,jobCode,RecruitStatus.DIMISSION);
        List<Recruitinfo> recruitinfoList2 = recruitInfoDao.findByShopidAndJobcodeAndStatus(
                shopid,jobCode,RecruitStatus.DIMISSION);
        recruitinfoList2.forEach(t->recruitinfoList.add(t));

        // get() throws NoSuchElementException when no PositionView row exists for the jobcode,
        // whereas a missing shop view just leaves shopinfoview null.
        positionPersonInfo.setPosition(positionView.get());
        positionPersonInfo.setRecruitinfoList(recruitinfoList);
        positionPersonInfo.setShopinfoview(shopinfoview.orElse(null));

        return positionPersonInfo;


    }

    @Override
    public List<Recruitinfo> findPeopleInfoByShopid(Integer shopid) throws Exception {
        return recruitInfoDao.findByShopid(shopid);
    }


    @Override
    public Recruitinfo findPeopleinfo(String number) throws Exception {
        // A number with no record throws instead of returning null.
        Recruitinfo recruitinfo =recruitInfoDao.findByNumber(number).orElse(null);
        if(recruitinfo==null){
            throw new Exception("该编号下的员工未找到");
        }
        return recruitinfo;
    }
    /**
     * Every remote template is saved, new or existing, and rows already stored keep their mainid
     * because the remote copy's mainid is overwritten from the database first. Local templates
     * absent from the remote list are left in place.
     */
    public List<OrgTemplate> saveOrgTemplate() throws Exception {
        String str= JSON.toJSONString( institutionService.getAllOrgTemplates().getData());
        List<OrgTemplate> templateList =JSON.parseArray(str,OrgTemplate.class);
        //首先，把数据库里面的数据查到map，保存在map中使用。
        Map<Long,OrgTemplate> orgTemplateMap = new HashMap<>();
        orgTemplateDao.findAll().forEach(t->{
            orgTemplateMap.put(t.getId(),t);
        });
        //已有的模板沿用数据库里的mainid。
        templateList.forEach(x->{
            if(orgTemplateMap.containsKey(x.getId())) {
                x.setMainid(orgTemplateMap.get(x.getId()).getMainid());
            }
        });
        orgTemplateDao.save(templateList);
        return templateList;
    }

    @Override
    public Recruitinfo peopleStatusUpdate(Integer id, Integer status) throws Exception {
        //根据id,把人员的状态改为离职。
        //如果人员的状态已经是离职，不能再更新这条数据了。
        Recruitinfo recruitinfo =recruitInfoDao.findOne(id);
        // Enum constants compare by identity, so == is enough here; a second call for the same
        // person throws instead of saving again.
        if(recruitinfo.getStatus()==RecruitStatus.DIMISSION) {
            throw new Exception("该人员已经离职，请勿重复操作");
        }
        recruitinfo.setStatus(RecruitStatus.DIMISSION);
        recruitInfoDao.save(recruitinfo);
        return recruitinfo;
    }

    @Override
    public List<Shopinfoview> queryShop(Shopinfoview shopinfoview) throws Exception{
        // Only these four fields of the example object act as filters; its other fields are
        // ignored.
        return shopInfoViewDao.queryOrganization(shopinfoview.getCompanyname(),
                shopinfoview.getGeneralmanagerstatus(),
                shopinfoview.getOrgstarttime(),
                shopinfoview.getOrgendtime());
    }

}
