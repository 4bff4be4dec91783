/*
 * Plain data bean for one business record in a process. Lombok's @Data generates every getter,
 * setter, equals, hashCode and toString, so the class holds no logic of its own. Dates and times
 * are kept as plain strings and amounts as nullable Double, so no format, range or presence is
 * checked here. Nested objects and the stage list are stored by reference.
 */
package com.midanor.dop.dealer.geely.model.processModel;

import com.midanor.dop.dealer.geely.model.InfoList;
import com.midanor.dop.dealer.geely.model.Infomodify.Shopinfochange;
import com.midanor.dop.dealer.geely.model.cason.Custommade;
import com.midanor.dop.dealer.geely.model.cason.SgStageDetail;
import com.midanor.dop.dealer.geely.model.designCheck.DesignSurvey;
import com.midanor.dop.dealer.geely.model.designCheck.UpDraft;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class Business implements Serializable {

    /**
     * 首次启动会商谈时间
     */
    private String meetingtime;
    /**
     * 首次启动会地点
     */
    private String meetinglocation;
    /**
     * 提报人和施工代表和业务代表首次会商谈和评审时间
     */
    private String pshfactmeetingtime;
    /**
     * 第二次评审时间
     */
    private String cshfactmeetingtime;
    /**
     * 保证金
     */
    private Double money;
    /**
     * 实际竣工日期
     */
    private String endtime;
    /**
     * 合作伙伴类型
     */
    private Integer partnertype;
    /**
     * 福客总监选择
     */
    private String file;
    /**
     * 保证金缴费凭证
     */
    private String moneyProof;
    /**
     * 定金退还凭证
     */
    private String returnNote;
    /**
     * 竣工重要信息
     */
    private String keyInformation;
    /**
     * 产品零售价清单是否需要填写(true需要进行填写,false不需要)
     */
    private Boolean checkStatus;
    /**
     * 新网奖励
     */
    private Double networkreward;
    /**
     * 超额售机奖励
     */
    private Double rewardofsurplus;
    /**
     * 奖励支持
     */
    private Double awardsupport;

    /**
     * 运营建设现场勘测
     */
    DesignSurvey designSurvey;

    /**
     * 图纸绘制
     */
    UpDraft draft;

    /**
     * 定制家具选择
     */
    Custommade custommade;

    /**
     * 列表属性，内容为所有的新网建设和筹建筹办、运营建设、开工建设的阶段和预计完成时间
     */
    List<SgStageDetail> sgstagedetail;

    /**
     * 通行证人员信息弹出窗
     */
    InfoList infoList;

    /**
     * 店名和租赁信息
     */
    Shopinfochange shopinfochange;
}
