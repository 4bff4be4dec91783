// Stand-in for the maker's organisation, account and privilege platform (com.midanor.gamma), which can't be had: in-memory.
package com.midanor.gamma.stub;

import com.midanor.commons.common.request.Response;
import com.midanor.gamma.organization.dto.InstitutionDto;
import com.midanor.gamma.organization.model.OrgContact;
import com.midanor.gamma.organization.service.OrganizationWriteService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

public class InMemoryOrganizationWriteService implements OrganizationWriteService {

    private final GammaStore store;

    public InMemoryOrganizationWriteService(GammaStore store) {
        this.store = store;
    }

    /**
     * The admin account takes the institution's email, mobile and admin name, or else the first
     * contact's; its category is the institution's.
     */
    @Override
    public Response<Long> createInstitution(InstitutionDto dto) {
        if (dto == null || dto.getName() == null) {
            return GammaStore.fail("organization.name.missing");
        }
        OrgContact first = dto.getContacts() == null || dto.getContacts().isEmpty() ? null : dto.getContacts().get(0);
        String email = dto.getEmail() != null ? dto.getEmail() : first == null ? null : first.getEmail();
        String mobile = dto.getMobile() != null ? dto.getMobile() : first == null ? null : first.getMobile();
        String admin = dto.getAdminDisPlayName() != null ? dto.getAdminDisPlayName()
                : first != null && first.getName() != null ? first.getName() : dto.getName();
        synchronized (store) {
            if (store.accountByEmail(email) != null) {
                return GammaStore.fail("account.email.exists");
            }
            InstitutionDto stored = GammaStore.copy(dto, InstitutionDto.class);
            stored.setId(null);
            stored.setEmail(email);
            stored.setMobile(mobile);
            stored.setAdminDisPlayName(admin);
            if (stored.getCreatedAt() == null) {
                stored.setCreatedAt(new Date());
            }
            if (stored.getContacts() == null) {
                stored.setContacts(new ArrayList<>());
            }
            GammaStore.OrgRec org = store.addOrg(stored, null);
            GammaStore.AccountRec rec = store.addAccount(null, email, email, mobile, admin, null,
                    dto.getCategory() == null ? Collections.<String>emptyList() : Collections.singletonList(dto.getCategory()),
                    org.dto.getId());
            org.dto.setAccountId(rec.account.getId());
            dto.setId(org.dto.getId());
            dto.setAccountId(rec.account.getId());
            return GammaStore.ok(org.dto.getId());
        }
    }

    /** Changes the non-null fields; a given contact list replaces the stored one. */
    @Override
    public Response<Boolean> updateInstitution(InstitutionDto dto) {
        synchronized (store) {
            GammaStore.OrgRec org = dto == null || dto.getId() == null ? null : store.orgs.get(dto.getId());
            if (org == null) {
                return GammaStore.fail("organization.not.found");
            }
            InstitutionDto d = org.dto;
            if (dto.getName() != null) d.setName(dto.getName());
            if (dto.getEmail() != null) d.setEmail(dto.getEmail());
            if (dto.getMobile() != null) d.setMobile(dto.getMobile());
            if (dto.getTelephone() != null) d.setTelephone(dto.getTelephone());
            if (dto.getAdminDisPlayName() != null) d.setAdminDisPlayName(dto.getAdminDisPlayName());
            if (dto.getCategory() != null) d.setCategory(dto.getCategory());
            if (dto.getOrgCode() != null) d.setOrgCode(dto.getOrgCode());
            if (dto.getStatus() != null) d.setStatus(dto.getStatus());
            if (dto.getContacts() != null) {
                d.setContacts(new ArrayList<>());
                for (OrgContact c : dto.getContacts()) {
                    d.getContacts().add(GammaStore.copy(c, OrgContact.class));
                }
            }
            return GammaStore.ok(Boolean.TRUE);
        }
    }

    /** Deletes the organisation with its posts, employees and accounts. */
    @Override
    public Response<Boolean> deleteInstitution(Long orgId) {
        synchronized (store) {
            if (orgId == null || !store.orgs.containsKey(orgId)) {
                return GammaStore.fail("organization.not.found");
            }
            store.removeOrg(orgId);
            return GammaStore.ok(Boolean.TRUE);
        }
    }
}
