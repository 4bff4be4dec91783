package com.midanor.dop.dealer.geely.util;

/**
 * Fills a mail subject or body template. The template is Beetl text with ${type}, ${name},
 * ${moduleName}, ${actionName} and, in the longer form, ${result} and ${comment}. The work is done by
 * CommonUtil.emailTemplate, so both names give the same text.
 */
public class EmailUtil {

    private EmailUtil() {
    }

    public static String template(String template, String type, String name, String moduleName, String actionName) {
        return CommonUtil.emailTemplate(template, type, name, moduleName, actionName);
    }

    public static String template(String template, String type, String name, String moduleName, String actionName,
                                  String result, String comment) {
        return CommonUtil.emailTemplate(template, type, name, moduleName, actionName, result, comment);
    }
}
