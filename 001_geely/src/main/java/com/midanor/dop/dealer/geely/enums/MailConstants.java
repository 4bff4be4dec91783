/*
 * Holds the subjects and HTML bodies of notification mails for each step of the dealer entry and
 * store-building workflows, plus a few sender and error strings. Every field is public static, and
 * two static initializer blocks build them once, so the maps are full before any other class can
 * read them. Entry mails sit in one flat map keyed by an audit node string. Store-building mails
 * take two lookups: a build-shop stage key picks one of six per-stage maps, and a status key
 * inside that map picks an array of Mail entries. Bodies carry dollar-delimited placeholders such
 * as $company_name$, which must be replaced before a mail is usable.
 */
package com.midanor.dop.dealer.geely.enums;

import com.midanor.dop.dealer.geely.model.Mail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Has no instance state; callers read and write its static fields directly, and none of them is
 * final, so a change made anywhere is seen by every later reader in the JVM.
 */
public class MailConstants {

    public static String MAIL_FROMALIAS="LYNK & CO 领克汽车";
    /**
     * Starts false; nothing in this class reads or sets it, so its meaning rests with the callers
     * that use it.
     */
    public static Boolean daibanRegeisterBol=false;
    public static String APP="wangfu";
    public static String APPNAME="网络发展";
    // 入网流程邮件：key 为审核节点，值为 {标题, 内容}
    public static  Map<String,String[]> rwMailMap = new HashMap<String,String[]>();
    static {
        //入网申请待办
        rwMailMap.put("0", new String[]{
                "经销商入网申请通知",
                "</head><body>" +
                        "$province_city_county$" +
                        "$company_name$" +
                        ",您好，贵公司的经销商加盟申请已成功递交至领克网络发展部。" +
                        "在审核完您的申请材料后，我们会及时跟您联系，同时您也可以通过领克网站随时跟进加盟进度。" +
                        "</body></html>"
        });
        //申请加盟待开发经理审核
        rwMailMap.put("1", new String[]{
                "开发经理审核通知",
                "</head><body>" +
                        "$province_city_county$" +
                        "$company_name$" +
                        ",已填写公司基本信息，提交入网申请至网络发展部，" +
                        "请您及时审核并注意及时跟进。" +
                        "</body></html>"
        });
        //申请加盟待开发大区经理审核
        rwMailMap.put("2", new String[]{
                "开发大区经理审核通知",
                "</head><body>" +
                        "$province_city_county$" +
                        "$company_name$" +
                        ",已填写公司基本信息，提交入网申请至网络发展部，" +
                        "$area$开发经理$name$审核完毕,请您及时审核并注意及时跟进。" +
                        "</body></html>"
        });
        //待内部评审会审核
        rwMailMap.put("3", new String[]{
                "内部评审会审核通知",
                "</head><body>" +
                        "$province_city_county$" +
                        "$company_name$" +
                        "加盟申请已提交，并通过开发大区经理审核," +
                        "现进入内部评审会审核阶段，请您及时审核并上传内部评审会会议纪要。" +
                        "</body></html>"
        });
        //待内部评审员网发总监审批通知
        rwMailMap.put("4", new String[]{
                "内部评审会网发总监审批通知",
                "</head><body>" +
                        "$province_city_county$" +
                        "$company_name$" +
                        "加盟申请，现已通过网络发展部内部评审会审核，请您及时审批。" +
                        "</body></html>"
        });
        //待内部评审员分管副总审批通知
        rwMailMap.put("5", new String[]{
                "内部评审会分管副总审批通知",
                "</head><body>" +
                        "$province_city_county$" +
                        "$company_name$" +
                        "加盟申请，现已通过网络发展部内部评审会审核，请您及时审批。" +
                        "</body></html>"
        });
        //待内部评审员领克总经理审批通知
        rwMailMap.put("6", new String[]{
                "内部评审会领克总经理审批通知",
                "</head><body>" +
                        "$province_city_county$" +
                        "$company_name$" +
                        "加盟申请，现已通过网络发展部内部评审会审核，请您及时审批。" +
                        "</body></html>"
        });
        //待投资人陈述会结果审核
        rwMailMap.put("7", new String[]{
                "陈述会结果审核通知",
                "</head><body>" +
                        "$province_city_county$" +
                        "$company_name$" +
                        "加盟申请," +
                        "现进入投资人陈述会阶段，请您及时审核并上传投资人陈述会会议纪要。" +
                        "</body></html>"
        });
        //待评委会签
        rwMailMap.put("8", new String[]{
                "评委会签通知",
                "</head><body>" +
                        "$province_city_county$" +
                        "$company_name$" +
                        "加盟申请，已通过投资人陈述会审核，现进入评委会签阶段，请您及时审核。" +
                        "</body></html>"
        });
        //待分管副总审批
        rwMailMap.put("9", new String[]{
                "分管副总审批通知",
                "</head><body>" +
                        "$province_city_county$" +
                        "$company_name$" +
                        "加盟申请，投资人陈述会阶段已通过评委小组会签，现请您及时审批。" +
                        "</body></html>"
        });
        //待领克总经理审批
        rwMailMap.put("10", new String[]{
                "领克总经理审批通知",
                "</head><body>" +
                        "$province_city_county$" +
                        "$company_name$" +
                        "加盟申请，投资人陈述会阶段已通过分管副总$name$审批，现请您及时审批。" +
                        "</body></html>"
        });
        //待副总裁审批
        rwMailMap.put("11", new String[]{
                "副总裁审批通知",
                "</head><body>" +
                        "$province_city_county$" +
                        "$company_name$" +
                        "加盟申请，投资人陈述会阶段已通过领克总经理$name$审批，现请您及时审批。" +
                        "</body></html>"
        });
        //待发布确认
        rwMailMap.put("12", new String[]{
                "发布确认通知",
                "</head><body>" +
                        "$province_city_county$" +
                        "$company_name$" +
                        "加盟申请，投资人陈述会阶段已通过副总裁$name$审批，现请您及时发布确认。" +
                        "</body></html>"
        });
        // Each entry is a two-element array and each key is text, so a node number must be turned
        // into its string form before lookup; an unknown key makes get return null. Key 13 follows
        // the last approval node, and its body says the system will itself notify the network
        // construction manager once entry is confirmed. Each body opens with a closing head tag
        // and ends with the closing html tag.
        rwMailMap.put("13", new String[]{
                "经销商入网审核发布通知提醒",
                "</head><body>" +
                        "$province_city_county$" +
                        "$company_name$" +
                        "加盟申请，已通过网络发展部所有审批环节，请您及时发布加盟通知函给经销商，并确认其入网，系统将自动发送通知给网络建设经理。" +
                        "</body></html>"
        });
        //待经销商入网确认
        rwMailMap.put("14", new String[]{
                "入网确认通知",
                "</head><body>" +
                        "恭喜您，您提交的加盟申请已顺利通过网络发展部的审核，请您及时进行入网通知确认（包括上传加盟通知函回执、建店保证金打款证明及加盟申请书盖章扫描件）。" +
                        "</body></html>"
        });
        // Key 14 above has no placeholders and speaks to the applicant directly. Key 15 opens
        // store-building preparation, and its subject nearly matches the WAIT_CONFIRM_SURVEY mail
        // in jd_qidzb_MailMap, which carries the same survey step into the build-shop maps.
        rwMailMap.put("15", new String[]{
                "建店启动准备-勘测内容确认",
                "</head><body>" +
                        "$province_city_county$" +
                        "$company_name$" +
                        ",已完成入网审核和确认，现进入建店启动准备环节，请您及时对勘察内容进行提交处理。" +
                        "</body></html>"
        });
        // Negative keys mark exits rather than approval nodes; -1 is a rejection that asks the
        // applicant to correct and resubmit, and Integer.toString(-1) yields exactly this key.
        rwMailMap.put("-1", new String[]{
                "入网申请驳回通知",
                "</head><body>" +
                        "$province_city_county$" +
                        "$company_name$" +
                        ",您好，您的入网审核已被驳回，请修改入网申请内容，重新提交入网申请。" +
                        "</body></html>"
        });
        // -2 is the final termination notice and, unlike -1, invites no resubmission.
        rwMailMap.put("-2", new String[]{
                "入网申请终止通知",
                "</head><body>" +
                        "$province_city_county$" +
                        "$company_name$" +
                        ",您好，非常感谢贵公司的申请，但经过领克团队的专业分析后，您目前的申请条件并不是非常符合我们品牌的加盟要求，感谢您的参与。" +
                        "</body></html>"
        });
    }

