// Stand-in for the backlog and message centre (tdc), a separate server that can't be had:
// registers the in-memory centre (subscribed to the message broker's stand-in) and its two
// remote interfaces.
package com.midanor.dop.tdc.stub;

import com.midanor.commons.notify.message.factory.Factory;
import com.midanor.dop.tdc.runtime.AliOnsProperties;
import com.midanor.dop.tdc.service.BacklogAssortedService;
import com.midanor.dop.tdc.service.MessageCenterAssortedService;

import org.springframework.beans.factory.ObjectProvider;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class TdcCentreStandInConfiguration {

    /**
     * Listens on the backlog topic of ali-ons (the same AliOnsProperties the app's senders use;
     * its default topic when that bean is absent).
     */
    @Bean
    @ConditionalOnMissingBean
    public InMemoryBacklogCentre inMemoryBacklogCentre(Factory broker, ObjectProvider<AliOnsProperties> onsProperties) {
        return new InMemoryBacklogCentre(broker, onsProperties.getIfAvailable());
    }

    @Bean
    @ConditionalOnMissingBean(BacklogAssortedService.class)
    public BacklogAssortedService backlogAssortedService(InMemoryBacklogCentre centre) {
        return new InMemoryBacklogAssortedService(centre);
    }

    @Bean
    @ConditionalOnMissingBean(MessageCenterAssortedService.class)
    public MessageCenterAssortedService messageCenterAssortedService(InMemoryBacklogCentre centre) {
        return new InMemoryMessageCenterAssortedService(centre);
    }
}
