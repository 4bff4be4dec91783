/*
 * Moves a shop's recruitment application through its workflow states. The dealer saves an
 * application with its education and work rows and submits it, the WF side reviews the request,
 * and then the interview result is recorded, with each step adding a history row. The next state
 * comes from the Position found by the application's jobcode: needexame leads to the WF check,
 * otherwise needtrech leads to training, otherwise the applicant goes straight to on-position.
 * Each write method loads the stored Recruitinfo, checks its RecruitStatus against the states it
 * accepts and throws otherwise. The other methods are lookups by shop, by list code or by an
 * example record.
 */
package com.midanor.dop.dealer.geely.service.recruit;

import com.alibaba.fastjson.JSON;
import com.midanor.commons.common.request.Response;
import com.midanor.dop.dealer.geely.dao.IPositionDao;
import com.midanor.dop.dealer.geely.dao.cason.IPositionViewDao;
import com.midanor.dop.dealer.geely.dao.cason.IRecruitinfoinfoviewDao;
import com.midanor.dop.dealer.geely.dao.recruit.IRecruitHistoryDao;
import com.midanor.dop.dealer.geely.dao.recruit.IRecruitInfoDao;
import com.midanor.dop.dealer.geely.dao.recruit.IRecruitLearnDao;
import com.midanor.dop.dealer.geely.dao.shop.IBasicDao;
import com.midanor.dop.dealer.geely.enums.RecruitStatus;
import com.midanor.dop.dealer.geely.model.InCondition;
import com.midanor.dop.dealer.geely.model.Position;
import com.midanor.dop.dealer.geely.model.ResponseInfo;
import com.midanor.dop.dealer.geely.model.Shop;
import com.midanor.dop.dealer.geely.model.Shopinfoview;
import com.midanor.dop.dealer.geely.model.cason.organization.DtEmployee;
import com.midanor.dop.dealer.geely.model.cason.organization.OrgTreeLocal;
import com.midanor.dop.dealer.geely.model.cason.organization.Recruitinfoinfoview;
import com.midanor.dop.dealer.geely.model.rectuit.Recruit;
import com.midanor.dop.dealer.geely.model.rectuit.Recruithistory;
import com.midanor.dop.dealer.geely.model.rectuit.Recruitinfo;
import com.midanor.dop.dealer.geely.model.rectuit.Recruitlearn;
import com.midanor.dop.dealer.geely.service.IShopService;
import com.midanor.dop.dealer.geely.service.cason.IInstitutionService;
import com.midanor.gamma.organization.dto.EmployeeCreateDto;
import com.midanor.gamma.organization.service.OrganizationReadService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Optional;

import javax.annotation.Resource;
import javax.transaction.Transactional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * All public methods run in a transaction. Under the default rules of
 * javax.transaction.Transactional, an unchecked exception marks the transaction for rollback,
 * while a checked Exception like the ones thrown below does not do so by itself.
 */
@Service("recruitservice")
@Transactional
public class RecruitService implements IRecruitService {

    private static final Logger logger = LoggerFactory.getLogger(RecruitService.class);

    @Resource
    IRecruitInfoDao recruitInfoDao;

    /**
     * Holds both the education rows and the work rows of an application; getRecruit tells them
     * apart by type.
     */
    @Resource
    IRecruitLearnDao recruitLearnDao;

    /**
     * saveRecruitInfo, submitRecruitInfo, saveRecruitResult and saveInterviewResult each save one
     * row here per successful call.
     */
    @Resource
    IRecruitHistoryDao recruithistoryDao;

    /**
     * Creates the login account for a new applicant and lists the employees under a post; together
     * these link the applicant to an employee id.
     */
    @Resource
    IInstitutionService institutionService;

    @Autowired
    IRecruitinfoinfoviewDao recruitinfoinfoviewDao;

    @Autowired
    IPositionDao positionDao;

    @Resource
    IBasicDao basicDao;

    @Resource
    IShopService shopService;

    @Autowired
    IPositionViewDao positionViewDao;

    /**
     * When no OrganizationReadService bean is available, this field stays null; only
     * findRootJobcode calls it.
     */
    @Autowired(required = false)
    OrganizationReadService organizationReadService;


