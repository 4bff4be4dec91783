// Stand-in for the maker's organisation, account and privilege platform (com.midanor.gamma), which can't be had: in-memory.
package com.midanor.gamma.stub;

import com.midanor.commons.common.request.Response;
import com.midanor.gamma.organization.model.OrgTemplate;
import com.midanor.gamma.organization.model.OrgTree;
import com.midanor.gamma.organization.service.OrgTemplateReadService;

import java.util.ArrayList;
import java.util.List;

public class InMemoryOrgTemplateReadService implements OrgTemplateReadService {

    private final GammaStore store;

    public InMemoryOrgTemplateReadService(GammaStore store) {
        this.store = store;
    }

    @Override
    public Response<List<OrgTemplate>> getRootOrgTemplates() {
        synchronized (store) {
            List<OrgTemplate> list = new ArrayList<>();
            for (GammaStore.Template t : store.templates.values()) {
                OrgTemplate o = new OrgTemplate();
                o.setId(t.id);
                o.setName(t.name);
                list.add(o);
            }
            return GammaStore.ok(list);
        }
    }

    @Override
    public Response<OrgTree> getOrgTemplateTreeIncludePost(Long templateId) {
        synchronized (store) {
            GammaStore.Template t = templateId == null ? null : store.templates.get(templateId);
            if (t == null) {
                return GammaStore.fail("template.not.found");
            }
            return GammaStore.ok(store.tree(t.root, t.name));
        }
    }
}
