/*
 * Declares storage operations for Verify records and their VerifyHistory counterparts: save, fetch
 * by id or shop id, find by shop and step, and move2History, which takes one Integer id.
 */
package com.midanor.dop.dealer.geely.service;

import com.midanor.dop.dealer.geely.model.Verify;
import com.midanor.dop.dealer.geely.model.VerifyHistory;

import java.util.List;

public interface IVerifyService {
    Verify save(Verify verify);

    VerifyHistory save(VerifyHistory verifyHistory);

    Verify getVerify(Integer id);

    VerifyHistory getVerifyHistory(Integer id);

    List<Verify> getVerifyByShopid(Integer id);

    List<VerifyHistory> getVerifyHistoryByShopid(Integer id);

    List<Verify> findByShopidAndStep(Integer shopid,Integer step);

    public void move2History(Integer id);
}