    @Override
    public List<Recruitinfo> getRecruitinfoListByShopid(Integer shopid) {
        return recruitInfoDao
                .findByShopidAndStatusNotIn(shopid,
                        Arrays.asList(RecruitStatus.DIMISSION,
                                RecruitStatus.ON_POSITION,
                                RecruitStatus.WAIT_TRAIN));
    }

    /**
     * Creates or updates an application from the dealer side and moves it straight to its next
     * state. The method is synchronized, so on this instance the duplicate-manager check and the
     * count-based number are worked out by one call at a time.
     */
    @Override
    public synchronized Recruit saveRecruitInfo(Recruit recruit) throws  Exception{
        // recruitId and recruitinfo both come from the same submitted object; a null id means a
        // new application.
        Integer recruitId = recruit.getRecruitinfo().getId();
        Recruitinfo recruitinfo = recruit.getRecruitinfo();
       //判断招聘信息中是否存在总经理或者店长
       List<Recruitinfo> generalManagerList = recruitInfoDao.findByShopidAndPositionInAndStatusNotIn(recruit.getRecruitinfo().getShopid(),
                Arrays.asList("领克总经理","店长"),
                Arrays.asList(RecruitStatus.DIMISSION,RecruitStatus.REJECT_INTERVIEW,RecruitStatus.REJECT_WF_CHECK_RECRUITINFO));
        // A shop may have only one live application for either of the two manager titles; rejected
        // and dismissed ones do not count. For a new record recruitId is null, so every match
        // counts: a shop with an active record for one title cannot get a new application for
        // either title. An update is blocked only by a record other than itself.
        if(generalManagerList.stream().anyMatch(t -> !t.getId().equals(recruitId)) &&
                (recruit.getRecruitinfo().getPosition().equals("领克总经理")||
                        recruit.getRecruitinfo().getPosition().equals("店长") )){
            throw new Exception("当前店铺已经存在领克总经理/店长，不需要再添加申请");
        }
        // A new record starts at WAIT_AGENT_SUBMIT_RECRUITINFO, so the transition block below
        // applies to it.
        if (recruitId == null) {
            //新增
            recruit.getRecruitinfo().setStatus(RecruitStatus.WAIT_AGENT_SUBMIT_RECRUITINFO);
        } else {
            //更新
            Recruitinfo currentRecruitinfo = recruitInfoDao.findOne(recruitId);
            if (currentRecruitinfo == null) {
                throw new Exception("数据错误，Recruitinfo的id不存在，请检查参数");
            }
            // Updates are allowed only before WF review or after WF has rejected the request. This
            // check uses the stored status, while the transition below tests the status on the
            // submitted object.
            if (currentRecruitinfo.getStatus() != RecruitStatus.WAIT_AGENT_SUBMIT_RECRUITINFO &&
                    currentRecruitinfo.getStatus() != RecruitStatus.REJECT_WF_CHECK_RECRUITINFO) {
                throw new Exception("流程节点错误，当前所在状态不支持此操作");
            }
        }

        List<Recruitinfo> recruitinfoList = recruitInfoDao.findByShopid(recruit.getRecruitinfo().getShopid());
        // The number is 10001 plus the count of every record of the shop in any status, so a shop
        // with 3 records gets "10004". Updates keep the stored number.
        Integer i = 10001 + recruitinfoList.size();
        recruit.getRecruitinfo().setNumber(recruitId == null ? i.toString() : recruitInfoDao.findOne(recruitId).getNumber());


        Integer shopId = recruit.getRecruitinfo().getShopid();
        // The company name is found through a chain: the shop, then its orgId, then the basic
        // record for that org. If any link is missing, the submitted companyname is kept.
        Shop shop = shopService.getShop(shopId);

        Long orgId = null;
        if(shop!=null){
            orgId = shop.getOrgId();
        }

        if (orgId != null) {
            basicDao.findByOrgId(orgId).ifPresent(t -> recruit.getRecruitinfo().setCompanyname(t.getCompanyName()));
        }

        // Only new applicants get an account. It is created under the post given by the jobcode,
        // with the applicant's name used as both the account and the display name.
        if (recruitinfo.getId() ==null){
           // 创建一个账号
           EmployeeCreateDto employeeCreateDto = new EmployeeCreateDto();
            employeeCreateDto.setAccount(recruit.getRecruitinfo().getName());
            employeeCreateDto.setDisplayName(recruit.getRecruitinfo().getName());

            employeeCreateDto.setStatus(RecruitStatus.WAIT_WF_CHECK_RECRUITINFO);

            // The jobcode is turned into a string and then parsed, so a null jobcode ends in a
            // NumberFormatException here. The response data becomes a Long by writing it to JSON
            // and parsing it back.
            ResponseInfo responseInfo = institutionService.addUserOfPost(Long.valueOf(recruit.getRecruitinfo().getJobcode()+""), employeeCreateDto);
            Long  Accountid = JSON.parseObject(JSON.toJSONString(responseInfo.getData()), Long.class);
            // Links the applicant to the employee under the same post whose accountId equals the
            // new account id. If no employee matches, employeeid stays unset.
            List<DtEmployee> employees = institutionService.findEmployeeIdFromMidaNor(recruitinfo.getJobcode().longValue());
            employees.forEach(t->{
                if(t.getAccountId()!=null&& Accountid!=null && t.getAccountId().equals(Accountid)){
                    recruitinfo.setEmployeeid(t.getId().intValue());
                }
            });
            logger.info(JSON.toJSONString(responseInfo));
        }
        // The Position decides the next state. For example, needexame false and needtrech true
        // gives WAIT_TRAIN to both the application and the history row. With no matching position
        // nothing changes, and the history row is saved without a status. Unlike
        // submitRecruitInfo, no position counters change here.
        Optional<Position>  position = positionDao.findByJobcode(Long.valueOf(recruitinfo.getJobcode()+""));
        Recruithistory recruithistory = new Recruithistory();
        if(recruitinfo.getStatus() == RecruitStatus.WAIT_AGENT_SUBMIT_RECRUITINFO ||
                recruitinfo.getStatus() == RecruitStatus.REJECT_WF_CHECK_RECRUITINFO){
                logger.info("p:"+JSON.toJSONString(position.orElse(null)));
            if(position.isPresent()) {
                if(position.get().getNeedexame()){
                    recruitinfo.setStatus(RecruitStatus.WAIT_WF_CHECK_RECRUITINFO);
                    recruithistory.setStatus(RecruitStatus.WAIT_WF_CHECK_RECRUITINFO);
                }else if(!position.get().getNeedexame() && position.get().getNeedtrech()){
                    recruitinfo.setStatus(RecruitStatus.WAIT_TRAIN);
                    recruithistory.setStatus(RecruitStatus.WAIT_TRAIN);
                }else if (!position.get().getNeedexame() && !position.get().getNeedtrech()){
                    recruithistory.setStatus(RecruitStatus.ON_POSITION);
                    recruitinfo.setStatus(RecruitStatus.ON_POSITION);
                }
            }
        }
        // The application is saved first so that a new one has an id to pass to its education
        // rows, its work rows and the history row.
        recruitInfoDao.save(recruitinfo);
        recruit.getRecruitlearns().forEach(t -> t.setRecruitid(recruitinfo.getId()));
        recruit.getRecruitworks().forEach(t -> t.setRecruitid(recruitinfo.getId()));
        // Both lists go to the same DAO; getRecruit later separates them by the type of each row.
        recruitLearnDao.save(recruit.getRecruitlearns());
        recruitLearnDao.save(recruit.getRecruitworks());
        recruithistory.setRecruitinfoid(recruitinfo.getId());
        recruithistory.setOpinion("经销商提交审核");
        recruithistory.setInterviewer("经销商："+recruitinfo.getCompanyname());
        recruithistory.setChecktime(new Date());
        recruithistoryDao.save(recruithistory);

        return recruit;
    }




