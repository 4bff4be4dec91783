/*
 * Wraps the organization, position, employee and account services behind one helper. Each call
 * turns the remote Response into a ResponseInfo built from the response data, and throws a plain
 * Exception with that info's message when its code is not "OK". Reads fetch an organization tree
 * with posts or page through a post's employees. Writes add a user to a post, create a supplier or
 * designer institution from a User, update an institution and then its account email, or delete an
 * institution. The class holds no state beyond the injected services.
 */
package com.midanor.dop.dealer.geely.service.helper;

import com.alibaba.fastjson.JSON;
import com.midanor.commons.common.request.Response;
import com.midanor.dop.dealer.geely.enums.ErrorConstans;
import com.midanor.dop.dealer.geely.model.ResponseInfo;
import com.midanor.dop.dealer.geely.model.users.User;
import com.midanor.dop.dealer.geely.util.CommonUtil;
import com.midanor.gamma.account.model.Account;
import com.midanor.gamma.account.service.AccountWriteService;
import com.midanor.gamma.organization.dto.EmployeeCreateDto;
import com.midanor.gamma.organization.dto.InstitutionDto;
import com.midanor.gamma.organization.model.OrgContact;
import com.midanor.gamma.organization.service.EmployeeWriteService;
import com.midanor.gamma.organization.service.OrganizationReadService;
import com.midanor.gamma.organization.service.OrganizationWriteService;
import com.midanor.gamma.organization.service.PositionReadService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("otherService")
public class OtherService implements IOtherService {

    private static final Logger logger = LoggerFactory.getLogger(OtherService.class);

    @Autowired
    OrganizationReadService organizationReadService;

    @Autowired
    PositionReadService positionReadService;

    @Autowired
    EmployeeWriteService employeeWriteService;

    @Autowired
    OrganizationWriteService organizationWriteService;

    @Autowired
    AccountWriteService accountWriteService;


    /**
     * 获取机构(含岗位)
     * @param pid
     * @return
     * @throws Exception
     */
    @Override
    public ResponseInfo getOrgTreeRecursionIncludePost(Long pid) throws Exception {
        String url1 = "/getOrgTreeRecursionIncludePost/" + pid;
        // Fetches the subtree under pid, including posts. The payload is logged before the code
        // check, so a failing response is still recorded, and it is logged again after the check
        // passes.
        Response response = organizationReadService.getOrgTreeRecursionIncludePost(pid);
        ResponseInfo respJson = new ResponseInfo(response.getData());
        logger.info(JSON.toJSONString(respJson.getData()));
        if(!respJson.getCode().equals("OK")){
            throw new Exception(respJson.getMessage());
        }
        logger.info(JSON.toJSONString(respJson.getData()));
        return respJson;
    }


    /**
     * 查找岗位员工列表
     * @param pageNo
     * @param pageSize
     * @return
     */
    @Override
    public ResponseInfo pagingEmployeeByPostId(Long postId, Integer pageNo, Integer pageSize, Map<String,Object> params1) throws Exception {

        // The service gets postId, pageNo and pageSize both as arguments and inside this map,
        // under "postid", "pageNo" and "pageSize". The caller's extra filters sit nested as one
        // entry under "params" rather than merged into the map.
        Map<String,Object> paramsMap = new HashMap<>();
        paramsMap.put("postid",postId);
        paramsMap.put("pageNo",pageNo);
        paramsMap.put("pageSize",pageSize);
        paramsMap.put("params",params1);

        String url1 = "/pagingEmployeeByPostId";
        Response response = positionReadService.pagingEmployeeByPostId(postId,pageNo,pageSize,paramsMap);
        ResponseInfo respJson = new ResponseInfo(response.getData());
        if(!respJson.getCode().equals("OK")){
            throw new Exception(respJson.getMessage());
        }
        logger.info(JSON.toJSONString(respJson.getData()));
        return respJson;
    }

    /**
     * 添加岗位员工
     * @param postId
     * @param account
     * @param employeeDto
     * @return
     * @throws Exception
     */
    @Override
    public ResponseInfo addUserofPost(Long postId,Account account,EmployeeCreateDto employeeDto) throws Exception {
        Map<String,Object> paramsMap = new HashMap<>();
        paramsMap.put("postId",postId);
        paramsMap.put("account",account);
        paramsMap.put("employeeDto",employeeDto);

        // Delegates in a single call. The result is accepted only when the wrapped code is "OK";
        // otherwise the remote message becomes the exception text.
        Response response = employeeWriteService.addUserofPost(postId,account,employeeDto);
        ResponseInfo respJson = new ResponseInfo(response.getData());
        if(!respJson.getCode().equals("OK")){
            throw new Exception(respJson.getMessage());
        }
        logger.info(JSON.toJSONString(respJson.getData()));
        return respJson;
    }


