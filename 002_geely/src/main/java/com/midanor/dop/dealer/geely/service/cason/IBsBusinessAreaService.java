package com.midanor.dop.dealer.geely.service.cason;

import com.midanor.dop.dealer.geely.model.Files;
import com.midanor.dop.dealer.geely.model.cason.Bsbusinessarea;
import com.midanor.dop.dealer.geely.model.cason.Bss;

import java.util.List;

/**
 * bs部门审核表
 *
 */
public interface IBsBusinessAreaService {

    /**
     * 保存审核表,同时判断审核表是否已经存在,存在则修改数据，不存在则保存一条（initialoperationnumberexemption）
     *
     * @param bsbusinessarea
     * @return
     */
    Bsbusinessarea saveBsbu(Bsbusinessarea bsbusinessarea) throws Exception;

    /**
     * 根据id查询审核表
     *
     * @param id
     * @return
     */
    Bsbusinessarea getBsbu(Integer id);


    /**
     * 根据shopId查询该商户对应的审核表list
     *
     * @param shopId
     * @return
     */
    List<Bsbusinessarea> getBsbuByShopId(Integer shopId);

    /**
     * 根据id删除审核表
     *
     * @param id
     */
    public void deleteBsbusinessarea(Integer id);


    /**
     * 保存Bss同时保存文件（additionalitem,additionaltransfer,increasingrequirement），存在则修改，不存在则保存
     *
     * @param bss
     * @return
     */
    Bss saveBss(Bss bss) throws Exception;

    /**
     * 根据id查询bss
     *
     * @param id
     * @return
     */
    Bss getBss(Integer id);

    /**
     * 根据商户id查出bss
     *
     * @param shopId
     * @return
     */
    Bss getBssByShopId(Integer shopId);

    /**
     * 根据id删除BS文件(需求文件，附件文件，转让文件)
     *
     * @param id
     */
    public void deleteFiles(Integer id);

    /**
     * 根据shopid获取BS文件(需求文件，附件文件，转让文件)
     *
     * @param shopid
     * @return
     */
    public List<Files> getFile(Integer shopid);

}
