package com.midanor.dop.dealer.geely.service;

import com.midanor.dop.dealer.geely.model.Files;

import java.util.List;

/**
 * shop's image picture service
 *
 */
public interface IFilesService {
    /**
     * file 基本操作
     *
     * @param files
     * @return
     * @throws Exception
     */
    public Files save(Files files) throws Exception;

    /**
     * Looks up a single file by its own id.
     */
    public Files getFile(Integer id);

    /**
     * Returns every file of a shop; the next method narrows the result by a type string.
     */
    public List<Files> getFileByShopId(Integer shopId);

    public List<Files> getFileByShopIdAndType(Integer shopId, String type);

    /**
     * The second argument is named shopPicName here, not type as in getFileByShopIdAndType.
     */
    List<Files> getFileByShopIdAndTypeLike(Integer shopId, String shopPicName);

    public void deleteById(Integer id);
}
