/*
 * Spring Data repository for organization templates with only the inherited CRUD and paging
 * methods.
 */
package com.midanor.dop.dealer.geely.dao.cason;

import com.midanor.dop.dealer.geely.model.cason.organization.OrgTemplate;

import org.springframework.data.jpa.repository.JpaRepository;

public interface IOrgTemplateDao extends JpaRepository<OrgTemplate, Integer> {

}
