/*
 * Connects this dealer module to the remote organization services. Most methods make one remote
 * read or write call, wrap its data in a ResponseInfo and throw an Exception carrying the message
 * whenever the code is not "OK". getOrgTreeRecursionIncludePostByOrgId is the main flow. It
 * resolves a shop to its org id, fetches the org tree with posts and converts it to OrgTreeLocal.
 * It then walks the tree three times, to collect post ids, write names and staffing figures into
 * post nodes, and count posts with nobody, before storing the completeness flag and summed
 * headcount on the shop. findPositionAndChange copies one remote post into the local Position
 * table, keyed by jobcode.
 */
package com.midanor.dop.dealer.geely.service.cason;

import com.alibaba.fastjson.JSON;
import com.midanor.commons.common.request.Response;
import com.midanor.dop.dealer.geely.dao.IPositionDao;
import com.midanor.dop.dealer.geely.dao.cason.IPositionViewDao;
import com.midanor.dop.dealer.geely.dao.recruit.IRecruitInfoDao;
import com.midanor.dop.dealer.geely.dao.shop.IShopDao;
import com.midanor.dop.dealer.geely.enums.RecruitStatus;
import com.midanor.dop.dealer.geely.model.Position;
import com.midanor.dop.dealer.geely.model.PositionView;
import com.midanor.dop.dealer.geely.model.ResponseInfo;
import com.midanor.dop.dealer.geely.model.Shopinfoview;
import com.midanor.dop.dealer.geely.model.cason.organization.DtEmployee;
import com.midanor.dop.dealer.geely.model.cason.organization.OrgTreeLocal;
import com.midanor.dop.dealer.geely.model.cason.organization.PostInfo;
import com.midanor.dop.dealer.geely.model.rectuit.Recruitinfo;
import com.midanor.dop.dealer.geely.service.IShopService;
import com.midanor.dop.dealer.geely.service.helper.IShopInfoService;
import com.midanor.dop.dealer.geely.util.CommonUtil;
import com.midanor.gamma.organization.dto.EmployeeCreateDto;
import com.midanor.gamma.organization.geely.GeelyOrgWriteService;
import com.midanor.gamma.organization.model.OrgTree;
import com.midanor.gamma.organization.service.EmployeeReadService;
import com.midanor.gamma.organization.service.EmployeeWriteService;
import com.midanor.gamma.organization.service.OrgTemplateReadService;
import com.midanor.gamma.organization.service.OrganizationReadService;
import com.midanor.gamma.organization.service.PositionReadService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class InstitutionService  implements IInstitutionService{
    private static final Logger logger = LoggerFactory.getLogger(InstitutionService.class);
    @Resource
    IShopInfoService shopInfoService;
    @Autowired
    IShopDao shopDao;
    @Resource
    IShopService shopService;
    @Autowired
    IPositionDao positionDao;
    @Autowired
    IRecruitInfoDao recruitInfoDao;
    @Autowired
    IPositionViewDao positionViewDao;

    /**
     * Optional injection: when no bean of the type exists the field stays null, so the methods
     * below that use it throw NullPointerException at the call instead of the context failing at
     * startup.
     */
    @Autowired(required = false)
    EmployeeReadService employeeReadService;
    @Autowired(required = false)
    OrgTemplateReadService orgTemplateReadService;
    @Autowired(required = false)
    EmployeeWriteService employeeWriteService;
    @Autowired(required = false)
    OrganizationReadService organizationReadService;
    @Autowired(required = false)
    PositionReadService positionReadService;
    @Autowired(required = false)
    GeelyOrgWriteService geelyOrgWriteService;

    /**
     * ResponseInfo is built only from response.getData(), and a code other than "OK" is rethrown
     * as a plain Exception with its message; the data is logged only on success.
     */
    @Override
    public ResponseInfo getEmpDetailByAccountId(Long id) throws Exception {
        Response response = employeeReadService.getEmpDetailByAccountId(id);
        ResponseInfo respJson = new ResponseInfo(response.getData());
        if (!"OK".equals(respJson.getCode())) {
            throw new Exception(respJson.getMessage());
        }
        logger.info(JSON.toJSONString(respJson.getData()));
        return respJson;
    }

    @Override
    public ResponseInfo getAllOrgTemplates() throws Exception {
        Response response = orgTemplateReadService.getRootOrgTemplates();
        ResponseInfo respJson = new ResponseInfo(response.getData());
        if (!"OK".equals(respJson.getCode())) {
            throw new Exception(respJson.getMessage());
        }
        logger.info(JSON.toJSONString(respJson.getData()));
        return respJson;
    }
    @Override
    public ResponseInfo getOrgTemplateTreeIncludePost(Long id) throws Exception {
        Response response =orgTemplateReadService.getOrgTemplateTreeIncludePost(id);
        ResponseInfo respJson = new ResponseInfo(response.getData());
        if (!"OK".equals(respJson.getCode())) {
            throw new Exception(respJson.getMessage());
        }
        logger.info(JSON.toJSONString(respJson.getData()));
        return respJson;
    }
    @Override
    public ResponseInfo deleteEmployeeAndRef(Long id) throws Exception {
        Response response =employeeWriteService.deleteEmployeeAndRef(id);
        ResponseInfo respJson = new ResponseInfo(response.getData());
        if (!"OK".equals(respJson.getCode())) {
            throw new Exception(respJson.getMessage());
        }
        logger.info(JSON.toJSONString(respJson.getData()));
        return respJson;
    }
    @Override
    public ResponseInfo changeOrganizationByTemplate(Long orgId, Long templateId) throws Exception {
        // Arguments go to changeTempDealerToOfficial as templateId, orgId, null, which is the
        // reverse of this method's own parameter order.
        Response response =geelyOrgWriteService.changeTempDealerToOfficial(templateId, orgId, null);
        ResponseInfo respJson = new ResponseInfo(response.getData());
        if (!"OK".equals(respJson.getCode())) {
            throw new Exception(respJson.getMessage());
        }
        logger.info(JSON.toJSONString(respJson.getData()));
        return respJson;
    }

    /**
     * Returns true only when the shop's info equals the literal "已确认"; any other value, including
     * null, gives false, while a missing shop throws instead of returning false.
     */
    @Override
    public ResponseInfo isNet(Integer shopid) throws Exception {
        Shopinfoview shopinfoview = shopService.getAgentInfo(shopid).orElse(null);
        Boolean isNet = false;
        if(shopinfoview == null) {
            throw new Exception("当前shop不存在，请检查shopid");
        }
        if("已确认".equals(shopinfoview.getInfo())) {
            isNet = true;
        }
       return new ResponseInfo(isNet);
    }

    @Override
    public ResponseInfo getOrgTreeRecursionIncludePostByOrgId(Integer shopid) throws Exception {
        // Both a missing shop and a missing orgid abort before any remote call is made.
        Shopinfoview shopinfoview = shopService.getAgentInfo(shopid).orElse(null);
        if(shopinfoview == null) {
            throw new Exception("当前shop不存在，请检查shopid");
        }
        Long orgId = shopinfoview.getOrgid();
        if(orgId == null) {
            throw new Exception("orgId 不存在，请检查 shopinfoview");
        }
        logger.info("orgId:"+orgId.toString());
        Response response = organizationReadService.getOrgTreeRecursionIncludePost(orgId);
        // isSuccess only picks which log line is written; whether to throw is decided by the
        // ResponseInfo code check below.
        if (response.isSuccess()) {
            logger.info("success!");
            logger.info(response.getCode()+":"+String.valueOf(response.getData()));
        }else {
            logger.info("failure!");
            logger.info(response.getCode()+":"+String.valueOf(response.getData()));
        }
        ResponseInfo respJson = new ResponseInfo(response.getData());
        if (!"OK".equals(respJson.getCode())) {
            throw new Exception(respJson.getMessage());
        }
        // The data is cast to OrgTree and converted to the local tree type, which every later walk
        // reads and writes.
        OrgTree treeCatchListRemote=(OrgTree)respJson.getData();
        OrgTreeLocal treeCatchList=changeOrgTreeToOrgTreeLocal(treeCatchListRemote);
        List<Long> jobcodes = new ArrayList<>();
        Integer totalPosition = new Integer(0);
        // Fills jobcodes with the ids of the post nodes; the same list drives the remote post
        // lookups and the local position view query below.
        findjobcodelist(treeCatchList,jobcodes);
        logger.info("获取到的jobcodelists"+jobcodes);
        // One remote findPosition call per post; a non-OK reply throws and aborts the whole method
        // before the shop is updated. Posts without employNumber add nothing, so posts with 3,
        // null and 2 give totalPosition 5.
        for(int i=0;i<jobcodes.size();i++) {
            ResponseInfo responseInfo = findPosition(jobcodes.get(i));
            // Round-tripping through JSON turns the untyped data into a PostInfo.
            PostInfo postInfo =JSON.parseObject(JSON.toJSONString(responseInfo.getData()), PostInfo.class);
            if(postInfo !=null && postInfo.getEmployNumber() != null ) {
                totalPosition = totalPosition + postInfo.getEmployNumber();
            }
        }
        logger.info("获取到的总编制人数"+totalPosition);
        List<PositionView> positionViewList = positionViewDao.findByJobcodeIn(jobcodes);
        // Records of this shop with a rejected interview, a rejected workflow check or a departure
        // are left out, so only the rest can put names into post nodes.
        List<Recruitinfo> recruitinfoList =recruitInfoDao.findByShopidAndStatusNotIn(shopid,
                Arrays.asList(RecruitStatus.REJECT_INTERVIEW,RecruitStatus.REJECT_WF_CHECK_RECRUITINFO,RecruitStatus.DIMISSION));
        // Must run before checkTree, because checkTree only reads the persons string that
        // makePerson writes.
        makePerson(treeCatchList,recruitinfoList,positionViewList);
        logger.info("添加完 姓名 和岗位人数之后的树："+JSON.toJSONString(treeCatchList));
        // An AtomicInteger serves as a mutable counter shared by all the recursive checkTree
        // calls.
        AtomicInteger unstaffedPosts = new AtomicInteger(0);
        // unstaffedPosts counts post nodes whose persons is null or empty. Zero means every post has
        // someone, and only then is the shop marked complete (1). Any positive count sets it to 0.
        checkTree(treeCatchList,unstaffedPosts);
        // Copied to a new variable because totalPosition is reassigned in the loop and the lambda
        // below needs an effectively final value.
        Integer total = totalPosition;
        // When no Shop row has this id nothing is saved, but the annotated tree is still returned.
        shopDao.findById(shopid).ifPresent(t->{
            if(unstaffedPosts.intValue() == 0) {
                t.setIsorganizationcomplete(1);
            }else {
                t.setIsorganizationcomplete(0);
            }
            t.setTotalpositioncount(total);
            shopDao.save(t);
        });
        logger.info("isfinish的值："+unstaffedPosts.intValue());
        return new ResponseInfo(treeCatchList);
    }

    @Override
    public ResponseInfo addUserOfPost(Long postId, EmployeeCreateDto employeeDto) throws Exception {
        Response response = employeeWriteService.addUserofPost(postId,null,employeeDto);
        ResponseInfo respJson = new ResponseInfo(response.getData());
        if (!"OK".equals(respJson.getCode())) {
            throw new Exception(respJson.getMessage());
        }
        logger.info(JSON.toJSONString(respJson.getData()));
        return respJson;
    }
    @Override
    public ResponseInfo findPosition(Long id) throws Exception {
        // Called once per post by the tree flow and once by findPositionAndChange, so a failure
        // here aborts both.
        Response response = positionReadService.findById(id);
        ResponseInfo respJson = new ResponseInfo(response.getData());
        if (!"OK".equals(respJson.getCode())) {
            throw new Exception(respJson.getMessage());
        }
        logger.info("获取到的岗位信息: "+JSON.toJSONString(respJson.getData()));
        return respJson;
    }

    @Override
    public Position findPositionAndChange(Long id) throws Exception {
        ResponseInfo responseInfo = findPosition(id);
        String str = JSON.toJSONString(responseInfo.getData());
        PostInfo postInfo =JSON.parseObject(str, PostInfo.class);
        Position position =new Position();
        //字段赋值
        position.setJobcode(postInfo.getId());
        // Flags map 1 to true and anything else to false, and isimportant is true when isInterview
        // plus isTrain is nonzero. Example: isInterview 0 and isTrain 1 give needexame false,
        // needtrech true and isimportant true.
        position.setJobname(postInfo.getName());
        position.setNeedexame(postInfo.getIsInterview()==1?true:false);
        position.setNeedtrech(postInfo.getIsTrain()==1?true:false);
        position.setIsimportant(postInfo.getIsInterview()+postInfo.getIsTrain()==0?false:true);
        // positioncount is left unset when the post has no employNumber; otherwise its string form
        // is parsed back to an Integer.
        if(postInfo.getEmployNumber() !=null) {
            position.setPositioncount(Integer.valueOf(postInfo.getEmployNumber().toString()));
        }
        // Upsert by jobcode: if a local Position for this post already exists its id is copied
        // over, so save updates that row instead of adding another.
        positionDao.findByJobcode(postInfo.getId()).ifPresent(t->{
            position.setId(t.getId());
        });
        positionDao.save(position);
        return position;
    }

    @Override
    public ResponseInfo getEmployeeAdded(Long id) throws Exception {
        // Here the data is logged before the code check, so failure payloads are logged too.
        Response response = positionReadService.getEmployeeAdded(id);
        ResponseInfo respJson = new ResponseInfo(response.getData());
        logger.info(JSON.toJSONString(respJson.getData()));
        if (!"OK".equals(respJson.getCode())) {
            throw new Exception(respJson.getMessage());
        }
        return respJson;
    }

    @Override
    public ResponseInfo peopleStatusUpdate(Long employeeid, Integer status) throws Exception {
        Response response = employeeWriteService.updateStatus(employeeid,status);
        ResponseInfo respJson = new ResponseInfo(response.getData());
        if (!"OK".equals(respJson.getCode())) {
            throw new Exception(respJson.getMessage());
        }
        logger.info(JSON.toJSONString(respJson.getData()));
        return respJson;
    }

    @Override
    public List<DtEmployee> findEmployeeIdFromMidaNor(Long jobcode) throws Exception {
        // Same remote call as getEmployeeAdded; the data is parsed into DtEmployee entries before
        // the code check, and the list is returned only when the code is "OK".
        Response response = positionReadService.getEmployeeAdded(jobcode);
        ResponseInfo respJson = new ResponseInfo(response.getData());
        List<DtEmployee> employee= JSON.parseArray(JSON.toJSONString(respJson.getData()),DtEmployee.class);
        if (!"OK".equals(respJson.getCode())) {
            throw new Exception(respJson.getMessage());
        }
        return employee;
    }

    /**
     * Depth-first walk. Nodes of other types are not counted but are still descended into, and a
     * node with null children ends its branch.
     */
    public void checkTree(OrgTreeLocal tree,AtomicInteger unstaffedPosts) {

        if(tree.getNodeType()==2) {
            logger.info(tree.getPersons());
            if(tree.getPersons() == null || tree.getPersons().equals("") ) {
                unstaffedPosts.getAndIncrement();
            }
        }
        if(tree.getChildren()==null){return;}
        for (OrgTreeLocal e:tree.getChildren()) {
            checkTree(e,unstaffedPosts);

        }
    }

    //在树里面添加人员姓名。
    public void makePerson(OrgTreeLocal tree,List<Recruitinfo> recruitinfoList,List<PositionView> positionViewList) {
        // Depth-first. For each nodeType 2 node, names of records whose jobcode equals the node id
        // are joined into persons, and each matching position view appends its figures to the node
        // name.
        List<String> nameList = new ArrayList<String>();
        if(tree.getNodeType()==2) {
            //处理人员姓名
            recruitinfoList.stream().filter(t->t.getJobcode() != null).forEach(x->{
                // The jobcode goes through its string form to a Long so equals compares Long with
                // Long; a record with jobcode 101 matches a node whose id is 101.
                if(Long.valueOf(((x.getJobcode() == null ? -1L: x.getJobcode())+""))
                        .equals(tree.getId())) {
                    nameList.add(x.getName());
                }
            });
            // Names are joined with commas, giving "A,B"; with no match persons becomes the empty
            // string, which checkTree counts as unstaffed.
            tree.setPersons(nameList.stream().collect(Collectors.joining(",")));
            //处理 岗位名称 编制和在岗
            positionViewList.stream().filter(t->t.getJobcode() != null).forEach(x->{
                // Each matching view appends two spaces, positioncount and onposition in
                // parentheses, so "Sales" with 5 and 3 becomes "Sales  5(3)". Several matching
                // views, or a second call on the same tree, append again.
                if(x.getJobcode().equals(tree.getId())){
                    tree.setName(tree.getName()+"  "+x.getPositioncount()+"("+x.getOnposition()+")");
                }
            });
        }
        if(tree.getChildren()==null){return;}
        tree.getChildren().forEach( e->{
            makePerson(e,recruitinfoList,positionViewList);

        } );

    }
    //找到树中叶子结点，装到list中。
    public void findjobcodelist(OrgTreeLocal tree, List<Long> jobcodelist) {
        // Collects nodeType 2 ids at any depth, parent before children, whether or not the node
        // has children of its own.
        if(tree.getNodeType()==2) {
            jobcodelist.add(tree.getId());
        }
        if(tree.getChildren()==null){return;}
        for (OrgTreeLocal e:tree.getChildren()) {
            findjobcodelist(e,jobcodelist);

        }
    }

    //json格式转换
    public   OrgTreeLocal changeOrgTreeToOrgTreeLocal(OrgTree orgTree) {
        // Converts between the two tree types through JSON text. String.replace swaps every
        // occurrence of "OrgTree" in the serialized text, keys and values alike, before it is read
        // back as OrgTreeLocal. The empty instance created first is replaced by the parse result.
        OrgTreeLocal orgTreeLocal = new OrgTreeLocal();
        //1，序列化
        String jsonOrgTree=CommonUtil.objectToJson(orgTree);
        logger.info("jsonOrgTree:"+jsonOrgTree);
        //2，修改字段
        String jsonOrgTreeLocal = jsonOrgTree.replace("OrgTree", "OrgTreeLocal");
        logger.info("jsonOrgTreeLocal:"+jsonOrgTreeLocal);
        //3，反序列化
        orgTreeLocal=CommonUtil.jsonToObject(jsonOrgTreeLocal, OrgTreeLocal.class);
        return orgTreeLocal;
    }

}
