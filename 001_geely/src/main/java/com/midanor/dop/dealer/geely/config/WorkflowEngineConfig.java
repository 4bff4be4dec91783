/*
 * Registers one GeelyEventListener with the Flowable engine configuration, for TASK_COMPLETED
 * events only; the starter calls configure while it sets up the engine. configure reads the
 * configuration's typed-listener map and creates the map, or the list for this event type, when
 * either is missing. It then appends the listener and writes the map back, so listeners set
 * elsewhere are kept.
 */
package com.midanor.dop.dealer.geely.config;

import com.midanor.dop.dealer.geely.listener.GeelyEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.flowable.engine.common.api.delegate.event.FlowableEventListener;
import org.flowable.engine.delegate.event.FlowableEngineEventType;
import org.flowable.spring.SpringProcessEngineConfiguration;
import org.flowable.spring.boot.ProcessEngineConfigurationConfigurer;
import org.springframework.context.annotation.Configuration;

/**
 * 工作流引擎配置：GeelyEventListener 只接收任务完成事件（它把每个事件都当作任务实体事件处理）。
 * The engine itself (on the application's datasource, processes from classpath:/processes/) comes from the Flowable
 * starter and the flowable.* keys in application.yml.
 */
@Configuration
public class WorkflowEngineConfig implements ProcessEngineConfigurationConfigurer {

    @Override
    public void configure(SpringProcessEngineConfiguration configuration) {
        // The map is null when nothing has registered typed listeners yet.
        Map<String, List<FlowableEventListener>> typedListeners = configuration.getTypedEventListeners();
        if (typedListeners == null) {
            typedListeners = new HashMap<String, List<FlowableEventListener>>();
        }
        // Keys are event type names, so storing the listener under the TASK_COMPLETED name keeps
        // it from being called for other event types.
        String type = FlowableEngineEventType.TASK_COMPLETED.name();
        List<FlowableEventListener> listeners = typedListeners.get(type);
        if (listeners == null) {
            listeners = new ArrayList<FlowableEventListener>();
            typedListeners.put(type, listeners);
        }
        // The listener is appended to any existing list, so listeners already registered for this
        // type still run.
        listeners.add(new GeelyEventListener());
        // This is needed when the map was created above; without it the configuration would never
        // see the new map.
        configuration.setTypedEventListeners(typedListeners);
    }
}
