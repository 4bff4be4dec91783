/*
 * Save, id lookup and shop lookup for one type. The shop lookup returns one record, not a list.
 */
package com.midanor.dop.dealer.geely.service.storeprepare;

import com.midanor.dop.dealer.geely.model.storeprepare.PrepareCompany;

public interface IPrepareCompanyService {
  PrepareCompany save(PrepareCompany  prepareCompany) throws Exception;

  PrepareCompany getPrepareCompany(Integer prepareId);

  PrepareCompany getPrepareCompanyByShopId(Integer shopId);
}
