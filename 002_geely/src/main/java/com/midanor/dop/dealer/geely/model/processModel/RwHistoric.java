/*
 * Serializable history entry whose accessors, equals, hashCode and toString come from Lombok
 * @Data.
 */
package com.midanor.dop.dealer.geely.model.processModel;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class RwHistoric  implements Serializable{
	 private Date time;
	 private String name;
	 private String info;
	 private String allInfo;
	 private String opinion;
     private String fileName;
     private String flag;
     /**
      * Unlike time, meeting times are plain strings, so no format or time zone is enforced here.
      */
     private String meetingtime;
     
     private String meetinglocation;
     private String pshfactmeetingtime;
     private String cshfactmeetingtime;
}
