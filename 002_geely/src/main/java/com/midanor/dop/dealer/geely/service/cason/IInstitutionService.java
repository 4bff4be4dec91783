package com.midanor.dop.dealer.geely.service.cason;

import com.midanor.dop.dealer.geely.model.Position;
import com.midanor.dop.dealer.geely.model.ResponseInfo;
import com.midanor.dop.dealer.geely.model.cason.organization.DtEmployee;
import com.midanor.gamma.organization.dto.EmployeeCreateDto;

import java.util.List;

/**
 * 机构组织
 *
 */
public interface IInstitutionService {
    /**
     * 根据账号id，获取用户详细信息
     *
     * @param accountId
     * @return
     * @throws Exception
     */
    public ResponseInfo getEmpDetailByAccountId(Long accountId) throws Exception;

    /**
     * 获取所有组织模版
     *
     * @return
     * @throws Exception
     */
    public ResponseInfo getAllOrgTemplates() throws Exception;

    /**
     * 获取某个组织模版的详情
     *
     * @param orgTemplateId
     * @return
     * @throws Exception
     */
    public ResponseInfo getOrgTemplateTreeIncludePost(Long orgTemplateId) throws Exception;

    /**
     * 删除员工，和员工的三种关系
     *
     * @param employeeId
     * @return
     * @throws Exception
     */
    public ResponseInfo deleteEmployeeAndRef(Long employeeId) throws Exception;

    /**
     * 通过选择模板更新机构目录------------
     *
     * @param orgId
     * @param orgTemplateId
     * @return
     * @throws Exception
     */
    public ResponseInfo changeOrganizationByTemplate(Long orgId, Long orgTemplateId) throws Exception;

    /**
     * The answer comes wrapped in a ResponseInfo, not a boolean, so callers must read it from the
     * response. It takes a shop id (Integer), not an org id like changeOrganizationByTemplate's
     * Long orgId.
     */
    public ResponseInfo isNet(Integer shopid) throws Exception;

    /**
     * Despite the method name, takes the same Integer shop id as isNet and uses that shop's org
     * id. Unlike getOrgTemplateTreeIncludePost, which starts from a template id, this starts from
     * an organization.
     */
    public ResponseInfo getOrgTreeRecursionIncludePostByOrgId(Integer shopid) throws Exception;

    /**
     * 给post增加一个用户-------------------
     *
     * @param postId
     * @param dto    (name-姓名，idNumber-身份证号码，
     *               email-邮箱，phone-手机号码)
     * @return
     * @throws Exception
     */
    public ResponseInfo addUserOfPost(Long postId, EmployeeCreateDto dto) throws Exception;

    /**
     * 根据职位id查询职位所有信息 -------------
     *
     * @param postId
     * @return
     * @throws Exception
     */
    public ResponseInfo findPosition(Long postId) throws Exception;

    /**
     * 根据职位（机构节点）id查询出所在二网名字，机构id，该职位详细信息，该职位在职人员，离职人员
     *
     * @param postId
     * @return
     * @throws Exception
     */
    public Position findPositionAndChange(Long postId) throws Exception;

    /**
     * 查询机构节点下所有员工
     *
     * @param postId
     * @return
     * @throws Exception
     */
    public ResponseInfo getEmployeeAdded(Long postId) throws Exception;

    /**
     * 对人力资源的员工状态因为 在职/离职 进行更新
     *
     * @param employeeid
     * @param status
     * @return
     * @throws Exception
     */
    public ResponseInfo peopleStatusUpdate(Long employeeid, Integer status) throws Exception;

    /**
     * 根据岗位编码，查询人员数据
     *
     * @return
     * @throws Exception
     */
    public List<DtEmployee> findEmployeeIdFromMidaNor(Long jobcode) throws Exception;

}
