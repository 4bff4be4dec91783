/*
 * Holds the user-facing Chinese error texts. error_Info turns a raw exception message or message
 * key into readable text, so a caller looks up the exact message string it caught. The ERROE_xx
 * and OTHER_ERROR fields are fixed messages, set once when the class is initialized.
 */
package com.midanor.dop.dealer.geely.enums;

import java.util.HashMap;
import java.util.Map;

public class ErrorConstans {

    /**
     * Keys must match the caught message character for character, and HashMap.get returns null for
     * any message not listed, so the caller has to supply its own fallback text.
     */
    public static Map<String, String> error_Info = new HashMap<String, String>();
    public static String OTHER_ERROR;
    public static String ERROE_01;
    public static String ERROE_02;
    public static String ERROE_03;
    public static String ERROE_04;
    public static String ERROE_05;
    public static String ERROE_06;
    public static String ERROE_07;
    public static String ERROE_08;
    public static String ERROE_09;
    public static String ERROE_10;
    public static String ERROE_11;
    public static String ERROE_12;
    public static String ERROE_13;
    public static String ERROE_14;
    public static String ERROE_15;
    public static String ERROE_16;
    public static String ERROE_17;
    public static String ERROE_18;
    public static String ERROE_19;
    public static String ERROE_20;
    public static String ERROE_21;
    public static String ERROE_22;
    public static String ERROE_23;
    public static String ERROE_24;

    static {
        // Matches the message Java's integer parsing gives when it is handed the text false.
        error_Info.put("For input string: \"false\"", "名称错误！");
        error_Info.put("org.name.dup", "公司名称不合格！");
        // Keyed on the full ClassCastException message text, so a change to either class name
        // stops this entry from matching.
        error_Info.put("java.lang.Boolean cannot be cast to com.midanor.gamma.organization.model.OrgTree", "获取组织结构树失败");
        error_Info.put("org.find.orgTree.fail", "获取组织结构树失败！");
        error_Info.put("no.manager.post.find", "组织结构树缺少主岗位，无法获取！");
        // These two puts repeat keys from the lines just above with the same values, so the map
        // still ends with five entries.
        error_Info.put("org.find.orgTree.fail", "获取组织结构树失败！");
        error_Info.put("no.manager.post.find", "组织结构树缺少主岗位，无法获取！");
        OTHER_ERROR = "获取信息失败。";
        ERROE_01 = "该任务已经审核，请勿重复审核。";
        ERROE_02 = "参数不正确。";
        ERROE_03 = "用户不存在，请先登录。";
        ERROE_04 = "提交失败。";
        ERROE_05 = "类型已存在。";
        ERROE_06 = "类型不存在。";
        ERROE_07 = "用户不存在。";
        ERROE_08 = "新增用户失败。";
        ERROE_09 = "该机构不存在，无法更新。";
        ERROE_10 = "机构ID不能为空！";
        ERROE_11 = "用户名已被占用！";
        ERROE_12 = "邮箱已被占用!";
        ERROE_13 = "该用户不是供应厂商！";
        ERROE_14 = "该供应商已经分配给经销商,无法删除！";
        ERROE_15 = "删除失败！";
        ERROE_16 = "该用户不是三方设计管理公司！";
        ERROE_17 = "该三方设计管理公司已经分配给经销商,无法删除！";
        ERROE_18 = "code错误,无法识别！";
        ERROE_19 = "获取openid失败！";
        ERROE_20 = "店面级别已存在。";
        ERROE_21 = "建店类型模板在使用，请先删除模板。";
        ERROE_22 = "请先获取建店类型。";
        ERROE_23 = "建店类型不存在。";
        ERROE_24 = "建店类型不能为空。";
    }


}
