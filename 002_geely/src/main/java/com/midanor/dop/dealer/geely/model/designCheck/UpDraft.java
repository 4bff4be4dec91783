/*
 * Lombok's @Data generates getters, setters, equals, hashCode and toString for the nine fields
 * below.
 */
package com.midanor.dop.dealer.geely.model.designCheck;

import lombok.Data;

@Data
public class UpDraft {

    private Integer type;
    private Integer shopid;
    private String fileurl;
    private String opinion;
    private Boolean bigchange;
    private Boolean isDraft;
    private String postUrl;
    private String jxsUrl;
    private String domain;

}
