/*
 * Saves, reads and deletes build plans. Save may throw Exception, the Integer lookup returns one
 * record, and the shop lookup returns a list.
 */
package com.midanor.dop.dealer.geely.service.storeprepare;

import com.midanor.dop.dealer.geely.model.storeprepare.PrepareBuildPlan;

import java.util.List;

public interface IPrepareBuildPlanService {
  PrepareBuildPlan save(PrepareBuildPlan  prepareBuildPlan) throws Exception;

  PrepareBuildPlan getPrepareBuildPlan(Integer prepareId);

  List<PrepareBuildPlan> getPrepareBuildPlanByShopId(Integer shopId);
  void deleteById(Integer id);
}
