/*
 * Holds mail subject, mail body and short message templates with ${...} placeholders that are to
 * be replaced with values such as the type, name, module, action, deadline or result. Interface
 * fields are implicitly public static final constants.
 */
package com.midanor.dop.dealer.geely.enums;

public interface EmailTemplate {

    String SUBJECT = "${type}:${name}-${moduleName}-${actionName},请查收！";

    String SUBJECT_FAIL = "${type}:${name}-${moduleName}-${actionName},审批未通过,请查收！";

    String SUBJECT_PRESENTATION = "${type}:${name} 已通过内部评审会！";

    String CONTENT1 = "<i>${type}</i>:${name} 已经进入${moduleName}模块<b>${actionName}</b>流程.";

    String CONTENT2 = "<i>${type}</i>:${name} 已经进入${moduleName}模块<b>${actionName}</b>流程,请尽快处理流程;<br>截止时间:<b>${deadline}</b>.";

    /**
     * CONTENT21 carries the same text as CONTENT2 without the HTML tags, for channels that show
     * plain text.
     */
    String CONTENT21 = "${type}:${name} 已经进入${moduleName}模块${actionName}流程,请尽快处理流程;截止时间:${deadline}.";

    String CONTENT3 = "<i>${type}</i>:${name} 在${moduleName}模块<b>${actionName}</b>流程:<br>审核结果为:<b>${result}</b>;<br>审核意见为:<b>${comment}</b>;<br>请尽快处理,截止时间:<b>${deadline}</b>.";

    String CONTENT4 = "<i>${type}</i>:${name} 已经进入${moduleName}模块<b>${actionName}</b>流程;<br>审核结果为:<b>${result}</b>;<br>审核意见为:<b>${comment}</b>.";

    String CONTENT5 = "<i>${type}</i>:${name} ：你已经通过了内部评审会，请在${deadline}之前，在${location}，参加陈述会.";

    /**
     * The MESSAGE templates greet the recipient through ${userName} and carry no HTML markup.
     */
    String MESSAGE1 = "${userName} 您好，你的申请流程已进入${moduleName}模块${actionName}流程，请查收";

    String MESSAGE2 = "${userName} 您好，在${moduleName}模块的${actionName}中有流程需要您审批，请尽快处理，截止时间:${deadline}.";

    String MESSAGE3 = "${userName} 您好，你的${moduleName}模块${actionName}流程审批未通过，审核结果为:${result}，审核意见为:${comment}，请尽快处理，截止时间:${deadline}。";

    String MESSAGE4 = "${userName} 您好，在${moduleName}模块的${actionName}流程中分管副总或领克总经理已审批，请查收!";

    String MESSAGE5 = "${userName} 您好，请在${deadline}之前将${ensureMoneyType}的保证金 ${money}万元， 尽快交齐.";

    String MESSAGE6 = "${userName} 您好，你已经通过了内部评审会，请在${deadline}之前，在${location}，参加陈述会.";

}