    /**
     * Moves an application from the dealer's draft, or from a WF rejection, to its next state as
     * saveRecruitInfo does, but also counts the applicant on the Position.
     */
    @Override
    public void submitRecruitInfo(Integer recruitId) throws Exception {
            Recruitinfo currentRecruitinfo = recruitInfoDao.findOne(recruitId);
            if (currentRecruitinfo == null) {
                throw new Exception("数据错误，recruitId不存在，请检查参数");
            }
            // A StringBuffer is used because the lambda below cannot reassign a local variable. It
            // stays empty when the shop, the org or the basic record is missing.
            StringBuffer companyname = new StringBuffer();

            Integer shopId = currentRecruitinfo.getShopid();
            Shop shop = shopService.getShop(shopId);

            Long orgId = null;
            if(shop!=null){
                orgId = shop.getOrgId();
            }

            if (orgId != null) {
                basicDao.findByOrgId(orgId).ifPresent(t -> companyname.append(t.getCompanyName()));
            }
            Optional<Position> position = positionDao.findByJobcode(Long.valueOf(currentRecruitinfo.getJobcode()+""));
            Recruithistory recruithistory = new Recruithistory();
            //判断并设置员工接下来的流转节点
            if (currentRecruitinfo.getStatus() == RecruitStatus.WAIT_AGENT_SUBMIT_RECRUITINFO ||
                    currentRecruitinfo.getStatus() == RecruitStatus.REJECT_WF_CHECK_RECRUITINFO) {
                // Each branch adds one to a counter on the Position, treating null as 0. For
                // example, a position with waitexamecount 4 goes to 5, and the application moves
                // to WAIT_WF_CHECK_RECRUITINFO. With no position the status stays the same, but
                // the history row is still saved.
                if(position.isPresent() ){
                    if(position.get().getNeedexame()){
                        position.get().setWaitexamecount(position.get().getWaitexamecount()==null?1:position.get().getWaitexamecount()+1);
                        positionDao.save(position.get());
                        currentRecruitinfo.setStatus( RecruitStatus.WAIT_WF_CHECK_RECRUITINFO );
                        recruithistory.setStatus(RecruitStatus.WAIT_WF_CHECK_RECRUITINFO);
                    }else if(!position.get().getNeedexame() && position.get().getNeedtrech()){
                        position.get().setWaittrechcount(position.get().getWaittrechcount()==null?1:position.get().getWaittrechcount()+1);
                        positionDao.save(position.get());
                        currentRecruitinfo.setStatus( RecruitStatus.WAIT_TRAIN );
                        recruithistory.setStatus(RecruitStatus.WAIT_TRAIN);
                    }else if (!position.get().getNeedexame() && !position.get().getNeedtrech()){
                        position.get().setOnposition(position.get().getOnposition()==null?1:position.get().getOnposition()+1);
                        positionDao.save(position.get());
                        recruithistory.setStatus(RecruitStatus.ON_POSITION);
                        currentRecruitinfo.setStatus(RecruitStatus.ON_POSITION);
                    }
                }
            } else {
                throw new Exception("流程节点错误，当前所在状态不支持此操作");
            }
            recruithistory.setRecruitinfoid(currentRecruitinfo.getId());
            recruithistory.setOpinion("经销商提交审核");

            recruithistory.setInterviewer("经销商："+companyname.toString());
            recruithistory.setChecktime(new Date());
            // The history row is written before the application; both writes are in the same
            // transaction.
            recruithistoryDao.save(recruithistory);
            recruitInfoDao.save(currentRecruitinfo);
    }




