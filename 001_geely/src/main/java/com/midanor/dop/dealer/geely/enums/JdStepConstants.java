/*
 * Describes the store-building flow as six parent steps. Each is a ParentJdStepInfo that pairs a
 * BuildShopStatus value with the ordered sub-status codes under it. The static block fills each
 * parent in turn, then gathers all six in parentJdStepInfoList in flow order, from the design
 * survey to store completion. The sub-status codes come from DesignStatus, SgInShopStatus and
 * CheckStatus, so a child value has to be read together with its parent.
 */
package com.midanor.dop.dealer.geely.enums;

import com.midanor.dop.dealer.geely.model.jdStep.ParentJdStepInfo;

import java.util.ArrayList;
import java.util.List;

public class JdStepConstants {

    /**
     * 启动准备steps
     */
    public static ParentJdStepInfo qidzbSteps = new ParentJdStepInfo();

    /**
     * 设计草案审核steps
     */
    public static ParentJdStepInfo sjcgshSteps;
    /**
     * 设计终稿审核steps
     */
    public static ParentJdStepInfo sjzgshSteps;
    /**
     * 施工施工审核steps
     */
    public static ParentJdStepInfo sgshSteps;
    /**
     *稽查，验收审核steps
     */
    public static ParentJdStepInfo wgjcAndYshpSteps;


    /**
     * 建店完成
     */
    public static ParentJdStepInfo jdwcSteps;

    /**
     * The order is fixed: DESIGN_CHECK, DESIGN_DRAFT_APPROVAL, DESIGN_FINAL_APPROVAL,
     * CONSTRUCTION, FINAL_INSPECTION, BUILD_SHOP_FINISH. The fields are public and non-final, so
     * if any caller reassigns one, every reader sees the change.
     */
    public static List<ParentJdStepInfo> parentJdStepInfoList;

    static {
        // qidzbSteps is the one parent created at its declaration, which runs before this block,
        // so it can be filled here without its own new.
        qidzbSteps.setParentStep(BuildShopStatus.DESIGN_CHECK);
        List<Integer> childSteps = new ArrayList<>();
        childSteps.add(DesignStatus.WAIT_SUBMIT_SURVEY);
        childSteps.add(DesignStatus.WAIT_CONFIRM_SURVEY);
        qidzbSteps.setChildSteps(childSteps);

        sjcgshSteps = new ParentJdStepInfo();
        sjcgshSteps.setParentStep(BuildShopStatus.DESIGN_DRAFT_APPROVAL);
        List<Integer> childSteps1 = new ArrayList<>();
        childSteps1.add(DesignStatus.WAIT_SUBMIT_DRAFT);//提交设计草案
        childSteps1.add(DesignStatus.WAIT_FIRST_AUDIT);//初审
        childSteps1.add(DesignStatus.WAIT_SECOND_AUDIT);//复审
        childSteps1.add(DesignStatus.WAIT_THIRD_ADDIT);//终审
        childSteps1.add(DesignStatus.WAIT_VICE_PRESIDENT_AUDIT);//副总审核
        childSteps1.add(DesignStatus.WAIT_PRESIDENT_AUDIT);//总经理审核
        sjcgshSteps.setChildSteps(childSteps1);

        // Ten child codes: six for the large version, then four for the small version. The
        // matching jdFunCodeMap entry in FunCodeConstants also has ten codes.
        sjzgshSteps = new ParentJdStepInfo();
        sjzgshSteps.setParentStep(BuildShopStatus.DESIGN_FINAL_APPROVAL);
        List<Integer> childSteps2 = new ArrayList<>();
        childSteps2.add(DesignStatus.WAIT_FINAL_SUBMIT_DRAFT);//上传大版
        childSteps2.add(DesignStatus.WAIT_FINAL_HUGE_FIRST_AUDIT);//大版初审
        childSteps2.add(DesignStatus.WAIT_FINAL_HUGE_SECOND_AUDIT);//大版复审
        childSteps2.add(DesignStatus.WAIT_FINAL_HUGE_THIRD_ADDIT);//大版终审
        childSteps2.add(DesignStatus.WAIT_FINAL_HUGE_VICE_PRESIDENT_AUDIT);//大版副总审核
        childSteps2.add(DesignStatus.WAIT_FINAL_HUGE_PRESIDENT_AUDIT);//大版总经理审核
        childSteps2.add(DesignStatus.WATT_FINAL_FIRST_AUDIT);//小版初审 开始
        childSteps2.add(DesignStatus.WAIT_FINAL_PROJECT_CONSTRUCTION_MANAGER_AUDIT);//小版工程管理经理审核
        childSteps2.add(DesignStatus.WAIT_FINAL_WF_CHIEF_AUDIT);//小版网建总监审核
        childSteps2.add(DesignStatus.WAIT_FINAL_VICE_PRESIDENT_AUDIT);//小版副总经理审核 结束
        sjzgshSteps.setChildSteps(childSteps2);

        // Only two child codes, and they come from SgInShopStatus rather than DesignStatus.
        sgshSteps = new ParentJdStepInfo();
        sgshSteps.setParentStep(BuildShopStatus.CONSTRUCTION);
        List<Integer> childSteps3 = new ArrayList<>();
        childSteps3.add(SgInShopStatus.WAIT_STAGEMAKE);//建店部根据订单执行下达施工表
        childSteps3.add(SgInShopStatus.SG_ING);//建店部根据店面施工进度，查看进场图片并审核
        sgshSteps.setChildSteps(childSteps3);

        // Eight codes from CheckStatus, with the application steps first and the report reviews
        // after.
        wgjcAndYshpSteps = new ParentJdStepInfo();
        wgjcAndYshpSteps.setParentStep(BuildShopStatus.FINAL_INSPECTION);
        List<Integer> childSteps4 = new ArrayList<>();
        childSteps4.add(CheckStatus.SUBMIT_APPLICATION);//提交申请
        childSteps4.add(CheckStatus.DESIGN_CHECK_APPLICATION);//设计交底申请审核
        childSteps4.add(CheckStatus.PROJECT_MANAGER_APPLICATION);//项目经理申请核实
        childSteps4.add(CheckStatus.SUBMIT_REPORT);//提交报告
        childSteps4.add(CheckStatus.PROJECT_MANAGER_REPORT);//项目经理报告审核
        childSteps4.add(CheckStatus.NETWORK_MANAGER_REPORT);//网络经理报告审核
        childSteps4.add(CheckStatus.DEPUTY_MANAGER_REPORT);//副总审核
        childSteps4.add(CheckStatus.EXECUTIVE_MANAGER_REPORT);//总经理审核
        wgjcAndYshpSteps.setChildSteps(childSteps4);

        // The final parent has a single child, CHECK_FINISHN.
        jdwcSteps = new ParentJdStepInfo();
        jdwcSteps.setParentStep(BuildShopStatus.BUILD_SHOP_FINISH);
        List<Integer> childSteps5 = new ArrayList<>();
        childSteps5.add(CheckStatus.CHECK_FINISHN);//建店完成
        jdwcSteps.setChildSteps(childSteps5);

        // Built last, after every parent is filled, so once class initialization ends the list
        // holds no parent that is missing its children.
        parentJdStepInfoList = new ArrayList<>();
        parentJdStepInfoList.add(qidzbSteps);
        parentJdStepInfoList.add(sjcgshSteps);
        parentJdStepInfoList.add(sjzgshSteps);
        parentJdStepInfoList.add(sgshSteps);
        parentJdStepInfoList.add(wgjcAndYshpSteps);
        parentJdStepInfoList.add(jdwcSteps);

    }


}
