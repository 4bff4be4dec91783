/*
 * Keeps shop verification records in two tables, current rows in verifyDao and archived rows in
 * verifyhistoryDao, each with its own save, get-by-id and by-shop lookups. move2History moves a
 * shop's non-zero-step rows from the current table into the history table.
 */
package com.midanor.dop.dealer.geely.service.impl;

import com.midanor.dop.dealer.geely.dao.IVerifyDao;
import com.midanor.dop.dealer.geely.dao.IVerifyhistoryDao;
import com.midanor.dop.dealer.geely.model.Verify;
import com.midanor.dop.dealer.geely.model.VerifyHistory;
import com.midanor.dop.dealer.geely.service.IVerifyService;

import java.util.List;
import java.util.stream.Collectors;

import javax.transaction.Transactional;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service(value = "verifyService")
public class VerifyService implements IVerifyService {

    @Autowired
    IVerifyDao verifyDao;

    @Autowired
    IVerifyhistoryDao verifyhistoryDao;

    @Override
    public Verify save(Verify verify) {
        return verifyDao.save(verify);
    }

    /**
     * Overload of save for history rows; which table is written depends on the argument type.
     */
    public VerifyHistory save(VerifyHistory verifyHistory) {
        return verifyhistoryDao.save(verifyHistory);
    }

    public Verify getVerify(Integer id) {
        return verifyDao.findOne(id);
    }

    public VerifyHistory getVerifyHistory(Integer id) {
        return verifyhistoryDao.findOne(id);
    }

    @Override
    public List<Verify> getVerifyByShopid(Integer shopid) {
        return verifyDao.findByShopid(shopid);
    }

    public List<VerifyHistory> getVerifyHistoryByShopid(Integer shopid) {
        return verifyhistoryDao.findByShopid(shopid);
    }

    @Override
    @Transactional
    public void move2History(Integer shopid) {

        // Rows at step 0 are left in place; only the others are archived.
        List<Verify> vs = verifyDao.findByShopidAndStepNot(shopid,0);
        List<VerifyHistory> vhs=  vs.stream()
                .map(e ->{
                    VerifyHistory v = new VerifyHistory();

                    // Copies every same-named property from Verify to VerifyHistory, including an
                    // id if both types have one.
                    BeanUtils.copyProperties(e,v);
                    return v;
                }).collect(Collectors.toList());
        verifyDao.delete(vs);
        verifyhistoryDao.save(vhs);

    }

    @Override
    public List<Verify> findByShopidAndStep(Integer shopid, Integer step) {
        return verifyDao.findByShopidAndStep(shopid,step);
    }
}
