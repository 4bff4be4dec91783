/*
 * Serializable bean grouping the settings of one review step; Lombok @Data generates its
 * accessors, equals, hashCode and toString.
 */
package com.midanor.dop.dealer.geely.model.processModel.JsonObjDto;

import lombok.Data;

import java.io.Serializable;

@Data
public class RwJsonToObjectDto implements Serializable {

  private String verifyName;
  private String handleRole;
  /**
   * These flags are boxed, so an unset flag is null rather than false.
   */
  private Boolean passRadio;
  private Boolean waitRadio;
  private Boolean rejectRadio;
  private Boolean stopRadio;
  private Boolean reviewMeeting;
  private Boolean stateMeeting;

  private Boolean appendixRequired;
  private String appendixTitle;


}
