/*
 * Saves, reads and deletes construct records. Save may throw Exception, the Integer lookup returns
 * one record, and the shop lookup returns a list.
 */
package com.midanor.dop.dealer.geely.service.storeprepare;

import com.midanor.dop.dealer.geely.model.storeprepare.PrepareConstruct;

import java.util.List;

public interface IPrepareConstructService {
  PrepareConstruct save(PrepareConstruct  prepareConstruct) throws Exception;

  PrepareConstruct getPrepareConstruct(Integer prepareId);

  List<PrepareConstruct> getPrepareConstructByShopId(Integer shopId);
  void deleteById(Integer id);
}