    @Override
    public List<Recruitinfoinfoview> getRecruitinfoList(int i) {
        List<Recruitinfoinfoview> recruitinfoinfoviews = null;
        switch (i) {
            //全部列表
            case 1:
                recruitinfoinfoviews = recruitinfoinfoviewDao.findAll();
                break;

            //网发审核列表，需要网发对面试申请进行审核面试通过/不通过
            case 2:
                recruitinfoinfoviews = recruitinfoinfoviewDao.findByStatusIn(Arrays.asList(RecruitStatus.WAIT_WF_CHECK_RECRUITINFO));
                break;

            //等待录入面试结果 /需要二面
            case 3:
                recruitinfoinfoviews = recruitinfoinfoviewDao.findByStatusIn(Arrays.asList(RecruitStatus.WAIT_WF_FILL_RECRUIT_RESULT,
                        RecruitStatus.NEED_WF_REINTERVIEW));
                break;

            //通过面试列表
            case 4:
                recruitinfoinfoviews = recruitinfoinfoviewDao.findByStatusIn(Arrays.asList(RecruitStatus.PASS_WF_INTERVIEW));
                break;

            //未通过面试列表
            case 5:
                recruitinfoinfoviews = recruitinfoinfoviewDao.findByStatusIn(Arrays.asList(RecruitStatus.REJECT_INTERVIEW));
                break;

            default:
                break;
        }
        return recruitinfoinfoviews;
    }

