/*
 * REST endpoints for users and for supplier and design institutions, each handing its work to an
 * injected service and wrapping the result in a ResponseInfo. Failed checks throw exceptions
 * carrying ErrorConstans messages, except in findById, which throws ExceptionWithHttpStatusCode
 * with status 401. Register and add requests are mostly passed through after one or two fields are
 * fixed here. Update and delete requests first look the institution up through
 * userService.findByOrgId and check it before calling otherService. findById is the only endpoint
 * that reads the Authorization header and checks the session token, using a two-hour idle window.
 */
package com.midanor.dop.dealer.geely.controller.users;

import com.midanor.dop.dealer.geely.enums.CommonConstants;
import com.midanor.dop.dealer.geely.enums.ErrorConstans;
import com.midanor.dop.dealer.geely.exception.ExceptionWithHttpStatusCode;
import com.midanor.dop.dealer.geely.model.ResponseInfo;
import com.midanor.dop.dealer.geely.model.Token;
import com.midanor.dop.dealer.geely.model.users.Basic;
import com.midanor.dop.dealer.geely.model.users.SupplyMaterial;
import com.midanor.dop.dealer.geely.model.users.User;
import com.midanor.dop.dealer.geely.service.IShopService;
import com.midanor.dop.dealer.geely.service.helper.IOtherService;
import com.midanor.dop.dealer.geely.service.users.ISupplyMaterialService;
import com.midanor.dop.dealer.geely.service.users.IUserService;
import com.midanor.gamma.organization.dto.InstitutionDto;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.transaction.Transactional;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class UserController {
    /**
     * Used only by findById, to log how long ago the token was last accessed.
     */
    private final static Logger logger = LoggerFactory.getLogger(UserController.class);

    @Resource
    IUserService userService;

    @Resource
    IShopService shopService;

    @Resource
    ISupplyMaterialService iAgentUserService;

    @Resource
    IOtherService otherService;

    /**
     * 注册用户 --- 测试用
     * @param user
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "/register", method = RequestMethod.POST)
    public ResponseInfo register(@RequestBody User user) throws Exception {
        // The role is fixed to "08" whatever the request body holds, and createAt is overwritten
        // with the server's current time.
        user.setRoles("08");
        //创建时间
        user.setCreateAt(new Date());
        return new ResponseInfo(userService.register(user));
    }

    /**
     * 保存工作人员信息
     *
     * @param basic
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "/user/saveBasic", method = RequestMethod.POST)
    public ResponseInfo saveBasic(@RequestBody Basic basic) throws Exception {
        return new ResponseInfo(shopService.save(basic));
    }

    /**
     * 注册gong机构---add
     *
     * @param user
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "/user/addGongInstitution/add", method = RequestMethod.POST)
    public ResponseInfo addGongUser(@RequestBody User user) throws Exception {
        // The category set here is the only difference between this endpoint and addDeUser; both
        // go to the same addSupplyAndDesignInstitution call.
        user.setCategory(CommonConstants.SUPPLIER_ROLE);
        return new ResponseInfo(userService.addSupplyAndDesignInstitution(user));
    }

    /**
     * 注册de机构---add
     *
     * @param user
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "/user/addDesignInstitution/add", method = RequestMethod.POST)
    public ResponseInfo addDeUser(@RequestBody User user) throws Exception {
        user.setCategory(CommonConstants.DESIGN_ROLE);
        return new ResponseInfo(userService.addSupplyAndDesignInstitution(user));
    }


    /**
     * 更新供应或设计机构
     *
     * @param institutionDto
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "/user/saveSupplyAndDesignInstitution", method = RequestMethod.POST)
    public ResponseInfo saveSupplyAndDesignInstitution(@RequestBody InstitutionDto institutionDto) throws Exception {
        // A null id is rejected with ERROE_10 before any lookup, so findByOrgId is never called
        // with null.
        if (null == institutionDto.getId()) {
            throw new Exception(ErrorConstans.ERROE_10);
        }
        InstitutionDto institutionDto1 = userService.findByOrgId(institutionDto.getId());
        if (institutionDto1 == null) {
            throw new Exception(ErrorConstans.ERROE_09);
        }
        // The update goes to otherService, and any response code other than "OK" becomes an
        // Exception carrying the returned message.
        ResponseInfo info = otherService.updateInstitutionSupplierOrDesigner(institutionDto);
        if (!info.getCode().equals("OK")) {
            throw new Exception(info.getMessage());
        }
        // Returns the request's DTO as sent, not a fresh read of the stored institution.
        return new ResponseInfo(institutionDto);
    }

    /**
     * 删除用户 --- 内部人员
     *
     * @param id
     * @return
     */
    @RequestMapping(value = "/user/deleteUser/{id}", method = RequestMethod.DELETE)
    public ResponseInfo deleteUser(@PathVariable Long id) {
        // Unlike the institution deletes, there is no existence check here, and the same empty
        // ResponseInfo is returned every time.
        userService.deleteUserById(id);
        return new ResponseInfo();
    }

    /**
     * 删除外部供应商
     *
     * @param orgId
     * @return
     */
    @Transactional(value = Transactional.TxType.REQUIRES_NEW, rollbackOn = {Exception.class})
    @RequestMapping(value = "/user/deleteGongInstitution/{orgId}", method = RequestMethod.DELETE)
    public ResponseInfo deleteGongUser(@PathVariable Long orgId) throws Exception {
        //查询是否存在该机构
        InstitutionDto institutionDto = userService.findByOrgId(orgId);
        // The checks run in this order: the institution must exist (ERROE_07), its category must
        // contain SUPPLIER_ROLE (ERROE_13), and it must have no supply materials (ERROE_14). Only
        // after all three pass is the institution deleted. rollbackOn lists Exception, so checked
        // exceptions also roll back the new transaction.
        if (institutionDto == null) {
            throw new Exception(ErrorConstans.ERROE_07);
        }
        if (!institutionDto.getCategory().contains(CommonConstants.SUPPLIER_ROLE)) {
            throw new Exception(ErrorConstans.ERROE_13);
        }
        //机构下是否存在供应物料
        List<SupplyMaterial> supplyMaterials = iAgentUserService.findBySupplyOrgId(orgId);
        // Any non-empty material list blocks the delete.
        if (supplyMaterials.size() != 0 && !supplyMaterials.isEmpty()) {
            throw new Exception(ErrorConstans.ERROE_14);
        }
        otherService.deleteInstitutionSupplierOrDesigner(orgId);
        return new ResponseInfo();
    }

    /**
     * 删除设计机构
     *
     * @param orgId
     * @return
     */
    @Transactional(value = Transactional.TxType.REQUIRES_NEW, rollbackOn = {Exception.class})
    @RequestMapping(value = "/user/deleteDesignInstitution/{orgId}", method = RequestMethod.DELETE)
    public ResponseInfo deleteDesignUser(@PathVariable Long orgId) throws Exception {
        //查询是否存在该机构
        InstitutionDto institutionDto = userService.findByOrgId(orgId);
        if (institutionDto == null) {
            throw new Exception(ErrorConstans.ERROE_07);
        }
        // This mirrors the supplier delete but requires DESIGN_ROLE and replaces the material
        // check with a shop check.
        if (!institutionDto.getCategory().contains(CommonConstants.DESIGN_ROLE)) {
            throw new Exception(ErrorConstans.ERROE_16);
        }
        //机构中是否存在门店存在
        if (((shopService.findByDesignid(orgId) != null) && !shopService.findByDesignid(orgId).isEmpty())) {
            // Reached when shopService.findByDesignid returns a non-null, non-empty result,
            // meaning shops still point at this design institution.
            throw new Exception(ErrorConstans.ERROE_17);
        }
        otherService.deleteInstitutionSupplierOrDesigner(orgId);
        return new ResponseInfo();
    }

    /**
     * 查找用户通过id
     *
     * @param id
     * @return
     */
    @RequestMapping(value = "/user/findUser/{id}", method = RequestMethod.GET)
    public ResponseInfo findById(@PathVariable Long id, HttpServletRequest request) throws ExceptionWithHttpStatusCode {
        // The raw header value is used as the session key for getTokenInSession and deleteSession,
        // with no prefix removed.
        String authToken = request.getHeader("Authorization");

        if (StringUtils.isBlank(authToken)) {
            throw new ExceptionWithHttpStatusCode("缺少认证信息", 401);
        }
        // 返回session
        Token token = userService.getTokenInSession(authToken);
        if (token == null) {
            throw new ExceptionWithHttpStatusCode("认证信息不存在，可能已过期。", 401);
        }
        //判断时间是否已经过期，则删除在session中的token，并返回异常
        long time = new Date().getTime() - token.getLastAccessTime().getTime();
        logger.info("time[]:" + time);
        // 7200000 ms is 2 hours; a token last accessed 7,201,000 ms ago exceeds this, so its
        // session is deleted and a 401 is thrown.
        if ((new Date().getTime() - token.getLastAccessTime().getTime()) > 7200000L) {
            //清理session
            userService.deleteSession(authToken);
            throw new ExceptionWithHttpStatusCode("认证信息已过期。", 401);
        }
        // The token's user openid must equal the path id, or the request gets a 401. On a match,
        // lastAccessTime on the returned token is set to now before the user is looked up.
        if(token.getUser().getOpenid().equals(id)){
            //每次访问，更新时效时间
            token.setLastAccessTime(new Date());
            return new ResponseInfo(userService.findUserById(id));
        }else{
            throw new ExceptionWithHttpStatusCode("权限不足", 401);
        }
    }

    /**
     * 查找用户通过id,临时接口
     *
     * @param id
     * @return
     */
    @RequestMapping(value = "/user/findByIdTemp/{id}", method = RequestMethod.GET)
    public ResponseInfo findByIdTemp(@PathVariable Long id, HttpServletRequest request) throws ExceptionWithHttpStatusCode {
        // The id goes straight to findUserByIdTemp with no header or token checks.
        return new ResponseInfo(userService.findUserByIdTemp(id));
    }

    /**
     * 通过名称查找用户
     *
     * @param name
     * @return
     */
    @RequestMapping(value = "/user/findUserByName/{name}", method = RequestMethod.GET)
    public ResponseInfo findByName(@PathVariable String name) {
        return new ResponseInfo(userService.findUserByName(name));
    }


    /**
     * 查询gong机构
     *
     * @return
     */
    @RequestMapping(value = "/user/conditionSerachGongUsers", method = RequestMethod.POST)
    public ResponseInfo conditionSerachGongUsers(@RequestBody User user) throws ParseException {
        // Name, contacts and createAt from the body are the filters, and "02" is the fixed fourth
        // argument; conditionSerachDeUsers differs only in passing "12".
        List<InstitutionDto> institutionDtos = userService.queryInstitutionByCondition(user.getName(), user.getContacts(), user.getCreateAt(), "02");
        return new ResponseInfo(institutionDtos);
    }

    /**
     * 查询de机构
     *
     * @return
     */
    @RequestMapping(value = "/user/conditionSerachDeUsers", method = RequestMethod.POST)
    public ResponseInfo conditionSerachDeUsers(@RequestBody User user) throws ParseException {
        List<InstitutionDto> institutionDtos = userService.queryInstitutionByCondition(user.getName(), user.getContacts(), user.getCreateAt(), "12");
        return new ResponseInfo(institutionDtos);
    }


    /**
     * 通过机构ID查询机构
     *
     * @return
     */
    @RequestMapping(value = "/user/findByOrgId/{orgId}", method = RequestMethod.GET)
    public ResponseInfo findByOrgId(@PathVariable Long orgId) throws ParseException {
        // Calls findInstitutionDtoByOrgId, a different service method from the findByOrgId used by
        // the update and delete checks.
        return new ResponseInfo(userService.findInstitutionDtoByOrgId(orgId));
    }
}
