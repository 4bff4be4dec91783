/*
 * Save, id lookup and shop lookup for one type. The shop lookup returns one record, not a list.
 */
package com.midanor.dop.dealer.geely.service.storeprepare;

import com.midanor.dop.dealer.geely.model.storeprepare.PrepareFinance;

public interface IPrepareFinanceService {
  PrepareFinance save(PrepareFinance  prepareFinance) throws Exception;

  PrepareFinance getPrepareFinance(Integer prepareId);

  PrepareFinance getPrepareFinanceByShopId(Integer shopId);
}
