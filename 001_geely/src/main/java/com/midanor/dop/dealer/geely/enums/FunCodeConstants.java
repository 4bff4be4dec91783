/*
 * Maps workflow steps to the function codes that may act on them. rwFunCodeArray is ordered by
 * position for the joining flow. jdFunCodeMap is keyed by the toString form of each
 * BuildShopStatus parent and holds one entry per sub-step, so a lookup must convert the status the
 * same way. jdFunCodeArray covers submitting entity information. A single entry may pack several
 * codes joined by commas, and the short role tokens below appear alongside the dotted codes.
 */
package com.midanor.dop.dealer.geely.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * rwFunCodeArray holds 15 entries, indexed 0 to 14 with an empty string at 0, which is the same
 * range as OldJoinFlowStep. Entry 8 alone packs three chief codes. Each jdFunCodeMap array has as
 * many entries as the child-step list for the same parent in JdStepConstants, for example 10 for
 * DESIGN_FINAL_APPROVAL and 8 for FINAL_INSPECTION.
 */
public class FunCodeConstants {

    /**
     * JXS_CODE is the last entry of rwFunCodeArray and the only code for BUILD_SHOP_FINISH.
     */
    public static String JXS_CODE = "jxs";
    /**
     * SJCS_CODE opens both design approval arrays, and JSXMFZR_CODE is comma-joined with other
     * codes in several entries.
     */
    public static String SJCS_CODE = "sjcs";
    public static String JSXMFZR_CODE = "jsxmfzr";
    public static String NULL_CODE = "nullValue";

    //入网流程对应的code
    public static String[] rwFunCodeArray = {"", "develop.wf.wf.developmentManager.checkJoin", "develop.wf.wf.areamanager.checkJoin",
            "develop.wf.wf.developmentManager.checkInnerMeeting", "develop.wf.wf.chief.checkJoin", "develop.wf.ViceGeneralManager.checkJob",
            "develop.wf.LeadGeneralManager.checkJob", "develop.wf.wf.developmentManager.checkStateMeeting",
            "develop.wf.wf.chief.checkJoin,develop.wf.sales.chief.checkJoin,develop.wf.customerservice.chief.checkJoin",
            "develop.wf.ViceGeneralManager.checkJob", "develop.wf.LeadGeneralManager.checkJob", "develop.wf.VicePresident.checkJob",
            "develop.wf.wf.developmentManager.checkNotifyJob", "develop.wf.wf.developmentManager.notify", JXS_CODE};

    /**
     * 建店状态对应的code
     */
    public static Map<String, String[]> jdFunCodeMap = new HashMap<String, String[]>();

    /**
     * 提交主体信息时对应的code
     */
    public static String[] jdFunCodeArray = {"develop.wf.wf.developmentManager.developProjectPrincipal"};

    static {
        //设计勘察
        jdFunCodeMap.put(BuildShopStatus.DESIGN_CHECK.toString(), new String[]{"develop.wf.NetworkDevelopmentManager.checkJob", JSXMFZR_CODE});
        //设计草案审批
        jdFunCodeMap.put(BuildShopStatus.DESIGN_DRAFT_APPROVAL.toString(),
                new String[]{SJCS_CODE, JSXMFZR_CODE + "," + "develop.wf.wf.drawingHolder.checkDesignDraft," + JXS_CODE,
                        "develop.wf.wf.manager.checkDesignDraft,develop.wf.customerservice.manager.checkDesignDraft",
                        "develop.wf.wf.chief.checkDesignDraft,develop.wf.customerservice.chief.checkDesignDraft",
                        "develop.wf.vicepresident.checkDesignDraft", "develop.wf.president.checkDesignDraft"
                });
        //设计施工图审批
        jdFunCodeMap.put(BuildShopStatus.DESIGN_FINAL_APPROVAL.toString(),
                new String[]{
                        SJCS_CODE, JSXMFZR_CODE + "," + "develop.wf.wf.drawingHolder.checkFinalDesignDraft"
                        + "," + "develop.wf.customerservice.drawingHolder.checkFinalDesignDraft"
                        + "," + JXS_CODE, "develop.wf.wf.manager.checkFinalDesignDraft,"
                        + "develop.wf.customerservice.manager.checkFinalDesignDraft",
                        "develop.wf.wf.chief.checkFinalDesignDraft,develop.wf.customerservice.chief.checkFinalDesignDraft",
                        "develop.wf.vicepresident.checkFinalDesignDraft", "develop.wf.president.checkFinalDesignDraft",
                        JSXMFZR_CODE + "," + "develop.wf.wf.drawingHolder.checkFinalDesignDraft",
                        "develop.wf.wf.manager.checkFinalDesignDraft", "develop.wf.wf.chief.checkFinalDesignDraft",
                        "develop.wf.vicepresident.checkFinalDesignDraft"
                });
        //施工 图片等信息提交 ，材料单审批，工期控制
        jdFunCodeMap.put(BuildShopStatus.CONSTRUCTION.toString(),
                new String[]{JSXMFZR_CODE, JSXMFZR_CODE + "," + SJCS_CODE});
        //终检和样板审批
        jdFunCodeMap.put(BuildShopStatus.FINAL_INSPECTION.toString(),
                new String[]{JXS_CODE, SJCS_CODE, JSXMFZR_CODE, JSXMFZR_CODE, "develop.wf.wf.manager.checkDoneJob,"
                + "develop.wf.AfterSalesManager.checkJob",
                        "develop.wf.wf.chief.checkDoneJob,develop.wf.customerservice.chief.checkDoneJob",
                        "develop.wf.vicepresident.checkJoin", "develop.wf.president.checkJoin"
                });
        //店面完成
        jdFunCodeMap.put(BuildShopStatus.BUILD_SHOP_FINISH.toString(), new String[]{JXS_CODE});
    }

}
