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
     * The second argument is a type prefix: files whose type starts with it match, unlike the exact
     * type of getFileByShopIdAndType.
     */
    List<Files> getFileByShopIdAndTypeLike(Integer shopId, String type);

    public void deleteById(Integer id);
}
