// Stand-in for the maker's message service (com.midanor.epsilon), which can't be had: renders a
// seeded template per recipient and puts the result into the in-memory outbox, as mail or as SMS
// according to the template.
package com.midanor.epsilon.mc.service;

import com.midanor.commons.common.request.Response;
import com.midanor.epsilon.mc.module.OutboxMessage;
import com.midanor.epsilon.mc.module.Template;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class DeliverService {
    private final TemplateService templateService;
    private final Outbox outbox;

    public DeliverService(TemplateService templateService, Outbox outbox) {
        this.templateService = templateService;
        this.outbox = outbox;
    }

    /**
     * The same variables for every recipient. tag is carried along as given; identifier names the
     * sending application.
     */
    public Response<Boolean> send(String templateId, String tag, String businessId, Integer identifier,
                                  Map<String, String> vars, List<String> to) {
        Map<String, Map<String, String>> perRecipient = new LinkedHashMap<>();
        if (to != null) {
            for (String recipient : to) {
                perRecipient.put(recipient, vars);
            }
        }
        return deliver(templateId, tag, businessId, identifier, perRecipient, to == null ? null : new ArrayList<>(to));
    }

    /**
     * Different variables per recipient: the map's keys are the recipients.
     */
    public Response<Boolean> sendDiff(String templateId, String tag, String businessId, Integer identifier,
                                      Map<String, Map<String, String>> varsByRecipient) {
        return deliver(templateId, tag, businessId, identifier, varsByRecipient,
                varsByRecipient == null ? null : new ArrayList<>(varsByRecipient.keySet()));
    }

    private Response<Boolean> deliver(String templateId, String tag, String businessId, Integer identifier,
                                      Map<String, Map<String, String>> varsByRecipient, List<String> recipients) {
        Response<Boolean> resp = new Response<>();
        Template template = templateService.find(templateId);
        String error = null;
        if (template == null) {
            error = "template not found: " + templateId;
        } else if (identifier == null) {
            error = "sender identifier is missing";
        } else if (template.getChannel() == Template.Channel.SMS) {
            if (recipients == null || recipients.isEmpty()) {
                error = "no sms recipient";
            }
            for (int i = 0; error == null && i < recipients.size(); i++) {
                if (!SmsService.isMobile(recipients.get(i))) {
                    error = "invalid mobile number: " + recipients.get(i);
                } else {
                    error = SmsService.checkParams(template, varsByRecipient.get(recipients.get(i)));
                }
            }
        } else {
            error = MailService.checkAddresses(recipients);
        }
        if (error != null) {
            resp.setError(error);
            return resp;
        }
        boolean html = template.getChannel() == Template.Channel.MAIL;
        Date now = new Date();
        for (String recipient : recipients) {
            Map<String, String> vars = varsByRecipient.get(recipient);
            outbox.add(new OutboxMessage(UUID.randomUUID().toString(), template.getChannel(), recipient.trim(),
                    String.valueOf(identifier), tag, TemplateService.render(template.getTemplateTitle(), vars, false),
                    TemplateService.render(template.getContent(), vars, html), templateId,
                    TemplateService.copy(vars), businessId, now));
        }
        resp.setResult(Boolean.TRUE);
        return resp;
    }
}
