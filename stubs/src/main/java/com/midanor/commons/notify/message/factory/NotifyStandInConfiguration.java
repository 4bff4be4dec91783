// Stand-in for the maker's message-queue client set-up (com.midanor.commons.notify), which can't
// be had: registers the in-memory broker's Factory as a bean.
package com.midanor.commons.notify.message.factory;

import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class NotifyStandInConfiguration {

    @Bean
    @ConditionalOnMissingBean
    public Factory notifyFactory() {
        return new Factory();
    }
}
