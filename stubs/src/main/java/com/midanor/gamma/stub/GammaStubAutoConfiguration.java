// Stand-in for the maker's organisation, account and privilege platform (com.midanor.gamma), which can't be had: in-memory.
package com.midanor.gamma.stub;

import com.midanor.gamma.account.service.AccountPrivilegeReadService;
import com.midanor.gamma.account.service.AccountReadService;
import com.midanor.gamma.account.service.AccountWriteService;
import com.midanor.gamma.address.service.AddressReadService;
import com.midanor.gamma.address.service.BusinessRegionReadService;
import com.midanor.gamma.organization.geely.GeelyOrgWriteService;
import com.midanor.gamma.organization.service.EmployeePrivilegeReadService;
import com.midanor.gamma.organization.service.EmployeeReadService;
import com.midanor.gamma.organization.service.EmployeeWriteService;
import com.midanor.gamma.organization.service.OrgDistrictReadService;
import com.midanor.gamma.organization.service.OrgTemplateReadService;
import com.midanor.gamma.organization.service.OrganizationReadService;
import com.midanor.gamma.organization.service.OrganizationWriteService;
import com.midanor.gamma.organization.service.PositionReadService;
import com.midanor.gamma.privilege.service.RoleReadService;
import com.midanor.gamma.uaa.service.OauthAccessTokenWriteService;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.io.Resource;

/**
 * Registers one bean per gamma service interface, all over one in-memory store seeded from
 * gamma.seed (default classpath:gamma/seed.json). Sign-in accepts the client gamma.uaa.clientId /
 * gamma.uaa.clientSecret (defaults: oauthAccess.clientId / clientSecret; empty: any client).
 */
@Configuration
public class GammaStubAutoConfiguration {

    @Bean
    @ConditionalOnMissingBean
    public GammaStore gammaStore(@Value("${gamma.seed:classpath:gamma/seed.json}") Resource seed,
                                 @Value("${gamma.uaa.clientId:${oauthAccess.clientId:}}") String clientId,
                                 @Value("${gamma.uaa.clientSecret:${oauthAccess.clientSecret:}}") String clientSecret) {
        return new GammaStore(seed, clientId, clientSecret);
    }

    @Bean
    @ConditionalOnMissingBean
    public OauthAccessTokenWriteService oauthAccessTokenWriteService(GammaStore store) {
        return new InMemoryOauthAccessTokenWriteService(store);
    }

    @Bean
    @ConditionalOnMissingBean
    public EmployeeReadService employeeReadService(GammaStore store) {
        return new InMemoryEmployeeReadService(store);
    }

    @Bean
    @ConditionalOnMissingBean
    public EmployeeWriteService employeeWriteService(GammaStore store) {
        return new InMemoryEmployeeWriteService(store);
    }

    @Bean
    @ConditionalOnMissingBean
    public PositionReadService positionReadService(GammaStore store) {
        return new InMemoryPositionReadService(store);
    }

    @Bean
    @ConditionalOnMissingBean
    public OrganizationReadService organizationReadService(GammaStore store) {
        return new InMemoryOrganizationReadService(store);
    }

    @Bean
    @ConditionalOnMissingBean
    public OrganizationWriteService organizationWriteService(GammaStore store) {
        return new InMemoryOrganizationWriteService(store);
    }

    @Bean
    @ConditionalOnMissingBean
    public OrgTemplateReadService orgTemplateReadService(GammaStore store) {
        return new InMemoryOrgTemplateReadService(store);
    }

    @Bean
    @ConditionalOnMissingBean
    public OrgDistrictReadService orgDistrictReadService(GammaStore store) {
        return new InMemoryOrgDistrictReadService(store);
    }

    @Bean
    @ConditionalOnMissingBean
    public AddressReadService addressReadService(GammaStore store) {
        return new InMemoryAddressReadService(store);
    }

    @Bean
    @ConditionalOnMissingBean
    public BusinessRegionReadService businessRegionReadService(GammaStore store) {
        return new InMemoryBusinessRegionReadService(store);
    }

    @Bean
    @ConditionalOnMissingBean
    public AccountReadService accountReadService(GammaStore store) {
        return new InMemoryAccountReadService(store);
    }

    @Bean
    @ConditionalOnMissingBean
    public AccountWriteService accountWriteService(GammaStore store) {
        return new InMemoryAccountWriteService(store);
    }

    @Bean
    @ConditionalOnMissingBean
    public AccountPrivilegeReadService accountPrivilegeReadService(GammaStore store) {
        return new InMemoryAccountPrivilegeReadService(store);
    }

    @Bean
    @ConditionalOnMissingBean
    public EmployeePrivilegeReadService employeePrivilegeReadService(GammaStore store) {
        return new InMemoryEmployeePrivilegeReadService(store);
    }

    @Bean
    @ConditionalOnMissingBean
    public RoleReadService roleReadService(GammaStore store) {
        return new InMemoryRoleReadService(store);
    }

    @Bean
    @ConditionalOnMissingBean
    public GeelyOrgWriteService geelyOrgWriteService(GammaStore store) {
        return new InMemoryGeelyOrgWriteService(store);
    }
}
