// Stand-in for the workbench dashboard server, which can't be had: registers its remote
// interface SystemWidgetReadService, answered in memory from a small seed.
package com.midanor.dop.workbench.dashboard.stub;

import com.midanor.dop.workbench.dashboard.service.SystemWidgetReadService;

import java.io.IOException;

import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class DashboardStandInConfiguration {

    @Bean
    @ConditionalOnMissingBean(SystemWidgetReadService.class)
    public SystemWidgetReadService systemWidgetReadService() throws IOException {
        return new InMemorySystemWidgetReadService();
    }
}