    @Override
    public List<Recruitinfo> queryRecruitinfoList(Recruitinfo recruitinfo, int i) {
        List<Recruitinfo> recruitinfos = null;
        switch (i) {
            //按条件查询，不限状态
            case 1:
                recruitinfos = recruitInfoDao.queryByRecruitinfo(recruitinfo,recruitinfo.getDeadline());
                break;

            //网发审核列表，需要网发对面试申请进行审核面试通过/不通过
            case 2:
                recruitinfos = recruitInfoDao.queryByRecruitinfo(recruitinfo,recruitinfo.getDeadline(),new InCondition("status",new Object[]{RecruitStatus.WAIT_WF_CHECK_RECRUITINFO}));
                break;

            //等待录入面试结果
            case 3:
                recruitinfos = recruitInfoDao.queryByRecruitinfo(recruitinfo,recruitinfo.getDeadline(),new InCondition("status",new Object[]{RecruitStatus.WAIT_WF_FILL_RECRUIT_RESULT,RecruitStatus.NEED_WF_REINTERVIEW}));
                break;

            //通过面试列表
            case 4:
                recruitinfos = recruitInfoDao.queryByRecruitinfo(recruitinfo,recruitinfo.getDeadline(),new InCondition("status",new Object[]{RecruitStatus.PASS_WF_INTERVIEW}));
                break;

            //未通过面试列表
            case 5:
                recruitinfos = recruitInfoDao.queryByRecruitinfo(recruitinfo,recruitinfo.getDeadline(),new InCondition("status",new Object[]{RecruitStatus.REJECT_INTERVIEW}));
                break;

            default:
                break;
        }
        return recruitinfos;
    }

    /**
     * 审核经销商提交的申请
     *  1、网发审核面试申请
     * @param recruithistory
     * @return
     */
    @Override
    public Recruitinfo saveRecruitResult(Recruithistory recruithistory) throws Exception {
        Recruitinfo currentRecruitinfo = recruitInfoDao.findOne(recruithistory.getRecruitinfoid());
        if (currentRecruitinfo == null) {
            throw new Exception("数据错误，recruitId不存在，请检查参数");
        }
        // Review is only possible while waiting for the WF check. Interviewer and time are set on
        // the entity after this test.
        if (currentRecruitinfo.getStatus() == RecruitStatus.WAIT_WF_CHECK_RECRUITINFO) {
            currentRecruitinfo.setRecruittime(recruithistory.getInterviewertime());
            currentRecruitinfo.setInterviewer(recruithistory.getInterviewer());
            //判断是否通过审核
            if (recruithistory.getResult() == null || recruithistory.getResult() == false) {
                currentRecruitinfo.setStatus(RecruitStatus.REJECT_WF_CHECK_RECRUITINFO);
                recruithistory.setOpinion(recruithistory.getOpinion() == null ? "网发拒绝面试申请" : recruithistory.getOpinion());
            } else {
                currentRecruitinfo.setStatus(RecruitStatus.WAIT_WF_FILL_RECRUIT_RESULT);
                recruithistory.setOpinion(recruithistory.getOpinion() == null ? "网发通过面试申请" : recruithistory.getOpinion());
            }

            Date date = new Date();
            recruithistory.setChecktime(date);
            // The history row records the state the application has just entered, replacing any
            // status the caller set on it.
            recruithistory.setStatus(currentRecruitinfo.getStatus());
            recruithistoryDao.save(recruithistory);
            return recruitInfoDao.save(currentRecruitinfo);
        } else {
            throw new Exception("流程节点错误，当前所在状态不支持此操作");
        }
    }

