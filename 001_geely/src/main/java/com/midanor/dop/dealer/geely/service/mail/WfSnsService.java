/*
 * Sends SMS and templated messages through the SmsService and DeliverService beans, each injected
 * only if such a bean exists because required is false. sendSms and sendSmsByBridge send one SMS
 * to one mobile number; the first only logs a failure while the bridge variant throws. send
 * delivers one parameter map to a recipient list, sendDiff delivers a nested map of parameter
 * maps, and both return the delivery result flag.
 */
package com.midanor.dop.dealer.geely.service.mail;

import com.alibaba.fastjson.JSON;
import com.midanor.commons.common.request.Response;
import com.midanor.dop.dealer.geely.enums.CommonConstants;
import com.midanor.dop.dealer.geely.enums.MailConstants;
import com.midanor.dop.dealer.geely.model.ResponseInfo;
import com.midanor.epsilon.mc.service.DeliverService;
import com.midanor.epsilon.mc.service.SmsService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class WfSnsService implements IWfSnsService {

    @Autowired(required = false)
    SmsService smsService;

    @Autowired(required = false)
    DeliverService deliverService;


    private Logger logger = LoggerFactory.getLogger(WfMailService.class);

    @Override
    public void sendSms(String templateId, String mobile, Map<String, String> parameter) throws Exception {
        logger.info("begin send sms .......");
        // Uses the sender alias from MailConstants, and the outcome is only logged, so callers
        // never learn of a failed send.
        Response rslt = smsService.sendSingle(MailConstants.MAIL_FROMALIAS, templateId, parameter, mobile);
        if (rslt.isSuccess()) {
            logger.info("send sms success .......");
        } else {
            logger.info("send sms failure .......");
        }
    }

    public Boolean send(String templateName, String businessId, Map<String, String> param, List<String> toes) {
        // The second argument is passed as null, and the identifier from CommonConstants goes with
        // each delivery; the returned flag comes straight from the response whatever isSuccess
        // reported.
        Response<Boolean> result = deliverService.send(templateName, null, businessId, CommonConstants.identifier, param, toes);
        if (result.isSuccess()) {
            logger.info("send sms success .......");
        } else {
            logger.info("send sms failure .......");
        }
        return result.getResult();
    }

    public Boolean sendDiff(String templateName, String businessId, Map<String, Map<String, String>> param) {
        // Works like send but takes no recipient list; the nested map supplies a separate
        // parameter map for each outer key.
        Response<Boolean> result = deliverService.sendDiff(templateName, null, businessId, CommonConstants.identifier, param);
        if (result.isSuccess()) {
            logger.info("send sms success .......");
        } else {
            logger.info("send sms failure .......");
        }
        return result.getResult();
    }

    public void sendSmsByBridge(String templateId, String mobile, Map<String, String> parameter) throws Exception {
        String json = JSON.toJSONString(parameter);
        // The JSON round trip copies the parameters into a fresh plain HashMap before sending.
        Map map = JSON.parseObject(json, HashMap.class);
        // The sender here is a fixed literal, not MailConstants.MAIL_FROMALIAS as in sendSms.
        Response response = smsService.sendSingle("ACMECO中国", templateId, map, mobile);
        ResponseInfo respJson = new ResponseInfo(response.getData());
        // Any code other than "OK" in the wrapped response data, a missing one included, throws
        // with the response's message.
        if (!"OK".equals(respJson.getCode())) {
            logger.info("send sms failure by bridge.......");
            throw new Exception(respJson.getMessage());
        }
        logger.info("send sms success by bridge.......");
    }

}
