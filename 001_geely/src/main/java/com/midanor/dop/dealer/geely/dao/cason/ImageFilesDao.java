/*
 * Spring Data repository for image files stored per shop and per image, with a single-file lookup
 * by shop and url type.
 */
package com.midanor.dop.dealer.geely.dao.cason;

import com.midanor.dop.dealer.geely.model.cason.ImageFiles;

import java.util.List;
import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ImageFilesDao extends JpaRepository<ImageFiles, Integer> {
    List<ImageFiles> findByShopid(Integer shopId);

    /**
     * Empty when the shop has no file of that url type; two matches make Spring Data throw.
     */
    Optional<ImageFiles> findByShopidAndUrltype(Integer shopId, String urltype);

    List<ImageFiles> findByImageid(Integer imageid);
}
