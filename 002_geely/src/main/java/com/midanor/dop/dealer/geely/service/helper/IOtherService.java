/*
 * Declares calls that return ResponseInfo or InstitutionDto. They read an organization tree, page
 * employees by post, add a user to a post from an Account and an EmployeeCreateDto, and create,
 * update or delete institutions built from a User. Every method declares a checked Exception, so
 * callers must handle or rethrow it.
 */
package com.midanor.dop.dealer.geely.service.helper;

import com.midanor.dop.dealer.geely.model.ResponseInfo;
import com.midanor.dop.dealer.geely.model.users.User;
import com.midanor.gamma.account.model.Account;
import com.midanor.gamma.organization.dto.EmployeeCreateDto;
import com.midanor.gamma.organization.dto.InstitutionDto;

import java.util.Map;

/**
 * 调用无人系统 用户服务接口
 */
public interface IOtherService {

    /**
     * 查询部门岗位树
     *
     * @param orgId
     * @return
     * @throws Exception
     */
    public ResponseInfo getOrgTreeRecursionIncludePost(Long orgId) throws Exception;


    /**
     * 分页查询人员
     *
     * @param postId:
     * @param pageNumber:
     * @param pageSize:
     * @param queryBody:
     * @return com.midanor.dop.dealer.geely.model.ResponseInfo
     */
    public ResponseInfo pagingEmployeeByPostId(Long postId, Integer pageNumber, Integer pageSize,
        Map<String, Object> queryBody) throws Exception;


    /**
     * 注册校验码并同步人员
     *
     * @param postId
     * @return
     * @throws Exception
     */
    public ResponseInfo addUserofPost(Long postId, Account account, EmployeeCreateDto employeeCreateDto) throws Exception;

    /**
     * Both create methods take only a User and return an InstitutionDto. Update takes such a DTO
     * back, while delete needs only its Long id.
     */
    public InstitutionDto createInstitutionSupplier(User user) throws Exception;

    public InstitutionDto createInstitutionDesigner(User user) throws Exception;

    public ResponseInfo updateInstitutionSupplierOrDesigner(InstitutionDto institutionDto) throws Exception;

    public ResponseInfo deleteInstitutionSupplierOrDesigner(Long id) throws Exception;
}
