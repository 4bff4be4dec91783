package com.midanor.dop.dealer.geely.service.mail;

import java.util.List;
import java.util.Map;

/**
 * Mail sends return Boolean but sendSms returns void, so SMS failures can surface only as
 * exceptions.
 */
public interface IWfSnsService {

    /** 发送短信
     * @throws Exception */
    void sendSms(String mobile,String code, Map<String, String> map) throws Exception;

    /** 发送邮件 */
    Boolean send(String nameSpace, String title, Map<String, String> parity, List<String> wayAccount);

    /** 发送邮件 */
    Boolean sendDiff(String nameSpace, String title, Map<String, Map<String, String>> wayAccountMap);

}
