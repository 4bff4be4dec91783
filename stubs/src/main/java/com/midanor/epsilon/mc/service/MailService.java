// Stand-in for the maker's message service (com.midanor.epsilon), which can't be had: "sends" a
// ready-made HTML mail by putting one copy per recipient into the in-memory outbox.
package com.midanor.epsilon.mc.service;

import com.midanor.commons.common.request.Response;
import com.midanor.epsilon.mc.module.OutboxMessage;
import com.midanor.epsilon.mc.module.Template;

import java.util.Date;
import java.util.List;
import java.util.UUID;

public class MailService {
    private final Outbox outbox;

    public MailService(Outbox outbox) {
        this.outbox = outbox;
    }

    /**
     * Refuses a mail without subject, body or recipients, or with an address lacking "@"; nothing
     * is recorded then. On success the data is true.
     */
    public Response<Boolean> send(String subject, String tag, String fromAlias, String html, List<String> to) {
        Response<Boolean> resp = new Response<>();
        String error = check(subject, html, to);
        if (error != null) {
            resp.setError(error);
            return resp;
        }
        Date now = new Date();
        for (String address : to) {
            outbox.add(new OutboxMessage(UUID.randomUUID().toString(), Template.Channel.MAIL, address.trim(), fromAlias,
                    tag, subject, html, null, null, null, now));
        }
        resp.setResult(Boolean.TRUE);
        return resp;
    }

    static String check(String subject, String body, List<String> to) {
        if (subject == null || subject.trim().isEmpty()) {
            return "mail subject is empty";
        }
        if (body == null || body.trim().isEmpty()) {
            return "mail content is empty";
        }
        return checkAddresses(to);
    }

    static String checkAddresses(List<String> to) {
        if (to == null || to.isEmpty()) {
            return "no mail recipient";
        }
        for (String address : to) {
            if (address == null || !address.contains("@")) {
                return "invalid mail address: " + address;
            }
        }
        return null;
    }
}
