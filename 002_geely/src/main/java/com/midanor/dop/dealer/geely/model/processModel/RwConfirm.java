/*
 * Lombok bean holding a shop id, a remittance proof, a return reason and key information.
 */
package com.midanor.dop.dealer.geely.model.processModel;

import lombok.Data;

@Data
public class RwConfirm {

    //门店id
    private Integer shopId;
    //汇款凭证
    private String moneyProof;
    //退回原因
    private String returnNote;
    //关键信息
    private String keyInformation;
}
