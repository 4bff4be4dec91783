/*
 * Stores and reads the sections of an organisation's profile form, each record type through its
 * own repository, and most lookups find all of an organisation's records by orgId using
 * query-by-example. Single-record saves stamp createdTime when the record has no id and
 * modifiedTime when it has one. The Sharesconstitute list save first deletes the organisation's
 * stored rows, so the list replaces them. Csmessage and Mfaform saves reuse the id of a matching
 * stored record so that they update it, and then save the related Shop through the shop service.
 * Reading an Mfaform moves its yearly targets forward to the current year.
 */
package com.midanor.dop.dealer.geely.service;

import com.midanor.dop.dealer.geely.dao.shop.IShopDao;
import com.midanor.dop.dealer.geely.dao.sketch.ICarshareholderDao;
import com.midanor.dop.dealer.geely.dao.sketch.ICsmessageDao;
import com.midanor.dop.dealer.geely.dao.sketch.IFinancestatustableDao;
import com.midanor.dop.dealer.geely.dao.sketch.IMFAformDao;
import com.midanor.dop.dealer.geely.dao.sketch.IMaintenanceDao;
import com.midanor.dop.dealer.geely.dao.sketch.INotcarShareholderDao;
import com.midanor.dop.dealer.geely.dao.sketch.INowBankDepositDao;
import com.midanor.dop.dealer.geely.dao.sketch.IPeopleinfoDao;
import com.midanor.dop.dealer.geely.dao.sketch.ISharesconstituteDao;
import com.midanor.dop.dealer.geely.model.Shop;
import com.midanor.dop.dealer.geely.model.sketch.Carshareholder;
import com.midanor.dop.dealer.geely.model.sketch.Csmessage;
import com.midanor.dop.dealer.geely.model.sketch.Financestatustable;
import com.midanor.dop.dealer.geely.model.sketch.Maintenance;
import com.midanor.dop.dealer.geely.model.sketch.Mfaform;
import com.midanor.dop.dealer.geely.model.sketch.Notcarshareholder;
import com.midanor.dop.dealer.geely.model.sketch.Nowbankdepositid;
import com.midanor.dop.dealer.geely.model.sketch.Peopleinfo;
import com.midanor.dop.dealer.geely.model.sketch.Sharesconstitute;
import com.midanor.dop.dealer.geely.util.CommonUtil;

import java.util.Calendar;
import java.util.List;
import java.util.Optional;

import javax.transaction.Transactional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Example;
import org.springframework.stereotype.Service;

@Service("iSketchService")
@Transactional
public class SketchService implements ISketchService {

    private static final Logger logger = LoggerFactory.getLogger(SketchService.class);


    @Autowired
    ICarshareholderDao carshareholderDao;

    @Autowired
    ICsmessageDao csmessageDao;

    @Autowired
    IFinancestatustableDao financestatustableDao;

    @Autowired
    IMaintenanceDao maintenanceDao;

    /**
     * Repository for Mfaform records, which are looked up by shop id so that each shop has a
     * single form.
     */
    @Autowired
    IMFAformDao aformDao;

    @Autowired
    INotcarShareholderDao notcarShareholderDao;

    @Autowired
    INowBankDepositDao nowBankDepositDao;

    @Autowired
    IPeopleinfoDao peopleinfoDao;

    @Autowired
    ISharesconstituteDao sharesconstituteDao;

    @Autowired
    IShopService shopService;


    @Autowired
    IShopDao shopDao;

    @Override
    public List<Sharesconstitute> save(List<Sharesconstitute> shars) throws Exception {
        if (shars != null && !shars.isEmpty()) {
            List<Sharesconstitute> lp = getShareOrgId(shars.get(0).getOrgId());
            // Deletes each old row by its id, one call per row, before the new list is written.
            lp.forEach(e -> {
                deleteShar(e.getId());
            });
        }
        // Every element gets a fresh createdTime, even one that still carries an id, because the
        // organisation's earlier rows were just removed.
        if (shars != null && shars.size()>0){
            for (int i=0; i<shars.size(); i++){
                shars.get(i).setCreatedTime(CommonUtil.getCurrentDate());
            }
        }
        // An empty list skips the delete and the stamping and is still passed to the repository as
        // it is.
        sharesconstituteDao.save(shars);
        return shars;
    }

    @Override
    public Sharesconstitute save(Sharesconstitute shar) throws Exception {
        if (shar !=null){
            if (shar.getId() !=null){
                shar.setModifiedTime(CommonUtil.getCurrentDate());
            }else {
                shar.setCreatedTime(CommonUtil.getCurrentDate());
            }
        }
        sharesconstituteDao.save(shar);
        return shar;
    }

    @Override
    public Sharesconstitute getShar(Integer id) {
        return sharesconstituteDao.findOne(id);
    }

    @Override
    public List<Sharesconstitute> getShareOrgId(Long orgId) {
        Sharesconstitute s = new Sharesconstitute();
        s.setOrgId(orgId);
        return sharesconstituteDao.findAll(Example.of(s));
    }

