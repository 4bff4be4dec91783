/*
 * Declares one void SMS send that may throw Exception and two Boolean sends, one with a recipient
 * list and one with a map of maps.
 */
package com.midanor.dop.dealer.geely.service.mail;

import java.util.List;
import java.util.Map;

public interface IWfSnsService {

    /** 发送短信
     * @throws Exception */
    void sendSms(String templateId,String mobile, Map<String, String> parameter) throws Exception;

    /** 发送邮件 */
    Boolean send(String templateName, String businessId, Map<String, String> param, List<String> toes);

    /** 发送邮件 */
    Boolean sendDiff(String templateName, String businessId, Map<String, Map<String, String>> param);

}
