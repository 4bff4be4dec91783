// Stand-in for the maker's workflow library (com.midanor.flowbase), which can't be had: registers its service over the Flowable engine.
package com.midanor.flowbase.config;

import com.midanor.flowbase.service.ProcessManageService;

import org.flowable.engine.HistoryService;
import org.flowable.engine.RepositoryService;
import org.flowable.engine.RuntimeService;
import org.flowable.engine.TaskService;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class FlowbaseAutoConfiguration {

    /** Named as the application looks it up (GeelyEventListener asks the context for "processManageService"). */
    @Bean(name = "processManageService")
    @ConditionalOnMissingBean(ProcessManageService.class)
    public ProcessManageService processManageService(RuntimeService runtimeService, TaskService taskService,
                                                     HistoryService historyService, RepositoryService repositoryService) {
        return new ProcessManageService(runtimeService, taskService, historyService, repositoryService);
    }
}
