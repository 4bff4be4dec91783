/*
 * Exposes HTTP endpoints for organization data (employee details, organization templates and their
 * trees, shop types and their template assignment, positions, people and shop queries) and hands
 * each one to one of two injected services. The dismissal endpoint is the exception: it calls both
 * services. Calls to institutionService return its ResponseInfo unchanged, while results from
 * organizationService are wrapped in a new ResponseInfo. The controller keeps no state of its own,
 * and every request goes straight through to a service.
 */
package com.midanor.dop.dealer.geely.controller.cason;

import com.midanor.dop.dealer.geely.enums.RecruitStatus;
import com.midanor.dop.dealer.geely.model.ResponseInfo;
import com.midanor.dop.dealer.geely.model.Shopinfoview;
import com.midanor.dop.dealer.geely.service.cason.IInstitutionService;
import com.midanor.dop.dealer.geely.service.cason.IOrganizationService;
import com.midanor.dop.dealer.geely.service.helper.IShopInfoService;
import com.midanor.gamma.organization.dto.EmployeeCreateDto;

import javax.annotation.Resource;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class OrganizationController {

    @Resource
    IInstitutionService institutionService;

    @Resource
    IShopInfoService shopInfoService;

    @Resource
    IOrganizationService organizationService;

    @GetMapping(path = "/organization/getEmpDetailByAccountId/{id}")
    public ResponseInfo getEmpDetailByAccountId(@PathVariable Long id) throws Exception {
        return this.institutionService.getEmpDetailByAccountId(id);
    }

    @GetMapping(path = "/organization/getAllOrgTemplates")
    public ResponseInfo getAllOrgTemplates() throws Exception{
        return this.institutionService.getAllOrgTemplates();
    }

    @GetMapping(path = "/organization/getOrgTemplateTreeIncludePost/{id}")
    public ResponseInfo getOrgTemplateTreeIncludePost(@PathVariable Long id) throws Exception{
        return this.institutionService.getOrgTemplateTreeIncludePost(id);
    }

    @GetMapping(path = "/organization/deleteEmployeeAndRef/{id}")
    public ResponseInfo deleteEmployeeAndRef(@PathVariable Long id) throws Exception{
        return this.institutionService.deleteEmployeeAndRef(id);
    }

    /**
     * Both path segments must parse as Long, or binding fails before the service is called. The
     * organization id comes first and the template id second, in the order the service takes them.
     */
    @GetMapping(path = "/organization/changeOrganizationByTemplate/{orgId}/{templateId}")
    public ResponseInfo changeOrganizationByTemplate(@PathVariable Long orgId,@PathVariable Long templateId) throws Exception{
        return this.institutionService.changeOrganizationByTemplate(orgId,templateId);
    }
    /**
     * Serves the same data as /organization/getAllOrgTemplates, because both endpoints call
     * getAllOrgTemplates on institutionService. Changing one without the other makes the two paths
     * diverge.
     */
    @GetMapping(path = "/organization/findTemplate")
    public ResponseInfo findTemplate() throws Exception{
        return this.institutionService.getAllOrgTemplates();
    }
    @GetMapping(path = "/organization/findShopType")
    public ResponseInfo findShopType() throws Exception {
        return new ResponseInfo(organizationService.findShopTypeInfo());
    }

    /**
     * Shop type and template ids are Integer here, while the template endpoints above take Long
     * ids. The organizationService result is wrapped rather than returned directly.
     */
    @GetMapping(path = "/organization/assignTemplate/{shoptypeid}/{templateid}")
    public ResponseInfo assignTemplate(@PathVariable Integer shoptypeid,@PathVariable Integer templateid) {
        return new ResponseInfo(organizationService.assignTemplate(shoptypeid,templateid));
    }

    @GetMapping(path = "/organization/homePageInfo")
    public ResponseInfo findHomePageInfo() throws Exception {
        return new ResponseInfo(organizationService.findHomePageInfo());
    }

    @GetMapping(path = "/organization/findOrganizationInfoByShopid/{shopid}")
    public ResponseInfo findOrganizationInfoByShopid(@PathVariable Integer shopid) throws Exception {
        return new ResponseInfo(organizationService.findOrganizationInfoByShopid(shopid));
    }

    @RequestMapping(path = "/organization/findPositionByShopidAndJobName/{shopid}/{jobcode}")
    public ResponseInfo findPositionByShopidAndJobName(@PathVariable Integer shopid,@PathVariable Integer jobcode) throws Exception {
        return new ResponseInfo(organizationService.findPositionInfo(shopid,jobcode));
    }

    @GetMapping(path = "/organization/findPeopleinfo/{number}")
    public ResponseInfo findPeopleinfo(@PathVariable String number) throws Exception {
        return new ResponseInfo(organizationService.findPeopleinfo(number));
    }

    /**
     * This endpoint also accepts any HTTP method and sits outside the /organization prefix. Its
     * institutionService result is wrapped in a new ResponseInfo, unlike the other
     * institutionService calls here.
     */
    @RequestMapping(path = "/isNet/{shopid}")
    public ResponseInfo isNet(@PathVariable Integer shopid) throws Exception {
        return new ResponseInfo(this.institutionService.isNet(shopid));
    }

    /**
     * The method name says OrgId, but the path variable is a shop id, and that shop id is what the
     * service receives.
     */
    @GetMapping(path = "/getOrgTreeRecursionIncludePostByShopid/{shopid}")
    public ResponseInfo getOrgTreeRecursionIncludePostByOrgId(@PathVariable Integer shopid) throws Exception{
        return institutionService.getOrgTreeRecursionIncludePostByOrgId(shopid);
    }

    /**
     * The JSON body is bound to EmployeeCreateDto and passed with the path id to
     * institutionService, whose ResponseInfo is returned as is.
     */
    @PostMapping(path = "/addUserOfPost/{id}")
    public ResponseInfo addUserOfPost(@PathVariable Long id, @RequestBody EmployeeCreateDto employeeDto) throws Exception{
        return institutionService.addUserOfPost(id,employeeDto);
    }

    @GetMapping(path = "/position/{id}")
    public ResponseInfo findPosition(@PathVariable Long id) throws Exception{
        return this.institutionService.findPosition(id);
    }

    @GetMapping(path = "/employee/{id}")
    public ResponseInfo getEmployeeAdded(@PathVariable Long id) throws Exception{
        return this.institutionService.getEmployeeAdded(id);
    }

    @GetMapping(path = "/findPeopleByShopid/{shopid}")
    public ResponseInfo findPeopleByShopid(@PathVariable Integer shopid) throws Exception {
        return new ResponseInfo(organizationService.findPeopleInfoByShopid(shopid));
    }

    @GetMapping(path = "peopleStatusUpdateDimission/{id}/{employeeid}")
    public ResponseInfo peopleStatusUpdate(@PathVariable Integer id,@PathVariable Long employeeid) throws Exception {
        // The dismissal status is fixed here. Both services receive the same value: the
        // organization service keyed by id and the institution service keyed by employeeid.
        Integer status = RecruitStatus.DIMISSION;
        // This call runs before the institution update, so a failure here stops the request before
        // the second call. A failure in the second call comes after this update has already been
        // made.
        organizationService.peopleStatusUpdate(id,status);
        return this.institutionService.peopleStatusUpdate(employeeid,status);
    }

    /**
     * Filter criteria arrive as a POSTed Shopinfoview body and are handed whole to
     * organizationService.queryShop.
     */
    @SuppressWarnings("unchecked")
	@RequestMapping(path = "organization/queryShop", method = RequestMethod.POST)
    public ResponseInfo queryShop(@RequestBody Shopinfoview shopinfoview) throws Exception {
    	return new ResponseInfo(organizationService.queryShop(shopinfoview));
    }
}
