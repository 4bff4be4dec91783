/*
 * Pairs an SMNetDevInstitution with template and geely ID values and a category string, with no
 * logic of its own.
 */
package com.midanor.dop.dealer.geely.model.sketch;

public class Institution {

	private Long templateId;
	private Long geelyId;
	private SMNetDevInstitution netDevInstitution;
	private String category;

	public Long getTemplateId() {
		return templateId;
	}

	public void setTemplateId(Long templateId) {
		this.templateId = templateId;
	}

	/**
	 * The accessors for netDevInstitution use the name netDevInstitutionDto, so JavaBeans-based
	 * mapping sees that property name rather than the field name.
	 */
	public SMNetDevInstitution getNetDevInstitutionDto() {
		return netDevInstitution;
	}

	public void setNetDevInstitutionDto(SMNetDevInstitution netDevInstitutionDto) {
		this.netDevInstitution = netDevInstitutionDto;
	}

	public Long getGeelyId() {
		return geelyId;
	}

	public void setGeelyId(Long geelyId) {
		this.geelyId = geelyId;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

}