    @Override
    public void deleteShareByOrgId(Long orgId) {
        List<Sharesconstitute> ls = getShareOrgId(orgId);
        if (ls != null)
            sharesconstituteDao.delete(ls);
    }

    @Override
    public void deleteShar(Long id) {
        sharesconstituteDao.deleteById(id);
    }


    @Override
    public Peopleinfo save(Peopleinfo peopleinfo) throws Exception {

        if (peopleinfo !=null){
            if (peopleinfo.getId() !=null){
                peopleinfo.setModifiedTime(CommonUtil.getCurrentDate());
            }else {
                peopleinfo.setCreatedTime(CommonUtil.getCurrentDate());
            }
        }
        peopleinfoDao.save(peopleinfo);

        return peopleinfo;
    }

    @Override
    public List<Peopleinfo> savePeopleinfo(List<Peopleinfo> peopleinfos) throws Exception {

        peopleinfoDao.save(peopleinfos);

        return peopleinfos;
    }

    @Override
    public Peopleinfo getPeopleinfo(Integer id) {
        return peopleinfoDao.findOne(id);
    }

    @Override
    public List<Peopleinfo> getPeopleinfoOrgId(Long orgId) {
        Peopleinfo s = new Peopleinfo();
        s.setOrgId(orgId);
        return peopleinfoDao.findAll(Example.of(s));
    }

    @Override
    public void deletePeopleinfoByOrgId(Long orgId) {
        List<Peopleinfo> lp = getPeopleinfoOrgId(orgId);
        if (lp != null)
            peopleinfoDao.delete(lp);
    }


    @Override
    public void deletePeopleinfo(Long id) {
        peopleinfoDao.deleteById(id);
    }

    @Override
    public Carshareholder save(Carshareholder carshareholder) throws Exception {

        if (carshareholder !=null){
            if (carshareholder.getId() !=null){
                carshareholder.setModifiedTime(CommonUtil.getCurrentDate());
            }else {
                carshareholder.setCreatedTime(CommonUtil.getCurrentDate());
            }
        }

        carshareholderDao.save(carshareholder);

        return carshareholder;
    }

    @Override
    public Carshareholder getCarshareholder(Integer id) {
        return carshareholderDao.findOne(id);
    }

    @Override
    public List<Carshareholder> getCarshareholderOrgId(Long orgId) {
        Carshareholder s = new Carshareholder();
        s.setOrgId(orgId);
        return carshareholderDao.findAll(Example.of(s));
    }

    @Override
    public void deleteCarshareholder(Long id) {
        carshareholderDao.deleteById(id);
    }


    @Override
    public Notcarshareholder save(Notcarshareholder notcarshareholder) throws Exception {

        if (notcarshareholder !=null){
            if (notcarshareholder.getId() !=null){
                notcarshareholder.setModifiedTime(CommonUtil.getCurrentDate());
            }else {
                notcarshareholder.setCreatedTime(CommonUtil.getCurrentDate());
            }
        }

        notcarShareholderDao.save(notcarshareholder);

        return notcarshareholder;
    }

    @Override
    public Notcarshareholder getNotcarshareholder(Integer id) {
        return notcarShareholderDao.findOne(id);
    }

    @Override
    public List<Notcarshareholder> getNotcarshareholderOrgId(Long orgId) {
        Notcarshareholder s = new Notcarshareholder();
        s.setOrgId(orgId);
        return notcarShareholderDao.findAll(Example.of(s));
    }

    @Override
    public void deleteNotcarshareholder(Long id) {
        notcarShareholderDao.deleteById(id);
    }


    @Override
    public Maintenance save(Maintenance maintenance) throws Exception {

        if (maintenance !=null){
            if (maintenance.getId() !=null){
                // The id must match a stored row, because its createdTime is read from the loaded
                // record.
                Maintenance maintenance1 = maintenanceDao.findById(maintenance.getId());
                maintenance.setCreatedTime(maintenance1.getCreatedTime());
                maintenance.setModifiedTime(CommonUtil.getCurrentDate());
            }else {
                maintenance.setCreatedTime(CommonUtil.getCurrentDate());
            }
        }

        maintenanceDao.save(maintenance);

        return maintenance;
    }


    @Override
    public Maintenance getMaintenance(Integer id) {
        return maintenanceDao.findOne(id);
    }

    @Override
    public List<Maintenance> getMaintenanceOrgId(Long orgId) {
        Maintenance s = new Maintenance();
        s.setOrgId(orgId);
        return maintenanceDao.findAll(Example.of(s));
    }


    @Override
    public void deleteMaintenance(Long id) {
        maintenanceDao.deleteById(id);
    }

    @Override
    public Financestatustable save(Financestatustable financestatustable) throws Exception {

        if (financestatustable !=null){
            if (financestatustable.getId() !=null){
                financestatustable.setModifiedTime(CommonUtil.getCurrentDate());
            }else {
                financestatustable.setCreatedTime(CommonUtil.getCurrentDate());
            }
        }
        financestatustableDao.save(financestatustable);

        return financestatustable;
    }

    @Override
    public Financestatustable getFinancestatustable(Integer id) {
        return financestatustableDao.findOne(id);
    }


