/*
 * Serializable holder that Lombok's @Data equips with getters, setters, equals, hashCode and
 * toString, keeping typed objects alongside untyped Object-keyed maps and lists of such maps.
 */
package com.midanor.dop.dealer.geely.model;

import com.midanor.dop.dealer.geely.model.sketch.Peopleinfo;
import com.midanor.dop.dealer.geely.model.sketch.Sharesconstitute;

import lombok.Data;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 基本信息变更
 */
@Data
public class InfoList implements Serializable {
	private Shopinfoview shopinfoview;
	private List<Peopleinfo> peopleinfos;
	private List<Sharesconstitute> sharesconstitutes;

	private Map<Object, Object> mshopinfoview;
	/**
	 * Unlike the other map fields, changelist has no typed counterpart among the fields above.
	 */
	private List<Map<Object, Object>> changelist;
	private List<Map<Object, Object>> lmpeopleinfos;
	private List<Map<Object, Object>> lmsharesconstitute;

}
