/*
 * Saves, reads and deletes key-job records. Save may throw Exception, the Integer lookup gives one
 * record, and the shop lookup gives a list.
 */
package com.midanor.dop.dealer.geely.service.storeprepare;

import com.midanor.dop.dealer.geely.model.storeprepare.PrepareKeyJob;

import java.util.List;

public interface IPrepareKeyJobService {
  PrepareKeyJob save(PrepareKeyJob  prepareKeyJob) throws Exception;
  PrepareKeyJob getPrepareKeyJob(Integer prepareId);
  List<PrepareKeyJob> getPrepareKeyJobByShopId(Integer shopId);
  void deleteById(Integer id);
}
