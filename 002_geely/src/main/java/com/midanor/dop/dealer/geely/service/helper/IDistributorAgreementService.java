package com.midanor.dop.dealer.geely.service.helper;

import com.midanor.dop.dealer.geely.model.helper.DistributorAgreement;

import java.util.List;

/**
 * 服务类
 */
public interface IDistributorAgreementService {

    public DistributorAgreement addDistributorAgreement(DistributorAgreement distributorAgreement) throws Exception;

    public DistributorAgreement findById(Integer id);

    public List<DistributorAgreement> findByShopid(Integer shopid);

    public List<DistributorAgreement> findByShopidAndType(Integer shopid, String type);

    /**
     * The arguments go shop id, then step, then type. Both leading arguments are Integer, so
     * swapping them still compiles.
     */
    public List<DistributorAgreement> findByShopidAndStepAndType(Integer shopid, Integer step, String type);
}
