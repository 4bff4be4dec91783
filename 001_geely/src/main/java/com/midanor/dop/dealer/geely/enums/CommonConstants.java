/*
 * Holds shared string, number and collection values that the workflow, mail and notification code
 * look up by name: process keys, variable names, role names and codes, node identifiers, mail
 * attribute names and status labels. All fields are public, static and not final, so every caller
 * shares one copy, and any reassignment or array write is seen by the whole process. The static
 * blocks run once, in textual order, when the class is first initialized, so each array or
 * collection is filled before other code can read it. Several arrays are longer than the entries
 * set here, so their trailing slots are null. mulTaskNames is never filled here, so all ten of its
 * slots are null.
 */
package com.midanor.dop.dealer.geely.enums;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonConstants {

    /** 报建流程id */
    public static String rwProcessDefineID = "rwFlow";
    /** 竣工流程id */
    public static String jdProcessDefineID = "jdFlow";
    /** 规划设计流程id */
    public static String ghProcessDefineID = "ghFlow";
    /** 形象报告流程id */
    public static String xxbgProcessDefineID = "xxbgFlow";
    /** 默认变量名称。*/
    public static String VARIABLE_DEFAULT_NAME = "data";
    /** 多实例交办任务参数名称。 */
    public static String MULTASK_COLLECTION_NAME = "assigneeList";
    public static String AUDITTEAM_COLLECTION_NAME = "auditTeamList";
    /** 多实例次任务参数名称。 */
    public static String MULTASK_ELEMENT_VARIABLE_NAME = "assignee";
    /** 多实例上一步任务参数。*/
    public static String mulTaskAssigneeList = "mulTaskAssigneeList";
    /** 多实例下一步任务参数。*/
    public static String nextMulTaskAssigneeList_01 = "01-nextMulTaskAssigneeList";
    /** 多实例下一步任务参数。*/
    public static String nextMulTaskAssigneeList_03 = "03-nextMulTaskAssigneeList";


    /** 是否是多实例参数名称。*/
    public static String isMulTaskAssigneeList = "isMulTaskAssigneeList";
    /** 经销商。*/
    public static String JXS  = "JXS";
    /** 经销商项目负责人。 */
    public static String JSXMFZR  = "JSXMFZR";
    /**事业部管理公司。*/
    public static String SFSJGLGS  = "SFSJGLGS";

    /**
     * Gives the length of specialTempleteId. It must stay declared above that array, because
     * static fields initialize in textual order and a forward reference there would not compile.
     * Changing the value resizes the array.
     */
    public static Integer identifier = 9;
    /** 特殊线流程模板id。*/
    public static String[] specialTempleteId = new String[identifier];
    static{
        // Only index 0 is set. Indices 1 to 8 stay null unless other code assigns them.
        specialTempleteId[0] = "JxsTemplateId";
    }
    /** 角色标识。 */
    public static String[] roles = new String[15];
    static {
        // The array has 15 slots and only indices 0 to 3 are set, so indices 4 to 14 are null.
        roles[0] = "develop.wf.dealer";
        roles[1] = "develop.wf.developmentManager.developProjectPrincipal";
        roles[2] = "develop.wf.designer";
        roles[3] = "develop.wf.supplier";
    }

    /** 报建提交申请id */
    public static String RWSUBMIT_DEFINE_ID = "rwSubmitAudit";
    /** 报建提交申请名称 */
    public static String RWSUB_DEFINE_NAME = "提交申请";
    /** 报建入网确认名称 */
    public static String RWACT_DEFINE_NAME = "入网确认";
    /** 报建入网通知名称 */
    public static String RWNOTIFY_DEFINE_NAME = "入网通知";
    /** 报建发布确认名称 */
    public static String RWPUBLISH_DEFINE_NAME = "发布确认";
    /** 陈述会名称 */
    public static String CSH_DEFINE_NAME = "陈述会";
    /** 内部评审会名称 */
    public static String PSH_DEFINE_NAME = "内部评审会";

    /** 流程节点判断标识*/
    public static String[] TASK_IDENTIFICATION_ID = new String[23];
    static {
        // The length of 23 matches the assignments at indices 0 to 22 exactly, so every slot is
        // set. Adding an entry without raising the length throws ArrayIndexOutOfBoundsException
        // during class initialization, which surfaces as ExceptionInInitializerError.
        TASK_IDENTIFICATION_ID[0] = "QD_01";
        TASK_IDENTIFICATION_ID[1] = "QD_02";
        TASK_IDENTIFICATION_ID[2] = "SJG_01";
        TASK_IDENTIFICATION_ID[3] = "SJG_02";
        TASK_IDENTIFICATION_ID[4] = "SJG_03";
        TASK_IDENTIFICATION_ID[5] = "SJG_11";
        TASK_IDENTIFICATION_ID[6] = "SJG_14";
        TASK_IDENTIFICATION_ID[7] = "SJG_06";
        TASK_IDENTIFICATION_ID[8] = "SGJD_01";
        TASK_IDENTIFICATION_ID[9] = "SGJD_02";
        TASK_IDENTIFICATION_ID[10] = "WGJC_01";
        TASK_IDENTIFICATION_ID[11] = "WGJC_02";
        TASK_IDENTIFICATION_ID[12] = "WGJC_03";
        TASK_IDENTIFICATION_ID[13] = "WGJC_04";
        TASK_IDENTIFICATION_ID[14] = "YSGL_04";//上传装饰用品清单-节点标识
        TASK_IDENTIFICATION_ID[15] = "SJG_15";//业务单-上传最终沟通资料
        TASK_IDENTIFICATION_ID[16] = "xxbg_01";
        TASK_IDENTIFICATION_ID[17] = "xxbg_02";
        TASK_IDENTIFICATION_ID[18] = "xxbg_03";
        TASK_IDENTIFICATION_ID[19] = "xxbg_04";
        TASK_IDENTIFICATION_ID[20] = "xxbg_05";
        TASK_IDENTIFICATION_ID[21] = "xxbg_06";
        TASK_IDENTIFICATION_ID[22] = "xxbg_07";
    }

    /** 多实例上一步流程节点id(公共节点)*/
    public static String[] beforeMulTaskDefinitionIds = new String[1];
    static {
        beforeMulTaskDefinitionIds[0] = "nbpshAudit";
    }
    //合同变更需要计算网发的节点标识
    public static Integer WANGFA_IDENTIFIES = 9;




    /**
     * Indices 0 to 6 are set, so slots 7 and 8 are null. The same "next_href" string also appears
     * at index 2 of mailContextVariableNames.
     */
    public static String[] mailAttributeNames = new String[9];
    static {
        mailAttributeNames[0] ="templateId";
        mailAttributeNames[1] ="sendRoles";
        mailAttributeNames[2] = "contextVariableNames";
        mailAttributeNames[3] = "next_href";
        mailAttributeNames[4] = "sendSpecificRole";
        mailAttributeNames[5] = "next_geely_href";
        mailAttributeNames[6] = "next_jxs_href";
    }

    /**
     * Indices 0 to 7 are set, so slots 8 and 9 are null.
     */
    public static String[] otherNames = new String[10];
    static {
        otherNames[0] ="areaSwitch";
        otherNames[1] ="handleRole";
        otherNames[2] ="isMulTask";
        otherNames[3] ="process_type";
        otherNames[4] ="childprocess_type";
        otherNames[5] ="task_identification_id";
        otherNames[6] ="change";
        otherNames[7] ="nochange";
    }
    /**
     * Indices 0 to 11 are set, so slots 12 to 14 are null.
     */
    public static String[] mailContextVariableNames = new String[15];
    static {
        mailContextVariableNames[0] = "province_city_county";
        mailContextVariableNames[1] = "company_name";
        mailContextVariableNames[2] = "next_href";
        mailContextVariableNames[3] = "manufacturerHyperlink";
        mailContextVariableNames[4] = "deelerHyperlink";
        mailContextVariableNames[5] = "area";
        mailContextVariableNames[6] = "sjgs_company_name";
        mailContextVariableNames[7] = "name";
        mailContextVariableNames[8] = "url";
        mailContextVariableNames[9] = "company_code";
        mailContextVariableNames[10] = "money";
        mailContextVariableNames[11] = "time";
    }
    /**
     * Each set slot holds its index plus one as text, for example flags[4] is "5". Indices 8 and 9
     * are null.
     */
    public static String[] flags = new String[10];
    static {
        flags[0] ="1";
        flags[1] ="2";
        flags[2] ="3";
        flags[3] ="4";
        flags[4] = "5";
        flags[5] = "6";
        flags[6] ="7";
        flags[7] ="8";
    }

    /**
     * Each slot holds its own index as text, for example type[2] is "2". All four slots are set.
     */
    public static String[] type = new String[4];
    static {
        type[0] ="0";
        type[1] ="1";
        type[2] ="2";
        type[3] ="3";
    }
    /** 角色编码 */
    public static String DEALER_ROLE = "08";
    public static String TEMP_DEALER_ROLE = "0801";
    public static String OEM_ROLE = "09";
    public static String SUPPLIER_ROLE = "02";
    public static String DESIGN_ROLE = "12";

    /**
     * This is the OAuth 2.0 grant_type value for the authorization code flow.
     */
    public static String grantType = "authorization_code";

    /** formType :01-形象预评估;02-4s点选址信息; formSpliceNames:多表单数据拼接表单形式。*/
    public static String[] formSpliceNames = new String[10];
    static {
        // Indices 0 to 3 are set, so slots 4 to 9 are null.
        formSpliceNames[0] ="formType";
        formSpliceNames[1] ="form_info";
        formSpliceNames[2] ="shjg_baseInfo";
        formSpliceNames[3] ="shjg_relationInfo";
    }
    /** formType :01-形象预评估;02-4s点选址信息; formSpliceNames:多表单数据拼接表单形式。*/
    public static String[] formType = new String[2];
    static {
        formType[0] ="01";
        formType[1] ="02";
    }

    /** 多实例 变量名集合。*/
    public static String[] mulTaskNames = new String[10];

    //#region 应用相关配置
    public static String APP ="dop-netdev";

    public static String appName = "网络发展";

    public static String APPNAME = "netdev";

    public static String APPINDEXURL = "";

    /**
     * TAG, TAGNAMES and TAGINDEXURL are zero-length arrays. Any index read throws
     * ArrayIndexOutOfBoundsException, and any loop over them runs zero times until they are
     * reassigned.
     */
    public static String[] TAG = {};

    public static String[] TAGNAMES = {};

    public static String[] TAGINDEXURL = {};

    public static String DEFAULT_INDEX_URL = "";

    /**
     * In SimpleDateFormat and DateTimeFormatter patterns, uppercase MM means month. Lowercase mm
     * would mean minutes.
     */
    public static String DATE_PATTERN = "yyyy-MM-dd";
    //#endregion

    /** 流程中形象检测节点的网点结果参数值变量名*/
    public static String shjgFlag01 = "shjg01";



    /** 延迟执行流程定义key */
    public static String[] delayFlowDefineKeys = new String[1];
    static {
        // "rwFlow1" differs from the rwProcessDefineID value "rwFlow", so an exact string
        // comparison never treats the two as equal.
        delayFlowDefineKeys[0] ="rwFlow1";
    }

    /** 通知类型数组 */
    public static String[] notifyTypes = new String[3];
    static {
        notifyTypes[0] ="ms";
        notifyTypes[1] ="ml";
        notifyTypes[2] ="sms";
    }

    /** 交办数据处理类型集合*/
    public static String[] dealTypes = new String[1];
    static {
        dealTypes[0] ="pass";
    }

    /** 标记通知开关。 */
    public static String[] info = new String[3];
    static {
        info[0] ="待确认";
        info[1] ="已确认";
        info[2] ="待通知";
    }

    public static String messageTemplateId = "messageTemplateId";

    /** 战略开发裁员可以操作顶级组织下的数据。 */
    public static List<String> haveAreaRoles = new ArrayList<>();
    static {
        // This is a mutable ArrayList, so contains checks are exact, case-sensitive string
        // matches, and any add or remove elsewhere changes it for every caller.
        haveAreaRoles.add("develop.wf.wf.developmentManager");
        haveAreaRoles.add("develop.wf.wf.areaManager");
    }

    // 报建流程完工type状态
    public static Map<Integer,String> jdCompeleteInfos = new HashMap<>();
    static{
        // Keys 0 to 4 map to completion labels, and get with any other key returns null. HashMap
        // iteration order is not part of its contract, so code that needs the stages in sequence
        // should look up keys 0 to 4 in turn.
        jdCompeleteInfos.put(0,"勘察完成");
        jdCompeleteInfos.put(1,"已完成终稿审核");
        jdCompeleteInfos.put(2,"施工完成");
        jdCompeleteInfos.put(3,"完工检查完成");
        jdCompeleteInfos.put(4,"验收完成");
    }
    //存管判断标识
    public static Integer[] processTypes = new Integer[4];
    static{
        // Each slot holds its own index, for example processTypes[2] is 2. The values are boxed
        // Integers, so equals is the dependable way to compare them.
        processTypes[0] = 0;
        processTypes[1] = 1;
        processTypes[2] = 2;
        processTypes[3] = 3;
    }

}
