// Stand-in for the maker's message service (com.midanor.epsilon), which can't be had: registers
// the outbox, templates, mail, SMS and delivery services as beans.
package com.midanor.epsilon.mc.factory;

import com.midanor.epsilon.mc.service.DeliverService;
import com.midanor.epsilon.mc.service.MailService;
import com.midanor.epsilon.mc.service.Outbox;
import com.midanor.epsilon.mc.service.SmsService;
import com.midanor.epsilon.mc.service.TemplateService;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class EpsilonStandInConfiguration {

    @Bean
    public Outbox epsilonOutbox() {
        return new Outbox();
    }

    @Bean
    public TemplateService epsilonTemplateService() {
        return new TemplateService();
    }

    @Bean
    public MailService epsilonMailService(Outbox outbox) {
        return new MailService(outbox);
    }

    @Bean
    public SmsService epsilonSmsService(TemplateService templateService, Outbox outbox) {
        return new SmsService(templateService, outbox);
    }

    @Bean
    public DeliverService epsilonDeliverService(TemplateService templateService, Outbox outbox) {
        return new DeliverService(templateService, outbox);
    }

    @Bean
    public SenderFactory epsilonSenderFactory(DeliverService deliverService) {
        return new SenderFactory(deliverService);
    }
}