    //建店流程状态表
    public static Map<String,Map<String,Mail[]>> jd_MailMap=null;
    /**
     * The second static block fills this list in a fixed order: index 0 is the construction
     * deposit reminder, 1 the operating deposit and 2 the first vehicle-pickup payment, so callers
     * that pick by index depend on that order.
     */
    public static List<Mail> moneyMailInfo=new ArrayList<Mail>();
    /**
     * Start-up preparation stage, keyed by DesignStatus string form; jd_MailMap stores this same
     * instance, so an entry added here is also visible through the outer lookup.
     */
    public static  Map<String,Mail[]> jd_qidzb_MailMap=new HashMap<String,Mail[]>();
    /**
     * Draft design review stage; several arrays here contain null slots, so readers must
     * null-check each element, not just the array.
     */
    public static  Map<String,Mail[]> jd_sjcgsh_MailMap=new HashMap<String,Mail[]>();
    /**
     * Final design review stage, covering both major-change (HUGE) and ordinary final drafts.
     */
    public static  Map<String,Mail[]> jd_sjzgsh_MailMap=new HashMap<String,Mail[]>();
    /**
     * Construction stage, keyed by SgInShopStatus strings instead of DesignStatus.
     */
    public static  Map<String,Mail[]> jd_sgsh_MailMap=new HashMap<String,Mail[]>();
    /**
     * Completion check and acceptance stage, keyed by CheckStatus strings.
     */
    public static  Map<String,Mail[]> jd_wgjcAndyshp_MailMap=new HashMap<String,Mail[]>();
    /**
     * Build-finish stage; it holds a single entry.
     */
    public static  Map<String,Mail[]> jd_jdwc_MailMap=new HashMap<String,Mail[]>();
    static {

        // Every Mail in this class is built with null as its second and fourth constructor
        // arguments, and only the first (a short title) and the third (the body) filled. Keys are
        // the toString() of status constants, so a lookup must use that same string and not the
        // constant itself.
        jd_qidzb_MailMap.put(DesignStatus.WAIT_SUBMIT_SURVEY.toString(),new Mail[]{
                new Mail("启动准备-勘测内容提交",null,
                        "$province_city_county$"+
                        "$company_name$"+
                        "，提交建店申请至网络发展部，已进入项目启动准备环节，请及时提交处理勘察内容。",
                null)
        });
        // Differs from the entry above by asking the reader to confirm the survey and pass it to
        // the next reviewer, not to submit it.
        jd_qidzb_MailMap.put(DesignStatus.WAIT_CONFIRM_SURVEY.toString(),new Mail[]{
                new Mail("启动准备-勘测内容确认",null,
                        "$province_city_county$"+
                                "$company_name$"+
                                "，提交建店申请至网络发展部，已进入项目启动准备环节，请及时确认勘测内容，并提交至下一审核人。",
                null)
        });
        

        // Opens with $sjgs_company_name$ and addresses the design management company, so that
        // placeholder must be filled along with the dealer region and name.
        jd_sjcgsh_MailMap.put(DesignStatus.WAIT_SUBMIT_DRAFT.toString(),new Mail[]{
                new Mail("提交初稿",null,
                        "$sjgs_company_name$，您好："+
                                "$province_city_county$"+
                                "$company_name$，"+
                                "已进入图纸设计环节，"+
                                "现需贵公司提交方案设计初稿，请及时提交。",
                        null)
        });
        // Four-slot array with mails in slots 0 and 3 and null in slots 1 and 2, so position
        // carries meaning. Example: jd_MailMap.get(DESIGN_DRAFT_APPROVAL
        // string).get(WAIT_FIRST_AUDIT string)[3] returns the text worded to the dealer company
        // itself, while [1] returns null.
        jd_sjcgsh_MailMap.put(DesignStatus.WAIT_FIRST_AUDIT.toString(),new Mail[]{
                new Mail("初稿审核",null,
                        "$province_city_county$"+
                                "$company_name$，"+
                                "已进入图纸设计环节，$sjgs_company_name$（设计管理公司）已提交设计初稿，"+
                                "请及时进行设计初稿审核。",
                        null)
        ,null
        ,null
        ,new Mail("初稿审核",null,
                        "$province_city_county$"+
                                "$company_name$，已进入图纸设计环节，"+
                                "$sjgs_company_name$（设计管理公司）"+
                                "已为贵公司提交设计初稿，请及时进行设计初稿审核",
                        null)
        });
        // Two slots with the second null; the body adds that the dealer has already confirmed the
        // draft.
        jd_sjcgsh_MailMap.put(DesignStatus.WAIT_SECOND_AUDIT.toString(),new Mail[]{
                new Mail("初稿审核",null,
                        "$province_city_county$"+
                                "$company_name$，"+
                                "已进入图纸设计环节，"+
                                "$sjgs_company_name$（设计管理公司）已提交设计初稿，"+
                                "经销商已确认，请及时进行设计初稿审核。",
                        null)
                ,null
        });
        // Same two-slot shape as WAIT_SECOND_AUDIT; the body asks for approval rather than review.
        jd_sjcgsh_MailMap.put(DesignStatus.WAIT_THIRD_ADDIT.toString(),new Mail[]{
                new Mail("初稿审核",null,
                        "$province_city_county$"+
                                "$company_name$，已进入图纸设计环节，"+
                                "$sjgs_company_name$（设计管理公司）已提交设计初稿，"+
                                "请及时进行设计初稿审批。",
                        null)
                ,null
        });
        // Single slot; its body says the project has entered the build-shop step, where
        // neighbouring entries say the drawing design step.
        jd_sjcgsh_MailMap.put(DesignStatus.WAIT_VICE_PRESIDENT_AUDIT.toString(),new Mail[]{
                new Mail("初稿审核",null,
                        "$province_city_county$"+
                                "$company_name$，"+
                                "已进入建店环节，"+
                                "$sjgs_company_name$（设计管理公司）已提交设计初稿，"+
                                "请及时进行设计初稿审批。",
                        null)
        });
        // Single slot; the body records that the vice president in charge has already confirmed,
        // so this text fits the step after WAIT_VICE_PRESIDENT_AUDIT.
        jd_sjcgsh_MailMap.put(DesignStatus.WAIT_PRESIDENT_AUDIT.toString(),new Mail[]{
                new Mail("初稿审核",null,
                        "$province_city_county$"+
                                "$company_name$，"+
                                "已进入图纸设计环节，"+
                                "$sjgs_company_name$（设计管理公司）已提交设计初稿，"+
                                "分管副总已确认，请及时进行设计初稿审批。",
                        null)
        });
        
        // Addressed to the design company like WAIT_SUBMIT_DRAFT; the body notes the first draft
        // has passed review before asking for the final draft.
        jd_sjzgsh_MailMap.put(DesignStatus.WAIT_FINAL_SUBMIT_DRAFT.toString(),new Mail[]{
                new Mail("提交终稿",null,
                        "$sjgs_company_name$，您好："+
                                "$province_city_county$"+
                                "$company_name$，已进入图纸设计环节，"+
                                "设计初稿已通过网发审核，"+
                                "现需贵公司提交方案设计终稿，请及时提交。",
                        null)
        });
        
        // The HUGE statuses cover final drafts with major changes. This one mirrors
        // WAIT_FIRST_AUDIT: mails in slots 0 and 3 with nulls between, and slot 3 written to the
        // dealer using only $company_name$.
        jd_sjzgsh_MailMap.put(DesignStatus.WAIT_FINAL_HUGE_FIRST_AUDIT.toString(),new Mail[]{
                new Mail("终稿审核",null,
                        "$sjgs_company_name$（设计管理公司）为$province_city_county$$company_name$"+
                                "已提交有重大变更的设计终稿，请及时进行设计终稿审核，并注意及时跟进。",
                        null)
                ,null
                ,null

        ,new Mail("终稿审核",null,
                "$company_name$，您好：设计管理公司为贵公司提交的设计终稿有重大变更，请及时进行设计终稿审核。",
                null)

        });
        // Two slots, second null, with the same body as the first HUGE audit mail.
        jd_sjzgsh_MailMap.put(DesignStatus.WAIT_FINAL_HUGE_SECOND_AUDIT.toString(),new Mail[]{
                new Mail("终稿审核",null,
                        "$sjgs_company_name$（设计管理公司）为$province_city_county$$company_name$"+
                                "已提交有重大变更的设计终稿，请及时进行设计终稿审核，并注意及时跟进。",
                        null)
                ,null
        });
        // Same shape and body as WAIT_FINAL_HUGE_SECOND_AUDIT.
        jd_sjzgsh_MailMap.put(DesignStatus.WAIT_FINAL_HUGE_THIRD_ADDIT.toString(),new Mail[]{
                new Mail("终稿审核",null,
                        "$sjgs_company_name$（设计管理公司）为$province_city_county$$company_name$"+
                                "已提交有重大变更的设计终稿，请及时进行设计终稿审核，并注意及时跟进。",
                        null)
                ,null
        });
        // Single slot; the subject names the approving role, and the body drops the follow-up
        // request used by the earlier HUGE steps.
        jd_sjzgsh_MailMap.put(DesignStatus.WAIT_FINAL_HUGE_VICE_PRESIDENT_AUDIT.toString(),new Mail[]{
                new Mail("终稿审核-分管副总审核",null,
                        "$sjgs_company_name$（设计管理公司）为$province_city_county$$company_name$"+
                                "已提交有重大变更的设计终稿，请及时进行设计终稿审核。",
                        null)
        });

        // Same body as the vice-president HUGE step; only the subject's role differs.
        jd_sjzgsh_MailMap.put(DesignStatus.WAIT_FINAL_HUGE_PRESIDENT_AUDIT.toString(),new Mail[]{
                new Mail("终稿审核-领克总经理审核",null,
                        "$sjgs_company_name$（设计管理公司）为$province_city_county$$company_name$"+
                                "已提交有重大变更的设计终稿，请及时进行设计终稿审核。",
                        null)
        });
        // Counterpart of the HUGE first audit for drafts without major changes; it has two slots
        // and no dealer-facing mail.
        jd_sjzgsh_MailMap.put(DesignStatus.WATT_FINAL_FIRST_AUDIT.toString(),new Mail[]{
                new Mail("终稿审核",null,
                        "$sjgs_company_name$（设计管理公司）为$province_city_county$$company_name$"+
                                "已提交设计终稿，请及时进行设计终稿审核，并注意及时跟进。",
                        null)
                ,null
        });
        // Single-slot steps from here on name the reviewing role in the subject and keep the body
        // unchanged.
        jd_sjzgsh_MailMap.put(DesignStatus.WAIT_FINAL_PROJECT_CONSTRUCTION_MANAGER_AUDIT.toString(),new Mail[]{
                new Mail("终稿审核-网发经理审核",null,
                        "$sjgs_company_name$（设计管理公司）为$province_city_county$$company_name$"+
                                "已提交设计终稿，请及时进行设计终稿审核，并注意及时跟进。",
                        null)
        });
        jd_sjzgsh_MailMap.put(DesignStatus.WAIT_FINAL_WF_CHIEF_AUDIT.toString(),new Mail[]{
                new Mail("终稿审核-网发总监审核",null,
                        "$sjgs_company_name$（设计管理公司）为$province_city_county$$company_name$"+
                                "已提交设计终稿，请及时进行设计终稿审核，并注意及时跟进。",
                        null)
        });
        // Unlike the two steps above, this body drops the follow-up request.
        jd_sjzgsh_MailMap.put(DesignStatus.WAIT_FINAL_VICE_PRESIDENT_AUDIT.toString(),new Mail[]{
                new Mail("终稿审核-分管副总审批",null,
                        "$sjgs_company_name$（设计管理公司）为$province_city_county$$company_name$"+
                                "已提交设计终稿，请及时进行设计终稿审核。",
                        null)
        });
        
        
        // Each stage has its own map, so equal status strings from different status types cannot
        // collide as long as the caller picks the right stage first.
        jd_sgsh_MailMap.put(SgInShopStatus.WAIT_STAGEMAKE.toString(),
                new Mail[]{
                        new Mail("施工管理-施工定制",
                                null,
                                "$province_city_county$"+
                                        "$company_name$"+
                                        "，已进入施工定制环节，已进入施工阶段，请确认相关施工信息。",
                                null)
                }
        );
        // Two slots with the second null, like several design review entries.
        jd_sgsh_MailMap.put(SgInShopStatus.SG_ING.toString(),
                new Mail[]{
                        new Mail("施工管理-施工阶段审核",
                                null,
                                "$province_city_county$"+
                                        "$company_name$"+
                                        "，已进入施工定制环节，请填写相关施工信息,并注意及时跟进。",
                                null)
                        ,null
                }
        );
        
        // This first check mail has no placeholders and speaks to the dealer directly, asking for
        // weekly reports and a completion check request.
        jd_wgjcAndyshp_MailMap.put(CheckStatus.SUBMIT_APPLICATION.toString(),new Mail[]{
                new Mail("完工检查-经销商提交完工检查申请",null,
                        "贵公司已通过施工定制阶段，请严格按照工期执行，请如实填写施工周报内容，完工后请提交完工申请检查。",
                        null)
        });
        // Addressed to the design company through $sjgs_company_name$, asking it to confirm the
        // dealer's completion check request.
        jd_wgjcAndyshp_MailMap.put(CheckStatus.DESIGN_CHECK_APPLICATION.toString(),new Mail[]{
                new Mail("完工检查-三方设计管理公司确认",
                        null,
                        "您好，$sjgs_company_name$，$province_city_county$$company_name$已提交完工检查申请，请贵公司及时审核及确认。",
                        null)
        });
        jd_wgjcAndyshp_MailMap.put(CheckStatus.PROJECT_MANAGER_APPLICATION.toString(),new Mail[]{
                new Mail("完工检查-网发项目经理审核",
                        null,
                        "$province_city_county$$company_name$，已确认完工并完成完工检查工作，请及时审核并注意跟进。",
                        null)
        });
        // Adds that the project manager has submitted the acceptance report; from here on the
        // subjects move from completion check to acceptance approval.
        jd_wgjcAndyshp_MailMap.put(CheckStatus.SUBMIT_REPORT.toString(),new Mail[]{
                new Mail("验收审批-提交验收报告",
                        null,
                        "$province_city_county$$company_name$，已确认完工并完成完工检查工作，"+
                                "网发项目经理已提交验收报告，请及时审核并注意跟进。",
                        null)
        });
        // Two slots, second null; NETWORK_MANAGER_REPORT below has the same shape and body.
        jd_wgjcAndyshp_MailMap.put(CheckStatus.PROJECT_MANAGER_REPORT.toString(),new Mail[]{
                new Mail("验收审批-验收阶段",
                        null,
                        "$province_city_county$"+
                                "$company_name$，"+
                                "已完工并提交验收报告，请及时审核并注意跟进。",
                        null)
                ,null
        });
        jd_wgjcAndyshp_MailMap.put(CheckStatus.NETWORK_MANAGER_REPORT.toString(),new Mail[]{
                new Mail("验收审批-总监审核",
                        null,
                        "$province_city_county$"+
                                "$company_name$，"+
                                "已完工并提交验收报告，请及时审核并注意跟进。",
                        null)
                ,null
        });
        // The last two acceptance steps use single slots and differ only in their subject role.
        jd_wgjcAndyshp_MailMap.put(CheckStatus.DEPUTY_MANAGER_REPORT.toString(),new Mail[]{
                new Mail("验收审批-分管副总",
                        null,
                        "$province_city_county$$company_name$，"+
                                "已完工并提交验收报告，请及时审核并注意跟进。",
                        null)
        });
        jd_wgjcAndyshp_MailMap.put(CheckStatus.EXECUTIVE_MANAGER_REPORT.toString(),new Mail[]{
                new Mail("验收审批-领克总经理",
                        null,
                        "$province_city_county$$company_name$，"+
                                "已完工并提交验收报告，请及时审核并注意跟进。",
                        null)
        });
        // Only key in the finish stage map; CHECK_FINISHN comes from CheckStatus, but it is
        // reachable only under BUILD_SHOP_FINISH, so a lookup under FINAL_INSPECTION misses it.
        jd_jdwc_MailMap.put(CheckStatus.CHECK_FINISHN.toString(),new Mail[]{
                new Mail("验收审批-验收审批结束",null,
                        "恭喜贵公司已顺利完工，欢迎加入LYNK & CO大家庭，合作愉快。",
                        null)
        });
        
        //建店状态表
        jd_MailMap=new HashMap<String, Map<String, Mail[]>>();
        // jd_MailMap is assigned in this block rather than at its declaration; since the stage
        // maps are initialized earlier in textual order, they already exist when stored here. The
        // outer map holds the same map instances, not copies. A stage with no put here, or a
        // status absent from its stage map, makes get return null.
        jd_MailMap.put(BuildShopStatus.DESIGN_CHECK.toString(),jd_qidzb_MailMap);
        jd_MailMap.put(BuildShopStatus.DESIGN_DRAFT_APPROVAL.toString(),jd_sjcgsh_MailMap);
        jd_MailMap.put(BuildShopStatus.DESIGN_FINAL_APPROVAL.toString(),jd_sjzgsh_MailMap);
        jd_MailMap.put(BuildShopStatus.CONSTRUCTION.toString(),jd_sgsh_MailMap);
        jd_MailMap.put(BuildShopStatus.FINAL_INSPECTION.toString(),jd_wgjcAndyshp_MailMap);
        jd_MailMap.put(BuildShopStatus.BUILD_SHOP_FINISH.toString(),jd_jdwc_MailMap);
        //建店申请打款提醒
        moneyMailInfo.add(new Mail("建店保证金打款提醒",null,
                "$province_city_county$"+
                "$company_name$，您的建店保证金为$money$万,打款截止日期为$time$，请及时打款。感谢您的支持！",null));
        // $money$ is read in units of 万 by the body text, so a value of 50 reads as 500,000.
        moneyMailInfo.add(new Mail("运营保证金打款提醒",null,
                "$province_city_county$"+
                "$company_name$，您的运营保证金为$money$万,打款截止日期为$time$，请及时打款。感谢您的支持！",null));
        // Last of the three reminders; callers picking by index use 2 for this one.
        moneyMailInfo.add(new Mail("首批提车款打款提醒",null,
                "$province_city_county$"+
                "$company_name$，您的首批提车款为$money$万,打款截止日期为$time$，请及时打款。感谢您的支持！",null));
    }

    /**
     * Three fixed strings; reordering them changes what each index selects.
     */
    public static String[] HANDLE_TYPE_ARRAY = {"MULTIPLE","POSITION","SINGLE"};

    /**
     * A plain message with no placeholders, unlike the templates above.
     */
    public static String SEND_MAIL_ERROR="下一步审核提醒邮箱发送失败";



}
