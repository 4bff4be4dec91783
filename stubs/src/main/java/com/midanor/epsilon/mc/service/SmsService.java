// Stand-in for the maker's message service (com.midanor.epsilon), which can't be had: renders an SMS
// template with its parameters and puts the text into the in-memory outbox.
package com.midanor.epsilon.mc.service;

import com.midanor.commons.common.request.Response;
import com.midanor.epsilon.mc.module.OutboxMessage;
import com.midanor.epsilon.mc.module.Template;

import java.util.Date;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.regex.Pattern;

public class SmsService {
    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");

    private final TemplateService templateService;
    private final Outbox outbox;

    public SmsService(TemplateService templateService, Outbox outbox) {
        this.templateService = templateService;
        this.outbox = outbox;
    }

    /**
     * Like an SMS gateway: refuses a missing signature, an unknown or non-SMS template, a number
     * that is not an 11-digit mainland mobile, or parameters that leave a placeholder unfilled.
     */
    public Response<Boolean> sendSingle(String sign, String templateId, Map<String, String> params, String mobile) {
        Response<Boolean> resp = new Response<>();
        String error = null;
        Template template = templateService.find(templateId);
        if (sign == null || sign.trim().isEmpty()) {
            error = "sms signature is empty";
        } else if (template == null || template.getChannel() != Template.Channel.SMS) {
            error = "sms template not found: " + templateId;
        } else if (mobile == null || !MOBILE.matcher(mobile.trim()).matches()) {
            error = "invalid mobile number: " + mobile;
        } else {
            error = checkParams(template, params);
        }
        if (error != null) {
            resp.setError(error);
            return resp;
        }
        String text = TemplateService.render(template.getContent(), params, false);
        outbox.add(new OutboxMessage(UUID.randomUUID().toString(), Template.Channel.SMS, mobile.trim(), sign, null,
                template.getTemplateTitle(), text, templateId, TemplateService.copy(params), null, new Date()));
        resp.setResult(Boolean.TRUE);
        return resp;
    }

    static String checkParams(Template template, Map<String, String> params) {
        Set<String> missing = new TreeSet<>();
        for (String name : TemplateService.placeholders(template.getContent())) {
            if (params == null || params.get(name) == null) {
                missing.add(name);
            }
        }
        return missing.isEmpty() ? null : "sms template " + template.getIdentifier() + " misses parameters " + missing;
    }

    static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile.trim()).matches();
    }
}
