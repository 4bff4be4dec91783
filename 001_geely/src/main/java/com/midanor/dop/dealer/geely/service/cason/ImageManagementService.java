/*
 * Runs the review cycle for dealer image submissions. saveFiles creates or reopens a per-shop
 * ImageManagement record, moves it to SUBMITEN_WAIT_CHECK, writes an ImageManageDetail history row
 * and stores the files. checkImage then accepts or rejects the submission, moving both the history
 * row and the parent record to CHECK_TRUE or CHECK_FLASE. A rejected record can be resubmitted
 * through saveFiles. The remaining methods read files, history, the overview view and the
 * configured PERIOD setting.
 */
package com.midanor.dop.dealer.geely.service.cason;

import com.midanor.dop.dealer.geely.dao.cason.IImageManageDetailDao;
import com.midanor.dop.dealer.geely.dao.cason.IImageManagementDao;
import com.midanor.dop.dealer.geely.dao.cason.IImageManagementViewDao;
import com.midanor.dop.dealer.geely.dao.cason.ImageFilesDao;
import com.midanor.dop.dealer.geely.enums.ImageMangementStatus;
import com.midanor.dop.dealer.geely.model.Shopinfoview;
import com.midanor.dop.dealer.geely.model.cason.ImageFiles;
import com.midanor.dop.dealer.geely.model.cason.ImageManageDetail;
import com.midanor.dop.dealer.geely.model.cason.ImageManagement;
import com.midanor.dop.dealer.geely.model.cason.ImageManagementView;
import com.midanor.dop.dealer.geely.service.IShopService;
import com.midanor.dop.dealer.geely.service.ISystemConfigService;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.joda.time.DateTime;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("imageManagementService")
public class ImageManagementService implements IImageManagementService {

    @Autowired
    ImageFilesDao imageFileDao;
    @Autowired
    IImageManageDetailDao imageManangeDetailDao;
    @Autowired
    IImageManagementDao imageManagementDao;
    @Autowired
    IImageManagementViewDao imageManagementViewDao;
    @Resource
    ISystemConfigService systemConfigService;
    @Resource
    IShopService shopService;

    /**
     * Only a record in SUBMITEN_WAIT_CHECK may be judged, so judging twice without a resubmission
     * throws.
     */
    @Override
    public ImageManageDetail checkImage(ImageManageDetail im1) throws Exception {
        if (this.getStatusByImageid(im1.getImageid()) != ImageMangementStatus.SUBMITEN_WAIT_CHECK) {
            throw new Exception("状态错误，请检查当前状态");
        } else {
            // A missing check result counts as a rejection.
            boolean res = im1.getCheckresult() == null ? false:im1.getCheckresult().booleanValue();;
            if (res) {
                im1.setStatus(ImageMangementStatus.CHECK_TRUE);
                // Any reviewer text is appended after a fixed approval or rejection prefix. With
                // no text, the prefix alone is stored.
                im1.setDetail(im1.getDetail() == null ? "网发审核通过":"网发审核同意 " + im1.getDetail());
                // The parent record is given the same status as the detail so that saveFiles can
                // later check it. If no parent exists, only the detail is saved.
                imageManagementDao.findByImageid(im1.getImageid()).ifPresent(t->{
                    t.setStatus(ImageMangementStatus.CHECK_TRUE);
                    imageManagementDao.save(t);
                });
            } else {
                im1.setStatus(ImageMangementStatus.CHECK_FLASE);
               im1.setDetail(im1.getDetail() == null? "网发审核驳回，要求整改": "网发审核驳回，要求整改:" + im1.getDetail());
                imageManagementDao.findByImageid(im1.getImageid()).ifPresent(t->{
                    t.setStatus(ImageMangementStatus.CHECK_FLASE);
                    imageManagementDao.save(t);
                });
            }

            // Each judgment is stored as its own history row, which gethistory returns with the
            // submissions.
            imageManangeDetailDao.save(im1);
        }
        return im1;
    }

    @Override
    public List<ImageManageDetail> gethistory(Integer imageid) {
        return imageManangeDetailDao.findByImageid(imageid);
    }

