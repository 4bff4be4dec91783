package com.midanor.dop.dealer.geely.dao;

import com.midanor.dop.dealer.geely.model.Files;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

/**
 * 门店资质附件
 */


public interface IFilesDao extends JpaRepository<Files, Integer> {
    /***
     * 根据门店ID获取门店资质
     * @param shopid
     * @return
     */
    List<Files> findByShopid(Integer shopid);
    /***
     * 根据附件类型获取门店资质
     * @param type 附件类型
     * @return
     */
    List<Files> findByType(String type);

    List<Files> findByShopidAndTypeLike(Integer shopid, String type);

    List<Files> findByShopidAndType(Integer shopid, String type);

    /***
     * 根据门店ID删除
     * @param shopid 门店ID
     */
    void deleteByShopid(Integer shopid);

}
