// Stand-in for the maker's organisation, account and privilege platform (com.midanor.gamma), which can't be had: in-memory.
package com.midanor.gamma.stub;

import com.midanor.commons.common.request.Response;
import com.midanor.gamma.organization.dto.InstitutionDto;
import com.midanor.gamma.organization.dto.NetDevInstitutionDto;
import com.midanor.gamma.organization.geely.GeelyOrgWriteService;
import com.midanor.gamma.organization.model.OrgContact;

import java.util.Collections;
import java.util.Date;

/** Temporary dealers ("0801") and their promotion to official dealers ("08"). */
public class InMemoryGeelyOrgWriteService implements GeelyOrgWriteService {

    static final String DEALER = "08";
    static final String TEMP_DEALER = "0801";

    private final GammaStore store;

    public InMemoryGeelyOrgWriteService(GammaStore store) {
        this.store = store;
    }

    @Override
    public Response<Long> createNetDevelopTempDealer(String name, String email, String mobile, String password) {
        if (name == null || name.trim().isEmpty() || email == null || email.trim().isEmpty()) {
            return GammaStore.fail("dealer.name.or.email.missing");
        }
        synchronized (store) {
            if (store.accountByEmail(email) != null) {
                return GammaStore.fail("account.email.exists");
            }
            InstitutionDto dto = new InstitutionDto();
            dto.setName(name);
            dto.setEmail(email);
            dto.setMobile(mobile);
            dto.setCategory(TEMP_DEALER);
            dto.setAdminDisPlayName(name);
            dto.setCreatedAt(new Date());
            dto.setOrgCode(Long.toString(System.currentTimeMillis()));
            dto.setStatus(0);
            OrgContact c = new OrgContact();
            c.setName(name);
            c.setEmail(email);
            c.setMobile(mobile);
            dto.getContacts().add(c);
            GammaStore.OrgRec org = store.addOrg(dto, null);
            GammaStore.AccountRec rec = store.addAccount(null, email, email, mobile, name, password,
                    Collections.singletonList(TEMP_DEALER), org.dto.getId());
            org.dto.setAccountId(rec.account.getId());
            return GammaStore.ok(org.dto.getId());
        }
    }

    @Override
    public Response<Boolean> changeTempDealerToOfficial(Long templateId, Long orgId, NetDevInstitutionDto netDev) {
        synchronized (store) {
            GammaStore.OrgRec org = orgId == null ? null : store.orgs.get(orgId);
            if (org == null) {
                return GammaStore.fail("organization.not.found");
            }
            if (!TEMP_DEALER.equals(org.dto.getCategory()) && !DEALER.equals(org.dto.getCategory())) {
                return GammaStore.fail("organization.not.dealer");
            }
            if (templateId != null && !store.templates.containsKey(templateId)) {
                return GammaStore.fail("template.not.found");
            }
            org.dto.setCategory(DEALER);
            org.dto.setStatus(1);
            if (netDev != null) {
                org.netDev = GammaStore.copy(netDev, NetDevInstitutionDto.class);
                if (netDev.getFullName() != null) org.dto.setName(netDev.getFullName());
                if (netDev.getEmail() != null) org.dto.setEmail(netDev.getEmail());
                if (netDev.getServicePhone() != null) org.dto.setTelephone(netDev.getServicePhone());
                if (netDev.getDealerCode() != null) org.dto.setOrgCode(netDev.getDealerCode());
            }
            store.applyTemplate(org, templateId);
            for (GammaStore.AccountRec rec : store.accounts.values()) {
                if (orgId.equals(rec.orgId)) {
                    rec.categories.replaceAll(c -> TEMP_DEALER.equals(c) ? DEALER : c);
                    if (!rec.categories.contains(DEALER)) {
                        rec.categories.add(0, DEALER);
                    }
                    for (String role : store.defaultRoles.getOrDefault(DEALER, Collections.<String>emptyList())) {
                        if (!rec.roles.contains(role)) {
                            rec.roles.add(role);
                        }
                    }
                }
            }
            return GammaStore.ok(Boolean.TRUE);
        }
    }
}