    /**
     * 创建供应商服务
     * @param user
     * @return
     */
    public InstitutionDto createInstitutionSupplier(User user) throws Exception {

        // The user's name becomes the institution name. The user's contacts, email and cellphone
        // go onto one contact person, and the institution itself gets no email or telephone on
        // this path.
        InstitutionDto institutionDto = new InstitutionDto();

        institutionDto.setName(user.getName());

        List<OrgContact> contacts = institutionDto.getContacts();
        OrgContact orgContact = new OrgContact();
        orgContact.setName(user.getContacts());
        orgContact.setEmail(user.getEmail());
        orgContact.setMobile(user.getCellphone());

        // The contact is added to the list that getContacts returns on the fresh DTO, whereas the
        // designer path builds its own ArrayList.
        contacts.add(orgContact);
        institutionDto.setContacts(contacts);
        institutionDto.setCategory(user.getCategory());
        institutionDto.setCreatedAt(new Date());
        // The org code is the current epoch time in milliseconds as a decimal string, read from a
        // second Date. Two creations in the same millisecond therefore get the same code.
        institutionDto.setOrgCode(Long.toString(new Date().getTime()));
        institutionDto.setStatus(0);

        Response response = organizationWriteService.createInstitution(institutionDto);

        // Two checks apply here. A transport-level failure is reported through
        // CommonUtil.errorCodeToString of the response code's message, and a successful response
        // must still wrap an "OK" code. The value returned is the locally built DTO, and nothing
        // the service sends back is copied into it.
        if (response.isSuccess()) {
            logger.info("success!code="+ response.getCode()+";data="+response.getData());
            ResponseInfo respJson = new ResponseInfo(response.getData());
            if(!respJson.getCode().equals("OK")){
                throw new Exception(respJson.getMessage());
            }
            logger.info(JSON.toJSONString(respJson.getData()));
            return institutionDto;
        } else {
            logger.info("failure!code="+response.getCode()+";data="+response.getData());
            throw new Exception(CommonUtil.errorCodeToString(response.getCode().getMessage()));
        }
    }

    /**
     * 创建设计商服务
     * @param user
     * @return
     * @throws Exception
     */
    public InstitutionDto createInstitutionDesigner(User user) throws Exception {

        InstitutionDto institutionDto = new InstitutionDto();

        institutionDto.setName(user.getName());

        // Unlike the supplier path, the designer's cellphone and email are set on the institution
        // itself. Its single contact carries only the name, with isMan set to false.
        List<OrgContact> orgContacts = new ArrayList<>();
        OrgContact orgContact = new OrgContact();

        orgContact.setName(user.getContacts());
        orgContact.setIsMan(false);

        orgContacts.add(orgContact);

        institutionDto.setContacts(orgContacts);

        institutionDto.setTelephone(user.getCellphone());
        institutionDto.setEmail(user.getEmail());
        institutionDto.setCategory(user.getCategory());
        institutionDto.setCreatedAt(new Date());
        institutionDto.setOrgCode(Long.toString(new Date().getTime()));
        institutionDto.setStatus(0);

        Response response = organizationWriteService.createInstitution(institutionDto);

        // isSuccess only chooses the log line here. The outcome is decided by the wrapped
        // ResponseInfo code below, so a failed response throws with that message rather than a
        // mapped error code.
        if (response.isSuccess()) {
            logger.info("success");
            logger.info(response.getCode() + ":" + response.getData() + ","+ response.getResult());
        } else {
            logger.info(response.getCode() + ":" + response.getData() + ","+ response.getResult());
        }

        ResponseInfo respJson = new ResponseInfo(response.getData());
        if(!respJson.getCode().equals("OK")){
            throw new Exception(respJson.getMessage());
        }
        return institutionDto;
    }


    /**
     * 修改机构服务供应商或设计商
     * @param institutionDto
     * @return
     * @throws Exception
     */
    @Override
    public ResponseInfo updateInstitutionSupplierOrDesigner(InstitutionDto institutionDto) throws Exception {

        // Appends one more contact, built from the DTO's email, mobile and admin display name, to
        // the contacts the DTO already carries. Passing the same DTO again adds another entry.
        List<OrgContact> contacts = institutionDto.getContacts();
        OrgContact contact = new OrgContact();

        contact.setEmail(institutionDto.getEmail());
        contact.setMobile(institutionDto.getMobile());
        contact.setName(institutionDto.getAdminDisPlayName());

        contacts.add(contact);

        institutionDto.setContacts(contacts);

        Response response = organizationWriteService.updateInstitution(institutionDto);
        ResponseInfo respJson = new ResponseInfo(response.getData());
        if(!respJson.getCode().equals("OK")){
            throw new Exception(respJson.getMessage());
        }

        // The account update runs only after the institution update returned "OK". Both
        // responses must carry "OK" for this method to return.
        Account account = new Account();
        // The account to change is the DTO's accountId, and only its email is set, so the account
        // email follows the institution email.
        account.setId(institutionDto.getAccountId());
        account.setEmail(institutionDto.getEmail());

        //修改机构邮箱，同时修改账户表中的邮箱
        Response<Boolean> booleanResponse = accountWriteService.updateAccount(account);
        ResponseInfo brespJson = new ResponseInfo(booleanResponse.getData());
        // Getting here already requires an "OK" institution code, so success now depends on the
        // account response. Otherwise the account message is thrown, although the institution
        // update has already been sent.
        if(respJson.getCode().equals("OK") && brespJson.getCode().equals("OK")){
            logger.info(JSON.toJSONString(respJson.getData()));
            return respJson;
        }
        throw new Exception(brespJson.getMessage());
    }


    /**
     * 删除机构服务
     * @param id
     * @return
     * @throws Exception
     */
    @Override
    public ResponseInfo deleteInstitutionSupplierOrDesigner(Long id) throws Exception {
        // A null id is rejected with ErrorConstans.ERROE_15 before any remote call is made.
        if(id == null){
            throw new Exception(ErrorConstans.ERROE_15);
        }
        Response response = organizationWriteService.deleteInstitution(id);

        ResponseInfo respJson = new ResponseInfo(response.getData());
        if(!respJson.getCode().equals("OK")){
            throw new Exception(respJson.getMessage());
        }
        logger.info(JSON.toJSONString(respJson.getData()));
        return respJson;
    }



}
