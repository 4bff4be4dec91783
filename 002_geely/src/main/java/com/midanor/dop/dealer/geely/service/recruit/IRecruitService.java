package com.midanor.dop.dealer.geely.service.recruit;

import com.midanor.dop.dealer.geely.model.cason.organization.Recruitinfoinfoview;
import com.midanor.dop.dealer.geely.model.rectuit.Recruit;
import com.midanor.dop.dealer.geely.model.rectuit.Recruithistory;
import com.midanor.dop.dealer.geely.model.rectuit.Recruitinfo;

import java.util.List;

public interface IRecruitService {
  /**
   * saveRecruitInfo and save both take and return a Recruit.
   */
  Recruit saveRecruitInfo(Recruit  recruit)throws Exception;
  /**
   * Takes a primitive int, so passing a null Integer throws NullPointerException at the call site
   * during unboxing.
   */
  Recruit getRecruit(int recruitId);

  public void submitRecruitInfo(Integer  recruitId) throws Exception;

  /**
   * The int here is a list code, not a shop id: 1 is the full list and 2 to 5 pick a status group.
   * getRecruitinfoListByShopid is the lookup by shop id.
   */
  public List<Recruitinfoinfoview> getRecruitinfoList(int listType);

  public List<Recruitinfo> queryRecruitinfoList(Recruitinfo recruitinfo, int i);

  public List<Recruitinfo> getRecruitinfoListByShopid(Integer shopId);

  /**
   * saveRecruitResult and saveInterviewResult both take a Recruithistory and return the
   * Recruitinfo.
   */
  public Recruitinfo saveRecruitResult(Recruithistory recruithistory) throws Exception;

  public Recruitinfo saveInterviewResult(Recruithistory recruithistory)throws Exception;

  Recruit save( Recruit recruit)throws Exception;

  List<Recruitinfo> findOnPositionRecruitinfoByShopid(Integer shopId)throws Exception;
  List<Recruitinfo> findWaitPositionRecruitinfoByShopid(Integer shopId)throws Exception;
  List<Recruitinfo> findDismissRecruitinfoByShopid(Integer shopId)throws Exception;

  List<Recruitinfoinfoview> queryByRecruitinfo(Recruitinfoinfoview recruitinfoinfoview);


}
