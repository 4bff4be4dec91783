/*
 * Serves a shop applicant's basic information, uploaded files and business-area authorization
 * records over REST. Each handler delegates to IBsBusinessAreaService, except file upload, which
 * goes through IFilesService. Reads are keyed by shopid in the path, deletes by record id, and
 * saves take the JSON body. Every result is wrapped in ResponseInfo, and the delete handlers
 * return an empty ResponseInfo once the service call finishes without throwing.
 */
package com.midanor.dop.dealer.geely.controller.cason;

import com.midanor.dop.dealer.geely.model.Files;
import com.midanor.dop.dealer.geely.model.ResponseInfo;
import com.midanor.dop.dealer.geely.model.cason.Bsbusinessarea;
import com.midanor.dop.dealer.geely.model.cason.Bss;
import com.midanor.dop.dealer.geely.service.IFilesService;
import com.midanor.dop.dealer.geely.service.cason.IBsBusinessAreaService;
import com.google.common.base.Splitter;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class BssController {

    @Resource
    IBsBusinessAreaService bsBusinessAreaService;

    @Resource
    IFilesService fileService;

    /**
     * 申请人提交基本信息
     */
    @RequestMapping(value = "/shop/saveBss", method = RequestMethod.POST)
    public ResponseInfo addBss(@RequestBody Bss bss) throws Exception {

        return new ResponseInfo(bsBusinessAreaService.saveBss(bss));
    }

    /**
     * 查询基本信息
     */

    @RequestMapping(value = "/shop/getBss/shopid/{shopid}", method = RequestMethod.GET)
    public ResponseInfo getBss(@PathVariable Integer shopid) throws Exception {
        // The stored trade area is one comma-separated string. It is split into the tradeareas
        // list before returning, and empty pieces are dropped, so "A,,B," becomes [A, B]. With no
        // record or no trade area, the object is returned unchanged, which can mean a null result.
        Bss b = bsBusinessAreaService.getBssByShopId(shopid);
        if (b != null && b.getTradearea() != null) {
            List<String> tradeareas = Splitter.on(",").omitEmptyStrings().splitToList(b.getTradearea());
            b.setTradeareas(tradeareas);
        }
        return new ResponseInfo(b);
    }

    /**
     * 1.申请人保存上传文件
     */

    @RequestMapping(value = "/file/upload", method = RequestMethod.POST)
    public ResponseInfo submitFiles(@RequestBody Files f) throws Exception {
        // Saving goes through IFilesService, while deleting and listing files below go through
        // IBsBusinessAreaService, so both services must agree on the same file records.
        return new ResponseInfo(fileService.save(f));
    }

    /**
     * 2.申请人删除上传文件
     * @param id
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "/file/{id}", method = RequestMethod.DELETE)
    public ResponseInfo deleteFiles(@PathVariable Integer id) throws Exception {
        // Nothing from the service is returned, so callers learn only that no exception was
        // thrown.
        bsBusinessAreaService.deleteFiles(id);
        return new ResponseInfo();
    }

    /**
     * 3.申请人查询上传文件
     * @param shopid
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "/file/shopid/{shopid}", method = RequestMethod.GET)
    public ResponseInfo getFiles(@PathVariable Integer shopid) throws Exception {
        // Files are listed per shop, whereas the delete above works on a single file id.
        return new ResponseInfo(bsBusinessAreaService.getFile(shopid));
    }

    /**
     * 申请人上传委托书
     *
     * @throws Exception
     */
    @RequestMapping(value = "/shop/addbusinessarea", method = RequestMethod.POST)
    public ResponseInfo addBussArea(@RequestBody Bsbusinessarea bsbusinessarea) throws Exception {
        // The authorization record is saved from the request body exactly as received.
        return new ResponseInfo(bsBusinessAreaService.saveBsbu(bsbusinessarea));
    }

    /**
     * 申请人查看委托书
     *
     * @throws Exception
     */
    @RequestMapping(value = "/shop/getbusinessarea/shopid/{shopid}", method = RequestMethod.GET)
    public ResponseInfo getBussArea(@PathVariable Integer shopid) throws Exception {

        // This looks up the authorization record by shop, while deleteBsbuArea below needs the
        // record's own id.
        return new ResponseInfo(bsBusinessAreaService.getBsbuByShopId(shopid));
    }

    /**
     * 申请人删除委托书ID
     *
     * @param id
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "/shop/deletebusinessarea/{id}", method = RequestMethod.DELETE)
    public ResponseInfo deleteBsbuArea(@PathVariable Integer id) throws Exception {
        bsBusinessAreaService.deleteBsbusinessarea(id);
        return new ResponseInfo();
    }

}
