/*
 * Serializable bean holding the values passed between steps: a field map, a replacement map, a
 * shop view, business and template ids, plain and special role lists, and next-link targets.
 * Lombok @Data generates its accessors, equals, hashCode and toString.
 */
package com.midanor.dop.dealer.geely.model.processModel;

import com.midanor.dop.dealer.geely.model.Shopinfoview;
import lombok.Data;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@Data
public class DistributionInfoDto implements Serializable {
    /**
     * A fixed serialVersionUID keeps older serialized copies readable after compatible field
     * changes.
     */
    private static final long serialVersionUID = -4606345487454681009L;
    private Map<String, String> fieldsMap;
    private Shopinfoview shopinfoview;
    private String businessID;
    private String templateId;
    private String specialTemplateId;
    private Map<String, String> replaceMap;
    private List<String> roleList;
    private List<String> specialRoleList;
    private List<String> nextHrefs;
    private String next_geely_href;
    private String next_jxs_href;
}
