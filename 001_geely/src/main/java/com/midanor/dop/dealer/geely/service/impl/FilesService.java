/*
 * Stores and looks up file records by id, by shop, by shop and type, or by shop and type prefix,
 * all through fileDao. The save method reuses an existing row's id, so each shop and type pair
 * keeps being overwritten rather than growing.
 */
package com.midanor.dop.dealer.geely.service.impl;

import com.midanor.dop.dealer.geely.dao.IFilesDao;
import com.midanor.dop.dealer.geely.model.Files;
import com.midanor.dop.dealer.geely.service.IFilesService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Example;
import org.springframework.stereotype.Service;

@Service(value = "filesService")
public class FilesService implements IFilesService {
    @Autowired
    IFilesDao fileDao;

    @Override
    public Files save(Files file) throws Exception {


        // Adopts the id of any stored row with the same shopid and type, so the save below updates
        // that row; with several matches the last one's id wins, and with none the file keeps the
        // id it came with.
        fileDao.findByShopidAndType(file.getShopid(),file.getType())
                .forEach(e -> {
                    file.setId(e.getId());

                });

        fileDao.save(file);
        return file;
    }


    @Override
    public Files getFile(Integer id){
        return fileDao.findOne(id);
    }


    public List<Files> getFileByShopId(Integer shopid){
        Files f = new Files();
        f.setShopid(shopid);
        // Query-by-example built from a probe that has only shopid set.
        return fileDao.findAll(Example.of(f));
    }

    @Override
    public void deleteById(Integer id) {
        fileDao.delete(id);
    }

    public List<Files> getFileByShopIdAndType(Integer shopid, String type) {
        Files f = new Files();
        f.setShopid(shopid);
        f.setType(type);
        return fileDao.findAll(Example.of(f));
    }

    @Override
    public List<Files> getFileByShopIdAndTypeLike(Integer shopid, String type) {
        // Appends "%", so type works as a prefix: "A" matches "A", "A1" and "AB".
        return fileDao.findByShopidAndTypeLike(shopid,type+"%");
    }
}