    /**
     * The first file in the list supplies the image id and shop id for the whole batch. An empty
     * list makes get(0) throw IndexOutOfBoundsException.
     */
    @Override
    public List<ImageFiles> saveFiles(List<ImageFiles> ima) throws Exception {

        // When the image id is given, submission is allowed only from WAIT_SUBMIT or after a
        // rejection (CHECK_FLASE). An unknown id throws inside getStatusByImageid. When the image
        // id is null, the status check is skipped.
        if (ima.get(0).getImageid()!=null && this.getStatusByImageid(ima.get(0).getImageid()) != ImageMangementStatus.WAIT_SUBMIT &&this.getStatusByImageid(ima.get(0).getImageid()) != ImageMangementStatus.CHECK_FLASE) {
            throw new Exception("当前状态码不正确，请检查当前状态");
        } else {
            ImageManagement iima3 = imageManagementDao.findByImageid(ima.get(0).getImageid()).orElse(null);
            Shopinfoview s1 = shopService.getAgentInfo(ima.get(0).getShopid()).orElse(null);

            if (s1 == null) {
                throw new Exception("当前shop不存在，请检查shopid");
            } else {

                if (iima3 == null) {

                    // 如果iima3是空，则初始化
                    ImageManagement newImageMangement = new ImageManagement();
                    // The PERIOD setting decides how the period label is worded. The same key is
                    // read by getPeriod.
                    String realPeriod = systemConfigService.getValueByKey("PERIOD");

                    newImageMangement.setPeriod(realPeriod);
                    newImageMangement.setShopid(ima.get(0).getShopid());
                    DateTime date = new DateTime();
                    switch (realPeriod) {
                        case "MONTH" :
                            newImageMangement.setDate(date.getYear() + "年" + date.getMonthOfYear() + "月");
                            break;
                        case "QUARTER":
                            // Maps months to quarters: month 5 gives (5 - 1) / 3 + 1 = 2, and
                            // month 12 gives 4.
                            int i1 = (date.getMonthOfYear() - 1) / 3 +1;
                            newImageMangement.setDate(date.getYear() + "年" + i1 + "季度");
                            break;
                        case "YEAR":
                            newImageMangement.setDate(date.getYear() + "年");
                            break;
                        default:
                            // Any PERIOD value other than the three named ones falls back to
                            // half-years. Months 1 to 6 give the first-half label, and months 7 to
                            // 12 give the second.
                            if (date.getMonthOfYear() <= 6) {
                                newImageMangement.setDate(date.getYear() + "年" + "上半年");
                            } else {
                                newImageMangement.setDate(date.getYear() + "年" + "下半年");
                            }
                            break;
                    }



                     newImageMangement.setShopname(s1.getCompanyname());
                     newImageMangement.setStatus(ImageMangementStatus.SUBMITEN_WAIT_CHECK);
                     newImageMangement.setUpdatetime(new Date());
                    imageManagementDao.save(newImageMangement);

                    iima3 = newImageMangement;
                } else {

                        // An existing record keeps its period label from its first submission;
                        // only status and update time change.
                        iima3.setStatus(ImageMangementStatus.SUBMITEN_WAIT_CHECK);
                        iima3.setUpdatetime(new Date());
                        imageManagementDao.save(iima3);

                }
                // 记录本次提交的审核历史
                ImageManageDetail newImageMangeDetail = new ImageManageDetail();
                newImageMangeDetail.setStatus(ImageMangementStatus.SUBMITEN_WAIT_CHECK);
                newImageMangeDetail.setImageid(iima3.getImageid());
                newImageMangeDetail.setShopid(ima.get(0).getShopid());
                newImageMangeDetail.setDetail("经销商提交" + iima3.getDate() + "形象照片");
                newImageMangeDetail.setActperson(s1.getCompanyname());
                newImageMangeDetail.setUpdatetime(new Date());
                imageManangeDetailDao.save(newImageMangeDetail);


                // Stored files are keyed by urltype. If two stored files share a urltype, the
                // later one in the DAO result wins.
                Map<String, ImageFiles> imaMap =  new HashMap<>();
                imageFileDao.findByImageid(ima.get(0).getImageid()).forEach(t->{
                    imaMap.put(t.getUrltype(), t);
                });

                for (ImageFiles x : ima) {
                    // A file whose urltype is already stored takes that row's id, so save replaces
                    // it. Other urltypes get the id of a newly constructed ImageFiles.
                    x.setId(imaMap.getOrDefault(x.getUrltype(),new ImageFiles()).getId());
                    x.setImageid(iima3.getImageid());
                }
                return imageFileDao.save(ima);
            }
        }
    }

    @Override
    public List<ImageFiles> getFilesByImageid(Integer imageid) {
        return imageFileDao.findByImageid(imageid);
    }

    // 校验该项目的当前状态
    public Integer getStatusByImageid(Integer imageid) throws Exception {
        // Throws for an unknown image id, so checkImage and saveFiles stop with an exception
        // instead of comparing against a missing status.
        ImageManagement m1 = imageManagementDao.findByImageid(imageid).orElse(null);
        if (m1 == null) {
            throw new Exception("当前记录不存在");
        } else {
            return m1.getStatus();
        }
    }

    public ImageManageDetail getLastActionUnderStatus(Integer imageid) {
        List<ImageManageDetail> m1 = imageManangeDetailDao.findByStatus(imageid);
        // Returns the last element of the DAO result. An empty result makes get throw
        // IndexOutOfBoundsException.
        return m1.get(m1.size() - 1);
    }

    @Override
    public List<Shopinfoview> getOverviewByCondition() {
        return shopService.getAllCompleteCheckShop();
    }

    @Override
    public List<ImageManagementView> getOverviewBystatus(Integer status) {
         // Rows are ordered by shop id and then image id, both ascending as derived from the
         // method name.
         return imageManagementViewDao.findByStatusOrderByShopIdAscImageId(status);
    }

    @Override
    public List<ImageManagementView> getOverview() {
        return imageManagementViewDao.findAll();
    }

    @Override
    public List<ImageManagementView> getOverviewByShopid(Integer shopid) {
        // Within the shop, rows are ordered by status and then image id.
        return imageManagementViewDao.findByShopIdOrderByStatusAscImageId(shopid);
    }

    @Override
    public List<ImageManagementView> queryImageManagementView(ImageManagementView imageManagementView) {
        // The view's deadline is passed as a separate argument next to the view used as the
        // filter.
        return imageManagementViewDao.queryImageManagementView(imageManagementView, imageManagementView.getDeadline());
    }

    @Override
    public  Integer getCheckStatusByShopId(Integer shopid) throws Exception {
    	// Unlike getStatusByImageid, this reads the check status from the shop's agent info, and
    	// throws when the shop service has none.
    	Shopinfoview s1 = shopService.getAgentInfo(shopid).orElse(null);
    	if (s1 == null) {
    		throw new Exception("该shop不存在");
    	}
    	return s1.getCheckstatus();

    }

    //获得周期
    @Override
    public String getPeriod() throws Exception {
        // Callers see the same configured value that saveFiles uses to choose a monthly,
        // quarterly, yearly or half-year label.
        return systemConfigService.getValueByKey("PERIOD");
    }

}