    @Override
    public List<Financestatustable> getFinancestatustableByOrgId(Long orgId) {
        Financestatustable s = new Financestatustable();
        s.setOrgId(orgId);
        return financestatustableDao.findAll(Example.of(s));
    }

    @Override
    public void deleteFinancestatustable(Long id) {
        financestatustableDao.deleteById(id);
    }

    @Override
    public Csmessage save(Csmessage csmessage) throws Exception {

        // There is one record per org and xydjpjbank value. Taking the stored id makes save update
        // that record instead of inserting a second one.
        csmessageDao.findByOrgIdAndXydjpjbank(csmessage.getOrgId(), csmessage.getXydjpjbank()).ifPresent(t -> {
            csmessage.setId(t.getId());
        });

        csmessageDao.save(csmessage);

        // Saves the organisation's first shop again without changing any of its fields, so at
        // least one shop must exist for the orgId.
        List<Shop> s = shopService.getOrgId(csmessage.getOrgId());
        shopService.save(s.get(0));
        return csmessage;
    }

    @Override
    public Csmessage getCsmessage(Integer id) {
        return csmessageDao.findOne(id);
    }

    @Override
    public List<Csmessage> getCsmessageOrgId(Long OrgId) {
        // Uses a derived repository query on orgId rather than a query-by-example probe.
        return csmessageDao.findByOrgId(OrgId);
    }

    @Override
    public void deleteCsmessage(Integer id) {
        csmessageDao.delete(id);
    }

    @Override
    public Nowbankdepositid save(Nowbankdepositid nowbankdepositid) throws Exception {
        if (nowbankdepositid != null) {
            if (nowbankdepositid.getId() != null) {
                nowbankdepositid.setModifiedTime(CommonUtil.getCurrentDate());
            } else {
                nowbankdepositid.setCreatedTime(CommonUtil.getCurrentDate());
            }
        }
        nowBankDepositDao.save(nowbankdepositid);

        return nowbankdepositid;
    }

    @Override
    public Nowbankdepositid getNowbankdepositid(Integer id) {
        return nowBankDepositDao.findOne(id);
    }

    @Override
    public List<Nowbankdepositid> getNowbankdepositidOrgId(Long orgId) {
        Nowbankdepositid s = new Nowbankdepositid();
        s.setOrgId(orgId);
        return nowBankDepositDao.findAll(Example.of(s));
    }

    @Override
    public void deleteNowbankdepositid(Long id) {
        nowBankDepositDao.deleteById(id);
    }


    @Override
    public Mfaform save(Mfaform mfaform) throws Exception {

        aformDao.findByShopid(mfaform.getShopid()).ifPresent(t ->{
            mfaform.setId(t.getId());
        });

        // The form's base year is always set to the current calendar year when it is saved.
        // getMfaformShopId uses this year to work out how far to move the targets.
        Calendar now = Calendar.getInstance();
        Integer year  = now.get(Calendar.YEAR);

        mfaform.setYear(year);

        aformDao.save(mfaform);

        // Links the shop to the form by storing the form's id on the shop and saving the shop.
        Shop s = shopService.getShop(mfaform.getShopid());
        s.setMfaformid(mfaform.getId());
        shopService.save(s);
        return mfaform;
    }

    @Override
    public Mfaform getMfaform(Integer id) {
        return aformDao.findOne(id);
    }


    @Override
    public Mfaform getMfaformShopId(Integer shopId) {

        Optional<Mfaform> mfaformOptional = aformDao.findByShopid(shopId);
        logger.info("mfaformOptional[]:" + mfaformOptional);
        Calendar now = Calendar.getInstance();
        Integer year  = now.get(Calendar.YEAR);

        Mfaform mfaform = mfaformOptional.orElse(null);

        logger.info("mfaform[]:" + mfaform);
        if(mfaform == null){
            return null;
        }

        // Shift the stored targets forward by the number of years passed since the form was saved
        if (year.equals((mfaform.getYear()+1))) {
            if(mfaformOptional.isPresent()){
                // The optional holds the same object as mfaform, so the order matters. salestarget
                // must take forecastone before forecastone is overwritten, otherwise both would
                // end up holding forecasttwo.
                mfaform.setSalestarget(mfaformOptional.get().getForecastone());
                mfaform.setForecastone(mfaformOptional.get().getForecasttwo());
            }
            mfaform.setForecasttwo(null);
        }else if (year.equals((mfaform.getYear()+2))){
            // Here only forecasttwo moves, two years forward into salestarget, and the other two
            // targets are cleared.
            mfaformOptional.ifPresent(mfaform1 -> mfaform.setSalestarget(mfaform1.getForecasttwo()));
            mfaform.setForecastone(null);
            mfaform.setForecasttwo(null);
        }else if(year >= (mfaform.getYear()+3)){
            mfaform.setSalestarget(null);
            mfaform.setForecastone(null);
            mfaform.setForecasttwo(null);
        }
        // The shifted targets are kept with the current year as their base year.
        if (year > mfaform.getYear()) {
            mfaform.setYear(year);
        }

        return mfaform;
    }

    public void deleteMfaform(Integer id) {
        aformDao.delete(id);
    }
}