    /**
     * 录入面试结果或者通过第二面试官面试
     * @param recruithistory
     * @return
     */
    @Override
    public Recruitinfo saveInterviewResult(Recruithistory recruithistory) throws Exception {
        // Records the outcome of an interview. The caller gives the outcome as the status of the
        // history row, and that row is saved as given.
        Recruitinfo currentRecruitinfo = recruitInfoDao.findOne(recruithistory.getRecruitinfoid());
        if (currentRecruitinfo == null) {
            throw new Exception("数据错误，recruitId不存在，请检查参数");
        }
        // The position is required because a passed interview ends in training or on position,
        // depending on needtrech.
        Optional<Position> position = positionDao.findByJobcode(currentRecruitinfo.getJobcode().longValue());
        if(!position.isPresent()){
            throw new Exception("当前对应岗位不存在，请检查参数");
        }
        if (currentRecruitinfo.getStatus() == RecruitStatus.WAIT_WF_FILL_RECRUIT_RESULT ||
                currentRecruitinfo.getStatus() == RecruitStatus.NEED_WF_REINTERVIEW){

            //根据面试结果修改申请结果
            if (recruithistory.getStatus() == RecruitStatus.PASS_WF_INTERVIEW) {
                currentRecruitinfo.setStatus(RecruitStatus.PASS_WF_INTERVIEW);
                recruithistory.setOpinion(recruithistory.getOpinion() == null ? "网发通过面试" : recruithistory.getOpinion());
                if(position.get().getNeedtrech()){
                    currentRecruitinfo.setStatus( RecruitStatus.WAIT_TRAIN );
                    positionDao.save(position.get());
                }else{
                    currentRecruitinfo.setStatus( RecruitStatus.ON_POSITION );
                    positionDao.save(position.get());
                }
            } else if (recruithistory.getStatus() == RecruitStatus.NEED_WF_REINTERVIEW) {
                currentRecruitinfo.setInterviewer(recruithistory.getInterviewer());
                currentRecruitinfo.setRecruittime(recruithistory.getInterviewertime());
                currentRecruitinfo.setStatus(RecruitStatus.NEED_WF_REINTERVIEW);
                recruithistory.setOpinion(recruithistory.getOpinion() == null ? "进入下一轮面试" : recruithistory.getOpinion());
            } else if (recruithistory.getStatus() == RecruitStatus.REJECT_INTERVIEW) {
                currentRecruitinfo.setStatus(RecruitStatus.REJECT_INTERVIEW);
                recruithistory.setOpinion(recruithistory.getOpinion() == null ? "面试不通过" : recruithistory.getOpinion());
            } else if(recruithistory.getStatus() != currentRecruitinfo.getStatus()) {
                throw new Exception("提交的状态码不正确");
            }

            Date date = new Date();
            recruithistory.setChecktime(date);
            recruithistoryDao.save(recruithistory);
            return recruitInfoDao.save(currentRecruitinfo);
        } else {
            throw new Exception("流程节点错误，当前所在状态不支持此操作");
        }
    }


    @Override
    public Recruit getRecruit(int id) {
        Recruitinfo recruitinfo = recruitInfoDao.findOne(id);
        List<Recruitlearn> learn = new LinkedList<>();
        List<Recruitlearn> work = new LinkedList<>();
        List<Recruitlearn> recruitlearns = recruitLearnDao.findByRecruitid(recruitinfo.getId());
        for (Recruitlearn rl : recruitlearns) {
            if (rl.getType() != 1) {
                work.add(rl);
            } else {
                learn.add(rl);
            }
        }
        List<Recruithistory> recruithistories = recruithistoryDao.findByRecruitinfoid(id);

        List<Recruithistory> interviewHistoryList = new ArrayList<Recruithistory>();
        List<Recruithistory> interviewCheckHistoryList = new ArrayList<Recruithistory>();


        Recruit recruit = new Recruit();
        recruit.setRecruitinfo(recruitinfo);
        recruit.setRecruitlearns(learn);
        recruit.setRecruitworks(work);


        // History rows from the submission stage, with status WAIT_WF_CHECK_RECRUITINFO or
        // WAIT_AGENT_SUBMIT_RECRUITINFO, go to the check list. All others go to the interview
        // list, including rows with a null status; for example, a row with WAIT_TRAIN lands in the
        // interview list.
        recruithistories.forEach(t->{
            if(t.getStatus()!=null &&
                    (t.getStatus() == RecruitStatus.WAIT_WF_CHECK_RECRUITINFO ||
                    t.getStatus() == RecruitStatus.WAIT_AGENT_SUBMIT_RECRUITINFO)) {
                interviewCheckHistoryList.add(t);
            }else{
                interviewHistoryList.add(t);
            }
        });

        recruit.setInterviewHistoryList(interviewHistoryList);
        recruit.setInterviewCheckHistoryList(interviewCheckHistoryList);
        return recruit;
    }

