// Stand-in for the maker's organisation, account and privilege platform (com.midanor.gamma), which can't be had: in-memory.
package com.midanor.gamma.organization.service;

import com.midanor.commons.common.request.Response;
import com.midanor.gamma.organization.model.OrgTemplate;
import com.midanor.gamma.organization.model.OrgTree;

import java.util.List;

/** Reads the organisation templates (trees of departments and posts a new dealer starts from). */
public interface OrgTemplateReadService {

    Response<List<OrgTemplate>> getRootOrgTemplates();

    Response<OrgTree> getOrgTemplateTreeIncludePost(Long templateId);
}