    /**
     * Saves the aggregate as given, with no status checks and no history row, unlike
     * saveRecruitInfo.
     */
    public Recruit save(Recruit recruit) throws Exception{
        if (recruit == null) {
            throw new Exception("Recruit对象为空");
        }
        if (recruit.getRecruitinfo() == null) {
            throw new Exception("Recruitinfo对象为空");
        }
        Recruitinfo recruitinfo = recruitInfoDao.save(recruit.getRecruitinfo());
        recruit.getRecruitlearns().forEach(t -> t.setRecruitid(recruitinfo.getId()));
        recruit.getRecruitworks().forEach(t -> t.setRecruitid(recruitinfo.getId()));
        recruitLearnDao.save(recruit.getRecruitlearns());
        recruitLearnDao.save(recruit.getRecruitworks());
        return recruit;
    }

    @Override
    public List<Recruitinfo> findOnPositionRecruitinfoByShopid(Integer shopid) throws Exception {
        return recruitInfoDao.findByShopidAndStatus(shopid, RecruitStatus.ON_POSITION);

    }

    @Override
    public List<Recruitinfo> findWaitPositionRecruitinfoByShopid(Integer shopid) throws Exception {
        // Keeps applications waiting for training and rejected ones; only on-position and
        // dismissed applications are left out.
        return recruitInfoDao.findByShopidAndStatusNotIn(shopid, Arrays.asList(RecruitStatus.ON_POSITION, RecruitStatus.DIMISSION));

    }

    @Override
    public List<Recruitinfo> findDismissRecruitinfoByShopid(Integer shopid) throws Exception {
        return recruitInfoDao.findByShopidAndStatus(shopid, RecruitStatus.DIMISSION);

    }

    @Override
    public List<Recruitinfoinfoview> queryByRecruitinfo(Recruitinfoinfoview recruitinfoinfoview) {
        // Searches the view by the given example and its deadline, with no status restriction.
        return recruitinfoinfoviewDao.queryByRecruitinfo(recruitinfoinfoview,recruitinfoinfoview.getDeadline());
    }

    /**
     * Finds the root node id of the organisation tree for the shop's org. The shop's agent info
     * gives the orgId, the organisation service returns the tree including posts, and the data
     * becomes an OrgTreeLocal through a JSON round trip. A missing shop, orgId or response data
     * throws, and a root without an id gives 0.
     */
    private Integer findRootJobcode(Integer shopid) throws Exception {

        Shopinfoview shopinfoview = shopService.getAgentInfo(shopid).orElse(null);
        if(shopinfoview == null){
            throw new Exception("当前shop不存在，请检查shopid");
        }
        Long orgId = shopinfoview.getOrgid();
        if(orgId == null){
            throw new Exception("orgId 不存在，请检查 shopinfoview");
        }

        Response response = organizationReadService.getOrgTreeRecursionIncludePost(orgId);
        ResponseInfo respJson = new  ResponseInfo(response.getData());
        if(respJson.getData() == null){
            throw new Exception("数梦端没有数据，请检查");
        }
        // This one-element list is built only for the log line below.
        List<Object> testList = Arrays.asList(new Object[]{respJson.getData()});
        logger.info(JSON.toJSONString(testList));
        OrgTreeLocal treeCatchList = JSON.parseObject(JSON.toJSONString(respJson.getData()),OrgTreeLocal.class);
        logger.info(JSON.toJSONString(treeCatchList.getId()));
        return treeCatchList.getId() == null ? 0 : treeCatchList.getId().intValue();

    }

}
